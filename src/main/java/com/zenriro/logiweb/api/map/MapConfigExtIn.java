package com.zenriro.logiweb.api.map;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/** This class can be used optionally to define input objects of
 ** type <CODE>MapConfigExtIn</CODE>. Its property/value pairs
 ** can be found below:<BR/><BR/>
 ** <B><U>Map input parameters</B></U><BR/>
 ** <TABLE border="0">
 ** <TR>
 **   <TD>Property</TD>
 **   <TD>Type</TD>
 **   <TD>Optional</TD>
 **   <TD>Description</TD>
 ** </TR>
 ** <TR>
 **   <TD>Width</TD>
 **   <TD>Integer</TD>
 **   <TD>false</TD>
 **   <TD>Width of generated map.</TD>
 ** </TR>
 ** <TR>
 **   <TD>Height</TD>
 **   <TD>Integer</TD>
 **   <TD>false</TD>
 **   <TD>Height of generated map.</TD>
 ** </TR>
 ** <TR>
 **   <TD>CentreX</TD>
 **   <TD>Integer</TD>
 **   <TD>false</TD>
 **   <TD>X-position of map's centre point.</TD>
 ** </TR>
 ** <TR>
 **   <TD>CentreY</TD>
 **   <TD>Integer</TD>
 **   <TD>false</TD>
 **   <TD>Y-position of map's centre point.</TD>
 ** </TR>
 ** <TR>
 **   <TD>ZoomCode</TD>
 **   <TD>Double</TD>
 **   <TD>false</TD>
 **   <TD>Zoom factor of map.</TD>
 ** </TR>
 ** <TR>
 **   <TD>FakeName</TD>
 **   <TD>String</TD>
 **   <TD>true</TD>
 **   <TD>File name of map (only used as return parameter of the result).</TD>
 ** </TR>
 ** <TR>
 **   <TD>Layers</TD>
 **   <TD>Integer</TD>
 **   <TD>true</TD>
 **   <TD>Bitmask of enabled layer(s) modifying the background.
 **       Default is <CODE>{@link MapConstants#LAYER_SEA}+{@link MapConstants#LAYER_HEIGHT}+{@link MapConstants#LAYER_WOODLAND}+{@link MapConstants#LAYER_OTHER}+{@link MapConstants#LAYER_WATER}+{@link MapConstants#LAYER_BORDER}+{@link MapConstants#LAYER_RAIL}+{@link MapConstants#LAYER_STREET}+{@link MapConstants#LAYER_BRIDGE}+{@link MapConstants#LAYER_TUNNEL}+{@link MapConstants#LAYER_TOWN}+{@link MapConstants#LAYER_DYNAMIC_OBJECTS}</CODE>.
 **       The bitmask can be composited by adding one or more of the following values:<BR/>
 **       <TABLE border="0">
 **       <TR>
 **         <TD><CODE>{@link MapConstants#LAYER_SEA}</CODE></TD>
 **         <TD>&nbsp;</TD>
 **         <TD>enable the drawing of sea.</TD>
 **       </TR>
 **       <TR>
 **         <TD><CODE>{@link MapConstants#LAYER_HEIGHT}</CODE></TD>
 **         <TD>&nbsp;</TD>
 **         <TD>enable level colour shading layer (physical terrain).</TD>
 **       </TR>
 **       <TR>
 **         <TD><CODE>{@link MapConstants#LAYER_WOODLAND}</CODE></TD>
 **         <TD>&nbsp;</TD>
 **         <TD>enable the drawing of woodland.</TD>
 **       </TR>
 **       <TR>
 **         <TD><CODE>{@link MapConstants#LAYER_OTHER}</CODE></TD>
 **         <TD>&nbsp;</TD>
 **         <TD>enable the drawing of terrain type&quot;other&quot;.</TD>
 **       </TR>
 **       <TR>
 **         <TD><CODE>{@link MapConstants#LAYER_WATER}</CODE></TD>
 **         <TD>&nbsp;</TD>
 **         <TD>enable the drawing of lake/river.</TD>
 **       </TR>
 **       <TR>
 **         <TD><CODE>{@link MapConstants#LAYER_BORDER}</CODE></TD>
 **         <TD>&nbsp;</TD>
 **         <TD>enable the drawing of country borders.</TD>
 **       </TR>
 **       <TR>
 **         <TD><CODE>{@link MapConstants#LAYER_RAIL}</CODE></TD>
 **         <TD>&nbsp;</TD>
 **         <TD>enable the drawing of rail tracks.</TD>
 **       </TR>
 **       <TR>
 **         <TD><CODE>{@link MapConstants#LAYER_STREET}</CODE></TD>
 **         <TD>&nbsp;</TD>
 **         <TD>enable the drawing of streets.</TD>
 **       </TR>
 **       <TR>
 **         <TD><CODE>{@link MapConstants#LAYER_BRIDGE}</CODE></TD>
 **         <TD>&nbsp;</TD>
 **         <TD>enable the drawing of bridges.</TD>
 **       </TR>
 **       <TR>
 **         <TD><CODE>{@link MapConstants#LAYER_TUNNEL}</CODE></TD>
 **         <TD>&nbsp;</TD>
 **         <TD>enable the drawing of tunnels.</TD>
 **       </TR>
 **       <TR>
 **         <TD><CODE>{@link MapConstants#LAYER_TOWN}</CODE></TD>
 **         <TD>&nbsp;</TD>
 **         <TD>enable city drawing.</TD>
 **       </TR>
 **       <TR>
 **         <TD><CODE>{@link MapConstants#LAYER_DYNAMIC_OBJECTS}</CODE></TD>
 **         <TD>&nbsp;</TD>
 **         <TD>enable the drawing of objects (cars and trains).</TD>
 **       </TR>
 **       </TABLE>
 **       Every undefined or invalid bitting (a.s.o.) will be handled as the default.
 **   </TD>
 ** </TR>
 ** <TR>
 **   <TD>NextLayers</TD>
 **   <TD>Integer</TD>
 **   <TD>true</TD>
 **   <TD>Bitmask of enabled layer(s) for the <I>next</I> map block
 **       (see also property <CODE>BlockSize</CODE>).
 **       Default is equal to property <CODE>Layers</CODE>.
 **       Values can be defined by adding one or more of the
 **       {@link #setLayers(int) Layers} constants.<BR>
 **       See also property 
 **       {@link #setBlockOffset(int) BlockOffset}.</TD>
 ** </TR>
 ** <TR>
 **   <TD>BlockOffset</TD>
 **   <TD>Integer</TD>
 **   <TD>true</TD>
 **   <TD>Offset position for map block (= one line) 
 **       (currently support only for value 0 = no block, which means
 **        no individual configuration can be set for smaller parts of
 **        maps, and property <CODE>BlockSize</CODE> will be ignored).<BR>
 **       See also property
 **       {@link #setNextLayers(int) NextLayers}.</TD>
 ** </TR>
 ** <TR>
 **   <TD>BlockSize</TD>
 **   <TD>Integer</TD>
 **   <TD>true</TD>
 **   <TD>Size/height of one map block (= one line) 
 **       (currently support only for value 0 = no block, which means
 **        no individual configuration can be set for smaller parts of
 **        maps and property <CODE>BlockOffset</CODE> will be ignored).<BR>
 **       See also property
 **       {@link #setNextLayers(int) NextLayers}.</TD>
 ** </TR>
 ** <TR>
 **   <TD>LineTraceMode</TD>
 **   <TD>Integer</TD>
 **   <TD>true</TD>
 **   <TD>Mode for drawing the lines connecting Cars with their destinations:<BR>
 **       <TABLE border="0">
 **       <TR>
 **         <TD><CODE>{@link MapConstants#LINETRACE_OFF}</CODE></TD>
 **         <TD>&nbsp;</TD>
 **         <TD>don't draw any lines.</TD>
 **       </TR>
 **       <TR>
 **         <TD><CODE>{@link MapConstants#LINETRACE_OFF_MATCH_WITH_TRACE}</CODE></TD>
 **         <TD>&nbsp;</TD>
 **         <TD>draw lines based on trace points (server side).</TD>
 **       </TR>
 **       <TR>
 **         <TD><CODE>{@link MapConstants#LINETRACE_ON}</CODE></TD>
 **         <TD>&nbsp;</TD>
 **         <TD>draw lines based on trace points (map side).</TD>
 **       </TR>
 **       </TABLE></TD>
 ** </TR>
 ** </TABLE>
 **/
public class MapConfigExtIn extends GenericParameter {

  /**
   * Eleven slots in a fixed order. The indices used by the setters below depend on it. All values
   * start unset, and the table above gives the server-side meaning.
   */
  public MapConfigExtIn() {
    super ("MapConfigExtIn", 11);
    this.setIntegerProperty (0, "Width", null);
    this.setIntegerProperty (1, "Height", null);
    this.setIntegerProperty (2, "CentreX", null);
    this.setIntegerProperty (3, "CentreY", null);
    this.setDoubleProperty (4, "ZoomCode", null);
    this.setStringProperty (5, "FakeName", null);
    this.setIntegerProperty (6, "Layers", null);
    this.setIntegerProperty (7, "NextLayers", null);
    this.setIntegerProperty (8, "BlockOffset", null);
    this.setIntegerProperty (9, "BlockSize", null);
    this.setIntegerProperty (10, "LineTraceMode", null);
  } // end of MapConfigExtIn ()


  /** Used internally. Informs about the property count
   ** of the deriving class.
   **/
  protected MapConfigExtIn (String theName, int countAdd) {
    super (theName, 11 + countAdd);
    this.setIntegerProperty (0, "Width", null);
    this.setIntegerProperty (1, "Height", null);
    this.setIntegerProperty (2, "CentreX", null);
    this.setIntegerProperty (3, "CentreY", null);
    this.setDoubleProperty (4, "ZoomCode", null);
    this.setStringProperty (5, "FakeName", null);
    this.setIntegerProperty (6, "Layers", null);
    this.setIntegerProperty (7, "NextLayers", null);
    this.setIntegerProperty (8, "BlockOffset", null);
    this.setIntegerProperty (9, "BlockSize", null);
    this.setIntegerProperty (10, "LineTraceMode", null);
  } // end of MapConfigExtIn (String, int)


  /**
   * Width, Height, CentreX, CentreY and ZoomCode have no clear method. Once set they stay set on
   * this object.
   */
  public void setWidth (int p) {
    changeProperty (0, new Integer (p));
  } // end of setWidth


  public void setHeight (int p) {
    changeProperty (1, new Integer (p));
  } // end of setHeight


  public void setCentreX (int p) {
    changeProperty (2, new Integer (p));
  } // end of setCentreX


  public void setCentreY (int p) {
    changeProperty (3, new Integer (p));
  } // end of setCentreY


  public void setZoomCode (double p) {
    changeProperty (4, new Double (p));
  } // end of setZoomCode


  /**
   * Passing null has the same effect as clearFakeName.
   */
  public void setFakeName (String p) {
    changeProperty (5, p);
  } // end of setFakeName


  /**
   * Resets FakeName to unset, so it is not sent as a value.
   */
  public void clearFakeName() {
    changeProperty (5, null);
  } // end of clearFakeName


  /** Bitmask of enabled layer(s) modifying the background.
   ** Default is <CODE>{@link MapConstants#LAYER_SEA}+{@link MapConstants#LAYER_HEIGHT}+{@link MapConstants#LAYER_WOODLAND}+{@link MapConstants#LAYER_OTHER}+{@link MapConstants#LAYER_WATER}+{@link MapConstants#LAYER_BORDER}+{@link MapConstants#LAYER_RAIL}+{@link MapConstants#LAYER_STREET}+{@link MapConstants#LAYER_BRIDGE}+{@link MapConstants#LAYER_TUNNEL}+{@link MapConstants#LAYER_TOWN}+{@link MapConstants#LAYER_DYNAMIC_OBJECTS}</CODE>.
   ** The bitmask can be composited by adding one or more of the following values:<BR>
   **       <TABLE border="0">
   **       <TR>
   **         <TD><CODE>{@link MapConstants#LAYER_SEA}</CODE></TD>
   **         <TD>&nbsp;</TD>
   **         <TD>enable the drawing of sea.</TD>
   **       </TR>
   **       <TR>
   **         <TD><CODE>{@link MapConstants#LAYER_HEIGHT}</CODE></TD>
   **         <TD>&nbsp;</TD>
   **         <TD>enable level colour shading layer (physical terrain).</TD>
   **       </TR>
   **       <TR>
   **         <TD><CODE>{@link MapConstants#LAYER_WOODLAND}</CODE></TD>
   **         <TD>&nbsp;</TD>
   **         <TD>enable the drawing of woodland.</TD>
   **       </TR>
   **       <TR>
   **         <TD><CODE>{@link MapConstants#LAYER_OTHER}</CODE></TD>
   **         <TD>&nbsp;</TD>
   **         <TD>enable the drawing of terrain type&quot;other&quot;.</TD>
   **       </TR>
   **       <TR>
   **         <TD><CODE>{@link MapConstants#LAYER_WATER}</CODE></TD>
   **         <TD>&nbsp;</TD>
   **         <TD>enable the drawing of lake/river.</TD>
   **       </TR>
   **       <TR>
   **         <TD><CODE>{@link MapConstants#LAYER_BORDER}</CODE></TD>
   **         <TD>&nbsp;</TD>
   **         <TD>enable the drawing of country borders.</TD>
   **       </TR>
   **       <TR>
   **         <TD><CODE>{@link MapConstants#LAYER_RAIL}</CODE></TD>
   **         <TD>&nbsp;</TD>
   **         <TD>enable the drawing of rail tracks.</TD>
   **       </TR>
   **       <TR>
   **         <TD><CODE>{@link MapConstants#LAYER_STREET}</CODE></TD>
   **         <TD>&nbsp;</TD>
   **         <TD>enable the drawing of streets.</TD>
   **       </TR>
   **       <TR>
   **         <TD><CODE>{@link MapConstants#LAYER_BRIDGE}</CODE></TD>
   **         <TD>&nbsp;</TD>
   **         <TD>enable the drawing of bridges.</TD>
   **       </TR>
   **       <TR>
   **         <TD><CODE>{@link MapConstants#LAYER_TUNNEL}</CODE></TD>
   **         <TD>&nbsp;</TD>
   **         <TD>enable the drawing of tunnels.</TD>
   **       </TR>
   **       <TR>
   **         <TD><CODE>{@link MapConstants#LAYER_TOWN}</CODE></TD>
   **         <TD>&nbsp;</TD>
   **         <TD>enable city drawing.</TD>
   **       </TR>
   **       <TR>
   **         <TD><CODE>{@link MapConstants#LAYER_DYNAMIC_OBJECTS}</CODE></TD>
   **         <TD>&nbsp;</TD>
   **         <TD>enable the drawing of objects (cars and trains).</TD>
   **       </TR>
   **       </TABLE>
   ** Every undefined or invalid bitting (a.s.o.) will be handled as the default.
   **/
  public void setLayers (int p) {
    changeProperty (6, new Integer (p));
  } // end of setLayers


  /**
   * Unset Layers falls back to the default mask described above.
   */
  public void clearLayers() {
    changeProperty (6, null);
  } // end of clearLayers


  /** Bitmask of enabled layer(s) for the <I>next</I> map block
   ** (see also property {@link #setBlockSize(int) BlockSize}).
   ** Default is equal to property <CODE>Layers</CODE>.
   ** Values can be defined by adding one or more of the
   ** {@link #setLayers(int) Layers} constants.
   ** See also property {@link #setBlockOffset(int) BlockOffset}.
   **/
  public void setNextLayers (int p) {
    changeProperty (7, new Integer (p));
  } // end of setNextLayers


  /**
   * Unset NextLayers falls back to the Layers value.
   */
  public void clearNextLayers() {
    changeProperty (7, null);
  } // end of clearNextLayers


  /** Offset position for map block (= one line) 
   ** (currently support only for value 0 = no block, which means
   **  no individual configuration can be set for smaller parts of
   **  maps, and property <CODE>BlockSize</CODE> will be ignored).
   ** See also property {@link #setNextLayers(int) NextLayers}.
   **/
  public void setBlockOffset (int p) {
    changeProperty (8, new Integer (p));
  } // end of setBlockOffset


  /** See {@link #setBlockOffset(int)}.
   **/
  public int getBlockOffset() {
    Integer v = (Integer) getPropertyValue(8);
    if (v == null) {
      return 0;
    } else {
      return v.intValue();
    }
  } // end of getBlockOffset ()


  /** Size/height of one map block (= one line) 
   ** (currently support only for value 0 = no block, which means
   **  no individual configuration can be set for smaller parts of
   **  maps and property <CODE>BlockOffset</CODE> will be ignored).
   ** See also property {@link #setNextLayers(int) NextLayers}.
   **/
  public void setBlockSize (int p) {
    changeProperty (9, new Integer (p));
  } // end of setBlockSize


  /**
   * There is no clear method for BlockOffset or LineTraceMode. Once set they stay set on this
   * object.
   */
  public void clearBlockSize() {
    changeProperty (9, null);
  } // end of clearBlockSize


  /** See {@link MapConstants#LINETRACE_OFF},
           {@link MapConstants#LINETRACE_OFF_MATCH_WITH_TRACE},
           {@link MapConstants#LINETRACE_ON}:
  **/
  public void setLineTraceMode (int p) {
    // Expected values are LINETRACE_OFF (0), LINETRACE_OFF_MATCH_WITH_TRACE (1) and LINETRACE_ON
    // (2). Other ints are stored as given.
    changeProperty (10, new Integer (p));
  } // end of setLineTraceMode

} // end of MapConfigExtIn

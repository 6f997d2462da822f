package com.zenriro.logiweb.api.map;

/** Defines/declares several constants
 ** used within the {@link com.zenriro.logiweb.api.map} package.
 **/
public interface MapConstants {

  /** Layer 'Sea' is enabled (for property <CODE>Layers</CODE>) */  
  int LAYER_SEA = 0x0001;

  /** Layer 'Height' is enabled (for property <CODE>Layers</CODE>) */  
  int LAYER_HEIGHT = 0x0002;

  /** Layer 'Woodland' is enabled (for property <CODE>Layers</CODE>) */  
  int LAYER_WOODLAND = 0x0004;

  /** Layer 'Other' is enabled (for property <CODE>Layers</CODE>) */  
  int LAYER_OTHER = 0x0008;

  /** Layer 'Water' is enabled (for property <CODE>Layers</CODE>) */  
  int LAYER_WATER = 0x0010;

  /** Layer 'Border' is enabled (for property <CODE>Layers</CODE>) */  
  int LAYER_BORDER = 0x0020;

  /** Layer 'Rail' is enabled (for property <CODE>Layers</CODE>) */  
  int LAYER_RAIL = 0x0040;

  /** Layer 'Street' is enabled (for property <CODE>Layers</CODE>) */  
  int LAYER_STREET = 0x0080;

  /** Layer 'Bridge' is enabled (for property <CODE>Layers</CODE>) */  
  int LAYER_BRIDGE = 0x0100;

  /** Layer 'Tunnel' is enabled (for property <CODE>Layers</CODE>) */  
  int LAYER_TUNNEL = 0x0200;

  /** Layer 'Town' is enabled (for property <CODE>Layers</CODE>) */  
  int LAYER_TOWN = 0x0400;

  /** Layer 'Dynamic Objects' is enabled (for property <CODE>Layers</CODE>) */  
  int LAYER_DYNAMIC_OBJECTS = 0x0800;

  /** Line tracing is switched off (for property <CODE>LineTraceMode</CODE>) */  
  int LINETRACE_OFF = 0;

  /** Line tracing is switched off but the map matches the lines with trace points (for property <CODE>LineTraceMode</CODE>) */  
  int LINETRACE_OFF_MATCH_WITH_TRACE = 1;

  /** Line tracing is switched on (for property <CODE>LineTraceMode</CODE>) */  
  int LINETRACE_ON = 2;

} // end of MapConstants

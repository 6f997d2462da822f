/*
 * Static Swing helpers for placing windows and popup menus, finding the dialog, frame or window
 * that encloses a component, refreshing translated text across a component tree, dimming the
 * desktop, wrapping a component in an anchored panel, and adapting a Windows-look file chooser for
 * picking folders. Many lookups fall back to the component stored under "DESKTOP" in CommonContext
 * when they are given null or a component outside any window. customizeFolderChooser and
 * undoFolderChooser form a pair gated on the chooser's selection mode. initFileChooser attaches
 * the listener that copies clicked folders into the name field.
 */
package com.zenriro.common.swing;

import com.zenriro.common.util.CommonContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

/** General swing utility methods */

public class Utilities {
  /**
   * Centers c over its parent's window when that window is showing, clamped to stay on screen, and
   * otherwise centers it over the whole screen. Example: a window at (100,50) sized 800x600 and a
   * c sized 200x100 give (400,300). A c with no parent uses the desktop's window, because
   * findWindow replaces a null child with the desktop.
   */
  public static void center (Component c) {
    Dimension size = c.getSize ();
    Dimension screenSize = c.getToolkit ().getScreenSize ();

    Component parent = findWindow (c.getParent (), false);

    int x, y;
    if ((parent != null) && parent.isShowing ()) {
      Dimension parentSize = parent.getSize ();
      Point parentPos = parent.getLocationOnScreen ();

      x = parentPos.x + (parentSize.width - size.width) / 2;
      // The right edge is clamped first and the left edge second, so a c wider than the screen
      // ends at 0 instead of off the left edge.
      if (x+size.width > screenSize.width) x = screenSize.width - size.width;
      if (x < 0) x = 0;

      y = parentPos.y + (parentSize.height - size.height) / 2;
      if (y+size.height > screenSize.height) y = screenSize.height - size.height;
      if (y < 0) y = 0;
    } else {
      x = (screenSize.width - size.width) / 2;
      y = (screenSize.height - size.height) / 2;
    }
    c.setLocation (x, y);
  }

  /**
   * Example: a 1920x1080 screen and a 400x300 component give (760,390). When absolute is false
   * those offsets are halved to (380,195), which moves c toward the top-left corner.
   */
  public static void centerOnScreen (Component c, boolean absolute) {
    int width = c.getWidth ();
    int height = c.getHeight ();

    Dimension screenSize = Toolkit.getDefaultToolkit ().getScreenSize ();
    int x = (int) ((screenSize.width / 2) - (width / 2));
    int y = (int) ((screenSize.height / 2) - (height / 2));

    if (!absolute) {
      x = x / 2;
      y = y / 2;
    }
    c.setLocation (x, y);
  }

  public static void resizeWindow (Window f, int x, int y, int w, int h) {
    center (f);
  }

  /**
   * Centers only when both x and y are below -10; otherwise each negative coordinate is clamped to
   * 0. So (-20,-20) centers the component, but (-20,5) moves it to (0,5).
   */
  public static void relocateWindow (Component relocate, int x, int y) {
    if ((x < -10) && (y < -10))
      center (relocate);
    else  {
      if (x < 0) x = 0;
      if (y < 0) y = 0;
      relocate.setLocation (x, y);
    }
  }

  /**
   * Puts the top-left corner of relocate at the bottom-right corner of relativeTo, plus the
   * offsets. relativeTo must be showing, because getLocationOnScreen throws for a component that
   * is not on screen.
   */
  public static void relocateWindowRelativeToComponent (Component relocate, Component relativeTo, int xOff, int yOff) {
    Point location = relativeTo.getLocationOnScreen ();
    Dimension size = relativeTo.getSize ();
    relocate.setLocation (location.x + size.width + xOff, location.y + size.height + yOff);
  }

  /**
   * Shows menu at the parent's screen position plus the offsets, converted into content-pane
   * coordinates. It is pulled left or up so that it does not pass the right or bottom limit.
   */
  public static void showPopupMenu (Component parent, int xOff, int yOff, JPopupMenu menu) {
    Point location, minLocation;
    Dimension maxSize;
    Component c = null;  // content pane the menu is shown in
    
    Window w;
    if (parent != null) {
      w = SwingUtilities.windowForComponent (parent);
      location = parent.getLocationOnScreen ();

      if (w instanceof JFrame) {
        c = ((JFrame) w).getContentPane ();

        minLocation = c.getLocationOnScreen ();
        Dimension screenSize = parent.getToolkit ().getScreenSize ();
        // In a frame the limit is the screen edge measured from the content pane; for a dialog the
        // limit is also capped by the size of its content pane.
        maxSize = new Dimension (screenSize.width - minLocation.x, screenSize.height - minLocation.y);
      } else { // JDialog
        c = ((JDialog) w).getContentPane ();

        minLocation = c.getLocationOnScreen ();
        Dimension d = c.getSize ();
        Dimension screenSize = parent.getToolkit ().getScreenSize ();
        maxSize = new Dimension (Math.min (d.width, screenSize.width - minLocation.x), Math.min (d.height, screenSize.height - minLocation.y));
      }
    } else {
      // Without a parent, positions are measured from the screen origin and menu.show receives a
      // null invoker.
      minLocation = location = new Point ();
      maxSize = Toolkit.getDefaultToolkit ().getScreenSize ();
    }

    Dimension size = menu.getPreferredSize ();
    // A negative parent x is treated as 0 before it is shifted into content-pane coordinates.
    int x = Math.max (location.x, 0) - minLocation.x + xOff;
    // Equals min(x, maxSize.width - size.width). With a limit of 800, a menu width of 200 and x of
    // 700, x becomes 600.
    x = Math.min (x, x - (x + size.width - maxSize.width));
    int y = location.y - minLocation.y + yOff;
    y = Math.min (y, y - (y + size.height - maxSize.height));
    menu.show (c, x, y);
  }

  public static void showPopup (Component parent, JPopupMenu menu) {
    // Opens the menu directly below parent, aligned with its left edge; parent must not be null
    // because its size is read.
    showPopupMenu (parent, 0, parent.getSize ().height, menu);
  }

  /**
   * Returns the modal dialog enclosing c if there is one. Otherwise it returns the deepest showing
   * modal dialog owned under the desktop's window, and otherwise c itself. A null c, or one that
   * is not inside a window, is first replaced by the desktop.
   */
  public static Component getTopLevelComponent (Component c) {
    boolean isInWindow = true;
    if (c != null) {
      Component parent;
      for (parent = c.getParent (); (parent != null) && !(parent instanceof Window); parent = parent.getParent ());
      isInWindow = (parent != null);
    }
    if (!isInWindow || (c == null)) c = getDesktop ();

    Dialog d = findDialog (c);
    if ((d != null) && d.isModal ()) return d;

    // findWindow(null, true) resolves to the window of the desktop component.
    Window w = getModalDialog (findWindow (null, true));
    return w != null ? w : c;
  }

  /**
   * Descends through the first showing modal dialog owned at each level and returns the deepest
   * one. At the bottom it returns w only if w is itself a modal dialog, and null otherwise.
   */
  private static Dialog getModalDialog (Window w) {
    if (w == null) return null;
    Window [] owned = w.getOwnedWindows ();
    for (int i = 0; i < owned.length; i++)
      if ((owned [i] instanceof Dialog) && owned [i].isShowing () && ((Dialog) owned [i]).isModal ())
        return getModalDialog (owned [i]);
    return (w instanceof Dialog) && ((Dialog) w).isModal () ? (Dialog) w : null;
  }

  /**
   * Owns the new dialog by the dialog or frame that getTopLevelComponent picks, so a dialog opened
   * while a modal one is up is owned by that modal dialog. Otherwise it falls back to
   * findFrame(parent).
   */
  public static TDialog createTDialog (Component parent, String key, boolean modal) {
    Component topLevel = getTopLevelComponent (parent);
    if (topLevel instanceof Dialog) return new TDialog ((Dialog) topLevel, key, modal);
    if (topLevel instanceof Frame) return new TDialog ((Frame) topLevel, key, modal);
    return new TDialog (findFrame (parent), key, modal);
  }

  /**
   * Returns child itself if it is a Dialog, else its nearest Dialog ancestor, or null when there
   * is none.
   */
  public static Dialog findDialog (Component child) {
    if (child == null) return null;
    if (child instanceof Dialog) return (Dialog) child;
    Component parent;
    for (parent = child.getParent (); (parent != null) && !(parent instanceof Dialog); parent = parent.getParent ());
    return (Dialog) parent;
  }

  /**
   * A null child means the desktop; returns null when no Frame is found at or above it.
   */
  public static Frame findFrame (Component child) {
    if (child == null) child = getDesktop ();
    if (child == null) return null;
    if (child instanceof Frame) return (Frame) child;
    Component parent;
    for (parent = child.getParent (); (parent != null) && !(parent instanceof Frame); parent = parent.getParent ());
    return (Frame) parent;
  }

  /**
   * A null child is always replaced by the desktop. With asParentWindow true, a child that has no
   * Window ancestor is also replaced by the desktop before the search, and the child itself counts
   * if it is a Window.
   */
  public static Window findWindow (Component child, boolean asParentWindow) {
    boolean isInWindow = true;
    if (asParentWindow && (child != null)) {
      Component parent;
      for (parent = child.getParent (); (parent != null) && !(parent instanceof Window); parent = parent.getParent ());
      isInWindow = (parent != null);
    }
    if (!isInWindow || (child == null)) child = getDesktop ();

    if (child == null) return null;
    if (child instanceof Window) return (Window) child;
    Component parent;
    for (parent = child.getParent (); (parent != null) && !(parent instanceof Window); parent = parent.getParent ());
    return (Window) parent;
  }

  public static Component getDesktop () {
    // Returns null when nothing is stored under DESKTOP or the stored value is not a Component.
    Object o = CommonContext.get ("DESKTOP");
    if (o instanceof Component) return (Component) o;
    return null;
  }

  /**
   * Created on the first setDesktopDimmed call and kept for all later calls.
   */
  private static JPanel dimming = null;
  private static Color dimmed = new Color (0, 0, 0, 51);  // 20% opaque
  private static Color transparent = new Color (0, 0, 0, 0); // fully transparent

  /**
   * The first call gives the desktop's glass pane a BorderLayout and fills it with the dimming
   * panel; later calls only recolor that panel. The glass pane is visible only while b is true.
   */
  public static void setDesktopDimmed (boolean b) {
    Container gp = (Container) findGlassPane (getDesktop ());
    if (dimming == null) {
      gp.setLayout (new BorderLayout ());
      dimming = new JPanel ();
      gp.add (dimming, BorderLayout.CENTER);
    }
    dimming.setBackground (b ? dimmed : transparent);
    gp.setVisible (b);
  }

  /**
   * Returns null when c has no window, or when that window is neither a JFrame nor a JDialog.
   */
  public static Component findGlassPane (Component c) {
    Window w = SwingUtilities.windowForComponent (c);
    if (w == null) return null;
    if (w instanceof JFrame) return ((JFrame) w).getGlassPane ();
    if (w instanceof JDialog) return ((JDialog) w).getGlassPane ();
    return null;
  }

  /**
   * Refreshes the whole tree under c, then lays it out and repaints it once. Calling invalidate
   * before validate forces a new layout, since text that has changed can change component sizes.
   * Each owned window then gets its own full pass, including its own owned windows.
   */
  public static void updateComponentTreeTranslations (Component c) {
    if (c == null) return;

    updateComponentTreeTranslations (c, 0);

    c.invalidate ();
    c.validate ();
    c.repaint ();

    // extra step for child-windows (owned-windows) of this one
    if (c instanceof Window) {
      Window [] ownedWindows = ((Window) c).getOwnedWindows ();
      for (int i = 0; i < ownedWindows.length; i++)
        updateComponentTreeTranslations (ownedWindows [i]);
    }
  }

  /**
   * Walks both sides of compound borders at any nesting depth, so a TranslatedBorder wrapped
   * inside padding borders still gets its title refreshed; other border types are left as they
   * are.
   */
  private static void refreshBorder (Border _border) {
    if (_border instanceof CompoundBorder) {
      Border bOut = ((CompoundBorder) _border).getOutsideBorder ();
      refreshBorder (bOut);
      Border bIn = ((CompoundBorder) _border).getInsideBorder ();
      refreshBorder (bIn);
    }
    else if (_border instanceof TranslatedBorder)
      ((TranslatedBorder) _border).updateTranslations ();
  }

  /**
   * A TranslatableComponent only refreshes its own text. Every other JComponent gets updateUI and
   * a refresh of its border instead, and the children are visited in both cases.
   */
  private static void updateComponentTreeTranslations (Component c, int depth) {
    if (c instanceof TranslatableComponent)
      ((TranslatableComponent) c).updateTranslations ();
    else if (c instanceof JComponent) {
      ((JComponent) c).updateUI ();
      Border b = ((JComponent) c).getBorder ();
      if (b != null)
        refreshBorder (b);
    }

    Component [] children = null;
    // Menu items sit in the JMenu's popup and not in its component list, so getMenuComponents is
    // needed to reach them.
    if (c instanceof JMenu)
      children = ((JMenu) c).getMenuComponents ();
    else if (c instanceof TemporaryChildrenContainer) // the children added and those not added yet
      children = (Component []) org.apache.commons.lang.ArrayUtils.addAll (((Container) c).getComponents (), ((TemporaryChildrenContainer) c).getTemporaryRemovedChildren ());
    else if (c instanceof Container)
      children = ((Container) c).getComponents ();

    if (children != null)
      for (int i = 0; i < children.length; i++)
        updateComponentTreeTranslations (children [i], depth + 1);
  }

  /**
   * Overloads that take no panel create one with a null layout manager. The Vertical variants pass
   * weightx 0 and weighty 1, and the Horizontal variants pass 1 and 0.
   */
  public static JPanel layoutNorthWest (JComponent c) {
    return layoutNorthWest (c, new JPanel (null), 1.0, 1.0);
  }
  public static JPanel layoutNorthWestVertical (JComponent c) {
    return layoutNorthWest (c, new JPanel (null), 0.0, 1.0);
  }
  public static JPanel layoutNorthWestHorizontal (JComponent c) {
    return layoutNorthWest (c, new JPanel (null), 1.0, 0.0);
  }
  public static JPanel layoutNorthWest (JComponent c, JPanel panel) {
    return layoutNorthWest (c, panel, 1.0, 1.0);
  }
  public static JPanel layoutNorthWestVertical (JComponent c, JPanel panel) {
    return layoutNorthWest (c, panel, 0.0, 1.0);
  }
  public static JPanel layoutNorthWestHorizontal (JComponent c, JPanel panel) {
    return layoutNorthWest (c, panel, 1.0, 0.0);
  }
  public static JPanel layoutNorthWest (JComponent c, double weightx, double weighty) {
    return layoutNorthWest (c, new JPanel (null), weightx, weighty);
  }
  /**
   * Returns the same panel that was passed in, so c can be added to an existing panel as well as
   * to a new one.
   */
  public static JPanel layoutNorthWest (JComponent c, JPanel panel, double weightx, double weighty) {
    Layouter l = new Layouter (panel);
    l.setInsets (null);
    l.setWeight (weightx, weighty);
    l.noFill ();
    l.setAnchor (GridBagConstraints.NORTHWEST);
    l.add (c);
    return panel;
  }

  /**
   * Unlike the north-west overloads, the default panel here is created with JPanel's default
   * layout manager.
   */
  public static JPanel layoutNorth (JComponent c) {
    return layoutNorth (c, new JPanel (), 1.0, 1.0);
  }

  public static JPanel layoutNorth (JComponent c, JPanel panel) {
    return layoutNorth (c, panel, 1.0, 1.0);
  }
  public static JPanel layoutNorth (JComponent c, double weightx, double weighty) {
    return layoutNorth (c, new JPanel (), weightx, weighty);
  }

  /**
   * Same steps as layoutNorthWest, but with horizontalFill and a NORTH anchor.
   */
  public static JPanel layoutNorth (JComponent c, JPanel panel, double weightx, double weighty) {
    Layouter l = new Layouter (panel);
    l.setInsets (null);
    l.setWeight (weightx, weighty);
    l.horizontalFill ();
    l.setAnchor (GridBagConstraints.NORTH);
    l.add (c);
    return panel;
  }

  public static JPanel layoutWest (JComponent c) {
    return layoutWest (c, new JPanel (), 1.0, 1.0);
  }

  public static JPanel layoutWest (JComponent c, JPanel panel) {
    return layoutWest (c, panel, 1.0, 1.0);
  }
  public static JPanel layoutWest (JComponent c, double weightx, double weighty) {
    return layoutWest (c, new JPanel (), weightx, weighty);
  }

  /**
   * Same steps as layoutNorthWest, but with verticalFill and a WEST anchor.
   */
  public static JPanel layoutWest (JComponent c, JPanel panel, double weightx, double weighty) {
    Layouter l = new Layouter (panel);
    l.setInsets (null);
    l.setWeight (weightx, weighty);
    l.verticalFill ();
    l.setAnchor (GridBagConstraints.WEST);
    l.add (c);
    return panel;
  }
  
  /**
   * Loads the class by name, creates an instance and asks whether it is supported on this
   * platform. A missing class, a failed instantiation or a class that is not a LookAndFeel all
   * yield false.
   */
  public static boolean isAvailableLookAndFeel(String laf) { 
      try { 
          Class lnfClass = Class.forName (laf); 
          LookAndFeel newLAF = (LookAndFeel) (lnfClass.newInstance ());
          return newLAF.isSupportedLookAndFeel (); 
      } catch (Exception e) { // If ANY exception occurs, we simply assume we cannot use the L&F.
          return false; 
      } 
  }

////////////////////////////////////////////////////////////////////////////////
// The code below is used for customizing the FolderChooser for the native-L&F
////////////////////////////////////////////////////////////////////////////////

  private static JLabel findLabel (Component c, String text) {
    // Depth-first search that returns the first JLabel whose text equals text; the loop stops as
    // soon as a match is found.
    if ((c == null) || (text == null)) return null;
    if ((c instanceof JLabel) && text.equals (((JLabel) c).getText ())) return (JLabel) c;

    JLabel result = null;
    if (c instanceof Container) {
      Container C = (Container) c;
      Component [] cs = C.getComponents ();
      for (int i = 0; (result == null) && (i < cs.length); i++)
        result = findLabel (cs [i], text);
    }
    return result;
  }

  /**
   * Collects every component whose class is type or a subtype of it, in depth-first order, into
   * result, which is created when null. The children of a matching container are not searched.
   */
  private static Vector findComponentType (Component c, Class type, Vector result) {
    if (result == null) result = new Vector ();
    if ((c == null) || (type == null)) return result;
    if (type.isAssignableFrom (c.getClass ())) result.add (c);
    else if (c instanceof Container) {
      Container C = (Container) c;
      Component [] cs = C.getComponents ();
      for (int i = 0; i < cs.length; i++)
        result = findComponentType (cs [i], type, result);
    }
    return result;
  }

  /**
   * Same depth-first first-match search as findLabel, but keyed on the tooltip text of any
   * JComponent.
   */
  private static JComponent findToolTip (Component c, String text) {
    if ((c == null) || (text == null)) return null;
    if ((c instanceof JComponent) && text.equals (((JComponent) c).getToolTipText ())) return (JComponent) c;

    JComponent result = null;
    if (c instanceof Container) {
      Container C = (Container) c;
      Component [] cs = C.getComponents ();
      for (int i = 0; (result == null) && (i < cs.length); i++)
        result = findToolTip (cs [i], text);
    }
    return result;
  }

  /**
   * Adapts a Windows-look chooser in directories-only mode. It relabels the file-name label as a
   * folder label, hides the file-type label, the second combo box and the list and details view
   * buttons, and swaps the open button's tooltip for open dialogs. Every step after the relabel
   * depends on finding the file-name label.
   */
  public static void customizeFolderChooser (JFileChooser fc) {
    if (fc == null) return;
    if (fc.getFileSelectionMode () != JFileChooser.DIRECTORIES_ONLY) return;
    String uiClass = fc.getUI ().getClass ().getName ();
    boolean openType = fc.getDialogType () == JFileChooser.OPEN_DIALOG;

    // Matches only when "Windows" appears after the first character of the UI's fully qualified
    // class name.
    if (uiClass.indexOf ("Windows") > 0) {
      JLabel l = findLabel (fc, UIManager.getString ("FileChooser.fileNameLabelText"));
      if (l != null) {
        l.setText (UIManager.getString ("FileChooser.folderNameLabelText"));

        l = findLabel (fc, UIManager.getString ("FileChooser.filesOfTypeLabelText"));
        if (l != null) l.setVisible (false);

        Vector result = findComponentType (fc, JComboBox.class, null);
        // Hides the second of exactly two combo boxes in depth-first order; any other count leaves
        // the combo boxes untouched.
        if (result.size () == 2) ((Component) result.elementAt (1)).setVisible (false);

	JComponent c = findToolTip (fc, UIManager.getString ("FileChooser.listViewButtonToolTipText")); 
        if (c != null) c.setVisible (false);

        c = findToolTip (fc, UIManager.getString ("FileChooser.detailsViewButtonToolTipText")); 
        if (c != null) c.setVisible (false);

        if (openType) {
          c = findToolTip (fc, UIManager.getString ("FileChooser.openButtonToolTipText")); 
          if (c != null) c.setToolTipText (UIManager.getString ("FileChooser.openButtonToolTipText2"));
        }
      }
    }
  }

  /**
   * Reverses customizeFolderChooser, but runs only once the selection mode is no longer
   * DIRECTORIES_ONLY, so the mode must be changed before this is called. It finds the label by the
   * folder-name text set earlier.
   */
  public static void undoFolderChooser (JFileChooser fc) {
    if (fc == null) return;
    if (fc.getFileSelectionMode () == JFileChooser.DIRECTORIES_ONLY) return;
    String uiClass = fc.getUI ().getClass ().getName ();
    boolean openType = fc.getDialogType () == JFileChooser.OPEN_DIALOG;

    if (uiClass.indexOf ("Windows") > 0) {
      JLabel l = findLabel (fc, UIManager.getString ("FileChooser.folderNameLabelText"));
      if (l != null) {
        l.setText (UIManager.getString ("FileChooser.fileNameLabelText"));

        l = findLabel (fc, UIManager.getString ("FileChooser.filesOfTypeLabelText"));
        if (l != null) l.setVisible (true);

        Vector result = findComponentType (fc, JComboBox.class, null);
        if (result.size () == 2) ((Component) result.elementAt (1)).setVisible (true);

        JComponent c = findToolTip (fc, UIManager.getString ("FileChooser.listViewButtonToolTipText")); 
        if (c != null) c.setVisible (true);

        c = findToolTip (fc, UIManager.getString ("FileChooser.detailsViewButtonToolTipText")); 
        if (c != null) c.setVisible (true);

        if (openType) {
          // Finds the button by the replacement tooltip that customizeFolderChooser set.
          c = findToolTip (fc, UIManager.getString ("FileChooser.openButtonToolTipText2")); 
          if (c != null) c.setToolTipText (UIManager.getString ("FileChooser.openButtonToolTipText"));
        }
      }
    }
  }

  /**
   * Attaches the folder listener to the first JList found in depth-first order; when there is no
   * list, nothing is attached.
   */
  public static void initFileChooser (JFileChooser fc) {
    if (fc == null) return;
    String uiClass = fc.getUI ().getClass ().getName ();
    if (uiClass.indexOf ("Windows") < 0) return;

    Vector lists = findComponentType (fc, JList.class, null);
    if (lists.size () == 0) return;
    ((Component) lists.elementAt (0)).addMouseListener (new FolderChooserMouseListener (fc));
  }

  /**
   * Copies a clicked selection into the chooser's name field while the chooser is in
   * directories-only mode.
   */
  private static class FolderChooserMouseListener extends MouseAdapter {
    private final JFileChooser fc;
    private JTextField tf = null;

    public FolderChooserMouseListener (JFileChooser filechooser) {
      fc = filechooser;
      // The text field is looked up once, at construction; if there is none, later clicks are
      // ignored.
      Vector tfs = findComponentType (fc, JTextField.class, null);
      if (tfs.size () > 0) tf = (JTextField) tfs.elementAt (0);
    }

    public void mouseClicked (MouseEvent e) {
      if ((fc.getFileSelectionMode () != JFileChooser.DIRECTORIES_ONLY) ||
          (tf == null)) return;
      // Shows the absolute path of the selected folder, or clears the field when nothing is
      // selected.
      tf.setText (fc.getSelectedFile () != null ? fc.getSelectedFile ().getAbsolutePath () : "");
    }
  }

  /**
   * Sets the enabled state on container and on every descendant, reaching nested containers depth
   * first through recursion.
   */
  public static void setContainerEnabled (Container container, boolean enable) {
    if (container == null) return;

    container.setEnabled (enable);
    Component [] children = container.getComponents ();
    for (int i = 0; i < children.length; i++) {
      children [i].setEnabled (enable);
      if (children [i] instanceof Container)
        setContainerEnabled ((Container) children [i], enable);
    }
  }

////////////////////////////////////////
//FOR DEBUGGING ONLY...
////////////////////////////////////////

  public static void printComponentHierarchy (Component c, int depth) {
    // Prints one line per component, as its depth and class name, in pre-order. Pass depth 0 to
    // get a star banner before the output and a blank line after it.
    if (c == null) return;
    if (depth == 0) System.out.println ("*********************************************");

    System.out.println (Integer.toString (depth)+": "+c.getClass ().getName ());
    if (c instanceof Container) {
      Container C = (Container) c;
      Component [] cs = C.getComponents ();
      for (int i = 0; i < cs.length; i++)
        printComponentHierarchy (cs [i], depth + 1);
    }

    if (depth == 0) System.out.println ();
  }
} // of Utilities

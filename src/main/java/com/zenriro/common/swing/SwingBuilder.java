/*
 * Builds Swing menus, toolbars, popup menus and buttons, and reads typed settings such as colors,
 * fonts, insets, icons and cursors from a ResourceBundle. Each lookup appends a fixed suffix to a
 * caller's base key, so "save" yields "saveImageSmall", "saveToolTip" or "saveAction". When an
 * entry is missing, getString retries with shorter dotted keys. List entries may carry a prefix
 * that chooses a submenu, check item, radio item or separator, and a ":expression" tail that
 * evaluateAuthorization tests against CommonContext flags. Widgets pass through initButton for
 * icons, Enter handling, text and tooltips, and image loading shares one static MediaTracker.
 */
package com.zenriro.common.swing;

import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.StringUtilities;
import com.zenriro.common.util.Translator;
import com.caltelix.common.styled.StyledButton;
import com.caltelix.common.styled.TopMenu;
import com.caltelix.common.styled.TopMenuBar;
import com.caltelix.common.styled.contextmenu.StyledMenuItem;
import com.caltelix.common.styled.contextmenu.StyledPopupMenu;
import com.caltelix.common.styled.toolbar.StyledToolBar;
import com.caltelix.common.styled.toolbar.StyledToolBarBorder;
import com.caltelix.common.styled.toolbar.StyledToolBarButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

public class SwingBuilder {
  private static final Logger logger = Logger.getLogger(SwingBuilder.class);

  /**
   * AUTO_ICON is resolved by initButton to SMALL_ICON for labelled buttons and MEDIUM_ICON
   * otherwise, because findKeyForIcon rejects it.
   */
  public static final int AUTO_ICON = 0;
  public static final int SMALL_ICON = 1;
  public static final int MEDIUM_ICON = 2;
  public static final int LARGE_ICON = 3;

  public static final String DEFAULT_DELIMETERS = ";\t\n\r";

  public static final String EAST_SYLLABLE = "East";

  /**
   * Suffixes appended to a base key to name related entries; for key "save" the small disabled
   * image is read from "saveImageSmallDisabled" and the button command is "saveAction".
   */
  public static final String imageSuffix = "Image";
  public static final String disabledImageSuffix = "DisabledImage";
  public static final String iconSuffix = "Icon";
  public static final String smallSuffix = "Small";
  public static final String smallDisabledSuffix = "SmallDisabled";
  public static final String mediumSuffix = "Medium";
  public static final String largeSuffix = "Large";
  public static final String selectedSuffix = "Selected";
  public static final String disabledSuffix = "Disabled";
  public static final String invertedSuffix = "Inverted";
  public static final String cursorSuffix = "Cursor";
  public static final String hotspotSuffix = "Hotspot";
  public static final String titleSuffix = "Title";
  public static final String labelSuffix = "Label";
  public static final String actionSuffix = "Action";
  public static final String tipSuffix = "ToolTip";
  public static final String mnemonicSuffix = "Mnemonic";

  /**
   * List prefixes: "-" is a separator, "$name" a submenu read from "nameMenu", "%name" a check
   * item and "&name" a radio item. The prefix is stripped before the name is used as a key.
   */
  public static final char separatorToken = '-';
  public static final char submenuPrefix = '$';
  public static final String menuSuffix = "Menu";
  public static final String popupSuffix = "Popup";
  public static final char checkmenuPrefix = '%';
  public static final char radiomenuPrefix = '&';

  public static final String toolSuffix = "Tool";
  /**
   * Splits a list entry into a key and an authorization expression, as in "delete:admin"; only the
   * first colon counts.
   */
  protected static final char authorizationSeparator = ':';

  public static final String colorSuffix = "Color";
  public static final String pointSuffix = "Point";
  public static final String insetsSuffix = "Insets";
  public static final String fontSuffix = "Font";
  public static final String anchorSuffix = "Anchor";

  public static final String headerSuffix = "Header";
  public static final String widthsSuffix = "Widths";
  public static final String chartSuffix = "Chart";
  public static final String keysSuffix = "Keys";
  public static final String sortSuffix = "Sort";

  /**
   * On a missing entry this drops everything up to the first dot and retries, so
   * "editor.save.Label" falls back to "save.Label" and then "Label". It returns null for a null or
   * empty key, or when no shortened form is found.
   */
  public static String getString(String key, ResourceBundle resource) {
    if (key == null || key.length() == 0) return null;

    try {
      return resource.getString(key);
    } catch (MissingResourceException ex) {
      int pos = key.indexOf('.');
      if (pos > 0) return getString(new String(key.substring(pos + 1)), resource);
    }
    return null;
  }


  public static String[] getStringArray(String key, ResourceBundle resource) {
    return getStringArray(key, resource, DEFAULT_DELIMETERS, -1);
  }


  public static String[] getStringArray(String key, ResourceBundle resource, int len) {
    return getStringArray(key, resource, DEFAULT_DELIMETERS, len);
  }


  public static String[] getStringArray(String key, ResourceBundle resource, String delim) {
    return getStringArray(key, resource, delim, -1);
  }


  public static String[] getStringArray(String key, ResourceBundle resource, String delim, int len) {
    return parseStringArray(getString(key, resource), delim, len);
  }


  public static String[] parseStringArray(String line) {
    return parseStringArray(line, DEFAULT_DELIMETERS, -1);
  }


  /**
   * Splits on any delimiter character and skips empty tokens, so "a;;b" gives two entries. With
   * len >= 0 the result has exactly len slots: "1;2;3" with len 2 gives {"1","2"}, and "1" gives
   * {"1", null}. A null line yields len nulls, or an empty array when len is negative.
   */
  public static String[] parseStringArray(String line, String delim, int len) {
    if (line == null) return new String[len < 0 ? 0 : len];

    ArrayList list = new ArrayList();
    StringTokenizer t = new StringTokenizer(line, delim);
    while (t.hasMoreTokens())
      list.add(t.nextToken());

    if (len >= 0)
      while (list.size() > len)
        list.remove(len);

    return (String[]) (String[]) list.toArray(new String[len < 0 ? list.size() : len]);
  }

  public static String[] getTableHeader(String key, ResourceBundle resource) {
    return getStringArray(key + headerSuffix, resource);
  }

  public static String[] getChartX(String key, ResourceBundle resource) {
    return getStringArray(key + chartSuffix, resource);
  }

  public static String[] getTableKeys(String key, ResourceBundle resource) {
    return getStringArray(key + keysSuffix, resource);
  }

  public static String[] getTableSort(String key, ResourceBundle resource) {
    return getTranslatedArray(key + sortSuffix, resource);
  }


  /**
   * Each non-empty token is replaced by its Translator text, and a missing translation becomes an
   * empty string instead of null.
   */
  private static String[] getTranslatedArray(String key, ResourceBundle resource) {
    String[] vars = getStringArray(key, resource);
    for (int i = 0; i < vars.length; i++) {
      if (vars[i].length() != 0) {
        vars[i] = Translator.get(vars[i]);
        if (vars[i] == null) vars[i] = "";
      }
    }
    return vars;
  }


  /**
   * Accepts true/false or 1/0, ignoring case and surrounding blanks. Any other text, or a missing
   * entry, gives defaultValue.
   */
  public static boolean getBoolean(String key, boolean defaultValue, ResourceBundle resource) {
    String val = getString(key, resource);
    if (val == null) return defaultValue;

    val = val.trim().toLowerCase();
    if (val.equals("true") || val.equals("1")) return true;

    if (val.equals("false") || val.equals("0")) return false;

    return defaultValue;
  }


  public static int getInt(String key, ResourceBundle resource) {
    return getInt(key, 0, resource);
  }


  public static int getInt(String key, int defaultValue, ResourceBundle resource) {
    return StringUtilities.parseInt(getString(key, resource), defaultValue);
  }

  public static int[] getTableWidths(String key, ResourceBundle resource) {
    return getIntArray(key + widthsSuffix, resource);
  }


  public static int[] getIntArray(String key, ResourceBundle resource) {
    return getIntArray(key, resource, DEFAULT_DELIMETERS);
  }


  public static int[] getIntArray(String key, ResourceBundle resource, String delim) {
    return StringUtilities.parseIntArray(getStringArray(key, resource, delim), 0);
  }


  public static int[] getIntArray(String key, ResourceBundle resource, int len) {
    return StringUtilities.parseIntArray(getStringArray(key, resource, len), 0);
  }


  public static int[] parseIntArray(String line) {
    return StringUtilities.parseIntArray(parseStringArray(line), 0);
  }


  public static Color getColor(String key, ResourceBundle resource) {
    return getColor(key, resource, null);
  }


  /**
   * Reads key + "Color" in three forms: one color name from the list below, ignoring case; three
   * integers for red, green and blue; or four integers with alpha, as in "255;128;0;200". Any
   * other token count, or an unknown name, returns defaultColor. java.awt.Color throws
   * IllegalArgumentException for components outside 0 to 255.
   */
  public static Color getColor(String key, ResourceBundle resource, Color defaultColor) {
    String[] strings = parseStringArray(getString(key + colorSuffix, resource));

    if (strings.length == 1) {
      String val = strings[0].trim().toLowerCase();
      if (val.equals("black")) return Color.black;
      if (val.equals("blue")) return Color.blue;
      if (val.equals("cyan")) return Color.cyan;
      if (val.equals("darkgray")) return Color.darkGray;
      if (val.equals("gray")) return Color.gray;
      if (val.equals("green")) return Color.green;
      if (val.equals("lightgray")) return Color.lightGray;
      if (val.equals("magenta")) return Color.magenta;
      if (val.equals("orange")) return Color.orange;
      if (val.equals("pink")) return Color.pink;
      if (val.equals("red")) return Color.red;
      if (val.equals("white")) return Color.white;
      if (val.equals("yellow")) return Color.yellow;
    }

    if (strings.length == 3) {
      int[] rgb = StringUtilities.parseIntArray(strings, 0);
      return new Color(rgb[0], rgb[1], rgb[2]);
    }

    if (strings.length == 4) {
      int[] rgba = StringUtilities.parseIntArray(strings, 0);
      return new Color(rgba[0], rgba[1], rgba[2], rgba[3]);
    }

    return defaultColor;
  }


  public static Point getPoint(String key, ResourceBundle resource) {
    return getPoint(key, resource, new Point(0, 0));
  }


  /**
   * Needs exactly two integers under key + "Point", such as "10;20"; any other count returns
   * defaultPoint.
   */
  public static Point getPoint(String key, ResourceBundle resource, Point defaultPoint) {
    int[] coord = getIntArray(key + pointSuffix, resource);
    if (coord.length != 2) return defaultPoint;

    return new Point(coord[0], coord[1]);
  }


  public static Insets getInsets(String key, ResourceBundle resource) {
    return getInsets(key, resource, new Insets(0, 0, 0, 0));
  }


  /**
   * Needs exactly four integers under key + "Insets", taken in constructor order: top, left,
   * bottom, right.
   */
  public static Insets getInsets(String key, ResourceBundle resource, Insets defaultInsets) {
    int[] values = getIntArray(key + insetsSuffix, resource);
    if (values.length != 4) return defaultInsets;

    return new Insets(values[0], values[1], values[2], values[3]);
  }


  /**
   * Maps a compass name, ignoring case, to its GridBagConstraints constant; an unknown or missing
   * name gives defaultValue.
   */
  public static int getAnchor(String key, ResourceBundle resource, int defaultValue) {
    String s = getString(key + anchorSuffix, resource);
    if (s == null) return defaultValue;

    s = s.trim().toUpperCase();
    if (s.equals("NORTHWEST")) return GridBagConstraints.NORTHWEST;

    if (s.equals("NORTH")) return GridBagConstraints.NORTH;

    if (s.equals("NORTHEAST")) return GridBagConstraints.NORTHEAST;

    if (s.equals("WEST")) return GridBagConstraints.WEST;

    if (s.equals("CENTER")) return GridBagConstraints.CENTER;

    if (s.equals("EAST")) return GridBagConstraints.EAST;

    if (s.equals("SOUTHWEST")) return GridBagConstraints.SOUTHWEST;

    if (s.equals("SOUTH")) return GridBagConstraints.SOUTH;

    if (s.equals("SOUTHEAST")) return GridBagConstraints.SOUTHEAST;

    return defaultValue;
  }


  public static Font getFont(String key, ResourceBundle resource) {
    return getFont(key, resource, null);
  }


  /**
   * Expects "name;style;size", for example "Dialog;bold italic;12", which gives BOLD | ITALIC at
   * size 12. The style token is searched for BOLD and ITALIC as substrings, and any other text
   * means plain. A token count other than three, or a size that is not positive, returns
   * defaultFont.
   */
  public static Font getFont(String key, ResourceBundle resource, Font defaultFont) {
    String[] values = getStringArray(key + fontSuffix, resource);
    if (values.length != 3 || values[1] == null || values[2] == null) return defaultFont;

    int style = 0;
    int size = 0;
    values[1] = values[1].toUpperCase();
    if (values[1].indexOf("BOLD") >= 0) style |= Font.BOLD;

    if (values[1].indexOf("ITALIC") >= 0) style |= Font.ITALIC;

    size = StringUtilities.parseInt(values[2], -1);
    if (size <= 0) return defaultFont;

    return new Font(values[0], style, size);
  }


  /**
   * Resolves the entry as a resource path through this class's class loader. It returns null when
   * the entry is empty or missing, or when the resource is not found.
   */
  public static URL getURL(String key, ResourceBundle resource) {
    String name = getString(key, resource);
    if (name == null || name.length() == 0) return null;

    return SwingBuilder.class.getClassLoader().getResource(name);
  }

  /**
   * Splits on semicolons only and resolves each part separately. Parts that are not found stay
   * null, and the array length follows the number of parts.
   */
  public static URL[] getURLs(String key, ResourceBundle resource) {
    String name = getString(key, resource);

    if (name == null || name.length() == 0) return null;
    
    String[] arNames=name.split(";");
    URL[] arURL=new URL[arNames.length];
    for (int i=0;i<arNames.length;i++)
    {          
      arURL[i]=SwingBuilder.class.getClassLoader().getResource(new String(arNames[i]));
    }
    return arURL;

  }

  /**
   * These variants differ only in the suffix added after "Image". The Inverted variants also ask
   * the default-icon factory for its inverted form.
   */
  public static Icon getSmallIcon(String key, ResourceBundle resource) {
    return getIcon(key, smallSuffix, key, resource);
  }


  public static Icon getSmallDisabledIcon(String key, ResourceBundle resource) {
    return getIcon(key, smallDisabledSuffix, key, resource);
  }


  public static Icon getInvertedIcon(String key, ResourceBundle resource) {
    return getIcon(key, invertedSuffix, key, resource);
  }


  public static Icon getInvertedIcon(String key, String descr, ResourceBundle resource) {
    return getIcon(key, invertedSuffix, descr, resource);
  }


  public static Icon getIcon(String key, ResourceBundle resource) {
    return getIcon(key, null, key, resource);
  }


  public static Icon getIcon(String key, String description, ResourceBundle resource) {
    return getIcon(key, null, description, resource);
  }

  public static Icon[] getIcons(String key, String description, ResourceBundle resource) {
   return getIcons(key, null, description, resource);
  }


  /**
   * Array form of getIcon: the "Icon" entry is split on semicolons and each name goes to
   * getDefaultIcon. When that entry is absent, the "Image" entry is split by getURLs and loaded by
   * getImageIcons.
   */
  private static Icon[] getIcons(String key, String additionalSuffix, String descr, ResourceBundle resource) {

    String name = getString(key + iconSuffix, resource);

    if (name != null) {
      String[] arNames=name.split(";");
      Icon[] arIcon=new Icon[arNames.length];
      for (int i=0;i<arNames.length;i++)
      {          
        arIcon[i] = getDefaultIcon(new String(arNames[i]), additionalSuffix != null && additionalSuffix.indexOf(invertedSuffix) >= 0);
      }
      if (arIcon != null) return arIcon;
    }

    String lookup = key + imageSuffix;
    if (additionalSuffix != null) lookup += additionalSuffix;
    return getImageIcons (getURLs(lookup, resource), descr);
  }

  /**
   * Icons are resolved in this order. First, key + "Icon" names an icon for getDefaultIcon, with
   * inverted set when the suffix contains "Inverted". If that entry is missing or gives null, an
   * image is read from key + "Image" + additionalSuffix. The "Icon" lookup ignores the suffix, so
   * installIcon's normal, selected and disabled icons all come from one name. Example: key "save"
   * with suffix "SmallDisabled" and no "saveIcon" loads "saveImageSmallDisabled".
   */
  private static Icon getIcon(String key, String additionalSuffix, String descr, ResourceBundle resource) {

    String name = getString(key + iconSuffix, resource);

    if (name != null) {
      Icon defaultIcon=getDefaultIcon(name, additionalSuffix != null && additionalSuffix.indexOf(invertedSuffix) >= 0);
      if (defaultIcon != null ) return defaultIcon;
    }

    String lookup = key + imageSuffix;
    if (additionalSuffix != null) lookup += additionalSuffix;

    return getImageIcon(getURL(lookup, resource), descr);
  }


  public static Icon getDefaultIcon(String iconName, boolean inverted) {
    return ZenriroIconFactory.getDefaultIcon(iconName, inverted);
  }


  public static ImageIcon getImageIcon(String path) {
    return getImageIcon(SwingBuilder.class.getClassLoader().getResource(path), null);
  }


  /**
   * Constructing an ImageIcon from a URL waits for the image to load, so the status checked below
   * is final. An errored or aborted load is logged and gives null. The overridden toString shows
   * the description whenever one is set.
   */
  public static ImageIcon getImageIcon(URL url, String description) {
    if (url == null) return null;

    ImageIcon icon = new ImageIcon(url, description) {
        public String toString() {
          String descr = getDescription();
          if (descr != null && descr.length() != 0)
            return descr;

          return super.toString();
        }
      };

    if ((icon.getImageLoadStatus() & (MediaTracker.ERRORED | MediaTracker.ABORTED)) != 0) {
      logger.warn("failed to load image: " + url);
      return null;
    }

    return icon;
  }


  /**
   * Keeps positions: a null URL or a failed load leaves null at that index, and a null array
   * returns null.
   */
  public static ImageIcon[] getImageIcons(URL[] urls, String description) {
    if (urls == null) return null;

    ImageIcon[] arIcon=new ImageIcon[urls.length];
    for (int i=0;i<urls.length;i++)
    {
      if (urls[i] == null) continue;
      arIcon[i]=new ImageIcon(urls[i], description) {
        public String toString() {
          String descr = getDescription();
          if (descr != null && descr.length() != 0)
            return descr;

          return super.toString();
        }
      };
      if ((arIcon[i].getImageLoadStatus() & (MediaTracker.ERRORED | MediaTracker.ABORTED)) != 0) {
        logger.warn("failed to load image: " + urls[i]);
        arIcon[i] = null;
      }
    }

    return arIcon;
  }


  /**
   * The image comes from key + "CursorImage" and the hotspot from key + "CursorHotspot", read as
   * two entries such as "7;7". A missing image, a failed load, or a throw from the toolkit returns
   * the predefined cursor altCursorType.
   */
  public static Cursor getCursor(String key, ResourceBundle resource, int altCursorType) {
    Image img = getImage(getURL(key + cursorSuffix + imageSuffix, resource));
    if (img == null) return Cursor.getPredefinedCursor(altCursorType);

    int[] p = getIntArray(key + cursorSuffix + hotspotSuffix, resource, 2);
    try {
      return Toolkit.getDefaultToolkit().createCustomCursor(img, new Point(p[0], p[1]), key);
    } catch (Throwable t) {
      logger.error("failed to get Cursor \"" + key + "\": " + t);
    }

    return Cursor.getPredefinedCursor(altCursorType);
  }

  private static int mediaTrackerID = 0;
  /**
   * A MediaTracker needs an owning component, and this empty anonymous Component fills that role
   * here.
   */
  protected static final Component component = new Component() {};
  protected static final MediaTracker tracker = new MediaTracker(component);

  /**
   * Blocks until the image finishes loading and returns its MediaTracker status bits. The add,
   * wait, read and remove steps all hold the tracker's monitor, so loads run one at a time.
   * Removing the image afterwards keeps the shared tracker from accumulating entries. An interrupt
   * is logged, and the status at that moment is still returned.
   */
  public static int loadImage(Image image) {
    int loadStatus;
    synchronized (tracker) {
      int id = getNextImgID();
      tracker.addImage(image, id);
      try {
        tracker.waitForID(id, 0);
      } catch (InterruptedException e) {
        logger.error("INTERRUPTED while loading Image");
      }
      loadStatus = tracker.statusID(id, false);
      tracker.removeImage(image, id);
    }
    return loadStatus;
  }

  /**
   * Reentrant: loadImage already holds this monitor when it calls here.
   */
  private static int getNextImgID() {
    synchronized (tracker) {
      return ++mediaTrackerID;
    }
  }

  /**
   * Toolkit.getImage returns before the data is loaded, so loadImage forces completion before the
   * error and abort bits are tested.
   */
  protected static Image getImage(URL url) {
    if (url == null) return null;

    Image img = Toolkit.getDefaultToolkit().getImage(url);
    int status = loadImage(img);
    if ((status & (MediaTracker.ERRORED | MediaTracker.ABORTED)) != 0) return null;

    return img;
  }


  public static String getTitle(String key) {
    if (key == null) return null;

    return Translator.get(key + titleSuffix);
  }


  /**
   * Uses the first character of the translated key + "Mnemonic". A null key, or a missing or empty
   * translation, gives character 0.
   */
  public static char getMnemonic(String key) {
    if (key == null) return (char) 0;

    String mnDef = Translator.trans(key + mnemonicSuffix);
    return (mnDef == null || mnDef.length() == 0) ? (char) 0 : mnDef.charAt(0);
  }


  /**
   * Never returns null or empty: without a translation it returns the raw lookup key, such as
   * "saveToolTip".
   */
  public static String getToolTip(String key) {
    String retValue = getToolTip(key, true);

    return (retValue != null && retValue.length() > 0) ? retValue : key + SwingBuilder.tipSuffix;
  }


  /**
   * Returns null when not mandatory; initButton passes !label, so labelled buttons get no tooltip.
   * Otherwise it prefers the key + "ToolTip" translation and falls back to the translation of the
   * key itself.
   */
  public static String getToolTip(String key, boolean mandatory) {

    if (key == null || !mandatory) return null;

    String tooltip = Translator.trans(key + SwingBuilder.tipSuffix);
    return tooltip != null ? tooltip : Translator.trans(key);
  }


  /**
   * Reads key + "Popup" + additionalSuffix as command names and fetches each from actionManager as
   * name + "Action", the same form initButton uses for commands. Entries that fail their
   * authorization tail are skipped. Entries starting with "-" become null slots, which
   * createPopupMenu turns into separators. An empty list returns null.
   */
  public static Action[] getPopupActions(String key, String additionalSuffix, ResourceBundle resource,
                                         ActionManager actionManager) {

    String lookupKey = key + popupSuffix;
    if (additionalSuffix != null) lookupKey += additionalSuffix;

    String[] actionCommands = getStringArray(lookupKey, resource);
    if (actionCommands.length == 0) return null;

    ArrayList actions = new ArrayList();
    for (int i = 0; i < actionCommands.length; i++) {
      String command = checkAuthorization(actionCommands[i]);
      if (command == null) continue;

      if (command.charAt(0) == SwingBuilder.separatorToken)
        actions.add((Action) null);
      else
        actions.add(actionManager.getAction(command + SwingBuilder.actionSuffix));
    }

    return (Action[]) (Action[]) actions.toArray(new Action[actions.size()]);
  }


  /**
   * Each name in key + "Menu" becomes a menu from getMenu, so "mainMenu" = "file;edit" reads items
   * from "fileMenu" and "editMenu".
   */
  public static TMenuBar getMenuBar(String key, ResourceBundle resource) {
    TMenuBar mb = new TMenuBar();
    String[] menuKeys = getStringArray(key + menuSuffix, resource);
    for (int i = 0; i < menuKeys.length; i++)
      mb.add(getMenu(menuKeys[i], resource));

    return mb;
  }


  public static TMenuBar getStyledMenuBar(String key, ResourceBundle resource) {
    TMenuBar mb = new TopMenuBar();
    String[] menuKeys = getStringArray(key + menuSuffix, resource);
    for (int i = 0; i < menuKeys.length; i++)
      mb.add(new TopMenu(menuKeys[i], resource));

    return mb;
  }


  /**
   * The key becomes the action command and picks the small icon, and the items come from key +
   * "Menu"; "$" entries recurse back here.
   */
  public static TMenu getMenu(String key, ResourceBundle resource) {
    TMenu menu = new TMenu(key);

    installIcon(menu, SMALL_ICON, key, resource);
    menu.setActionCommand(key);
    addMenuItems(menu, key + SwingBuilder.menuSuffix, resource);
    return menu;
  }


  /**
   * Authorization tails are stripped before the prefix test, so "$tools:admin" adds the submenu
   * only when admin holds. Plain entries come from getMenuItem and are added disabled.
   */
  public static void addMenuItems(JMenu menu, String key, ResourceBundle resource) {
    String[] itemKeys = getStringArray(key, resource);

    for (int i = 0; i < itemKeys.length; i++) {
      String itemKey = checkAuthorization(itemKeys[i]);
      if (itemKey == null) continue;

      switch (itemKey.charAt(0)) {
        case submenuPrefix:
          menu.add(getMenu(new String(itemKey.substring(1)), resource));
          break;

        case separatorToken:
          menu.addSeparator();
          break;

        default:
          JMenuItem mi = getMenuItem(itemKey, resource);
          mi.setEnabled(false);
          menu.add(mi);
      }
    }
  }


  /**
   * Only plain entries differ from addMenuItems: they become TopMenu instances, while submenus
   * still come from getMenu.
   */
  public static void addStyledMenuItems(JMenu menu, String key, ResourceBundle resource) {
    String[] itemKeys = getStringArray(key, resource);

    for (int i = 0; i < itemKeys.length; i++) {
      String itemKey = checkAuthorization(itemKeys[i]);
      if (itemKey == null) continue;

      switch (itemKey.charAt(0)) {
        case submenuPrefix:
          menu.add(getMenu(new String(itemKey.substring(1)), resource));
          break;

        case separatorToken:
          menu.addSeparator();
          break;

        default:
          JMenuItem mi = new TopMenu(itemKey, resource);
          mi.setEnabled(false);
          menu.add(mi);
      }
    }
  }


  /**
   * "%" gives a check item and "&" a radio item, with the prefix removed from the key; anything
   * else is a plain item. All of them get a label and a small icon through initButton.
   */
  public static JMenuItem getMenuItem(String key, ResourceBundle resource) {
    switch (key.charAt(0)) {
      case checkmenuPrefix:
        return (JMenuItem) initButton(new TCheckBoxMenuItem(), new String(key.substring(1)), resource, true, true,
                                      SMALL_ICON);

      case radiomenuPrefix:
        return (JMenuItem) initButton(new TRadioButtonMenuItem(), new String(key.substring(1)), resource, true, true,
                                      SMALL_ICON);
    }

    return (JMenuItem) initButton(new TMenuItem(), key, resource, true, true, SMALL_ICON);
  }


  public static JToolBar getToolBar(String key, ResourceBundle resource) {
    return getToolBar(key, resource, SMALL_ICON);
  }


  /**
   * Returns null when key + "Tool" is empty. "%" entries become RollCheckBox, "&" entries
   * TRadioButton, "-" entries a vertical separator, and the rest RollButton. Buttons without an
   * icon are left out, and every added button starts disabled with no painted border.
   */
  public static JToolBar getToolBar(String key, ResourceBundle resource, int icon_size) {
    String[] toolKeys = getStringArray(key + toolSuffix, resource);

    if (toolKeys.length == 0) return null;

    JToolBar toolbar = new JToolBar();

    for (int i = 0; i < toolKeys.length; i++) {
      String toolKey = checkAuthorization(toolKeys[i]);
      if (toolKey == null) continue;

      AbstractButton button;
      switch (toolKey.charAt(0)) {
        case checkmenuPrefix:
          button = initButton(new RollCheckBox(), new String(toolKey.substring(1)), resource, false, true, icon_size);
          break;

        case radiomenuPrefix:
          button = initButton(new TRadioButton(), new String(toolKey.substring(1)), resource, false, true, icon_size);
          break;

        case separatorToken:
          toolbar.add(new JToolSeperator());
          continue;

        default:
          button = getToolbarButton(toolKey, resource, false, true, icon_size);
          break;
      }
      if (button.getIcon() != null) {
        button.setEnabled(false);
        button.setBorderPainted(false);
        toolbar.add(button);
      }
    }
    return toolbar;
  }

  public static StyledToolBar createStyledToolBar(String key, ResourceBundle resource) {
    return createStyledToolBar(key, resource, true);
  }

  /**
   * Groups key + "Tool" into bordered sub-toolbars. A "-" entry closes a group and adds ten pixels
   * of padding only when that group has buttons, so leading or repeated separators create no empty
   * groups. Within a group, a button separator precedes every button after the first. Example:
   * "cut;copy;-;undo" gives a cut/copy group, padding, then an undo group. An empty list gives an
   * empty toolbar, not null. Icon size 0 is AUTO_ICON and resolves to medium.
   */
  public static StyledToolBar createStyledToolBar(String key, ResourceBundle resource, boolean useHelperKey) {
    String[] toolKeys = getStringArray(key + toolSuffix, resource);

    StyledToolBar toolbar = new StyledToolBar();

    if (toolKeys.length > 0) {
      StyledToolBar toolGroup = new StyledToolBar();
      toolGroup.setBorder(new StyledToolBarBorder());

      AbstractButton b;

      for (String toolKey : toolKeys) {
        toolKey = checkAuthorization(toolKey);
        if (toolKey == null) continue;

          switch (toolKey.charAt(0)) {
              case separatorToken:
                  if (toolGroup.getComponentCount() > 0) {
                      toolbar.add(toolGroup);
                      toolbar.addPadding(10);
                      toolGroup = new StyledToolBar();
                      toolGroup.setBorder(new StyledToolBarBorder());
                  }
                  break;

              default:
                  if (toolGroup.getComponentCount() > 0)
                      toolGroup.addButtonSeparator();

                  b = initButton(new StyledToolBarButton(toolKey, key, useHelperKey), toolKey, resource, false, true, 0, false);
                  b.setBorder(BorderFactory.createEmptyBorder());
                  toolGroup.add(b);
                  break;
          }
      }
      if (toolGroup.getComponentCount() > 0) toolbar.add(toolGroup);
    }

    return toolbar;
  }


  /**
   * Returns the entries whose tails pass authorization, with the tails removed, in their original
   * order.
   */
  public static String[] getAuthorizedKeys(String key, ResourceBundle res) {
    String[] keys = getStringArray(key, res);
    List<String> authorizedKeys = new ArrayList<String>();
    for (String keyElt : keys) {
      String authorizedKey = checkAuthorization(keyElt);
      if (authorizedKey != null) authorizedKeys.add(authorizedKey);
    }
    return authorizedKeys.toArray(new String[authorizedKeys.size()]);
  }

  /**
   * A key without a colon is returned unchanged. Otherwise the part before the colon is returned
   * if the expression after it is true, and null if not; "print:admin" gives "print" only when
   * admin holds.
   */
  private static String checkAuthorization(String key) {
    int pos = key.indexOf(authorizationSeparator);
    if (pos < 0) return key;

    if (!evaluateAuthorization(new String(key.substring(pos + 1)))) return null;

    return new String(key.substring(0, pos));
  }

  /**
   * Evaluates an expression without parentheses. "|" is split first, then "&", then a leading "!",
   * so "admin|editor&!locked" means admin, or editor and not locked. A name is true only when
   * CommonContext maps "authorization." + name to the Boolean.TRUE instance, because the test
   * compares references. An empty expression counts as true.
   */
  public static boolean evaluateAuthorization(String authExpression) {
    if (authExpression == null || authExpression.length() == 0) return true;

    if (authExpression.indexOf('|') >= 0) {
      StringTokenizer parser = new StringTokenizer(authExpression, "|");
      while (parser.hasMoreTokens())
        if (evaluateAuthorization(parser.nextToken())) return true;

      return false;
    }
    if (authExpression.indexOf('&') >= 0) {
      StringTokenizer parser = new StringTokenizer(authExpression, "&");
      while (parser.hasMoreTokens())
        if (!evaluateAuthorization(parser.nextToken())) {
          return false;
        }

      return true;
    }
    if (authExpression.charAt(0) == '!') {
      return !evaluateAuthorization(new String(authExpression.substring(1)));
    }


    return CommonContext.get("authorization." + authExpression) == Boolean.TRUE;
  }

  /**
   * No label, small icon; initButton still shows text when no icon is found.
   */
  public static TButton getImageButton(String key, ResourceBundle bundle) {
    return getButton(key, bundle, false, true, SMALL_ICON);
  }


  public static TCheckBox getImageCheckBox(String key, ResourceBundle bundle) {
    return getCheckBox(key, bundle, false, true, SMALL_ICON);
  }


  public static TButton getButton(String key, ResourceBundle bundle) {
    return getButton(key, bundle, true, false, AUTO_ICON);
  }


  public static TButton getButton(String key, ResourceBundle bundle, boolean label) {
    return getButton(key, bundle, label, false, AUTO_ICON);
  }


  public static TButton getButton(String key, ResourceBundle bundle, boolean label, boolean icon) {
    return getButton(key, bundle, label, icon, AUTO_ICON);
  }


  public static TButton getButton(String key, ResourceBundle bundle, boolean label, boolean icon, int icon_size) {
    return (TButton) initButton(new StyledButton(), key, bundle, label, icon, icon_size);
  }


  public static TButton getToolbarButton(String key, ResourceBundle bundle, boolean label, boolean icon,
                                         int icon_size) {
    return (TButton) initButton(new RollButton(), key, bundle, label, icon, icon_size);
  }

    /**
     * Toolbar buttons get no label and an automatic icon size, which initButton resolves to
     * medium.
     */
    public static AbstractButton createToolBarButton(String key, ResourceBundle bundle) {
        return initToolBarButton(new StyledToolBarButton(key), key, bundle);
    }

    public static AbstractButton createToolBarButton(String key, String parentKey, ResourceBundle bundle) {
        return initToolBarButton(new StyledToolBarButton(key, parentKey, true), key, bundle);
    }

    public static AbstractButton createToolBarButton(String key, String parentKey, ResourceBundle bundle, final int borderType) {
        return initToolBarButton(new StyledToolBarButton(key, parentKey, true) {
            protected int type = borderType;
        }, key, bundle);
    }

  public static TCheckBox getCheckBox(String key, ResourceBundle bundle) {
    return getCheckBox(key, bundle, true, false, AUTO_ICON);
  }


  public static TCheckBox getCheckBox(String key, ResourceBundle bundle, boolean label) {
    return getCheckBox(key, bundle, label, false, AUTO_ICON);
  }


  public static TCheckBox getCheckBox(String key, ResourceBundle bundle, boolean label, boolean icon) {
    return getCheckBox(key, bundle, label, icon, AUTO_ICON);
  }


  public static TCheckBox getCheckBox(String key, ResourceBundle bundle, boolean label, boolean icon, int icon_size) {
    return (TCheckBox) initButton(new TCheckBox(), key, bundle, label, icon, icon_size);
  }


  public static AbstractButton initToolBarButton(AbstractButton button, String key, ResourceBundle bundle) {
       return initButton(button, key, bundle, false, true, AUTO_ICON);
  }

  public static AbstractButton initButton(AbstractButton button, String key, ResourceBundle bundle) {
    return initButton(button, key, bundle, true, true, AUTO_ICON);
  }


  public static AbstractButton initButton(AbstractButton button, String key, ResourceBundle bundle, boolean label,
                                          boolean icon, int icon_size) {
    return initButton(button, key, bundle, label, icon, icon_size, true);
  }


  /**
   * Core setup that every button builder shares. The icon is installed first because the text
   * decision depends on it: text appears when label is set or no icon was found. The enable flag
   * is applied last.
   */
  public static AbstractButton initButton(AbstractButton button, String key, ResourceBundle bundle, boolean label,
                                          boolean icon, int icon_size, boolean enable) {
    if (icon) {
      // AUTO_ICON becomes SMALL_ICON for a labelled button and MEDIUM_ICON for an icon-only one.
      installIcon(button, (icon_size == AUTO_ICON) ? (label ? SMALL_ICON : MEDIUM_ICON) : icon_size, key, bundle);
    }
    // Enter on the focused button calls doClick, so it acts like a mouse click.
    button.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "enterPressed");
    button.getActionMap().put("enterPressed", new AbstractAction() {
        public void actionPerformed(ActionEvent evt) {
          ((AbstractButton) evt.getSource()).doClick();
        }
      });

    // Mouse clicks on the button do not take keyboard focus.
    button.setRequestFocusEnabled(false);

    button.setMargin(new Insets(1, 1, 1, 1));
    // The command key + "Action" matches the names that getPopupActions asks the ActionManager
    // for.
    button.setActionCommand(key + actionSuffix);

    // TranslatableButton instances receive the key and flags and set their own text; other buttons
    // get Translator text, a mnemonic and, only when unlabelled, a tooltip.
    if (button instanceof TranslatableButton) {
      TranslatableButton tButton = (TranslatableButton) button;

      tButton.setTextEnabled(label || button.getIcon() == null);
      tButton.setToolTipMandatory(!label);
      tButton.setKey(key);
    } else {
      if (label || button.getIcon() == null) {
        button.setText(Translator.get(key));
        button.setMnemonic(getMnemonic(key));
      }
      button.setToolTipText(getToolTip(key, !label));
    }
    button.setEnabled(enable);
    return button;
  }


  /**
   * Installs normal, selected and disabled icons for the size that findKeyForIcon settles on. With
   * no size-specific image the suffix is null, and the main icon is read from key + "Image" alone.
   */
  private static void installIcon(AbstractButton button, int icon_size, String key, ResourceBundle resource) {
    String sizeSuffix = findKeyForIcon(icon_size, key + imageSuffix, resource);

    button.setIcon(getIcon(key, sizeSuffix, key, resource));
    button.setSelectedIcon(getIcon(key, sizeSuffix + selectedSuffix, key, resource));
    button.setDisabledIcon(getIcon(key, sizeSuffix + disabledSuffix, key, resource));
  }


  /**
   * Steps down from Large to Medium to Small until an image entry exists, and returns null when
   * even Small is missing. Example: LARGE_ICON with only "saveImageMedium" returns "Medium".
   * AUTO_ICON and unknown values throw IllegalArgumentException.
   */
  private static String findKeyForIcon(int icon_size, String key, ResourceBundle resource) {
    String size = "";
    switch (icon_size) {
      case SMALL_ICON:
        size = smallSuffix;
        break;

      case MEDIUM_ICON:
        size = mediumSuffix;
        break;

      case LARGE_ICON:
        size = largeSuffix;
        break;

      default:
        throw new IllegalArgumentException("illegal icon_size: " + icon_size);
    }

    String url = getString(key + size, resource);
    if (url == null) {
      switch (icon_size) {
        case SMALL_ICON:
          return null;

        case MEDIUM_ICON:
          return findKeyForIcon(SMALL_ICON, key, resource);

        case LARGE_ICON:
          return findKeyForIcon(MEDIUM_ICON, key, resource);
      }
    }
    return size;
  }

  public static JPopupMenu createPopupMenu(Action[] actions) {
    return createPopupMenu(actions, true);
  }

  /**
   * A null slot, or a disabled action when showDisabled is false, only marks a separator as due.
   * That separator is added before the next shown item, and only if something precedes it. So the
   * menu never starts with, ends with, or repeats a separator. Returns null for a null array or an
   * empty result.
   */
  public static JPopupMenu createPopupMenu(Action[] actions, boolean showDisabled) {
    if (actions == null) return null;

    JPopupMenu menu = new StyledPopupMenu();

    boolean addSep = false;
    int elems = 0;

    for (int i = 0; i < actions.length; i++) {
      if (actions[i] == null || (!showDisabled && !actions[i].isEnabled())) {
        addSep = true;
        continue;
      }

      // Actions without a "key" value, or whose key has no translation, are skipped and do not
      // count as items.
      String key = (String) actions[i].getValue("key");
      if (key == null) {
        if (logger.isInfoEnabled())
          logger.info("missing key for action: " + actions[i]);
        continue;
      }

      String label = Translator.get(key);
      if (label == null) continue;

      if (addSep) {
        if (elems > 0) menu.addSeparator();
        addSep = false;
      }

      // Component actions are added as they are; Translatable actions get a StyledMenuItem, and
      // others a default item whose text is replaced by the label.
      if (actions[i] instanceof Component) {
        menu.add((Component) actions[i]);
      } else {
        JMenuItem menuItem = null;
        if (actions[i] instanceof Translatable) {
          menuItem = new StyledMenuItem(actions[i]);
          menu.add(menuItem);
        } else {
          menuItem = menu.add(actions[i]);
          menuItem.setText(label);
        }
        // The main icon is set even when null, while the disabled icon is set only when the action
        // provides one.
        Icon icon = (Icon) actions[i].getValue("Image");
        menuItem.setIcon(icon);
        icon = (Icon) actions[i].getValue("DisabledImage");
        if (icon != null) menuItem.setDisabledIcon(icon);
      }
      elems++;
    }
    return elems > 0 ? menu : null;
  }

  /**
   * Toolbar button that draws a thin bevel while hovered: white top and left edges normally,
   * swapped while pressed so it looks sunken.
   */
  static class RollButton extends TButton {
    private boolean isFocussed = false;
    private boolean isPressed = false;

    public RollButton() {
      setHorizontalAlignment(CENTER);
      setVerticalAlignment(CENTER);
      setOpaque(true);

      addMouseListener(new MouseAdapter() {
          public void mouseEntered(MouseEvent evt) {
            isFocussed = true;
            repaint();
          }

          public void mouseExited(MouseEvent evt) {
            isFocussed = false;
            repaint();
          }

          public void mousePressed(MouseEvent evt) {
            isPressed = true;
            repaint();
          }

          public void mouseReleased(MouseEvent evt) {
            isPressed = false;
            repaint();
          }
        });
    }

    /**
     * Resets hover and press on joining a hierarchy, so a button that was removed while hovered
     * does not reappear drawn that way.
     */
    public void addNotify() {
      isPressed = false;
      isFocussed = false;
      super.addNotify();
    }

    public void paint(Graphics g) {
      super.paint(g);
      paintRollOver(g, 2, 2, getWidth() - 3, getHeight() - 3, isEnabled(), isFocussed, isPressed);
    }

    /**
     * w and h are the right and bottom coordinates, not sizes, so a 24 by 24 RollButton is
     * outlined from (2,2) to (21,21). Nothing is drawn when disabled or not hovered.
     */
    protected static void paintRollOver(Graphics g, int x, int y, int w, int h, boolean enabled, boolean focussed,
                                        boolean pressed) {
      if (focussed && enabled) {
        g.setColor(pressed ? Color.darkGray : Color.white);
        g.drawLine(x, y, x, h);
        g.drawLine(x, y, w, y);
        g.setColor(pressed ? Color.white : Color.darkGray);
        g.drawLine(w, y, w, h);
        g.drawLine(w, h, x, h);
      }
    }
  }


  /**
   * Check-box form of RollButton with the bevel one pixel in; for width 24 the right line falls at
   * x 23.
   */
  static class RollCheckBox extends TCheckBox {
    private boolean isFocussed = false;
    private boolean isPressed = false;

    public RollCheckBox() {
      setHorizontalAlignment(CENTER);
      setVerticalAlignment(CENTER);
      setOpaque(true);

      addMouseListener(new MouseAdapter() {
          public void mouseEntered(MouseEvent evt) {
            isFocussed = true;
            repaint();
          }

          public void mouseExited(MouseEvent evt) {
            isFocussed = false;
            repaint();
          }

          public void mousePressed(MouseEvent evt) {
            isPressed = true;
            repaint();
          }

          public void mouseReleased(MouseEvent evt) {
            isPressed = false;
            repaint();
          }
        });
    }

    public void addNotify() {
      isPressed = false;
      isFocussed = false;
      super.addNotify();
    }

    public void paint(Graphics g) {
      super.paint(g);
      RollButton.paintRollOver(g, 1, 1, getWidth() - 1, getHeight() - 1, isEnabled(), isFocussed, isPressed);
    }
  }

  /**
   * Vertical separator at most ten pixels wide that paints only a gray center line from y 3 to
   * height minus 4.
   */
  static class JToolSeperator extends JToolBar.Separator {
    public JToolSeperator() {
      super();
      setOrientation(SwingConstants.VERTICAL);
    }

    public Dimension getMaximumSize() {
      return new Dimension(10, Integer.MAX_VALUE);
    }

    public void paint(Graphics g) {
      g.setColor(Color.gray);
      g.drawLine(getWidth() / 2, 3, getWidth() / 2, getHeight() - 4);
    }
  }
}

/*
 * A menu that paints itself: a gradient background, a normal or selected icon loaded from the
 * resource bundle, and text either centred or left-aligned, optionally split on "|" into two
 * lines, with a black frame while active. The mouse methods keep hover and pressed flags and
 * repaint. A click on a menu without children asks the enclosing TopMenuBar to select it and fires
 * an action with the menu's key. setMenuVisible walks nested TopMenus by action command, and a
 * static set shared by every instance lists keys that are never shown as selected.
 */
package com.caltelix.common.styled;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.TMenu;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.plaf.PopupMenuUI;

public class TopMenu extends TMenu implements MouseListener, StyledConstants {
    /**
     * Shared by all instances and compared against getKey in mouseClicked.
     */
    private static final Set<String> links = new HashSet<String>();
    private boolean mouseOver = false;
    private boolean mousePressed = false;
    private boolean selected = false;
    private final Icon iconNormal;
    private final Icon iconSelected;
    private boolean textAlignmentLeft = false;

    /**
     * Marks the menu with the given key as link; a link is not shown as selected menu.
     */
    public static void setMenuAsLink(String command) {
        links.add(command);
    }

    /**
     * TopMenu.
     * 
     * @param key
     * @param resource
     */
    public TopMenu(final String key, final ResourceBundle resource) {
        super(key);

        // The icon lookup keys add suffixes to the menu key; for example, key "orders" looks up
        // "ordersIconLarge" and "ordersIconLargeSelected".
        String iconNormalLookup = key + "Icon" + "Large";
        String iconSelectedLookup = key + "Icon" + "Large" + "Selected";

        iconNormal =
            SwingBuilder.getImageIcon(SwingBuilder.getURL(iconNormalLookup, resource), iconNormalLookup);
        iconSelected =
            SwingBuilder.getImageIcon(
                SwingBuilder.getURL(iconSelectedLookup, resource),
                iconSelectedLookup);

        // Menu items come from key + "Menu". The action command key + "Action" is what
        // setMenuVisible and TopMenuBar compare commands against.
        SwingBuilder.addStyledMenuItems(this, key + "Menu", resource);

        setActionCommand(key + "Action");
        setCursor(new Cursor(Cursor.HAND_CURSOR));

        setRolloverEnabled(false);
        setBorder(null);
        setOpaque(false);
        setFont(new Font("Man Global Pro Bold Condensed", Font.BOLD, 12));
        setForeground(MAN_BORDER_COLOR);
        this.addMouseListener(this);
        // Starts hidden; setMenuVisible shows it.
        setVisible(false);

    }

    /**
     * setMenuVisible.
     * 
     * @param command
     * @param b
     * @return true if any menu is visible or this menu is visible
     */
    public boolean setMenuVisible(final String command, final boolean b) {
        // A match on this menu's own command sets its visibility directly. Otherwise a menu with
        // children becomes visible only if at least one nested TopMenu ends up visible, and
        // children of other types are ignored. A childless menu that does not match stays as it
        // was.
        if (getActionCommand().equals(command)) {
            setVisible(b);
        } else if (getMenuComponentCount() > 0) {
            boolean rootVisible = false;

            Component[] components = getMenuComponents();
            for (Component c : components) {
                if (c instanceof TopMenu) {
                    rootVisible |= ((TopMenu) c).setMenuVisible(command, b);
                }
            }

            setVisible(rootVisible);
        }
        return isVisible();
    }

    /**
     * @param selected
     *            für menu selected.
     */
    public void setMenuSelected(final boolean selected) {
        this.selected = selected;
        repaint();
    }

    @Override
    public Dimension getPreferredSize() {
        // The preferred size is the icon's size, so the text is drawn over the icon.
        if (iconNormal != null) {
            return new Dimension(iconNormal.getIconWidth(), iconNormal.getIconHeight());
        } else {
            return super.getPreferredSize();
        }
    }

    @Override
    public void paintComponent(final Graphics g) {
        Graphics2D g2 = (Graphics2D) g;

        // Draw background
        Icon icon = null;
        // Menus that are not top-level (items inside a popup) always get a background fill;
        // top-level menus get one only while pressed, selected, hovered or showing their popup.
        boolean hasBackground = !this.isTopLevelMenu();
        boolean isOpaque = !this.isTopLevelMenu();
        Color colorTop, colorBottom;

        // Pressed takes priority and uses a dark grey fill with the selected icon. An idle
        // top-level menu uses the normal icon, and no fill is drawn because hasBackground stays
        // false. Every other case gets a flat grey fill and the selected icon when selected or
        // hovered.
        if (mousePressed) {
            icon = iconSelected;
            colorTop = colorBottom = MAN_DARK_GRAY;

            hasBackground = true;

        } else if (!selected && !mouseOver && !isSubMenuVisible() && !isOpaque) {
            icon = iconNormal;
            colorTop = MAN_GRAY;
            colorBottom = MAN_LIGHT_GRAY;

        } else {
            icon = (selected || mouseOver) ? iconSelected : iconNormal;
            colorTop = colorBottom = MAN_GRAY;
            hasBackground = true;
        }

        if (hasBackground) {
            g2.setPaint(new GradientPaint(0, 0, colorTop, 0, getHeight(), colorBottom));
            g2.fillRect(0, 0, getWidth(), getHeight());
        }

        if (icon != null) {
            icon.paintIcon(this, g2, 0, 0);
        }

        // Draw text
        int textX;
        int baseline;

        g2.setFont(getFont());
        // Text is white while the menu is selected or hovered.
        g2.setPaint((selected || mouseOver) ? Color.white : getForeground());
        g2.setRenderingHint(
            RenderingHints.KEY_TEXT_ANTIALIASING,
            RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        String text = getText();

        FontMetrics fm = g2.getFontMetrics();

        // Single line: the text is centred, or indented 10 pixels when left alignment is set, and
        // text wider than the menu starts at 0. The baseline sits 2 pixels above the bottom, or 8
        // more with an icon; at height 60 with an icon, it is 50.
        if (text.indexOf("|") < 0) {
            int textWidth = fm.stringWidth(text);
            textX = 0;
            if (!isTextAlignmentLeft()) {
                if (textWidth < getWidth()) {
                    textX = (getWidth() - textWidth) / 2;
                }
            } else {
                textX = 10;
            }

            baseline = getHeight() - 2;
            if (icon != null) {
                baseline -= 8;
            }

            g2.drawString(getText(), textX, baseline);
        } else {
            // Two lines split at the first "|", each trimmed and centred on its own. The second
            // baseline sits 4 pixels above the bottom and the first 11 pixels above that; at
            // height 60, they are 56 and 45.
            String text1 =
                new String(
                    text.substring(0, text.indexOf("|"))).trim();
            int textWidth1 = fm.stringWidth(text1);
            textX = 0;
            if (textWidth1 < getWidth()) {
                textX = (getWidth() - textWidth1) / 2;
            }

            String text2 =
                new String(
                    text.substring(text.indexOf("|") + 1)).trim();
            int textWidth2 = fm.stringWidth(text2);
            int textX2 = 0;
            if (textWidth2 < getWidth()) {
                textX2 = (getWidth() - textWidth2) / 2;
            }

            baseline = getHeight() - 4;
            int baseline1 = baseline - 11;

            g2.drawString(text1, textX, baseline1);
            g2.drawString(text2, textX2, baseline);
        }

        // The frame and shadow are drawn only over an icon.
        if (icon != null) {
            paintBorder(g2);
        }
    }

    /**
     * Paint border.
     * 
     * @param g
     */
    private void paintBorder(final Graphics2D g) {

        // The frame is left open at the bottom while the submenu popup is showing, so it joins the
        // popup below.
        if (selected || mousePressed || mouseOver || isSubMenuVisible()) {
            // Draw border

            g.setPaint(Color.black);
            g.drawLine(0, getHeight() - 2, 0, 0);
            g.drawLine(0, 0, getWidth() - 1, 0);
            g.drawLine(getWidth() - 1, 0, getWidth() - 1, getHeight() - 2);
            if (!isSubMenuVisible()) {
                g.drawLine(getWidth() - 1, getHeight() - 2, 0, getHeight() - 2);
            }
        }

        // Draw shadow
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
        if (selected || mousePressed) {
            g.setPaint(MAN_LIGHT_SHADOW);
            g.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1);
        }

    }

    /**
     * isSubMenuVisible.
     * 
     * @return wert
     */
    private boolean isSubMenuVisible() {
        return getMenuComponentCount() > 0 && isPopupMenuVisible();
    }

    @Override
    public void mouseClicked(final MouseEvent me) {
        mousePressed = false;

        Container parent = getParent();
        // A click inside a popup hides that popup and clears the hover flag.
        if (parent instanceof JPopupMenu) {
            parent.setVisible(false);
            mouseOver = false;
        }

        TopMenu selectedMenu = this;

        // Keys registered as links skip selection. For an item inside a popup, the TopMenu that
        // opened the popup is selected on its bar instead.
        if (!links.contains(selectedMenu.getKey())) {

            if (parent instanceof JPopupMenu) {
                selectedMenu = (TopMenu) ((JPopupMenu) parent).getInvoker();
                parent = selectedMenu.getParent();
            }

            // Only a menu without children triggers selection; the count checked is this menu's,
            // not the invoker's.
            if (getMenuComponentCount() == 0 && parent instanceof TopMenuBar) {
                ((TopMenuBar) parent).setMenuSelected(selectedMenu);
            }
        }

        // Neuen Rahmen anzeigen
        repaint();

        // A menu without children clears the open menu path and fires an action whose command is
        // its key.
        if (getMenuComponentCount() == 0) {
            // Popupmenu schließen
            MenuSelectionManager.defaultManager().clearSelectedPath();

            // Button wie gewöhnlich funktionieren lassen
            fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getKey()));
        }
    }

    @Override
    public void mouseEntered(final MouseEvent me) {
        mouseOver = true;
        repaint();
    }

    @Override
    public void mousePressed(final MouseEvent me) {
        mousePressed = true;
        repaint();
    }

    @Override
    public void mouseReleased(final MouseEvent me) {
        mousePressed = false;
        repaint();
    }

    @Override
    public void mouseExited(final MouseEvent me) {
        mouseOver = false;
        mousePressed = false;
        repaint();
    }

    @Override
    public void updateUI() {
        super.updateUI();

        // Installs a PopupMenuUI subclass with no overrides in place of the look-and-feel one;
        // this is redone on every UI update so a look-and-feel change does not restore it.
        getPopupMenu().setUI(new PopupMenuUI() {
        });
    }

    /**
     * Returns the textAlignmentLeft.
     * 
     * @return the textAlignmentLeft.
     */
    public boolean isTextAlignmentLeft() {
        return textAlignmentLeft;
    }

    /**
     * Set the textAlignmentLeft.
     * 
     * @param textAlignmentLeft
     *            The textAlignmentLeft to set.
     */
    public void setTextAlignmentLeft(final boolean textAlignmentLeft) {
        this.textAlignmentLeft = textAlignmentLeft;
    }
}

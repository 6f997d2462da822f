/*
 * A transparent menu bar with a 20-pixel empty border at the top and bottom that holds TopMenus
 * and keeps at most one of them selected. Selecting by reference clears the previous menu first.
 * Selecting by command searches the top-level menus and their direct children. setMenuVisible
 * passes a command to each top-level TopMenu and stops at the first one whose visibility changes.
 */
package com.caltelix.common.styled;

import com.zenriro.common.swing.TMenuBar;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.MenuElement;

/**
 * TopMenuBar
 * 
 */
public class TopMenuBar extends TMenuBar {
    /**
     * Null until the first selection; cleared again by passing null to setMenuSelected.
     */
    private TopMenu selectedMenu = null;

    /**
     * TopMenuBar.
     */
    public TopMenuBar() {
        this.setBorder(BorderFactory.createEmptyBorder(20, 0, 20, 0));
        setOpaque(false);
    }

    /**
     * @param tm
     *            für menu
     */
    public void setMenuSelected(final TopMenu tm) {
        // Clears both the menu's own painting flag and the button's selected state, so the frame
        // and the model agree.
        if (selectedMenu != null) {
            selectedMenu.setMenuSelected(false);
            selectedMenu.setSelected(false);
        }

        selectedMenu = tm;

        if (selectedMenu != null) {
            selectedMenu.setMenuSelected(true);
            selectedMenu.setSelected(true);
        }
    }

    /**
     * @param command
     *            für menu
     */
    public void setMenuSelected(final String command) {
        // Searches two levels only, the top-level menus and then their direct children, and
        // selects the first match on the action command (key + "Action").
        MenuElement[] se = getSubElements();
        for (MenuElement me : se) {
            if (me instanceof TopMenu) {
                TopMenu tm = (TopMenu) me;

                if (tm.getActionCommand().equals(command)) {
                    setMenuSelected(tm);
                    return;
                } else if (tm.getMenuComponents().length > 0) {
                    boolean bBreak = false;

                    Component[] sm = tm.getMenuComponents();
                    int c = sm.length;
                    for (int i = 0; i < c; i++) {
                        TopMenu smtm = (TopMenu) sm[i];

                        if (smtm.getActionCommand().equals(command)) {
                            setMenuSelected(smtm);
                            bBreak = true;
                            break;
                        }
                    }

                    if (bBreak) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * @param command
     *            für menu
     * @param b
     *            für menu
     */
    public void setMenuVisible(final String command, final boolean b) {
        MenuElement[] se = getSubElements();
        for (MenuElement me : se) {
            if (me instanceof TopMenu) {
                TopMenu tm = (TopMenu) me;
                boolean tmVisible = tm.isVisible();

                tm.setMenuVisible(command, b);

                // Stops after the first top-level menu whose visibility changed, so later menus
                // are not visited.
                if (tmVisible != tm.isVisible()) {
                    return;
                }
            }
        }
    }

    @Override
    protected void paintComponent(final Graphics g) {
        // Intentionally left blank to make a transparent Panel
    }
}

/*
 * Right-aligned strip of list buttons (refresh, filter, sort, copy, print), each built only when
 * its bit is set in the constructor's mask. connect() binds each button to the action of the same
 * role on a JControl, and deconnect() releases the same pairs, so both should be called with the
 * same control.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.SwingBuilder;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

public class JListButtonComponent extends JPanel implements ControlConnectable {
    /**
     * Bit flags meant to be OR-ed together; DEFAULT_BUTTONS is 1 | 2 | 4 = 7, which builds
     * refresh, filter and sort.
     */
    public static final int REFRESH_BUTTON = 1;
    public static final int FILTER_BUTTON = 2;
    public static final int SORT_BUTTON = 4;
    public static final int COPY_BUTTON = 16;
    public static final int PRINT_BUTTON = 32;
    public static final int DEFAULT_BUTTONS = REFRESH_BUTTON | FILTER_BUTTON | SORT_BUTTON;
    private JButton copyButton, printButton, refreshButton, sortButton, filterButton;

    public JListButtonComponent() {
        // A mask of 0 builds no buttons, so the panel is empty and every getter returns null.
        this(0);
    }

    public JListButtonComponent(int buttonMask) {
        super(new FlowLayout(FlowLayout.RIGHT, 0, 0));

        if ((buttonMask & REFRESH_BUTTON) != 0) {
            refreshButton = SwingBuilder.getButton("refresh", Resource.get(), false, true);
        }

        if ((buttonMask & SORT_BUTTON) != 0) {
            sortButton = SwingBuilder.getButton("sort", Resource.get(), false, true);
        }

        if ((buttonMask & FILTER_BUTTON) != 0) {
            filterButton = SwingBuilder.getButton("filter", Resource.get(), false, true);
        }

        if ((buttonMask & COPY_BUTTON) != 0) {
            copyButton = SwingBuilder.getButton("copy", Resource.get(), false, true);
        }

        if ((buttonMask & PRINT_BUTTON) != 0) {
            printButton = SwingBuilder.getButton("print", Resource.get(), false, true);
        }

        // Buttons are added in this fixed order whatever the bit values, and the right-aligned
        // FlowLayout with zero gaps packs them against the right edge.
        if (copyButton != null) add(copyButton);
        if (printButton != null) add(printButton);
        if (filterButton != null) add(filterButton);
        if (sortButton != null) add(sortButton);
        if (refreshButton != null) add(refreshButton);
    }

    /**
     * Returns null when REFRESH_BUTTON was not in the mask; the other getters behave the same for
     * their own bits.
     */
    public JButton getRefreshButton() {
        return refreshButton;
    }

    public JButton getSortButton() {
        return sortButton;
    }

    public JButton getFilterButton() {
        return filterButton;
    }

    public JButton getCopyButton() {
        return copyButton;
    }

    public JButton getPrintButton() {
        return printButton;
    }

    public void connect(JControl control) {
        // Buttons not built are passed as null; the print button is bound to both the print and
        // the save list actions.
        SwingxUtilities.connect(refreshButton, control.getAction("refreshAction"));
        SwingxUtilities.connect(filterButton, control.getAction("filterAction"));
        SwingxUtilities.connect(sortButton, control.getAction("sortAction"));
        SwingxUtilities.connect(copyButton, control.getAction("copyListAction"));
        SwingxUtilities.connect(printButton, control.getAction("printListAction"));
        SwingxUtilities.connect(printButton, control.getAction("saveListAction"));
    }

    public void deconnect(JControl control) {
        // Mirrors connect() pair by pair, so each binding made there is released here.
        SwingxUtilities.deconnect(refreshButton, control.getAction("refreshAction"));
        SwingxUtilities.deconnect(filterButton, control.getAction("filterAction"));
        SwingxUtilities.deconnect(sortButton, control.getAction("sortAction"));
        SwingxUtilities.deconnect(copyButton, control.getAction("copyListAction"));
        SwingxUtilities.deconnect(printButton, control.getAction("printListAction"));
        SwingxUtilities.deconnect(printButton, control.getAction("saveListAction"));
    }
}

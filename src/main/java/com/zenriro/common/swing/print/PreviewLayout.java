/*
 * Lays out one component as a sheet of paper for a print preview, surrounded by an empty border.
 * The preferred size is the paper format plus the border on every side, with width and height
 * swapped for any orientation other than portrait. Layout places the component inside the border,
 * offset by the margin and shrunk by it on both axes, using the same swap. For a 600x800 format,
 * border 20 and margins of 10, portrait gives a preferred size of 640x840 and bounds (30, 30, 580,
 * 780), while landscape gives 840x640 and bounds (30, 30, 780, 580).
 */
package com.zenriro.common.swing.print;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.print.PageFormat;
import java.io.Serializable;

/**
 * Support for page previview.
 */

public class PreviewLayout implements LayoutManager, Serializable {

    /**
     * The single component being laid out; each add replaces it, whatever name it was added with.
     */
    private Component c;

    private int itsBorder = 0;

    /**
     * Paper size in portrait terms; every size computation dereferences it, so it must be set
     * before the parent is sized.
     */
    private Dimension itsFormat = null;

    /**
     * Compared only against PageFormat.PORTRAIT, so any other value is treated as a swapped page.
     */
    private int orientation;

    /**
     * Dereferenced in layoutContainer whenever a component is present, so it must be non-null by
     * then.
     */
    private Insets itsMargin = null;



    /**
     * Uses a border of 20 and the PrintUtilities defaults for format, orientation and margin.
     */
    public PreviewLayout() {
        this(20, PrintUtilities.getDefaultFormat(),
                        PrintUtilities.getDefaultOrientation(),
                        PrintUtilities.getDefaultMargin());
    }


    public PreviewLayout(int border) {
        this(border, PrintUtilities.getDefaultFormat(),
                        PrintUtilities.getDefaultOrientation(),
                        PrintUtilities.getDefaultMargin());
    }

    public PreviewLayout(Dimension format, int orientation, Insets margin) {
        this(20, format, orientation, margin);
    }

    public PreviewLayout(int border, Dimension format, int orientation, Insets margin) {
        setBorder(border);
           setFormat(format);
        setOrientation(orientation);
        setMargin(margin);
    }


    public void addLayoutComponent(String name, Component comp) {
        c = comp;
    }

    public void removeLayoutComponent(Component comp) {
        if (c == comp)
            c = null;
    }

    public Dimension preferredLayoutSize(Container parent) {
        // Ignores the parent and its other children; the size comes only from format, border and
        // orientation.
        return (orientation != PageFormat.PORTRAIT) ?
        new Dimension(itsFormat.height + (2 * itsBorder),
                        itsFormat.width + (2 * itsBorder))
        :
        new Dimension(itsFormat.width + (2 * itsBorder),
                        itsFormat.height + (2 * itsBorder));
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent) {
        if (c != null) {
            // Forces visibility in case the component was hidden earlier.
            c.setVisible(true);

            if (orientation != PageFormat.PORTRAIT) {
                c.setBounds(
                            0 + itsBorder + itsMargin.left,
                            0 + itsBorder + itsMargin.top,
                            itsFormat.height - itsMargin.left - itsMargin.right,
                            itsFormat.width - itsMargin.top - itsMargin.bottom);
            }
            else {
                c.setBounds(
                                0 + itsBorder + itsMargin.left,
                                0 + itsBorder + itsMargin.top,
                                itsFormat.width - itsMargin.left - itsMargin.right,
                                itsFormat.height - itsMargin.top - itsMargin.bottom);
            }
            // Lays out the component's own children right away at the new size.
            c.doLayout();
        }
    }

    public void setBorder(int border) {
        this.itsBorder = border;
    }

    public int getBorder() {
        return itsBorder;
    }


    public Dimension getFormat() {
        return itsFormat;
    }

    public void setFormat(Dimension value) {
        this.itsFormat = value;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public Insets getMargin() {
        return itsMargin;
    }

    public void setMargin(Insets margin) {
        this.itsMargin = margin;
    }

}

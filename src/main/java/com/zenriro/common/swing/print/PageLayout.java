package com.zenriro.common.swing.print;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.print.PageFormat;
import java.io.Serializable;

/**
 * Layout manager that distributes a header, a footer, table headers and
 * table rows over printed pages.
 * <P>Components added with the constraint {@link #HEADER} or {@link #FOOTER}
 * become header and footer; every other component except table headers is
 * laid out as a part of the page body.</P>
 * <P>The margin is a space around the whole page used for the layout of
 * footer, header and the parts.</P>
 */

public class PageLayout implements LayoutManager2, Serializable {

    /** Unser Header */
    public static final String HEADER = "HEADER";

    /** Unser Footer */
	public static final String FOOTER = "FOOTER";

	/** Positionskennung des Headers */
    public static final int HEADER_POSITION = -1;
	/** Positionskennung des Footers */
	public static final int FOOTER_POSITION = -2;

	/** Wurde schon initialisiert? */
	private static boolean isInitialized = false;

	/** Der Header */
	private Component itsHeader;
	/** Der Middle Teil */
	private Component[] itsParts;
	/** Der Footer */
    private Component itsFooter;

    /** Aktuelle Seite */
    private int itsPage;

    /** Wie viele Seiten werden benötigt? */
    private int itsRequiredPages = -1;

    /** Füll Tabelle hocizontal */
    private boolean itsHorizontalFill = false;

    /** Seitenrand */
    private Insets itsMargin;

    /** Konstruktor ohne horizontale Füllung */
    public PageLayout() {
        this(false);
    }

    /**
     * Konstruktor
     *
     * @param pHorizontaly -  Komponenten horizontal auf Seitenbreite füllen
     *
     */

    public PageLayout(boolean pHorizontaly) {
        super();
        setHorizontalFill(pHorizontaly);
    }

    /**
     * LayoutManager -Implementation - sorgt dafür, dass mit Konstanten LayoutManager
     * das entsprechende Object an richtige Stelle einfügt.
     *
     * @param pConstraint altamtlich String.
     * @param pComp die Componente, die einsortiert werden muss.
     */

    public void addLayoutComponent(String pConstraint, Component pComp) {
        itsParts = null;
        itsRequiredPages = -1; // reset cache
        // String.equals throws on a null constraint here. Any other string leaves the component as
        // a body part, which getParts picks up.
        if (pConstraint.equals(HEADER))
            itsHeader = pComp;
        else
        if (pConstraint.equals(FOOTER))
            itsFooter = pComp;
    }

    /**
     * LayoutManager -Implementation - sorgt dafür, dass mit Konstanten LayoutManager
     * das entsprechende Object an richtige Stelle einfügt.
     *
     * @param pComp die Componente, die einsortiert werden muss.
     * @param pConstraint altamtlich String.
     */
    public void addLayoutComponent(Component pComp, Object pConstraint) {
        itsParts = null;
        itsRequiredPages = -1; // reset cache if constraints have changed
        // A null or unknown constraint also leaves the component as a body part. The cache is
        // reset before returning in either case.
        if (pConstraint == null)
            return;
        if (pConstraint.equals("HEADER"))
            itsHeader = pComp;
        else
        if (pConstraint.equals("FOOTER"))
            itsFooter = pComp;
    }

    /**
     * Entfernen der Componente
     *
     * @param pComp die Componente, die entfernt werden muss.
     */
    public void removeLayoutComponent(Component pComp) {
        itsParts = null;
        itsRequiredPages = -1; // reset cache
        if (pComp == itsHeader)
            itsHeader = null;
        else
        if (pComp == itsFooter)
            itsFooter = null;
    }

    /**
     * The page count comes from a counting pass that positions nothing. -1 means not yet computed;
     * every add, remove or invalidate resets it to -1.
     */
    public int getRequiredPages(Container pParent) {
        if (itsRequiredPages == -1) {
            itsRequiredPages = layoutContainer(pParent, true);
        }
        return itsRequiredPages;
    }

    /**
     * Gibt die präferierte Dimension des Conyainers
     * Sinnigerweise wird dieser mit Papiergröße aus seinen LayoutPreferences
     * bekommen
     *
     * @param pParent Container, auf dem wir sitzen.
     * @see PrintUtilities
     */

    public Dimension preferredLayoutSize(Container pParent) {

        // Unless fit to page is on, the preferred size is the default paper size, with width and
        // height swapped for landscape.
        if (!PrintUtilities.doDefaultFitToPage()) {
         Dimension d = PrintUtilities.getDefaultFormat();
            if (PrintUtilities.getDefaultOrientation() == PageFormat.LANDSCAPE) {
                int tmp = d.width;
                d.width = d.height;
                d.height = tmp;
            }
            return d;
        }

        // In fit to page mode the height is the sum of header, footer and body parts, and the
        // width is the widest of them. Extra table headers are not counted.
        int w = 0;
        int h = 0;

        if (itsHeader != null) {
                Dimension d = itsHeader.getPreferredSize();
                w = Math.max(w, d.width);
                h += d.height;
        }
        if (itsFooter != null) {
                Dimension d = itsFooter.getPreferredSize();
                w = Math.max(w, d.width);
                h += d.height;
        }

        getParts(pParent);
        int c = getCountParts();
        for (int i = 0; i < c; i++) {
                Dimension d = itsParts[i].getPreferredSize();
                w = Math.max(w, d.width);
                h += d.height;
        }
        return new Dimension(w, h);
    }
    /**
     * Gibt die minimale Dimension des Conyainers
     * Sinnigerweise wird dieser mit Papiergröße aus seinen LayoutPreferences
     * bekommen
     *
     * @param pParent Container, auf dem wir sitzen.
     * @see PrintUtilities
     */

    public Dimension minimumLayoutSize(Container pParent) {
        return preferredLayoutSize(pParent);
    }

    /**
     * Gibt die maximale Dimension des Conyainers
     * Sinnigerweise wird dieser mit Papiergröße aus seinen LayoutPreferences
     * bekommen
     *
     * @param pTarget Container, auf dem wir sitzen.
     * @see PrintUtilities
     */

    public Dimension maximumLayoutSize(Container pTarget) {
        return preferredLayoutSize(pTarget);
    }
    /**
     * Layout des Containers
     *
     * @param pParent Container, dessen Komponenten positioniert werden
     */
    public void layoutContainer(Container pParent) {
        layoutContainer(pParent, false);
    }

    /**
     * Table header j is shown on pages whose index modulo this count is j, so the count is the
     * number of pages across the width.
     */
    public static int getCountHeaders(Container pParent) {
    	int countHeaders = 0;
        for (int j = 0; j < pParent.getComponentCount(); j++) {
        	Component header = pParent.getComponent(j);
        	if (header instanceof TablePrinter.TableHeader) {
        		countHeaders = countHeaders + 1;
        	}
        }
        return countHeaders;
    }

    /**
     * Setzt alle Komponenete in einem Par anzahl Spalten nebeneinander
     *
     * @param pParent Container
     * @param pIgnore nur Seiten zählen, keine Komponenten positionieren
     * @return Anzahl der benötigten Seiten
     */

    private int layoutContainer(Container pParent, boolean pIgnore) {
        Dimension parentSize = pParent.getSize();

        // margins
        int mx = 0;
        int my = 0;
        int mw = 0;
        int mh = 0;

        Insets m = getMargin();

        if (m != null) {
            mx = m.left;
            my = m.top;
            mw = m.left + m.right;
            mh = m.top + m.bottom;
        }

        Component[] parts = getParts(pParent);
        int countParts = getCountParts();
        // This is the printable area inside the margin; with no margin it is the whole container
        // size.
        final int pageHeight = parentSize.height - mh;
        final int pageWidth = parentSize.width - mw;

        Dimension headerSize = null;
        Dimension footerSize = null;
        Dimension partSize = null;
        int posOnPage = 0;
        int headerHeight = 0;
        int footerHeight = 0;
        int partHeight = 0;
        int currentHeightPage = 0;      
        int countWidthPage = 0;
        // wivele seiten es ergiebt
        int countPage = 1;
        int countHeaders = getCountHeaders(pParent);
        
        boolean pageChanged = false;
        int partBegin = 0;
        headerSize = getComponentSize(itsHeader, currentHeightPage);
        footerSize = getComponentSize(itsFooter, currentHeightPage);
        headerHeight = getHeight(headerSize);
        footerHeight = getHeight(footerSize);

        // Nothing fits between header and footer, so one page is reported and no component is
        // positioned.
        if (headerHeight + footerHeight>= pageHeight) {
        System.out.println("Header and Footer are larger than page");
        System.out.println("headerHeight " +headerHeight);
        System.out.println("footerHeight " +footerHeight);
        System.out.println("pageHeight " +pageHeight);
        return 1;
        }
        // The loop body runs only when countHeaders > 0, so the modulo never divides by zero.
        // headerHeight ends as the last table header's height and limits the footer and the rows
        // below.
        for (int j = 0; j < pParent.getComponentCount(); j++) {
            Component header = pParent.getComponent(j);
            if (header instanceof TablePrinter.TableHeader) {
                headerHeight = getHeight(header.getPreferredSize());
                layoutComponent(pIgnore,
                                getPage() % countHeaders == countWidthPage,
                                pParent.getComponent(j),
                                mx, my,
                                isHorizontalFill() ? pageWidth :
                                pParent.getComponent(j).getPreferredSize().width,
                                pParent.getComponent(j).getPreferredSize().height);
                countWidthPage++;
            }
        }
        //Schöne  Footer
        layoutComponent(pIgnore,
                headerHeight < pageHeight - footerHeight,
                itsFooter, mx, pageHeight - footerHeight + my,
                isHorizontalFill() ? pageWidth : getWidth(footerSize),
                footerHeight);
        int i = 0;
        int lastIndex = 0;
        // With no body parts, only the table headers and footer are placed and one page is
        // reported.
        if (countParts == 0) {
            return countPage;
        }
        partHeight = getHeight(getComponentSize(parts[i], currentHeightPage));
        // wieviele zeilen verträgt die detail tablle auf einer seite. rechnen
        for (;partHeight > 0 && partHeight * (posOnPage + 2) <= pageHeight; posOnPage++);     
        // getParts can leave null slots at the end when extra table headers were skipped, so a
        // null ends the loop as well as the array end.
        while (parts[i] != null) {
            partSize = getComponentSize(parts[i], currentHeightPage);
            // A row is never laid out taller than the space between header and footer.
            partHeight = Math.min(getHeight(partSize), pageHeight - headerHeight
                            - footerHeight);
            int currentIndex = getPageIndexForRow(i, 
            		countWidthPage, countParts, posOnPage);            
            // Each change of page index counts as one more page. The first row there starts one
            // row height below the top margin.
            if (lastIndex != currentIndex) {
                countPage = countPage + 1;
                partBegin = partHeight + my;
            } else {
                partBegin = partBegin + partHeight;
            }
            // Rows belonging to other pages are still laid out, but hidden with zero size.
            layoutComponent(pIgnore,
                            currentIndex == getPage(), 
                            parts[i], mx, partBegin,
                            isHorizontalFill() ? pageWidth : partSize.width, partHeight);
            lastIndex = currentIndex;
            i = i + 1;
            if (i >= parts.length) {
                break;
            }
        }

        return countPage;
    }

    /**
     * Body parts are split into pCountWidthPage consecutive blocks, one per table header, and
     * within a block rows fill pages of pRowPerPage. Example: 100 parts, 2 headers, 34 rows per
     * page; row 85 is block 1, page 35 / 34 = 1, index 1 * 2 + 1 = 3, shown with header 3 % 2 = 1.
     */
    private int getPageIndexForRow(int pCurrentRow, int pCountWidthPage, 
    		int pCountParts, int pRowPerPage) {
    	// Page
    	int pageIndex = pCountWidthPage > 0 ? 
    			pCurrentRow / Math.max(1, pCountParts / pCountWidthPage): 0;
    	// Reihe
    	int posIndex = pCountWidthPage > 0 ? 
    			(pCurrentRow % Math.max(1, pCountParts / pCountWidthPage)) / Math.max(1, pRowPerPage) : 
    			pCurrentRow / Math.max(1, pRowPerPage);
    	return posIndex * pCountWidthPage + pageIndex;
    }
    
    private int getHeight(Dimension d) {
        return d != null ? d.height : 0;
    }

    private int getWidth(Dimension d) {
        return d != null ? d.width : 0;
    }

    /**
     * PageInterested components may size themselves per page; layoutContainer passes 0.
     */
    private Dimension getComponentSize(Component c, int page) {
        if (c != null) {
            if (c instanceof PageInterested) {
                return ((PageInterested) c).getPreferredSize(page);
            }
            return c.getPreferredSize();
        }
        return null;
    }

    private void setComponentPage(Container parent, boolean ignore,
            Component c, int page, int posOnPage) {
        if (c != null && !ignore && c instanceof PageInterested) {
            ((PageInterested) c).setPage(page, posOnPage);
            ((PageInterested) c).setRequiredPages(getRequiredPages(parent));
        }
    }

    /**
     * Hidden components stay in the container with zero bounds, so the parts cache stays valid
     * across page changes.
     */
    private void layoutComponent(boolean ignore, boolean visible,
                                                Component c, int x, int y, int width, int height) {
        if (!ignore && c != null) {
            if (visible) {
                c.setBounds(x, y, width, height);
                c.setVisible(true);
            } else {
                c.setBounds(x, y, 0, 0);
                c.setVisible(false);
            }
            layoutTree(c);
        }
    }

    /**
     * Lays out the whole subtree at once, so nested components follow the new bounds without
     * waiting for a later validate.
     */
    protected void layoutTree(Component c) {
        c.invalidate();
        c.doLayout();
        if (c instanceof Container) {
            Component cs[] = ((Container) c).getComponents();
            for (int i = 0; i < cs.length; i++)
                layoutTree(cs[i]);
        }
    }

    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    /**
     * Clears both caches; they are rebuilt on the next layout or call to getRequiredPages.
     */
    public void invalidateLayout(Container target) {
        itsParts = null;
        itsRequiredPages = -1; // reset cache if constraints have changed
    }

    /**
     * Changing the page does not reset the page count. Visibility changes only with the next
     * layout.
     */
    public void setPage(int page) {
        this.itsPage = page;
    }

    public int getPage() {
        return itsPage;
    }

    public void incPage() {
        setPage(getPage() + 1);
    }

    public void decPage() {
        setPage(getPage() - 1);
    }

    public void setHorizontalFill(boolean fill) {
        this.itsHorizontalFill = fill;
    }

    public boolean isHorizontalFill() {
        return itsHorizontalFill;
    }

    public void setMargin(Insets margin) {
        this.itsMargin = margin;
    }

    public Insets getMargin() {
        return itsMargin;
    }

    /**
     * Counts the leading non-null slots; getParts must have filled itsParts first.
     */
    public int getCountParts() {
        int i = 0;
        for (i = 0; i < itsParts.length && itsParts[i] != null; i++);
        return i;
    }

    private Component[] getParts(Container parent) {
        if (itsParts == null) {
            Component child[] = parent.getComponents();
            // Sized by leaving out only header and footer. Further table headers are skipped
            // below, which leaves null slots at the end.
            int partCount = child.length - (itsHeader != null ? 1 : 0)
                                        - (itsFooter != null ? 1 : 0);
            itsParts = new Component[partCount];
            int pos = 0;
            for (int i = 0; i < child.length; i++) {
                if (child[i] != itsHeader
                		&& !(child[i] instanceof TablePrinter.TableHeader)
                		&& child[i] != itsFooter) {
                    itsParts[pos++] = child[i];                    
                }
            }           
        }
        return itsParts;
    }
}

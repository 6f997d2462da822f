/*
 * Builds a Swing panel with a header row above a scroll pane, and swaps what the scroll pane shows
 * while data loads. initComponents wires three GroupLayouts. The header and main panel groups are
 * kept in fields so addHeaderComponent, addHeaderTailComponent and addMainComponent can append to
 * them later. A background refresh calls disableScrollPane to show a progress indicator, then
 * repaintView. On the event dispatch thread, repaintView runs the actualizeView hook, puts
 * viewPanel into the viewport and repaints. Subclasses supply actualizeView,
 * deleteOldMainComponents and the content of viewPanel.
 */
package com.caltelix.common.styled.info;

import com.caltelix.common.styled.StyledConstants;
import com.caltelix.logiweb.common.ui.fx.JProgressIndicator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

public class ComposedPanelView extends JPanel {
    public static final Color BACKGROUND_COLOR = StyledConstants.MAN_BACKGROUND_COLOR;
    public static final Color BORDER_COLOR = StyledConstants.MAN_BACKGROUND_COLOR;
    public static final Dimension PREFERRED_HEADER_PANEL_SIZE = new Dimension(500, 31);
    public static final Dimension PREFERRED_MAIN_PANEL_SIZE = new Dimension(500, 300);
    public static final Dimension PREFERRED_PANEL_SIZE = new Dimension(500, 325);
    private volatile JPanel headerPanel;
    protected volatile JPanel mainPanel;
    protected volatile JScrollPane viewScrollPane;
    protected volatile JPanel viewPanel;
    /**
     * Empty placeholder that the viewport shows at start unless mainPanelDefault is set.
     */
    protected volatile JPanel noValuePanel = null;
    private volatile JComponent loadingPanel;

    /**
     * In the header, the sequential group places components left to right and the parallel group
     * spans them vertically. Every header component is added to both groups.
     */
    protected volatile GroupLayout.SequentialGroup headerSequentialGroup;
    protected volatile GroupLayout.ParallelGroup headerParallelGroup;
    protected volatile GroupLayout headerPanelLayout;
    protected volatile GroupLayout mainPanelLayout;
    protected volatile GroupLayout layout;
    /**
     * In the main panel, the vertical sequential group stacks components top to bottom and the
     * horizontal parallel group stretches them to full width.
     */
    protected volatile GroupLayout.SequentialGroup mainSequentialGroupForVerticalGroup;
    protected volatile GroupLayout.ParallelGroup mainParallelGroupForHorizontalGroup;

    /**
     * These runnables are built on first use and then reused for every invokeAndWait call.
     */
    private volatile Runnable actualizeViewRunnable;
    private volatile Runnable repaintRunnable;
    private volatile Runnable disableOldViewRunnable;
    /**
     * Tracks what addMainComponent and replaceMainComponent put into the main layout, so
     * removeAllMainComponents can take it all out again.
     */
    private volatile ArrayList<Component> mainComponents = new ArrayList<Component>();
    private volatile Runnable invalidateLayout;
    private volatile Runnable viewportRunnable;
    /**
     * When true, main components may grow vertically. Otherwise they are capped at their preferred
     * height.
     */
    private final boolean fillVertically;
    private final boolean mainPanelDefault;


    /**
     * Defaults: main components keep their preferred height, and the empty placeholder is shown
     * first.
     */
    public ComposedPanelView() {
        this(false, false);
    }

    /**
     * This form always shows mainPanel in the viewport from the start.
     */
    public ComposedPanelView(boolean fillVertically) {
        this(fillVertically, true);
    }

    public ComposedPanelView(boolean fillVertically, boolean mainPanelDefault) {
        super();
        this.fillVertically = fillVertically;
        this.mainPanelDefault = mainPanelDefault;
        initComponents();
    }

    private Component getLoadingPanel() {
        return loadingPanel;
    }

    /**
     * Returns the progress indicator created in initComponents.
     */
    protected Component setLoadingPanel() {
        return loadingPanel;
    }

    /**
     * Hook run on the event dispatch thread right after the loading indicator is shown. The base
     * does nothing.
     */
    protected void deleteOldMainComponents() {
    }

    private void initComponents() {
        // Created up front so disableScrollPane only has to swap it into the viewport.
        loadingPanel = new JProgressIndicator(true);

        headerPanel = new StyledInfoHeaderPanel();
        headerPanel.setPreferredSize(PREFERRED_HEADER_PANEL_SIZE);

        viewScrollPane = new JScrollPane();

        mainPanel = new JPanel();

        headerPanelLayout = new GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        // Both header groups start empty and are nested into the layout now. Later add calls fill
        // them, and the layout picks up the additions.
        headerSequentialGroup = headerPanelLayout.createSequentialGroup();
        headerPanelLayout.setHorizontalGroup(
                headerPanelLayout.createParallelGroup()
                        .addGroup(headerSequentialGroup)
        );
        headerParallelGroup = headerPanelLayout.createParallelGroup();
        headerPanelLayout.setVerticalGroup(
                headerPanelLayout.createParallelGroup()
                        .addGroup(headerParallelGroup)
        );

        viewScrollPane.setBackground(BACKGROUND_COLOR);
        viewScrollPane.setBorder(BorderFactory.createEmptyBorder());
        viewScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        viewScrollPane.setPreferredSize(PREFERRED_MAIN_PANEL_SIZE);
        // One scroll unit moves the view by 100 pixels.
        viewScrollPane.getVerticalScrollBar().setUnitIncrement(100);

        mainPanel.setBackground(BACKGROUND_COLOR);

        mainPanelLayout = new GroupLayout(mainPanel);
        // Hidden components take no space. removeAllMainComponents relies on this when it hides
        // old entries.
        mainPanelLayout.setHonorsVisibility(true);
        mainPanel.setLayout(mainPanelLayout);
        mainParallelGroupForHorizontalGroup = mainPanelLayout.createParallelGroup();
        mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup()
                        .addGroup(mainParallelGroupForHorizontalGroup)
        );

        mainSequentialGroupForVerticalGroup = mainPanelLayout.createSequentialGroup();
        mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup()
                        .addGroup(mainSequentialGroupForVerticalGroup)
        );

        noValuePanel = new JPanel();
        noValuePanel.setBackground(BACKGROUND_COLOR);
        noValuePanel.setLayout(new BorderLayout());

        // Only one of these two panels is in the viewport at start. repaintView later replaces it
        // with viewPanel.
        if (mainPanelDefault) {
            setView(mainPanel);
        } else {
            setView(noValuePanel);
        }

        //======== this ========
        layout = new GroupLayout(this);
        setLayout(layout);

        setPreferredSize(PREFERRED_PANEL_SIZE);
        setBackground(BACKGROUND_COLOR);


        // The header and the scroll pane both stretch to the full width of this panel.
        layout.setHorizontalGroup(
                layout.createParallelGroup()
                        .addComponent(headerPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(viewScrollPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Vertically, the header stays at its preferred height (31 by default), and the scroll
        // pane takes all the height that remains.
        layout.setVerticalGroup(
                layout.createParallelGroup()
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(headerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(viewScrollPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    private void setView(Component view) {
        viewScrollPane.setViewportView(view);
    }

    public void addHeaderComponent(Component component) {
        addHeaderComponent(component, 0);
    }

    /**
     * A gap of zero or less adds no gap before the component.
     */
    public void addHeaderComponent(Component component, int hGap) {
        if (hGap > 0)
            headerSequentialGroup.addGap(hGap);
        headerSequentialGroup.addComponent(component);
        headerParallelGroup.addComponent(component, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
    }

    public void addHeaderTailComponent(Component component) {
        // The flexible gap can grow up to Short.MAX_VALUE, so it pushes this component to the
        // right edge. The component keeps its preferred size and is followed by a fixed 10 pixel
        // margin. Anything added later lands to its right.
        headerSequentialGroup.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
        headerSequentialGroup.addComponent(component, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE);
        headerSequentialGroup.addGap(10);
        headerParallelGroup.addComponent(component, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
    }

    public void addMainComponent(Component component) {
        mainParallelGroupForHorizontalGroup.addComponent(component, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
        // With fillVertically the component can grow without limit. Otherwise its maximum is its
        // preferred height. Components stack in the order of the calls.
        mainSequentialGroupForVerticalGroup.addComponent(component, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, fillVertically ? Short.MAX_VALUE : GroupLayout.PREFERRED_SIZE);
        mainComponents.add(component);
    }

    /**
     * GroupLayout.replace puts newComponent into oldComponent's slot in every group. The tracking
     * list, however, moves the new component to its end.
     */
    public Component replaceMainComponent(Component oldComponent, Component newComponent) {
        mainPanelLayout.replace(oldComponent, newComponent);
        mainComponents.remove(oldComponent);
        mainComponents.add(newComponent);
        return newComponent;
    }

    /**
     * Uses invokeAndWait, which throws an Error on the event dispatch thread, so this must be
     * called from another thread, as the update job does. actualizeView runs first so that a
     * subclass can build viewPanel before it enters the viewport. The two 100 ms waits on this
     * panel's monitor space out the steps. An interrupt or a failure in one step skips the steps
     * after it and only prints the stack trace.
     */
    protected void repaintView() {
        try {
            SwingUtilities.invokeAndWait(getActualizeViewRunnable());
            synchronized (this) {
                wait(100);
            }
            SwingUtilities.invokeAndWait(getViewportRunnable());
            synchronized (this) {
                wait(100);
            }
            SwingUtilities.invokeAndWait(getRepaintRunnable());
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Invalidates the main panel's layout and this panel's layout together.
     */
    private Runnable getInvalidateLayoutRunnable() {
        if (invalidateLayout == null) {
            invalidateLayout = new Runnable() {
                @Override
                public void run() {
                    mainPanelLayout.invalidateLayout(mainPanel);
                    layout.invalidateLayout(ComposedPanelView.this);
                }
            };
        }
        return invalidateLayout;
    }

    private Runnable getRepaintRunnable() {
        if (repaintRunnable == null) {
            repaintRunnable = new Runnable() {
                @Override
                public void run() {
                    invalidate();
                    repaint();
                }
            };
        }
        return repaintRunnable;
    }

    private Runnable getViewportRunnable() {
        if (viewportRunnable == null) {
            viewportRunnable = new Runnable() {
                @Override
                public void run() {
                    // Shows whatever viewPanel holds at the moment this runs.
                    setView(viewPanel);
                }
            };
        }
        return viewportRunnable;
    }

    private Runnable getActualizeViewRunnable() {
        if (actualizeViewRunnable == null) {
            actualizeViewRunnable = new Runnable() {
                @Override
                public void run() {
                    actualizeView();
                }
            };
        }
        return actualizeViewRunnable;
    }

    /**
     * Blocks the caller until the event dispatch thread has swapped in the loading indicator and
     * run deleteOldMainComponents. The same thread rule as in repaintView applies.
     */
    protected void disableScrollPane() {
        try {
            SwingUtilities.invokeAndWait(getDisableOldViewRunnable());
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private Runnable getDisableOldViewRunnable() {
        if (disableOldViewRunnable == null) {
            disableOldViewRunnable = new Runnable() {
                @Override
                public void run() {
                    setView(getLoadingPanel());
                    deleteOldMainComponents();
                }
            };
        }
        return disableOldViewRunnable;
    }

    /**
     * Hook run on the event dispatch thread in repaintView, before viewPanel is put in the
     * viewport. The base does nothing.
     */
    protected void actualizeView() {

    }

    /**
     * Hides each tracked component, removes it from every group of the main layout, and then
     * clears the list. With honorsVisibility set, the hidden components leave no gap.
     */
    protected void removeAllMainComponents() {
        for (Component component : mainComponents) {
            component.setVisible(false);
            mainPanelLayout.removeLayoutComponent(component);
        }
        mainComponents.clear();
    }

    /**
     * The same slot-keeping replacement, done on a layout the caller passes in. Nothing is tracked
     * here.
     */
    protected Component replaceSplittedPanelComponent(GroupLayout splittedPanelLayout, Component oldComponent, Component newComponent) {
        splittedPanelLayout.replace(oldComponent, newComponent);
        return newComponent;
    }

    public void setHeaderPreferredSize(Dimension dimension) {
        headerPanel.setPreferredSize(dimension);
    }

    public Dimension getHeaderPreferredSize() {
        return headerPanel.getPreferredSize();
    }

    public void diableScrollBars() {
        viewScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        viewScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
    }
}

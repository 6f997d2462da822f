/*
 * Loads list data on a pool thread and shows a progress indicator in place of the list while the
 * load runs. updateData submits one reusable job that loads the data and swaps the center
 * component back to the list. The job also refreshes the list, calls the callable passed to
 * setCallable and enables the four list actions. Each component swap is posted to the Swing event
 * thread with invokeAndWait, so the worker waits until it has happened. oldComponent tracks
 * whatever sits in the center region, so the next swap can remove it.
 */
package com.caltelix.common.styled.info;

import com.zenriro.common.swingx.JListControl;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.Callable;
import com.zenriro.logiweb.api.common.ApiException;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.logiweb.common.ui.fx.JProgressIndicator;
import com.caltelix.utils.ExecutorThreadPool;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Provides possibility to load data asynchronously and show process bar
 * while data is loading
 *
 */
public class JComposedPanelListControl extends JPanel {


    private static final long serialVersionUID = 1L;

    private final JListControl listControl;

    /**
     * The component now in the center region; each swap removes it before adding the next one, so
     * the panel holds one center child at a time.
     */
    private Component oldComponent;

    private volatile ExecutorService scheduler = null;

    private volatile Runnable updateJob = null;
    private volatile Runnable disableOldViewRunnable;
    private volatile Runnable repaintRunnable;
    private volatile JComponent loadingPanel;
    private volatile Runnable viewportRunnable;

    private Callable toolbarCallable;

    public final static Color BACKGROUND_COLOR = StyledConstants.MAN_BACKGROUND_COLOR;

    /**
     * Handle of the last submitted update, which updateData checks to avoid queuing overlapping
     * runs.
     */
    private Future<?> previousJob;

    public JComposedPanelListControl(JListControl listControl) {
        this.listControl = listControl;
        this.loadingPanel = new JProgressIndicator(true);
        setLayout(new BorderLayout());
        addMainComponent(listControl);
        setBackground(BACKGROUND_COLOR);
        if (scheduler == null) {
            scheduler = ExecutorThreadPool.getInstance();
        }
        // The job is built once here and reused by every updateData call.
        setUpdateJob();
    }

    /**
     * Runs on the pool thread, not the event thread; subclasses can override it to load other
     * data.
     */
    protected void doUpdate() throws ApiException {
        listControl.initialize();
    }

    private void addMainComponent(Component comp) {
        add(comp, BorderLayout.CENTER);
        this.oldComponent = comp;
    }

    protected void setUpdateJob() {
        this.updateJob = new Runnable() {
            public void run() {
                try {
                    // Order matters: the loading panel appears first, data loads while it is
                    // visible, and then the list is put back and refreshed before the toolbar
                    // callback runs.
                    disableScrollPane();
                    doUpdate();
                    repaintView();
                    toolbarCallable.call();

                    listControl.getAction("printListAction").setEnabled(true);
                    listControl.getAction("copyListAction").setEnabled(true);
                    listControl.getAction("copyListSelAction").setEnabled(true);
                    listControl.getAction("saveListAction").setEnabled(true);
                } catch (ApiException | CallException e) {
                    e.printStackTrace();
                    repaintView();
                }
            }
        };

    }

    protected void repaintView() {
        try {
            // The swap back to the list finishes before the refresh runs, because each
            // invokeAndWait blocks the worker until the event thread is done.
            javax.swing.SwingUtilities.invokeAndWait(getViewportRunnable());
            javax.swing.SwingUtilities.invokeAndWait(getRepaintRunnable());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created on first use and cached, so the same runnable serves every update.
     */
    private Runnable getViewportRunnable() {
        if (this.viewportRunnable == null) {
            this.viewportRunnable = new Runnable() {
                public void run() {
                    JComposedPanelListControl.this.remove(oldComponent);
                    addMainComponent(listControl);
                }
            };
        }
        return this.viewportRunnable;
    }

    private Runnable getRepaintRunnable() {
        if (this.repaintRunnable == null) {
            this.repaintRunnable = new Runnable() {
                public void run() {
                    listControl.setWithoutWaitCursor(true);
                    listControl.doCommand("refreshAction");
                }
            };
        }
        return this.repaintRunnable;
    }


    protected void disableScrollPane() {
        try {
            javax.swing.SwingUtilities.invokeAndWait(getDisableOldViewRunnable());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Runnable getDisableOldViewRunnable() {
        if (this.disableOldViewRunnable == null) {
            this.disableOldViewRunnable = new Runnable() {
                public void run() {
                    JComposedPanelListControl.this.remove(oldComponent);
                    addMainComponent(loadingPanel);
                }
            };
        }
        return this.disableOldViewRunnable;
    }

    public void updateData() {
        if (updateJob != null) {
            // skip while a previous update is still running
            if (previousJob != null) {
                // Example: a second call while the first load is still running sees isDone false
                // and returns without queuing anything; after the load ends, the next call submits
                // again.
                if (!previousJob.isDone()) {
                    return;
                }
            }
            previousJob = scheduler.submit(updateJob);
        }
    }

    /**
     * The callable runs on the pool thread after each successful load; a CallException from it is
     * caught together with load errors.
     */
    public void setCallable(Callable callable) {
        this.toolbarCallable = callable;

    }


}

/*
 * Runs a panel's data refresh on a background executor and ties it to the Swing view inherited
 * from ComposedPanelView. updateData stores a filter in dataFilter and submits updateJob only when
 * no earlier job is queued or running; a job that is still running sees the changed filter and
 * loops again. Each pass shows the loading view, calls the doUpdate hook, then calls repaintView,
 * so subclasses supply doUpdate and the view hooks. The nested IconAndText and IconAndTextList
 * hold icon, text and tooltip entries.
 */
package com.caltelix.common.styled.info;

import com.zenriro.common.util.CommonContext;
import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.ApiException;
import com.caltelix.utils.ExecutorThreadPool;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.apache.log4j.Logger;

public class ComposedPanelControl extends ComposedPanelView {
    private static final Logger LOGGER = Logger.getLogger(ComposedPanelControl.class);
    public static final int DAYS_OF_DATA = 7;
    public static final int PAGE_SIZE = 50;
    protected final Api api;

    private volatile ExecutorService scheduler = null;
    protected volatile Runnable updateJob = null;
    protected volatile Object dataFilter = null;
    /**
     * Last submitted job. It is read and written only in updateData, where it decides whether a
     * new submit is needed.
     */
    private Future<?> previousJob;

    public ComposedPanelControl() {
        this(false);
    }

    public ComposedPanelControl(boolean doInitialUpdate) {
        super();
        // Looked up once per instance under the key "API".
        api = (Api) CommonContext.get("API");

        if (scheduler == null) {
            scheduler = ExecutorThreadPool.getInstance();
        }

        // The job must exist before the optional first update, because updateData submits nothing
        // while updateJob is null.
        setUpdateJob();

        if (doInitialUpdate)
            updateData(null);
    }

    /**
     * Overridable so a subclass can install its own job. The default job loops over
     * disableScrollPane, doUpdate and repaintView. Those two view calls use invokeAndWait, so the
     * job has to run off the event dispatch thread.
     */
    protected void setUpdateJob() {
        updateJob = new Runnable() {
            @Override
            public void run() {
                Object copy;

                try {
                    // repeat while the filter was changed during the update
                    do {
                        // Example: the pass reads filter A, and while doUpdate runs, updateData(B)
                        // stores B without submitting. Then copy A != B, so the loop runs once
                        // more with B. The test compares references, so setting the same object
                        // again does not add a pass.
                        copy = dataFilter;

                        disableScrollPane();
                        doUpdate();
                        repaintView();
                    }
                    while (copy != dataFilter);
                } catch (ApiException e) {
                    // An ApiException ends this job's loop. The next updateData call submits a
                    // fresh job.
                    LOGGER.error("updateData", e);
                }
            }
        };
    }

    /**
     * Hook for subclasses to fetch data on the executor thread. The base does nothing.
     */
    protected void doUpdate() throws ApiException {}

    /**
     * Runs the refresh again with the current filter.
     */
    public void updateData() {
        updateData(dataFilter);
    }

    public void updateData(Object filter) {
        dataFilter = filter;

        if (updateJob != null) {
            // While the previous job is queued or running, no second job is submitted. That job
            // reads the new dataFilter at the top of its next pass.
            if ( previousJob == null || previousJob.isDone() ) {
                previousJob = scheduler.submit(updateJob);
            }
        }
    }

    /**
     * icon and text are declared below the constructors, but their initializers run before any
     * constructor body. Both constructors then overwrite them, so the "icon" and "text" defaults
     * are replaced at once.
     */
    public class IconAndText {
        private String tooltip;

        public String getTooltip() {
            return tooltip;
        }

        public void setTooltip(String tooltip) {
            this.tooltip = tooltip;
        }

        public IconAndText(String icon, String text) {
            this(icon, text, null);
        }

        public IconAndText(String icon, String text, String tooltip) {
            this.icon = icon;
            this.text = text;
            this.tooltip = tooltip;
        }

        private volatile String icon = "icon";

        public String getIcon() {
            return icon;
        }

        protected void setIcon(String icon) {
            this.icon = icon;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        private volatile String text = "text";

        public void set(String icon, String text) {
            setIcon(icon);
            setText(text);
        }
    }

    /**
     * The addItem overloads fall back to defaultIcon and a null tooltip.
     */
    public class IconAndTextList extends ArrayList<IconAndText> {
        private final String defaultIcon;

        public IconAndTextList(String defaultIcon) {
            this.defaultIcon = defaultIcon;
        }

        /**
         * Empties the list by removing every element that the list itself contains.
         */
        public synchronized void resetItems() {
            removeAll(this);
        }

        public void addItem(String text) {
            addItem(defaultIcon, text);
        }

        protected void addItem(String icon, String text) {
            addItem(icon, text, null);
        }

        public void addItem(String icon, String text, String tooltip) {
            add(new IconAndText(icon, text, tooltip));
        }
    }
}

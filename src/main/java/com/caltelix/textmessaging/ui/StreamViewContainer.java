/*
 * Shows the filtered vehicle text messages as HTML in a JavaFX WebView embedded in a Swing panel,
 * and wires the links in that HTML back to the filter state and the controller. refresh fetches
 * the messages on a SwingWorker background thread, stores them in messages and passes the
 * generated HTML to the WebView through an FXRunnable. Each time a page finishes loading,
 * connectLinks attaches click listeners for every stored message. The messages field is replaced
 * on the Swing side and read when links are connected, so it must match the HTML currently loaded.
 * Reply and show-on-map clicks are moved to the Swing event thread before the controller sees
 * them.
 */
package com.caltelix.textmessaging.ui;

import com.caltelix.logiweb.common.ui.fx.FXRunnable;
import com.caltelix.textmessaging.model.DataProvider;
import com.caltelix.textmessaging.model.MessageFilterState;
import com.caltelix.textmessaging.model.VehicleTextMessage;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.concurrent.Worker;
import javafx.embed.swing.JFXPanel;
import javafx.scene.Scene;
import javafx.scene.web.WebView;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;

/**
 * The stream ("chat") view of the messages: a WebView showing the HTML of {@link HTMLContentFactory} (on the page
 * streamview.html) with a favourite, a reply and a show-on-map link per message.
 */
public class StreamViewContainer extends JFXPanel implements MessageViewContainer {

    private static final long serialVersionUID = 1L;
    private static final Logger LOG = Logger.getLogger(StreamViewContainer.class);

    private final MessageViewController controller;
    private final DataProvider<VehicleTextMessage, MessageFilterState> dataProvider;
    private final HTMLContentFactory contentFactory = new HTMLContentFactory();
    private List<VehicleTextMessage> messages = new ArrayList<VehicleTextMessage>();
    private WebView webView;

    public StreamViewContainer(MessageViewController controller, DataProvider<VehicleTextMessage, MessageFilterState> dataProvider) {
        this.controller = controller;
        this.dataProvider = dataProvider;
        setVisible(false);
        // webView is only assigned inside this block, so showContent and connectLinks rely on it
        // having run first; JavaFX nodes such as the WebView and its Scene are built inside an
        // FXRunnable.
        new FXRunnable(getClass()) {
            @Override
            public void doRun() {
                webView = new WebView();
                // Links can only be found once a loaded document exists, so listeners are attached
                // each time a load reaches SUCCEEDED, including the reloads started by refresh and
                // reset.
                webView.getEngine().getLoadWorker().stateProperty().addListener(new ChangeListener<Worker.State>() {
                    @Override
                    public void changed(ObservableValue<? extends Worker.State> observable, Worker.State oldState, Worker.State newState) {
                        if (newState == Worker.State.SUCCEEDED) {
                            connectLinks();
                        }
                    }
                });
                setScene(new Scene(webView));
            }
        };
    }

    /**
     * Connects the favourite, reply and show-on-map links of the shown messages with the filter state and the
     * controller.
     */
    private void connectLinks() {
        Document document = webView.getEngine().getDocument();
        // getDocument is null before any page has loaded; then there are no links to connect.
        if (document == null) {
            return;
        }
        // Each message is looked up by the element ids HTMLContentFactory generates for it, so
        // messages must be the list the shown HTML was built from; refresh keeps this by assigning
        // messages before calling showContent.
        for (final VehicleTextMessage msg : messages) {
            addClickListener(document.getElementById(contentFactory.getFavoriteLinkId(msg)), new EventListener() {
                @Override
                public void handleEvent(Event evt) {
                    // A favourite click toggles the row mark on the filter state directly in the
                    // DOM event handler, keyed by the message id as text; for example, id 42 gives
                    // row key "42".
                    MessageFilterState filterState = dataProvider.getFilterState();
                    String rowkey = "" + msg.getId();
                    filterState.setRowMarked(rowkey, !filterState.isRowMarked(rowkey));
                }
            });
            addClickListener(document.getElementById(contentFactory.getAnswerLinkId(msg)), new EventListener() {
                @Override
                public void handleEvent(Event evt) {
                    // The DOM listener runs on the JavaFX thread, so the controller call is queued
                    // onto the Swing event thread.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            controller.onReplyEvent(msg);
                        }
                    });
                }
            });
            addClickListener(document.getElementById(contentFactory.getShowOnMapLinkId(msg)), new EventListener() {
                @Override
                public void handleEvent(Event evt) {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            controller.onShowOnMapEvent(msg);
                        }
                    });
                }
            });
        }
    }

    private void addClickListener(Element link, EventListener listener) {
        // An id with no matching element in the document is skipped instead of failing on the
        // cast.
        if (link != null) {
            ((EventTarget) link).addEventListener("click", listener, false);
        }
    }

    private void showContent(final String html) {
        new FXRunnable(getClass()) {
            @Override
            public void doRun() {
                // loadContent starts a new load, and its SUCCEEDED state makes the state listener
                // run connectLinks again for the new page.
                webView.getEngine().loadContent(html);
            }
        };
    }

    @Override
    public void init() {
        refresh();
    }

    /**
     * Loads the messages of the filter state in the background and shows them.
     */
    @Override
    public void refresh() {
        // getData runs off the Swing event thread; done runs on it, where messages is set before
        // the HTML is handed to the WebView.
        new SwingWorker<List<VehicleTextMessage>, Object>() {
            @Override
            protected List<VehicleTextMessage> doInBackground() throws Exception {
                return dataProvider.getData();
            }

            @Override
            protected void done() {
                try {
                    messages = get();
                    showContent(contentFactory.createHtmlContent(dataProvider.getFilterState(), messages));
                } catch (Exception e) {
                    LOG.error("unable to load the messages", e);
                }
            }
        }.execute();
    }

    @Override
    public void reset() {
        // Emptying messages before loading the empty page means the following SUCCEEDED connects
        // no listeners.
        messages = new ArrayList<VehicleTextMessage>();
        showContent("");
    }

    @Override
    public void destroy() {
        // Destroying only empties the view; the WebView and its load listener stay in place.
        reset();
    }

    @Override
    public JComponent getComponent() {
        return this;
    }

    /**
     * The list commands (print, save, copy) are only enabled in the table view.
     */
    @Override
    public void doCommand(String command) {
        LOG.info("command not supported by the stream view: " + command);
    }
}

/*
 * Shows HTML in a read-only JEditorPane and follows activated hyperlinks and URLs given to setUrl.
 * linkActivated saves the current cursor, shows the wait cursor and queues a PageLoader on the
 * event thread. That loader runs twice: the first run loads the page with setPage, then clears its
 * url and queues itself again, so the second run restores the saved cursor after pending painting
 * and repaints the parent.
 */
package com.zenriro.common.swing;

import java.awt.Container;
import java.awt.Cursor;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import org.apache.log4j.Logger;

/**
 * HTML Viewer based on JEditorPane Component.
 */


public class JHtmlViewer
    extends JEditorPane
    implements HyperlinkListener {

    // Our logger
    private static final Logger logger = Logger.getLogger(JHtmlViewer.class);

    public JHtmlViewer() {
        setEditable(false);
        addHyperlinkListener(this);
    }

    /**
     * False means the string was not a valid URL and the error was logged; true means only that
     * loading was queued, not that it succeeded.
     */
    public boolean setUrl(String url) {

        URL u = null;
        try {
            u = new URL(url);
        } catch (MalformedURLException exc) {
            logger.error("Attempted to open " + url);
            return false;
        }
        linkActivated(u);
        return true;

    }

    // Hyperlink listener interface
    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            linkActivated(e.getURL());
        }
    }

    protected void linkActivated(URL u) {
        Cursor c = getCursor();
        Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
        setCursor(waitCursor);
        SwingUtilities.invokeLater(new PageLoader(u, c));
    }

    class PageLoader implements Runnable {

        public PageLoader(URL u, Cursor c) {
            url = u;
            cursor = c;
        }

        public void run() {

            if (url == null) {
                // restore the original cursor
                setCursor(cursor);

                Container parent = getParent();
                parent.repaint();

            } else {

                getDocument();
                try {
                    setPage(url);

                    if (logger.isDebugEnabled())
                        logger.debug("setPage " + url);

                } catch (IOException ioe) {
                    logger.error("error loading url " + url);
                    // A failed load is logged and signalled with a beep, and the page is left as
                    // it was.
                    getToolkit().beep();
                } finally {
                    // schedule the cursor to revert after the paint has happened.
                    url = null;
                    // Re-queuing with url null makes the next run take the cursor-restoring
                    // branch.
                    SwingUtilities.invokeLater(this);
                }
            }
        }

        URL url;
        Cursor cursor;
    }
}

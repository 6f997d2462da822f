/*
 * Provides a styled side panel with a title bar (collapse button, title label, close button) above
 * a content component that each subclass supplies through createContent(). The panel is built in
 * init(), which the title-key constructor calls. Button clicks become ActionEvents that
 * fireActionEvent hands to every registered listener on the Swing event thread. The collapse
 * button sends HIDE_SUBWINDOW with command "INFLATE" and the close button sends CLOSE_EVENT with
 * command "CLOSE"; the panel itself neither hides nor closes, and listeners decide what happens.
 */
package com.caltelix.map;

import com.zenriro.common.swing.Translatable;
import com.caltelix.common.styled.StyledBackgroundPanel;
import com.caltelix.common.styled.StyledButton;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledLabel;
import com.caltelix.common.styled.TransparentPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public abstract class AbstractSearchPanel extends StyledBackgroundPanel implements Translatable {

    /**
     * Event ids placed in the ActionEvent: CLOSE_EVENT for the close button, HIDE_SUBWINDOW for
     * the collapse button, so listeners can test getID() against them.
     */
    public final static int CLOSE_EVENT = 2000;

    public final static int HIDE_SUBWINDOW = 2001;

    /**
     * Component returned by createContent() and placed in the centre; it is null until init() has
     * run.
     */
    protected JComponent content;

    private StyledButton collapseButton;

    private StyledButton closeButton;

    private StyledLabel titleLabel;

    /**
     * Class-path folder prefix for the button icons, which are looked up through this class's
     * class loader.
     */
    private final String path = "com/caltelix/logiweb/common/ui/images/xs/";

    /**
     * Registered listeners; fireActionEvent works on a copy, so a listener added or removed during
     * dispatch only affects later events.
     */
    private final List<ActionListener> listeners = new ArrayList<ActionListener>();

    /**
     * Key given to the title label and returned by getTitle().
     */
    protected String titleKey;

    /**
     * Builds the whole panel at once. Because init() calls createContent() here, the subclass
     * override runs before the subclass's own field initializers and constructor body.
     */
    public AbstractSearchPanel(final String titlekey) {
        super();
        this.titleKey = titlekey;
        init();
    }

    /**
     * Builds no components: content, buttons and label stay null until init() is called, and
     * titleKey stays null unless it is set before then.
     */
    public AbstractSearchPanel() {
        super();
    }

    /**
     * Assembles the title bar and the content, then calls inflate(), which uses content,
     * closeButton and titleLabel, so all three must exist by then.
     */
    protected void init() {
        this.setLayout(new BorderLayout());
        this.setBackground(StyledConstants.MAN_TAB_ACTIVE);

        // Title bar with the collapse and close buttons
        final JPanel topPanel = new TransparentPanel();
        topPanel.setBackground(StyledConstants.MAN_BACKGROUND_COLOR);
        topPanel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, StyledConstants.MAN_BORDER_COLOR));
        topPanel.setLayout(new BorderLayout());

        // Collapse button
        collapseButton = new StyledButton() {

            // Uses a fixed 15x27 base size, grown by the border insets and, when type is 0 and
            // there is text, by the text width; e.g. insets of 2 on every side give 19x31.
            @Override
            public Dimension getPreferredSize() {
                final Dimension fixSize = new Dimension(15, 27);

                final Border border = getBorder();
                if (border != null) {
                    final Insets insets = getBorder().getBorderInsets(this);
                    fixSize.width += insets.left + insets.right;
                    fixSize.height += insets.top + insets.bottom;
                }

                if (type == 0 && getText() != null) {
                    final FontMetrics fm = getFontMetrics(this.getFont());
                    fixSize.width += fm.stringWidth(getText());
                }

                return fixSize;
            }
        };
        // getResource gives null when the image is not on the class path, so the file name and
        // path must match a class-path entry.
        final ClassLoader cl = AbstractSearchPanel.class.getClassLoader();
        collapseButton.setIcon(new ImageIcon(cl.getResource(path + "pfeil-laufleiste-rechts.png")));
        collapseButton.addActionListener(new ActionListener() {

            public void actionPerformed(final ActionEvent e) {
                // Only announces the request; hiding or showing is left to the listeners.
                fireActionEvent(AbstractSearchPanel.this, HIDE_SUBWINDOW, "INFLATE");
            }
        });

        // Close button
        closeButton = new StyledButton() {

            // Same sizing rule as the collapse button.
            @Override
            public Dimension getPreferredSize() {
                final Dimension fixSize = new Dimension(15, 27);

                final Border border = getBorder();
                if (border != null) {
                    final Insets insets = getBorder().getBorderInsets(this);
                    fixSize.width += insets.left + insets.right;
                    fixSize.height += insets.top + insets.bottom;
                }

                if (type == 0 && getText() != null) {
                    final FontMetrics fm = getFontMetrics(this.getFont());
                    fixSize.width += fm.stringWidth(getText());
                }

                return fixSize;
            }
        };
        closeButton.setIcon(new ImageIcon(AbstractSearchPanel.class.getClassLoader().getResource(path + "schliessen.png")));
        closeButton.addActionListener(new ActionListener() {

            public void actionPerformed(final ActionEvent e) {
                fireActionEvent(AbstractSearchPanel.this, CLOSE_EVENT, "CLOSE");
            }
        });

        // The label is built from titleKey, so titleKey must be set before init() runs.
        titleLabel = new StyledLabel(titleKey);
        titleLabel.setFont(StyledConstants.MAN_REGULAR_FONT_BOLD);
        titleLabel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 5));

        // Main panel
        topPanel.add(collapseButton, BorderLayout.BEFORE_LINE_BEGINS);
        topPanel.add(titleLabel, BorderLayout.CENTER);
        topPanel.add(closeButton, BorderLayout.AFTER_LINE_ENDS);
        add(topPanel, BorderLayout.PAGE_START);
        // Add all the main components...
        try {
            content = createContent();
            add(content, BorderLayout.CENTER);
        } catch (final Throwable t) {
            t.printStackTrace();
        }

        // Starts in the expanded state.
        inflate();
    }

    /**
     * Duplicates are kept, so a listener added twice is notified twice, and remove drops only one
     * occurrence.
     */
    public void addActionListener(final ActionListener l) {
        listeners.add(l);
    }

    public void removeActionListener(final ActionListener l) {
        listeners.remove(l);
    }

    /**
     * Queues one delivery on the Swing event thread, so the listener runs after the current event
     * handling finishes rather than inside the button's own click call.
     */
    private void fireActionEvent(final ActionEvent e, final ActionListener listener) {
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                listener.actionPerformed(e);
            }
        });
    }

    /**
     * Copies the list while holding this panel's monitor, then schedules each listener separately
     * with the same event object.
     */
    protected void fireActionEvent(final Object source, final int eventType, final String actionCommand) {
        final ActionEvent e = new ActionEvent(source, eventType, actionCommand);
        List<ActionListener> klon;
        synchronized (AbstractSearchPanel.this) {
            klon = (List<ActionListener>) ((ArrayList<ActionListener>) listeners).clone();
        }
        final Iterator<ActionListener> iterator = klon.iterator();
        while (iterator.hasNext()) {
            fireActionEvent(e, iterator.next());
        }
    }

    /**
     * Returns the key, not a translated text.
     */
    public String getTitle() {
        return this.titleKey;
    }

    /**
     * Shows the content, close button and title, and limits the width to 250–300 pixels with a
     * preferred size of 300x100; invalidate() marks the layout so that the parent recomputes it on
     * the next validation.
     */
    private void inflate() {
        content.setVisible(true);
        closeButton.setVisible(true);
        titleLabel.setVisible(true);

        this.setMaximumSize(new Dimension(300, 10000));
        this.setMinimumSize(new Dimension(250, 20));
        this.setPreferredSize(new Dimension(300, 100));
        this.invalidate();
    }

    /**
     * 
     * @return the component of the content 
     */
    public abstract JComponent createContent();

    /**
     * Resets the content
     */
    public abstract void resetContent();
}

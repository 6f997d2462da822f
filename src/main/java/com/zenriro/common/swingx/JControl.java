/*
 * Swing panel base for a command framework: commands are Actions stored by name in a table, and
 * doCommand turns a name into a ControlEvent that ControlSupport delivers to listeners while a
 * glass pane and wait cursor cover the window. An ancestor listener wires the actions to and from
 * the nearest bar component, with the command prefix added to each name. The static show methods
 * and the create methods place the panel in a dialog, internal frame or frame and register default
 * close, cancel and ok actions with a closer listener. They fire openingAction and showingAction
 * before showing, and hidingAction and closingAction on closing. Vetoes and runtime failures end
 * in option-pane dialogs whose text comes from extractAllMessages and wrap.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.ActionManager;
import com.zenriro.common.swing.ZenriroIconFactory;
import com.zenriro.common.swing.Layouter;
import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.TButton;
import com.zenriro.common.swing.TDialog;
import com.zenriro.common.swing.TFrame;
import com.zenriro.common.swing.TInternalFrame;
import com.zenriro.common.swing.TSettingsCheckBox;
import com.zenriro.common.swing.TranslatedBorder;
import com.zenriro.common.swing.Utilities;
import com.zenriro.common.swingx.event.CLInternalFrameCloser;
import com.zenriro.common.swingx.event.CLWindowCloser;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlEventSource;
import com.zenriro.common.swingx.event.ControlListener;
import com.zenriro.common.swingx.event.ControlSupport;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.event.VetoableControlListener;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.DefaultPropertied;
import com.zenriro.common.util.Propertied;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.StringUtilities;
import com.zenriro.common.util.Translator;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledLabel;
import com.caltelix.common.styled.TransparentPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.jdesktop.swingx.border.DropShadowBorder;

/**
 * Panel of the control framework: manages named command actions,
 * popup menus and showing the control in dialogs, internal frames
 * and frames.
 */
public class JControl extends TransparentPanel implements ControlEventSource, ActionManager {

    /**
     * Shared by all instances, and used by the static dialog helpers whenever their logger
     * argument is null.
     */
    private static final Logger logger = Logger.getLogger(JControl.class);

    /**
     * Index into popupActions and popupsInstalled; the popup listener picks TABLE or TREE from the
     * clicked component and DEFAULT otherwise.
     */
    public static final int POPUP_TARGET_DEFAULT = 0;
    public static final int POPUP_TARGET_TABLE = 1;
    public static final int POPUP_TARGET_TREE = 2;

    /**
     * Length of both per-target arrays; getPopupActions and installPopupActions fold any target
     * outside 0 to 2 back to POPUP_TARGET_DEFAULT.
     */
    private static final int POPUP_TARGET_COUNT = 3;

    /**
     * Maps command name to Action. Being a Hashtable, it rejects null keys or actions with a
     * NullPointerException. connect and deconnect walk it to bind every entry to a bar component.
     */
    private Hashtable<Object, Action> actions;
    /**
     * One Action array per popup target, null until installed; filled lazily by
     * installPopupActions(int) or eagerly from a resource bundle.
     */
    private final Action[][] popupActions;
    /**
     * Marks targets whose popup actions were set, so the lazy default lookup stops once it has
     * returned a non-null array for that target.
     */
    private final boolean[] popupsInstalled;
    /**
     * Transient, so it is not part of the serialized panel; created in the constructor and used by
     * fire and the listener methods.
     */
    private transient ControlSupport controlSupport;
    /**
     * One-shot flag: every show method passes it to setVisible and then resets it to true, so
     * setWindowInitialVisible(false) affects only the next show.
     */
    private boolean windowInitialVisible; // default = true
    private boolean windowResizable; // default = true
    /**
     * When true, windows keep no stored size: createFrame saves only the location and createDialog
     * saves nothing. The setting <key>.frame.discardSize has the same effect.
     */
    private boolean discardSize;
    /**
     * Suppresses the wait cursor for the next fire only; fire clears it in its finally block.
     */
    private boolean withoutWaitCursor;
    /**
     * Prepended with a dot to command names when actions are connected to a bar component; null
     * leaves the names unchanged.
     */
    private String commandPrefix;
    private boolean autoConnect;
    /**
     * Reacts to the ancestor property change that JComponent fires when the panel is added to or
     * removed from a parent.
     */
    private PropertyChangeListener autoConnector;
    /**
     * When true, veto only logs instead of showing an error dialog; a quiet ControlVetoException
     * is also only logged when this is false.
     */
    private boolean quietOnVeto;
    /**
     * Property holder for the control; a DefaultPropertied until setContext replaces it.
     */
    private Propertied context;

    /**
     * The panel itself is never a JTable or JTree, so the table and tree targets are reached only
     * when this listener is also added to such a child, which getPopupListener allows.
     */
    private MouseListener popupListener;
    /**
     * Routes an ActionEvent's action command into doCommand, so key bindings and buttons can
     * trigger named commands.
     */
    private ActionListener keyBindingListener;

    static {

        // Runs once when the class loads and sets the default for every JDialog created afterwards
        // in the application, not only those made here: new dialogs get the native window
        // decorations instead of ones painted by the look and feel.
        JDialog.setDefaultLookAndFeelDecorated(false);

    }

    /**
     * Same as JControl(null), so action names are connected without a prefix.
     */
    public JControl() {
        this(null);
    }

    /**
     * Order matters here: the actions table must exist before setAutoConnect(true) calls connect,
     * and controlSupport must exist before any command is fired.
     */
    public JControl(String commandPrefix) {
        popupActions = new Action[POPUP_TARGET_COUNT][];
        popupsInstalled = new boolean[POPUP_TARGET_COUNT];
        windowInitialVisible = true; // default = true
        windowResizable = true; // default = true
        discardSize = false;
        withoutWaitCursor = false;
        controlSupport = null;

        setCommandPrefix(commandPrefix);

        actions = new Hashtable();

        // Old and new values are the previous and the new parent. Each is resolved to its bar
        // component, so moving the panel unhooks the actions from the old bar and hooks them to
        // the new one.
        autoConnector = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getPropertyName().equals("ancestor")) {
                    if (evt.getOldValue() != null)
                        deconnect((Component) evt.getOldValue());
                    if (evt.getNewValue() != null)
                        connect((Component) evt.getNewValue());
                }
            }
        };

        // All three callbacks check isPopupTrigger because some platforms report the trigger on
        // press and others on release; the assignment keeps the listener for getPopupListener.
        addMouseListener(popupListener = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                if (!e.isPopupTrigger())
                    return;
                createPopup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (!e.isPopupTrigger())
                    return;
                createPopup(e);
            }

            @Override
            public void mouseClicked(MouseEvent e) {
                if (!e.isPopupTrigger())
                    return;
                createPopup(e);
            }

            private void createPopup(MouseEvent e) {
                // determine the popup target from the kind of component
                int target = POPUP_TARGET_DEFAULT;
                Component targetComp = e.getComponent();
                // The debug line names the control by list id when it is a JListControl, otherwise
                // by command prefix.
                if (logger.isDebugEnabled()) {
                    String id = null;
                    JControl parent = JControl.this;
                    if (parent instanceof JListControl)
                        id = "list: " + ((JListControl) parent).getId();
                    else
                        id = "commandPrefix: "
                                + parent.getCommandPrefix();
                    logger.debug("popup ("
                            + id
                            + "): "
                            + (targetComp != null ? targetComp.getClass()
                            .getName() : null));
                }
                // For a table, the clicked row is made part of the selection so popup actions act
                // on what was clicked; clicking a row that is already selected leaves the
                // selection alone.
                if (targetComp instanceof JTable) {
                    target = POPUP_TARGET_TABLE;
                    JTable t = (JTable) e.getComponent();
                    Point p = new Point(e.getX(), e.getY());
                    int row = t.rowAtPoint(p);
                    int col = t.columnAtPoint(p);

                    // select the clicked row, honouring shift and control
                    if (!t.isRowSelected(row)) {
                        ListSelectionModel sm = t.getSelectionModel();
                        // Shift extends the range to the row, control adds the row and moves the
                        // anchor to it, and a plain click replaces the selection with that single
                        // row.
                        if (e.isShiftDown())
                            sm.setLeadSelectionIndex(row);
                        else if (e.isControlDown()) {
                            sm.addSelectionInterval(row, row);
                            sm.setAnchorSelectionIndex(row);
                        } else
                            sm.setSelectionInterval(row, row);
                    }
                    // The clicked column becomes the column anchor, so actions can find the cell
                    // under the pointer.
                    t.getColumnModel().getSelectionModel()
                            .setAnchorSelectionIndex(col);
                } else if (targetComp instanceof JTree) {
                    JTree tree = (JTree) e.getComponent();
                    // getRowForLocation returns -1 off the rows; such clicks keep the DEFAULT
                    // target and leave the tree selection untouched.
                    int row = tree.getRowForLocation(e.getX(), e.getY());
                    if (row >= 0) {
                        target = POPUP_TARGET_TREE;
                        if (!tree.isRowSelected(row))
                            tree.setSelectionRow(row);
                    }
                }

                // Fills the target's actions on first use, then builds the menu from whatever
                // array is stored; SwingBuilder may return null, in which case no popup is shown.
                installPopupActions(target);
                JPopupMenu menu = SwingBuilder
                        .createPopupMenu(getPopupActions(target));
                if (menu == null)
                    return;

                // Shown at the event coordinates of the component that received the click.
                Utilities.showPopupMenu(e.getComponent(), e.getX(), e
                        .getY(), menu);
            }
        });

        // The field starts false, so this call registers autoConnector and calls connect(this) at
        // once.
        setAutoConnect(true);

        /* initialize control framework */
        controlSupport = new ControlSupport();

        keyBindingListener = new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                JControl.this.doCommand(evt.getActionCommand());
            }
        };

        // default dialog action
        putAction(new AbstractAction("enterOK") {
            // enterOK forwards to whatever is registered as okAction, which the create methods
            // install, and passes a null event.
            public void actionPerformed(ActionEvent evt) {
                JControl.this.getAction("okAction").actionPerformed(null);
            }
        });
        // With WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, a binding set up here for closeAction works
        // while focus is anywhere inside the panel.
        KeyStrokeMap.installKeyStroke(this, "closeAction", JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        context = new DefaultPropertied();
    }

    public boolean isWindowInitialVisible() {
        return windowInitialVisible;
    }

    public void setWindowInitialVisible(boolean visible) {
        windowInitialVisible = visible;
    }

    public boolean isWindowResizable() {
        return windowResizable;
    }

    public void setWindowResizable(boolean resize) {
        windowResizable = resize;
    }

    /**
     * Read by createDialog, createFrame and showFrame, each OR-ing it with the per-key discardSize
     * setting.
     */
    public boolean doDiscardSize() {
        return discardSize;
    }

    public void setDiscardSize(boolean discard) {
        discardSize = discard;
    }

    public ActionListener getKeyBindingsListener() {
        return keyBindingListener;
    }

    /**
     * May return null when nothing has been installed for the target yet; the popup listener
     * installs first and then reads.
     */
    public Action[] getPopupActions(int target) {
        if (target < 0 || target >= POPUP_TARGET_COUNT)
            target = POPUP_TARGET_DEFAULT;
        return popupActions[target];
    }

    /**
     * Asks getDefaultPopupActions until it yields an array; a null answer leaves the target open,
     * so the next popup asks again.
     */
    private void installPopupActions(int target) {
        if (target < 0 || target >= POPUP_TARGET_COUNT)
            target = POPUP_TARGET_DEFAULT;

        if (popupsInstalled[target])
            return;

        Action[] actionArray = getDefaultPopupActions(target);
        if (actionArray == null)
            return;

        popupActions[target] = actionArray;
        popupsInstalled[target] = true;
    }

    /**
     * Hook for subclasses that supply popup actions in code; null here means no popup unless a
     * resource bundle installed actions.
     */
    public Action[] getDefaultPopupActions(int target) {
        return null;
    }

    /**
     * Loads actions for all three targets from the bundle with the suffix null, Table or Tree.
     * Each target found is marked installed, so getDefaultPopupActions is never asked for it
     * afterwards. Targets with no entry keep their previous state.
     */
    public void installPopupActions(String id, ResourceBundle resource) {
        for (int target = 0; target < POPUP_TARGET_COUNT; target++) {
            Action _actions[] = SwingBuilder.getPopupActions(id,
                    getTargetSuffix(target), resource, this);
            if (_actions == null)
                continue;
            popupActions[target] = _actions;
            popupsInstalled[target] = true;
        }
    }

    /**
     * Suffix per target for the bundle lookup; the default target and any unknown value yield
     * null.
     */
    private static String getTargetSuffix(int target) {
        switch (target) {
            case POPUP_TARGET_TABLE:
                return "Table";

            case POPUP_TARGET_TREE:
                return "Tree";

            case POPUP_TARGET_DEFAULT:
            default:
                return null;
        }
    }

    /**
     * Finds the bar component for the given ancestor through SwingxUtilities and connects every
     * action to it.
     */
    public void connect(Component ancestor) {
        connect(SwingxUtilities.findBarComponent(ancestor));
    }

    /**
     * Walks the keys and the values of the same Hashtable in step to pair each command with its
     * action. With prefix orders, the command okAction is connected as orders.okAction. A null bar
     * does nothing.
     */
    public void connect(JBarComponent barComponent) {
        if (barComponent != null) {
            Enumeration commands = actions.keys();
            for (Enumeration en = actions.elements(); en.hasMoreElements(); ) {
                String command = (String) commands.nextElement();
                if (commandPrefix != null)
                    command = commandPrefix + "." + command;
                barComponent.connect(command, (Action) en.nextElement());
            }
        }
    }

    /**
     * Binds actions to tool bar buttons found by the plain command string; the command prefix is
     * not applied here, and commands with no matching button are skipped.
     */
    public void connect(JToolBar toolbar) {
        if (toolbar != null) {
            for (Enumeration<Object> commands = actions.keys(); commands
                    .hasMoreElements(); ) {
                Object command = commands.nextElement();
                AbstractButton b = SwingxUtilities.findToolButton(command.toString(), toolbar);
                if (b != null)
                    SwingxUtilities.connect(b, actions.get(command));
            }
        }
    }

    public void deconnect(Component ancestor) {
        deconnect(SwingxUtilities.findBarComponent(ancestor));
    }

    /**
     * Mirror of connect(JBarComponent): it must build the same prefixed names, or the bar could
     * not match the entries it was given.
     */
    public void deconnect(JBarComponent barComponent) {
        if (barComponent != null) {
            Enumeration commands = actions.keys();
            for (Enumeration en = actions.elements(); en.hasMoreElements(); ) {
                String command = (String) commands.nextElement();
                if (commandPrefix != null)
                    command = commandPrefix + "." + command;
                barComponent.deconnect(command, (Action) en.nextElement());
            }
        }
    }

    public static JDialog showDialog(java.awt.Component parentComponent, JControl control, String titleKey) {
        return showDialog(parentComponent, control, titleKey, null);
    }

    public static JDialog showDialog(java.awt.Component parentComponent, JControl control, String titleKey,
                                     JBarComponent barComponent) {
        return showDialog(parentComponent, control, titleKey, barComponent, false);
    }

    /**
     * With neither title nor bar, createDialog builds no header, so the dialog has no title label
     * and no area to drag it by.
     */
    public static JDialog showDialog(java.awt.Component parentComponent, JControl control) {
        return showDialog(parentComponent, control, null, null, false);
    }

    /**
     * Create and show an owned modal dialog.
     *
     * @param parentComponent    the owner component
     * @param control            the control which content should be visualized
     * @param titleKey           a <i>dialog</i> title key
     * @param barComponent       additional <code>JBarComponent</code>
     * @param relativeToParent   if true, place the dialog below the parent
     *                           component - otherwise, center dialog on screen.
     * @return dialog
     */
    public static JDialog showDialog(java.awt.Component parentComponent, JControl control, String titleKey,
                                     JBarComponent barComponent, boolean relativeToParent) {
        /* create dialog */
        JDialog dialog = control.createDialog(parentComponent, titleKey, barComponent);

        /* resize dialog */
        Rectangle r = dialog.getBounds();
        // Passes the packed bounds to Utilities.resizeWindow before the dialog is positioned.
        Utilities.resizeWindow(dialog, r.x, r.y, r.width, r.height);

        /* center dialog */
        if (!relativeToParent) {
            Utilities.center(dialog);
        } else {
            // Puts the dialog's top-left corner under the parent's bottom-left: a parent at (100,
            // 200) with height 30 puts it at (100, 230). getLocationOnScreen needs the parent to
            // be showing.
            Point location = parentComponent.getLocationOnScreen();
            Dimension size = parentComponent.getSize();
            dialog.setLocation(location.x, location.y + size.height);
        }

        /* finally show dialog */
        control.doCommand("openingAction");
        // openingAction and showingAction are fired before setVisible, so listeners can prepare
        // the content while it is still hidden.
        control.doCommand("showingAction");
        dialog.setVisible(control.isWindowInitialVisible());
        // Resets the one-shot visibility flag for the next show.
        control.setWindowInitialVisible(true);
        return dialog;
    }

    public JDialog createDialog(java.awt.Component parentComponent, String titleKey) {
        return createDialog(parentComponent, titleKey, null);
    }

    public JDialog createDialog(Component parentComponent, String titleKey,
                                JBarComponent barComponent) {
        // Create the dialog bounded by the parent component.
        final TDialog dialog = Utilities.createTDialog(parentComponent,
                titleKey, true);
        // The dialog is undecorated, so the header built below is its only title and drag area.
        dialog.setUndecorated(true);
        // Alpha-0 colours and a non-opaque root pane stop the window and content pane from
        // painting a solid fill around the styled content panel and its drop shadow.
        dialog.setBackground(new Color(0, 0, 0, 0));
        dialog.getRootPane().setOpaque(false);
        dialog.getContentPane().setBackground(new Color(0, 0, 0, 0));

        // install the dialog key strokes
        KeyStrokeMap.installDialogKeyStrokes(this);
        // Resizability follows the windowResizable property.
        dialog.setResizable(isWindowResizable());

        TransparentPanel header = null;
        // A header is built only when there is a title key or a bar; it reuses the dialog's title
        // label when TDialog already made one.
        if (titleKey != null || barComponent != null) {
            header = new TransparentPanel();
            header.setLayout(new BorderLayout());
            StyledLabel l = dialog.getTitleLabel();
            if (l == null) {
                l = new StyledLabel(titleKey);
                dialog.setTitleLabel(l);
            }
            l.setFont(new Font(
                            "Man Global Pro Bold Condensed",
                            Font.BOLD, 16));
            l.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
            header.add(l, BorderLayout.PAGE_START);

            if (barComponent != null) {
                barComponent.setOpaque(false);
                header.add(barComponent, BorderLayout.PAGE_END);
            }

            // drag the undecorated dialog by its header
            MouseAdapter dragListener = new MouseAdapter() {
                // Press point in header coordinates; each drag moves the dialog by the pointer's
                // offset from it. Pressing at (50, 10) and dragging to (70, 15) moves the dialog
                // 20 right and 5 down. Because the header moves with the dialog, the press point
                // stays the reference.
                private int lastResizingX;
                private int lastResizingY;

                public void mousePressed(MouseEvent e) {
                    lastResizingX = e.getX();
                    lastResizingY = e.getY();
                }

                public void mouseDragged(MouseEvent e) {
                    dialog
                            .setLocation(dialog.getX() + e.getX() - lastResizingX,
                                    dialog.getY() + e.getY() - lastResizingY);
                }
            };
            // Registered for both motion and button events, since the press and drag callbacks
            // come from different listener types.
            header.addMouseMotionListener(dragListener);
            header.addMouseListener(dragListener);
        }

        // Create the main panel.
        com.caltelix.common.styled.StyledBackgroundPanel content = new com.caltelix.common.styled.StyledBackgroundPanel(
                BorderFactory
                        .createLineBorder(StyledConstants.MAN_DIALOG_BORDER_COLOR));
        // The header goes on top and the control in the center of the bordered content panel.
        if (header != null)
            content.add(header, BorderLayout.PAGE_START);
        content.add(this, BorderLayout.CENTER);
        dialog.getContentPane().add(content, BorderLayout.CENTER);

        // attach drop shadow border
        ((JComponent) dialog.getContentPane())
                .setBorder(new DropShadowBorder(StyledConstants.MAN_GRAY, 4,
                        0.15f, 10, false, false, true, true));

        // close the dialog on the close, cancel and ok commands
        ControlListener closer = new CLWindowCloser(dialog, "closeAction",
                "cancelAction", "okAction");
        // install default actions
        putAction(new ControlAction("closeAction", this), false);
        // With replace false, any close, cancel or ok action a subclass already registered is
        // kept, and the closer still reacts to the same command names.
        putAction(new ControlAction("cancelAction", this), false);
        putAction(new ControlAction("okAction", this), false);
        addControlListener(closer);
        dialog.pack();
        // Centres the dialog on the parent; showDialog then repositions it in either case.
        dialog.setLocationRelativeTo(parentComponent);

        WindowListener closeListener;
        // Both branches fire hidingAction and then closingAction on windowClosing; only
        // SettingsWindowAdapter also stores the bounds, under the title key.
        if (doDiscardSize()
                || Settings.getBoolean(titleKey + ".frame.discardSize", false))
            closeListener = new WindowAdapter() {
                public void windowClosing(WindowEvent evt) {
                    JControl.this.doCommand(this, "hidingAction");
                    JControl.this.doCommand(this, "closingAction");
                }
            };
        else
            closeListener = new SettingsWindowAdapter(titleKey);

        // fire the hiding and closing commands (and store the bounds) on closing
        dialog.addWindowListener(closeListener);
        return dialog;
    }

    public static java.awt.Component showInternalFrame(java.awt.Component parentComponent, JControl control, String title,
                                                       final String key) {
        return showInternalFrame(parentComponent, control, title, key, null);
    }

    public static java.awt.Component showInternalFrame(java.awt.Component parentComponent, JControl control, String titleKey,
                                                       final String key, JBarComponent barComponent) {
        // An MDI control is swapped for its desktop. An SDI control shows the panel itself through
        // activateFrame, and the method then returns the control instead of a frame.
        if (parentComponent instanceof JMDIControl)
            parentComponent = ((JMDIControl) parentComponent).getDesktop();
        if (parentComponent instanceof JSDIControl) {
            ((JSDIControl) parentComponent).activateFrame(control, titleKey,
                    key, barComponent);
            return control;
        }
        // With no enclosing desktop pane no internal frame can be shown, and null is returned.
        JComponent desktop = JOptionPane
                .getDesktopPaneForComponent(parentComponent);
        if (desktop != null) {
            JInternalFrame frame = control.createInternalFrame(parentComponent,
                    titleKey, barComponent);

            // center internal frame on desktop pane
            Dimension iFrameSize = frame.getPreferredSize();
            Dimension rootSize = desktop.getSize();
            // Clamped so the frame fits the desktop: a desktop of 800x600 and a preferred size of
            // 1000x400 give bounds (0, 100, 800, 400).
            iFrameSize.width = Math.min(rootSize.width, iFrameSize.width);
            iFrameSize.height = Math.min(rootSize.height, iFrameSize.height);
            frame.setBounds((rootSize.width - iFrameSize.width) / 2,
                    (rootSize.height - iFrameSize.height) / 2, iFrameSize.width,
                    iFrameSize.height);

            control.doCommand("openingAction");
            control.doCommand("showingAction");
            desktop.add(frame);
            // The MDI control is told which key is active after the frame has been added.
            if (desktop instanceof JMDIControl)
                ((JMDIControl) desktop).activateFrame(key);
            frame.setVisible(control.isWindowInitialVisible());
            control.setWindowInitialVisible(true);

            // validate lays out the new frame before it is selected; a vetoed selection is ignored
            // and the frame stays shown.
            desktop.validate();
            try {
                frame.setSelected(true);
            } catch (PropertyVetoException e) {
            }
            return frame;
        }

        return null;
    }

    public JInternalFrame createInternalFrame(java.awt.Component parentComponent, String titleKey) {
        return createInternalFrame(parentComponent, titleKey, null);
    }

    public JInternalFrame createInternalFrame(java.awt.Component parentComponent, String titleKey,
                                              JBarComponent barComponent) {
        // Returns null outside a desktop pane, the same test showInternalFrame makes.
        JComponent desktop = JOptionPane
                .getDesktopPaneForComponent(parentComponent);
        if (desktop == null)
            return null;

        JInternalFrame frame = new TInternalFrame(titleKey, true, // resizable
                true, // closable
                true, // maximizable
                true);

        Container contentPane = frame.getContentPane();

        contentPane.setLayout(new BorderLayout());
        // With a bar, the bar fills the frame and the control sits in the bar's own content pane,
        // so the bar wraps the control.
        if (barComponent != null) {
            contentPane.add(barComponent, BorderLayout.CENTER);
            barComponent.getContentPane().add(this, BorderLayout.CENTER);
        } else {
            contentPane.add(this, BorderLayout.CENTER);
        }

        // install the internal frame key strokes
        KeyStrokeMap.installInternalFrameKeyStrokes(this);
        // HIDE_ON_CLOSE leaves closing to the frame's default handling; the listener below tells
        // control listeners about it.
        frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);

        // close the internal frame on the close, cancel and ok commands
        ControlListener closer = new CLInternalFrameCloser(frame,
                "closeAction", "cancelAction", "okAction");

        // install default actions
        putAction(new ControlAction("closeAction", this), false);
        putAction(new ControlAction("cancelAction", this), false);
        putAction(new ControlAction("okAction", this), false);
        addControlListener(closer);

        // position internal frame in the center of JDesktopPane
        Dimension iFrameSize = frame.getPreferredSize();
        Dimension rootSize = desktop.getSize();
        // Centred here without clamping; showInternalFrame sets the bounds again, clamped to the
        // desktop.
        frame.setBounds((rootSize.width - iFrameSize.width) / 2,
                (rootSize.height - iFrameSize.height) / 2, iFrameSize.width,
                iFrameSize.height);

        frame.setRequestFocusEnabled(true);
        // hidingAction is fired when closing starts, and closingAction only once the frame is
        // closed.
        frame.addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameClosing(InternalFrameEvent evt) {
                JControl.this.doCommand(this, "hidingAction");
            }

            public void internalFrameClosed(InternalFrameEvent evt) {
                JControl.this.doCommand(this, "closingAction");
            }
        });

        return frame;
    }

    public static JFrame showFrame(java.awt.Component parentComponent, JControl control, String titleKey,
                                   final String key) {
        return showFrame(parentComponent, control, titleKey, key, null);
    }

    public static JFrame showFrame(java.awt.Component parentComponent, JControl control, String titleKey,
                                   final String key, JBarComponent barComponent) {
        JFrame frame = control.createFrame(parentComponent, titleKey, key,
                barComponent);

        // position, width and height
        if (control.doDiscardSize()
                || Settings.getBoolean(key + ".frame.discardSize", false)) {
            frame.pack();
            Utilities.relocateWindow(frame,
                    Settings.getFrameX(key, -100),
                    Settings.getFrameY(key, -100));
        } else
            Utilities.resizeWindow(frame, Settings.getFrameX(key), Settings
                    .getFrameY(key), Settings.getFrameWidth(key),
                    Settings.getFrameHeight(key));

        control.doCommand("openingAction");
        control.doCommand("showingAction");
        frame.setVisible(control.isWindowInitialVisible());
        control.setWindowInitialVisible(true);
        // NORMAL restores the frame if it was iconified.
        frame.setState(JFrame.NORMAL);
        return frame;
    }

    public JFrame createFrame(java.awt.Component parentComponent, String titleKey, String key) {
        return createFrame(parentComponent, titleKey, key, null);
    }

    public JFrame createFrame(java.awt.Component parentComponent, String titleKey, String key,
                              JBarComponent barComponent) {
        // Unlike createDialog, the frame keeps its decorations and gets no header.
        JFrame frame = new TFrame(titleKey);
        frame.setResizable(isWindowResizable());

        Container contentPane = frame.getContentPane();
        contentPane.setLayout(new BorderLayout());
        if (barComponent != null) {
            contentPane.add(barComponent, BorderLayout.CENTER);
            barComponent.getContentPane().add(this, BorderLayout.CENTER);
        } else
            contentPane.add(this, BorderLayout.CENTER);

        // close the frame on the close, cancel and ok commands
        ControlListener closer = new CLWindowCloser(frame, "closeAction",
                "cancelAction", "okAction");

        // install default actions
        putAction(new ControlAction("closeAction", this), false);
        putAction(new ControlAction("cancelAction", this), false);
        putAction(new ControlAction("okAction", this), false);
        addControlListener(closer);
        // finally pack frame
        frame.pack();

        // When sizes are discarded only the location is stored, so a discarded size is never
        // written back.
        frame.addWindowListener(new SettingsWindowAdapter(key,
                doDiscardSize()
                        || Settings.getBoolean(key + ".frame.discardSize", false)));
        return frame;
    }

    /**
     * Writes the window bounds under its key in Settings on close, then fires hidingAction and
     * closingAction with itself as source; as an inner class it reaches the owning control.
     */
    class SettingsWindowAdapter extends WindowAdapter {

        private final String key;
        private final boolean onlyLocation;

        public SettingsWindowAdapter(String key) {
            this(key, false);
        }

        public SettingsWindowAdapter(String key, boolean onlyLocation) {

            this.key = key;
            this.onlyLocation = onlyLocation;
        }

        public void windowClosing(WindowEvent evt) {
            Rectangle r = evt.getWindow().getBounds();

            // The size is skipped when onlyLocation is set; the location is always stored.
            if (!onlyLocation) {
                // transfer width and height
                Settings.setFrameWidth(key, r.width);
                Settings.setFrameHeight(key, r.height);
            }
            // transfer x and y
            Settings.setFrameX(key, r.x);
            Settings.setFrameY(key, r.y);
            JControl.this.doCommand(this, "hidingAction");
            JControl.this.doCommand(this, "closingAction");
        }
    }

    /**
     * A registered action is fired only if enabled, with the action as event source; a disabled
     * one does nothing. A name with no action is still fired, with the control as source, so
     * listeners can handle plain commands.
     */
    public void doCommand(String command) {
        Action action = getAction(command);
        if (action != null) {
            if (action.isEnabled()) {
                doCommand(action, command);
            }
        } else {
            doCommand(this, command);
        }
    }

    /**
     * Source and command go into a ControlEvent that also carries this control.
     */
    public void doCommand(Object source, String command) {
        fire(new ControlEvent(source, this, command));
    }

    /**
     * Passing true suppresses the wait cursor for the next fire only.
     */
    public void setWithoutWaitCursor(boolean waitCursor) {
        this.withoutWaitCursor = waitCursor;
    }

    /**
     * Listeners run synchronously inside this call, so the glass pane and the wait cursor cover
     * the window for the whole handling.
     */
    public void fire(ControlEvent evt) {
        Component gp = Utilities.findGlassPane(this);
        Window w = SwingUtilities.windowForComponent(this);

        try {
            if (gp != null) {
                if (!withoutWaitCursor)
                    w
                            .setCursor(Cursor
                                    .getPredefinedCursor(Cursor.WAIT_CURSOR));

                gp.setVisible(true);
                w.repaint();
                // sync flushes pending drawing to the display before the listeners start.
                w.getToolkit().sync();
            }

            if (logger.isDebugEnabled())
                logger.debug("fire " + evt.getCommand() + " ...");

            controlSupport.fire(evt);

        } catch (ControlVetoException exc) {
            // A veto from any listener ends the handling and is reported through veto.
            veto(evt, exc);
        } catch (RuntimeException exc) {
            // Other runtime failures become a veto whose message is the translated internal error
            // text; the original is kept as the cause, so its messages reach the details.
            veto(evt, new ControlVetoException(Translator.get("internalError")
                    + Translator.getColonSuffix(), exc));
        } finally {
            // Runs after success, veto or error alike, restoring the cursor and hiding the glass
            // pane.
            if (gp != null) {
                if (!withoutWaitCursor)
                    w
                            .setCursor(Cursor
                                    .getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                gp.setVisible(false);
                w.repaint();
                w.getToolkit().sync();
            }

            withoutWaitCursor = false;
        }
    }

    /**
     * Shows an error dialog unless this control or the exception is quiet, in which case only the
     * stack trace is logged; after that it logs the command and the source class.
     */
    protected void veto(ControlEvent evt, ControlVetoException exc) {
        if (!isQuietOnVeto() && !exc.isQuiet())
            showErrorDialog(exc);
        else
            logger.error("VETO", exc);

        // without an event there is nothing more to log
        if (evt == null)
            return;

        Object source = evt.getControlEventSource();
        if (logger.isEnabledFor(Level.ERROR))
            logger.error(
                    "VETO: "
                            + evt.getCommand()
                            + " -> "
                            + (source != null ? source.getClass().getName()
                            : "null") + ", msg: " + exc.getMessage());
    }

    /**
     * Returns two strings: [0] the headline and [1] the details or null. It visits every exception
     * in the cause chain. When a CallException is present, the first non-internal CallException
     * message becomes the headline and the other messages become details.
     */
    public static String[] extractAllMessages(Throwable exception) {
        // collect the messages of the whole cause chain
        if (exception != null && logger.isEnabledFor(Level.ERROR)) {
            String message = exception.getMessage();
            if (message == null || message.length() == 0)
                message = exception.toString();
            logger.error(message, exception);
        }
        ArrayList messages = new ArrayList();
        boolean containsCallException = false;
        String userMessage = null;
        while (exception != null) {
            // internal exception messages
            if (exception instanceof CallException) {
                // CallException flags are logged for the first CallException only.
                if (!containsCallException && logger.isEnabledFor(Level.ERROR)) {
                    logger.error("CallException.internal: " +
                            ((CallException) exception).isInternalError());
                    logger.error("CallException.code: " +
                            ((CallException) exception).getCode());
                }
                containsCallException = true;
                String msg = exception.getMessage();
                if (msg != null) {
                    // The first non-internal message becomes the headline with its tabs removed;
                    // later ones and internal ones join the details list.
                    if (!((CallException) exception).isInternalError()
                            && userMessage == null) {
                        userMessage = StringUtilities.replaceAll(msg, '\t', "");
                        if (logger.isEnabledFor(Level.ERROR))
                            logger.error("CallException.userMessage: " + msg);
                    } else {
                        if (isNewMessage(messages, msg))
                            messages.add(msg);
                        if (logger.isEnabledFor(Level.ERROR))
                            logger.error("CallException.internalMessage: " + msg);
                    }
                }
                // The text of the why value is added as a separate detail.
                Object why = ((CallException) exception).getWhy();
                if (why != null) {
                    String whyStr = why.toString();
                    if (isNewMessage(messages, whyStr))
                        messages.add(whyStr);
                    if (logger.isEnabledFor(Level.ERROR))
                        logger.error("CallException.why: " + whyStr);
                }
            } else {
                String msg = exception.getMessage();
                // A veto without a message contributes nothing, while other exceptions fall back
                // to toString so their type shows.
                if (msg == null && !(exception instanceof ControlVetoException)) {
                    msg = exception.toString();
                }
                if (isNewMessage(messages, msg))
                    messages.add(msg);
                if (logger.isEnabledFor(Level.ERROR))
                    if (exception instanceof ControlVetoException) {
                        if (msg != null)
                            logger.error("ControlVetoException.message: " + msg);
                        logger.error("ControlVetoException.quiet: "
                                + ((ControlVetoException) exception).isQuiet());
                    } else if (msg != null)
                        logger.error("Exception.message: " + msg);
            }
            exception = exception.getCause(); // next exception
        }
        // Details are joined by newlines with tabs stripped, and the trailing newline is cut.
        StringBuffer message = new StringBuffer();
        while (messages.size() > 0)
            message.append(
                    StringUtilities.replaceAll((String) messages.remove(0),
                            '\t', ""))
                    .append('\n');
        int l = message.length();
        if (l > 0 && message.charAt(l - 1) == '\n')
            message.setLength(l - 1);

        // convert messages for client handling
        String[] result = new String[2];
        // Example: a non-internal CallException Not allowed, with no why value and caused by an
        // IOException disk, gives [Not allowed, disk]. A RuntimeException a caused by b gives a
        // and b joined by a newline, then null. With only internal CallExceptions, the headline is
        // the translated internal error text.
        if (containsCallException) {
            result[0] = (userMessage != null) ? userMessage : Translator
                    .get("internalError");
            result[1] = message.toString();
            // When headline and details are identical the details are dropped, so the dialog shows
            // no toggle that only repeats the headline.
            if (result[0].equals(result[1]))
                result[1] = null;
        } else {
            result[0] = message.toString();
            result[1] = null;
        }
        return result;
    }

    /**
     * Rejects null, blank, and any message that is a prefix of one already collected: Timeout is
     * skipped after Timeout after 5s, but the reverse order keeps both.
     */
    private static boolean isNewMessage(ArrayList messages, String msg) {
        if (msg == null || msg.trim().length() == 0)
            return false;
        Iterator i = messages.iterator();
        while (i.hasNext()) {
            String m = (String) i.next();
            if (m.startsWith(msg))
                return false;
        }
        return true;
    }

    public void showErrorDialog(Throwable exception) {
        showErrorDialog(this, logger, exception);
    }

    public void showErrorDialog(final String[] messages) {
        showErrorDialog(this, logger, messages, JOptionPane.ERROR_MESSAGE);
    }

    public void showErrorDialog(final String[] messages, int level) {
        showErrorDialog(this, logger, messages, level);
    }

    /**
     * Vetoes carry their own level; any other exception is shown as an error.
     */
    public static void showErrorDialog(Component c, Logger logger,
                                       Throwable exception) {
        showErrorDialog(c, logger, extractAllMessages(exception),
                (exception instanceof ControlVetoException) ? ((ControlVetoException) exception)
                        .getLevel() : JOptionPane.ERROR_MESSAGE);
    }

    public static void showErrorDialog(Component c, Logger logger,
                                       final String[] messages) {
        showErrorDialog(c, logger, messages, JOptionPane.ERROR_MESSAGE);
    }

    public static void showErrorDialog(Component c, Logger logger,
                                       final String[] messages, int level) {
        if (logger == null)
            logger = JControl.logger;

        // With no messages, the translated internal error text is shown instead.
        if (messages == null || messages.length < 1) {
            showErrorDialog(c, logger, Translator.get("internalError"));
            return;
        }

        // level 2 marks a note instead of an error
        if (messages.length < 2 || messages[1] == null
                || messages[1].length() == 0) {
            // Without details, level 2 shows an information dialog and any other level the plain
            // error dialog.
            switch (level) {
                case 2:
                    showInformationDialog(c, logger, messages[0], null);
                    break;

                default:
                    showErrorDialog(c, logger, messages[0]);
                    break;
            }
            return;
        }

        if (logger.isInfoEnabled())
            logger.info((level == 2 ? "Note"
                    : "Error dialog")
                    + ": " + messages[0] + "\nDetails:\n" + messages[1]);

        // A hidden component is replaced by its window, or by the desktop when that is hidden too,
        // so the option pane has a visible owner.
        if (!c.isShowing()) {
            c = Utilities.findWindow(c, true);
            if (c == null || !c.isShowing())
                c = Utilities.getDesktop();
        }

        JPanel p = new JPanel();
        // Two buttons with the same label toggle the details; only one is visible at a time.
        final TButton showDetailsButton = new TButton("details",
                ZenriroIconFactory.createDoubleTriangleIcon(SwingConstants.EAST),
                SwingConstants.LEFT);
        final TButton hideDetailsButton = new TButton("details",
                ZenriroIconFactory.createDoubleTriangleIcon(SwingConstants.WEST),
                SwingConstants.RIGHT);
        Layouter l = new Layouter(p);
        l.setWeight(0.0, 0.0);
        l.setInsets(6, 6, 5, 6);
        l.add(
                new com.zenriro.common.swing.JMultiLineLabel(wrap(messages[0]),
                        SwingConstants.LEFT));
        l.newLine();
        l.setAnchor(GridBagConstraints.EAST);
        l.noFill();
        // The left inset of 200 pushes the details buttons to the right.
        l.setInsets(5, 200, 10, 3);
        l.add(showDetailsButton);
        l.newLine();
        l.setInsets(5, 200, 0, 3);
        l.add(hideDetailsButton);
        l.newLine();
        l.setAnchor(GridBagConstraints.WEST);
        l.horizontalFill();
        l.setInsets(0, 0, 10, 0);
        final JComponent errorDetails = new com.zenriro.common.swing.JMultiLineLabel(
                wrap(messages[1]), SwingConstants.LEFT);
        l.add(errorDetails);
        errorDetails.setBorder(new TranslatedBorder("details"));

        // The details start hidden behind the show button.
        hideDetailsButton.setVisible(false);
        errorDetails.setVisible(false);

        showDetailsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                errorDetails.setVisible(true);
                hideDetailsButton.setVisible(true);
                showDetailsButton.setVisible(false);
                // pack resizes the option pane's window to the new content, growing or shrinking
                // it as the details appear or vanish.
                Window w = Utilities.findWindow(errorDetails, false);
                if (w != null)
                    w.pack();
            }
        });

        hideDetailsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                errorDetails.setVisible(false);
                hideDetailsButton.setVisible(false);
                showDetailsButton.setVisible(true);
                Window w = Utilities.findWindow(errorDetails, false);
                if (w != null)
                    w.pack();
            }
        });

        String options[] = new String[]{
                Translator.get("ok")
        };

        // Level 2 is titled as a note with the information icon; every other level is titled as an
        // error.
        String title = null;
        int style = -1;
        switch (level) {
            case 2:
                title = Translator.get("note");
                style = JOptionPane.INFORMATION_MESSAGE;
                break;

            default:
                title = Translator.get("error");
                style = JOptionPane.ERROR_MESSAGE;
                break;
        }

        // The single OK option replaces the YES_NO buttons, and the chosen index is ignored.
        JOptionPane.showOptionDialog(Utilities.getTopLevelComponent(c),
                p, title, JOptionPane.YES_NO_OPTION, style,
                null, options, options[0]);
    }

    public void showErrorDialog(final String message) {
        showErrorDialog(this, logger, message);
    }

    /**
     * Single-message error dialog; its text is wrapped by wrap before display.
     */
    public static void showErrorDialog(Component c, Logger logger,
                                       final String message) {
        if (logger == null)
            logger = JControl.logger;

        if (logger.isInfoEnabled())
            logger.info("Error dialog: " + message);

        if (!c.isShowing()) {
            c = Utilities.findWindow(c, true);
            if (c == null || !c.isShowing())
                c = Utilities.getDesktop();
        }

        String options[] = new String[]{
                Translator.get("ok")
        };
        JOptionPane.showOptionDialog(Utilities.getTopLevelComponent(c)
                , wrap(message), Translator.get("error"),
                JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null,
                options, options[0]);
    }

    /**
     * Message above an optional checkbox. Without the checkbox the message takes the vertical
     * weight; with it the checkbox does, 10 pixels below the message.
     */
    private static JPanel createDialogPanel(String message, JComponent checkbox) {
        JPanel p = new JPanel(null);
        Layouter l = new Layouter(p);
        l.setInsets(null);
        l.setWeight(1.0, (checkbox == null) ? 1.0 : 0.0);
        l.setAnchor(GridBagConstraints.NORTHWEST);
        l.noFill();
        l.add(new com.zenriro.common.swing.JMultiLineLabel(wrap(message)));
        if (checkbox != null) {
            l.newLine();
            l.setWeight(0.0, 1.0);
            l.setInsets(10, 0, 0, 0);
            l.add(checkbox);
        }

        return p;
    }

    /** @deprecated */
    public void showWarningDialog(final String message) {
        showWarningDialog(message, null);
    }

    public void showWarningDialog(final String message, String doDisplayKey) {
        showWarningDialog(this, logger, message, doDisplayKey);
    }

    /**
     * A non-empty doDisplayKey adds a checkbox backed by the setting display.warning.<key>; when
     * that reads false, the dialog is skipped and the message only logged.
     */
    public static void showWarningDialog(Component parent, Logger logger,
                                         final String message, String doDisplayKey) {
        if (logger == null)
            logger = JControl.logger;

        TSettingsCheckBox displayDialog = null;
        if (doDisplayKey != null && doDisplayKey.length() > 0) {
            displayDialog = new TSettingsCheckBox("display.warning",
                    "display.warning." + doDisplayKey);
            if (!displayDialog.getValue()) {
                if (logger.isEnabledFor(Level.WARN))
                    logger.warn("Dialog: " + message);
                return;
            }
        }

        if (logger.isInfoEnabled())
            logger.info("Warning dialog: " + message);

        JPanel p = createDialogPanel(message, displayDialog);

        String options[] = new String[]{
                Translator.get("ok")
        };
        JOptionPane.showOptionDialog(Utilities.getTopLevelComponent(parent), p,
                Translator.get("warning"), JOptionPane.YES_NO_OPTION,
                JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    }

    /** @deprecated */
    public void showWarningDialog(String[] messages) {
        showWarningDialog(this, logger, messages, null);
    }

    public void showWarningDialog(String[] messages, String doDisplayKey) {
        showWarningDialog(this, logger, messages, doDisplayKey);
    }

    /**
     * The messages are checked before the display setting: empty or one-part messages go to the
     * single-message form, which does its own setting check.
     */
    public static void showWarningDialog(Component parent, Logger logger,
                                         String[] messages, String doDisplayKey) {
        if (logger == null)
            logger = JControl.logger;

        if (messages == null || messages.length < 1) {
            showWarningDialog(parent, logger, Translator.get("internalError"),
                    doDisplayKey);
            return;
        }
        if (messages.length < 2 || messages[1] == null
                || messages[1].length() == 0) {
            showWarningDialog(parent, logger, messages[0], doDisplayKey);
            return;
        }

        TSettingsCheckBox displayDialog = null;
        if (doDisplayKey != null && doDisplayKey.length() > 0) {
            displayDialog = new TSettingsCheckBox("display.warning",
                    "display.warning." + doDisplayKey);
            if (!displayDialog.getValue()) {
                if (logger.isEnabledFor(Level.WARN))
                    logger.warn("Dialog: " + messages[0] + "\nDetails:\n"
                            + messages[1]);
                return;
            }
        }

        // else show dialog
        if (logger.isInfoEnabled())
            logger.info("Warning dialog: " + messages[0] + "\nDetails:\n"
                    + messages[1]);

        // Same visible-owner fallback as in the error dialog.
        if (!parent.isShowing()) {
            parent = Utilities.findWindow(parent, true);
            if (parent == null || !parent.isShowing())
                parent = Utilities.getDesktop();
        }

        JPanel p = new JPanel();
        final TButton showDetailsButton = new TButton("details",
                ZenriroIconFactory.createDoubleTriangleIcon(SwingConstants.EAST),
                SwingConstants.LEFT);
        final TButton hideDetailsButton = new TButton("details",
                ZenriroIconFactory.createDoubleTriangleIcon(SwingConstants.WEST),
                SwingConstants.RIGHT);
        Layouter l = new Layouter(p);
        l.setWeight(0.0, 0.0);
        l.setInsets(6, 6, 5, 6);
        l.add(
                new com.zenriro.common.swing.JMultiLineLabel(wrap(messages[0]),
                        SwingConstants.LEFT));
        l.newLine();
        l.setAnchor(GridBagConstraints.EAST);
        l.noFill();
        l.setInsets(5, 200, 10, 3);
        l.add(showDetailsButton);
        l.newLine();
        l.setInsets(5, 200, 0, 3);
        l.add(hideDetailsButton);
        l.newLine();
        l.setAnchor(GridBagConstraints.WEST);
        l.horizontalFill();
        l.setInsets(0, 0, 10, 0);
        final JComponent warningDetails = new com.zenriro.common.swing.JMultiLineLabel(
                wrap(messages[1]), SwingConstants.LEFT);
        l.add(warningDetails);
        warningDetails.setBorder(new TranslatedBorder("details"));

        hideDetailsButton.setVisible(false);
        warningDetails.setVisible(false);

        // The display checkbox comes last, under the details, and takes the vertical weight.
        if (displayDialog != null) {
            l.setAnchor(GridBagConstraints.NORTHWEST);
            l.noFill();
            l.newLine();
            l.setWeight(0.0, 1.0);
            l.setInsets(null);
            l.add(displayDialog);
        }

        showDetailsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                warningDetails.setVisible(true);
                hideDetailsButton.setVisible(true);
                showDetailsButton.setVisible(false);
                Window w = Utilities.findWindow(warningDetails, false);
                if (w != null)
                    w.pack();
            }
        });

        hideDetailsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                warningDetails.setVisible(false);
                hideDetailsButton.setVisible(false);
                showDetailsButton.setVisible(true);
                Window w = Utilities.findWindow(warningDetails, false);
                if (w != null)
                    w.pack();
            }
        });

        String options[] = new String[]{
                Translator.get("ok")
        };
        JOptionPane.showOptionDialog(Utilities.getTopLevelComponent(parent),
                p, Translator.get("warning"),
                JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null,
                options, options[0]);
    }

    /** @deprecated */
    public void showInformationDialog(final String message) {
        showInformationDialog(message, null);
    }

    public void showInformationDialog(final String message, String doDisplayKey) {
        showInformationDialog(this, logger, message, null, doDisplayKey);
    }

    public void showInformationDialog(final String message, String title, String doDisplayKey) {
        showInformationDialog(this, logger, message, title, doDisplayKey);
    }

    public static void showInformationDialog(Component parent, Logger logger,
                                             final String message, String doDisplayKey) {
        showInformationDialog(parent, logger, message, null, doDisplayKey);
    }

    /**
     * A null title falls back to the translated information title.
     */
    public static void showInformationDialog(Component parent, Logger logger,
                                             final String message, String title, String doDisplayKey) {
        if (logger == null)
            logger = JControl.logger;

        TSettingsCheckBox displayDialog = null;
        if (doDisplayKey != null && doDisplayKey.length() > 0) {
            displayDialog = new TSettingsCheckBox("display.information",
                    "display.information." + doDisplayKey);
            if (!displayDialog.getValue()) {
                if (logger.isInfoEnabled())
                    logger.info("Dialog: " + message);
                return;
            }
        }

        if (logger.isInfoEnabled())
            logger.info("Information dialog: " + message);

        JPanel p = createDialogPanel(message, displayDialog);

        String options[] = new String[]{
                Translator.get("ok")
        };
        JOptionPane.showOptionDialog(Utilities.getTopLevelComponent(parent), p,
                (title == null) ? Translator.get("information") : title,
                JOptionPane.YES_NO_OPTION,
                JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
    }

    public boolean showQuestionDialog(final String message, String doDisplayKey) {
        return showQuestionDialog(this, logger, message, null, doDisplayKey);
    }

    public boolean showQuestionDialog(final String message, String title, String doDisplayKey) {
        return showQuestionDialog(this, logger, message, title, doDisplayKey);
    }

    public static boolean showQuestionDialog(Component parent, Logger logger,
                                             final String message, String doDisplayKey) {
        return showQuestionDialog(parent, logger, message, null, doDisplayKey);
    }

    /**
     * Returns true when OK is chosen or when the setting display.question.<key> has turned the
     * question off. Cancel or closing the window gives false, since only index 0 equals
     * YES_OPTION.
     */
    public static boolean showQuestionDialog(Component parent, Logger logger,
                                             final String message, String title, String doDisplayKey) {
        if (logger == null)
            logger = JControl.logger;

        TSettingsCheckBox displayDialog = null;
        if (doDisplayKey != null && doDisplayKey.length() > 0) {
            displayDialog = new TSettingsCheckBox("display.question",
                    "display.question." + doDisplayKey);
            if (!displayDialog.getValue()) {
                if (logger.isDebugEnabled())
                    logger.debug("Dialog: " + message);
                return true;
            }
        }

        if (logger.isDebugEnabled())
            logger.debug("Question dialog: " + message);

        JPanel p = createDialogPanel(message, displayDialog);

        String options[] = new String[]{
                Translator.get("ok"), Translator.get("cancel")
        };
        return JOptionPane.showOptionDialog(Utilities
                .getTopLevelComponent(parent), p, (title == null) ? Translator
                .get("question") : title, JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE, null, options, options[0]) == JOptionPane.YES_OPTION;
    }

    /**
     * Returns the chosen index: 0 for yes, 1 for no, 2 for cancel, or -1 (CLOSED_OPTION) when the
     * window is closed; No is the initial choice.
     */
    public static int showYesNoCancelDialog(Component parent, Logger logger, final String message, String title) {
        if (logger == null)
            logger = JControl.logger;

        if (logger.isDebugEnabled())
            logger.debug("YesNoCancel dialog: " + message);

        JPanel p = createDialogPanel(message, null);

        String options[] = new String[]{
                Translator.get("yes"), Translator.get("no"), Translator.get("cancel")
        };
        return JOptionPane.showOptionDialog(Utilities.getTopLevelComponent(parent), p, (title == null) ? Translator
                .get("question") : title, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null,
                options, options[1]);
    }

    /**
     * Breaks long lines near the 120th character, allowing up to 150.
     */
    protected static String wrap(String s) {
        return wrap(s, 120, 150);
    }

    /**
     * For each segment up to the next newline that is longer than max, it cuts after the first
     * blank at or past pos1+border if that lies within max, else after the last blank before it,
     * else hard at pos1+border. Example with border 120 and max 150: a 200-character line whose
     * only blank is at index 130 becomes the first 131 characters, a newline, then the last 69.
     */
    protected static String wrap(String s, int border, int max) {
        if (s == null)
            return null;
        int len = s.length();
        StringBuffer tmp = new StringBuffer();
        int mark = 0, pos1 = 0;
        int pos2 = s.indexOf('\n', pos1);
        // Without a newline the whole text is one segment, ending at its last character.
        if (pos2 < 0)
            pos2 = len - 1;
        while (pos2 >= 0) {
            if (pos2 - pos1 > max) {
                int p = s.indexOf(' ', pos1 + border);
                if (p < 0 || p > pos1 + max)
                    p = s.lastIndexOf(' ', pos1 + border);
                // no blank found: cut hard at pos1+border, otherwise
                // there would be no progress
                if (p < pos1)
                    p = pos1 + border;
                // Appends up to and including the cut blank, and restarts from behind it.
                tmp.append(new String(s.substring(mark, p + 1))).append('\n');
                mark = p + 1;
                pos1 = mark;
            } else
                // line is short enough, continue behind it
                pos1 = pos2 + 1;

            if (pos1 >= len)
                break;

            pos2 = s.indexOf('\n', pos1);
            if (pos2 < 0)
                pos2 = len - 1;
        }

        // Adds the remainder after the last cut. When no segment needed a cut, tmp stays empty and
        // s is returned unchanged.
        if (mark > 0)
            tmp.append(new String(s.substring(mark)));

        return tmp.length() > 0 ? tmp.toString() : s;
    }

    public void removeControlListener(ControlListener l) {
        controlSupport.removeControlListener(l);
    }

    public void addControlListener(ControlListener l) {
        controlSupport.addControlListener(l);
    }

    /**
     * Registers a listener for one command with ControlSupport; TooManyListenersException comes
     * from ControlSupport.
     */
    public void addVetoableControlListener(String command,
                                           VetoableControlListener vetoableControlListener)
            throws java.util.TooManyListenersException {
        controlSupport.addVetoableControlListener(command,
                vetoableControlListener);
    }

    public void removeVetoableControlListener(String command) {
        controlSupport.removeVetoableControlListener(command);
    }

    /**
     * Returns null for unknown commands, which doCommand then fires as plain commands.
     */
    public Action getAction(Object key) {
        return actions.get(key);
    }

    public void removeAction(Object key) {
        actions.remove(key);
    }

    /**
     * Keyed by the action's NAME value, replacing any existing entry.
     */
    public void putAction(Action action) {
        putAction(action.getValue(Action.NAME), action, true);
    }

    public void putAction(Action action, boolean replace) {
        putAction(action.getValue(Action.NAME), action, replace);
    }

    public void putAction(Object command, Action action) {
        putAction(command, action, true);
    }

    /**
     * Replacing unhooks all actions from the bar found from this panel, swaps the entry and hooks
     * them again, so the bar sees the new action. A new command is only stored, and with replace
     * false an existing entry stays in place.
     */
    public void putAction(Object command, Action action, boolean replace) {
        if (actions.containsKey(command)) {
            if (replace) {
                deconnect(this);
                actions.put(command, action);
                connect(this);
            }
        } else
            actions.put(command, action);
    }

    public void installVetoableControlListener(String command,
                                               VetoableControlListener vetoableControlListener)
            throws java.util.TooManyListenersException {
        installVetoableControlListener(vetoableControlListener, new ControlAction(
                command, this));
    }

    /**
     * The action is put first, replacing any with the same name, and then the listener is
     * registered under that name.
     */
    public void installVetoableControlListener(
            VetoableControlListener vetoableControlListener, Action action)
            throws java.util.TooManyListenersException {
        putAction(action);
        addVetoableControlListener((String) action.getValue(Action.NAME), vetoableControlListener);
    }

    /**
     * Sets the prefix.
     *
     * @param _commandPrefix The prefix to set
     */
    public void setCommandPrefix(String _commandPrefix) {
        commandPrefix = _commandPrefix;
    }

    /**
     * Returns the prefix.
     *
     * @return String
     */
    public String getCommandPrefix() {
        return commandPrefix;
    }

    /**
     * Sets the autoConnect.
     *
     * @param _autoConnect The autoConnect to set
     */
    public void setAutoConnect(boolean _autoConnect) {
        // Only a real change adds or removes autoConnector. Turning it on also connects at once to
        // the bar of the current ancestor; turning it off leaves existing connections in place.
        if (autoConnect != _autoConnect) {
            if (_autoConnect) {
                addPropertyChangeListener(autoConnector);
                connect(this);
            } else
                removePropertyChangeListener(autoConnector);
        }
        autoConnect = _autoConnect;
    }

    /**
     * Returns the autoConnect.
     *
     * @return boolean
     */
    public boolean isAutoConnect() {
        return autoConnect;
    }

    /**
     * Sets the quietOnVeto.
     *
     * @param _quietOnVeto The quietOnVeto to set
     */
    public void setQuietOnVeto(boolean _quietOnVeto) {
        quietOnVeto = _quietOnVeto;
    }

    /**
     * Returns the quietOnVeto.
     *
     * @return boolean
     */
    public boolean isQuietOnVeto() {
        return quietOnVeto;
    }

    /**
     * The throws clause lets overrides reject a context; here it is only stored.
     */
    public void setContext(Propertied pContext) throws ControlVetoException {
        context = pContext;
    }

    public Propertied getContext() {
        return context;
    }

    public MouseListener getPopupListener() {
        return popupListener;
    }

    public com.zenriro.common.swingx.event.ControlSupport getControlSupport() {
        return controlSupport;
    }

    /**
     * The live table: entries changed through it skip the reconnecting that putAction does.
     */
    public java.util.Hashtable getActions() {
        return actions;
    }
}

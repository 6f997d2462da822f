/*
 * A Swing panel that shows a list of beans in the table of a JListComponent and wires that table
 * to named control actions. setReadCallable builds a read chain (SortWrapper, then FilterWrapper,
 * then a ListRefreshCaller that fills the item list) and installs it on refreshAction. setPageable
 * adds pageUpAction and pageDownAction around the same chain and keeps their enabled state in step
 * with the Pageable. Selection changes push the selected items into parameter actions. An optional
 * periodic settings tab repeats the refresh between openingAction and closingAction.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.TableToClip;
import com.zenriro.common.swing.WTable;
import com.zenriro.common.swingx.call.ApiListCaller;
import com.zenriro.common.swingx.call.ListRefreshCaller;
import com.zenriro.common.swingx.call.ListRemoveCaller;
import com.zenriro.common.swingx.call.PeriodicSwingCaller;
import com.zenriro.common.swingx.call.QuestionCaller;
import com.zenriro.common.swingx.call.VCLCaller;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlListener;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.event.VCLCopyList;
import com.zenriro.common.swingx.event.VCLPrintList;
import com.zenriro.common.swingx.event.VCLSaveList;
import com.zenriro.common.swingx.event.VetoableControlListener;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.Callable;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.caltelix.common.styled.FixedColumnTable;
import com.caltelix.common.styled.StyledTable;
import com.caltelix.common.styled.StyledTableModel;
import com.caltelix.common.styled.TableColumnAdjustmentAdapter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Array;
import java.util.Comparator;
import java.util.List;
import java.util.TooManyListenersException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.TableModel;

import org.apache.log4j.Logger;

public class JListControl extends JLazyControl implements Orderable
{
    /**
     * Used only by the refresh caller built in setPageable, for debug traces of clearing and
     * restoring the client comparator and the selection.
     */
    private final static Logger logger = Logger.getLogger(JListControl.class);

    // Konstanten fürs Anzeigemodus für Dialogfenster
    public final static int VIEW_SHORT = 1; // Kleiner Suchdialog
    /**
     * Default view for every constructor that takes no view argument.
     */
    public final static int VIEW_MEDIUM = 5; // Standard-Liste
    public final static int VIEW_FULL = 9; // Ganzer Bildschirm

    // Selektionsverhalten
    public final static int SELECTION_DEFAULT = 0;

    // Selektion nach refresh beibehalten
    public final static int SELECTION_RESTORE_REFRESH = 1;

    // Selektion nach sort beibehalten
    public final static int SELECTION_RESTORE_SORT = 2;

    // Selektion nach insert beibehalten
    public final static int SELECTION_RESTORE_INSERT = 3;

    // CHOOSE: Liste/Tabellendialogfenster mit OK und Cancel-Button zwecks Auswahl von Daten z.B.
    // eines Suchergebnisses
    public final static int CHOOSE_MODE = 1;
    // EDIT: Liste/Tabellendialogfenster mit disabled OK und Cancel zwecks Bearbeitung von Daten z.B.
    // einer minimalen Liste
    public final static int EDIT_MODE = 2;

    /**
     * Passed as the feature by every constructor that takes no feature argument; getFeature
     * returns it unchanged.
     */
    public final static int DEFAULT_FEATURE = -1;

    // Datenliste, die eine Liste von Datenbeans enthält
    private List itemList;

    // vorgegebene Liste
    private JListComponent listComponent;

    // Das Kommando, das bei Doppelklick in der Liste ausgelöst wird (z.B. 'editAction')
    private String doubleClickCommand;

    /**
     * Outermost SortWrapper of the read chain built by setReadCallable, and null until then.
     * setRetainSelectionWhenRefresh casts it down through SortWrapper and FilterWrapper to reach
     * the ListRefreshCaller, so any other shape here breaks that cast.
     */
    private Callable refreshCallable;

    /**
     * Created at most once. Its periodic caller is started by the openingAction listener in the
     * constructor and stopped by closingAction.
     */
    private JPeriodicCallerSettingsTab periodicTab = null;

    /**
     * Besides getId, the id builds the settings key for the page size, "list.<id>.page.size".
     */
    private String id;

    /**
     * Kept even before any read callable exists, so that setReadCallable can apply it to the
     * ListRefreshCaller it creates.
     */
    private boolean retainSelection = false; // Selektion nach refresh beibehalten

    private boolean restoringSelection = false; // es findet die Wiederherstellung einer gemerkten
                                                // Selektion statt

    private boolean restoringSelectionAnchor = false; // es findet die Wiederherstellung einer
                                                      // gemerkten Selektion statt und es muß auch
                                                      // Anker gesetzt werden

    private int selectionMode = 0; // Selektionsverhalten beim refresh, sort, insert ...

    /**
     * Set by setPageable; while it is null, resetPage does nothing.
     */
    private Pageable pageable = null;

    // Seite mit Lese-Einschränkungen und zurückgelieferter Anzahl Reihen
    private transient Page page = null;

    // Sortier-Info zum letzten Lesen
    private transient Ordering ordering = null;

    // Hat die Liste einen Filter oder einen File-Button?
    private int feature;

    // Die Größe der Tabelle
    private int view;

    /**
     * When true, getMaximumSize uses the summed column width of the table and getPreferredSize
     * takes that width too.
     */
    protected boolean hasMaxTableWidth = false; // Macht die Liste so groß wie die Tabelle sie
                                                // haben will

    private JTable fixedTable;

    /**
     * Each shorter constructor delegates down to the seven-argument one, adding an empty
     * BoundList, a new JListComponent, false for lazy, DEFAULT_FEATURE and VIEW_MEDIUM where an
     * argument is not given.
     */
    public JListControl(String id)
    {
        this(id, null, new BoundList(), new JListComponent(), false);
    }

    public JListControl(String id, int feature)
    {
        this(id, null, new BoundList(), new JListComponent(), feature, VIEW_MEDIUM, false);
    }

    public JListControl(String id, boolean lazy)
    {
        this(id, null, new BoundList(), new JListComponent(), lazy);
    }

    public JListControl(String id, List itemList)
    {
        this(id, null, itemList, new JListComponent(), false);
    }

    public JListControl(String id, List itemList, boolean lazy)
    {
        this(id, null, itemList, new JListComponent(), lazy);
    }

    public JListControl(String id, String commandPrefix)
    {
        this(id, commandPrefix, new BoundList(), new JListComponent(), false);
    }

    public JListControl(String id, String commandPrefix, boolean lazy)
    {
        this(id, commandPrefix, new BoundList(), new JListComponent(), lazy);
    }

    public JListControl(String id, JListComponent listComponent)
    {
        this(id, null, new BoundList(), listComponent, false);
    }

    public JListControl(String id, JListComponent listComponent, boolean lazy)
    {
        this(id, null, new BoundList(), listComponent, lazy);
    }

    public JListControl(String id, List itemList, JListComponent listComponent)
    {
        this(id, null, itemList, listComponent, false);
    }

    public JListControl(String id, List itemList, JListComponent listComponent, boolean lazy)
    {
        this(id, null, itemList, listComponent, lazy);
    }

    public JListControl(
        String id,
        String commandPrefix,
        JListComponent listComponent)
    {
        this(id, commandPrefix, new BoundList(), listComponent, false);
    }

    public JListControl(
        String id,
        String commandPrefix,
        JListComponent listComponent,
        int feature,
        int view)
    {
        this(id, commandPrefix, new BoundList(), listComponent, feature, view, false);
    }

    public JListControl(
        String id,
        String commandPrefix,
        JListComponent listComponent, 
        boolean lazy)
    {
        this(id, commandPrefix, new BoundList(), listComponent, lazy);
    }

    public JListControl(
        String id,
        String commandPrefix,
        JListComponent listComponent,
        int feature,
        int view,
        boolean lazy)
    {
        this(id, commandPrefix, new BoundList(), listComponent, feature, view, lazy);
    }

    public JListControl(
        String id,
        String commandPrefix,
        List itemList,
        JListComponent listComponent)
    {
        this(id, commandPrefix, itemList, listComponent, false);
    }

    public JListControl(
        String _id,
        String commandPrefix,
        List itemList,
        JListComponent listComponent,
        boolean lazy)
    {
        // Fills in DEFAULT_FEATURE and VIEW_MEDIUM for the full constructor.
        this(_id, commandPrefix, itemList, listComponent, DEFAULT_FEATURE, VIEW_MEDIUM, lazy);
    }

    public JListControl(
        String _id,
        String commandPrefix,
        List itemList,
        JListComponent listComponent,
        int _feature,
        int _view,
        boolean lazy)
    {
        super(commandPrefix);
        id = _id;
        feature = _feature;
        view = _view;
        // Throws IllegalArgumentException for a null list before any component is built.
        setItemList(itemList);
        setLayout(new BorderLayout());

        // The doubleClick action must be registered before setListComponent runs, because that
        // method binds Space and Enter only if getAction("doubleClick") finds it.
        putAction(new AbstractAction("doubleClick")
        {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent evt)
            {
                // With no command set, a double click or a Space or Enter key does nothing;
                // lazyInitialize sets the command to "editAction".
                if (getDoubleClickCommand() == null)
                    return;

                doCommand(getDoubleClickCommand());
            }
        });

        setListComponent(listComponent);

        // Does nothing until a periodic tab exists. openingAction triggers one immediate call of
        // the periodic caller, and closingAction stops its thread; a CallException is only
        // printed.
        addControlListener(new ControlListener() {

            public void commandPerformed(ControlEvent evt) {
                if( periodicTab == null )
                    return;

                if (evt.getCommand().equals("openingAction")) {
                    try {
                        periodicTab.getPeriodicCaller().call();
                    } catch (CallException exc) {
                        exc.printStackTrace();
                    }
                }

                if (evt.getCommand().equals("closingAction")) {
                    periodicTab.getPeriodicCaller().stopThread();
                }
            }
        });

        // When lazy is false, initialization runs at once; otherwise doInitialize is left to
        // JLazyControl.
        if( !lazy )
            doInitialize();
    }

    public void initialize()
    {
    }

    @Override
    protected void lazyInitialize()
    {
        // Installs the list key strokes, applyAction, the default double-click command and the
        // listeners for print, copy and save. If one install throws TooManyListenersException, the
        // trace is printed and the installs after it are skipped.
        KeyStrokeMap.installListKeyStrokes(this);

        putAction(new ParameterControlAction("applyAction", this));

        setDoubleClickCommand("editAction");

        try
        {
            installVetoableControlListener("printListAction", VCLPrintList.getInstance());
     
            // copyListSelAction copies through the VCLCtrlList inner class, while copyListAction
            // uses the shared VCLCopyList instance.
            installVetoableControlListener("copyListSelAction", new VCLCtrlList());
            installVetoableControlListener("copyListAction", VCLCopyList.getInstance());
      
            installVetoableControlListener("saveListAction", VCLSaveList.getInstance());
        }
        catch (TooManyListenersException exc)
        {
            exc.printStackTrace();
        }
    }

    @Override
    public Dimension getPreferredSize()
    {
        // Width follows the maximum width only when hasMaxTableWidth is set. The height is
        // replaced with the minimum height in every case, so the panel never asks for more height
        // than its minimum.
        Dimension dim = super.getPreferredSize();
        if (hasMaxTableWidth)
        {
            dim.width = getMaximumSize().width;
        }

        dim.height = getMinimumSize().height;

        return dim;
    }

    @Override
    public Dimension getMaximumSize()
    {
        Dimension size = super.getMaximumSize();
        if (hasMaxTableWidth)
        {
            // Computed from the current table's columns on each call, so added or resized columns
            // change the result.
            size.width = TableColumnAdjustmentAdapter.getTotalWidth(getTable());
        }

        return size;
    }

    /**
     * Anzeigeverhalten der Liste * @return
     */
    public int getFeature()
    {
        return feature;
    }

    /**
     * Anzeigeverhalten der Liste * @return
     */
    public int getView()
    {
        return view;
    }

    public JListComponent getListComponent()
    {
        return listComponent;
    }

    public void setListComponent(JListComponent _listComponent)
    {
        // The null check comes before the old component is touched, so a rejected call leaves the
        // current component attached.
        if (_listComponent == null)
        {
            throw new IllegalArgumentException("listComponent == null");
        }

        // Detaches the old component: it is removed from the panel and the popup listener is
        // unhooked from its scroll pane and table, so the old component no longer opens the popup.
        if (listComponent != null)
        {
            remove(listComponent);
            listComponent.getScrollPane().removeMouseListener(getPopupListener());
            listComponent.getTable().removeMouseListener(getPopupListener());
            
        }

        listComponent = _listComponent;
        listComponent.setListControl(this);

        if (listComponent != null)
        {
            add(listComponent, BorderLayout.CENTER);
            listComponent.getScrollPane().addMouseListener(getPopupListener());
            listComponent.getTable().addMouseListener(getPopupListener());

            // Space and Enter go into the table's default input map, which is active while the
            // table has focus, and both map to the same doubleClick action as a mouse double
            // click.
            ActionListener dblClkAction = getAction("doubleClick");
            JTable t = getTable();
            if (dblClkAction != null)
            {
                t.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), "doubleClick");
                t.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "doubleClick");
                t.getActionMap().put("doubleClick", (Action) dblClkAction);
            }
        }
    }
    
    /**
     * Wraps the scroll pane in a FixedColumnTable with colNumber frozen columns. Only the
     * row-markable branch adds key and mouse handling and sets fixedTable, so
     * addUserSelectionLitener reaches the fixed table only after such a call.
     */
    public void setFixedColumns(int colNumber, boolean isRowMarkable) {
        FixedColumnTable fct = new FixedColumnTable(colNumber, listComponent.getScrollPane(), isRowMarkable);
         
        if (isRowMarkable) {
 
            ActionListener action = getKeyBindingsListener();
            // Binds copyListSelAction on both the fixed and the main table while either is the
            // ancestor of the focused component, so the shortcut works from both halves.
            KeyStrokeMap.installKeyStroke(fct.getFixedTable(), action, "copyListSelAction", JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            KeyStrokeMap.installKeyStroke(fct.getMainTable(), action, "copyListSelAction", JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

            MouseAdapter ma = new MouseAdapter() {
                public void mouseClicked(final MouseEvent e) {
                    // A single left click in column 0 of a fixed-column StyledTable toggles the
                    // mark of the row under the pointer. For example, clicking row 3 while it is
                    // marked unmarks it, and a second click marks it again.
                    if (e.getClickCount() == 1 && (e.getModifiers() & InputEvent.BUTTON1_MASK) != 0) {
                        Component targetComp = e.getComponent();
                        if (targetComp instanceof StyledTable) {
                            StyledTable t = (StyledTable)e.getComponent();
                            if (t.isFixedColumnTable()) {
                                if (t.columnAtPoint(e.getPoint()) == 0) {
                                    TableModel tm = t.getModel();
                                    if (tm instanceof StyledTableModel) {
                                        int row = t.rowAtPoint(e.getPoint());
                                        StyledTableModel stm = (StyledTableModel)tm;
                                        stm.setRowMarked(row, !stm.isRowMarked(row));
                                        targetComp.repaint();
                                    }
                                }
                            }
                        }
                    }
                }

                // Shows a hand cursor over column 0, the column that toggles marks, and the
                // default cursor elsewhere.
                public void mouseMoved(final MouseEvent e) {
                    Component targetComp = e.getComponent();
                    if (targetComp instanceof StyledTable) {
                        StyledTable t = (StyledTable)e.getComponent();
                        if (t.isFixedColumnTable()) {
                            t.setCursor(
                                new Cursor(t.columnAtPoint(e.getPoint()) == 0 ? Cursor.HAND_CURSOR : Cursor.DEFAULT_CURSOR));
                        }
                    }
                }
            };
            // One adapter serves as both the mouse listener and the motion listener, since it
            // handles both clicks and moves.
            fct.getFixedTable().addMouseListener(ma);
            fct.getFixedTable().addMouseMotionListener(ma);
            // The list component's mouse listener and the popup listener are added here too, so
            // clicks in the fixed columns act like clicks in the main table.
            fct.getFixedTable().addMouseListener(listComponent.getMouseListener());
            fct.getFixedTable().addMouseListener(getPopupListener());
            fixedTable = fct.getFixedTable();
        }
    }
    
    public JTable getTable()
    {
        return listComponent.getTable();
    }

    public boolean isSelectionEmpty()
    {
        return getTable().getSelectionModel().isSelectionEmpty();
    }

    /**
     * True when the lowest and highest selected indices differ. With rows 2 and 5 selected it
     * returns true, with only row 4 it returns false, and with no selection first is -1, so it
     * returns false.
     */
    public boolean isMultiSelection()
    {
        ListSelectionModel selection = getTable().getSelectionModel();

        final int first = selection.getMinSelectionIndex();
        final int last = selection.getMaxSelectionIndex();

        return first != -1 && first != last;
    }

    /**
     * Element type of the array built by getSelectedItems; when it is null, the runtime class of
     * the first selected item is used instead.
     */
    private Class dataType = null;

    public void setDataType(Class type)
    {
        dataType = type;
    }

    public Class getDataType()
    {
        return dataType;
    }

    public Object[] getSelectedItems()
    {
        // An empty selection yields null, not an empty array. The table row indices are used
        // directly as indices into the item list.
        int[] rows = getTable().getSelectedRows();
        if (rows == null || rows.length == 0)
            return null;

        // Array.newInstance creates an array of the bean type, so callers can cast the result to a
        // typed array such as a bean array, not just Object[].
        Object[] result = (Object[]) Array.newInstance(dataType == null ? itemList.get(rows[0]).getClass() : dataType, rows.length);
        for (int i = 0; i < rows.length; i++)
        {
            result[i] = itemList.get(rows[i]);
        }

        return result;
    }

    /**
     * Returns null on an empty selection; otherwise the item at the lead index, which is the row
     * most recently added to the selection.
     */
    public Object getLeadSelectedItem()
    {
        if (getTable().getSelectionModel().isSelectionEmpty())
            return null;
        return itemList.get(getTable().getSelectionModel().getLeadSelectionIndex());
    }

    /**
     * Returns the anchor item only when the anchor row is itself selected. With no anchor the
     * index is -1, isSelectedIndex returns false, and the result is null.
     */
    public Object getAnchorSelectedItem()
    {
        ListSelectionModel lsm = getTable().getSelectionModel();
        int anchorIndex = lsm.getAnchorSelectionIndex();

        if (!lsm.isSelectedIndex(anchorIndex))
            return null;

        return itemList.get(anchorIndex);
    }
    
    public List getItemList() {
        return itemList;
    }

    public void setItemList(List _itemList)
    {
        // ListRefreshCaller and ListRemoveCaller receive the list when they are created, so a new
        // list set after setReadCallable or setDeleteCallable is not seen by those callers.
        if (_itemList == null) throw new IllegalArgumentException("itemList == null");

        itemList = _itemList;
    }

    /**
     * Forwards the connection to the list component after the superclass has connected this
     * control.
     */
    public void connect(java.awt.Component ancestor)
    {
        super.connect(ancestor);
        if (listComponent != null)
        {
            listComponent.connect(this);
        }
    }

    public void deconnect(java.awt.Component ancestor)
    {
        super.deconnect(ancestor);
        if (listComponent != null)
        {
            listComponent.deconnect(this);
        }
    }

    protected void applyParameter(Action action)
    {
        applyParameter(action, getSelectedItems());
    }

    /**
     * Actions that are not ParameterControlActions are ignored, so a missing or plain action is
     * skipped without error.
     */
    protected void applyParameter(Action action, Object parameter)
    {
        if (action instanceof ParameterControlAction)
        {
            ((ParameterControlAction) action).setParameter(parameter);
        }
    }

    public String getDoubleClickCommand()
    {
        return doubleClickCommand;
    }

    public void setDoubleClickCommand(String _doubleClickCommand)
    {
        this.doubleClickCommand = _doubleClickCommand;
    }

    /**
     * Before setReadCallable has run, only the flag is stored. Afterwards, the ListRefreshCaller
     * is unwrapped from the chain and told to retain the selection of this control or to discard
     * it.
     */
    public void setRetainSelectionWhenRefresh(boolean b)
    {
        this.retainSelection = b;

        if (refreshCallable == null)
            return;

        ListRefreshCaller refreshCaller = (ListRefreshCaller) ((FilterWrapper) ((SortWrapper) refreshCallable).getCallable()).getCallable();
        if (b)
        {
            refreshCaller.retainSelection(this);
        }
        else
        {
            refreshCaller.discardSelection();
        }
    }

    /*
     * Selektion nach refresh beibehalten
     */
    public boolean doRetainSelectionWhenRefresh()
    {
        return retainSelection;
    }

    public void setRestoringSelection(boolean b)
    {
        restoringSelection = b;
    }

    public boolean isRestoringSelection()
    {
        return restoringSelection;
    }

    public void setRestoringSelectionAnchor(boolean b)
    {
        restoringSelectionAnchor = b;
    }

    public boolean isRestoringSelectionAnchor()
    {
        return restoringSelectionAnchor;
    }

    /*
     * Selektionsverhalten beim refresh, sort, insert ...
     */
    public void setSelectionMode(int mode)
    {
        // Holds one of the SELECTION_* values; this class only stores it for readers of
        // getSelectionMode.
        this.selectionMode = mode;
    }

    public int getSelectionMode()
    {
        return selectionMode;
    }

    public String getId()
    {
        return this.id;
    }

    public Callable getRefreshCallable()
    {
        return refreshCallable;
    }

    public void createPeriodicCallerSettingsTab()
    {
        createPeriodicCallerSettingsTab(getId(), 0);
    }

    public void createPeriodicCallerSettingsTab(String id)
    {
        createPeriodicCallerSettingsTab(id, 0);
    }

    public void createPeriodicCallerSettingsTab(int idle)
    {
        createPeriodicCallerSettingsTab(getId(), idle);
    }

    /**
     * Returns early if a tab already exists, so a later call with another id or idle value has no
     * effect. The caller gets the current refreshCallable, which is null before setReadCallable;
     * setReadCallable passes its new chain on later.
     */
    public void createPeriodicCallerSettingsTab(String id, int idle)
    {
        if( periodicTab != null )
            return;
        
        periodicTab = new JPeriodicCallerSettingsTab(id, new PeriodicSwingCaller(idle));
        periodicTab.getPeriodicCaller().setCallable(refreshCallable);
    }

    public JPeriodicCallerSettingsTab getPeriodicCallerSettingsTab() 
    {
        // Creates the tab on first access with the control id and an idle value of 0.
        if( periodicTab == null )
            createPeriodicCallerSettingsTab(0);
        
        return periodicTab;
    }

    /**
     * Das Lese - Callable wird auf den <code>refreshAction</code> geschaltet, zu dem VCLCaller
     * hinzugemogelt wird.
     */
    public VetoableControlListener setReadCallable(Callable readCallable) throws TooManyListenersException
    {
        return setReadCallable(readCallable, null);
    }

    public VetoableControlListener setReadCallable(Callable _readCallable, Object parameter) throws TooManyListenersException
    {
        // On each call, SortWrapper writes the sort settings into the parameter, FilterWrapper
        // then writes the filter, and only then does ListRefreshCaller read and fill the item
        // list.
        ListRefreshCaller refreshCaller = new ListRefreshCaller(_readCallable, parameter, getItemList());
        FilterWrapper filter = new FilterWrapper(getListComponent().getFilterComponent(), refreshCaller);
        SortWrapper sort = new SortWrapper(getListComponent().getSortComponent(), filter);

        VetoableControlListener caller = new VCLCaller(sort, parameter);

        refreshCallable = sort;
        
        if( periodicTab != null )
            periodicTab.getPeriodicCaller().setCallable(refreshCallable);
        
        // The ListRefreshCaller was just replaced, so a retain flag set earlier has to be applied
        // to the new one.
        if (retainSelection)
        {
            setRetainSelectionWhenRefresh(true);
        }

        // A Pageable parameter replaces the plain caller with the paging caller. setPageable runs
        // after refreshCallable is set, because its wrappers capture it.
        if (parameter instanceof Pageable)
        {
            caller = setPageable((Pageable) parameter);
        }
        
        // For an ApiListCaller, a new Page is stored in the page field and wrapped in a
        // PageableImpl sized by getPageSize. This takes the place of any caller chosen above, and
        // the shared Page lets the paging code recognize this control's own page.
        if( _readCallable instanceof ApiListCaller) {
            caller = setPageable(new PageableImpl(page = new Page(), getPageSize()));
        }
        
        // Installs whichever caller was chosen last on refreshAction and returns it.
        installVetoableControlListener("refreshAction", caller);
        return caller;
    }
    
    public Page getPage() {
        return page;
    }
    
    public int getPageSize() {
        // Read from Settings with a default of 100 when the key is absent.
        return Settings.getInt("list." + getId() + ".page.size", 100);
    }
    
    public void resetPage() {
        if (pageable == null) {
         // do nth
        }
        else {
            this.pageable.reset();
        }
    }
    
    /**
     * @return Returns the ordering.
     */
    public Ordering getOrdering()
    {
        return this.ordering;
    }

    /**
     * True when neither page action exists or both are disabled, that is, when the loaded rows are
     * not split across pages.
     */
    public boolean doClientSort() {
        Action pgUp = getAction("pageUpAction");
        Action pgDn = getAction("pageDownAction");
        return (pgUp == null || !pgUp.isEnabled()) && (pgDn == null || !pgDn.isEnabled());
    }

    /**
     * @see com.zenriro.common.swingx.Orderable#applyOrdering(com.zenriro.logiweb.api.common.Ordering)
     */
    public void applyOrdering(Ordering _ordering)
    {
        // The page is reset before the refresh, so a new ordering is read starting from the first
        // page.
        this.ordering = _ordering;
        resetPage();
        doCommand("refreshAction");
    }

    /**
     * Das Lösch - Callable wird auf den <code>deleteAction</code> geschaltet.
     */
    public VetoableControlListener setDeleteCallable(Callable deleteCallable) throws TooManyListenersException
    {
        return setDeleteCallable(deleteCallable, false);
    }

    public VetoableControlListener setDeleteCallable(Callable _deleteCallable, boolean single) throws TooManyListenersException
    {
        // Wraps the removal in a QuestionCaller, which carries the translated deleteDataQuestion.
        // The ParameterControlAction passes on the single flag and later receives the selection
        // through selectionChanged.
        QuestionCaller caller = new QuestionCaller(new ListRemoveCaller(_deleteCallable, getItemList()));
        caller.setQuestion(Translator.get("deleteDataQuestion"));
        installVetoableControlListener(caller, new ParameterControlAction("deleteAction", this, null, single));
        return caller;
    }

    /**
     * Hier wird die aktuelle Selektion als Parameter auf die Actions <code>deleteAction</code>,
     * <code>editAction</code>, <code>infoAction</code>, <code>applyAction</code> und
     * <code>okAction</code> gesetzt, sofern diese ParameterControlActions sind.
     */
    public void selectionChanged(ListSelectionEvent evt)
    {
        // The selection is read once, so all five actions receive the same array, or null when
        // nothing is selected.
        Object parameter = getSelectedItems();

        applyParameter(getAction("deleteAction"), parameter);

        applyParameter(getAction("editAction"), parameter);

        applyParameter(getAction("infoAction"), parameter);

        applyParameter(getAction("applyAction"), parameter);

        applyParameter(getAction("okAction"), parameter);
    }

    public VetoableControlListener setPageable(final Pageable _pageable) throws TooManyListenersException
    {
        // Wrappers and callers capture refreshCallable as it is now, so this must run after
        // setReadCallable has built the chain.
        this.pageable = _pageable;

        PageWrapper upWrapper = new PageWrapper(true, refreshCallable, this);
        PageWrapper downWrapper = new PageWrapper(false, refreshCallable, this);
        installVetoableControlListener("pageUpAction", new VCLCaller(upWrapper, pageable));
        installVetoableControlListener("pageDownAction", new VCLCaller(downWrapper, pageable));

        // The initial enabled state comes from the Pageable: up is disabled on the first page and
        // down on the last.
        getAction("pageUpAction").setEnabled(!pageable.isFirstPage());
        getAction("pageDownAction").setEnabled(!pageable.isLastPage());

        // The returned refresh caller is not installed here; setReadCallable installs it on
        // refreshAction.
        VetoableControlListener caller = new VCLCaller(refreshCallable, pageable)
        {
            public Object commandRequest(ControlEvent evt) throws ControlVetoException
            {
                // If the item list is a BoundList with a client comparator, the comparator is
                // cleared before reading so rows keep the order of the read. For a ListModel, the
                // selection is also saved and cleared, so it can be restored after re-sorting.
                Comparator clientComparator = null;
                AbstractListbasedTableModel.Selection selection = null;
                if (itemList instanceof BoundList)
                {
                    BoundList bl = (BoundList) itemList;
                    if ((clientComparator = bl.getComparator()) != null)
                    {
                        logger.debug("+++++++++++++++++++++++ REMEMBER/CLEAR COMPARATOR ++++++++++++++++++++++");
                        
                        // Comparator reseten
                        bl.sort(null);

                        // jetzt auch mal die Selektion merken 
                        if( itemList instanceof ListModel ) {
                            logger.debug("+++++++++++++++++++++++ REMEMBER SELECTION ++++++++++++++++++++++");                           
                            selection = new AbstractListbasedTableModel.Selection(listComponent.getTable(), (ListModel)itemList, JListControl.SELECTION_RESTORE_SORT);
                            selection.save();
                            selection.clear();
                       }                       
                    }
                }

                // Delegates to refreshCallable with the pageable as parameter.
                Object result = super.commandRequest(evt);

                // The pageable is read back from the event source. When it wraps this control's
                // Page, the current page size becomes the number of rows returned, for example 37
                // when the read yields 37 beans, and 0 for a null result.
                Pageable p = (Pageable) readParameterFromSource(evt.getSource());
                if (p instanceof PageableImpl && (((PageableImpl)p).getPage() != null) && ((PageableImpl)p).getPage() == getPage()) {
                    p.setCurrentPageSize(result != null ? ((Object[]) result).length : 0);
                }
                getAction("pageDownAction").setEnabled(!p.isLastPage());
                getAction("pageUpAction").setEnabled(!p.isFirstPage());

                // The client comparator and the saved selection are restored only when the result
                // fits on one page, that is, when it is both the first and the last page. With
                // several pages, the read order stays and the comparator remains cleared.
                if (clientComparator != null && p.isLastPage() && p.isFirstPage() )
                {
                    // Zurücksetzen auf Comparator
                    logger.debug("+++++++++++++++++++++++ RE-SORT ++++++++++++++++++++++");
                    ((BoundList) itemList).sort(clientComparator);

                    // Selektion restoren
                    if( selection != null ) {
                        logger.debug("+++++++++++++++++++++++ RESTORE SELECTION ++++++++++++++++++++++");
                        selection.restore();
                    }
                }

                return result;
            }
        };

        return caller;
    }

    public Object getFilter() {
        // Returns null when the list component has no filter component.
        return (getListComponent().getFilterComponent()) != null ? getListComponent().getFilterComponent().getFilter() : null;
    }
    
    /**
     * Moves the Pageable one page before calling the wrapped chain: up decrements the page and
     * down increments it. Page size and button state are then updated the same way as in the
     * refresh caller, so from page 2 a pageUpAction reads page 1 and disables pageUpAction if that
     * is the first page.
     */
    public static class PageWrapper extends DefaultCallable
    {
        private final Callable callable;
        private final boolean up;
        private final JControl control;

        public PageWrapper(boolean _up, Callable _callable, JControl _control)
        {
            up = _up;
            callable = _callable;
            control = _control;
        }

        public Object call(Object parameter) throws CallException
        {
            Pageable pageable = (Pageable) parameter;
            if (up)
            {
                pageable.decPage();
            }
            else
            {
                pageable.incPage();
            }

            Object result = callable.call(pageable);
            // The page size is updated only when the pageable wraps the same Page object as the
            // owning JListControl.
            if (pageable instanceof PageableImpl && (((PageableImpl)pageable).getPage() != null) && control instanceof JListControl && ((PageableImpl)pageable).getPage() == ((JListControl) control).getPage()) {
                pageable.setCurrentPageSize(result != null ? ((Object[]) result).length : 0);
            }
            // A page action that is missing on the control makes this lookup return null, so both
            // page actions must be installed first; setPageable installs both before any call.
            control.getAction("pageDownAction").setEnabled(!pageable.isLastPage());
            control.getAction("pageUpAction").setEnabled(!pageable.isFirstPage());

            return result;
        }
    }

    /**
     * Copies the filter component's settings into a Filterable parameter before delegating. A null
     * component or a parameter that is not Filterable passes through unchanged.
     */
    public static class FilterWrapper extends DefaultCallable
    {
        private final JFilterComponent filterComponent;
        private final Callable callable;

        public FilterWrapper(JFilterComponent _filterComponent, Callable _callable)
        {
            filterComponent = _filterComponent;
            callable = _callable;
        }

        public Object call(Object parameter) throws CallException
        {
            if (filterComponent != null && (parameter instanceof Filterable))
            {
                filterComponent.writeFilter((Filterable) parameter, false);
            }

            return callable.call(parameter);
        }

        public Callable getCallable()
        {
            return callable;
        }
    }

    /**
     * Copies the sort component's settings into a Sortable parameter before delegating. A null
     * component or a parameter that is not Sortable passes through unchanged.
     */
    public static class SortWrapper extends DefaultCallable
    {
        private final JSortComponent sortComponent;
        private final Callable callable;

        public SortWrapper(JSortComponent _sortComponent, Callable _callable)
        {
            sortComponent = _sortComponent;
            callable = _callable;
        }

        public Object call(Object parameter) throws CallException
        {
            if (sortComponent != null && (parameter instanceof Sortable))
            {
                sortComponent.writeSort((Sortable) parameter, false);
            }

            return callable.call(parameter);
        }

        /**
         * Used by setRetainSelectionWhenRefresh to unwrap the chain down to the ListRefreshCaller.
         */
        public Callable getCallable()
        {
            return callable;
        }
    }
    
    public void export() {
       
    }
    

    /**
     * Non-static inner class, so it copies from this control's current table. Its private
     * constructor restricts creation to this class, which installs it in lazyInitialize.
     */
    public class VCLCtrlList implements VetoableControlListener {
        private VCLCtrlList() {
        }

        public Object commandRequest(ControlEvent evt) throws ControlVetoException {
            // The flag passed to TableToClip is true only for copyListSelAction. The listener
            // returns null as its result.
            TableToClip.tableToClip( getTable(),"copyListSelAction".equals(evt.getCommand()));
            return null;
        }
   
    }
    

    /**
     * Casts the table to WTable, so the list component's table must be a WTable. The fixed table
     * gets the listener too, but only after setFixedColumns has run with row marking.
     */
    public void addUserSelectionLitener(PropertyChangeListener selectionListener){
        ((WTable)getTable()).addUserSelectionListener(selectionListener);
        if (fixedTable != null) {
                   ((WTable)fixedTable).addUserSelectionListener(selectionListener);
        }
    }
    
  
}

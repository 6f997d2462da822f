/*
 * Lets the user pick which table columns are shown, and save, load and delete named column
 * profiles. A visibility map is an int array with one entry per column, where a value above zero
 * means shown and zero means hidden. The last applied map is read from Settings under a key built
 * from the dialog id, and replaced by an all-ones map when it is missing or has the wrong length.
 * The inner control fills two lists of column numbers from the profile picked in a combo box and
 * moves selected numbers between them. On apply or OK it hands the visible numbers to the
 * refresher, takes the map it returns as the current map and stores it as a user profile. User
 * profiles live in Settings as numbered name and map slots; standard profiles come from the caller
 * and refuse both moving and deletion.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.Layouter;
import com.zenriro.common.swing.Translatable;
import com.zenriro.common.swing.TranslatableComponent;
import com.zenriro.common.swing.Utilities;
import com.zenriro.common.swingx.call.VCLCaller;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.Callable;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.Translator;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledLabel;
import com.caltelix.common.styled.TransparentPanel;
import com.caltelix.logiweb.common.ui.fx.JCheckBox;
import com.caltelix.logiweb.common.ui.fx.JComboBoxPane;
import com.caltelix.logiweb.common.ui.fx.JTextBox;
import com.caltelix.logiweb.common.ui.fx.TranslatableStringBinding;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TooManyListenersException;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;

/**
 * The configuration dialog for column choose
 */
public class VCLShTableColumnConfigDialog extends VCLShSDialog implements TranslatableComponent {
    private final String id;
    private final Object[] allColumns;
    /**
     * Standard profiles by name; only those whose map length equals the column count are offered.
     */
    private final Map<String, int[]> standardProfiles;
    /**
     * Receives the visible column numbers on apply or OK and returns the new visibility map.
     */
    private final Callable refresher;
    /**
     * Current visibility map, one entry per entry of allColumns; replaced on apply and by
     * resetLastUsedProfile, and read by cancel to restore the lists.
     */
    private int[] visibilityMap;
    /**
     * Optional callback asked before columns move; it gets {direction flag, column numbers} and
     * returns the column numbers that actually move.
     */
    private final Callable columnHandler;
    /**
     * Count of locked leading rows: visible rows before fixedSize-1 are shaded and cannot be
     * hidden. Stays 0 unless the String[] constructor sets it; a non-zero value also drops the
     * first column from the lists.
     */
    private int fixedSize;
  
    /**
     * The constructor performs the follows:
     * <ul>
     * <li>load the visibility map for the last used user configuration</li>
     * <li>if it differs from the columns array, then create a new with all visible columns</li>
     * <li>disables the resizing</li>
     * </ul>
     *
     * @param id               for the dialog construction
     * @param columns          the new columns array
     * @param standardProfiles the standard profiles
     * @param refresher        the column configurator
     */
    public VCLShTableColumnConfigDialog(String id, Object[] columns, Map<String, int[]> standardProfiles,
                                        Callable refresher, Callable columnHandler, boolean markable) {
        // The lists are filled while the control is constructed, with markable still at its
        // default true, so this value affects later list resets and the array built on apply.
        this(id, columns, standardProfiles, refresher, columnHandler);
        ((TableColumnConfigControl) getControl()).setMarkable(markable);
    }

    public VCLShTableColumnConfigDialog(String id, Object[] columns, Map<String, int[]> standardProfiles,
                                        Callable refresher, Callable columnHandler) {
        super("table.column.config", Resource.get());
        this.id = id;
        this.allColumns = columns;
        this.standardProfiles = standardProfiles;
        this.refresher = refresher;
        this.columnHandler = columnHandler;
        // The stored map is kept only if its length matches, e.g. a map saved for 5 columns with 6
        // columns now gives [1,1,1,1,1,1].
        visibilityMap = Settings.getIntArray("table." + id + ".column.visibility.last");
        if (visibilityMap == null || visibilityMap.length != columns.length) {
            visibilityMap = new int[columns.length];
            for (int i=0;i<visibilityMap.length;i++)
                visibilityMap[i] = 1;
        }
        getControl().setWindowResizable(false);
    }

    /**
     * Use this constructor to build dialog for items with no table views.
     * Take into account that array with columns has to contain empty string or any resolvable
     * string aas the first item. 
     * 
     * @param id               the id
     * @param columns          the string array with column names
     * @param standardProfiles the standard profiles
     * @param refresher        the column configurator
     * @param columnHandler    the listener for moving columns
     * @param fixedSize        the fixed size
     */
    public VCLShTableColumnConfigDialog(String id, String[] columns, Map<String, int[]> standardProfiles,
                                        Callable refresher, Callable columnHandler, int fixedSize) {
        super("table.column.config", Resource.get());
        // fixedSize is set before the control is built because the control reads it to trim the
        // first column and to lock rows.
        this.fixedSize = fixedSize;
        this.id = id;
        this.standardProfiles = standardProfiles;
        this.refresher = refresher;
        this.columnHandler = columnHandler;
        // Same fallback as the other constructor: a missing or mismatched stored map becomes all
        // visible.
        visibilityMap = Settings.getIntArray("table." + id + ".column.visibility.last");
        if (visibilityMap == null || visibilityMap.length != columns.length) {
            visibilityMap = new int[columns.length];
            for (int i=0;i<visibilityMap.length;i++)
                visibilityMap[i] = 1;
        }
        // allColumns keeps the full array including its first entry; the control removes that
        // entry itself when fixedSize is non-zero.
        this.allColumns = columns;
        getControl().setWindowResizable(false);
    }
    
    @Override
    protected JControl createControl() {
        // The control is built from id, allColumns, standardProfiles and refresher, so these
        // fields must be assigned before it is created.
        JControl control = new TableColumnConfigControl(id, allColumns, standardProfiles, refresher);
        control.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, StyledConstants.MAN_DIVIDER_COLOR));
        control.setDiscardSize(true);
        return control;
    }

    /**
     * <code>JControl</code> class describes the control logic for the dialog.
     * The JControl.installVetoableControlListener methods are used to attach reactions.
     */
    class TableColumnConfigControl extends JControl implements TranslatableComponent {
        private static final String ACTION_SET_VISIBLE = "table.column.config.visible";
        private static final String ACTION_SET_INVISIBLE = "table.column.config.invisible";
        /**
         * Translation key of the chooser entry that stands for the last applied map; this entry is
         * added first and so sits at index 0.
         */
        private static final String LAST_USED_PROFILE = "table.column.profile.last";
        final Map<String, int[]> standardProfiles;
        private final String keyVisibilityProfile;
        /**
         * Profile name to map: the key "" holds the map the dialog loaded, plus standard and
         * stored user profiles. Names are unique, so a stored profile repeating a known name is
         * skipped on load.
         */
        private final Map<Object, int[]> columnProfiles = new HashMap<Object, int[]>();
        /**
         * Standard profiles taken into the chooser; they occupy chooser indices 1 to
         * standardProfilesCount, right after the last-used entry.
         */
        private int standardProfilesCount = 0;
        /**
         * When true, map position 0 is a mark column left out of the lists, and each list value is
         * its map position minus one.
         */
        private boolean markable = true;//marked
        /**
         * Name given in the last apply or OK, reselected by cancel.
         */
        private Object lastSavedProfile = null;
        private final JComboBoxPane<Object> columnProfileChooser;
        public TranslatableStringBinding lastUsedProfil = new TranslatableStringBinding(LAST_USED_PROFILE) {
            @Override
            protected void afterInvalidate(){
                // On invalidation the chooser is rebuilt from profileNames and put back on its
                // first entry, the last-used one.
                columnProfileChooser.doCreateScene(profileNames);
                columnProfileChooser.doConfigure();
                columnProfileChooser.getSelectionModel().selectFirst();
            }

            @Override
            public String toString(){
              // Shows the translated text of the key rather than the key itself.
              return Translator.get(key.toString());
            }
        };
        private final JCheckBox deleteProfileCheckBox;
        private final ColumnList invisible;
        private final ColumnList visible;
        private final JWindowButtonComponent buttons1;
        private final JWindowButtonComponent buttons2;
        /**
         * Chooser entries in order: the last-used entry, the matching standard profiles, then the
         * stored user profiles.
         */
        ArrayList<Object> profileNames = new ArrayList<Object>();
        private final JTextBox saveProfileAs;

        /**
         * Visible and invisible columns lists
         */
        private class ColumnList extends JList implements Translatable {
            /**
             * True for the list of shown columns; it controls both which map entries reset picks
             * and the locked-row shading.
             */
            private final boolean visible;// A flag for the list type

            /**
             * The class constructor
             *
             * @param columns      the columns
             * @param visibilityMap the visibility map
             * @param visible      flag mentioning the visibility
             */
            public ColumnList(final Object[] columns, int[] visibilityMap, boolean visible) {
                // The model stores Integer column numbers; getElementAt hands the renderer the
                // translated name of columns[number] instead of the number.
                super(new DefaultListModel() {
                    /**
                     * Replacing the default behaviour to cut the string with specific symbols
                     *
                     * @param index the object position index
                     * @return the object
                     */
                    @Override
                    public Object getElementAt(int index) {
                        int columnIndex = (Integer)get(index);
                        // The translation has each pipe turned into a space and runs of two or
                        // more whitespace characters collapsed, e.g. "Net | Gross" becomes "Net
                        // Gross" and then "Net Gross".
                        String retString = Translator.get(columns[columnIndex].toString());
                        // Purge column name from pipes
                        retString = retString.replaceAll("\\|", " ");
                        // Delete duplicated  white spaces
                        return retString.replaceAll("\\s\\s+", " ");
                    }
                });
                this.visible = visible;
                reset(visibilityMap, visible);
                setCellRenderer(new ListCellRenderer() {
                    private final DefaultListCellRenderer defaultRenderer = new DefaultListCellRenderer();

                    @Override
                    public Component getListCellRendererComponent(
                            JList list, Object value, int index,
                            boolean isSelected, boolean cellHasFocus) {
                        JLabel l = (JLabel) defaultRenderer.getListCellRendererComponent(list, value, index,
                                isSelected, cellHasFocus);
                        // In the visible list, rows before position fixedSize-1 are the locked
                        // leading columns and get the lighter color, e.g. rows 0 and 1 for
                        // fixedSize 3; with fixedSize 0 no row qualifies.
                        if (visible && index<fixedSize-1) {
                            l.setForeground(StyledConstants.MAN_LIGHT_SHADOW);
                            return l;
                        }
                        l.setForeground(StyledConstants.MAN_GRAY);
                        return l;
                    }
                });
            }

            /**
             * The getter
             *
             * @return the list model
             */
            public DefaultListModel getContents() {
                return (DefaultListModel) getModel();
            }

            /**
             * Reset the visibility array
             *
             * @param visibilityMap     the visibility array      
             * @param visible if must be visible
             */
            public void reset(int[] visibilityMap, boolean visible) {
                // Clearing first makes reset rebuild the list instead of appending to it.
                getContents().clear();
                if (visibilityMap != null) {
                    // In markable mode map position 0 is skipped and position i is stored as i-1:
                    // map [1,0,1,1] gives visible [1,2] and invisible [0]; otherwise positions are
                    // stored as-is, giving visible [0,2,3] and invisible [1]. Values are added in
                    // ascending order, which moveColumns relies on, and a null map leaves the list
                    // empty.
                    if (markable) {
                        for (int i = 1; i < visibilityMap.length; ++i) {
                            if (visible && visibilityMap[i] > 0 || !visible && visibilityMap[i] == 0)
                                getContents().addElement(i-1);
                        }
                    } else {
                        for (int i = 0; i < visibilityMap.length; ++i) {
                            if (visible && visibilityMap[i] > 0 || !visible && visibilityMap[i] == 0)
                                getContents().addElement(i);
                        }
                    }
                    revalidate();
                }
            }
        }

        /**
         * Class constructor
         *
         * @param id           the id
         * @param columns      the column array
         * @param standardProfiles   standardProfiles map with columns
         * @param refresher    callable with visibility map
         */
        @SuppressWarnings({"unchecked"})
        public TableColumnConfigControl(String id, Object[] columns, Map<String, int[]> standardProfiles, Callable refresher) {
            this.standardProfiles = standardProfiles;
            profileNames.add(lastUsedProfil);
            // The "" key refers to the map the dialog loaded; chooser index 0 resolves to it in
            // columnProfileSelected.
            columnProfiles.put("", visibilityMap);
            if (standardProfiles != null) {
                Set<String> keys = standardProfiles.keySet();
                for (String name : keys) {
                    // Standard profiles of another length are neither offered nor counted.
                    if (standardProfiles.get(name).length == columns.length) {
                        profileNames.add(name);
                        columnProfiles.put(name, standardProfiles.get(name));
                        standardProfilesCount++;
                    }
                }
            }
            keyVisibilityProfile = "table." + id + ".column.visibility.profile.";
            int i = 0;
            String name;
            // Stored profiles are read from slots 0, 1, 2 and so on until the first slot without a
            // name.
            while ((name = Settings.get(keyVisibilityProfile + i + ".name")) != null) {
                if (!columnProfiles.containsKey(name)) {
                    int[] profile = Settings.getIntArray(keyVisibilityProfile + i + ".map");
                    // A slot whose map is missing or of the wrong length is dropped from Settings
                    // and not offered.
                    if (profile == null || profile.length != columns.length) {
                        // the components are not built yet, so only the stored entries are removed
                        Settings.remove(keyVisibilityProfile + i + ".name");
                        Settings.remove(keyVisibilityProfile + i + ".map");
                    } else {
                        profileNames.add(name);
                        columnProfiles.put(name, profile);
                    }
                }
                i++;
            }

            columnProfileChooser = new JComboBoxPane<Object>(profileNames);
            if(columnProfileChooser.getSelectionModel() != null&&
                    columnProfileChooser.getSelectionModel().selectedItemProperty() != null) {
                // Every selection change loads the picked profile into the two lists through
                // columnProfileSelected.
                columnProfileChooser.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
                    @Override
                    public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                        Object selectedItem = columnProfileChooser.getSelectedItem();
                        int selectedIndex = columnProfileChooser.getSelectionModel().getSelectedIndex();
                        columnProfileSelected(selectedIndex, selectedItem);
                    }
                });
            }

            deleteProfileCheckBox = new JCheckBox("deleteProfileQuestion");

            // buttons1 holds the two move buttons placed between the lists; buttons2 the bottom
            // dialog buttons whose Apply and OK are switched by setButtonsVisibility.
            buttons1 = new JWindowButtonComponent(new String[] {ACTION_SET_VISIBLE, ACTION_SET_INVISIBLE},
                            0, 0, 1);
            buttons2 = new JWindowButtonComponent(45056);

            Layouter l = new Layouter(this);
            l.setInsets(new Insets(10, 0, 10, 5));
            l.setWeight(0.0, 0.0);
            l.bothFill();
            l.add(columnProfileChooser);
            l.setInsets(new Insets(10, 0, 10, 10));
            l.add(deleteProfileCheckBox);
            l.newLine();

            // With a non-zero fixedSize the first column is dropped from the array the lists
            // translate, so list value k names columns[k+1], matching map position k+1 in markable
            // mode.
            if (fixedSize!=0) {
                Object[] col = new Object[columns.length-1];
                for (int k=0;k<columns.length-1;k++)
                    col[k] = columns[k+1];
                columns = col;
            }
            // Both lists start from the current map; the first chooser selection below refills
            // them from the picked profile.
            invisible = new ColumnList(columns, visibilityMap, false);
            visible = new ColumnList(columns, visibilityMap, true);
            invisible.setFont(StyledConstants.STANDARD_TEXT_FONT_11);
            visible.setFont(StyledConstants.STANDARD_TEXT_FONT_11);
            l.setInsets(new Insets(0, 8, 0, 8));
            l.add(createProfileConfigPanel(), 2);
            l.newLine();

            l.setInsets(new Insets(6, 10, 3, 10));
            l.add(new StyledLabel("table.column.profile.saveAs", StyledConstants.STANDARD_TEXT_FONT_BOLD_11));
            l.newLine();
            saveProfileAs = new JTextBox(1, 30);
            l.setInsets(new Insets(0, 10, 10, 10));
            l.add(saveProfileAs);
            l.newLine();
            l.setInsets(new Insets(0, 0, 0, 0));
            l.add(buttons2, 2);

            buttons2.setGradientEnabled(true);
            buttons2.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, StyledConstants.MAN_DIVIDER_COLOR));

            // The selection listener reads invisible, visible, buttons1 and saveProfileAs, so the
            // first selection is made only after all of them exist.
            columnProfileChooser.getSelectionModel().select(0);
            try {
                // Shows the selected hidden columns. With a columnHandler, it gets {true, column
                // numbers} and its returned numbers are turned back into list positions; a number
                // not in the list gives -1, which moveColumns skips.
                installVetoableControlListener(new VCLCaller(new DefaultCallable() {
                    @Override
                    public Object call(Object parameter) throws CallException {
                        int[] indices = invisible.getSelectedIndices(); //the selected columns indices
                        if (columnHandler != null) {
                            Integer[] columnNumbers = new Integer[indices.length];
                            for (int i=0; i< indices.length; i++) {
                                columnNumbers[i] = (Integer) invisible.getContents().get(indices[i]);
                             }
                            columnNumbers = (Integer[])columnHandler.call(new Object[]{true, columnNumbers});
                            int[] tmp = new int[columnNumbers.length];
                            for (int j=0; j< columnNumbers.length; j++) {
                                tmp[j] = (invisible.getContents().indexOf(columnNumbers[j]));
                            }
                            indices = tmp;
                        }
                        moveColumns(indices, invisible.getContents(), visible.getContents());
                        setButtonsVisibility();
                        return null;
                    }
                }),
                        new ControlAction("table.column.config.visibleAction", this));
                installVetoableControlListener(new VCLCaller(new DefaultCallable() {
                    @Override
                    public Object call(Object parameter) throws CallException {
                        int[] allIndices = visible.getSelectedIndices();
                        // Only selected rows at position fixedSize-1 or later may be hidden. As
                        // getSelectedIndices is ascending, those are the last size entries: with
                        // fixedSize 3 and selection [0,2,5], rows 2 and 5 move and row 0 stays.
                        int size = 0;
                        for (int i=0;i<allIndices.length;i++)
                            if (allIndices[i]>fixedSize-2)
                                size++;
                        int[] indices = new int[size];
                        for (int i=0;i<size;i++)
                            indices[i] = allIndices[allIndices.length-size+i];
                        if (columnHandler != null) {
                            Integer[] columnNumbers = new Integer[indices.length];
                            for (int i=0; i< indices.length; i++) {
                                columnNumbers[i] = (Integer) visible.getContents().get(indices[i]);
                            }
                            // The handler is called twice with {false, column numbers}; only the
                            // second call's result decides which columns move.
                            columnHandler.call(new Object[]{false, columnNumbers});
                            columnNumbers = (Integer[])columnHandler.call(new Object[]{false, columnNumbers});
                            int[] tmp = new int[columnNumbers.length];
                            for (int j=0; j< columnNumbers.length; j++) {
                                tmp[j] = (visible.getContents().indexOf(columnNumbers[j]));
                            }
                            indices = tmp;
                        }
                        moveColumns(indices, visible.getContents(), invisible.getContents());
                        setButtonsVisibility();
                        return null;
                    }
                }),
                        new ControlAction("table.column.config.invisibleAction", this));
                // Apply and OK run the same action; a CallException from it, such as a refused
                // profile deletion, is thrown out of the callable.
                installVetoableControlListener(new VCLCaller(new DefaultCallable() {
                    @Override
                    public Object call(Object parameter) throws CallException {
                        performApplyOkAction();
                        return null;
                    }
                }),
                        new ControlAction("applyAction", this));
                installVetoableControlListener(new VCLCaller(new DefaultCallable() {
                    @Override
                    public Object call(Object parameter) throws CallException {
                        performApplyOkAction();
                        return null;
                    }
                }),
                        new ControlAction("okAction", this));
                // Cancel drops unapplied moves: the lists return to the current visibilityMap and
                // the chooser goes back to the last saved profile, or to the last-used entry when
                // none was saved or its name was empty.
                installVetoableControlListener(new VCLCaller(new DefaultCallable() {
                    @Override
                    public Object call(Object parameter) {
                        deleteProfileCheckBox.setSelected(false);
                        invisible.reset(visibilityMap, false);
                        visible.reset(visibilityMap, true);

                        if(lastSavedProfile!=null && lastSavedProfile.toString().length()>0){
                          columnProfileChooser.getSelectionModel().select(lastSavedProfile);                          
                        }else {
                          columnProfileChooser.getSelectionModel().select(lastUsedProfil);
                        }

                        return null;
                    }
                }),
                        new ControlAction("cancelAction", this));
            } catch (TooManyListenersException e) {
                e.printStackTrace();
            }
            // Sets the initial Apply and OK state from the filled visible list.
            setButtonsVisibility();
        }

        /**
         * The apply and OK buttons visibility setter
         */
        private void setButtonsVisibility() {
          // Apply and OK need more visible columns than the locked ones: with markable set, at
          // least fixedSize (3 for fixedSize 3, and any count for fixedSize 0); otherwise at least
          // fixedSize+1.
          boolean buttonEnable = markable
                  ? visible.getContents().getSize() > fixedSize - 1
                  : visible.getContents().getSize() > fixedSize;
            buttons2.getApplyButton().setEnabled(buttonEnable);
            buttons2.getOkButton().setEnabled(buttonEnable);
        }
        
        /**
         * The action performing when apply or ok was pressed
         *
         * @throws com.zenriro.common.util.CallException thrown when smth is going wrong
         */
        private void performApplyOkAction() throws CallException {
            // A pending deletion runs first; if it throws, nothing is applied or saved.
            checkAndDeleteProfile();
            Object[] visibleArray = visible.getContents().toArray();
            // The visible list values are turned back into map positions: in markable mode a
            // leading 0 for the mark column is added and each value is raised by one, so visible
            // [1,2] gives [0,2,3].
            Object[] vis = new Object[markable ? visibleArray.length + 1 : visibleArray.length];
            if (markable)
                vis[0]=0;
            for (int i=markable?1:0;i<(markable?visibleArray.length+1:visibleArray.length);i++) {
                if (markable)
                    vis[i] = (Integer) visibleArray[i-1]+1;
                else
                    vis[i] = (Integer) visibleArray[i];
            }
            // The returned map becomes the current map and is stored under the name typed in the
            // save-as box.
            visibilityMap = (int[]) refresher.call(vis);
            saveUserProfile(saveProfileAs.getText(), visibilityMap);
        }

        @Override
        public void connect(Component ancestor) {
            // Both button groups are attached to this control after the base connect, and detached
            // in deconnect in the same order.
            super.connect(ancestor);
            if (buttons1 != null)
                buttons1.connect(this);
            if (buttons2 != null)
                buttons2.connect(this);
        }

        @Override
        public void deconnect(Component ancestor) {
            super.deconnect(ancestor);
            if (buttons1 != null)
                buttons1.deconnect(this);
            if (buttons2 != null)
                buttons2.deconnect(this);
        }

        /**
         * Creates the panel with the invisible and visible column lists
         *
         * @return the panel
         */
        private JComponent createProfileConfigPanel() {
            // Both list scroll panes get the same fixed preferred and minimum size, keeping the
            // two lists equally wide.
            Dimension columnListDimension = new Dimension(250, 350);
            JPanel p = new TransparentPanel();
            Layouter l = new Layouter(p);
            l.setLabelWeight(1.0, 0.0);
            l.setWeight(0.0, 0.0);
            l.noFill();
            l.setInsets(new Insets(2, 2, 2, 2));
            l.add(new StyledLabel("table.column.invisible", StyledConstants.STANDARD_TEXT_FONT_BOLD_11));
            // The empty label keeps the middle column, where the move buttons go, free under the
            // headers.
            l.add(new JLabel(""));
            l.add(new StyledLabel("table.column.visible", StyledConstants.STANDARD_TEXT_FONT_BOLD_11));
            l.newLine();
            invisible.setVisibleRowCount(15);

            //add scroll panes for invisible and visible columns
            JScrollPane sp = new JScrollPane(invisible);
            sp.setPreferredSize(columnListDimension);
            sp.setMinimumSize(columnListDimension);
            l.add(sp);
            l.add(buttons1);
            visible.setVisibleRowCount(15);
            sp = new JScrollPane(visible);
            sp.setPreferredSize(columnListDimension);
            sp.setMinimumSize(columnListDimension);
            l.add(sp);

            return p;
        }

        /**
         * The column position switcher
         *
         * @param indices   the items indices array
         * @param modelFrom the list model to move from
         * @param modelTo   the list model to move to
         */
        private void moveColumns(int[] indices, DefaultListModel modelFrom, DefaultListModel modelTo) {
            // Indices are sorted and removed from the highest down, so each removal leaves the
            // lower indices pointing at the right rows; negative ones are skipped.
            Arrays.sort(indices);
            for (int i = indices.length - 1; i >= 0; --i) {
                if (indices[i] >= 0) {
                    Object o = modelFrom.remove(indices[i]);

                    // Find the appropriate index at the target position.
                    int insertIndex = 0;
                    //10 20 30 60 from 40
                    for (int j = 0; (j < modelTo.size())&&
                            (((Integer)modelTo.get(j)).intValue() <= ((Integer)o).intValue()); j++)
                            insertIndex++;
                    modelTo.add(insertIndex, o);
                }
            }

            // Disable actions if no columns are visible.
            boolean hasVisibleColumns = visible.getContents().size() > 0;
            // These actions are looked up by name; setButtonsVisibility, run after each move, then
            // applies the fixedSize rule to the Apply and OK buttons.
            getAction("applyAction").setEnabled(hasVisibleColumns);
            getAction("okAction").setEnabled(hasVisibleColumns);
        }

        /**
         * Reaction on the profile choose of the user
         *
         * @param index       the stored profile index
         * @param name        the profile name
         */
        private void columnProfileSelected(int index, Object name) {
            // Index 0 is the last-used entry, whose chooser item is a binding, so it is looked up
            // by the "" key instead.
            if (index == 0)
                name = "";
            int[] profileMap = columnProfiles.get(name);
            // A name with no stored map falls back to the current visibilityMap.
            invisible.reset(profileMap!=null?profileMap:visibilityMap, false);
            visible.reset(profileMap!=null?profileMap:visibilityMap, true);
            // With two standard profiles, indices 1 and 2 are standard; for them the move buttons
            // are disabled so the lists cannot be changed.
            boolean standardProfile = index > 0 && index < standardProfilesCount + 1;
            buttons1.getButton(ACTION_SET_VISIBLE).setEnabled(!standardProfile);
            buttons1.getButton(ACTION_SET_INVISIBLE).setEnabled(!standardProfile);
            // The save-as box is filled with the picked name, so applying again overwrites that
            // profile; for the last-used entry it is cleared.
            saveProfileAs.setText(index == 0 ? "" : name.toString());
        }

        /**
         * Stores profile in preferences and updates lists of profiles
         *
         * @param name        profile's name
         * @param map        the map to get visibility data from
         */
        private void saveUserProfile(Object name, int[] map) {
            lastSavedProfile = name;
            // The map is written to Settings unless the name is empty and also a standard profile
            // key; a non-empty name is always written.
            if(standardProfiles == null || !standardProfiles.containsKey(name) || !name.toString().isEmpty()){
              int index = 0;
              String s;
              // The slot search stops at the first slot that is unused, has an empty name or has
              // the same name: with slots "A" and "B", saving "B" overwrites slot 1 and a new "C"
              // takes slot 2.
              while ((s = Settings.get(keyVisibilityProfile + index + ".name")) != null && !(s.length() == 0) && !s.equals(name))
              	index++;
              Settings.set(keyVisibilityProfile + index + ".name", name.toString());
              Settings.set(keyVisibilityProfile + index + ".map", arrayToString(map));
            }

            // Only a non-empty name not yet known is added to columnProfiles and the chooser; a
            // known name keeps its existing entry in columnProfiles.
            boolean newItem = !columnProfiles.containsKey(name) && !name.toString().isEmpty();
            if (newItem) {
                columnProfiles.put(name, map);
                columnProfileChooser.addItem(name);
            }
            // An empty name selects the last-used entry.
            columnProfileChooser.getSelectionModel().select(name.toString().isEmpty() ? lastUsedProfil : name);
            columnProfileChooser.invalidate();

            invalidate();
            repaint();
        }

        /**
         * Check profile equality to the last used profile
         * @param name profile's name
         */
        private boolean profileEqualsLA(String name){
          // Compares the named map with the "" map over the length of the "" map; both must exist
          // and the named map must be at least as long.
          int[] arName = columnProfiles.get(name);
          int[] arLN = columnProfiles.get("");
          for(int i=0; i<arLN.length; i++ ){
            if(arName[i] != arLN[i]){
              return false;
            }
          }
          return true;
        }

        /**
         * Deletes a profile from preferences and lists of profiles
         *
         * @param name profile's name
         * @return the state of deletion
         */
        private E_DELETION_STATE deleteUserProfile(String name) {
          if(!name.toString().isEmpty()){
            // When the only profiles are the "" entry and the one being deleted, and both maps
            // match, the lists are reset to all visible.
            if(columnProfiles.entrySet().size() <= 2){
              if(profileEqualsLA(name) ){
                resetLastUsedProfile();                    
              }
            }
          }

            int index = 0;
            String s;
            // Finds the slot with the same search as saveUserProfile before removing its name and
            // map keys.
            while ((s = Settings.get(keyVisibilityProfile + index + ".name")) != null
                    && s.length() > 0 && !s.equals(name))
                index++;
            s = keyVisibilityProfile + index + ".name";
            Settings.remove(s);
            s = keyVisibilityProfile + index + ".map";
            Settings.remove(s);
            columnProfileChooser.removeItem(name);
            columnProfiles.remove(name);
            // The lists first reload the "" map, then resetLastUsedProfile makes all columns
            // visible; the delete box and name field are cleared and the result is E_DELETED.
            columnProfileSelected(0, "");
            deleteProfileCheckBox.setSelected(false);
            saveProfileAs.setText("");
            resetLastUsedProfile();
            return E_DELETION_STATE.E_DELETED;
        }

        /**
         * If deleteProfileCheckBox is checked asks user and then deletes profile
         *
         * @return the state of deletion
         * @throws com.zenriro.common.util.CallException thrown when unable to delete
         */
        private E_DELETION_STATE checkAndDeleteProfile() throws CallException {
            if (deleteProfileCheckBox.isSelected()) {
                Object selctedItem = columnProfileChooser.getSelectedItem();
                // The last-used entry, the only binding item, and standard profiles cannot be
                // deleted: the box is cleared and a CallException marked not internal carries the
                // translated message, stopping apply or OK.
                if (selctedItem instanceof TranslatableStringBinding || standardProfiles!= null && standardProfiles.containsKey(selctedItem)) {
                    deleteProfileCheckBox.setSelected(false);
                    CallException ce = new CallException(Translator.get("deleteProfileError"));
                    ce.setInternalError(false);
                    throw ce;
                }
                String[] options = {Translator.get("ok"), Translator.get("cancel")};
                // Only the first option, OK, deletes; Cancel or closing the dialog falls through
                // and keeps the profile.
                if (JOptionPane.showOptionDialog(this, Translator.get("deleteProfileConfirmation"),
                        Translator.get("delete"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
                        null, options, options[0]) == 0) {
                    return deleteUserProfile(selctedItem.toString());
                }
            }
            deleteProfileCheckBox.setSelected(false);
            return E_DELETION_STATE.E_NOT_DELETED;
        }

        /**
         * Sets whether the first column is a mark column left out of the lists
         * @param markable the markable state
         */
        public void setMarkable(boolean markable) {
            this.markable = markable;
        }

        /**
         * The markable getter
         * @return markable state
         */
        public boolean getMarkable() {
            return markable;
        }

      /**
       * The key setter. Empty implementation
       * @param key the translation key to be set
       */
      public void setKey(String key) {
      }

      /**
       * The key getter. Empty implementation
       * @return the key to get translation
       */
      public String getKey() {
        return null;
      }

      /**
       * The translator
       */
      public void updateTranslations() {
        // Items that implement TranslatableComponent refresh their own text; other items are left
        // as they are.
        for(int i=0;i<columnProfileChooser.getItems().size(); i++){
          if(columnProfileChooser.getItems().get(i) instanceof TranslatableComponent) {
            ((TranslatableComponent)columnProfileChooser.getItems().get(i)).updateTranslations();
          }
        }
      }

      private void resetLastUsedProfile() {
        // Builds an all-visible map with one entry per column, makes it the current map and
        // reloads both lists from it.
        int[] arVisible = new int[allColumns.length];
        for (int i=0; i<arVisible.length; i++) {
          arVisible[i] = 1;
        }
        visibilityMap = arVisible;
        this.visible.reset(arVisible, true);
        this.invisible.reset(arVisible, false);
      }
    }

    /**
     * Joins the array values into a semicolon separated string
     *
     * @param array   the array with column numbers
     * @return String the string builded from columns positions
     */
    private static String arrayToString(int[] array) {
        StringBuffer s = new StringBuffer();
        // Values are joined with semicolons, e.g. [1,0,1] gives "1;0;1"; an empty array gives an
        // empty string.
        if (array.length > 0)
            s.append(array[0]);
        for (int i = 1; i < array.length; ++i)
            s.append(';').append(array[i]);
        return s.toString();
    }

    /**
     * The strings updater
     */
    public void updateTranslations() {
        // Refreshes translated texts through the whole component tree of the control.
        Utilities.updateComponentTreeTranslations(getControl());
    }
}

/*
 * Builds a panel that pairs a choose button with a display picked by a mode fixed at construction:
 * a combo box, a read-only text field, or a read-only area that lists gathered selections joined
 * by "; ". The constructor creates only the widgets its mode needs, so the combo, edit and area
 * fields stay null in other modes, and methods check the mode before using them. Selection changes
 * go through setSelectedItem or setSelectedItems, which update the widget, the selectedObjects
 * list and selectedObject, then notify DirtyListeners kept in the inherited listenerList through
 * fireOnChange. The choose button gets no action listener here; callers reach it through
 * getChooseButton.
 */
package com.zenriro.common.swing;

import com.zenriro.common.util.StringUtilities;
import com.caltelix.common.styled.StyledButton;
import com.caltelix.common.styled.TransparentPanel;
import com.caltelix.logiweb.common.ui.fx.JComboBoxPane;
import com.caltelix.logiweb.common.ui.fx.JTextBox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import javafx.beans.value.ChangeListener;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class JChoosePanel 
	extends TransparentPanel {

//---------------------------------------------------------------------------------------------
// Constants.
//---------------------------------------------------------------------------------------------
	
    protected static final String OBJECT_SEPARATOR = "; ";

    /**
     * Mode values for the constructor; each one decides which widgets are built and which branch
     * every mode switch below takes.
     */
    public static final int AS_NONE = 1; 
    public static final int AS_COMBOBOX = 2;
    public static final int AS_EDIT = 3;
    public static final int AS_REGULAR_COMBOBOX = 4;
    public static final int AS_BUTTON = 5;
    public static final int AS_AREA = 6;
    public static final int AS_EDIT_WITH_DELETE = 7;
    public static final int AS_AREA_WITH_EDIT_DELETE = 8;

    /**
     * Preferred size in pixels given to the choose button and, where one exists, the delete
     * button.
     */
    private final int BUTTON_WIDTH = 65; 
    private final int BUTTON_HEIGHT = 23; 
    
//---------------------------------------------------------------------------------------------
// Fields.
//---------------------------------------------------------------------------------------------

    private final int mode;
    protected StyledButton chooseButton;
    protected StyledButton deleteButton;
    /**
     * Built only in AS_COMBOBOX and AS_REGULAR_COMBOBOX; null in every other mode.
     */
    private JComboBoxPane chooseBox;
    /**
     * Built only in AS_EDIT and AS_EDIT_WITH_DELETE.
     */
    private JTextBox edit;
    /**
     * Built only in AS_AREA and AS_AREA_WITH_EDIT_DELETE; its text is rebuilt from selectedObjects
     * after each change.
     */
    private JTextBox area;
    /**
     * Set only in the three modes that add a delete button; null otherwise.
     */
    private Layouter buttonsLayouter;
    /**
     * Last value passed to setSelectedItem; it is compared against to decide whether to fire, and
     * getSelectedItem returns it in the edit, button and none modes.
     */
    private Object selectedObject = null;
    /**
     * List used only by the area modes; it keeps insertion order and skips entries already present
     * by equals.
     */
    private ArrayList selectedObjects;

//---------------------------------------------------------------------------------------------
// Constructors.
//---------------------------------------------------------------------------------------------

   public JChoosePanel() {
        // Combo box mode with the default "choose" button key, since the delegated key is null.
        this(AS_COMBOBOX);
    }

    public JChoosePanel(int modeParam) {
        this(modeParam, null);
    }

    public JChoosePanel(int modeParam, String buttonKey, Component parent) {

         // Delegation runs first, so chooseBox already exists when the combo modes link it to a
         // DataComponent parent below.
         this(modeParam, buttonKey);        
        
        if((mode == AS_COMBOBOX) || (mode == AS_REGULAR_COMBOBOX)) {
            
            if(parent instanceof DataComponent)
                chooseBox.setDataComponent((DataComponent)parent);
            
        }
         
    }

    /**
     * Main constructor; all the others end here.
     */
    public JChoosePanel(int modeParam, String buttonKey) {

        super(new BorderLayout(4, 0));
        mode = modeParam;

        // A non-null buttonKey counts only in AS_BUTTON and AS_AREA_WITH_EDIT_DELETE; every other
        // mode, or a null key, uses "choose". The AS_BUTTON branch skips the text, tooltip and
        // margin setup that the other branches apply.
        if (mode == AS_BUTTON && (buttonKey != null)) {
            chooseButton = new StyledButton(buttonKey);
        } else if (mode == AS_AREA_WITH_EDIT_DELETE && (buttonKey != null)) {
            ((BorderLayout) getLayout()).setHgap(0);
            // The horizontal gap set to 4 by the superclass call is zeroed for this mode before
            // the button is built.
            chooseButton = new StyledButton(buttonKey);
            chooseButton.setTextEnabled(true);
            chooseButton.setToolTipMandatory(true);
            chooseButton.setToolTipKey("openChooser");
            chooseButton.setMargin(new Insets(0, 0, 0, 0));
        } else {
            chooseButton = new StyledButton("choose");
            chooseButton.setTextEnabled(true);
            chooseButton.setToolTipMandatory(true);
            chooseButton.setToolTipKey("openChooser");
            chooseButton.setMargin(new Insets(0, 0, 0, 0));
        }
        chooseButton.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
        List emptyList = new ArrayList();
        switch (mode) {
        case AS_COMBOBOX:
            chooseBox = new JComboBoxPane(emptyList);
            // Only AS_COMBOBOX sets this count and a preferred size; AS_REGULAR_COMBOBOX sets a
            // minimum size instead.
            chooseBox.setMaxCount(20);
            chooseBox.setPreferredSize(new Dimension(150, 23));
            add(chooseBox, BorderLayout.CENTER);
            add(chooseButton, BorderLayout.EAST);
            break;
        case AS_REGULAR_COMBOBOX:
            chooseBox = new JComboBoxPane(emptyList);
            chooseBox.setMinimumSize(new Dimension(150, 23));
            add(chooseBox, BorderLayout.CENTER);
            add(chooseButton, BorderLayout.EAST);
            break;
        case AS_BUTTON:
            add(chooseButton, BorderLayout.WEST);
            break;
        // Same layout as AS_BUTTON: the button alone on the west side.
        case AS_NONE:
            add(chooseButton, BorderLayout.WEST);
            break;
        case AS_EDIT:
            edit = new JTextBox();
            edit.setEditable(false);
            add(edit, BorderLayout.CENTER);
            add(chooseButton, BorderLayout.EAST);
            break;
        case AS_EDIT_WITH_DELETE :
            edit = new JTextBox();
            edit.setEditable(false);
            add(edit, BorderLayout.CENTER);
            deleteButton = new StyledButton("delete");
            deleteButton.setTextEnabled(false);
            deleteButton.setToolTipMandatory(true);
            deleteButton.setToolTipKey("clearChooser");
            deleteButton.setMargin(new Insets(0, 0, 0, 0));
            // Clearing goes through setSelectedItem(null), which empties the text and fires if a
            // value was set before.
            deleteButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) { setSelectedItem(null); }
            });
            JPanel buttonsPanel = new TransparentPanel();
            buttonsLayouter = new Layouter(buttonsPanel);
            buttonsLayouter.add(chooseButton);
            buttonsLayouter.newLine();
            buttonsLayouter.add(deleteButton);
            buttonsLayouter.newLine();
            add(buttonsPanel, BorderLayout.EAST);
            deleteButton.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
             break;
        case AS_AREA:
            // Created here and in AS_AREA_WITH_EDIT_DELETE only; the area methods depend on it
            // being non-null.
            selectedObjects = new ArrayList();
            area = new JTextBox(3);
            area.setEditable(false);
            area.setPreferredSize(new Dimension(150, 20));
            area.setMinimumSize(new Dimension(150, 20));
            area.setMaximumSize(new Dimension(150, 20));
            add(new JScrollPane(area, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                      JScrollPane.HORIZONTAL_SCROLLBAR_NEVER), BorderLayout.CENTER);
            deleteButton = new StyledButton("delete");
            deleteButton.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
            deleteButton.setTextEnabled(false);
            deleteButton.setToolTipMandatory(true);
            deleteButton.setToolTipKey("clearChooser");
            deleteButton.setMargin(new Insets(0, 0, 0, 0));
            // setSelectedItems(null) empties the list and the area, firing once if anything was
            // there.
            deleteButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) { setSelectedItems(null); }
            });
            // buttonsPanel was declared in the AS_EDIT_WITH_DELETE case and stays in scope for the
            // whole switch block, so this case assigns it rather than declaring it again.
            buttonsPanel = new TransparentPanel();
            buttonsLayouter = new Layouter(buttonsPanel);
            Insets insets = new Insets(2, 2, 2, 2);
            buttonsLayouter.setInsets(insets);
            buttonsLayouter.add(chooseButton);
            buttonsLayouter.newLine();
            buttonsLayouter.add(deleteButton);
            buttonsLayouter.newLine();
            add(buttonsPanel, BorderLayout.EAST);
             break;
      
       case AS_AREA_WITH_EDIT_DELETE :
           
            selectedObjects = new ArrayList();
            area = new JTextBox(3);
            area.setEditable(false);
            area.setPreferredSize(new Dimension(150, 20));
            area.setMinimumSize(new Dimension(150, 20));
            area.setMaximumSize(new Dimension(150, 20));
            JScrollPane pane = new JScrollPane(area, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                      JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            
            TransparentPanel tPanel = new TransparentPanel(
                                                new BorderLayout());
            tPanel.add(pane, BorderLayout.CENTER);
            tPanel.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 0));
            add(tPanel, BorderLayout.CENTER);
                        
            deleteButton = new StyledButton("delete");
            deleteButton.setToolTipMandatory(true);
            deleteButton.setToolTipKey("clearChooser");
            deleteButton.setMargin(new Insets(0, 0, 0, 0));
            deleteButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) { setSelectedItems(null); }
            });
            buttonsPanel = new TransparentPanel();
            buttonsLayouter = new Layouter(buttonsPanel);
            buttonsLayouter.bothFill();
            
           
                        
            buttonsLayouter.newLine();

            Insets in = new Insets(2, 2, 2, 0);
            buttonsLayouter.setInsets(in);
            buttonsLayouter.add(chooseButton);
            
            in.left = 2;
            in.right = -1;
            buttonsLayouter.setAnchor(GridBagConstraints.EAST);
            buttonsLayouter.add(deleteButton);                    
            
            buttonsLayouter.setAnchor(GridBagConstraints.LINE_END);
            
            // Unlike AS_AREA, the buttons sit below the area rather than to its right.
            add(buttonsPanel, BorderLayout.SOUTH);
            deleteButton.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
            buttonsLayouter.setLabelWeight(0, 0);
            buttonsLayouter.setAnchor(GridBagConstraints.FIRST_LINE_START);
            
            in.left = 1;
            in.top = 6;
            
            break;
            
        default:
            break;
        }
        // Enables the widgets just built and the buttons; this depends on the switch above having
        // created the mode's widget.
        setEnabled(true);
    }

    public Layouter getButtonsLayouter() {
        return buttonsLayouter;
    }

    /**
     * Ignored outside the combo modes, where chooseBox is null.
     */
    public void setEventHandler(EventHandler<MouseEvent> e) {
        if ((mode == AS_COMBOBOX) || (mode == AS_REGULAR_COMBOBOX)) {
            chooseBox.setEventHandler(e);
        }
    }

    /**
     * The raw listener is attached to the JavaFX selected-item property of the combo box; other
     * modes ignore the call.
     */
    public void addChangeListener(ChangeListener cl) {
        if ((mode == AS_COMBOBOX) || (mode == AS_REGULAR_COMBOBOX)) {
            chooseBox.getSelectionModel().selectedItemProperty().addListener(cl);
        }
    }
            
    /**
     * DirtyListeners are kept in the inherited listenerList under their class key and are notified
     * by fireOnChange.
     */
    public void addDirtyListener(DirtyListener listener) {
        listenerList.add(DirtyListener.class, listener);
    }

    public void removeDirtyListener(DirtyListener listener) {
        listenerList.remove(DirtyListener.class, listener);
    }

    protected void fireOnChange() {
        Object[] listeners = listenerList.getListenerList();

        // EventListenerList stores flat (class, listener) pairs, so the walk steps by two from the
        // last pair and calls the listener in slot i+1. With two listeners the length is 4, so i
        // takes 2 then 0, and the most recently added listener is notified first.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == DirtyListener.class) {
                ((DirtyListener) listeners[i + 1]).onChange();
            }
        }
    }
    
    /**
     * Adds to the combo box items in combo modes; other modes ignore it.
     */
    public void addItem(Object o) {
        if ((mode == AS_COMBOBOX) || (mode == AS_REGULAR_COMBOBOX)) {
            chooseBox.addItem(o);
        }
    }

    public void removeAllItems() {
        if ((mode == AS_COMBOBOX) || (mode == AS_REGULAR_COMBOBOX)) {
            chooseBox.removeAllItems();
        }
    }

    //replaced by setSelectedItem
    @Deprecated
    public void setSelectedObject(Object selected) {
        setSelectedItem(selected);
    }
    
    //replaced by getSelectedItem
    @Deprecated
    public Object getSelectedObject() {
        return getSelectedItem();
    }
    
    /**
     * Routes the value to the mode's widget, then fires a second time if it differs from the
     * previous selectedObject.
     */
    public void setSelectedItem(Object selected) {
        switch (mode) {
        case AS_COMBOBOX:
        case AS_REGULAR_COMBOBOX:
            chooseBox.getSelectionModel().select(selected);
            // If the box does not report the value as selected after select, the value is added to
            // its items and selected again.
            if ((selected != null) && !selected.equals(chooseBox.getSelectedItem())) {
                chooseBox.addItem(selected);
                chooseBox.getSelectionModel().select(selected);
            }
            break;
        case AS_EDIT:
        case AS_EDIT_WITH_DELETE:
            // A null value clears the text field.
            edit.setText((selected != null) ? selected.toString() : null);
            break;
        case AS_AREA:
            // In area modes a null value changes nothing in the list. An array is merged item by
            // item and any other object is appended. Each new entry fires once: list [a] given {a,
            // b, c} becomes [a, b, c] and fires twice.
            if (selected != null) {
                Object[] sel;
                if (selected instanceof Object[]) {
                    sel = (Object[])selected;
                    for (int i = 0; i < sel.length; i++) {
                        if (!selectedObjects.contains(sel[i])) {
                            selectedObjects.add(sel[i]);
                            fireOnChange();
                        }
                    }
                } else {
                    if (!selectedObjects.contains(selected)) {
                        selectedObjects.add(selected);
                        fireOnChange();
                    }
                }
                area.setText(StringUtilities.join(selectedObjects, OBJECT_SEPARATOR));
            }
            break;
        case AS_AREA_WITH_EDIT_DELETE                 :
            
            if (selected != null) {
                Object[] sel;
                if (selected instanceof Object[]) {
                    sel = (Object[])selected;
                    for (int i = 0; i < sel.length; i++) {
                        if (!selectedObjects.contains(sel[i])) {
                            selectedObjects.add(sel[i]);
                            fireOnChange();
                        }
                    }
                } else {
                    if (!selectedObjects.contains(selected)) {
                        selectedObjects.add(selected);
                        fireOnChange();
                    }
                }
                area.setText(StringUtilities.join(selectedObjects, OBJECT_SEPARATOR));
            }
            
            break;
        default:
            break;
        }
        // This runs in every mode, so one area-mode call can fire once per added entry and once
        // more here when the value changed.
        if (!StringUtilities.equals(selectedObject, selected)) {
            selectedObject = selected;
            fireOnChange();
        }
    }

    /**
     * Appends to the current entries through setSelectedItem, whereas setSelectedItems replaces
     * them.
     */
    public void addSelectedItems(Object[] items) {
        if ((mode == AS_AREA) || (mode == AS_AREA_WITH_EDIT_DELETE)) {
            setSelectedItem(items);
        }
    }

    /**
     * Replaces the list with the given items, without duplicates, and fires once if the list was
     * or is non-empty. Going from empty to empty fires nothing. selectedObject is left as it was.
     */
    public void setSelectedItems(Object[] items) {
        if ((mode == AS_AREA) || (mode == AS_AREA_WITH_EDIT_DELETE)) {
            int len = selectedObjects.size();
            selectedObjects.clear();
            if (items != null) {
                for (int i = 0; i < items.length; i++) {
                    if (!selectedObjects.contains(items[i])) {
                        selectedObjects.add(items[i]);
                    }
                }
            }
            area.setText(StringUtilities.join(selectedObjects, OBJECT_SEPARATOR));
            if ((len > 0) || (selectedObjects.size() > 0)) {
                fireOnChange();
            }
        }
    }
    
    public Object getSelectedItem() {
        if ((mode == AS_COMBOBOX) || (mode == AS_REGULAR_COMBOBOX)) {
            return chooseBox.getSelectedItem();
        } else if ((mode == AS_AREA) || (mode == AS_AREA_WITH_EDIT_DELETE)) {
            // The result type depends on the count: null for none, the element itself for one, an
            // Object[] for more, so callers must check which they got.
            if (selectedObjects.size() == 0) {
                return null;
            } else if (selectedObjects.size() == 1) {
                return selectedObjects.get(0);
            } else {
                return getSelectedItems();
            }
        } else {
            return selectedObject;
        }
    }
    
    public Object[] getSelectedItems() {
        if ((mode == AS_AREA) || (mode == AS_AREA_WITH_EDIT_DELETE)) {
            // A new Object[] copy in area modes; null in every other mode.
            return selectedObjects.toArray();
        } else {
            return null;
        }
    }
    
    public Object[] getSelectedItems(Class returnArrayType) {
        if ((mode == AS_AREA) || (mode == AS_AREA_WITH_EDIT_DELETE)) {
            // toArray fills an array created by reflection whose length equals the list size; an
            // element that does not fit returnArrayType raises ArrayStoreException.
            return selectedObjects.toArray((Object[])Array.newInstance(returnArrayType, selectedObjects.size()));
        } else {
            return null;
        }
    }
    
    public JButton getChooseButton() {
        return chooseButton;
    }
    
    public JButton getDeleteButton() {
        return deleteButton;
    }
    
    protected void setDeleteButtonEnabled(boolean enable) {
       
        // deleteButton exists in only three modes, so other modes return without doing anything.
        if (deleteButton == null)
            return;
        
        deleteButton.setEnabled(enable);
    }

    /**
     * Passes the flag to the mode's widget, then to the choose button and, where one exists, the
     * delete button.
     */
    public void setEnabled(boolean enabled) {
        switch (mode) {
        case AS_COMBOBOX:
        case AS_REGULAR_COMBOBOX:
            chooseBox.setEnabled(enabled);
            break;
        case AS_EDIT:
        case AS_EDIT_WITH_DELETE:
            edit.setEnabled(enabled);
            break;
        case AS_AREA:
            area.setEnabled(enabled);
            break;
            
        case AS_AREA_WITH_EDIT_DELETE                 :
            area.setEnabled(enabled);
            break;
        default:
            break;
        }
        chooseButton.setEnabled(enabled);
        if (deleteButton != null) {
            deleteButton.setEnabled(enabled);
        }
    }

    public int getMode() {
        return mode;
    }
}

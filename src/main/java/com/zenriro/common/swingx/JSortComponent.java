/*
 * Lets the user build an ordered sort by moving entries from a pool list into a selected list and
 * marking each selected entry ascending or descending. Parallel Vectors hold the state:
 * poolObjects matches the pool list row for row, while sortObjects and sortDirections match the
 * selected list index for index, and the inner PoolSelectionComponent keeps them in step as it
 * moves, reorders and toggles rows. The selected list shows each description with a " (+)" or "
 * (-)" suffix for its direction. getSortObjects and getSortDirections return snapshots of the
 * result, and writeSort hands them to a Sortable.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.JPoolSelectionComponent;
import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.util.CallException;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

public class JSortComponent extends JPanel implements ControlConnectable {
    
    /**
     * poolObjects stays aligned with the pool list model: onSelect removes both at the same index
     * and onDeselect appends both at the end, so a pool row index also indexes this vector.
     */
    private Vector poolObjects = new Vector();
    private Vector poolDescriptions = new Vector();
    
    // the resulting sorted objects  
    private Vector sortObjects = new Vector();
    
    // true -> ascending
    // false -> descending
    private Vector sortDirections = new Vector();
    
    private PoolSelectionComponent poolComponent;
    private JWindowButtonComponent windowButtonComponent;
   
    public JSortComponent() {
        this(null, null, null);
    }

    public JSortComponent(String[] poolDescriptions) {
        // The descriptions double as the pool objects, so the sort result then consists of these
        // strings.
        this(poolDescriptions, poolDescriptions, null);
    }

    public JSortComponent(Object[] poolObjects, String[] poolDescriptions) {
        this(poolObjects, poolDescriptions, null);
    }

    public JSortComponent(Object[] poolObjects, String[] poolDescriptions, JWindowButtonComponent windowButtonComponent) {
        super(new BorderLayout());
        add(poolComponent = new PoolSelectionComponent(), BorderLayout.CENTER);
        // When only objects are given, each object's toString becomes its description; with no
        // objects the pool starts empty.
        if (poolObjects != null && poolDescriptions != null)
          setPoolObjects(poolObjects, poolDescriptions);
        else if (poolObjects != null)
          setPoolObjects(poolObjects);
        setWindowButtonComponent(windowButtonComponent);
        setPreferredSize(new Dimension(400, 400));
    }
    
    public void setPoolObjects(Object[] _poolObjects, String[] _poolDescriptions) {
        // A null description array is replaced by the objects' toString values, e.g. objects {1,
        // 2} show as "1" and "2"; every object must then be non-null.
        if (_poolDescriptions == null) {
            String[] description = new String[_poolObjects.length];
            for (int i=0; i<_poolObjects.length; i++) {
                description[i] = _poolObjects[i].toString();
            }
            _poolDescriptions = description;
        }
        
        // Replacing the pool clears both lists and the current sort, so any earlier selection is
        // discarded; the description array must be at least as long as the object array.
        poolObjects.removeAllElements();
        poolDescriptions.removeAllElements();
        poolComponent.getPoolModel().removeAllElements();
        poolComponent.getSelectedModel().removeAllElements();
        for (int i=0; i<_poolObjects.length; i++) {
            poolObjects.addElement(_poolObjects[i]);
            poolDescriptions.addElement(_poolDescriptions[i]);
            poolComponent.getPoolModel().addElement(_poolDescriptions[i]);
        }
        sortObjects.removeAllElements();
        sortDirections.removeAllElements();
    }

    public void writeSort(Sortable sort, boolean reset) throws CallException {
        // Passes fresh array copies of the current sort plus the reset flag to the Sortable; a
        // CallException from applySort reaches the caller unchanged.
        sort.applySort(getSortObjects(), getSortDirections(), reset);
    }
    
    public Object[] getSortObjects() {
        Object[] result = new Object[sortObjects.size()];
        // copyInto fills a new array, so the caller gets a snapshot that later list changes do not
        // alter.
        sortObjects.copyInto(result);
        return result;
    }
    
    public Boolean[] getSortDirections() {
        Boolean[] result = new Boolean[sortDirections.size()];
        sortDirections.copyInto(result);
        return result;
    }
        
    public void setWindowButtonComponent(JWindowButtonComponent _windowButtonComponent) {
        if (windowButtonComponent != null)
           remove(windowButtonComponent);

        windowButtonComponent = _windowButtonComponent;
        
        if (windowButtonComponent != null)
            add(windowButtonComponent, BorderLayout.SOUTH);
    }
      
 
    public JWindowButtonComponent getWindowButtonComponent() {
        return windowButtonComponent;
    }
    
    public void connect(JControl control) {
        if (windowButtonComponent != null)
           windowButtonComponent.connect(control);
    }
    
    public void deconnect(JControl control) {
        if (windowButtonComponent != null)
           windowButtonComponent.deconnect(control);
    }
    
    public void setPoolObjects(Object[] poolObjects) {
        setPoolObjects(poolObjects, null);
    }
    
    /**
     * Joins field names and directions into a comma-separated clause; every sort object must be a
     * String and sortDirections needs an entry at each index used. Null or empty names are skipped
     * without adding a separator, e.g. {"name", "", "date"} with {TRUE, FALSE, FALSE} gives "name
     * ASC, date DESC".
     */
    public static String buildOrderString(Object[] sortObjects, Boolean[] sortDirections) throws CallException {
        StringBuffer order = new StringBuffer();
        for (int i=0; i<sortObjects.length; i++) {
            String field = (String)sortObjects[i];
            if (field == null || field.compareTo("") == 0)
              continue;
            
            if (order.length() > 0)
               order.append(", ");
               
            order.append(field).append(' ').append(sortDirections[i].booleanValue() ? "ASC" : "DESC");
        }
        return order.toString();
    }

    /**
     * Adds ascending and descending buttons to the pool/selected list pair and applies every row
     * move or toggle to the outer class's Vectors as well.
     */
    class PoolSelectionComponent extends JPoolSelectionComponent {

        protected JButton incButton;
        protected JButton decButton;

        private char up = '+';
        private char down = '-';
        /**
         * Both suffixes are four characters long, " (+)" and " (-)", so stripping either one by
         * the other's length still removes exactly the suffix.
         */
        private String incSuffix = " (" + up + ")";
        private String decSuffix = " (" + down + ")";

        public PoolSelectionComponent() {
            
            incButton = SwingBuilder.getImageButton("ascending", Resource.get());
            decButton = SwingBuilder.getImageButton("descending", Resource.get());
            
            incButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    onInc();
                }
            });
            decButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    onDec();
                }
            });

            addSelectedClientComponent(incButton);
            addSelectedClientComponent(decButton);
            
            enableButtons();
        }
        
        protected void enableButtons() {
            super.enableButtons();
            // incButton is still null for any call that arrives before the constructor assigns the
            // buttons, so only the superclass part runs then.
            if (incButton == null)
                return;

            int[] selected = getSelectedList().getSelectedIndices();    
            boolean enInc = false;
            boolean enDec = false;
            for (int i=0; i<selected.length; i++) {
                // A selected list index is also the sortDirections index. An ascending (TRUE) row
                // enables the descending button and a descending row enables the ascending one, so
                // with one row of each selected both buttons are enabled.
                if (((Boolean)sortDirections.elementAt(selected[i])).booleanValue()) 
                  enDec = true;
                else 
                  enInc = true;
            }

            incButton.setEnabled(enInc);
            decButton.setEnabled(enDec);
        }

        protected void onSelect() {
            int[] selectedIndices = poolList.getSelectedIndices(); 
            int index = 0;
            // Selected pool rows are handled from highest to lowest so each removal leaves the
            // lower indices valid; as a result they are appended to the sort in reverse order,
            // e.g. pool rows 1 and 3 add row 3 first. Each new entry starts ascending.
            for (int i=selectedIndices.length-1; i>=0; i--) {
                index = selectedIndices[i];
                String item = (String)poolModel.getElementAt(selectedIndices[i]);                
                poolModel.removeElement(item);
                selectedModel.addElement(item + incSuffix);
                Object sortItem = poolObjects.elementAt(selectedIndices[i]);  
                poolObjects.removeElementAt(selectedIndices[i]);
                sortObjects.addElement(sortItem);
                sortDirections.addElement(Boolean.TRUE); 
            }

            // index ends as the lowest moved row, and the selection moves to it clamped to the new
            // size, e.g. moving rows 1 and 3 out of five leaves three rows and selects row 1.
            int poolSize = poolModel.getSize();
            if (poolSize > 0) {
                if (index >= poolSize)
                   index  = poolSize-1;
                poolList.getSelectionModel().setSelectionInterval(index,index);
            }
            enableButtons();
        }

        protected void onDeselect() {
            int[] selectedIndices = selectedList.getSelectedIndices(); 
            int index = 0;
            // Also runs from highest to lowest; each entry goes back to the end of the pool with
            // its four-character suffix cut off, and its object is appended to poolObjects so the
            // two stay aligned.
            for (int i=selectedIndices.length-1; i>=0; i--) {
                index = selectedIndices[i];
                String item = (String)selectedModel.getElementAt(selectedIndices[i]);                
                selectedModel.removeElement(item);
                poolModel.addElement(new String(item.substring(0, item.length()-incSuffix.length())));
                Object sortItem = sortObjects.elementAt(selectedIndices[i]);  
                sortObjects.removeElementAt(selectedIndices[i]);
                sortDirections.removeElementAt(selectedIndices[i]);
                poolObjects.addElement(sortItem);
            }
            
            int selectedSize = selectedModel.getSize();
            if (selectedSize > 0) {
                if (index >= selectedSize)
                   index  = selectedSize-1;
                selectedList.getSelectionModel().setSelectionInterval(index,index);
            }
            enableButtons();
        }

        protected void onUp() {
            // Moves the selected entry one place up in both Vectors before super.onUp runs; the
            // selected index must be at least 1, since inserting at -1 throws.
            int index = selectedList.getSelectedIndex();
            
            Object sortItem = sortObjects.elementAt(index);  
            sortObjects.removeElementAt(index);
            sortObjects.insertElementAt(sortItem, index-1);

            Object sortDirection = sortDirections.elementAt(index);  
            sortDirections.removeElementAt(index);
            sortDirections.insertElementAt(sortDirection, index-1);
            
            super.onUp();
        }

        protected void onDown() {
            // Same as onUp in the other direction; the selected index must be below the last
            // entry, since after removal inserting past the end throws.
            int index = selectedList.getSelectedIndex();

            Object sortItem = sortObjects.elementAt(index);  
            sortObjects.removeElementAt(index);
            sortObjects.insertElementAt(sortItem, index+1);

            Object sortDirection = sortDirections.elementAt(index);  
            sortDirections.removeElementAt(index);
            sortDirections.insertElementAt(sortDirection, index+1);
            
            super.onDown();
        }

        protected void onInc() {
            int[] selectedIndices = selectedList.getSelectedIndices(); 
            for (int i=selectedIndices.length-1; i>=0; i--) {
                String item = (String)selectedModel.getElementAt(selectedIndices[i]);                
                // Replaces the four-character suffix with " (+)" and marks the direction TRUE;
                // rows already ascending keep the same text.
                item = new String(item.substring(0, item.length()-decSuffix.length())) + incSuffix;
                selectedModel.setElementAt(item, selectedIndices[i]);
                sortDirections.setElementAt(Boolean.TRUE, selectedIndices[i]); 
            }
            
            enableButtons();
        }
 
        protected void onDec() {
            int[] selectedIndices = selectedList.getSelectedIndices(); 
            for (int i=selectedIndices.length-1; i>=0; i--) {
                String item = (String)selectedModel.getElementAt(selectedIndices[i]);                
                // The strip uses incSuffix's length, which equals decSuffix's, so either suffix is
                // replaced by " (-)" and the direction becomes FALSE.
                item = new String(item.substring(0, item.length()-incSuffix.length())) + decSuffix;
                selectedModel.setElementAt(item, selectedIndices[i]);
                sortDirections.setElementAt(Boolean.FALSE, selectedIndices[i]); 
            }
            
            enableButtons();
        }
    }
}

/*
 * Hosts a JSortComponent and, on okAction or applyAction, writes its current sort into a
 * configured Sortable and then, if set, calls a Callable with that Sortable. Sortable and Callable
 * are plain fields read only when a command runs, so they can be set after construction. Pool
 * setup, sort writing and connect or deconnect are passed to the sort component when one is set
 * and do nothing otherwise.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swingx.call.VCLCaller;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.Callable;
import com.zenriro.common.util.DefaultCallable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.TooManyListenersException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class JSortControl extends JControl {

    private static final Logger logger = Logger.getLogger(JChangePasswordControl.class);

    private JSortComponent sortComponent;
    
    /**
     * Only stored and returned here; nothing else in this class reads it.
     */
    private JControl parentControl;
   
    private Sortable sortable;
    
    private Callable callable;
    
    /**
     * Creates a sort control. 
     */
    public JSortControl() {
        this(null, null, null);
    }
    
    public JSortControl(String actionPrefix) {
        this(actionPrefix, null, null);
    }

    public JSortControl(JSortComponent sortComponent) {
        this(null, sortComponent, null);
    }

    public JSortControl(JControl parentControl) {
        this(null, null, parentControl);
    }
    
    public JSortControl(JSortComponent sortComponent, JControl parentControl) {
        this(null, sortComponent, parentControl);
    }

    public JSortControl(String actionPrefix, JSortComponent sortComponent) {
        this(actionPrefix, sortComponent, null);
    }
    
    public JSortControl(String actionPrefix, JSortComponent sortComponent, JControl parentControl) {
        super(actionPrefix);
        setLayout(new BorderLayout());
        setSortComponent(sortComponent);
        setParentControl(parentControl);

        /*
         * Install the vetoable that will trigger the sort component 
         * to write the sort to the sortable.
         */
        Callable applier = new DefaultCallable() {
            public Object call(Object parameter) throws CallException {
               // Always writes with reset set to true, using the sortable current at call time.
               // The callable's result, or null when no callable is set, is what call returns, and
               // a CallException from either step propagates out of call.
               writeSort(sortable, true);
               if (callable == null)
                 return null;

               return callable.call(sortable);
            }
        };
        
        try {
            // Both commands share one applier instance, each wrapped in its own VCLCaller.
            addVetoableControlListener("okAction", new VCLCaller(applier));
            installVetoableControlListener("applyAction", new VCLCaller(applier));
        }
        catch (TooManyListenersException exc) {
            // If registration throws, any remaining registration is skipped and construction still
            // completes with only a WARN log entry.
            if (logger.isEnabledFor(Level.WARN)) {
                logger.warn("initalization of sort control failed", exc);
            }
        }
    }
 
    
    public Sortable getSortable() {
        return sortable;
    }

    public void setSortable(Sortable _sortable) {
        this.sortable = _sortable;
    }

    public Callable getCallable() {
        return callable;
    }

    public void setCallable(Callable _callable) {
        this.callable = _callable;
    }

    public JSortComponent getSortComponent() {
        return sortComponent;
    }
    
    public void setSortComponent(JSortComponent _sortComponent) {
        if (sortComponent != null)
            remove(sortComponent);

        sortComponent = _sortComponent;

        if (sortComponent != null)    
           add(sortComponent, BorderLayout.CENTER);
    }        

    public void setPoolObjects(Object[] poolObjects) {
        // Descriptions come from toString, so every pool object must be non-null; e.g. objects {1,
        // 2} get descriptions "1" and "2".
        String[] descriptions = new String[poolObjects.length];
        for (int i=0; i<poolObjects.length; i++) {
            descriptions[i] = poolObjects[i].toString();
        }
        setPoolObjects(poolObjects, descriptions);
    }
    
    public void setPoolObjects(Object[] poolObjects, String[] poolDescriptions) {
        // Without a sort component the pool objects are ignored.
        if (sortComponent != null)
           sortComponent.setPoolObjects(poolObjects, poolDescriptions);
    }

    public void writeSort(Sortable sort, boolean reset) throws CallException {
        // Without a sort component nothing is written and no exception is raised, so the applier
        // then goes straight on to the callable.
        if (sortComponent != null)
           sortComponent.writeSort(sort, reset);
    }
    
    public void connect(Component ancestor) {
        super.connect(ancestor);
            
        // This control is handed to the sort component after the superclass connect, and the sort
        // component passes it to its button component if one is set.
        if (sortComponent != null)
           sortComponent.connect(this);
    }

    public void deconnect(Component ancestor){
        super.deconnect(ancestor);
            
        if (sortComponent != null)
           sortComponent.deconnect(this);
    }
    
    /**
     * Sets the parent control.
     * @param _parentControl The parentControl to set.
     */
    public void setParentControl(JControl _parentControl) {
        this.parentControl = _parentControl;
    }
    
    /**
     * Returns the parent control.
     * @return Returns the parentControl.
     */
    public JControl getParentControl() {
        return parentControl;
    }
}

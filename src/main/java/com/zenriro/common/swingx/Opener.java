package com.zenriro.common.swingx;

import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.event.VetoableControlListener;
import com.zenriro.common.util.Propertied;

import java.util.TooManyListenersException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Class to allow the sequential processing of <code>VetoableControlListener</code>s
 * within an event chain. This allows the reuse of other VetoableControlListeners
 * within a chained event sequence.
 * Requests are forwarded while holding the lock of the wrapped control.
 */
public class Opener implements VetoableControlListener {
    private static final Logger logger = Logger.getLogger (Opener.class);
    private VCLShSControl vcl;
    private Propertied context;
    private VetoableControlListener applier;
    private String command;
    
    /**
     * The wrapped control is shared. The context and applier stored here are pushed into it on
     * every request.
     */
    public Opener (VCLShSControl _vcl) {
        vcl = _vcl;        
    }
    
    @Override
    public Object commandRequest (ControlEvent evt) throws ControlVetoException {
        Object o;
        // Synchronized cross-access;
        synchronized (vcl) {
            JControl control = vcl.getControl();
            if (applier != null) {
                // The old listener is removed before adding, because a second add for the command
                // can raise TooManyListenersException.
                control.removeVetoableControlListener (command);
                try {
                    control.addVetoableControlListener (command, applier);
                } catch (TooManyListenersException exc) {
                    // Failure is only logged, and the request is still forwarded.
                    if (logger.isEnabledFor (Level.WARN))
                        logger.warn ("initalization of applier failed", exc);
                }
            }
            // Set even when null, which replaces any context left by a previous request.
            vcl.setContext (context);
            o = vcl.commandRequest (evt);
        }
        return o;        
    }
    
    public void setContext (Propertied _context) {
        context = _context;
    }
    
    public Propertied getContext () {
        return context;
    }
    
    /**
     * Tell the <code>Opener</code> to set a "new" applier command before
     * invoking the <code>VetoableControlListener</code>.
     * On each request the control's listener for the command is replaced
     * with the given applier.
     */
    public void putApplier (String _command, VetoableControlListener _applier) {
        command = _command;
        applier = _applier;
    }    
}

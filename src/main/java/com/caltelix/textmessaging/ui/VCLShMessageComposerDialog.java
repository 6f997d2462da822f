/*
 * Dialog that holds a message composer and fills it from the parameter of the event that opens it.
 * initControl reads the parameter of a Parametrizable source and acts by its type: a message to
 * reply to, one or more vehicles, one or more vehicle groups, or a mixed Object[] that is split
 * into groups and vehicles. For any other parameter type, or a source that is not Parametrizable,
 * the control is left unchanged. The controller given to the constructor is handed to the composer
 * control, and the no-argument constructor hands it null.
 */
package com.caltelix.textmessaging.ui;

import com.zenriro.common.swing.Resource;
import com.zenriro.common.swingx.JControl;
import com.zenriro.common.swingx.ParameterControlAction;
import com.zenriro.common.swingx.VCLShSDialog;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.util.Parametrizable;
import com.zenriro.logiweb.api.fleet.VehicleGroupOut;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.caltelix.textmessaging.model.VehicleTextMessage;

import java.util.ArrayList;
import java.util.List;

public class VCLShMessageComposerDialog extends VCLShSDialog
{

    private static final long serialVersionUID = 1L;
    private final MessageViewController controller;

    public VCLShMessageComposerDialog() {
        this(null);
    }

    public VCLShMessageComposerDialog(final MessageViewController controller)
    {
        super("msgSenderTitle", Resource.get());
        this.controller = controller;
    }

    @Override
    protected JControl createControl()
    {
        // A new composer is created with this dialog's controller, which may be null when the
        // no-argument constructor was used.
        JControl c = new JMessageComposerControl(controller);
        c.setDiscardSize(true);
        return c;
    }

    @Override
    public void initControl(JControl control, ControlEvent evt) throws ControlVetoException
    {
        if (evt.getSource() instanceof Parametrizable)
        {
            Object param = ((Parametrizable)evt.getSource()).getParameter();
            
            // The typed array checks must stay ahead of the Object[] branch, because a
            // VehicleOut[] or VehicleGroupOut[] is also an instance of Object[] and would
            // otherwise go through the mixed loop. Those typed branches cast the source to
            // ParameterControlAction, so a Parametrizable source of another class throws
            // ClassCastException there, while the reply branch does not.
            if (param instanceof VehicleTextMessage) {
                ((JMessageComposerControl) control).onReplyMessage((VehicleTextMessage) param);
            } else if (param instanceof VehicleOut[]) {
                ((JMessageComposerControl) control).setVehicles(
                		(VehicleOut[]) ((ParameterControlAction) evt.getSource()).getParameter());
            } else if (param instanceof VehicleOut) {
                ((JMessageComposerControl) control).setVehicles(
                		(VehicleOut) ((ParameterControlAction) evt.getSource()).getParameter());
            } else if (param instanceof VehicleGroupOut[]) {
                ((JMessageComposerControl) control).setVehicleGroups(
                		(VehicleGroupOut[]) ((ParameterControlAction) evt.getSource()).getParameter());
            } else if (param instanceof VehicleGroupOut) {
                ((JMessageComposerControl) control).setVehicleGroups(
                		(VehicleGroupOut) ((ParameterControlAction) evt.getSource()).getParameter());
            } else if (param instanceof Object[]) { 
            	// Elements of any other type are skipped. Each list is created only when its first
            	// match appears, so a type with no matches stays null and its setter is never
            	// called. For example, [group A, vehicle 1, "x", vehicle 2] gives
            	// setVehicleGroups([A]) and then setVehicles([1, 2]), always groups first.
            	Object[] objs = (Object[]) param;
            	List<VehicleGroupOut> vgs = null;
            	List<VehicleOut> vs = null;
            	
            	for (Object obj : objs) {
            		if (obj instanceof VehicleGroupOut) {
            			if (vgs == null)
            				vgs = new ArrayList<VehicleGroupOut>();
            			vgs.add((VehicleGroupOut) obj);
            		} else if (obj instanceof VehicleOut) {
            			if (vs == null)
            				vs = new ArrayList<VehicleOut>();
            			vs.add((VehicleOut) obj);
            		}
            	}
            	if (vgs != null)
            		((JMessageComposerControl) control).setVehicleGroups(
            			vgs.toArray(new VehicleGroupOut[vgs.size()]));
            	if (vs != null)
            		((JMessageComposerControl) control).setVehicles(
            			vs.toArray(new VehicleOut[vs.size()]));
            }
        }
    }

}

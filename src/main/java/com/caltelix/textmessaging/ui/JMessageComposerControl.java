/*
 * Hosts a message composer panel and sends free-text messages to vehicles through the fleet API.
 * When the control opens, it binds a VehicleTextMessageSend model to the composer container. If no
 * model exists yet, it first creates one with no destinations. When the control closes, it takes
 * the model back and blanks its text and destinations. The vetoable listener on "sendMessage"
 * turns the chosen destinations into vehicle ids, sends the text, closes the control and asks the
 * controller to refresh. setVehicles, setVehicleGroups and onReplyMessage fill in destinations
 * before the control opens.
 */
package com.caltelix.textmessaging.ui;

import com.zenriro.common.swingx.ControlAction;
import com.zenriro.common.swingx.JControl;
import com.zenriro.common.swingx.call.VCLCaller;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlListener;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.fleet.ApiFleet;
import com.zenriro.logiweb.api.fleet.FreeTextMessageIn;
import com.zenriro.logiweb.api.fleet.VehicleFilter;
import com.zenriro.logiweb.api.fleet.VehicleFilterByVehicleGroupId;
import com.zenriro.logiweb.api.fleet.VehicleFilterByVehicleId;
import com.zenriro.logiweb.api.fleet.VehicleGroupOut;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.caltelix.textmessaging.model.VehicleTextMessage;
import com.caltelix.textmessaging.model.VehicleTextMessageSend;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.TooManyListenersException;

public class JMessageComposerControl extends JControl {

	private static final long serialVersionUID = 1L;
	/**
	 * May be null; it is only used to trigger a content refresh after a send.
	 */
	private final MessageViewController controller;
	
	private MessageComposerContainer composerContainer;
	
	/**
	 * Shared by the setters, the binding steps and the send callable; the setters create it on
	 * first use.
	 */
	private VehicleTextMessageSend model;
	
	private final ApiFleet apiFleet;
	
	public JMessageComposerControl(MessageViewController controller)
	{
		this.controller = controller;
		
		// Looks up the API under the key "API" in the shared context, so it must be registered
		// before this control is constructed.
		Api api = (Api)CommonContext.get("API");
		this.apiFleet = api.getFleetApi();
		
		lazyInitialize();
		
		
		// Ties the model's life to the control's opening and closing commands.
		addControlListener(new ControlListener() {

			@Override
			public void commandPerformed(ControlEvent evt) {
				if(evt.getCommand().equals("openingAction"))
				{
					doBinding();
				}
				else if(evt.getCommand().equals("closingAction"))
				{
					doUnbinding();
				}
					
				if(evt.isWindowCommand())
				{
				}
			}
		});
	}
	
	/**
	 * Appends to result instead of replacing it, so several calls (one per group) add up into one
	 * list; vehicles without feature 1 are skipped.
	 */
	private void toVehicleIdList(List<Integer> result,VehicleFilter filter) throws ApiException
	{
		VehicleOut[] res = apiFleet.getVehicle(filter,new Page(),new Ordering());
		
		// only vehicles supporting feature 1 (text messages)
		for(VehicleOut v:res)
		{
			if(v.isFeatureSupported(1))
			{
				result.add(v.getId());
			}	
		}		
	}
	
	/**
	 * Keeps the model the container hands back but empties it, so the next opening starts blank
	 * unless a setter fills it first.
	 */
	protected void doUnbinding()
	{
		if(composerContainer != null)
		{
			model = composerContainer.unbindModel();
			model.setTextMessage("");
			model.getDestinationVehicleGroups().clear();
			model.getDestinationVehicles().clear();
		}
	}
	
	protected void doBinding()
	{
		if(composerContainer != null)
		{
			if(model == null)
			{
				// With no arguments, this creates the model with an empty destination list.
				setVehicles();
			}
			
			composerContainer.bindModel(model);
		}
	}
	
	
	
	protected void lazyInitialize()
	{
		setLayout(new BorderLayout());
		add((composerContainer = new MessageComposerContainer(this)),BorderLayout.CENTER);
		
		try {
			// Runs when the "sendMessage" action fires; any ApiException is wrapped in a
			// CallException.
			this.installVetoableControlListener(new VCLCaller(new DefaultCallable() {
				
				@Override
				public Object call(Object parameter) throws CallException  {

					try{
						FreeTextMessageIn msg = new FreeTextMessageIn();
						
						List<Integer> vehicleIds = new ArrayList<Integer>();
						
						if(model.isSentToAllVehicle())
						{
							// A filter with no criteria asks for every vehicle; toVehicleIdList
							// then keeps only those with feature 1.
							toVehicleIdList(vehicleIds,new VehicleFilter());
						}
						else
						{
							for(VehicleOut v:model.getDestinationVehicles())
							{
								vehicleIds.add(v.getId());
							}
							
							// Destinations are cleared from the model as soon as they have been
							// read.
							model.getDestinationVehicles().clear();
							
							for(VehicleGroupOut g:model.getDestinationVehicleGroups())
							{
								toVehicleIdList(vehicleIds,new VehicleFilterByVehicleGroupId(g.getId()));
							}
							
							model.getDestinationVehicleGroups().clear();
						}
						
					
						// With no ids, nothing is sent, but the control still closes and the
						// controller still refreshes.
						if(!vehicleIds.isEmpty())
						{
						
						msg.setText(model.getTextMessage());
						msg.setConfirmed(model.isDnRequired());
						
						// Copies the ids into a primitive array in list order, e.g. [4, 9] becomes
						// {4, 9}.
						int[] r = new int[vehicleIds.size()];
						
						int i=0;
						
						for(int id:vehicleIds)
						{
							r[i++] = id;
						}
						
						apiFleet.sendMessage(r, msg);
						
						}
						
						doCommand("closeAction");	
				
						if(controller != null)
						{
							controller.onContentRefresh();
						}
						
						return null;
						
					}catch(ApiException e)
					{
						throw new CallException(e);
					}
				}
			}), new ControlAction("sendMessage",this));
		} catch (TooManyListenersException e) {
			e.printStackTrace();
		}
	}
	
	

	@Override
	public void connect(Component ancestor) {
		super.connect(ancestor);
	}

	@Override
	public void deconnect(Component ancestor) {
		super.deconnect(ancestor);
		
		// The container is removed here, and connect does not add it back.
		remove(composerContainer);
	}
	
	/**
	 * Replaces the destination vehicles with those that support feature 1; calling with no
	 * arguments leaves the list empty.
	 */
	public void setVehicles(VehicleOut ...vehicles)
	{
		if(model == null)
		{
			model= new VehicleTextMessageSend();
		}
		
		List<VehicleOut> v = new ArrayList<VehicleOut>();
		
		for(VehicleOut o:vehicles)
		{
			if(o.isFeatureSupported(1))
			{
				v.add(o);
			}
		}
		
		model.setDestinationVehicles(v);
	}
	
	/**
	 * A null array leaves the existing groups unchanged; otherwise the groups are copied into a
	 * new list that replaces the old one.
	 */
	public void setVehicleGroups(VehicleGroupOut ...vehicleGroups)
	{
		if(model == null)
		{
			model= new VehicleTextMessageSend();
		}
		
		if(vehicleGroups!=null)
		{
			List<VehicleGroupOut> res = new ArrayList<VehicleGroupOut>();
			
			for(VehicleGroupOut vg:vehicleGroups)
			{
				res.add(vg);
			}
			
			model.setDestinationVehicleGroups(res);
		}
	}
	
	/**
	 * Makes the message's vehicle the only destination, or leaves none if that vehicle lacks
	 * feature 1; if the API fails, the trace is printed and the destinations stay as they were.
	 */
	public void onReplyMessage(VehicleTextMessage msg)
	{
		try
		{
			VehicleOut[] res = apiFleet.getVehicle(new VehicleFilterByVehicleId(msg.getVehicleId()),new Page(),new Ordering());
			setVehicles(res);
		}catch(ApiException e)
		{
			e.printStackTrace();
		}
	}
}

/*
 * Shows a map in the message detail area, with a header button that puts the selected message's
 * position on it. showDetailInfos keeps the message only when it has a position and enables the
 * button in that case. Pressing the button adds one point for that message to the map.
 * clearContent drops the message and disables the button. Visibility depends on the "vehicleMap"
 * authorization.
 */
package com.caltelix.textmessaging.ui;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.DateUtilities;
import com.zenriro.logiweb.api.Api;
import com.caltelix.common.styled.StyledButton;
import com.caltelix.common.styled.TransparentPanel;
import com.caltelix.common.styled.info.ComposedPanelView;
import com.caltelix.map.JAjaxMap;
import com.caltelix.map.MapBridge;
import com.caltelix.textmessaging.model.MessageFilterState;
import com.caltelix.textmessaging.model.VehicleTextMessage;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class MsgMapContainer extends AbstractMsgDetailContainer {

	private static final long serialVersionUID = 1L;

	private JAjaxMap map;
		
	private ComposedPanelView mapPanel;

	private StyledButton showMsgOnMapButton;

	private Api api;
	
	private VehicleTextMessage currentSelectedMsg;

	public MsgMapContainer(final MessageViewController controller) {
		super(controller);
	}

	@Override
	protected Component createComponent() {
		// The API object comes from CommonContext under "API" and is shared by the map and its
		// bridge; anything else stored there fails the cast.
		api = (Api) CommonContext.get("API");
		map = new JAjaxMap(new MapBridge(api), api);
		// The map is initialized before it is placed in the panel.
		map.doInitialize();
		mapPanel = new ComposedPanelView(true);
		mapPanel.setHeaderPreferredSize(new Dimension(500, 31));
		
		showMsgOnMapButton = new StyledButton("showMsgOnMap");
		showMsgOnMapButton.setEnabled(false);
		
		// Keeps the button's natural width and fixes its height at 19.
		showMsgOnMapButton.setPreferredSize(new Dimension((int)showMsgOnMapButton.getPreferredSize().getWidth(), 19));

		showMsgOnMapButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				showMsgOnMap();
			}
		});
		
		Border border = BorderFactory.createEmptyBorder(2,10,2,10);
		
		TransparentPanel p = new TransparentPanel();
		p.setBorder(border);
		p.setLayout(new BorderLayout());
		p.add(showMsgOnMapButton, BorderLayout.WEST);
		
		
		mapPanel.addHeaderComponent(p);
		
		
		mapPanel.addMainComponent(map);
		Dimension prefSize = mapPanel.getPreferredSize();
		// The map is 10 narrower than the panel's preferred width, so a 500-wide panel gives a
		// 490-wide map.
		map.setPreferredSize(new Dimension(prefSize.width - 10, prefSize.height));	
		return mapPanel;
	}

	@Override
	protected void decoratePanel(final JPanel mainPanel) {
		mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
	}
	
	
	protected void showMsgOnMap() {
		// Pressing the button with no message kept only disables it again.
		if(currentSelectedMsg == null) {
			showMsgOnMapButton.setEnabled(false);
			return;
		}
		
		// Without an available position nothing is added.
		if(currentSelectedMsg.getPosition().isPositionAvailable()) {
			// The point uses the vehicle's text, the "position.png" icon, the formatted message
			// date and the message's coordinates.
			JAjaxMap.POI poi =
					map.new POI(currentSelectedMsg.getVehicle().toString(), 
							"position.png", 
							DateUtilities.getStyledLocalDayDateTimeString(currentSelectedMsg.getDate()),
							currentSelectedMsg.getPosition().getLatitude(),
							currentSelectedMsg.getPosition().getLongitude());	
			
			// addPOIs takes an array, so the single point is wrapped in a one-element array.
			JAjaxMap.POI[] arr = new JAjaxMap.POI[1];
			arr[0] = poi;
			map.addPOIs(arr);
		}	
	}

	@Override
	public void showDetailInfos(final VehicleTextMessage msg, final MessageFilterState filterState) {
		// msg must not be null, because its position is read directly.
		if(msg.getPosition().isPositionAvailable()) {
			showMsgOnMapButton.setEnabled(true);
			currentSelectedMsg = msg;
		}
		else {
			currentSelectedMsg = null;
			showMsgOnMapButton.setEnabled(false);
		}
	}

	@Override
	public void clearContent() {
		showMsgOnMapButton.setEnabled(false);
		currentSelectedMsg = null;
	}

	@Override
	public boolean isVisible() {
		// Overrides the normal visibility flag, so the result depends only on the authorization
		// check and not on setVisible calls.
		return SwingBuilder.evaluateAuthorization("vehicleMap");
	}
}

/*
 * Builds the message list toolbar. It holds a selector for message direction, a combo box for the
 * view state and a refresh button, and it registers the compose, print, save and copy commands.
 * Each control writes its choice into the shared MessageFilterState and then asks the
 * MessageViewController to refresh or switch views. The controller reads that state afterwards, so
 * the state is always updated before the controller is called. Whether the print, save and copy
 * actions are enabled follows the view chosen in the combo box.
 */
package com.caltelix.textmessaging.ui;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swingx.JControl;
import com.zenriro.common.swingx.ParameterControlAction;
import com.zenriro.common.swingx.call.VCLCaller;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.event.VetoableControlListener;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.DefaultCallable;
import com.caltelix.common.styled.toolbar.StyledToolBar;
import com.caltelix.common.styled.toolbar.StyledToolBarBorder;
import com.caltelix.logiweb.common.ui.fx.JComboBoxPane;
import com.caltelix.logiweb.common.ui.fx.JSelectPanel;
import com.caltelix.logiweb.common.ui.fx.SelectEvent;
import com.caltelix.logiweb.common.ui.fx.SelectEventListener;
import com.caltelix.textmessaging.Resource;
import com.caltelix.textmessaging.model.MessageFilterState;
import com.caltelix.textmessaging.model.VehicleTextMessage;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.TooManyListenersException;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

import javax.swing.AbstractButton;
import javax.swing.Action;

import org.apache.log4j.Logger;

public class MsgFilterContainer extends JControl {

	/**
	 * Key used to look up the authorized entries offered by the direction selector.
	 */
	private static final String SELECTION_TOOLBAR_KEY = "messagingSelectionToolbar";

	/**
	 * Passed to the JControl superclass and used as the prefix when the toolbar buttons are
	 * created.
	 */
	private static final String COMMAND_PREFIX = "messageFilter";

	private static final long serialVersionUID = 1L;

	private static final Logger LOG = Logger.getLogger(MsgFilterContainer.class);

	private final MessageViewController controller;

	private final MessageFilterState filterState;

	private StyledToolBar toolbar;
	
	/**
	 * Created disabled and shown only while the view state is TABLEVIEW.
	 */
	private AbstractButton tableConfigButton;

	public MsgFilterContainer(final MessageViewController controller, final MessageFilterState filterState) {
		super(COMMAND_PREFIX);
		this.controller = controller;
		this.filterState = filterState;
		initComponent();
	}

	private void initComponent() {
		setMinimumSize(new Dimension(300, 40));
		setPreferredSize(new Dimension(828, 40));
		setLayout(new GridBagLayout());
		setOpaque(false);

		toolbar = SwingBuilder.createStyledToolBar(getCommandPrefix(), Resource.get());
		toolbar.setLayout(new GridBagLayout());

		// The selector starts on the "all" entry, and each selection sets the direction filter
		// before the content refresh.
		JSelectPanel selectPanel = new JSelectPanel(
				SwingBuilder.getAuthorizedKeys(SELECTION_TOOLBAR_KEY, Resource.get()), 
				"all", 
				new SelectEventListener() {
					@Override
					public void selected(final SelectEvent e) {
						// "all" clears the direction filter by setting it to null instead of
						// mapping to an enum constant.
						if ("all".equals(e.getSelectedId())) {
							filterState.setDirectionFilter(null);
						}
						else {
							// The id is upper-cased and mapped to a MessageDirection, so "inbound"
							// becomes INBOUND; an id that matches no constant makes valueOf throw
							// IllegalArgumentException.
							filterState.setDirectionFilter(VehicleTextMessage.MessageDirection.valueOf(e.getSelectedId().toUpperCase()));
						}
						controller.onContentRefresh();
					}
		}, "com/caltelix/textmessaging/ui/selectpanel.css");
		GridBagConstraints gridBagConst = new GridBagConstraints();
		// Columns 3 and 4 put the selector before the combo box; only the selector has horizontal
		// weight, so it takes up any extra width.
		gridBagConst.gridx = 3;
		gridBagConst.gridy = 0;
		gridBagConst.fill     = GridBagConstraints.BOTH;
		gridBagConst.anchor   = GridBagConstraints.SOUTHEAST;
		gridBagConst.weightx  = 1.0;
		gridBagConst.weighty  = 1.0;
		gridBagConst.insets   = new Insets(4, 0, 0, 10);

		toolbar.add(selectPanel, gridBagConst);

		JComboBoxPane<ViewState> comboBox = new JComboBoxPane<>(Arrays.asList(ViewState.values()));
		// The current view is selected before the listener is attached, so this first selection
		// does not call onViewChanged.
		comboBox.getSelectionModel().select(filterState.getCurrentViewState());
		comboBox.setPreferredSize(new Dimension(150, 25));
		comboBox.setMinimumSize(new Dimension(150, 25));
		comboBox.setMaximumSize(new Dimension(300, 25));
		comboBox
		.getSelectionModel()
		.selectedItemProperty()
		.addListener(
				new ChangeListener<ViewState>() {

					@Override
					public void changed(final ObservableValue<? extends ViewState> observable, 
							final ViewState oldValue, final ViewState newValue) {
						// The controller hears about the change first, then the print, save and
						// copy actions are enabled or disabled for the new view.
						controller.onViewChanged(oldValue, newValue);
						updateToolBarView(newValue);
					}
				});

		gridBagConst = new GridBagConstraints();
		gridBagConst.gridx = 4;
		gridBagConst.gridy = 0;
		gridBagConst.fill     = GridBagConstraints.BOTH;
		gridBagConst.anchor   = GridBagConstraints.SOUTHEAST;
		gridBagConst.weightx  = 0.0;
		gridBagConst.weighty  = 1.0;
		gridBagConst.insets   = new Insets(0, 0, 0, 10);

		toolbar.add(comboBox, gridBagConst);

		tableConfigButton = SwingBuilder.createToolBarButton("tableConfig", COMMAND_PREFIX, Resource.get());
		tableConfigButton.setBorder(new StyledToolBarBorder());
		tableConfigButton.setEnabled(false);
		// Matches the button's visibility to the view the combo box starts with.
		tableConfigButton.setVisible(filterState.getCurrentViewState() == ViewState.TABLEVIEW);
		
		gridBagConst = new GridBagConstraints();
		gridBagConst.gridx = 5;
		gridBagConst.gridy = 0;
		gridBagConst.fill     = GridBagConstraints.NONE;
		gridBagConst.anchor   = GridBagConstraints.SOUTHEAST;
		gridBagConst.weightx  = 0.0;
		gridBagConst.weighty  = 0.0;
		gridBagConst.insets   = new Insets(0, 0, 0, 0);
		
		final AbstractButton refreshButton = SwingBuilder.createToolBarButton("refresh", COMMAND_PREFIX, Resource.get());
		refreshButton.setEnabled(true);
		refreshButton.setBorder(new StyledToolBarBorder());
		refreshButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				// The refresh flag is set before onContentRefresh so the controller sees it on
				// this call.
				filterState.setRefreshContent(true);
				controller.onContentRefresh();
			}
		});
		
		toolbar.add(refreshButton);
		

		gridBagConst = new GridBagConstraints();
		gridBagConst.gridx = 0;
		gridBagConst.gridy = 0;
		gridBagConst.fill = GridBagConstraints.HORIZONTAL;
		gridBagConst.anchor = GridBagConstraints.SOUTHEAST;
		gridBagConst.weightx = 1.0;
		gridBagConst.weighty = 1.0;
		gridBagConst.insets = new Insets(0, 0, 0, 0);
		// The toolbar fills the container's single cell and stretches horizontally with it.
		add(toolbar, gridBagConst);

		try {
			// The compose command runs through a VCLCaller wrapping a callable that ignores its
			// parameter and returns null after asking the controller for a new message.
			installVetoableControlListener(
					new VCLCaller(
							new DefaultCallable() {
								@Override
								public Object call(final Object parameter) throws CallException {
									controller.onCreateNewMessage();
									return null;
								}
							}), 
							new ParameterControlAction("composeAction", 
									"compose", Resource.get(), this));
			// The print, save and copy handlers are identical; each passes the event's command
			// string to controller.doCommand.
			installVetoableControlListener("printListAction", new VetoableControlListener() {
				@Override
				public Object commandRequest(final ControlEvent evt) throws ControlVetoException {
					controller.doCommand(evt.getCommand());
					return null;
				}
			});
			installVetoableControlListener("saveListAction", new VetoableControlListener() {
				@Override
				public Object commandRequest(final ControlEvent evt) throws ControlVetoException {
					controller.doCommand(evt.getCommand());
					return null;
				}
			});
			installVetoableControlListener("copyListAction", new VetoableControlListener() {
				@Override
				public Object commandRequest(final ControlEvent evt) throws ControlVetoException {
					controller.doCommand(evt.getCommand());
					return null;
				}
			});
			getAction("composeAction").setEnabled(true);
		} catch (TooManyListenersException e1) {
			LOG.warn("unable to install vetoable control listener", e1);
		}

		// Called last, once the toolbar holds its controls and the actions are installed.
		connect(toolbar);
		
	}

	
	
	/**
	 * Only TABLEVIEW enables the three list actions; every other view disables them.
	 */
	protected void updateToolBarView(final ViewState view) {
		if(view == ViewState.TABLEVIEW) {
			updateActionCommand("printListAction", true);
			updateActionCommand("saveListAction", true);
			updateActionCommand("copyListAction", true);
		}
		else {
			updateActionCommand("printListAction", false);
			updateActionCommand("saveListAction", false);
			updateActionCommand("copyListAction", false);
		}
	}
	
	
	private void updateActionCommand(final String command, final boolean enabled) {
		Action action = this.getAction(command);
		// An action that was never installed returns null here and is skipped instead of failing.
		if(action != null) action.setEnabled(enabled);
	}

	@Override
	public void deconnect(final Component ancestor) {
		super.deconnect(ancestor);
	}

}

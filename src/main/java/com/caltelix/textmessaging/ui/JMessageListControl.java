/*
 * Shows vehicle text messages in a table and passes user actions to a parent control. Rows come
 * from an ApiListCaller that sets the page size to 200, stores the page in the provider's filter
 * state and returns the provider's data as an array. When exactly one row is selected, the message
 * and filter state go to the parent as "msgSelected". "replyMsgAction", from the popup or a
 * double-click, sends a single selected inbound message to the parent under the same command name.
 * The control also supplies its own cell renderers, which draw a direction icon and grey out rows
 * based on a Boolean column.
 */
package com.caltelix.textmessaging.ui;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swingx.AbstractListbasedTableModel;
import com.zenriro.common.swingx.JControl;
import com.zenriro.common.swingx.JFilterComponent;
import com.zenriro.common.swingx.JListComponent;
import com.zenriro.common.swingx.JListControl;
import com.zenriro.common.swingx.call.ApiListCaller;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.event.VetoableControlListener;
import com.zenriro.common.util.Parametrizable;
import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledPanelBorder;
import com.caltelix.common.styled.StyledTableCellRenderer;
import com.caltelix.textmessaging.Resource;
import com.caltelix.textmessaging.model.MessageFilterState;
import com.caltelix.textmessaging.model.MessageTableModel;
import com.caltelix.textmessaging.model.VehicleTextMessage;
import com.caltelix.textmessaging.model.VehicleTextMessageDataProvider;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.List;
import java.util.TooManyListenersException;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.TableCellRenderer;

import org.jdesktop.swingx.border.DropShadowBorder;

public class JMessageListControl extends JListControl implements MessageViewContainer, AbstractListbasedTableModel.TableCellRendererProvider {

	/**
	 * Loaded once for the class and shared by every renderer this control creates.
	 */
	private static final Icon inboundMsgIcon = SwingBuilder.getSmallIcon("inboundMsg", Resource.get());
	private static final Icon outboundMsgIcon = SwingBuilder.getSmallIcon("outboundMsg", Resource.get());
	
	
	
	private MessageTableModel tableModel;
	
	private final VehicleTextMessageDataProvider dataProvider;
	private final String id;
	private final MessageFilterState filterState;
	/**
	 * Receives the "msgSelected" and "replyMsgAction" commands forwarded from this list.
	 */
	private final JControl jControl;

	public JMessageListControl( String id,  
						  MessageFilterState filterState,
						  VehicleTextMessageDataProvider dataProvider,
						  JControl jControl)
	{
		super(id,new JListComponent(new JFilterComponent()),true);
		this.jControl = jControl;
		
		StyledPanelBorder sb = new StyledPanelBorder(true, true, false, false);
		// From outside in: a 10-pixel margin on the top, left and bottom (none on the right), then
		// a drop shadow drawn only on the bottom and right, then the styled panel border.
		Border b = BorderFactory.createCompoundBorder(
				BorderFactory.createEmptyBorder(10, 10, 10, 0), BorderFactory
						.createCompoundBorder(new DropShadowBorder(
								StyledConstants.MAN_GRAY, 4, .15f, 10, false, false, true, true), sb));
		setBorder(b);
		
		this.id = id;
		this.dataProvider = dataProvider;
		this.filterState = filterState;
		
		setBackground(StyledConstants.MAN_BACKGROUND_COLOR);
	}
	
	@Override
	public boolean isOpaque() {

		return true;
	}
	
	@Override
	protected void lazyInitialize() {
		super.lazyInitialize();

		tableModel = new MessageTableModel(id,
				(ListModel) getItemList(),
				new int[] { 999, 0, 1, 2, 3 },
				filterState);
		
		// With this registered, the table model asks getCellRenderer below for each column's
		// renderer.
		tableModel.setCellRendererProvider(this);

		tableModel.initTable(getTable());
		
		// Sets the preferred width of view column 1 to 70 pixels.
		getTable().getColumnModel().getColumn(1).setPreferredWidth(70);
		
		boolean isRowMarkable = true;
		//Feste Spaltenanzahl festlegen
		setFixedColumns(1, isRowMarkable);
		
		
		try {
			installVetoableControlListener("replyMsgAction",
							  new VetoableControlListener() {

									@Override
									public Object commandRequest(ControlEvent evt)
											throws ControlVetoException {

										// Forwards only when exactly one row is selected;
										// otherwise the command passes through and does nothing.
										Object[] selections = getSelectedItems();

										if(selections != null && selections.length == 1)
										{
											final VehicleTextMessage msg = (VehicleTextMessage)selections[0];
											
											//only reply to inbound messages
											if(msg.getMessageDirection() == VehicleTextMessage.MessageDirection.INBOUND)
											{
												// The anonymous Parametrizable only carries the
												// message; setParameter is ignored.
												jControl.doCommand(new Parametrizable() {
													
													@Override
													public void setParameter(Object parameter) {
														// Do nothing
														
													}
													
													@Override
													public Object getParameter() {
														return msg;
													}
												}, "replyMsgAction");
											}
										}

										return null;
									}

									
							   });
		} catch (TooManyListenersException e) {
			e.printStackTrace();
		}
		// The action is always enabled; the single inbound selection check is done in the listener
		// above.
		getAction("replyMsgAction").setEnabled(true);
		
		
		

		
		//readCallable
		try {
			setReadCallable(new ApiListCaller(this) {

				@Override
				public Object apiCall(Object filter, Page page,
						Ordering ordering) throws ApiException {
					// Sets the size to 200 whatever the caller passed, and stores the page in the
					// provider's filter state before getData is called.
					page.setSize(200);
					dataProvider.getFilterState().setPage(page);

					List<VehicleTextMessage> list =  dataProvider.getData();
					
					
					// The array is sized exactly to the list, so toArray fills it in place and
					// returns it.
					VehicleTextMessage[] res = new VehicleTextMessage[list.size()];
					list.toArray(res);
					
					return res;
				}
			});
		} catch (TooManyListenersException exc) {
			exc.printStackTrace();
		}

		installPopupActions(getId(), Resource.get());
		
		// A double-click takes the same checked reply path as the popup action.
		setDoubleClickCommand("replyMsgAction");
	}

	@Override
	public Action[] getDefaultPopupActions(int target) {
		return null;
	}

	@Override
	public void init() {
		// Opening runs before refreshing.
		doCommand("openingAction");
		doCommand("refreshAction");
	}

	@Override
	public void selectionChanged(ListSelectionEvent evt) {
		// Ignores events that are still adjusting, and ignores every event while multiple-interval
		// selection is active, so only single selections are forwarded.
		if ((evt != null && evt.getValueIsAdjusting()) || getSelectionMode() == ListSelectionModel.MULTIPLE_INTERVAL_SELECTION)
		{
			return;
		}

		Object[] selections = getSelectedItems();

		if(selections != null && selections.length == 1)
		{
			final VehicleTextMessage msg = (VehicleTextMessage)selections[0];
			jControl.doCommand(new Parametrizable() {
				
				@Override
				public void setParameter(Object parameter) {
					// Do nothing
					
				}
				
				@Override
				public Object getParameter() {
					// The parameter is a two-element array: the message first, then the filter
					// state.
					return new Object[]{msg,filterState};
				}
			}, "msgSelected");
		}
	}

	@Override
	public void refresh() {
		doCommand("refreshAction");
	}

	@Override
	public void reset() {
	}

	@Override
	public void destroy() {
	
	}

	@Override
	public JComponent getComponent() {
		return this;
	}

	@Override
	public TableCellRenderer getCellRenderer(int column) {
		// Each call builds a new renderer instance.
		StyledTableCellRenderer tableCellRenderer = new StyledTableCellRenderer() {

			@Override
			public Component getTableCellRendererComponent(
					JTable table, Object value, boolean isSelected,
					boolean hasFocus, int row, int column) {
				
				final JLabel l = (JLabel)super.getTableCellRendererComponent(
						table, value, isSelected, hasFocus, row, column);
				
				// Converts the view column to a visible index and then to the original model
				// column, so the cases below use model columns even when columns are hidden or
				// moved.
				int visibleIndex = ((AbstractListbasedTableModel)table.getModel()).getVisibleColumn(column);
				int modelIndex = ((MessageTableModel)table.getModel()).getOriginalColumn(visibleIndex);
				
				switch (modelIndex) {
				// Only wrapped MessageDirection values get an icon; any other value is left as the
				// superclass rendered it.
				case 0:
					if(value instanceof AbstractListbasedTableModel.ValueWrapper && ((AbstractListbasedTableModel.ValueWrapper)value).getValue() instanceof VehicleTextMessage.MessageDirection )
					{
						VehicleTextMessage.MessageDirection direction = (VehicleTextMessage.MessageDirection)((AbstractListbasedTableModel.ValueWrapper)value).getValue();
						if(direction == VehicleTextMessage.MessageDirection.INBOUND)
						{
							l.setIcon(inboundMsgIcon);
						}
						else
						{
							l.setIcon(outboundMsgIcon);
						}
					}
					break;
				case 3:
					if(value instanceof AbstractListbasedTableModel.ValueWrapper && ((AbstractListbasedTableModel.ValueWrapper)value).getValue() instanceof Boolean )
					{
						// A wrapped true is shown in black and false in grey; both use italic
						// 12-point Arial.
						l.setForeground( ((Boolean)((AbstractListbasedTableModel.ValueWrapper)value).getValue())?Color.black:Color.gray);
						l.setFont(new Font("Arial", Font.ITALIC, 12));
					}
					break;
				default:
					break;
				}


				return l;
			}
			
		};
		
		return tableCellRenderer;
	}
}

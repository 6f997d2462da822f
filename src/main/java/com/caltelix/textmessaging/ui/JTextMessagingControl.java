/*
 * Builds the text messaging screen, with a vehicle tree in a domain explorer on one side and, on
 * the other, a filter form, a filter container, and a table view and a stream view that take turns
 * being shown. Every part shares one data provider, whose filter state holds the tree selection,
 * search token, view state and refresh flag. Control commands arrive through listeners: the
 * opening and refresh commands go to the table view, and showingAction reads selection parameters
 * from CommonContext, selects them in the tree and triggers a refresh. As MessageViewController it
 * takes view callbacks for search, clear, refresh, view switch, reply and compose. Views, explorer
 * and currentViewContainer are only assigned in lazyInitialize, so callbacks that use them depend
 * on it having run.
 */
package com.caltelix.textmessaging.ui;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swingx.ParameterControlAction;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlListener;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.Parametrizable;
import com.zenriro.logiweb.fleet.IVehicleGroupTreeListener;
import com.caltelix.common.styled.ContentPane;
import com.caltelix.common.styled.DomainExplorer;
import com.caltelix.common.styled.StyledBackgroundPanel;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.tree.StyledAbstractTree;
import com.caltelix.common.styled.tree.TreeSelectionChangedListener;
import com.caltelix.common.styled.tree.VehicleTree;
import com.caltelix.logiweb.common.ui.fx.calendar.DateRangeModel;
import com.caltelix.logiweb.common.ui.fx.calendar.DateRangePanel;
import com.caltelix.logiweb.common.ui.fx.calendar.PredefinedDateValue;
import com.caltelix.textmessaging.Resource;
import com.caltelix.textmessaging.model.DataProvider;
import com.caltelix.textmessaging.model.MessageFilterState;
import com.caltelix.textmessaging.model.VehicleTextMessage;
import com.caltelix.textmessaging.model.VehicleTextMessageDataProvider;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.TooManyListenersException;

import javax.swing.Action;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeSelectionModel;

import org.apache.log4j.Logger;

public class JTextMessagingControl
	extends ContentPane
	implements IVehicleGroupTreeListener, MessageViewController
{
    /**
	 * SerialVerisonUID
	 */
	private static final long	serialVersionUID	= 1L;

	/**
	 * the logger for this class 
	 */
	private static final Logger	LOG 		= Logger.getLogger(JTextMessagingControl.class);
	
	/**
	 * Key under which the vehicle tree is registered with the explorer and later looked up through
	 * getTree.
	 */
	private static final String EXPLORER_KEY = "fleetTree";
    private volatile FormRequestPanel formRequestPanel;
    private volatile MsgFilterContainer msgFilterContainer;
    /**
     * Shared by both views, the form panel and the filter container, so a change to its filter
     * state is visible to all of them.
     */
    private final DataProvider<VehicleTextMessage, MessageFilterState> dataProvider;
    /**
     * Points at either streamView or tableView; stays null until doToggleView first runs at the
     * end of lazyInitialize's layout setup.
     */
    private MessageViewContainer currentViewContainer;
    private DomainExplorer explorer;
    private volatile MsgMainContentContainer mainContentContainer;
    private StreamViewContainer streamView;
    private TableView tableView;
    /**
     * Created with the field so it already exists when lazyInitialize hands it to the form panel
     * and fills its predefined ranges.
     */
    private final DateRangePanel dateRangeChooser = new DateRangePanel("daterange");
	
   /**
   	 * Contructor.
   	 */
   	public JTextMessagingControl()
   	{
   		super("messaging");
        this.dataProvider = new VehicleTextMessageDataProvider();
   		// Registered in the constructor, but tableView and explorer are only assigned in
   		// lazyInitialize, so these commands rely on initialization having happened.
   		addControlListener(new ControlListener()
   		{
            @Override
   			public void commandPerformed(ControlEvent evt)
   			{
   				if (evt.getCommand().equals("openingAction")) {
   					tableView.doCommand("openingAction");
   				} else if (evt.getCommand().equals("refreshAction")) {
   					tableView.doCommand("refreshAction");
   				} else if(evt.getCommand().equals("showingAction")) {
   					// Removing the key after reading makes each request apply once; the listener
   					// added in lazyInitialize reads the same key, and whichever handles
   					// showingAction first consumes it.
   					Object param = CommonContext.get("msgNode.parameter");
   					if(param != null) {
   						CommonContext.remove("msgNode.parameter");
   						if(param !=null) {
   							explorer.getTree(EXPLORER_KEY).setDomainSelection(param);
   							dataProvider.getFilterState().setRefreshContent(true);
   							doCommand("refreshAction");
   						}
   					}

   					param = CommonContext.get("msgTable.parameter");
                    if(param != null) {
                        CommonContext.remove("msgTable.parameter");
                        // An array parameter is reduced to its first element, e.g. three vehicles
                        // select only the first; an empty array is passed on unchanged.
                        if(param.getClass().isArray() && ((Object [])param).length > 0) {
                            param = ((Object [])param)[0];
                        }
                        explorer.getTree(EXPLORER_KEY).setDomainSelection(param);
                        // The refresh is queued with invokeLater, so it runs only after this
                        // command handling has returned.
                        SwingUtilities.invokeLater(new Runnable() {
                           @Override
                           public void run() {
                               dataProvider.getFilterState().setRefreshContent(true);
                               doCommand("refreshAction");
                           } 
                        });
                        
                    }
   				}
   			}
   		});
   	}

	/* (non-Javadoc)
	 * @see com.caltelix.common.styled.ContentPane#lazyInitialize()
	 */
	@Override
	protected void lazyInitialize()
	{
		// Any exception during setup is logged and swallowed, which can leave the pane only partly
		// built.
		try {
			setLayout(new BorderLayout());
			setBackground(StyledConstants.MAN_BACKGROUND_COLOR);
			final VehicleTree tree = new VehicleTree();
			// Discontiguous mode allows several unrelated nodes at once; each change stores the
			// tree and all selected paths (one Object[] per path) in the filter state.
			tree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
			tree.addSelectionChangedListener(new TreeSelectionChangedListener() {
				
				@Override
				public void selectionChanged(StyledAbstractTree tree, Object treeObjects[][]) {
					if(tree instanceof VehicleTree) {
						dataProvider.getFilterState().setVehicleTree((VehicleTree)tree);
						dataProvider.getFilterState().setSelectionPaths(treeObjects);
					}
				}
			});
			
			explorer = new DomainExplorer(EXPLORER_KEY, tree, Resource.get()) {
				@Override
				public boolean isVisible() {
					// The explorer counts as visible only when it is normally visible and the
					// fleetMonitor authorization also evaluates true.
					return (super.isVisible() && SwingBuilder.evaluateAuthorization("fleetMonitor")) ;
				}
			};

			explorer.setPreferredSize(new Dimension(100, 200));

            this.tableView = new TableView(this, dataProvider);
            tableView.doCommand("openingAction");
            this.streamView = new StreamViewContainer(this, dataProvider);
            mainContentContainer= new MsgMainContentContainer();

            mainContentContainer.setPreferredSize(new Dimension(600, 200));
            formRequestPanel = new FormRequestPanel(this, dataProvider.getFilterState(), dateRangeChooser);
            // Kept in a variable so the very instance added to the list can then be selected as
            // the default range.
            final PredefinedDateValue<DateRangeModel> last7Days = DateRangeModel.lastNDaysRange(7);
            dateRangeChooser.getModel().addPredefinedDateValueList(
            		DateRangeModel.toDayRange(),
            		DateRangeModel.yesterdayRange(),
            		last7Days,
            		DateRangeModel.lastWeek(),
            		DateRangeModel.lastNDaysRange(28),
            		DateRangeModel.lastMonth());
            dateRangeChooser.getModel().setSelectedPredefinedValue(last7Days);
            mainContentContainer.addToTopContainer(formRequestPanel);
            // The reference is kept in a field so the deferred repaint below can reach the filter
            // container.
            mainContentContainer.addToTopContainer(msgFilterContainer = new MsgFilterContainer(this, dataProvider.getFilterState()), 0, 0, 10, 10);
            mainContentContainer.addToMainContentContainer(tableView);
            mainContentContainer.addToMainContentContainer(streamView);

			// Explorer and main content form the split; the two remaining slots are passed as
			// null.
			setSplits(new StyledBackgroundPanel(explorer), mainContentContainer, null, null);
			// Must follow the creation of both views, since it picks one of them from the filter
			// state's view state.
			doToggleView();

			try {
			   	// Handles msgNode.parameter by selecting it straight on the tree, widening the
			   	// date range to the last 48 hours and refreshing the current view through
			   	// onContentRefresh instead of a command.
			   	addControlListener(new ControlListener() {
					@Override
					public void commandPerformed(ControlEvent evt) {
						if(evt.getCommand().equals("showingAction")) {
							Object param = CommonContext.get("msgNode.parameter");
							if(param !=null) {
								CommonContext.remove("msgNode.parameter");

								tree.setDomainSelection(param);
								dateRangeChooser.getModel().setSelectedPredefinedValue(DateRangeModel.lastNHoursRange(48));
								SwingUtilities.invokeLater(new Runnable() {

									@Override
									public void run() {
			   							dataProvider.getFilterState().setRefreshContent(true);
			   							onContentRefresh();
									}
								});
							}
						} 
					}
					
				});
				
				// Reply and compose each get their own composer dialog listener; a
				// TooManyListenersException is only printed and setup carries on.
				installVetoableControlListener(new VCLShMessageComposerDialog(this), new ParameterControlAction("replyToMsg", "vehicle.replyToMsg", Resource.get(), this));
                installVetoableControlListener(new VCLShMessageComposerDialog(this), new ParameterControlAction("composeMsgAction", "vehicle.composeMsg", Resource.get(), this));
                getAction("composeMsgAction").setEnabled(true);
			} catch (TooManyListenersException e) {
				e.printStackTrace();
			}
			explorer.reset(EXPLORER_KEY);
			// Queues one repaint of every major part, so it happens after the current event has
			// finished.
			SwingUtilities.invokeLater(new Runnable() {
                
                @Override
                public void run() {
                    formRequestPanel.repaint();
                    msgFilterContainer.repaint();
                    explorer.repaint();
                    mainContentContainer.repaint();
                    dateRangeChooser.repaint();
                    repaint();
                }
            });
			
		} catch (Exception ex) {
			LOG.error("TextMessaging", ex);
		}
	}

	/**
	 * Hides the previous view, then picks the stream view only for STREAMVIEW; any other state,
	 * null included, selects the table view, which is then shown and initialized.
	 */
	private void doToggleView() {
		LOG.info("toggling view. viewstate: " + dataProvider.getFilterState().getCurrentViewState());
		if (currentViewContainer != null) {
			currentViewContainer.getComponent().setVisible(false);
		}
		if (dataProvider.getFilterState().getCurrentViewState() == ViewState.STREAMVIEW) {
			currentViewContainer = streamView;
		} else {
			currentViewContainer = tableView;
		}
		currentViewContainer.getComponent().setVisible(true);
		currentViewContainer.init();
		mainContentContainer.revalidate();
		mainContentContainer.repaint();
		revalidate();
		repaint();
	}
	
	/**
	 * Only the table view reacts, and selectedObj is not used for it.
	 */
	public void showDetail(Object selectedObj) {
		if (currentViewContainer == tableView) {
			tableView.refresh();
		}
	}

   	public void showMap(boolean refresh, boolean optimal) {
   		LOG.info("Enter showMap");
   	}

   	/*
	 * (non-Javadoc)
	 * @see com.caltelix.textmessaging.ui.MessageViewController#onReplyEvent(com.caltelix.textmessaging.model.VehicleTextMessage)
	 */
	@Override
    public void onReplyEvent(final VehicleTextMessage msg) {
        // The message is wrapped so the replyToMsg action can read it through getParameter;
        // setParameter is ignored, so the message cannot be replaced.
        doCommand(new Parametrizable() {
            @Override
            public void setParameter(Object parameter) {
                // do not care about direct change of the parameter here
            }
            
            @Override
            public Object getParameter() {
                return msg;
            }
        }, "replyToMsg");
    }

	@Override
    public void onShowOnMapEvent(VehicleTextMessage msg) {
	    System.out.println("on show on map event received for message: " + msg);
    }

	@Override
    public void sendMessage(VehicleTextMessage msg) {
	    // not implemented
    }

    @Override
    public void onCreateNewMessage() {
        Action action = this.getAction("composeMsgAction");
        if (action instanceof ParameterControlAction) {
            ((ParameterControlAction) action).setParameter(dataProvider.getFilterState().getSelection());
            action.setEnabled(true);
        }
        doCommand("composeMsgAction");
    }

    @Override
    public void onViewChanged(ViewState oldView, ViewState newView) {
        // Stored first because doToggleView reads this state to choose the view.
        this.dataProvider.getFilterState().setCurrentViewState(newView);
        doToggleView();
    }

	/**
	 * onSearch event receiver. This is called for new search token requests.
	 * This causes the current ViewContainer to be refreshed with new filter criteria
	 * @param token the search token to filter with.
	 */
	@Override
	public void onSearchEvent(String token) {
        dataProvider.getFilterState().setSearchToken(token);
		currentViewContainer.refresh();
		revalidate();
		repaint();
    }
	
	/**
	 * onClearSearch event receiver. This is called when search is cleared and/or filter must not be applied any longer
	 * This causes the current ViewContainer to be refreshed resetting filter criteria.
	 */
    @Override
    public void onClearSearch() {
        // A null token removes the search criterion before the view refreshes.
        dataProvider.getFilterState().setSearchToken(null);
        currentViewContainer.refresh();
        revalidate();
        repaint();
    }
    
    /**
     * Refreshes the current ViewContainer with respect to current date range and filter criteria (if any).
     */
    @Override
    public void onContentRefresh() {
        // The null check lets a refresh be requested before any view has been chosen.
        if (currentViewContainer != null) {
            currentViewContainer.refresh();
        }
        revalidate();
        repaint();
    }
    
    /**
     * List commands (print, save, copy) go to the current view container, all others to the super class.
     */
    @Override
    public void doCommand(String command) {
        // Print, save and copy go to whichever view is shown; every other command follows the
        // superclass handling.
        if ("printListAction".equals(command) || "saveListAction".equals(command) || "copyListAction".equals(command)) { 
            currentViewContainer.doCommand(command);
        } else {
            super.doCommand(command);
        }
    }
}

/*
 * Shows a list of fleet messages for the vehicles picked by the data filter. It fetches them
 * through the fleet API and keeps the newest in a capped cache. doUpdate builds a query from the
 * vehicle selection, the type checkboxes and either a send-date window or the last seen message
 * id, then merges the results into the cache. actualizeView rebuilds one InfoBox per cached
 * message through addMessages. When export settings are given, addMessages also writes messages
 * not yet exported, and may play a sound and open or extend a dialog listing vehicles that sent
 * new inbound messages. Each export format and the notification step track their progress as a
 * highest-message-id watermark in maxMsgId.
 */
package com.caltelix.common.styled.info;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.TButton;
import com.zenriro.common.swing.TCheckBox;
import com.zenriro.common.swing.TDialog;
import com.zenriro.common.swing.TLabel;
import com.zenriro.common.swing.TMultiLineLabel;
import com.zenriro.common.swing.Utilities;
import com.zenriro.common.swing.WTextArea;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.Callable;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.DateUtilities;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.StringUtilities;
import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.fleet.MessageFilter;
import com.zenriro.logiweb.api.fleet.MessageFilterAND;
import com.zenriro.logiweb.api.fleet.MessageFilterByMessageId;
import com.zenriro.logiweb.api.fleet.MessageFilterByMessageType;
import com.zenriro.logiweb.api.fleet.MessageFilterBySendDate;
import com.zenriro.logiweb.api.fleet.MessageFilterByVehicleId;
import com.zenriro.logiweb.api.fleet.MessageFilterNOT;
import com.zenriro.logiweb.api.fleet.MessageFilterOR;
import com.zenriro.logiweb.api.fleet.MessageOut;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.zenriro.logiweb.export.DataExport;
import com.zenriro.logiweb.fleet.JDataExportSettingsTab;
import com.caltelix.textmessaging.ui.JMessageListControl;
import com.zenriro.logiweb.fleet.KMLAdapter;
import com.caltelix.common.styled.Resource;
import com.caltelix.common.styled.StyledCheckBox;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledLabel;
import com.caltelix.common.styled.tree.VehicleTree;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javafx.util.Callback;

import javax.sound.sampled.AudioSystem;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

import org.apache.commons.lang.ArrayUtils;

public class MessageStreamControl extends ComposedPanelControl {
	
	private static final String MESSAGE_ICON = "nachrichten";
	private static final String POSITIONING_MESSAGE_ICON = "positionsmeldung";
	private static final String DATA_MESSAGE_ICON = "data";
	private static final String OUTGOING_MESSAGE_ICON = "positionsabfrage";
	private static final String ANTWORT_POSABFRAGE = "positionsantwort";
	private static final int MSG_TYPE_IN = 25;
	private static final int MSG_TYPE_OUT = 37;
	
	/** maximal message Id, for which data has been exported */
	private final int maxMsgId[] = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	
	/**
	 * When null, as with the no-argument constructor, addMessages only renders messages and never
	 * exports, plays a sound or opens the notification dialog.
	 */
	private final JDataExportSettingsTab settings;
	
	private StyledCheckBox nachrichtenCheckBox;
	private StyledCheckBox ereignisseCheckBox;
	private StyledCheckBox positionCheckBox;
	private StyledCheckBox datenCheckBox;
	
	private StyledLabel sendMessageIcon;
	private Callable callable;
	
	/**
	 * Handed from doUpdate to actualizeView. doUpdate sets it to null first, so a run that finds
	 * no usable filter leaves the no-value panel showing.
	 */
	private volatile MessageOut[] messages;
	
	/**
	 * Number of days back the send-date window reaches; it is used only while lastMessageId is -1.
	 */
	private int daysOfData;
	
	/**
	 * Page size of each query, read from settings. It is separate from maxMessageCacheSize, so a
	 * page larger than 50 is cut back to 50 after merging.
	 */
	private int pageSize;
	
	private Callback<Object, Boolean> vehicleFeatureFilter = new VehicleTree.VehicleFeatureFilter(21);
	
	/**
	 * Holds the newest fetched messages first, across successive queries, up to
	 * maxMessageCacheSize entries.
	 */
	private Vector<MessageOut> messageCache = new Vector<MessageOut>();
	private final int maxMessageCacheSize = 50;
	/**
	 * Highest message id seen so far; -1 means none, which makes doUpdate query by send date
	 * instead of by id.
	 */
	private int lastMessageId = -1;
	/**
	 * Compared by identity in getMessageFilter; a different instance resets the cache.
	 */
	private MessageFilter lastDomainFilter = null;
	
	/**
	 * Built on the first showNewMsgDialog call and reused afterwards; a hidden dialog may be
	 * rehosted under a new owner.
	 */
	private TDialog newMsgDialog;
	private WTextArea newMsgVehicles;
	private TCheckBox excludePosMsg;
	private TCheckBox disableWindow;
	private TButton newMsgOkButton;
	private TButton cancelButton;
	private TLabel newMsgLabel;
	
	public MessageStreamControl() {
		this(null);
	}
	
	public MessageStreamControl(JDataExportSettingsTab settings) {
		this.settings = settings;
		initComponents();
		// Defaults are a 3-day window and a 50-message page when the settings hold no values.
		setFilter(Settings.getInt("ticker.msgTicker.days", 3), Settings.getInt("ticker.msgTicker.length", 50)); 
	}
	
	/**
	 *
	 * @param days  days of old data that should be shown
	 * @param size  page size of a message query
	 */
	private void setFilter(int days, int size) {
		daysOfData = days;
		pageSize = size;
	}
	
	public Callback<Object, Boolean> getVehicleFeatureFilter() {
		return vehicleFeatureFilter;
	}
	
	public void setVehicleFeatureFilter(Callback<Object, Boolean> vehicleFeatureFilter) {
		this.vehicleFeatureFilter = vehicleFeatureFilter;
	}
	
	private void initComponents() {
		
		setMinimumSize(new Dimension(100, 50));
		
		// The cache and the id watermark were fetched under the old type selection. Dropping both
		// makes the next query start again from the full send-date window with the new type
		// exclusions.
		ActionListener actionListener = new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				clearMessageCache();
				updateData();
			}
		};
		
		nachrichtenCheckBox = new StyledCheckBox("textnachrichten", true);
		nachrichtenCheckBox.addActionListener(actionListener);
		
		// Checked, disabled and given no listener, so it never affects the type filter built in
		// doUpdate.
		ereignisseCheckBox = new StyledCheckBox("ereignisse");
		ereignisseCheckBox.setFont(StyledConstants.MAN_REGULAR_FONT_BOLD);
		ereignisseCheckBox.setForeground(StyledConstants.MAN_CONTEXT_MENU_INACTIVE_COLOR);
		ereignisseCheckBox.setDisabledSelectedIcon(SwingBuilder.getIcon("ankreuzfeld_teilweise_an-inaktiv", Resource.get()));
		ereignisseCheckBox.setBorder(new EmptyBorder(5, 0, 5, 0));
		ereignisseCheckBox.setSelected(true);
		ereignisseCheckBox.setEnabled(false);
		
		positionCheckBox = new StyledCheckBox("positionsmeldungen", true);
		positionCheckBox.addActionListener(actionListener);
		
		datenCheckBox = new StyledCheckBox("filterVehicleDataMessages", true);
		datenCheckBox.addActionListener(actionListener);
		
		addHeaderComponent(positionCheckBox, 5);
		addHeaderComponent(nachrichtenCheckBox);
		addHeaderComponent(datenCheckBox);
		
		sendMessageIcon = new StyledLabel(SwingBuilder.getIcon("neue_nachricht_senden", Resource.get()));
		// Clicking the icon runs the callable set through setCallable; actualizeView hides the
		// icon while no callable is set.
		addHeaderTailComponent(sendMessageIcon);
		setMouseListener(sendMessageIcon);
		
		JLabel selectVehicleLabel = new StyledLabel("noMessagesFound");
		selectVehicleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		noValuePanel.add(selectVehicleLabel, BorderLayout.CENTER);
		
	}
	
	private void setMouseListener(JLabel messageIcon) {
		MouseAdapter mouseListener = new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent e) {
				// Only clicks that include the left button run the callable. A CallException is
				// printed and not passed on.
				if ((e.getModifiers() & MouseEvent.BUTTON1_MASK) != 0) {
					try {
						if (callable != null) {
							callable.call();
						}
					} catch (CallException ex) {
						ex.printStackTrace();
					}
				}
			}
			
			public void mouseEntered(java.awt.event.MouseEvent e) {
				// MouseAdapter has no setCursor, so this sets the enclosing control's cursor while
				// the pointer is over the icon.
				setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}
			
			public void mouseExited(java.awt.event.MouseEvent e) {
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		};
		messageIcon.addMouseListener(mouseListener);
	}

	/**
	 * Shows a new message dialog box or adds a list of denotations to an
	 * already existing message dialog box.
	 * If the dialog is currently showing, the denotations already listed in it
	 * are added to the given denotations.
	 *
	 * @param denotations - a vector with the vehicle denotations
	 */
	private synchronized void showNewMsgDialog(Vector<String> denotations) {
		// Null or empty lists do nothing. Because the method is synchronized, concurrent calls
		// cannot interleave reading and rewriting the shared vehicle text.
		if (denotations != null && denotations.size() != 0) {
			// create new message dialog
			if (newMsgDialog == null) {
				// Created non-modal here; modality is decided again on every call further down.
				newMsgDialog = Utilities.createTDialog(Utilities.getTopLevelComponent(Utilities.findFrame(null)), "newMsg", false);
				newMsgDialog.setResizable(false);
				
				JPanel panel = new JPanel(new GridBagLayout());
				GridBagConstraints gbc = new GridBagConstraints();
				gbc.gridy = 0;
				gbc.gridx = 0;
				gbc.weighty = 0.0;
				gbc.weightx = 0.0;
				gbc.anchor = GridBagConstraints.NORTHWEST;
				gbc.fill = GridBagConstraints.NONE;
				panel.add(new TMultiLineLabel("newMsgForVehicles", ":"), gbc);
				newMsgVehicles = new WTextArea(4, 30, false);
				newMsgVehicles.setEditable(false);
				newMsgVehicles.setLineWrap(true);
				newMsgVehicles.setWrapStyleWord(true);
				newMsgVehicles.setCaretPosition(0);
				gbc.gridy++;
				gbc.weighty = 1.0;
				gbc.weightx = 1.0;
				gbc.fill = GridBagConstraints.BOTH;
				panel.add(new JScrollPane(newMsgVehicles), gbc);
				gbc.gridy++;
				gbc.insets.top = 10;
				gbc.weighty = 0.0;
				gbc.weightx = 0.0;
				gbc.fill = GridBagConstraints.NONE;
				panel.add((newMsgLabel = new TLabel("newMsgText")), gbc);
				gbc.gridy++;
				excludePosMsg = new TCheckBox("newMsgExcludePosMsg");
				panel.add(excludePosMsg, gbc);
				// Resets the top inset of 10 left from the label row, so the second checkbox sits
				// directly under the first.
				gbc.insets.bottom = gbc.insets.top = 0;
				gbc.gridy++;
				disableWindow = new TCheckBox("newMsgDisableWindow");
				panel.add(disableWindow, gbc);
				newMsgDialog.getContentPane().setLayout(new BorderLayout());
				JPanel mainPanel = new JPanel(new GridBagLayout());
				// Button-Panel
				JPanel buttons = new JPanel(new GridLayout(1, 0, 5, 5));
				// Listener for ok button
				Action okAction = new AbstractAction() {
					@Override
					public void actionPerformed(ActionEvent evt) {
						// The disableWindow value is stored inverted: checking it saves false for
						// the window setting, and addMessages then stops opening this dialog.
						newMsgDialog.setVisible(false);
						// save new settings
						Settings.setBoolean("displayMsg.msgTicker.event.window.posMsg", excludePosMsg.isSelected());
						Settings.setBoolean("displayMsg.msgTicker.event.window", !disableWindow.isSelected());
					}
				};
				Action cancelAction = new AbstractAction() {
					@Override
					public void actionPerformed(ActionEvent evt) {
						newMsgDialog.setVisible(false);
					}
				};
				newMsgOkButton = SwingBuilder.getButton("ok", com.zenriro.logiweb.tools.fleet.Resource.get());
				newMsgOkButton.addActionListener(okAction);
				cancelButton = SwingBuilder.getButton("cancel", com.zenriro.logiweb.tools.fleet.Resource.get());
				cancelButton.addActionListener(cancelAction);
				buttons.add(newMsgOkButton);
				buttons.add(cancelButton);
				// enable "Enter|Return" als additionaler Trigger für den OK-
				// Action-Listener, sowie "Escape" für den Cancel-Listener
				mainPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
						KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "key.OK");
				mainPanel.getActionMap().put("key.OK", okAction);
				mainPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
						KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "key.CANCEL");
				mainPanel.getActionMap().put("key.CANCEL", cancelAction);
				// using an additional panel for buttons to respect preferred
				// size
				JPanel bp = new JPanel();
				bp.add(buttons);
				GridBagConstraints panelConstraints = new GridBagConstraints();
				panelConstraints.gridy = 0;
				panelConstraints.gridx = 0;
				panelConstraints.gridheight = 1;
				panelConstraints.gridwidth = 1;
				panelConstraints.weighty = 0.0;
				panelConstraints.weightx = 0.0;
				panelConstraints.fill = GridBagConstraints.NONE;
				panelConstraints.anchor = GridBagConstraints.NORTHWEST;
				panelConstraints.insets = new Insets(10, 10, 10, 0);		
				mainPanel.add(new JLabel(UIManager.getIcon("OptionPane.informationIcon")), panelConstraints);
				panelConstraints.gridx++;
				panelConstraints.insets.right = 10;
				mainPanel.add(panel, panelConstraints);
				panelConstraints.gridx = 0;
				panelConstraints.gridwidth = 2;
				panelConstraints.gridy++;
				panelConstraints.anchor = GridBagConstraints.CENTER;
				panelConstraints.insets = new Insets(5, 20, 5, 20);
				mainPanel.add(bp, panelConstraints);
				newMsgDialog.getContentPane().add(mainPanel, BorderLayout.CENTER);
				
			} else if (newMsgDialog.isShowing()) {
				//add missing denotations
				StringTokenizer parser = new StringTokenizer(newMsgVehicles.getText(), ";");
				while (parser.hasMoreTokens()) {
					String denotation = parser.nextToken().trim();
					if (!denotations.contains(denotation)) {
						denotations.add(denotation);
					}
				}
			} else {
				// update background component
				Component topLevel = Utilities.getTopLevelComponent(Utilities.findFrame(null));
				if (topLevel == newMsgDialog || topLevel == newMsgDialog.getOwner()) {
				} else {
					TDialog tmpDialog = Utilities.createTDialog(topLevel, "newMsg", false);
					tmpDialog.setResizable(false);
					tmpDialog.setContentPane(newMsgDialog.getContentPane());
					newMsgDialog = tmpDialog;
				}
			}
			// update denotations
			newMsgVehicles.setText(StringUtilities.concatValues(denotations, "; "));
			excludePosMsg.setSelected(Settings.getBoolean("displayMsg.msgTicker.event.window.posMsg", false));
			disableWindow.setSelected(!Settings.getBoolean("displayMsg.msgTicker.event.window", false));
			// Modalitätsabhängigkeit beachten
			boolean modal = false;
			// The loop stops at the first visible modal dialog owned by the main window. If one
			// exists, the notification is made modal too, and the hint label is hidden.
			Window mainWindow = Utilities.findWindow(null, true);
			if (mainWindow != null) {
				Window[] owned = mainWindow.getOwnedWindows();
				for (int i = 0, l = owned.length; i < l && !modal; i++) {
					if (owned[i].isVisible() && owned[i] instanceof Dialog) {
						modal = ((Dialog) owned[i]).isModal();
					}
				}
			}
			newMsgDialog.setModal(modal);
			newMsgLabel.setVisible(!modal);
			newMsgDialog.pack();
			Utilities.center(newMsgDialog);
			// Making a modal dialog visible blocks until it closes, so in that case it is shown
			// from a new thread and this method returns at once.
			if (!modal) {
				newMsgDialog.setVisible(true);
			} else {
				new Thread(new Runnable() {
					@Override
					public void run() {
						newMsgDialog.setVisible(true);
					}
				}).start();
			}
			newMsgOkButton.requestFocus();
			newMsgDialog.toFront();
		}
	}
	
	public void addMessages(MessageOut[] messages) {
		
		// Called by actualizeView with the whole cache, so the same messages arrive again and
		// again. The watermarks below keep them from being exported or announced twice.
		for (MessageOut message : messages) {
			addMessage(message);
		}
		if (settings != null) {
			//Daten exportieren
			boolean isDataExportEnabled = settings.isDataExportEnabled();
			File dir = null;
			int version = -1;
			if (isDataExportEnabled) {
				dir = settings.getFile();
				boolean exportOnlyValidPosition = settings.doExportOnlyValidPosition();
				String format = settings.getFormat();
				
				// Any other format leaves version at -1. That skips file export here and leads to
				// a KML export once new inbound messages arrive.
				if ("mg7".equals(format)) {
					version = 7;
				} else if ("mg5".equals(format)) {
					version = 5;
				} else if ("mg4".equals(format)) {
					version = 4; // vehicle data messages not supported by mg
					// format
				} else if ("csv".equals(format)) {
					version = 0;
				}
				if (version >= 0) {
					// always export all messages
					int newMaxMsgId = maxMsgId[version];
					for (MessageOut msg : messages) {
						if (msg.getId() > maxMsgId[version]) {
							// Versions 7, 5 and 4 write one RCV file per message; version 0
							// appends to a CSV file.
							if (version > 0) {
								DataExport.writeMessageToRCV(dir, msg, version, exportOnlyValidPosition);
							} else {
								DataExport.appendMessageToCSV(dir, msg, exportOnlyValidPosition);
							}
							newMaxMsgId = Math.max(newMaxMsgId, msg.getId());
						}
					}
					maxMsgId[version] = newMaxMsgId;
				}
			}
			// add new ereignismeldung/meldung when new Message arrives
			// check if a newMsg window should be opened
			if(Settings.getBoolean("displayMsg.msgTicker.event.enable", false)) {
				// Slot 1 is used by no export format, so this notification watermark is kept apart
				// from the export ones. It starts at 0, so on the first call every message with a
				// positive id counts as new.
				int newMaxMsgId = maxMsgId[1];
				boolean newMsg = false;
				// Stays true only while every new inbound message has type 0.
				boolean posMsg = true;
				boolean infoPosMsg = Settings.getBoolean("displayMsg.msgTicker.event.window.posMsg", false);
				Vector<String> denotations = new Vector<String>();
				for (MessageOut msg : messages) {
					// ignore messages processed before and messages sent
					if (msg.getId() > maxMsgId[1]) {
						newMaxMsgId = Math.max(newMaxMsgId, msg.getId());
						if (msg.isInbound()) {
							newMsg = true;
							boolean isPosMsg = msg.getMessageType() == 0;
							if (!isPosMsg) {
								posMsg = false;
							}
							String vehicleName = msg.getVehicleDenotation();
							if (!denotations.contains(vehicleName)) {
								// ignore this if we got a positions message and
								// exclusion is set
								if (!(infoPosMsg && isPosMsg)) {
									denotations.add(vehicleName);
								}
							}
						}
					}
				}
				// Updated even when only outbound messages were new, so those are not examined
				// again on later calls.
				maxMsgId[1] = newMaxMsgId;
				//messages arrived
				if (newMsg) {
					if(isDataExportEnabled && (version == -1)) {
						new KMLAdapter((Api) CommonContext.get("API"), dir).exportConcurrently();
					}
					// play a sound if activated
					if (Settings.getBoolean("displayMsg.msgTicker.event.audio", false)) {
						AudioClip audioClip = null;
						// With no configured file, or one that cannot be read as audio, the
						// default clip is used instead.
						String fileName = Settings.get("displayMsg.msgTicker.event.audio.file");
						if (fileName == null) {
							audioClip = getDefaultAudioClip();
						} else {
							try {
								File file = new File(fileName);
								AudioSystem.getAudioFileFormat(file); //check if file is a supported audio file or exception will be thrown here
								audioClip = Applet.newAudioClip(new URL("file:/" + file.getAbsolutePath()));
							} catch (Throwable throwable) {
								audioClip = getDefaultAudioClip();
							}
						}
						audioClip.play();
					}
					// bring up dialog or update an open dialog
					if (Settings.getBoolean("displayMsg.msgTicker.event.window", false)) {
						//check if additional messages only contain posMsg, then no dialog will appear
						if(!(infoPosMsg&&posMsg)) {
							// Example with exclusion on: two new type-0 messages open no dialog.
							// Adding one type-118 message opens it, listing only that sender.
							showNewMsgDialog(denotations);
						}
					}
				}//if (newMsg)
			}
		}
	}
	
	private void addMessage(MessageOut message) {
		
		// Null entries are skipped, so the cache array may contain them without failing.
		if (message == null) {
			return;
		}
		InfoBox textBox = new InfoBox();
		
		String icon = MESSAGE_ICON;
		String description = message.getDescription() != null ? message.getDescription() : " ";
		
		if (!message.isInbound()) {
			// Outbound messages of type MSG_TYPE_IN keep the plain message icon; every other
			// outbound type gets the outgoing icon.
			if (message.getMessageType() == MSG_TYPE_IN) {
				//in inaktiv
				icon = MESSAGE_ICON;
			} else {
				//outInaktiv
				icon = OUTGOING_MESSAGE_ICON;
			}
		} else {
			/*type:
			 * 0 = Position, 118= data, 20000=Antwort Positionsmeldung (für Fleetlink)
			 * 119 = RetourantwortPositionsmeldung (manueller polturn)
			 */
			if (message.getMessageType() == 0) {
				//posMeldung
				icon = POSITIONING_MESSAGE_ICON;
			} else if (message.getMessageType() == 119) {
				//ret als Posmeldung
				icon = POSITIONING_MESSAGE_ICON;
			} else if (description.toLowerCase().contains("position") || message.getMessageType() == 20000) {
				//Antwort auf Positionsabfrage
				icon = ANTWORT_POSABFRAGE;
			} else if (message.getMessageType() == 118) {
				//data
				icon = DATA_MESSAGE_ICON;
			}
		}
		// Inbound checks run in order, so a type-118 message whose description contains "position"
		// in any case gets ANTWORT_POSABFRAGE rather than the data icon. Inbound types matching no
		// check keep MESSAGE_ICON.
		textBox.insertIcon(icon);
		
		boolean useBoldStyle = false;
		// 1000 * 60 * 15 = 900000 ms. A message sent 10 minutes ago is shown in bold; one sent 20
		// minutes ago is shown in regular style.
		if (System.currentTimeMillis() - message.getSendDate().getTime() < 1000 * 60 * 15) {
			useBoldStyle = true;
		}
		
		textBox.insertText(DateUtilities.getStyledLocalTimeString(message.getSendDate()), useBoldStyle ? "tabbed_bold" : "regular");
		textBox.setTextWidth(500);
		textBox.insertText(message.getDescription(), useBoldStyle ? "tabbed_bold" : "regular");
		textBox.insertText(message.getVehicleDenotation(), useBoldStyle ? "tabbed_bold" : "regular");
		textBox.newLine();
		textBox.insertText(message.getPositionDesc(), useBoldStyle ? "bold" : "regular");
		
		// Type 119 never gets event markup, even when the message carries it.
		if (message.isEventMarkupSet() && message.getMessageType() != 119) {
			textBox.setMarkup(message.getEventMarkup());
		}
		
		addMainComponent(textBox);
	}
	
	@Override
	protected void doUpdate() throws ApiException {
		
		messages = null;
		MessageFilter messageFilter = null;
		messageFilter = getMessageFilter();
		// No vehicle selection, or a tree without a message filter, means no query, and messages
		// stays null.
		if (messageFilter == null) {
			return;
		}
		// The first query, or the first after a cache reset, takes everything sent from daysOfData
		// days ago to the end of today (3 days by default). Later queries ask only for message ids
		// from lastMessageId + 1, so each message is fetched once.
		MessageFilter filter = new MessageFilterAND(messageFilter, (lastMessageId > -1 ? new MessageFilterByMessageId(new Integer(lastMessageId + 1), null) : new MessageFilterBySendDate(DateUtilities.getRelativeDay(-daysOfData), DateUtilities.getTodayEnd())));
		
		MessageFilter typeFilter = null;
		// Each unchecked box adds its types to an OR-chain that is then negated. For example,
		// messages and positions unchecked give NOT((25 OR 37) OR (0 OR 119)). With all boxes
		// checked, a plain MessageFilter is used instead of a NOT.
		if (!nachrichtenCheckBox.isSelected()) {
			MessageFilter freeTextMessagingOnly = new MessageFilterOR(new MessageFilterByMessageType(MSG_TYPE_IN), new MessageFilterByMessageType(MSG_TYPE_OUT));
			typeFilter = typeFilter != null ? new MessageFilterOR(typeFilter, freeTextMessagingOnly) : freeTextMessagingOnly;
		}
		
		if (!positionCheckBox.isSelected()) {
			MessageFilter positionTypeFilter = new MessageFilterOR(new MessageFilterByMessageType(0), new MessageFilterByMessageType(119));
			typeFilter = typeFilter != null ? new MessageFilterOR(typeFilter, positionTypeFilter) : positionTypeFilter;
		}
		
		if (!datenCheckBox.isSelected()) {
			typeFilter = typeFilter != null ? new MessageFilterOR(typeFilter, new MessageFilterByMessageType(118)) : new MessageFilterByMessageType(118);
		}
		
		MessageFilter typeExclusion = typeFilter == null ? new MessageFilter() : new MessageFilterNOT(typeFilter);
		
		// Results are requested ordered by SendDate, with direction value 1.
		Ordering ordering = new Ordering();
		ordering.addProperty("SendDate", 1);
		
		MessageOut[] result = api.getFleetApi().getMessage(new MessageFilterAND(typeExclusion, filter), new Page(0, pageSize), ordering);
		
		// New results are inserted at the front, in returned order, ahead of the entries from
		// earlier queries.
		int index = 0;
		for (MessageOut msg : result) {
			messageCache.add(index++, msg);
			if (msg.getId() > lastMessageId) {
				lastMessageId = msg.getId();
			}
		}
		
		// setSize drops entries from the end, so the oldest cached entries go first. For example,
		// 45 cached plus 10 new keeps the 10 new and the first 40 old.
		if (messageCache.size() > maxMessageCacheSize) {
			messageCache.setSize(maxMessageCacheSize);
		}
		
		messages = messageCache.toArray(new MessageOut[messageCache.size()]);
	}
	
	private MessageFilter getMessageFilter() {
		// Returning null makes doUpdate skip the query entirely.
		if (dataFilter == null) {
			return null;
		}
		
		MessageFilter result = null;
		// A vehicle array becomes a filter on those vehicle ids; any type other than an array or a
		// VehicleTree is rejected with an exception.
		if (dataFilter instanceof VehicleOut[]) {
			int[] vehicleIds = getVehicleIds((VehicleOut[]) dataFilter);
			result = new MessageFilterByVehicleId(vehicleIds);
		} else if (dataFilter instanceof VehicleTree) {
			Object filter = ((VehicleTree) dataFilter).getDomainFilter(MessageFilter.class);
			// If the tree offers no MessageFilter, null is returned before lastDomainFilter is
			// compared, so the cache is left as it was.
			if (!(filter instanceof MessageFilter)) {
				return null;
			} else {
				result = (MessageFilter) filter;
			}
		} else {
			throw (new IllegalStateException("dataFilter is not right"));
		}
		// A new filter instance clears the cache and resets the id watermark, so the next query
		// starts again from the send-date window.
		if (lastDomainFilter != result) {
			clearMessageCache();
			lastDomainFilter = result;
		}
		return result;
	}
	
	private int[] getVehicleIds(VehicleOut[] dataFilter) {
		// An empty vehicle array yields an empty id array.
		List<Integer> ids = new ArrayList<Integer>();
		for (VehicleOut vehicleOut : dataFilter) {
			ids.add(vehicleOut.getId());
		}
		return ArrayUtils.toPrimitive(ids.toArray(new Integer[0]));
	}
	
	public void clearMessageCache() {
		// Resetting lastMessageId to -1 is what makes the next doUpdate use the send-date window
		// instead of the id filter.
		messageCache = new Vector<MessageOut>();
		lastMessageId = -1;
	}
	
	@Override
	protected void deleteOldMainComponents() {
		removeAllMainComponents();
	}
	
	@Override
	protected void actualizeView() {
		// The icon is hidden here while no callable is set.
		if (callable == null && sendMessageIcon.isVisible()) {
			sendMessageIcon.setVisible(false);
		}
		// Old components are removed before the whole cache is rendered, so each message appears
		// once. An empty cache switches the view to the no-value panel.
		if (messages != null && messages.length > 0) {
			deleteOldMainComponents();
			addMessages(messages);
			viewPanel = mainPanel;
		} else {
			viewPanel = noValuePanel;
		}
	}
	
	public void setCallable(Callable callable) {
		this.callable = callable;
	}
	
	@Override
	public boolean isVisible() {
		// Visibility depends only on the "messageHistory" authorization, not on any setVisible
		// call.
		return SwingBuilder.evaluateAuthorization("messageHistory");
	}
	
	/**
	 * Returns the audio clip that is used as the default sound on arrival
	 * of new messages.
	 *
	 * @return default message sound
	 */
	public static  AudioClip getDefaultAudioClip() {
		
		JMessageListControl.class.getClassLoader();
		// The wav resource is looked up through the system class loader; this clip is also the
		// fallback when a configured sound file fails.
		return Applet.newAudioClip(ClassLoader.getSystemResource("com/zenriro/logiweb/navigator/sounds/newmsg.wav"));
		
	}
	
}

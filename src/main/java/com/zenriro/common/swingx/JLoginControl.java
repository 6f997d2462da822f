/*
 * Builds a login panel with a banner, username, password and optional server-address fields, and
 * an OK/Cancel button bar below them. A press of OK reaches the vetoable "okAction" listener,
 * which calls fireLogin to build one LoginEvent and pass it with any entered address to every
 * registered LoginListener. The loginAllowed flag lets this happen once per opening: it is cleared
 * after a completed fireLogin and set again when doCommand receives "openingAction". Each
 * "showingAction" clears the password. Ctrl-Shift-Alt-A shows or hides the address row, whose
 * recent entries are read from and written back to Settings.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.Utilities;
import com.zenriro.common.swingx.call.VCLCaller;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlListener;
import com.zenriro.common.swingx.event.LoginEvent;
import com.zenriro.common.swingx.event.LoginListener;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.Settings;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledLabel;
import com.caltelix.common.styled.TransparentPanel;
import com.caltelix.logiweb.common.ui.TrivialFocusTraversalPolicy;
import com.caltelix.logiweb.common.ui.fx.JPasswordField;
import com.caltelix.logiweb.common.ui.fx.JTextBox;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.TooManyListenersException;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class JLoginControl extends JControl implements StyledConstants
{
    private final static Logger logger = Logger.getLogger(JLoginControl.class);

    /**
     * Banner icon loaded from the classpath once per control instance.
     */
    private final Icon loginImage = SwingBuilder.getImageIcon(
	    "com/caltelix/logiweb/common/ui/images/login.png");

    private JBarComponent barComponent;

    private JLoginComponent loginComponent;

    /**
     * Only the most recently added login listener; the address shortcut reads from it to prefill
     * the address field.
     */
    private LoginListener loginListener;

    /**
     * Gate that lets OK start one login round per opening; starts true so the first OK works.
     */
    private boolean loginAllowed = true;

    private final JWindowButtonComponent buttons;

    public JLoginControl() {
	setOpaque(false);

	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

	// login panel with banner image and login fields
	TransparentPanel loginPanel = new TransparentPanel();
	loginPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
	loginPanel.setLayout(new BoxLayout(loginPanel, BoxLayout.Y_AXIS));

	JLabel loginBanner = new JLabel();
	loginBanner.setIcon(loginImage);
	loginBanner.setAlignmentX(Component.RIGHT_ALIGNMENT);
	loginPanel.add(loginBanner);

	loginPanel.add(Box.createRigidArea(new Dimension(0, 10)));

	loginComponent = new JLoginComponent();
	loginComponent.setAlignmentX(Component.RIGHT_ALIGNMENT);
	loginPanel.add(loginComponent);

	buttons = new JWindowButtonComponent(40960);
	buttons.setGradientEnabled(true);
	buttons.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0,
		MAN_DIVIDER_COLOR));
	buttons.setAlignmentX(Component.RIGHT_ALIGNMENT);

	add(loginPanel);
	add(buttons);

	// Focus
	Component[] loginFields = loginComponent.getTraversableComponents();
	// Capacity is the login fields plus the OK and Cancel buttons.
	Vector<Component> order = new Vector<Component>(loginFields.length + 2);
	for (Component c : loginFields)
	    order.add(c);
	order.add(buttons.getOkButton());
	order.add(buttons.getCancelButton());
	// Tab order runs user, password, address, OK, Cancel.
	setFocusTraversalPolicy(new TrivialFocusTraversalPolicy(order));
	// Makes Tab wrap inside this control instead of leaving it.
	setFocusCycleRoot(true);
	loginFields[0].requestFocus();

	try {
	    // The install can throw TooManyListenersException, which is caught below and only logged,
	    // leaving OK without a login handler.
	    installVetoableControlListener("okAction", new VCLCaller(
		    new DefaultCallable() {
			@Override
			public Object call(Object parameter) throws CallException {
			    // If fireLogin throws a CallException the flag stays true, so the user can press
			    // OK again; after a completed round further OK presses are ignored until
			    // "openingAction".
			    if(loginAllowed) {
				fireLogin();
				loginAllowed = false;
			    }
			    return null;
			}
		    }));
	    addControlListener(new ControlListener() {
		public void commandPerformed(ControlEvent evt) {
		    // The password is cleared each time the control is shown, while the username is kept.
		    if (evt.getCommand().equals("showingAction"))
			loginComponent.reset();
		}
	    });
	} catch (TooManyListenersException exc) {
	    if (logger.isEnabledFor(Level.WARN))
		logger.warn("initalization of login control failed", exc);
	}

	// Key stroke to show address entry Ctrl-Shift-Alt-A
	KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_A,
		KeyEvent.SHIFT_MASK | KeyEvent.CTRL_MASK | KeyEvent.ALT_MASK);
	// WHEN_IN_FOCUSED_WINDOW makes the shortcut work while any component in the window has focus.
	getInputMap(WHEN_IN_FOCUSED_WINDOW).put(ks, "key.address");
	getActionMap().put("key.address", new AbstractAction() {
	    public void actionPerformed(ActionEvent evt) {
		// Show/hide the address entry
		boolean enable = loginListener != null
			&& !loginComponent.isAddressEditable();
		if (enable)
		    loginComponent.setAddress(loginListener.getAddress());
		loginComponent.setAddressEditable(enable);
		// Repacks the enclosing window so its size follows the added or removed address row.
		Utilities.findWindow(JLoginControl.this, false).pack();
	    }
	});

	setWindowResizable(false);
	// The address row starts hidden, so getAddress returns null until the shortcut shows it.
	loginComponent.setAddressEditable(false);
    }

    public JBarComponent getBarComponent() {
	return barComponent;
    }

    /**
     * Adds the login listener which will executed when user press the OK
     * button.
     * @param listener the {@link LoginListener} to be added
     */
    public void addLoginListener(LoginListener listener) {
	listenerList.add(LoginListener.class, listener);
	// A second add replaces the stored listener, although both stay in listenerList and both get
	// login calls.
	loginListener = listener;
    }

    /**
     * Removes the login listener from collection of listeners.
     * @param listener the {@link LoginListener} to be removed
     */
    public void removeLoginListener(LoginListener listener) {
	listenerList.remove(LoginListener.class, listener);
	// The stored listener is cleared only when it is the one removed; other listeners still
	// registered do not take its place.
	if (loginListener == listener)
	    loginListener = null;
    }

    /**
     * Notifies all listeners that have registered interest for notification
     * on this event type.
     * @see EventListenerList
     */
    protected void fireLogin() throws CallException {
	// EventListenerList stores class/listener pairs, so the loop steps by two from the end and
	// notifies the most recently added listener first.
	Object[] listeners = listenerList.getListenerList();
	// Created lazily, so no event exists when no LoginListener is registered, and one shared event
	// is passed to all of them.
	LoginEvent event = null;
	// update address settings and set address property for listener
	String addr = loginComponent.getAddress();
	for (int i = listeners.length - 2; i >= 0; i -= 2) {
	    if (listeners[i] == LoginListener.class) {
		if (event == null)
		    event = new LoginEvent(this, loginComponent.getUsername(),
			    loginComponent.getPassword());
		// An empty or null address is not pushed, so listeners keep the address they already hold.
		if (addr != null && addr.length() > 0)
		    ((LoginListener) listeners[i + 1]).setAddress(addr);
		((LoginListener) listeners[i + 1]).login(event);
	    }
	}
    }

    /**
     * Attachs ancestor to window control.
     * @param ancestor
     */
    public void connect(Component ancestor) {
	super.connect(ancestor);
	// The null check covers calls made before the constructor has assigned buttons.
	if (buttons != null)
	    buttons.connect(this);
    }

    /**
     * Detaches ancestor from window control.
     * @param ancestor
     */
    public void deconnect(Component ancestor) {
	super.deconnect(ancestor);
	if (buttons != null)
	    buttons.deconnect(this);
    }

    public void setUser(String user) {
	loginComponent.setUsername(user);
    }

    public void doCommand(String command) {
	super.doCommand(command);
	// Re-arms OK so the next login round can fire.
	if(command.equals("openingAction"))
	  loginAllowed = true;
    }

    /**
     * Component contains fields to enter username, password and server
     * address.
     */
    public static class JLoginComponent extends JPanel
    {
	private final JTextBox userField;

	private final JPasswordField passwordField;

	private JLabel addressLabel;

	private JComboBox addressComboBox;

	/**
	 * Constucts a new login panel
	 */
	public JLoginComponent() {
	    super(new GridBagLayout());
	    setOpaque(false);

	    GridBagConstraints constraints = new GridBagConstraints();

	    userField = new JTextBox(1, 80);
	    passwordField = new JPasswordField(1, 80);

	    constraints.anchor = GridBagConstraints.WEST;
	    constraints.gridx = 0;
	    constraints.gridy = 0;
	    constraints.gridwidth = 1;
	    constraints.fill = GridBagConstraints.NONE;
	    constraints.weightx = 0.0;
	    constraints.weighty = 0.0;
	    constraints.insets = new Insets(0, 2, 2, 5);

	    add(new StyledLabel("user",
		    StyledConstants.STANDARD_TEXT_FONT_BOLD_11), constraints);
	    constraints.gridy++;
	    add(new StyledLabel("password",
		    StyledConstants.STANDARD_TEXT_FONT_BOLD_11), constraints);
	    constraints.gridy++;
	    // The label is kept in a field so setAddressEditable can hide it together with the combo
	    // box.
	    add(addressLabel = new StyledLabel("serverAddress",
		    StyledConstants.STANDARD_TEXT_FONT_BOLD_11), constraints);

	    // Second column holds the input fields, which stretch horizontally on rows 0 to 2.
	    constraints.gridy = 0;
	    constraints.gridx++;
	    constraints.fill = GridBagConstraints.HORIZONTAL;
	    constraints.weightx = 1.0;
	    constraints.insets = new Insets(2, 15, 2, 0);
	    add(userField, constraints);
	    constraints.gridy++;
	    add(passwordField, constraints);
	    constraints.gridy++;

	    // add address combobox with recent addresses
	    Vector recentAddresses = new Vector();
	    // Reads keys connection.address0 to connection.address14 in order, skipping missing values
	    // and duplicates.
	    for(int i = 0; i < 15; i++) {
		String addr = Settings.get("connection.address" + i);
		if(addr != null && !recentAddresses.contains(addr))
		    recentAddresses.add(addr);
	    }
	    add(addressComboBox = new JComboBox(recentAddresses), constraints);
	    addressComboBox.setPreferredSize(new Dimension(300, 23));
	    // Editable so a new address can be typed rather than only picked.
	    addressComboBox.setEditable(true);
	    setAddressEditable(false);
	}

	/**
	 * Returns traversable fields so that this fields could be used
	 * for <code>javax.swing.FocusTraversalPolicy</code>.
	 * @return the array of traversable components
	 */
	public Component[] getTraversableComponents() {
	    return new Component[] {
		userField, passwordField, addressComboBox
	    };
	}

	public boolean isAddressEditable() {
	    // Visibility of the combo box is the only record of whether the address row is in use.
	    return addressComboBox.isVisible();
	}

	public void setAddressEditable(boolean b) {
	    addressLabel.setVisible(b);
	    addressComboBox.setVisible(b);
	}

	public String getAddress() {
	    if(!addressComboBox.isVisible())
		return null;
	    // Store current address choice
	    String addr = (String)addressComboBox.getEditor().getItem();
	    // Moves the chosen address to the top of the list so it is saved as the most recent.
	    setAddress(addr);
	    // Store all current addresses
	    int max = Math.min(10, addressComboBox.getItemCount());
	    for(int i = 0; i < max; i++) {
		Settings.set("connection.address" + i,
		    (String)addressComboBox.getItemAt(i));
	    }
	    return addr;
	}

	public void setAddress(String addr) {
	    if(addr == null) {
		addressComboBox.setSelectedItem(null);
		return;
	    }
	    // Removing before inserting at index 0 moves an existing entry to the front instead of
	    // duplicating it.
	    addressComboBox.removeItem(addr);
	    addressComboBox.insertItemAt(addr, 0);
	    addressComboBox.setSelectedIndex(0);
	}

	public void setUsername(String username) {
	    userField.setText(username);
	}

	public String getUsername() {
	    return userField.getText();
	}

	public String getPassword() {
	    return passwordField.getText();
	}

	/**
	 * Resets the login fields before next login attempt.
	 */
	public void reset() {
	    // Only the password is cleared; the username and address remain.
	    passwordField.setText(null);
	}
    }
}

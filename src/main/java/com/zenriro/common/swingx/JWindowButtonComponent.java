package com.zenriro.common.swingx;

import com.caltelix.common.styled.StyledBackgroundPanel;
import com.caltelix.common.styled.StyledButton;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The JWindowButtonComponent is a component which shows a row of buttons.<br />
 * Usually it is displayed at the bottom of windows and dialogs. It provides an
 * easy way to add actions to buttons (<code>ActionListener</code>s) and to
 * connect buttons to <code>JControl</code>s.<br />
 * <br />
 * The button actions are oriented to the following window guidelines:<br />
 * <ul>
 * <li><b>Apply:</b> Applies current entered changes to software</li>
 * <li><b>OK:</b> Exits window and applies changes to software</li>
 * <li><b>Cancel:</b> Exits window without applying changes to software</li>
 * <li><b>Reset:</b> Resets the current entered data of the window e.g.</li>
 * </ul>
 * To make this component usable the accurate action key must contain the string
 * <code>Action</code>. Default action keys are
 * <ul>
 * <li><b>apply</b>Action</li>
 * <li><b>ok</b>Action</li>
 * <li><b>cancel</b>Action</li>
 * <li><b>reset</b>Action</li>
 * </ul>
 * You can add your own actions to the button panel that are no default
 * actions.<br />
 * <br />
 * Imagine you are using the <i>Player</i> control and you want to show buttons
 * for <i>play, pause</i> you can pass a String array containing:
 * <ul>
 * <li>play</li>
 * <li>pause</li>
 * </ul>
 * The panel will than create two buttons:
 * <ul>
 * <li>the <code>JButton 'play'</code></li>
 * <li>the <code>JButton 'pause'</code></li>
 * </ul>
 * Finally use method <code>connect</code> on the
 * <code>JWindowButtonComponent</code> to connect the buttons with the
 * actions of your control:
 * 
 * <pre>
 * buttonComponent.connect(control);
 * </pre>
 * 
 */
public class JWindowButtonComponent extends StyledBackgroundPanel implements
		ControlConnectable {
	/**
	 * Key which identifies the apply action for the text contained in
	 * ressources.
	 */
	public static final String APPLY_ACTION = "apply";

	/**
	 * Key which identifies the ok action for the text contained in ressources.
	 */
	public static final String OK_ACTION = "ok";

	/**
	 * Key which identifies the reset action for the text contained in
	 * ressources.
	 */
	public static final String RESET_ACTION = "reset";

	/**
	 * Key which identifies the cancel action for the text contained in
	 * ressources.
	 */
	public static final String CANCEL_ACTION = "cancel";

	/**
	 * Key which identifies the close action for the text contained in
	 * ressources.
	 */
	public static final String CLOSE_ACTION = "close";

	/**
	 * Key which identifies the help action for the text contained in
	 * ressources.
	 */
	public static final String HELP_ACTION = "help";

	/**
	 * Key which identifies the about action for the text contained in
	 * ressources.
	 */
	public static final String ABOUT_ACTION = "about";

	/** Apply button */
	public static final int APPLY_BUTTON = 4096;

	/** Ok button */
	public static final int OK_BUTTON = 8192;

	/** Reset button */
	public static final int RESET_BUTTON = 16384;

	/** Cancel button */
	public static final int CANCEL_BUTTON = 32768;

	/** Close button */
	public static final int CLOSE_BUTTON = 65536;

	/** Help button */
	public static final int HELP_BUTTON = 131072;

	/** About button */
	public static final int ABOUT_BUTTON = 262144;

	/** Apply and cancel buttons */
	public static final int APPLY_CANCEL_BUTTONS = APPLY_BUTTON
			| CANCEL_BUTTON;

	/** Apply, cancel and help buttons */
	public static final int APPLY_CANCEL_HELP_BUTTONS = APPLY_CANCEL_BUTTONS
			| HELP_BUTTON;

	/** Apply, ok and cancel buttons */
	public static final int APPLY_OK_CANCEL_BUTTONS = APPLY_BUTTON | OK_BUTTON
			| CANCEL_BUTTON;

	/** Apply, ok, cancel and help buttons */
	public static final int APPLY_OK_CANCEL_HELP_BUTTONS = APPLY_OK_CANCEL_BUTTONS
			| HELP_BUTTON;

	/** Apply, ok, reset and cancel buttons */
	public static final int APPLY_OK_RESET_CANCEL_BUTTONS = APPLY_BUTTON
			| OK_BUTTON | RESET_BUTTON | CANCEL_BUTTON;

	/** Apply, ok, reset, cancel and help buttons */
	public static final int APPLY_OK_RESET_CANCEL_HELP_BUTTONS = APPLY_OK_RESET_CANCEL_BUTTONS
			| HELP_BUTTON;

	/** Ok and cancel buttons */
	public static final int OK_CANCEL_BUTTONS = OK_BUTTON | CANCEL_BUTTON;

	/** Ok, cancel and help buttons */
	public static final int OK_CANCEL_HELP_BUTTONS = OK_CANCEL_BUTTONS
			| HELP_BUTTON;

	/** Ok and about buttons */
	public static final int OK_ABOUT_BUTTONS = OK_BUTTON | ABOUT_BUTTON;

	/** Close and help buttons */
	public static final int CLOSE_HELP_BUTTONS = CLOSE_BUTTON | HELP_BUTTON;

	/**
	 * Window buttons. Window buttons are apply, ok, cancel, close and help.
	 */
	public static final int WINDOW_BUTTONS = APPLY_BUTTON | OK_BUTTON
			| CANCEL_BUTTON | CLOSE_BUTTON | HELP_BUTTON;

	/**
	 * Window buttons together with the reset button.
	 */
	public static final int WINDOW_RESET_BUTTONS = WINDOW_BUTTONS | RESET_BUTTON;

	/** Horizontal gap between buttons */
	public static final int HORIZONTAL_GAP = 10;

	/** Vertical gap between buttons */
	public static final int VERTICAL_GAP = 10;

	/** Top gap between buttons */
	public static final int TOP_GAP = 10;

	/** Left gap between buttons */
	public static final int LEFT_GAP = 15;

	/** Bottom gap between buttons */
	public static final int BOTTOM_GAP = 10;

	/** Right gap between buttons */
	public static final int RIGHT_GAP = 15;

	/** A <code>Hashtable</code> pointing action keys to JButtons */
	private final Hashtable buttons;

	/**
	 * Grid order of the buttons: custom actions in the order given, then apply, ok, reset, cancel
	 * and close. About and help are never in it.
	 */
	private final String[] actionsKeys;

	/** Ctor redirector */
	public JWindowButtonComponent() {
		// No actions and an empty mask give a panel without buttons.
		this((String[]) null, 0);
	}

	/**
	 * Creates new button panel for the given constants.
	 * 
	 * @param btnMask
	 *            button list as an ORed constants like APPLY_OK_CANCEL
	 *            constants or the action keys such as apply, ok, cancel
	 */
	public JWindowButtonComponent(final int btnMask) {
		this((String[]) null, btnMask);
	}

	/** Ctor redirector */
	public JWindowButtonComponent(final String[] actions) {
		this(actions, 0);
	}

	/**
	 * Creates new button panel for the given constants and the given optional
	 * action strings.
	 * 
	 * @param actions
	 *            optional action key for which a button is also created
	 * @param btnMask
	 *            button list as an ORed constants like APPLY_OK_CANCEL
	 *            constants or the action keys such as apply, ok, cancel
	 */
	public JWindowButtonComponent(final String[] actions, final int btnMask) {
		this(actions, btnMask, SwingConstants.RIGHT);
	}

	/** Creates new button panel for the given mask or optional action keys. */
	public JWindowButtonComponent(String[] actions, int btnMask, int halign) {
		this(actions, btnMask, halign, SwingConstants.HORIZONTAL);
	}

	/**
	 * Creates new button panel for the given mask or optional action keys.
	 *
	 * @param actions
	 *            Optional list of action keys, such as apply
	 * @param btnMask
	 *            button list represented as an ORed binary mask constants where
	 *            for each defined button a marker is set, such as
	 *            <code>APPLY_BUTTON</code> constants or the action keys such as
	 *            apply, ok, cancel
	 * @param halign
	 *            Horizontal alignment such as LEFT, RIGHT
	 * @param align
	 *            Horizontal alignement or vertical alignment such as HORIZONTAL
	 *            or VERTICAL
	 */
	public JWindowButtonComponent(String[] actions, int btnMask, int halign,
			int align) {
		setGradientEnabled(false);
		buttons = new Hashtable(20);
		Vector v = new Vector();
		if (actions != null) {
			for (int i = 0; i < actions.length; i++) {
				// Null and empty keys are skipped.
				if (actions[i] != null && actions[i].length() != 0) {
					// "about" and "help" passed as actions are turned into mask bits, so they are
					// placed apart from the grid like the mask buttons.
					if (actions[i].equals(ABOUT_ACTION)) {
						btnMask = btnMask | ABOUT_BUTTON;
					} else if (actions[i].equals(HELP_ACTION)) {
						btnMask = btnMask | HELP_BUTTON;
					} else {
						// put returns null only for a new key, so a duplicate key appears once in
						// the grid at its first position, while the later button replaces the
						// earlier one in the map.
						if (buttons.put(actions[i], new StyledButton(actions[i])) == null) {
							v.add(actions[i]);
						}
					}
				}
			}
		}
		// The mask bits are distinct powers of two, so they combine with OR. For example,
		// APPLY_OK_CANCEL_BUTTONS is 4096 | 8192 | 32768 = 45056. Buttons are added in the fixed
		// order below, whatever order the bits were ORed in.
		if ((btnMask & APPLY_BUTTON) != 0) {
			// If a mask key was also passed as an action, its button is replaced but keeps its
			// earlier position. For example, actions {"ok", "play"} with OK_CANCEL_BUTTONS give
			// ok, play, cancel.
			if (buttons.put(APPLY_ACTION, new StyledButton(APPLY_ACTION)) == null) {
				v.add(APPLY_ACTION);
			}
		}
		if ((btnMask & OK_BUTTON) != 0) {
			if (buttons.put(OK_ACTION, new StyledButton(OK_ACTION)) == null) {
				v.add(OK_ACTION);
			}
		}
		if ((btnMask & RESET_BUTTON) != 0) {
			if (buttons.put(RESET_ACTION, new StyledButton(RESET_ACTION)) == null) {
				v.add(RESET_ACTION);
			}
		}
		if ((btnMask & CANCEL_BUTTON) != 0) {
			if (buttons.put(CANCEL_ACTION, new StyledButton(CANCEL_ACTION)) == null) {
				v.add(CANCEL_ACTION);
			}
		}
		if ((btnMask & CLOSE_BUTTON) != 0) {
			if (buttons.put(CLOSE_ACTION, new StyledButton(CLOSE_ACTION)) == null) {
				v.add(CLOSE_ACTION);
			}
		}
		// About and help go only into the map, not into the grid order. They are placed after the
		// grid below.
		if ((btnMask & ABOUT_BUTTON) != 0) {
			buttons.put(ABOUT_ACTION, new StyledButton(ABOUT_ACTION));
		}
		if ((btnMask & HELP_BUTTON) != 0) {
			buttons.put(HELP_ACTION, new StyledButton(HELP_ACTION));
		}
		actionsKeys = new String[v.size()];
		v.copyInto(actionsKeys);
		setLayout(new GridBagLayout());

		// different layout for VERTICAL alignment:
		JPanel gridButtons = new JPanel(
				(align == SwingConstants.VERTICAL) ? new GridLayout(0, 1, 0, VERTICAL_GAP)
						: new GridLayout(1, 0, HORIZONTAL_GAP, 0));
		// Non-opaque so this panel's own background shows through between the buttons.
		gridButtons.setOpaque(false);
		String keys[] = getActionsKeys();
		for (int i = 0; i < keys.length; i++) {
			gridButtons.add(getButton(keys[i]));
		}

		JButton about = getAboutButton();
		JButton help = getHelpButton();

		// In a vertical column, about and help come last, below the other buttons.
		if (align == SwingConstants.VERTICAL) {
			if (about != null) {
				gridButtons.add(about);
			}
			if (help != null) {
				gridButtons.add(help);
			}
		}
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weighty = 0;
		// LEFT and CENTER are handled. Any other value aligns right.
		if (halign == SwingConstants.LEFT) {
			// The grid takes no extra width here. The last component after it takes it instead,
			// which pushes the buttons to the left.
			gbc.weightx = 0;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.insets = new Insets(TOP_GAP, LEFT_GAP, BOTTOM_GAP,
					HORIZONTAL_GAP);
		} else if (halign == SwingConstants.CENTER) {
			gbc.weightx = 1.0;
			gbc.anchor = GridBagConstraints.CENTER;
			gbc.insets = new Insets(TOP_GAP, HORIZONTAL_GAP, BOTTOM_GAP,
					HORIZONTAL_GAP);
		} else {
			// The grid's cell takes the extra width and anchors the grid at its east edge, so
			// about and help follow directly at the right.
			gbc.weightx = 1.0;
			gbc.anchor = GridBagConstraints.EAST;
			gbc.insets = new Insets(TOP_GAP, HORIZONTAL_GAP, BOTTOM_GAP,
					RIGHT_GAP);
		}
		add(gridButtons, gbc);

		if (align != SwingConstants.VERTICAL) {
			if (about != null) {
				gbc.gridx++;
				// With LEFT alignment only the last trailing component gets weight 1, so about
				// gets it only when no help button follows.
				gbc.weightx = ((help == null) && (halign == SwingConstants.LEFT)) ? 1 : 0;
				add(about, gbc);
			}
			if (help != null) {
				gbc.gridx++;
				gbc.weightx = (halign == SwingConstants.LEFT) ? 1 : 0;
				add(help, gbc);
			}
			// An empty filler label takes the extra width when nothing else follows the grid.
			if (halign == SwingConstants.LEFT && about == null && help == null) {
				gbc.gridx++;
				gbc.weightx = 1;
				add(new JLabel(), gbc);
			}
		}
		// OK is made default-capable and asked for focus if present, otherwise cancel. With
		// neither, nothing is changed.
		JButton button = getOkButton();
		if (button == null) {
			button = getCancelButton();
		}
		if (button != null) {
			button.setDefaultCapable(true);
			button.requestDefaultFocus();
		}
	}

	/** Returns the action keys of the buttons shown in the button grid */
	public String[] getActionsKeys() {
		return actionsKeys;
	}

	/**
	 * Get method for this panel which is accessing buttons
	 * 
	 * @param actionKey
	 *            The button action key or optional action keys, such as apply
	 * @return Button for this action key
	 */
	public JButton getButton(String actionKey) {
		// Returns null for a key that has no button.
		return (JButton) buttons.get(actionKey);
	}

	/** Accessor */
	public JButton getApplyButton() {
		return getButton(APPLY_ACTION);
	}

	/** Accessor */
	public JButton getOkButton() {
		return getButton(OK_ACTION);
	}

	/** Accessor */
	public final JButton getResetButton() {
		return getButton(RESET_ACTION);
	}

	/** Accessor */
	public JButton getCancelButton() {
		return getButton(CANCEL_ACTION);
	}

	/** Accessor */
	public JButton getCloseButton() {
		return getButton(CLOSE_ACTION);
	}

	/** Accessor */
	public JButton getHelpButton() {
		return getButton(HELP_ACTION);
	}

	/** Accessor */
	public JButton getAboutButton() {
		return getButton(ABOUT_ACTION);
	}

	/**
	 * Connects this panel with the given control. This method calls the given
	 * control's <code>getAction</code> method and gets the
	 * <code>AbstractAction</code> according to this panel's actions keys. The
	 * key convention is oriented to the following scheme:<br />
	 * 
	 * <pre>
	 * buttonName =&gt; &quot;Action&quot;
	 * </pre>
	 * 
	 * e.g.: The <code>JButton</code> <i>ok</i> retrieves the appropriate
	 * <code>AbstractAction</code> by the name <i>okAction</i> from the
	 * <code>JControl</code> instance. This retrieved action is assigned to the
	 * <i>ok</i> button.
	 * 
	 * @param control
	 *            A <code>JControl</code>
	 * @see #getActionsKeys()
	 * @see #getButton(String)
	 * @see JControl
	 */
	public void connect(final JControl control) {
		String key;
		// Every button, including about and help, is bound to the control action named key plus
		// "Action", e.g. "ok" to "okAction". Hashtable key order is not defined.
		Enumeration e = buttons.keys();
		while (e.hasMoreElements()) {
			key = (String) e.nextElement();
			SwingxUtilities.connect(getButton(key), control.getAction(key
					+ "Action"));
		}
	}

	/**
	 * Disconnects the given control from this button panel. A call with the
	 * given <code>JControl</code> to <code>getAction</code> determines the
	 * <code>Action</code>, which has to be disconneted from this panels
	 * <code>JButton</code>.
	 *
	 * @see #connect(JControl)
	 * @see JControl
	 */
	public void deconnect(final JControl control) {
		String key;
		Enumeration e = buttons.keys();
		while (e.hasMoreElements()) {
			key = (String) e.nextElement();
			// Uses the same key-to-action naming as connect.
			SwingxUtilities.deconnect(getButton(key), control
					.getAction(key + "Action"));
		}
	}
}

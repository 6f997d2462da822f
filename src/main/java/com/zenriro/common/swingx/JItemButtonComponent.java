/*
 * Shows a left-aligned, gap-free row of up to four buttons (create, edit, delete, info), chosen by
 * a bit mask. The constructor runs createButtons() and then layoutButtons(), so a subclass
 * overriding either sees that order. connect() and deconnect() pair each button field, null when
 * its bit was absent, with the control's action of the matching name.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.SwingBuilder;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Component for Data match with control commands interfaces
 */
public class JItemButtonComponent extends JPanel implements ControlConnectable
{
	/**
	 * Each flag is a separate bit, so masks combine with |: CREATE_BUTTON | DELETE_BUTTON is 5 and
	 * yields two buttons, and DEFAULT_BUTTONS is 15.
	 */
	public static final int CREATE_BUTTON	= 1;
	public static final int EDIT_BUTTON		= 2;
	public static final int DELETE_BUTTON	= 4;
	public static final int INFO_BUTTON		= 8;
	public static final int DEFAULT_BUTTONS	= CREATE_BUTTON | EDIT_BUTTON |
											  DELETE_BUTTON | INFO_BUTTON;

	private JButton	createButton,
					editButton,
					deleteButton,
					infoButton;

	/**
	 * Create component with flow layout and an empty button mask
	 */
	public JItemButtonComponent()
	{
		// A zero mask matches no bit, so no button is created and the panel stays empty.
		this(0);
	}

	public JItemButtonComponent(int buttonMask)
	{
		super( new FlowLayout(FlowLayout.LEFT, 0, 0) );

		createButtons(buttonMask);
		layoutButtons();
	}

	/**
	 * Create the buttons with specific operations 
	 */
	protected void createButtons(int buttonMask)
	{
		// Buttons whose bit is clear stay null, and their getters return null.
		if ((buttonMask & CREATE_BUTTON) != 0)	createButton = SwingBuilder.getButton("create", Resource.get(), true, true );
		if ((buttonMask & EDIT_BUTTON) != 0)	editButton = SwingBuilder.getButton("edit", Resource.get(), true, true );
		if ((buttonMask & DELETE_BUTTON) != 0)	deleteButton = SwingBuilder.getButton("delete", Resource.get(), true, true );
		if ((buttonMask & INFO_BUTTON) != 0)	infoButton = SwingBuilder.getButton("info", Resource.get(), true, true );
	}

	/**
	 * Layout the buttons in panel (with flow layout)
	 */
	protected void layoutButtons()
	{
		// Buttons are always added in create, edit, delete, info order, whatever order the mask
		// was built in.
		if (createButton != null) add(createButton);
		if (editButton != null) add(editButton);
		if (deleteButton != null) add(deleteButton);
		if (infoButton != null) add(infoButton);
	}

    /**
     * get button functions
     * @return
     */
	public JButton getCreateButton()
	{
		return createButton;
	}
	
	public JButton getEditButton()
	{
		return editButton;
	}

	public JButton getDeleteButton()
	{
		return deleteButton;
	}

	public JButton getInfoButton()
	{
		return infoButton;
	}

	/**
	 * Connect buttons with control commands using abbreviation Actions
	 */
	public void connect(JControl control)
	{
		// The action names must match those the control registers, since each button is bound by
		// name rather than by reference.
		SwingxUtilities.connect( createButton, control.getAction("createAction") );
		SwingxUtilities.connect( editButton, control.getAction("editAction") );
		SwingxUtilities.connect( deleteButton, control.getAction("deleteAction") );
		SwingxUtilities.connect( infoButton, control.getAction("infoAction") );
	}

	/**
	 * Disconnection of the buttons from control commands using abbreviation Actions
	 */
	public void deconnect(JControl control)
	{
		SwingxUtilities.deconnect( createButton, control.getAction("createAction") );
		SwingxUtilities.deconnect( editButton, control.getAction("editAction") );
		SwingxUtilities.deconnect( deleteButton, control.getAction("deleteAction") );
		SwingxUtilities.deconnect( infoButton, control.getAction("infoAction") );
	}
}

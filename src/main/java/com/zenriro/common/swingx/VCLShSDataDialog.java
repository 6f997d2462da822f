/*
 * Reused dialog with three modes, picked by the command name: createAction, editAction or
 * infoAction. Each mode swaps in its own menu bar and tool bar and sets a title key of the dialog
 * key plus the mode suffix. It also records the mode in the context under "MODE" before the normal
 * show.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;

import java.util.ResourceBundle;

import javax.swing.JMenuBar;
import javax.swing.JToolBar;

public class VCLShSDataDialog extends VCLShSDialog {
	public static final String ITEM_MODE = "MODE";
	public static final String CREATE_MODE = "Create";
	public static final String EDIT_MODE = "Edit";
	public static final String INFO_MODE = "Info";

	private JMenuBar createMenu;
	private JMenuBar editMenu;
	private JMenuBar infoMenu;
	
	private JToolBar createTool;
	private JToolBar editTool;
	private JToolBar infoTool;
	
	public VCLShSDataDialog() {
		this(null, null, null);
	}
	
	public VCLShSDataDialog(JControl control) {
		this(control, null, null);
	}
		
	public VCLShSDataDialog(final String key, final ResourceBundle resource) {
		this(null, key, resource);
	}
	
	public VCLShSDataDialog(final JControl control, final String key, final ResourceBundle resource) {
		super(control, key, resource);
	}
	
	public Object commandRequest(ControlEvent evt) throws ControlVetoException {
		// The event must be non-null and come from a ControlAction; an unknown command leaves the
		// bars and title from the previous request.
		String mode = ((ControlAction)evt.getSource()).getCommand();
		if (getBarComponent() == null) {
			setBarComponent(createBarComponent());
			// The six bars are built once, from resource keys such as the dialog key plus "Edit".
			initBars();
		}
		
		JBarComponent bc = getBarComponent();

		if (mode.equals("createAction")) {
			bc.setMenuBar(createMenu);
			bc.setToolBar(createTool);
			setTitleKey(getKey() + CREATE_MODE);
			getContext().putValue(ITEM_MODE, CREATE_MODE);
		} else if (mode.equals("editAction")) {
			bc.setMenuBar(editMenu);
			bc.setToolBar(editTool);
			setTitleKey(getKey() + EDIT_MODE);
			getContext().putValue(ITEM_MODE, EDIT_MODE);
		} else if (mode.equals("infoAction")) {
			bc.setMenuBar(infoMenu);
			bc.setToolBar(infoTool);
			setTitleKey(getKey() + INFO_MODE);
			getContext().putValue(ITEM_MODE, INFO_MODE);
		}
		
		bc.initBars();
		if (getControl() != null) {
			// Disconnecting and then reconnecting rebinds the control to the bars just swapped in.
			getControl().deconnect(bc);
			getControl().connect(bc);
		}

		// Bar and title are already set, so the superclass skips its first-request setup and keeps
		// the mode title.
		return super.commandRequest(evt);
	}
	
	private void initBars() {
		createMenu = SwingBuilder.getMenuBar(getKey() + CREATE_MODE, getResource());
		editMenu = SwingBuilder.getMenuBar(getKey() + EDIT_MODE, getResource());
		infoMenu = SwingBuilder.getMenuBar(getKey() + INFO_MODE, getResource());
		
		createTool = SwingBuilder.getToolBar(getKey() + CREATE_MODE, getResource());
		editTool = SwingBuilder.getToolBar(getKey() + EDIT_MODE, getResource());
		infoTool = SwingBuilder.getToolBar(getKey() + INFO_MODE, getResource());
	}
	
}

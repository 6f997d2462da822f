/*
 * Shows the single control in a dialog, creating the dialog on the first request and re-showing it
 * afterwards. Unless the dialog is placed relative to its parent, the desktop is dimmed for the
 * duration. A finally block undims it, also on failure.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.TDialog;
import com.zenriro.common.swing.Utilities;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JDialog;

public class VCLShSDialog extends VCLShSControl {


	private boolean relativeToParent = false;
	
	public VCLShSDialog() {
		this(null, null, null);
	}
	
	public VCLShSDialog(JControl control) {
		this(control, null, null);
	}
	
	public VCLShSDialog(final String key, final ResourceBundle resource) {
		this(null, key, resource);
	}
	
	public VCLShSDialog(final JControl control, final String key, final ResourceBundle resource) {
		super(control, key, resource);
	}

	protected Component showComponent() {
		
		if (!relativeToParent) {
			Utilities.setDesktopDimmed(true);
		}
		JDialog dialog = (JDialog)getWindow();
		try {
			if (dialog == null) {
				dialog = JControl.showDialog(getParent(), getControl(), getTitleKey(), null, relativeToParent);
				setWindow(dialog);
			} else 	{
				// Re-showing replays openingAction and showingAction so the control can refresh
				// itself, as the export dialog does for its file name.
				getControl().doCommand("openingAction");
				getControl().doCommand("showingAction");
				
				if (getControl().doDiscardSize()) {
					dialog.pack();
				}
				// The title is reset every time because the title key can change between requests.
				if (dialog instanceof TDialog) {
					((TDialog)dialog).setKey(getTitleKey());
				} else {
					dialog.setTitle(SwingBuilder.getTitle(getTitleKey()));
				}
				dialog.setVisible(true);
			}
		} finally {
			if (!relativeToParent) {
				Utilities.setDesktopDimmed(false);
			}
		}
		return dialog;
	}
	
	public void setRelativeToParent(boolean b) {
		this.relativeToParent = b;
	}

	/**
	 * Obtain dialog's chooser
	 */
	public ChooseOpener getChooser() {
		return null;
	}
}

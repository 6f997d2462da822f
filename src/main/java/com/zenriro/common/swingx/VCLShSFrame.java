/*
 * Frame counterpart of VCLShSDialog, without desktop dimming. The first request creates the frame,
 * sets its icon and stores it. Later requests replay openingAction and showingAction, repack when
 * asked, refresh the title and show the frame again.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.TFrame;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class VCLShSFrame extends VCLShSControl {

	public VCLShSFrame() {
		this(null, null, null);
	}
	
	public VCLShSFrame(JControl control) {
		this(control, null, null);
	}
	
	public VCLShSFrame(final String key, final ResourceBundle resource) {
		this(null, key, resource);
	}
	
	public VCLShSFrame(final JControl control, final String key, final ResourceBundle resource) {
		super(control, key, resource);
	}

	protected Component showComponent() {
		JFrame frame = (JFrame)getWindow();
		if (frame == null) {
			frame = JControl.showFrame(getParent(), getControl(), getTitleKey(), getKey(), getBarComponent());
			// Hiding instead of disposing keeps the stored frame usable for the next request.
			frame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
			// The icon comes from the resource key plus "Application" and is used only when it is
			// an ImageIcon.
			Icon img = SwingBuilder.getIcon(getKey() + "Application", getResource());
			if (img instanceof ImageIcon) {
				frame.setIconImage(((ImageIcon)img).getImage());
			}
 			setWindow(frame);
		} else 	{
			getControl().doCommand("openingAction");
			getControl().doCommand("showingAction");
			if (getControl().doDiscardSize()) {
				frame.pack();
			}
			if (frame instanceof TFrame) {
				((TFrame)frame).setKey(getTitleKey());
			} else {
				frame.setTitle(SwingBuilder.getTitle(getTitleKey()));
			}
			frame.show();
		}
		return frame;
	}	
	
}

/*
 * Shows the wrapped control inside an internal frame and reuses that frame on later shows. The
 * first call creates the frame through JControl.showInternalFrame, stores it with setWindow,
 * maximizes it and makes closing hide it. Each later call finds the stored window and brings it
 * back: it re-adds the frame to the desktop if detached, refreshes the title, restores, selects
 * and activates it, and sends the control its opening and showing commands.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.TInternalFrame;

import java.awt.Component;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

/**
 * VCL show operation that displays the control in a JInternalFrame.
 */
public class VCLShSInternalFrame extends VCLShSControl
{
	// Constructors -----------------------------------------------------------

	public VCLShSInternalFrame()
	{
		this(null, null, null);
	}

	public VCLShSInternalFrame(JControl control)
	{
		this(control,null, null);
	}

	public VCLShSInternalFrame(String key, ResourceBundle bundle)
	{
		this(null, key, bundle);
	}

	public VCLShSInternalFrame(JControl control, String key, ResourceBundle bundle)
	{
		super(control,key, bundle);
	}

	// Implementation ---------------------------------------------------------

	protected Component showComponent()
	{
		// The stored window decides the path: null means the frame has not been created yet,
		// otherwise the existing one is reused.
		Component win = getWindow();
		if(win == null)
		{
			win = JControl.showInternalFrame(getParent(),getControl(),getTitleKey(), getKey(), getBarComponent());
			// If creation yields nothing, nothing is stored, so the next call tries to create the
			// frame again.
			if(win == null)
				return null;
			setWindow(win);
			if(win instanceof JInternalFrame)
			{
				JInternalFrame iframe =(JInternalFrame)win;
				try
				{
					iframe. setMaximum(true);
				}
				catch(PropertyVetoException exc)
				{
					exc.printStackTrace();
				}
				// Hiding instead of disposing on close keeps the stored frame usable, so the reuse
				// branch below can show it again.
				iframe.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
			}
		}
		else
		{
			if(win instanceof JInternalFrame)
			{
				JInternalFrame internalFrame =(JInternalFrame)win;
				// The desktop comes from the parent when the parent is a JMDIControl, otherwise
				// from the Swing desktop lookup on the parent.
				JDesktopPane desktop=getParent() instanceof JMDIControl ? ((JMDIControl)getParent()).getDesktop() : JOptionPane.getDesktopPaneForComponent(getParent());

				// re-attach a frame that was removed from the desktop
				if(internalFrame.getDesktopPane() == null && !internalFrame.isShowing() && !internalFrame.isIcon())
				{
					System.out.println("desktop.add(internalFrame)");
					desktop.add(internalFrame);
				}
				try
				{
					if(internalFrame instanceof TInternalFrame)
						((TInternalFrame)internalFrame).setKey(getTitleKey());
					else
						internalFrame.setTitle(SwingBuilder.getTitle(getTitleKey()));
					// Any of these steps can be vetoed by a listener; a veto skips the remaining
					// steps, including both commands, and is only printed.
					internalFrame.setIcon(false);
					internalFrame.setClosed(false);
					internalFrame.toFront();
					internalFrame.setSelected(true);
					internalFrame.setVisible(true);
					// This method sends these commands only on the reuse path, after the frame is
					// already visible.
					getControl().doCommand("openingAction");
					getControl().doCommand("showingAction");
					internalFrame.invalidate();
					desktop.getDesktopManager().activateFrame(internalFrame);
				}
				catch(PropertyVetoException exc)
				{
					exc.printStackTrace();
				}
			}
			else
			{
				JControl.showInternalFrame(getParent(),getControl(),getTitleKey(), getKey(), getBarComponent());
				win.invalidate();
			}
		}
		return win;
	}
}

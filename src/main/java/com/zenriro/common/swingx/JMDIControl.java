/*
 * Hosts internal frames on a desktop pane whose manager records each frame as it is first
 * activated and tracks the current one. Next, previous and close-all actions are dispatched
 * through one control listener to that manager, which enables them by frame count: navigation
 * needs two frames, close-all needs one. A "closingAction" also closes every internal frame. On
 * connect, the three font-size menu items are gathered from the bar's menu into one button group
 * so only one can be selected.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlListener;
import com.zenriro.common.util.Settings;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyVetoException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.DefaultDesktopManager;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JMenuBar;

public class JMDIControl extends JControl
{
    /**
     * Action command names used to find the font-size items in the menu bar.
     */
    public static final String SMALL_FONT = "smallFontAction";

    public static final String MEDUIM_FONT = "mediumFontAction";

    public static final String LARGE_FONT = "largeFontAction";

    private ButtonGroup buttonGroup;

    private JDesktopPane desktop;

    public JMDIControl() {
	this(null);
    }

    public JMDIControl(String actionPrefix) {
	super(actionPrefix);

	this.setLayout(new BorderLayout());
	desktop = new JDesktopPane();
	desktop.setDesktopManager(new JDesktopPaneManager());
	desktop.setMinimumSize(new Dimension(100, 100));
	desktop.setPreferredSize(new Dimension(100, 100));
	add(desktop, BorderLayout.CENTER);

	buttonGroup = new ButtonGroup();

	ControlAction nextAction = new ControlAction("windowNextAction", this);
	ControlAction prevAction = new ControlAction("windowPrevAction", this);
	ControlAction closeAllAction = new ControlAction("windowCloseAllAction",
		this);
	// Disabled until the desktop manager sees enough frames.
	nextAction.setEnabled(false);
	prevAction.setEnabled(false);
	closeAllAction.setEnabled(false);
	putAction(nextAction);
	putAction(prevAction);
	putAction(closeAllAction);
	addControlListener(new ControlListener() {
	    @Override
	    public void commandPerformed(ControlEvent evt) {
		// Activate next/prev internal window
		if(evt.getCommand().equals("windowNextAction"))
		    ((JDesktopPaneManager)desktop.getDesktopManager()).
			activateNextFrame();
		if(evt.getCommand().equals("windowPrevAction"))
		    ((JDesktopPaneManager)desktop.getDesktopManager()).
			activatePreviousFrame();
		// Closing the control closes all internal frames as well.
		if(evt.getCommand().equals("closingAction") ||
		  evt.getCommand().equals("windowCloseAllAction"))
		    // Close all internal frames
		    ((JDesktopPaneManager)desktop.getDesktopManager()).
			closeAllFrames();
	    }
	});

	// Install key strokes for window actions
	KeyStrokeMap.installDesktopKeyStrokes(this);
    }

    public void connect(Component ancestor) {
	super.connect(ancestor);
	JBarComponent barComponent = SwingxUtilities.
	    findBarComponent(ancestor);
	if (barComponent != null &&
	    barComponent.getMenuBar() != null) {
	    // iterate over a copy, removing from the group shifts its elements
	    for (Enumeration en = Collections.enumeration(
		    Collections.list(buttonGroup.getElements())); en.hasMoreElements(); )
		buttonGroup.remove((AbstractButton) en.nextElement());
	    // The group is emptied first so repeated connects do not keep buttons from an earlier menu
	    // bar.
	    JMenuBar mb = barComponent.getMenuBar();
	    buttonGroup.add((AbstractButton) SwingxUtilities.findMenuElement(
		JMDIControl.SMALL_FONT, mb));
	    buttonGroup.add((AbstractButton) SwingxUtilities.findMenuElement(
		JMDIControl.MEDUIM_FONT, mb));
	    buttonGroup.add((AbstractButton) SwingxUtilities.findMenuElement(
		JMDIControl.LARGE_FONT, mb));
	}
    }

    public void updateUI() {
	// Internal frames are updated before the control itself; updateInternalFramesUI is an empty
	// hook that subclasses can fill.
	updateInternalFramesUI();
	super.updateUI();
    }

    protected void updateInternalFramesUI() {
    }

    public JDesktopPane getDesktop() {
	return desktop;
    }

    public boolean multipleFramesAllowed() {
	return true;
    }

    public void activateFrame(String key) {
	// Stores the given key under "module.active" in Settings.
	Settings.set("module.active", key);
    }

    public Action[] getDefaultPopupActions(int target) {
	Action[] popup = new Action[] {
	    getAction("closeAction"),
	    null,
	    getAction("windowPrevAction"),
	    getAction("windowNextAction"),
	    getAction("windowCloseAllAction")
	    };
	return popup;
    }

    /**
     * childFrames holds frames in first-activation order and drives next/previous cycling;
     * currentFrame is the last frame this manager activated.
     */
    class JDesktopPaneManager extends DefaultDesktopManager
    {
	private JInternalFrame currentFrame;

	private Vector childFrames;

	{
	    childFrames = new Vector(1);
	}

	public void closeAllFrames() {
	    // Runs from the end so each removal does not shift the frames still to be closed.
	    for(int i = childFrames.size() - 1; i >= 0; i--) {
		JInternalFrame frm = (JInternalFrame)childFrames.elementAt(i);
		closeFrame(frm);
	    }
	}

	public void closeFrame(JInternalFrame f) {
	    try {
		// A frame is de-iconified before closing; a veto here is printed and closing goes on.
		f.setIcon(false);
	    } catch (PropertyVetoException exc) {
		System.out.println(exc);
	    }
	    // Moves activation to another frame before this one leaves the list.
	    activateNextFrame();
	    int index = childFrames.indexOf(f);
	    childFrames.removeElement(f);
	    // remove the frame from its container and remove the container
	    try {
		f.setClosed(true);
	    } catch (PropertyVetoException exc) {
		exc.printStackTrace();
		// On a vetoed close the frame goes back at its old position and the action states are left
		// as they were.
		if (index >= 0)
		    childFrames.insertElementAt(f, index);
		return;
	    }
	    super.closeFrame(f);
	    // Navigation needs at least two frames and close-all at least one.
	    getAction("windowNextAction").setEnabled(childFrames.size() > 1);
	    getAction("windowPrevAction").setEnabled(childFrames.size() > 1);
	    getAction("windowCloseAllAction").
		setEnabled(childFrames.size() > 0);
	}

	public void activateFrame(JInternalFrame f) {
	    try {
		super.activateFrame(f);
		// add the frame to the frame list if it's not already there
		if(!childFrames.contains(f)) {
		    childFrames.addElement(f);
		    getAction("windowNextAction").setEnabled(childFrames.size() > 1);
		    getAction("windowPrevAction").setEnabled(childFrames.size() > 1);
		    getAction("windowCloseAllAction").
			setEnabled(childFrames.size() > 0);
		}
		// A maximized state carries over: the previous frame is restored and the new one
		// maximized.
		if(currentFrame != null && f != currentFrame) {
		    if(currentFrame.isMaximum()) {
			currentFrame.setMaximum(false);
			f.setMaximum(true);
		    }
		    if(currentFrame.isSelected())
			currentFrame.setSelected(false);
		}
		if(!f.isSelected())
		    f.setSelected(true);
		currentFrame = f;
	    } catch (PropertyVetoException e) {
	    }
	}

	/**
	 * Returns without change when there is no current frame, fewer than two frames, or the current
	 * frame is not in the list.
	 */
	private void switchFrame(boolean next) {
	    if(currentFrame == null)
		return;
	    int count = childFrames.size();
	    if(count <= 1)
		return;
	    // find the position of the current frame, wrapping around at the ends
	    int currentIndex = childFrames.indexOf(currentFrame);
	    if(currentIndex == -1)
		return;
	    int nextIndex;
	    // Wraps at both ends; with three frames, next from index 2 gives 0 and previous from 0
	    // gives 2.
	    if(next) {
		nextIndex = currentIndex + 1;
		if(nextIndex == count)
		    nextIndex = 0;
	    } else {
		nextIndex = currentIndex - 1;
		if(nextIndex == -1)
		    nextIndex = count - 1;
	    }
	    JInternalFrame f = (JInternalFrame)childFrames.elementAt(nextIndex);
	    activateFrame(f);
	    // Set again here so the position moves even when activateFrame stopped on a veto.
	    currentFrame = f;
	}

	public void activateNextFrame() {
	    switchFrame(true);
	}

	public void activatePreviousFrame() {
	    switchFrame(false);
	}
    }
}

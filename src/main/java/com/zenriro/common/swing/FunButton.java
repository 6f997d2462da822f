package com.zenriro.common.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Random;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLayeredPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * <code>FunButton</code> is a JButton that is very hard to press.
 * Depending on its mode it disables, becomes invisible, swaps, gets
 * pushed, moves or jumps when the mouse reaches it. Soft modes:
 * <ul>
 * <li><code>DISABLE</code> - Button changes to disabled state,
 * becomes enabled when the pointer leaves the button bounds</li>
 * <li><code>INVISIBLE</code> - Button becomes invisible when
 * the mouse enters the bounds of the button. It can become
 * visible again after some time and then it can again fade out</li>
 * <li><code>SWAP</code> - Button swaps label and icon with
 * some other button, specified by the user. When the mouse leaves
 * the bounds of the button it goes back to its initial state</li>
 * </ul>
 * Hard modes:
 * <ul>
 * <li><code>PUSH</code> - A copy of the button is pushed away by the
 * mouse pointer and wraps around the edges of the layered pane</li>
 * <li><code>MOVE</code> - A copy of the button keeps moving away from
 * the pointer, wrapping around the edges of the layered pane</li>
 * <li><code>JUMP</code> - A copy of the button jumps to a random place
 * when the pointer gets over it</li>
 * </ul>
 * Pressing the moving or jumping copy brings the original button back.
 * In <code>DEFAULT</code> mode the button behaves like a normal button.
 */

public class FunButton extends TButton implements MouseMotionListener, MouseListener
{
	private static final int DEFAULT_INVISIBLE_TIMOUT = 5000;
	/**
	 * Milliseconds slept between ticks of the MOVE animation thread.
	 */
	private static final int MOVE_DELAY = 10;

	public static final int DEFAULT = 0;
	public static final int DISABLE = 1;
	public static final int INVISIBLE = 2;
	public static final int SWAP = 3;
	public static final int PUSH = 4;
	public static final int MOVE = 5;
	public static final int JUMP = 6;

	private int mode;
	private boolean useMainWindow = false;

	/**
	 * Captured on entering DISABLE or INVISIBLE; reset and mouseExited restore them.
	 */
	private boolean oldEnable = true;
	private boolean oldVisible = true;
	private boolean isInvisible = false;
	private int invisibleTime;

	private JButton swapButton = null;
	private boolean isSwapped = false;

	private JButton moveButton = null;
	private JLayeredPane moveParent = null;
	private JButton jumpButton = null;
	private JLayeredPane jumpParent = null;

	private double autoMoveX;
	private double moveIncX;
	private double autoMoveY;
	private double moveIncY;
	private Runnable moveRunnable;
	/**
	 * Guards moveButton, the step sizes and the position, which are shared by the event thread and
	 * the animation thread.
	 */
	private Object moveLOCK = new Object(){};

	private static Random random = new Random();

	public FunButton() { init(); }
	public FunButton(Icon icon) { super(icon); init(); }
	public FunButton(String text) { super(text); init(); }
	public FunButton(String text, Icon icon) { super(text, icon); init(); }

	private void init()
	{
		setMode(DEFAULT);
		addMouseListener(this);
		addMouseMotionListener(this);
	}

	/**
	 * Sets a mode that this FunButton will be.
	 *
	 * @param m Mode of this FunButton.
	 */
	public void setMode(int m) { setMode(m, null); }

	/**
	 * Sets a mode and additional parameter that this FunButton will have.
	 *
	 * @param m Mode of this FunButton.
	 * @param param Additional parameter.
	 *			<ul>
	 *			<li>JButton for SWAP mode.</li>
	 *			<li>Number for INVISIBLE mode.</li>
	 *			</ul>
	 */
	public void setMode(int m, Object param)
	{
		// Undo the previous mode first, so oldEnable and oldVisible below record the restored
		// state, not a disabled or hidden one.
		reset();
		switch(m)
		{
		case DISABLE:
			oldEnable = isEnabled();
			break;
		case INVISIBLE:
			oldVisible = isVisible();
			// Milliseconds; zero or negative keeps the button hidden until reset.
			invisibleTime = (param instanceof Number ? ((Number)param).intValue() : DEFAULT_INVISIBLE_TIMOUT);
			break;
		case SWAP:
			// Any non-JButton param throws here; swapButtons dereferences this on the first hover.
			swapButton = (JButton)param;
			break;
		}

		mode = m;
		// Only DEFAULT takes focus, so in other modes the button cannot be pressed from the
		// keyboard.
		setFocusable(mode == DEFAULT);
	}

	public void setForeground(Color c) {
		super.setForeground(c);
		if(moveButton != null) moveButton.setForeground(c);
		if(jumpButton != null) jumpButton.setForeground(c);
	}

	public void setBackground(Color c) {
		super.setBackground(c);
		if(moveButton != null) moveButton.setBackground(c);
		if(jumpButton != null) jumpButton.setBackground(c);
	}

	public void setFont(Font f) {
		super.setFont(f);
		if(moveButton != null) moveButton.setFont(f);
		if(jumpButton != null) jumpButton.setFont(f);
	}

	public void setVisible(boolean b) {
		// The original stays hidden while a moving or jumping copy exists or it is invisible; the
		// copies take the requested visibility.
		super.setVisible(b && moveButton == null && jumpButton == null && !isInvisible);
		if(moveButton != null) moveButton.setVisible(b);
		if(jumpButton != null) jumpButton.setVisible(b);
	}

	public void setEnabled(boolean b) {
		super.setEnabled(b);
		if(moveButton != null) moveButton.setEnabled(b);
		if(jumpButton != null) jumpButton.setEnabled(b);
	}

	/**
	 * Copies are resized with the original; the move copy keeps its place, while the jump copy is
	 * re-placed.
	 */
	public void setBounds(int x, int y, int w, int h) {
		super.setBounds(x, y, w, h);
		if(moveButton != null)
		{
			Point p = moveButton.getLocation();
			moveButton.setBounds(p.x, p.y, w, h);
		}
		if(jumpButton != null)
		{
			if(useMainWindow)
			{
				Dimension d = jumpParent.getSize();
				// nextInt throws unless the pane is strictly larger than the button in both
				// directions.
				jumpButton.setBounds(random.nextInt(d.width - w), random.nextInt(d.height - h), w, h);
			}
			else
			{
				Point p1 = jumpParent.getLocationOnScreen();
				Point p2 = getParent().getLocationOnScreen();
				// Parent offset within the pane plus x puts the copy exactly over the original.
				jumpButton.setBounds(p2.x - p1.x + x, p2.y - p1.y + y, w, h);
			}
		}
	}

	public int getMode() { return mode; }

	/**
	 * Returns this FunButton to default state and mode.
	 * Stops any active animation (invisible, jumping, etc.).
	 * In default mode the button ignores the mouse (enter, move,
	 * etc.).
	 */
	public void reset()
	{
		mode = DEFAULT;
		setFocusable(true);
		// Copies go first and isInvisible is cleared before setVisible, since the setVisible
		// override keeps the original hidden while either holds.
		stopMoving();
		stopJumping();
		invisibleTime = 0;
		setEnabled(oldEnable);
		isInvisible = false;
		setVisible(oldVisible);
		// Swapping a second time gives the text and icon back to their owners.
		if(isSwapped)
		{
			swapButtons(this, swapButton);
			isSwapped = false;
		}
	}

	private void startMoving()
	{
		moveParent = findLayeredPane();
		if(moveParent == null) return;
		moveButton = new JButton(getText(), getIcon());
		moveButton.setForeground(getForeground());
		moveButton.setBackground(getBackground());
		moveButton.setFont(getFont());

		Dimension d = getSize();
		// DRAG_LAYER keeps the copy above the normal content of the pane.
		moveParent.add(moveButton, JLayeredPane.DRAG_LAYER);
		if(useMainWindow)
		{
			Dimension dim = moveParent.getSize();
			moveButton.setBounds(random.nextInt(dim.width - d.width),
						random.nextInt(dim.height - d.height),
						d.width, d.height);
		}
		else
		{
			Point p1 = getLocationOnScreen();
			Point p2 = moveParent.getLocationOnScreen();
			moveButton.setBounds(p1.x - p2.x, p1.y - p2.y, d.width, d.height);
		}
		// super bypasses the override, which would hide the new copy as well.
		super.setVisible(false);
		MoveListener ml = new MoveListener(moveButton, moveParent);
		moveButton.addMouseListener(ml);
		moveButton.addMouseMotionListener(ml);

		moveButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				stopMoving();
			}
		});
	}

	private void startAutoMoving(int x, int y)
	{
		moveParent = findLayeredPane();
		// No RootPaneContainer above: nothing starts and the button stays where it is.
		if(moveParent == null) return;
		moveButton = new JButton(getText(), getIcon());
		moveButton.setForeground(getForeground());
		moveButton.setBackground(getBackground());
		moveButton.setFont(getFont());

		Dimension d = getSize();
		moveParent.add(moveButton, JLayeredPane.DRAG_LAYER);
		Point p1 = getLocationOnScreen();
		Point p2 = moveParent.getLocationOnScreen();
		autoMoveX = p1.x - p2.x;
		autoMoveY = p1.y - p2.y;
		moveButton.setBounds((int)autoMoveX, (int)autoMoveY, d.width, d.height);
		super.setVisible(false);

		AutoMoveListener ml = new AutoMoveListener();
		moveButton.addMouseListener(ml);
		moveButton.addMouseMotionListener(ml);

		moveButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				stopMoving();
			}
		});

		autoMove(x, y);
	}

	private void autoMove(int x, int y)
	{
		synchronized(moveLOCK)
		{
			if(moveButton == null) return;

			Dimension d = moveButton.getSize();
			// Pointer left of centre steps right, and the reverse; range -2..2 pixels per tick.
			// Width 100 and x 10 give 2*(100-20)/100 = 1.6.
			moveIncX = 2.0 * (d.width - 2 * x) / d.width;
			moveIncY = 2.0 * (d.height - 2 * y) / d.height;

			// Only one animation thread; later events just change the step.
			if(moveRunnable != null) return;
			moveRunnable = new Runnable()
			{
				public void run()
				{
					while(moveButton != null) {
					// Position updates run on the event thread; the loop ends when stopMoving
					// clears moveButton or invokeAndWait throws.
					try { SwingUtilities.invokeAndWait(new Runnable() { public void run() {
					synchronized(moveLOCK)
					{
						if(moveButton == null) return;

						autoMoveX += moveIncX;
						autoMoveY += moveIncY;
						Dimension size = moveButton.getSize();
						Dimension parentSize = moveParent.getSize();

						// Wraps once over two thirds is off the left, re-entering with one third
						// showing on the right; vertical wrap uses halves.
						if((int)autoMoveX + 2 * size.width / 3 < 0) autoMoveX = parentSize.width - size.width / 3;
						if((int)autoMoveX + size.width / 3 > parentSize.width) autoMoveX = -2 * size.width / 3;
						if((int)autoMoveY + size.height / 2 < 0) autoMoveY = parentSize.height - size.height / 2;
						if((int)autoMoveY + size.height / 2 > parentSize.height) autoMoveY = - size.height / 2;

						moveButton.setBounds((int)autoMoveX, (int)autoMoveY, size.width, size.height);
					}
					}}); } catch(Exception exc) { break; }
					try { Thread.sleep(MOVE_DELAY); }
					catch(InterruptedException exc) {}
					}
					// Cleared so the next autoMove can start a new thread.
					moveRunnable = null;
				}
			};
			Thread t = new Thread(moveRunnable);
			// Daemon, so the animation never keeps the JVM alive.
			t.setDaemon(true);
			t.start();
		}
	}

	private void startJumping()
	{
		jumpParent = findLayeredPane();
		if(jumpParent == null) return;
		jumpButton = new JButton(getText(), getIcon());
		jumpButton.setForeground(getForeground());
		jumpButton.setBackground(getBackground());
		jumpButton.setFont(getFont());

		Dimension d = getSize();
		jumpParent.add(jumpButton, JLayeredPane.DRAG_LAYER);
		if(useMainWindow)
		{
			Dimension dim = jumpParent.getSize();
			jumpButton.setBounds(random.nextInt(dim.width - d.width),
						random.nextInt(dim.height - d.height),
						d.width, d.height);
		}
		else
		{
			Point p1 = getLocationOnScreen();
			Point p2 = jumpParent.getLocationOnScreen();
			jumpButton.setBounds(p1.x - p2.x, p1.y - p2.y, d.width, d.height);
		}
		super.setVisible(false);

		JumpListener jl = new JumpListener(jumpButton, jumpParent);
		jumpButton.addMouseListener(jl);
		jumpButton.addMouseMotionListener(jl);

		jumpButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				stopJumping();
			}

		});
	}

	/**
	 * Use to specify what part of component hierarchy will be used to
	 * move FunButton over. By default it is the layered pane of the first
	 * RootPaneContainer, like JFrame or JDialog, above the FunButton.
	 * When using the main window it is the layered pane of the topmost
	 * container, if that is a RootPaneContainer.
	 */
	public void setUseMainWindow(boolean b) { useMainWindow = b; }

	/**
	 * Without useMainWindow stops at the first RootPaneContainer; with it, takes the topmost
	 * ancestor. Null when that is no RootPaneContainer.
	 */
	private JLayeredPane findLayeredPane()
	{
		Container parent = this;
		while(parent.getParent() != null)
		{
			if(!useMainWindow && parent instanceof RootPaneContainer) break;
			parent = parent.getParent();
		}
		if(!(parent instanceof RootPaneContainer)) return null;
		return ((RootPaneContainer)parent).getLayeredPane();
	}

	private void stopMoving()
	{
		if(moveButton != null)
		{
			moveParent.remove(moveButton);
			// Repaints the area the removed copy covered.
			moveParent.getParent().repaint();
			moveButton = null;
			super.setVisible(true);
		}
	}

	private void stopJumping()
	{
		if(jumpButton != null)
		{
			jumpParent.remove(jumpButton);
			jumpParent.getParent().repaint();
			jumpButton = null;
			super.setVisible(true);
		}
	}

	/**
	 * Swaps text and icon only; calling it twice restores both buttons.
	 */
	private static void swapButtons(JButton b1, JButton b2)
	{
		String tmpText = b1.getText();
		Icon tmpIcon = b1.getIcon();

		b1.setText(b2.getText());
		b1.setIcon(b2.getIcon());
		b2.setText(tmpText);
		b2.setIcon(tmpIcon);
	}

	static class MoveListener implements MouseListener, MouseMotionListener
	{
		private Component c;
		private Container p;

		public MoveListener(Component _c, Container _p) {
			c = _c;
			p = _p;
		}

		public void mouseMoved(MouseEvent evt) { moveComponent(evt); }
		public void mouseEntered(MouseEvent evt) { moveComponent(evt); }
		public void mouseExited(MouseEvent evt) {}
		public void mouseClicked(MouseEvent evt) {}
		public void mousePressed(MouseEvent evt)  { moveComponent(evt); }
		public void mouseReleased(MouseEvent evt) { moveComponent(evt); }
		public void mouseDragged(MouseEvent evt) {}

		private void moveComponent(MouseEvent evt)
		{
			Point ps = p.getLocationOnScreen();
			Point cs = c.getLocationOnScreen();
			doAction(c,
					cs.x - ps.x,
					cs.y - ps.y,
					c.getSize(),
					p.getSize(),
					evt.getX() + cs.x - ps.x,
					evt.getY() + cs.y - ps.y);
		}

		/**
		 * posX, posY: copy position; x, y: pointer; all in parent coordinates. Outer sixths push
		 * diagonally, the middle band vertically, away from the pointer.
		 */
		public void doAction(Component comp, int posX, int posY, Dimension size, Dimension parentSize, int x, int y) {
			int newX = posX;
			int newY = posY;

			if(x < posX + size.width / 6)
			{
				// Moves the left edge just past the pointer: posX 0, width 60, x 5 gives newX 6.
				newX += x - posX + 1;
				if(y < posY + size.height / 6) newY += y - posY + 1; else
				if(y > posY + 5 * size.height / 6 ) newY -= posY + size.height - y;
			}
			else
			if(x > posX + 5 * size.width / 6)
			{
				newX -= posX + size.width - x;
				if(y < posY + size.height / 6) newY += y - posY + 1; else
				if(y > posY + 5 * size.height / 6 ) newY -= posY + size.height - y;
			}
			else
			{
				if(y < posY + size.height / 2) newY += y - posY + 1;
				else newY -= posY + size.height - y;
			}

			// More than three quarters out: re-enters fully inside at the opposite edge, other
			// axis clamped into the parent.
			if(newX + 3 * size.width / 4 < 0){
				newX = parentSize.width - size.width;
				newY = Math.max(newY, 0);
				newY = Math.min(newY, parentSize.height - size.height);
			}
			if(newX + size.width / 4 > parentSize.width){
				newX = 0;
				newY = Math.max(newY, 0);
				newY = Math.min(newY, parentSize.height - size.height);
			}
			if(newY + 3 * size.height / 4 < 0){
				newY = parentSize.height - size.height;
				newX = Math.max(newX, 0);
				newX = Math.min(newX, parentSize.width -size.width);
			}
			if(newY + size.height / 4 > parentSize.height){
				newY = 0;
				newX = Math.max(newX, 0);
				newX = Math.min(newX, parentSize.width - size.width);
			}
			comp.setBounds(newX, newY, size.width, size.height);
		}
	}

	static class JumpListener extends MoveListener
	{
		public JumpListener(Component _c, Container _p) { super(_c,_p); }

		public void doAction(Component comp, int posX, int posY, Dimension size, Dimension parentSize, int x, int y)
		{
			posX = jumpTo(posX, x, size.width, parentSize.width - size.width);
			posY = jumpTo(posY, y, size.height, parentSize.height - size.height);

			comp.setBounds(posX, posY, size.width, size.height);
		}

		/**
		 * Jumps only when p lies strictly inside (pos, pos+size); picks uniformly among positions
		 * 0..range-1 that do not cover p.
		 */
		private static int jumpTo(int pos, int p, int size, int range)
		{
			if(!(pos < p && p < pos + size)) return pos;
			// Size 50, range 250, p 120: low 71 (positions 0..70), high 130 (120..249), 201
			// choices.
			int low = p - size >= 0 ? Math.min(p - size, range - 1) + 1 : 0;
			int high = Math.max(0, range - Math.max(p, 0));
			// No free position: stays put.
			if(low + high <= 0) return pos;
			int r = random.nextInt(low + high);
			return r < low ? r : Math.max(p, 0) + r - low;
		}
	};

	/**
	 * Inner class because it drives this button's autoMove; coordinates are relative to the copy,
	 * as autoMove expects.
	 */
	class AutoMoveListener implements MouseListener, MouseMotionListener
	{
		public void mouseMoved(MouseEvent evt)
		{
			autoMove(evt.getX(), evt.getY());
		}
		public void mouseEntered(MouseEvent evt)
		{
			autoMove(evt.getX(), evt.getY());
		}
		public void mouseExited(MouseEvent evt) {}
		public void mouseClicked(MouseEvent evt) {}
		public void mousePressed(MouseEvent evt)
		{
			autoMove(evt.getX(), evt.getY());
		}
		public void mouseReleased(MouseEvent evt)
		{
			autoMove(evt.getX(), evt.getY());
		}
		public void mouseDragged(MouseEvent evt) {}

	};

	private void updateView(MouseEvent evt)
	{
		switch(mode)
		{
		case DEFAULT:
			return;
		case DISABLE:
			setEnabled(false);
			return;
		case INVISIBLE:
			makeInvisible();
			return;
		case SWAP:
			// Guard keeps repeated move events from swapping back.
			if(!isSwapped) swapButtons(this, swapButton);
			isSwapped = true;
			break;
		case PUSH:
			// Disabled buttons stay put; once a copy exists the original is hidden and gets no
			// more events.
			if(isEnabled()) startMoving();
			break;
		case MOVE:
			if(isEnabled()) startAutoMoving(evt.getX(), evt.getY());
			break;
		case JUMP:
			if(isEnabled()) startJumping();
			break;
		}
	}

	public void mouseMoved(MouseEvent evt) { updateView(evt); }

	public void mouseEntered(MouseEvent evt) { updateView(evt); }

	/**
	 * Hides any copies too, through the setVisible override.
	 */
	private void makeInvisible()
	{
		if(isInvisible) return;
		isInvisible = true;
			setVisible(false);

		if(invisibleTime <= 0) return;

		/* Make invisible only for a given time */

		new Thread(new Runnable()
		{
			public void run()
			{
				// Polls every 100 ms, so reset, which clears isInvisible, ends the wait early.
				long timeout = System.currentTimeMillis() + invisibleTime;
				while(isInvisible && timeout > System.currentTimeMillis())
					try { Thread.sleep(100); } catch(InterruptedException exc) { }
				if(!isInvisible) return;			// Activated from the program - not user
				isInvisible = false;
				setVisible(true);
			}
		}).start();
	}

	/**
	 * INVISIBLE and the hard modes ignore the pointer leaving.
	 */
	public void mouseExited(MouseEvent evt)
	{
		switch(mode)
		{
		case DEFAULT:
			return;
		case DISABLE:
			setEnabled(oldEnable);
			return;
		case SWAP:
			if(isSwapped) swapButtons(this, swapButton);
			isSwapped = false;
			break;
		}
	}

	public void mouseClicked(MouseEvent evt) {}
	public void mousePressed(MouseEvent evt) {}
	public void mouseReleased(MouseEvent evt) {}
	public void mouseDragged(MouseEvent evt) {}
}

/*
 * Shows one module view at a time in the center of this control while keeping a list of every
 * opened module. Window commands (next, previous, close, close all and the switchFrame.* menu
 * items) arrive through the control listener and go to the inner JDesktopPaneManager, which holds
 * the frame list, the current frame and references into the main window's menu bar and toolbar.
 * Activating a module moves its menu entries and toolbar buttons into the main window's module
 * menu and additional toolbar. Deactivating moves them back, so only the shown module's entries
 * are borrowed. FrameData wraps each module and compares by its displayed component.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.TFrame;
import com.zenriro.common.swing.TMenu;
import com.zenriro.common.swing.Utilities;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlListener;
import com.zenriro.common.util.Settings;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;
import javax.swing.MenuElement;

import org.apache.log4j.Logger;

public class JSDIControl extends JControl {

  private static final Logger logger = Logger.getLogger(JSDIControl.class);

  /**
   * Assigned by a field initializer, so code that may run before that point (updateUI,
   * getCurrentFrameKey) checks it for null.
   */
  private final JDesktopPaneManager desktopManager = new JDesktopPaneManager();

  /**
   * Window-menu items carry commands of the form prefix + module key + "Action"; the listener
   * strips the prefix and re-dispatches the rest.
   */
  protected static final String SWITCH_FRAME_COMMAND_PREFIX = "switchFrame.";


  public JSDIControl() {
    this(null);
  }

  public JSDIControl(String actionPrefix) {
    super(actionPrefix);
    setLayout(new BorderLayout());
    ControlAction nextAction = new ControlAction("windowNextAction", this);
    ControlAction prevAction = new ControlAction("windowPrevAction", this);
    ControlAction closeAction = new ControlAction("windowCloseAction", this);
    ControlAction closeAllAction = new ControlAction("windowCloseAllAction", this);
    // All four start disabled because no frame is open yet; closeFrame and the private
    // activateFrame set them again from the frame count.
    nextAction.setEnabled(false);
    prevAction.setEnabled(false);
    closeAction.setEnabled(false);
    closeAllAction.setEnabled(false);
    putAction(nextAction);
    putAction(prevAction);
    putAction(closeAction);
    putAction(closeAllAction);
    addControlListener(new ControlListener() {
      @Override
      public void commandPerformed(ControlEvent evt) {

        // "closingAction" on this control also closes every open frame through closeFrame. A
        // command such as "switchFrame.xAction" becomes doCommand("xAction") on this control.
        if (evt.getCommand().equals("windowNextAction"))
          desktopManager.activateNextFrame();
        else if (evt.getCommand().equals("windowPrevAction"))
          desktopManager.activatePreviousFrame();
        else if (evt.getCommand().equals("windowCloseAction"))
          desktopManager.closeCurrentFrame();
        else if (evt.getCommand().equals("closingAction") ||
                 evt.getCommand().equals("windowCloseAllAction"))
          desktopManager.closeAllFrames();
        else if (evt.getCommand().startsWith(SWITCH_FRAME_COMMAND_PREFIX))
          doCommand(new String(evt.getCommand().
            substring(SWITCH_FRAME_COMMAND_PREFIX.length())));
      }
    });
    KeyStrokeMap.installDesktopKeyStrokes(this);
  }

  /**
   * Registers an action under the item's own command and links the item to it, so choosing the
   * item fires that command on this control and reaches the listener above.
   */
  protected void addSwitchFrameAction(JMenuItem menuItem) {
    ControlAction action = new ControlAction(menuItem.getActionCommand(), this);
    putAction(action);
    SwingxUtilities.connect(menuItem, action);
  }

  /**
   * Reverse of addSwitchFrameAction; it runs before the item leaves the menu so the action map
   * keeps no entry for it.
   */
  protected void removeSwitchFrameAction(JMenuItem menuItem) {
    String key = menuItem.getActionCommand();
    SwingxUtilities.deconnect(menuItem, getAction(key));
    removeAction(key);
  }


  @Override
  public void updateUI() {
    // Frames that are not shown are removed from this control's component tree, so their
    // translations are refreshed here before the normal UI update.
    updateInternalFramesUI();
    super.updateUI();
  }

  protected void updateInternalFramesUI() {
    if (desktopManager == null)
      return;
    desktopManager.updateInternalFramesUI();
  }


  public Component getDesktop() { return this; }


  protected String getCurrentFrameKey() {
    return desktopManager != null ? desktopManager.getCurrentFrameKey() : "";
  }

  public boolean multipleFramesAllowed() {
    return false;
  }

  public void activateFrame(JControl control, String titleKey, String key,
    JBarComponent barComponent)
  {
    desktopManager.activateFrame(control, titleKey, key, barComponent);
  }

  /**
   * Frame list changes and switches run under LOCK; deactivateFrame and the private activateFrame
   * are only called from code that already holds it.
   */
  class JDesktopPaneManager implements Serializable {

	private Frame mainFrame = null;

	private JMenu mainModuleMenu = null;
	private JMenu mainWindowMenu = null;
	private Component mainWindowSeparator = null;
	// hilft beim Setzen von ToolBars / MenuBars
	private JBarComponent mainBarComponent = null;
	private final Object LOCK = new Object() {};
	private final ArrayList childFrames = new ArrayList(5);
	/**
	 * Points into childFrames, -1 when no frame is selected.
	 */
	private int currentFrameIndex = -1;
	private FrameData currentFrame = null;

	/**
	 * Each pass closes one frame, and closeFrame removes it from childFrames, so the loop ends
	 * once the list is empty; the current frame goes first so its borrowed menu and toolbar
	 * entries are handed back.
	 */
	public void closeAllFrames() {
		String lastActive = Settings.get("module.active");

		while (!childFrames.isEmpty())
			closeFrame(currentFrame != null ? currentFrame : (FrameData) childFrames.get(0));

		// zuletzt aktives Modul wieder in den Settings merken
		if (lastActive != null)
			Settings.set("module.active", lastActive);
	}

	public void closeCurrentFrame() {
		closeFrame(currentFrame);
	}

	private void deactivateFrame(FrameData frame) {
		// Only the current frame has borrowed entries and the window title, so any other frame is
		// ignored.
		if (frame == null || frame != currentFrame)
			return;
		frame.getControl().doCommand("hidingAction");

		if (mainFrame != null)
			if (mainFrame instanceof TFrame)
				((TFrame) mainFrame).setKeys("PRODUCT", null);
			else
				mainFrame.setTitle(SwingBuilder.getTitle("PRODUCT"));

		JSDIControl.this.remove(currentFrame.getComponent());
		JSDIControl.this.revalidate();
		JSDIControl.this.repaint();

		// Modul-Menue an der Main-Frame-Position
		if (mainModuleMenu != null) {
			mainModuleMenu.setVisible(false);
			// Menue-Eintraege an das Menue des aktuellen Frames zurueckgeben
			JMenu menu = currentFrame.getMenu();
			if (menu != null) {
				// getMenuComponents returns an array, and adding each entry to the frame's own
				// menu takes it out of the module menu, so the loop walks a fixed copy while the
				// module menu empties.
				Component[] components = mainModuleMenu.getMenuComponents();
				for (int i = 0; i < components.length; i++) {
					menu.add(components[i]);
				}
			}
		}

		// Modul-ToolBar an der Main-Frame-Position
		if (mainBarComponent != null) {
			mainBarComponent.setAdditionalToolBarEnabled(false);
			// ToolBar-Eintraege an die ToolBar des aktuellen Frames zurueckgeben
			JToolBar toolBar = currentFrame.getToolBar();
			if (toolBar != null) {
				Component[] components = mainBarComponent.getAdditionalToolBar().
					getComponents();
				for (int i = 0; i < components.length; i++) {
					toolBar.add(components[i]);
				}
			}
			// activateFrame may have hidden the main toolbar when it had at most one module
			// button; it is shown again here.
			if (mainBarComponent.getToolBar() != null)
				mainBarComponent.getToolBar().setVisible(true);
		}

		currentFrame = null;
	}

	/**
	 * Order matters: deactivating first hands back borrowed entries, then the module receives
	 * "closingAction", then its window-menu item and action are removed. A frame that is not
	 * current skips the deactivation step.
	 */
	protected void closeFrame(FrameData frame) {
		if (frame == null)
			return;

		synchronized (LOCK) {
			deactivateFrame(frame);
			frame.getControl().doCommand("closingAction");
			JMenuItem menuItem = (JMenuItem) SwingxUtilities.findMenuElement(
				SWITCH_FRAME_COMMAND_PREFIX + frame.getKey() + "Action",
				mainWindowMenu);
			if (menuItem != null) {
				removeSwitchFrameAction(menuItem);
				mainWindowMenu.remove(menuItem);
			}

			// The index is lowered only when the frame was in the list; switchFrame wraps it back
			// into range before use.
			if (childFrames.remove(frame))
				currentFrameIndex--;

			if (mainWindowSeparator != null)
				mainWindowSeparator.setVisible(childFrames.size() > 0);

			// Next and previous need at least two frames, close and close-all at least one.
			getAction("windowNextAction").setEnabled(childFrames.size() > 1);
			getAction("windowPrevAction").setEnabled(childFrames.size() > 1);
			getAction("windowCloseAction").setEnabled(childFrames.size() > 0);
			getAction("windowCloseAllAction").setEnabled(childFrames.size() > 0);
		}

	}

	/**
	 * The lookup object uses the two-argument FrameData, which picks barComponent if present and
	 * else control, the same component the full constructor picks, so equals finds an earlier
	 * entry for the same module. Only a module not found gets "openingAction" and a new FrameData,
	 * which wraps the control into its bar component.
	 */
	public void activateFrame(JControl control, String titleKey, String key,
		JBarComponent barComponent) {

		FrameData frame = null;
		synchronized (LOCK) {

			int index = childFrames.indexOf(new FrameData(control, barComponent));
			frame = (index < 0 ?
				new FrameData(control, titleKey, key, barComponent) :
				(FrameData) childFrames.get(index));
			// unbekannt
			if (index < 0)
				control.doCommand("openingAction");

			activateFrame(frame, true);
		}
	}

	/**
	 * reorder true moves the frame to the end of the list and re-inserts its window-menu item at
	 * the top; false, as used by switchFrame, keeps the list order and only updates
	 * currentFrameIndex.
	 */
	private void activateFrame(FrameData frame, boolean reorder) {

		// Must run before mainBarComponent, mainModuleMenu or mainWindowMenu are used below.
		initFrameData();

		deactivateFrame(currentFrame);

		frame.getControl().doCommand("showingAction");

		JBarComponent barComponent = frame.getBarComponent();

		if (barComponent != null) {
			JMenu menu = frame.getMenu();
			if (mainModuleMenu != null && menu != null) {
				if (mainModuleMenu instanceof TMenu && menu instanceof TMenu) {
					((TMenu) mainModuleMenu).setKey(((TMenu) menu).getKey());
				}
				else {
					mainModuleMenu.setText(menu.getText());

				}
				// Moves rather than copies: each entry leaves the frame's menu, and
				// deactivateFrame hands them back.
				Component[] components = menu.getMenuComponents();
				for (int i = 0; i < components.length; i++) {
					mainModuleMenu.add(components[i]);
				}
				mainModuleMenu.setVisible(true);
			}
			JToolBar toolBar = frame.getToolBar();

			if (toolBar != null) {
				Component[] components = toolBar.getComponents();

				JToolBar mainToolBar = mainBarComponent.getToolBar();
				// The main toolbar's count minus one is taken as the module count. Example: 3
				// components give moduleCount 2 and start 0; 2 components give moduleCount 1 and
				// start 1, so the frame toolbar's first component stays behind. A non-JButton at
				// start is skipped too, e.g. a separator at index 1 moves start to 2.
				int moduleCount = mainToolBar != null ?
					mainToolBar.getComponentCount() - 1 : 0;

				// erste zu uebernehmende Komponente der Frame-ToolBar bestimmen
				int start = moduleCount > 1 ? 0 : 1;

				if (components.length > start && !(components[start] instanceof
					JButton))
					start++;

				if (components.length > start) {
					JToolBar addToolBar = mainBarComponent.getAdditionalToolBar();
					for (int i = start; i < components.length; i++) {
						addToolBar.add(components[i]);
					}

					// After the buttons move, the module's own top bar is hidden and its
					// "closeAction" is connected to this control's windowCloseAction.
					barComponent.getTopBar().setVisible(false);
					barComponent.connect("closeAction",
						JSDIControl.this.getAction("windowCloseAction"));
					barComponent.connect(JSDIControl.this.getAction("appSettingsAction"));
					mainBarComponent.setAdditionalToolBarEnabled(true);

					// With at most one module button the main toolbar is hidden while the module's
					// buttons show in the additional toolbar.
					if (moduleCount <= 1 && mainToolBar != null)
						mainToolBar.setVisible(false);
				}
			}

		}

		// in die Liste der geoeffneten Frames einsetzen / ans Ende
		// verschieben
		if (reorder)
			childFrames.remove(frame);

		// A reordered frame was just removed, so -1 forces the insertion path; otherwise -1 only
		// for an unknown frame.
		int index = reorder ? -1 : childFrames.indexOf(frame);
		if (index < 0) {
			childFrames.add(frame);
			currentFrameIndex = childFrames.size() - 1;
			// Fenster-Menue
			JMenuItem menuItem = (JMenuItem) SwingxUtilities.findMenuElement(
				SWITCH_FRAME_COMMAND_PREFIX + frame.getKey() + "Action",
				mainWindowMenu);
			// A new item takes its icon from the main menu bar entry with command key + "Action",
			// if one exists.
			if (menuItem == null) {
				menuItem =
					SwingBuilder.getMenuItem(SWITCH_FRAME_COMMAND_PREFIX + frame.getKey(),
												  Resource.get());

				JMenuItem sourceItem = (JMenuItem) SwingxUtilities.findMenuElement(
					frame.getKey() + "Action",
					mainBarComponent.getMenuBar());
				if (sourceItem != null)
					menuItem.setIcon(sourceItem.getIcon());
			} else {
				// An existing item is detached and removed so it can be added again at position 0,
				// keeping one item per module with the most recent first.
				removeSwitchFrameAction(menuItem);
				if (mainWindowMenu != null)
					mainWindowMenu.remove(menuItem);
			}
			addSwitchFrameAction(menuItem);
			// Index 0 lies above the separator that initFrameData inserted at the top, so frame
			// items sit above the menu's own entries.
			if (mainWindowMenu != null)
				mainWindowMenu.insert(menuItem, 0);
		} else {
			currentFrameIndex = index;
		}
		// Fenster-Menue
		if (mainWindowSeparator != null) {
			mainWindowSeparator.setVisible(childFrames.size() > 0);
		}

		getAction("windowNextAction").setEnabled(childFrames.size() > 1);
		getAction("windowPrevAction").setEnabled(childFrames.size() > 1);
		getAction("windowCloseAction").setEnabled(true);
		getAction("windowCloseAllAction").setEnabled(true);

		// "zuletzt aktiviertes"-Frame auf das aktuelles setzen
		currentFrame = frame;

		// deactivateFrame removed the previous view, so the center now holds only this frame's
		// component.
		JSDIControl.this.add(currentFrame.getComponent(), java.awt.BorderLayout.
			CENTER);
		JSDIControl.this.revalidate();
		JSDIControl.this.repaint();

		if (mainFrame != null) {
			if (mainFrame instanceof TFrame) {
				((TFrame) mainFrame).setKeys("PRODUCT",
												 frame.getTitleKey());

			} else {
				mainFrame.setTitle(SwingBuilder.getTitle("PRODUCT") +
											  " - " +
											  SwingBuilder.getTitle(frame.getTitleKey()));
			}
		}

		// closeAllFrames reads this key before closing and writes it back afterwards.
		Settings.set("module.active", frame.getKey());
	}

	public String getCurrentFrameKey() {
		return currentFrame != null
			? currentFrame.getKey()
			: "";
	}

	private void initFrameData() {
		// only first frame
		if (mainFrame != null)
			return;

		// The body runs once: after the first call mainFrame is set and the guard returns early.
		// mainBarComponent is used without a null check, so a bar component must enclose this
		// control when the first frame is activated.
		mainFrame = Utilities.findFrame(JSDIControl.this);
		mainBarComponent = SwingxUtilities.findBarComponent(JSDIControl.this);
		JMenuBar menuBar = mainBarComponent.getMenuBar();
		mainModuleMenu = (JMenu) SwingxUtilities.findMenuElement("module", menuBar);
		mainWindowMenu = (JMenu) SwingxUtilities.findMenuElement("window", menuBar);
		if (mainWindowMenu != null) {
			// The separator starts hidden; activateFrame and closeFrame show it while any frame is
			// open.
			mainWindowMenu.insertSeparator(0);
			mainWindowSeparator = mainWindowMenu.getMenuComponent(0);
			mainWindowSeparator.setVisible(false);
		}
	}

	// Hint: i ist +1 oder -1 ....
	protected void switchFrame(int i) {

		synchronized (LOCK) {
			int count = childFrames.size();
			// Wraps around the list. Example with three frames: index 2 plus 1 gives 3, wrapped to
			// 0; index 0 minus 1 gives -1, wrapped to 2. With no frames the index becomes -1 and
			// nothing is activated.
			currentFrameIndex += i;
			if (count > 0) {
				while (currentFrameIndex < 0)
				  currentFrameIndex += count;
				while (currentFrameIndex >= count)
				  currentFrameIndex -= count;
				if (currentFrameIndex < -1)
				  currentFrameIndex = -1;
			} else {
				currentFrameIndex = -1;
			}
			if (currentFrameIndex < 0)
				return;

			activateFrame((FrameData) childFrames.get(currentFrameIndex), false);
		}
	}

	public void activateNextFrame() {
		switchFrame(1);
	}

	public void activatePreviousFrame() {
		switchFrame(-1);
	}

	public void updateInternalFramesUI() {
		synchronized (LOCK) {
			Iterator iterator = childFrames.iterator();
			while (iterator.hasNext()) {
				FrameData frame = (FrameData) iterator.next();
				// Covers the view, toolbar and menu of every frame, shown or not.
				Utilities.updateComponentTreeTranslations(frame.getComponent());
				Utilities.updateComponentTreeTranslations(frame.getToolBar());
				Utilities.updateComponentTreeTranslations(frame.getMenu());
			}
		}
	}

  }

  /**
   * Holds one module: its control, optional bar component, the component actually added to the
   * center, and the menu and toolbar taken from the bar. Equality and hash depend only on the
   * component's identity.
   */
  static class FrameData implements Serializable {

    private Component component  = null;
    private JControl control     = null;
    private String titleKey      = null;
    private String key           = null;
    private JBarComponent barComponent = null;

    private JMenu menu                 = null;
    private JToolBar toolBar           = null;


    protected FrameData(JControl control, JBarComponent barComponent) {
      this.control      = control;
      this.barComponent = barComponent;
      this.component    = (barComponent != null
        ? (Component) barComponent
        : (Component) control);
    }

    public FrameData(JControl control, String titleKey, String key,
      JBarComponent barComponent) {

      this.control      = control;
      this.titleKey     = titleKey;
      this.key          = key;
      this.barComponent = barComponent;
      // The control goes into the bar's content pane, and the bar becomes the displayed component.
      if (barComponent != null) {
        barComponent.getContentPane().setLayout(new BorderLayout());
        barComponent.getContentPane().add(control, java.awt.BorderLayout.CENTER);
        this.component = barComponent;
        // das Modul-Menue ist an dieser Stelle in der Menubar
        JMenuBar menuBar = barComponent.getMenuBar();
        if (menuBar != null) {
          MenuElement[] elements = menuBar.getSubElements();
          // With more than two menu-bar entries the second is taken as the module menu; with more
          // than three an error is logged but entry 1 is still used. The menu bar is then hidden,
          // since its module menu is shown through the main window instead.
          if (elements.length > 2) {
            if (elements.length > 3)
              JSDIControl.logger.error(
                "JSDIControl.activateFrame: too much Menu-Elements (" +
                elements.length +
                "; 3 expected)");
            menu = (JMenu) elements[1];
          }
          menuBar.setVisible(false);
        }
        toolBar = barComponent.getToolBar();
      } else {
        this.component = control;
      }
    }



    public Component getComponent() { return component; }
    public JControl getControl() { return control; }
    public JBarComponent getBarComponent() { return barComponent; }
    public String getTitleKey() { return titleKey; }
    public String getKey() { return key; }
    public JMenu getMenu() { return menu; }
    public JToolBar getToolBar() { return toolBar; }


    @Override
    public boolean equals(Object o) {
      // Identity comparison, matching the lookup object built by the two-argument constructor.
      return o instanceof FrameData && component == ((FrameData) o).component;
    }

    @Override
    public int hashCode() {
      return component.hashCode() ^ 0xAAAA;
    }

    @Override
    public String toString() {
      return key;
    }
  }
}

/*
 * Shows the converter's state as a system tray icon through the SystemTrayIconManager library,
 * with one loaded icon per mode. Setup either finishes or leaves indicator null, and every mode
 * change checks isEnabled first, so a failed setup makes the class do nothing. Right clicks build
 * a popup from lazily fetched actions, and a left double click opens the JConverter window.
 * dispose hides the icon, unregisters the listener and frees the icons.
 */
package com.zenriro.logiweb.tools.converter;

import com.gc.systray.SystemTrayIconListener;
import com.gc.systray.SystemTrayIconManager;
import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.util.Translator;

import javax.swing.Action;
import javax.swing.JPopupMenu;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class SystemTraySupport implements SystemTrayIconListener {
    
    private static Logger logger = Logger.getLogger(SystemTraySupport.class);

    public static final int UNDEFINED = 0;
    public static final int INACTIVE  = 1;
    public static final int ACTIVE    = 2;
    public static final int SUSPEND   = 3;
    
    private int activeImage = -1;
    private int inactiveImage = -1;
    private int suspendImage = -1;
    private SystemTrayIconManager indicator;
    /**
     * Starts at 0, which equals UNDEFINED, so the constructor has to force the first update.
     */
    private int mode;
    private JConverter control;
    private Action[] popupActions;
    private boolean popupInstalled = false;

    public SystemTraySupport(JConverter control) {
        this.control = control;
        
		// On failure the constructor returns before indicator is set, so isEnabled stays false.
		if (!SystemTrayIconManager.initializeSystemDependent()) {
            if (logger.isEnabledFor(Level.ERROR)) {
                logger.error(	"Either you are not on Windows (" + System.getProperty("os.name") + 
					"), or there is a problem with the SystemTrayIconManager library!");
            }
			return;
		}

        // Each icon path comes from a system property and falls back to a relative path under lib;
        // a load result of -1 stops setup at that icon.
        String path = System.getProperty("converter.icon.active");
        if (path == null || path.length() == 0) {
            path = "lib\\active.ico";
        }
		activeImage = SystemTrayIconManager.loadImage(path);
		if (activeImage == -1) {
            logger.error("Could not load the image file \"active.ico\"!");
			return;
		}

		path = System.getProperty("converter.icon.inactive");
        if (path == null || path.length() == 0) {
            path = "lib\\inactive.ico";
        }
		inactiveImage = SystemTrayIconManager.loadImage(path);
		if (inactiveImage == -1) {
            logger.error("Could not load the image file \"inactive.ico\"!");
			return;
		}

		path = System.getProperty("converter.icon.suspend");
        if (path == null || path.length() == 0) {
            path = "lib\\suspend.ico";
        }
		suspendImage = SystemTrayIconManager.loadImage(path);
		if (suspendImage == -1) {
            logger.error("Could not load the image file \"suspend.ico\"!");
			return;
		}
			
		indicator = new SystemTrayIconManager();
        // Forced, because mode already equals UNDEFINED and an unforced call would return early;
        // UNDEFINED hides the icon.
        setMode(UNDEFINED, true);
		indicator.addSystemTrayIconListener(this);
    }
    
    public boolean isEnabled() {
        return indicator != null && activeImage != -1 && inactiveImage != -1 && suspendImage != -1;
    }
    
	public void setMode(int mode) {
        setMode(mode, false);
    }

    private void setMode(int mode, boolean ignoreEquality) {
        // Repeating the current mode does nothing unless forced, and any value other than the
        // three known modes hides the icon.
        if (mode == this.mode && !ignoreEquality) {
            return;
        }
        else if (!isEnabled()) {
            return;
        }
        
        this.mode = mode;
        switch (this.mode) {
            case INACTIVE:
                indicator.update(inactiveImage, Translator.get("converter.systrayInactiveToolTip"));
                break;
            case ACTIVE:
                indicator.update(activeImage, Translator.get("converter.systrayActiveToolTip"));
                break;
            case SUSPEND:
                indicator.update(suspendImage, Translator.get("converter.systraySuspendToolTip"));
                break;
            default:
                indicator.setVisible(false);
                break;
        }
    }
	
    /**
     * Re-applies the current mode, which sets the image and reads the translated tooltip again.
     */
    protected void updateUI() {
        setMode(mode, true);
	}
    
    public void mouseClickedLeftButton(int xPos, int yPos, SystemTrayIconManager source) {
	}

    public void mouseClickedRightButton(int xPos, int yPos, SystemTrayIconManager source) {
        // The menu is rebuilt on every right click from the cached actions; a null menu removes
        // any earlier right-click view.
        JPopupMenu menu = SwingBuilder.createPopupMenu(getPopupActions(), false);
        if (menu != null) {
            indicator.setRightClickView(menu);
        }
        else {
            indicator.removeRightClickView();
        }
	}
	
	public void mouseLeftDoubleClicked(int xPos, int yPos, SystemTrayIconManager source) {
        control.openWindow();
	}
	
	public void mouseRightDoubleClicked(int xPos, int yPos, SystemTrayIconManager source) {
	}

    protected Action[] getPopupActions() {
        // Fetched at most once: popupInstalled is set even if the lookup returns null, while a
        // null control leaves it unset.
        if (!popupInstalled && control != null) {
            popupActions = SwingBuilder.getPopupActions("systray", null, Resource.get(), control);
            popupInstalled = true;
        }
        return popupActions;
    }

    public void dispose() {
        if (indicator == null) {
            return;
        }
        // Hides the icon and unregisters this listener before freeing the images.
        indicator.setVisible(false);
        indicator.removeSystemTrayIconListener(this);
        int count = 0;
        if (activeImage != -1) {
            SystemTrayIconManager.freeImage(activeImage);
            ++count;
        }
        if (inactiveImage != -1) {
            SystemTrayIconManager.freeImage(inactiveImage);
            ++count;
        }
        if (suspendImage != -1) {
            SystemTrayIconManager.freeImage(suspendImage);
            ++count;
        }
        if (logger.isDebugEnabled()) {
            logger.debug("SystemTraySupport removed, " + count + " icons freed.");
        }
    }

    /**
     * Finalization also runs dispose.
     */
    protected void finalize() {
        dispose();
    }
}

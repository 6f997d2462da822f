// Stand-in for the Windows-only native tray library com.gc.systray ("SystemTray for Java", DesktopIndicator.dll),
// which is not served: the same calls over java.awt.SystemTray/TrayIcon, so it works wherever the desktop has a tray.
package com.gc.systray;

import java.awt.AWTException;
import java.awt.Component;
import java.awt.Image;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.apache.log4j.Logger;

/**
 * One icon in the system tray. Images are loaded once and referred to by their number.
 */
public class SystemTrayIconManager {

    private static Logger logger = Logger.getLogger(SystemTrayIconManager.class);

    private static List<Image> images = new ArrayList<Image>();

    private TrayIcon trayIcon;
    private Component rightClickView;
    private List<SystemTrayIconListener> listeners = new ArrayList<SystemTrayIconListener>();

    /**
     * @return true if the desktop offers a system tray
     */
    public static boolean initializeSystemDependent() {
        return SystemTray.isSupported();
    }

    /**
     * Loads an icon file (.ico or any format ImageIO reads); a Windows path is taken as relative path.
     * @return the image number or -1 if the image cannot be loaded
     */
    public static synchronized int loadImage(String icoPath) {
        try {
            byte[] data = Files.readAllBytes(new File(icoPath.replace('\\', File.separatorChar)).toPath());
            Image image = ImageIO.read(new ByteArrayInputStream(data));
            if (image == null) {
                image = readIco(data);
            }
            if (image == null) {
                return -1;
            }
            images.add(image);
            return images.size() - 1;
        } catch (Exception e) {
            logger.debug("cannot load image " + icoPath + ": " + e);
            return -1;
        }
    }

    /**
     * Reads the largest image of an icon file: a PNG entry, or a bitmap entry given to ImageIO as bmp file.
     */
    private static Image readIco(byte[] data) throws IOException {
        ByteBuffer in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if (data.length < 22 || in.getShort(0) != 0 || in.getShort(2) != 1) {
            return null;
        }
        int best = 6;
        for (int i = 1, entry = 22; i < in.getShort(4); i++, entry += 16) {
            if ((in.get(entry) & 0xff) == 0 || (in.get(best) & 0xff) != 0 && (in.get(entry) & 0xff) > (in.get(best) & 0xff)) {
                best = entry;
            }
        }
        int size = in.getInt(best + 8);
        int offset = in.getInt(best + 12);
        if (data[offset] == (byte)0x89) {
            return ImageIO.read(new ByteArrayInputStream(data, offset, size));
        }
        // bitmap without file header, height counts the AND mask too
        ByteBuffer bmp = ByteBuffer.allocate(14 + size).order(ByteOrder.LITTLE_ENDIAN);
        int bitCount = in.getShort(offset + 14);
        int colors = in.getInt(offset + 32) != 0 ? in.getInt(offset + 32) : (bitCount <= 8 ? 1 << bitCount : 0);
        bmp.put((byte)'B').put((byte)'M').putInt(14 + size).putInt(0).putInt(14 + in.getInt(offset) + colors * 4);
        bmp.put(data, offset, size);
        bmp.putInt(14 + 8, in.getInt(offset + 8) / 2);
        return ImageIO.read(new ByteArrayInputStream(bmp.array()));
    }

    public static synchronized void freeImage(int image) {
        if (image >= 0 && image < images.size()) {
            images.set(image, null);
        }
    }

    public SystemTrayIconManager() {
    }

    public void addSystemTrayIconListener(SystemTrayIconListener l) {
        listeners.add(l);
    }

    public void removeSystemTrayIconListener(SystemTrayIconListener l) {
        listeners.remove(l);
    }

    /**
     * Shows the icon with the image and tool tip.
     */
    public void update(int image, String tooltip) {
        if (trayIcon == null) {
            trayIcon = new TrayIcon(images.get(image), tooltip);
            trayIcon.setImageAutoSize(true);
            trayIcon.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    fireClicked(e);
                }
            });
        } else {
            trayIcon.setImage(images.get(image));
            trayIcon.setToolTip(tooltip);
        }
        setVisible(true);
    }

    public void setVisible(boolean visible) {
        if (trayIcon == null) {
            return;
        }
        SystemTray tray = SystemTray.getSystemTray();
        boolean shown = Arrays.asList(tray.getTrayIcons()).contains(trayIcon);
        try {
            if (visible && !shown) {
                tray.add(trayIcon);
            } else if (!visible && shown) {
                tray.remove(trayIcon);
            }
        } catch (AWTException e) {
            logger.error("cannot show the tray icon: " + e);
        }
    }

    /**
     * Sets the popup shown on a right click.
     */
    public void setRightClickView(Component view) {
        rightClickView = view;
    }

    public void removeRightClickView() {
        rightClickView = null;
    }

    private void fireClicked(MouseEvent e) {
        boolean left = e.getButton() == MouseEvent.BUTTON1;
        boolean right = e.getButton() == MouseEvent.BUTTON3;
        for (SystemTrayIconListener l : new ArrayList<SystemTrayIconListener>(listeners)) {
            if (left) {
                if (e.getClickCount() == 2) {
                    l.mouseLeftDoubleClicked(e.getX(), e.getY(), this);
                } else {
                    l.mouseClickedLeftButton(e.getX(), e.getY(), this);
                }
            } else if (right) {
                if (e.getClickCount() == 2) {
                    l.mouseRightDoubleClicked(e.getX(), e.getY(), this);
                } else {
                    l.mouseClickedRightButton(e.getX(), e.getY(), this);
                }
            }
        }
        if (right && e.getClickCount() == 1 && rightClickView instanceof JPopupMenu) {
            showPopup((JPopupMenu)rightClickView, e.getX(), e.getY());
        }
    }

    /**
     * Shows the popup at the screen position, owned by an invisible window that closes with it.
     */
    private void showPopup(JPopupMenu popup, int x, int y) {
        final JDialog owner = new JDialog();
        owner.setUndecorated(true);
        owner.setSize(0, 0);
        owner.setLocation(x, y);
        popup.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                ((JPopupMenu)e.getSource()).removePopupMenuListener(this);
                owner.dispose();
            }

            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
        owner.setVisible(true);
        popup.show(owner, 0, 0);
    }
}

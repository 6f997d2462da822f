// Stand-in for the listener of the Windows-only native tray library com.gc.systray ("SystemTray for Java",
// DesktopIndicator.dll), which is not served; used with the SystemTrayIconManager stand-in over java.awt.SystemTray.
package com.gc.systray;

/**
 * Receives the mouse clicks on a tray icon; positions are screen coordinates.
 */
public interface SystemTrayIconListener {

    void mouseClickedLeftButton(int xPos, int yPos, SystemTrayIconManager source);

    void mouseClickedRightButton(int xPos, int yPos, SystemTrayIconManager source);

    void mouseLeftDoubleClicked(int xPos, int yPos, SystemTrayIconManager source);

    void mouseRightDoubleClicked(int xPos, int yPos, SystemTrayIconManager source);
}

/*
 * Opens the placeholder order and vehicle modules through commands installed on an MDI and an SDI
 * host. In the MDI host the module's internal frame must open maximized on the host's desktop and
 * reopen after all windows are closed. In the SDI host only the last opened module sits in the
 * host. Its window menu lists each open module, and the next and close-all commands swap and clear
 * them. Each test builds its own frame through frame(), which also registers the content as
 * DESKTOP.
 */
package com.zenriro.common.swingx;

import static com.zenriro.TestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenriro.common.util.CommonContext;

import java.util.ListResourceBundle;

import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The MDI and SDI hosts opening the placeholder modules through their own commands, as a program's menu does.
 */
class ModuleHostsTest
{
    @Test
    void mdiHostOpensAModuleFromItsCommandAndAgainAfterClosingAll() throws Exception
    {
        JMDIControl mdi = new JMDIControl();
        JFrame frame = frame(mdi);
        VCLShDummyOrder module = new VCLShDummyOrder();
        mdi.installVetoableControlListener("orderMgmtAction", module);
        // Queued with invokeLater and then polled, since the window may not be showing when the
        // command returns.
        SwingUtilities.invokeLater(() -> mdi.doCommand("orderMgmtAction"));
        waitFor(() -> module.getWindow() instanceof JInternalFrame && module.getWindow().isShowing());
        JInternalFrame window = (JInternalFrame) module.getWindow();
        assertSame(mdi.getDesktop(), window.getDesktopPane());
        // The module opens maximized inside the host.
        assertTrue(window.isMaximum());

        // invokeAndWait, so closing has finished before isShowing is checked.
        SwingUtilities.invokeAndWait(() -> mdi.doCommand("windowCloseAllAction"));
        assertFalse(window.isShowing());
        SwingUtilities.invokeLater(() -> mdi.doCommand("orderMgmtAction"));
        // The same internal frame object shows again on the same desktop, so the module reuses its
        // window after a close.
        waitFor(() -> window.isShowing() && window.getDesktopPane() == mdi.getDesktop());
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    @Test
    void sdiHostInABarSwapsItsModulesListsThemInTheWindowMenuAndClosesThemAll() throws Exception
    {
        // The bundle gives the bar a "window" menu that holds the "windowNext" item.
        JBarComponent bar = new JBarComponent("sdi", new ListResourceBundle() {
            protected Object[][] getContents()
            {
                return new Object[][] { { "sdiMenu", "window" }, { "windowMenu", "windowNext" } };
            }
        });
        JSDIControl sdi = new JSDIControl();
        bar.getContentPane().add(sdi);
        JFrame frame = frame(bar);
        VCLShDummyOrder order = new VCLShDummyOrder();
        VCLShDummyVehicle vehicle = new VCLShDummyVehicle();
        sdi.installVetoableControlListener("orderMgmtAction", order);
        sdi.installVetoableControlListener("vehicleAction", vehicle);
        // Both commands run in one event-thread task and finish before the checks below.
        SwingUtilities.invokeAndWait(() -> {
            sdi.doCommand("orderMgmtAction");
            sdi.doCommand("vehicleAction");
        });
        // The SDI host holds one module at a time: opening the vehicle module took the order
        // module out.
        assertTrue(SwingUtilities.isDescendingFrom(vehicle.getControl(), sdi));
        assertFalse(SwingUtilities.isDescendingFrom(order.getControl(), sdi));
        JMenu window = (JMenu) SwingxUtilities.findMenuElement("window", bar.getMenuBar());
        assertEquals(2, window.getMenuComponentCount() - 2); // the modules, a separator and "next"

        // Next swaps back to the order module.
        SwingUtilities.invokeAndWait(() -> sdi.doCommand("windowNextAction"));
        assertTrue(SwingUtilities.isDescendingFrom(order.getControl(), sdi));
        SwingUtilities.invokeAndWait(() -> sdi.doCommand("windowCloseAllAction"));
        // Close-all empties the host and removes the module entries from the menu, leaving only
        // the separator and "next".
        assertEquals(0, window.getMenuComponentCount() - 2);
        assertEquals(0, sdi.getComponentCount());
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    private static JFrame frame(java.awt.Component content) throws Exception
    {
        JFrame frame = new JFrame("host");
        // The frame is filled and shown on the event thread; CommonContext gets its DESKTOP before
        // any module opens.
        SwingUtilities.invokeAndWait(() -> {
            frame.getContentPane().add(content);
            frame.setSize(800, 600);
            frame.setVisible(true);
            CommonContext.set("DESKTOP", content);
        });
        return frame;
    }
}

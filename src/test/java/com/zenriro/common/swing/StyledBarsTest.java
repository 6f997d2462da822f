/*
 * Builds a tool bar and a top menu from an in-memory bundle, and a popup menu from an array of
 * actions, all on the event thread through SwingBuilder and TopMenu. It then checks their
 * structure and clicks a tool bar button and a popup item. A single list shared by all listeners
 * records what each click fired, in order, so the second check sees both entries. The top menu
 * part checks that item visibility drives the menu's own visibility.
 */
package com.zenriro.common.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caltelix.common.styled.StyledSeparator;
import com.caltelix.common.styled.TopMenu;
import com.caltelix.common.styled.contextmenu.StyledPopupMenu;
import com.caltelix.common.styled.toolbar.StyledToolBar;
import com.caltelix.common.styled.toolbar.StyledToolBarButton;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Styled tool bars, popup menus and top menus built from a bundle and from actions, as the modules build them.
 */
class StyledBarsTest
{
    @Test
    void barsAndMenusAreBuiltFromTheBundleAndFireTheirCommands() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> {
            try
            {
                // demoTool names three commands in two groups split by '-', and fleetMenu names
                // two menu items.
                ResourceBundle bundle = new PropertyResourceBundle(new StringReader(
                    "demoTool=compose;-;printList;copyList\nfleetMenu=vehicles;drivers\n"));
                final List<String> fired = new ArrayList<String>();

                // a tool bar group per '-'; the buttons start disabled until their command is enabled
                StyledToolBar toolBar = SwingBuilder.createStyledToolBar("demo", bundle, false);
                assertEquals(3, toolBar.getComponentCount()); // group, padding, group
                List<StyledToolBarButton> buttons = new ArrayList<StyledToolBarButton>();
                // Only buttons inside the nested group bars are gathered, giving compose,
                // printList and copyList in that order.
                for (Component group : toolBar.getComponents())
                    if (group instanceof StyledToolBar)
                        for (Component c : ((Container) group).getComponents())
                            if (c instanceof StyledToolBarButton)
                                buttons.add((StyledToolBarButton) c);
                assertEquals(3, buttons.size());
                // Index 1 is printList, because compose is the only button in the first group.
                StyledToolBarButton print = buttons.get(1);
                assertFalse(print.isEnabled());
                // The button is enabled by hand, since a click on a disabled button would fire
                // nothing.
                print.setEnabled(true);
                print.addActionListener(e -> fired.add(e.getActionCommand()));
                print.doClick();
                // The button's action command is its bundle key with "Action" appended.
                assertEquals("[printListAction]", fired.toString());

                // a popup of actions: translated items, a separator where an action is missing
                Action[] actions = new Action[3];
                // The null middle entry leaves actions[1] unset, and the popup is expected to show
                // a separator in its place.
                String[] keys = { "copyList", null, "printList" };
                for (int i = 0; i < keys.length; i++)
                    if (keys[i] != null)
                    {
                        // Each action stores its own key under "key" and adds that key to the list
                        // when it runs.
                        actions[i] = new AbstractAction() {
                            @Override
                            public void actionPerformed(ActionEvent e)
                            {
                                fired.add((String) getValue("key"));
                            }
                        };
                        actions[i].putValue("key", keys[i]);
                    }
                JPopupMenu popup = SwingBuilder.createPopupMenu(actions);
                assertTrue(popup instanceof StyledPopupMenu);
                assertEquals(3, popup.getComponentCount());
                assertEquals("Copy", ((JMenuItem) popup.getComponent(0)).getText());
                assertTrue(popup.getComponent(1) instanceof StyledSeparator);
                ((JMenuItem) popup.getComponent(2)).doClick();
                // Clicking the third item runs the printList action, so its key follows the tool
                // bar's earlier entry.
                assertEquals("[printListAction, printList]", fired.toString());

                // a top menu shows only the items made visible, and itself while one of them is
                TopMenu fleet = new TopMenu("fleet", bundle);
                assertEquals(2, fleet.getMenuComponentCount());
                // The menu is hidden while none of its items is visible.
                assertFalse(fleet.isVisible());
                // Items are addressed by key plus "Action". The result is true while an item stays
                // visible and false once the last one is hidden again.
                assertTrue(fleet.setMenuVisible("driversAction", true));
                assertFalse(fleet.getMenuComponent(0).isVisible());
                assertTrue(fleet.getMenuComponent(1).isVisible());
                assertFalse(fleet.setMenuVisible("driversAction", false));
            }
            catch (Exception e)
            {
                // Wrapped unchecked, so a failure inside the Runnable surfaces through
                // invokeAndWait.
                throw new RuntimeException(e);
            }
        });
    }
}

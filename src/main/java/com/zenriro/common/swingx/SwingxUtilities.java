package com.zenriro.common.swingx;

import com.zenriro.common.swing.Utilities;
import com.zenriro.common.swingx.event.ActionChangedAdapter;

import java.awt.Component;
import java.awt.Frame;
import java.util.Hashtable;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;
import javax.swing.MenuElement;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class SwingxUtilities {
    private static final Logger logger = Logger.getLogger (SwingxUtilities.class);
    /**
     * Maps each connected button to its adapter. An entry stays until deconnect is called with a
     * non-null action.
     */
    private static Hashtable adapters = new Hashtable();
    
    /**
     * Connect an action to a button within an application, which has already been
     * specified/constructed.
     * @param button AbstractButton - Button to be connected with the Action
     * @param action Action - Action to be connected with the button
     * @return ActionChangedAdapter extended from PropertyChangeAdapter
     * @note If either parameter is null, nothing is connected and null is returned.
     */
    public static ActionChangedAdapter connect (AbstractButton button, Action action) {
        if (button == null) {
            if (action != null && logger.isDebugEnabled())
                logger.debug ("No button to connect with \""+action.getValue ("Name")+"\".");
            return null;
        } else {
            // A button that is already tracked is never connected a second time, and null is
            // returned.
            if  (adapters.containsKey (button)) {
                if (logger.isEnabledFor (Level.WARN))
                    logger.warn ("Button \""+button.getActionCommand()+"\" already connected.");
                return null;
            }
        }
        // With no action the button is disabled and is not tracked, so a later connect can still
        // succeed.
        if (action == null) {
            if (logger.isInfoEnabled ()) 
                logger.info ("No action defined to connect with button \""+button.getActionCommand()+"\".");
            button.setEnabled (false);
            return null;
        }
        //  Create a "listener" which will handle the Action instances "updates;
        ActionChangedAdapter  adapter = new ActionChangedAdapter (button);
        //  Connect the AbstractButton to ActionListener;
        button.addActionListener (action);
        //  Connect the Action to Properties that can change;
        action.addPropertyChangeListener (adapter);
        //  Track the adapter to allow removal;
        adapters.put (button, adapter);
        //  Initialize the initial visual state of the button;
        button.setEnabled (action.isEnabled ()); 
        //  Initialize the selected state of the button;
        Object p = action.getValue ("selected");
        // The "selected" value must be a Boolean, or the cast fails.
        if (p != null)
            button.setSelected (((Boolean)p).booleanValue());
        if (logger.isDebugEnabled())
            logger.debug ("Button \""+button.getActionCommand()+"\" successfully connected to \""+action.getValue("Name")+"\".");
        return  adapter;
    }    
    
    /**
     * Destroy the connection between a button and an Action. Both the button
     * ActionListener and the action PropertyChangeListener are removed. The adapter
     * is forgotten.
     * @note Parameters can be null in which case no actions are taken.
     * @param button AbstractButton - Button to be connected with the Action
     * @param action Action - Action to be connected with the button
     */
    public static void deconnect (AbstractButton button, Action action) {
        // The button is always disabled. Its adapter entry is removed only when an action is
        // given, so deconnect(button, null) leaves the button blocked from a later connect.
        ActionChangedAdapter  adapter = null;
        if (button != null) {
            button.setEnabled (false);
            adapter = (ActionChangedAdapter)adapters.get (button);
            if (action != null) {
                adapters.remove (button);
                if (adapter != null)
                    action.removePropertyChangeListener (adapter);
                button.removeActionListener (action);
            }
        }
    }
    
    /**
     * Find the <code>JBarComponent</code> parent for the specified component.
     * Will move up through ancestors until it finds a <code>JBarComponent</code>.
     * @param child Component - which is either a <code>JBarComponent</code> or a 
     * child (sub-parent of) a <code>JBarComponent</code>
     */
    public static JBarComponent findBarComponent (Component child) {
        // Walks up getParent() until a JBarComponent or the root is reached.
        if (child == null)
            return null;
        else
        if (child instanceof JBarComponent)
            return (JBarComponent)child;
        Component parent = child.getParent();
        if (parent != null)
            return findBarComponent (parent);
        else
            return null;
    }
    
    public static Frame findFrame (Component child) {
        return Utilities.findFrame (child);
    }
    
    /**
     * Parse the components of the <code>JMenuBar</code> and put into a Hashtable.
     * The Hashtable is indexed using actionCommand with the value being the 
     * <code>JMenuItem</code> or <code>JMenu</code>.
     * @param menuBar <code>JMenuBar</code> - to be parsed
     * @param hashtable Hashtable - in which the <code>JMenuItem</code>'s and
     * <code>JMenu</code>'s are stored based on the actionCommand.
     */
    public static void parseMenuBar (JMenuBar menuBar, Hashtable hashtable) {
        parseMenu (menuBar, hashtable);
    }
    
    /**
     * A more capable version of the parseMenuBar(JMenuBar, Hashtable), which
     * can handle MenuElement's representing a menu (ie either JMenu or JMenuItem)
     * which are no necessarily attached to the MenubBar.
     * To be used to parse the sub menus of a JMenu - which are not part, at least
     * initially of the JMenuBar.
     * @param menu JMenu - the menu to be scanner for sub menu items.
     * @param hashtable Hashtable - storing items
     * @see     parseMenuBar
     */
    public static void parseMenu (JMenu menu, Hashtable hashtable) {
        parseMenu ((MenuElement) menu, hashtable);
    }
    
    /**
     * Store the menu element and all its sub elements, indexed by actionCommand.
     * @param me MenuElement to be parsed
     * @param items Hashtable - storing items
     */
    private static void parseMenu (MenuElement me, Hashtable items) {
        // JMenu extends JMenuItem, so the cast holds for both. Items with a null command are
        // skipped, but their children are still walked. A later item with a duplicate command
        // replaces the earlier one.
        if (me == null)
            return;
        //  Is this a menu component ;
        if ((me instanceof JMenu ||
            me instanceof JMenuItem) && ((JMenuItem)me).getActionCommand() != null)
            items.put (((JMenuItem)me).getActionCommand(), me);
        //  Search down through sub hierarchy;
        MenuElement[] m = me.getSubElements();
        for (int i = 0; i < m.length; i++)
            parseMenu (m[i], items);
    }
    
    /**
     * Search through Menu <code>JMenuBar</code> for menu element/component matching an action command of the menu item.
     * @param cmd String to be searched for
     * @param menuElement MenuElement within the search tree
     */
    public static MenuElement findMenuElement (String cmd, MenuElement menuElement) {
        // Depth-first search that returns the first match. A null cmd never matches, because
        // equals(null) is false.
        if (menuElement == null)
            return null;
        //  Is this a menu and action command matches;
        else
        if (menuElement instanceof JMenuItem 
        && ((JMenuItem)menuElement).getActionCommand () != null && ((JMenuItem)menuElement).getActionCommand ().equals (cmd))
            return (MenuElement) menuElement;
        //  Search down through sub hierarchy;
        MenuElement[] m =  menuElement.getSubElements();
        for (int i = 0; i < m.length; i++) {
            MenuElement result = findMenuElement (cmd, m[i]);
            if (result != null)
                return result;
        }
        return null;
    }
    
    /**
     * Search through ToolBar for a <code>AbstractButton</code> matching an action comand.
     * @param cmd String to be searched for.
     * @return The <code>AbstractButton<code> found, otherwise null if not found.     
     */
    public static AbstractButton findToolButton (String cmd, JToolBar toolBar) {
        // Nested toolbars are searched recursively, and the first match wins. Buttons inside other
        // containers are not found.
        if (toolBar != null) {
            for (Component c : toolBar.getComponents ()) {
                if (c instanceof JToolBar) {
                    AbstractButton b = findToolButton (cmd, (JToolBar) c);
                    if (b != null)
                        return b;
                    else
                        continue;
                } else
                if (c instanceof AbstractButton) {
                    AbstractButton b = (AbstractButton) c;
                    if (b.getActionCommand() != null && b.getActionCommand().equals(cmd))
                        return b;
                }
            }
        }
        return null;
    }
    
    /**
     * Parse the components of the <code>JToolBar</code> and put into a Hashtable.
     * The Hashtable is indexed using actionCommand with the value being the 
     * <code>AbstractButton</code>.
     * @param toolBar <code>JToolBar</code> - to be parsed
     * @param hashtable Hashtable - in which the <code>AbstractButton</code>'s
     * are stored based on the actionCommand.
     */
    public static void parseToolBar (JToolBar toolBar, Hashtable hashtable) {
        // Unlike findToolButton, this does not descend into nested toolbars. Duplicate commands
        // keep the last button.
        if (toolBar == null) return;
        Component[] components = toolBar.getComponents();
        for (int i = 0; i < components.length; i++) {
            Component component = (Component) components[i];
            if (component instanceof AbstractButton && ((AbstractButton)component).getActionCommand() != null)
                hashtable.put (((AbstractButton)component).getActionCommand(), component);
        }
    }
}

/*
 * Maps symbolic action names to fixed key strokes in two static tables, one for each of two Swing
 * input conditions, and registers those strokes on components. getKeyStroke picks the table from
 * the JComponent condition, and installKeyStroke looks up a stroke and registers the given
 * listener with the action name as its command. Names that have no entry for that condition are
 * skipped. The install…KeyStrokes helpers each bind a fixed set of names for one kind of view,
 * mostly to the control's key-bindings listener. The navigation and +/- helpers build their
 * strokes inline instead of reading the tables, and the tables are filled once in the static
 * initializer.
 */
package com.zenriro.common.swingx;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class KeyStrokeMap {
    /**
     * Strokes used for WHEN_IN_FOCUSED_WINDOW bindings, keyed by action name; a name absent here
     * is not bound at window level.
     */
    private static Hashtable windowKeys = new Hashtable();
    /**
     * Strokes used for WHEN_ANCESTOR_OF_FOCUSED_COMPONENT bindings. Most names share the window
     * stroke, but some differ: pageUpAction is plain Page Up in the window table and Alt+Page Up
     * here, and appSettingsAction is F3 there and Ctrl+F3 here.
     */
    private static Hashtable componentKeys = new Hashtable();

    static {
        //  List Button keys;
        windowKeys.put ("refreshAction", KeyStroke.getKeyStroke (KeyEvent.VK_F5, 0));
        // Refresh, filter and sort share F5 and differ only by modifier: none, Ctrl and Alt.
        windowKeys.put ("filterAction", KeyStroke.getKeyStroke (KeyEvent.VK_F5, KeyEvent.CTRL_MASK));
        windowKeys.put ("sortAction", KeyStroke.getKeyStroke (KeyEvent.VK_F5, KeyEvent.ALT_MASK));
        windowKeys.put ("pageUpAction", KeyStroke.getKeyStroke (KeyEvent.VK_PAGE_UP, 0));
        windowKeys.put ("pageDownAction", KeyStroke.getKeyStroke (KeyEvent.VK_PAGE_DOWN, 0));
        windowKeys.put ("printListAction", KeyStroke.getKeyStroke (KeyEvent.VK_P, KeyEvent.CTRL_MASK));
        windowKeys.put ("copyListSelAction", KeyStroke.getKeyStroke (KeyEvent.VK_C, KeyEvent.CTRL_MASK));
        componentKeys.put ("refreshAction", KeyStroke.getKeyStroke (KeyEvent.VK_F5, 0));
        componentKeys.put ("filterAction", KeyStroke.getKeyStroke (KeyEvent.VK_F5, KeyEvent.CTRL_MASK));
        componentKeys.put ("sortAction", KeyStroke.getKeyStroke (KeyEvent.VK_F5, KeyEvent.ALT_MASK));
        componentKeys.put ("pageUpAction", KeyStroke.getKeyStroke (KeyEvent.VK_PAGE_UP, KeyEvent.ALT_MASK));
        componentKeys.put ("pageDownAction", KeyStroke.getKeyStroke (KeyEvent.VK_PAGE_DOWN, KeyEvent.ALT_MASK));
        componentKeys.put ("printListAction", KeyStroke.getKeyStroke (KeyEvent.VK_P, KeyEvent.CTRL_MASK));
        componentKeys.put ("copyListSelAction", KeyStroke.getKeyStroke (KeyEvent.VK_C, KeyEvent.CTRL_MASK));

        //  Item button keys;
        windowKeys.put ("createAction", KeyStroke.getKeyStroke (KeyEvent.VK_N, KeyEvent.CTRL_MASK));
        windowKeys.put ("editAction", KeyStroke.getKeyStroke (KeyEvent.VK_E, KeyEvent.CTRL_MASK));
        windowKeys.put ("deleteAction", KeyStroke.getKeyStroke (KeyEvent.VK_DELETE, 0));
        windowKeys.put ("infoAction", KeyStroke.getKeyStroke (KeyEvent.VK_I, KeyEvent.CTRL_MASK));
        windowKeys.put ("infoAction", KeyStroke.getKeyStroke (KeyEvent.VK_I, KeyEvent.ALT_MASK));
        // At window level next/previous item use plain Page Down/Page Up, the same strokes as
        // pageDownAction/pageUpAction. A component's input map holds one entry per stroke, so if
        // both sets are registered on one control for this condition, the later registration wins.
        windowKeys.put ("nextItemAction", KeyStroke.getKeyStroke (KeyEvent.VK_PAGE_DOWN, 0));
        windowKeys.put ("prevItemAction", KeyStroke.getKeyStroke (KeyEvent.VK_PAGE_UP, 0));
        componentKeys.put ("createAction", KeyStroke.getKeyStroke (KeyEvent.VK_N, KeyEvent.CTRL_MASK));
        componentKeys.put ("editAction", KeyStroke.getKeyStroke (KeyEvent.VK_E, KeyEvent.CTRL_MASK));
        componentKeys.put ("deleteAction", KeyStroke.getKeyStroke (KeyEvent.VK_DELETE, 0));
        componentKeys.put ("infoAction", KeyStroke.getKeyStroke (KeyEvent.VK_I, KeyEvent.CTRL_MASK));
        componentKeys.put ("infoAction", KeyStroke.getKeyStroke (KeyEvent.VK_I, KeyEvent.ALT_MASK));

        //	Dialog buttons;
        windowKeys.put ("applyAction", KeyStroke.getKeyStroke (KeyEvent.VK_ENTER, KeyEvent.CTRL_MASK));
        windowKeys.put ("cancelAction", KeyStroke.getKeyStroke (KeyEvent.VK_ESCAPE, 0));
        windowKeys.put ("helpAction", KeyStroke.getKeyStroke (KeyEvent.VK_F1, 0));
        windowKeys.put ("closeAction", KeyStroke.getKeyStroke (KeyEvent.VK_F4, KeyEvent.CTRL_MASK));
        // Of the dialog keys only help and close have component-level strokes; apply (Ctrl+Enter)
        // and cancel (Escape) exist only in the window table.
        componentKeys.put ("helpAction", KeyStroke.getKeyStroke (KeyEvent.VK_F1, 0));
        componentKeys.put ("closeAction", KeyStroke.getKeyStroke (KeyEvent.VK_F4, KeyEvent.CTRL_MASK));

        //	Desktop (Main window) keys;
        windowKeys.put ("windowPrevAction", KeyStroke.getKeyStroke (KeyEvent.VK_F6, KeyEvent.CTRL_MASK));
        // Modifier masks are OR-ed to combine keys: Ctrl+Shift+F6 for next window, Ctrl+Alt+F4 for
        // close-all and Ctrl+Alt+L for password change.
        windowKeys.put ("windowNextAction", KeyStroke.getKeyStroke (KeyEvent.VK_F6, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK));
        windowKeys.put ("windowCloseAction", KeyStroke.getKeyStroke (KeyEvent.VK_F4, KeyEvent.CTRL_MASK));
        windowKeys.put ("windowCloseAllAction", KeyStroke.getKeyStroke (KeyEvent.VK_F4, KeyEvent.CTRL_MASK | KeyEvent.ALT_MASK));
        windowKeys.put ("appSettingsAction", KeyStroke.getKeyStroke (KeyEvent.VK_F3, 0));
        windowKeys.put ("loginAction", KeyStroke.getKeyStroke (KeyEvent.VK_L, KeyEvent.CTRL_MASK));
        windowKeys.put ("logoutAction", KeyStroke.getKeyStroke (KeyEvent.VK_L, KeyEvent.ALT_MASK));
        windowKeys.put ("chgPwdAction", KeyStroke.getKeyStroke (KeyEvent.VK_L, KeyEvent.CTRL_MASK | KeyEvent.ALT_MASK));
        windowKeys.put ("aboutAction", KeyStroke.getKeyStroke (KeyEvent.VK_F12, 0));
        componentKeys.put ("appSettingsAction", KeyStroke.getKeyStroke (KeyEvent.VK_F3, KeyEvent.CTRL_MASK));
    }
    
    /**
     * Returns the stroke for name under condition, or null when that table has no entry or the
     * condition is neither of the two handled ones, such as WHEN_FOCUSED. For example,
     * ("sortAction", WHEN_ANCESTOR_OF_FOCUSED_COMPONENT) gives Alt+F5, while ("cancelAction", same
     * condition) gives null. Hashtable.get rejects a null key, so name must not be null.
     */
    public static KeyStroke getKeyStroke (String name, int condition) {
        switch (condition) {
            case JComponent.WHEN_IN_FOCUSED_WINDOW:
                return (KeyStroke)windowKeys.get (name);
            case JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT:
                return (KeyStroke)componentKeys.get (name);
        }
        return null;
    }
    
    /**
     * Binds name to the control's own key-bindings listener; the control itself is passed as the
     * component that receives the registration.
     */
    public static void installKeyStroke (JControl control, String name, int condition) {
        installKeyStroke (control, control.getKeyBindingsListener (), name, condition);
    }
    
    /**
     * When a stroke exists for this condition, registers action on component with name as the
     * action command, so one shared listener can tell from the event's command which key fired. A
     * missing stroke is skipped silently. Registering a stroke that is already bound for the same
     * condition replaces the earlier binding.
     */
    public static void installKeyStroke (JComponent component, ActionListener action, String name, int condition) {
        KeyStroke ks = getKeyStroke (name, condition);
        if (ks != null)
            component.registerKeyboardAction (action, name, ks, condition);
    }
    
    /**
     * Binds the dialog keys to the control's key-bindings listener. Apply and cancel are bound
     * only at window level, and close and help at both levels because only they have
     * component-level strokes. Plain Enter is then bound only if the control supplies an action
     * named enterOK.
     */
    public static void installDialogKeyStrokes (JControl control) {
        installKeyStroke (control, "applyAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, "cancelAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, "closeAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, "closeAction", JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        installKeyStroke (control, "helpAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, "helpAction", JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // The enterOK action is registered directly, bypassing the tables, so Enter goes to that
        // action's own listener rather than the key-bindings listener. It fires only while focus
        // is inside the control.
        ActionListener enterAction = control.getAction ("enterOK");
        if (enterAction != null)
            control.registerKeyboardAction (enterAction, "enterOK", KeyStroke.getKeyStroke (KeyEvent.VK_ENTER, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }
    
    /**
     * Internal frames receive exactly the dialog key set.
     */
    public static void installInternalFrameKeyStrokes (JControl control) {
        installDialogKeyStrokes (control);
    }
    
    /**
     * Binds the desktop keys at window level, and help at component level too, all to the
     * control's key-bindings listener.
     */
    public static void installDesktopKeyStrokes (JControl control) {
        installKeyStroke (control, "appSettingsAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, "loginAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, "logoutAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, "chgPwdAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, "helpAction", JComponent.WHEN_IN_FOCUSED_WINDOW); 
        installKeyStroke (control, "helpAction", JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT); 
        installKeyStroke (control, "windowPrevAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, "windowNextAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, "windowCloseAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, "windowCloseAllAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, "aboutAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
    
    public static void installItemKeyStrokes (JControl control) {
        installKeyStroke (control, "nextItemAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, "prevItemAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, "createAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, "editAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, "deleteAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, "infoAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
    
    /**
     * Fetches the listener once and binds the list names under both conditions. At component level
     * pageUp/pageDown resolve to Alt+Page Up/Down and at window level to plain Page Up/Down, so
     * both variants reach the listener with the same command.
     */
    public static void installListKeyStrokes (JControl control) {
        ActionListener action = control.getKeyBindingsListener ();
        installKeyStroke (control, action, "pageDownAction", JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        installKeyStroke (control, action, "pageUpAction", JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        installKeyStroke (control, action, "refreshAction", JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        installKeyStroke (control, action, "filterAction", JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        installKeyStroke (control, action, "sortAction", JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        installKeyStroke (control, action, "createAction", JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        installKeyStroke (control, action, "editAction", JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        installKeyStroke (control, action, "deleteAction", JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        installKeyStroke (control, action, "infoAction", JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        installKeyStroke (control, action, "printListAction", JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // The window-level pass repeats the same names in the same order, registering into the
        // control's window input map.
        installKeyStroke (control, action, "pageDownAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, action, "pageUpAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, action, "refreshAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, action, "filterAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, action, "sortAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, action, "createAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, action, "editAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, action, "deleteAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, action, "infoAction", JComponent.WHEN_IN_FOCUSED_WINDOW);
        installKeyStroke (control, action, "printListAction", JComponent.WHEN_IN_FOCUSED_WINDOW);        
    }
    
    /**
     * Builds each stroke inline and binds it under both conditions, with a distinct command per
     * key: arrows, Home, End, Ctrl+Home, Ctrl+End, Page Up and Page Down.
     */
    public static void installNavigationKeyStrokes (JControl control) {
        ActionListener action = control.getKeyBindingsListener ();
        // ks is reused: each stroke is registered twice before being replaced by the next key.
        KeyStroke ks = KeyStroke.getKeyStroke (KeyEvent.VK_LEFT, 0);
        control.registerKeyboardAction (action, "leftAction", ks, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        control.registerKeyboardAction (action, "leftAction", ks, JComponent.WHEN_IN_FOCUSED_WINDOW);
        ks = KeyStroke.getKeyStroke (KeyEvent.VK_RIGHT, 0);
        control.registerKeyboardAction (action, "rightAction", ks, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        control.registerKeyboardAction (action, "rightAction", ks, JComponent.WHEN_IN_FOCUSED_WINDOW);
        ks = KeyStroke.getKeyStroke (KeyEvent.VK_UP, 0);
        control.registerKeyboardAction (action, "upAction", ks, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        control.registerKeyboardAction (action, "upAction", ks, JComponent.WHEN_IN_FOCUSED_WINDOW);
        ks = KeyStroke.getKeyStroke (KeyEvent.VK_DOWN, 0);
        control.registerKeyboardAction (action, "downAction", ks, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        control.registerKeyboardAction (action, "downAction", ks, JComponent.WHEN_IN_FOCUSED_WINDOW);
        ks = KeyStroke.getKeyStroke (KeyEvent.VK_HOME, 0);
        control.registerKeyboardAction (action, "homeAction", ks, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        control.registerKeyboardAction (action, "homeAction", ks, JComponent.WHEN_IN_FOCUSED_WINDOW);
        ks = KeyStroke.getKeyStroke (KeyEvent.VK_HOME, KeyEvent.CTRL_MASK);
        control.registerKeyboardAction (action, "ctrlHomeAction", ks, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        control.registerKeyboardAction (action, "ctrlHomeAction", ks, JComponent.WHEN_IN_FOCUSED_WINDOW);
        ks = KeyStroke.getKeyStroke (KeyEvent.VK_END, 0);
        control.registerKeyboardAction (action, "endAction", ks, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        control.registerKeyboardAction (action, "endAction", ks, JComponent.WHEN_IN_FOCUSED_WINDOW);
        ks = KeyStroke.getKeyStroke (KeyEvent.VK_END, KeyEvent.CTRL_MASK);
        control.registerKeyboardAction (action, "ctrlEndAction", ks, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        control.registerKeyboardAction (action, "ctrlEndAction", ks, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Unlike the component table's Alt+Page Up, plain Page Up is bound here at component
        // level. If list keys are also installed on this control, the later call decides which
        // binding remains.
        ks = KeyStroke.getKeyStroke (KeyEvent.VK_PAGE_UP, 0);
        control.registerKeyboardAction (action, "pageUpAction", ks, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        control.registerKeyboardAction (action, "pageUpAction", ks, JComponent.WHEN_IN_FOCUSED_WINDOW);
        ks = KeyStroke.getKeyStroke (KeyEvent.VK_PAGE_DOWN, 0);
        control.registerKeyboardAction (action, "pageDownAction", ks, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        control.registerKeyboardAction (action, "pageDownAction", ks, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
    
    /**
     * KeyStroke.getKeyStroke(char) makes a typed-character stroke, so these match the '+' and '-'
     * characters as typed, whatever physical key produces them.
     */
    public static void installExtraNavigationKeyStrokes (JControl control) {
        ActionListener action = control.getKeyBindingsListener ();
        KeyStroke ks = KeyStroke.getKeyStroke ('+');
        control.registerKeyboardAction (action, "plusAction", ks, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        control.registerKeyboardAction (action, "plusAction", ks, JComponent.WHEN_IN_FOCUSED_WINDOW);
        ks = KeyStroke.getKeyStroke ('-');
        control.registerKeyboardAction (action, "minusAction", ks, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        control.registerKeyboardAction (action, "minusAction", ks, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
}

/*
 * Names a user command by string and links it to the source that fired it, so handlers pick their
 * action by comparing the command with the constants below. Each constant ends in "Action", and
 * getLabel and getActionName rely on that suffix to build a translation key or a base name.
 */
package com.zenriro.common.swingx.event;

import com.zenriro.common.util.Translator;

import java.util.EventObject;

public class ControlEvent extends EventObject {
    public static final String CONFIG_COLUMNS = "configColumnsAction";
    public static final String REFRESH = "refreshAction";
    public static final String FILTER  = "filterAction";
    public static final String SORT    = "sortAction";

    /**
     * The string values are what handlers compare against, so changing a value breaks every match
     * made with the old string.
     */
    public static final String PAGE_UP   = "pageUpAction";
    public static final String PAGE_DOWN = "pageDownAction";
    public static final String LEFT      = "leftAction";
    public static final String RIGHT     = "rightAction";
    public static final String UP        = "upAction";
    public static final String DOWN      = "downAction";
    public static final String HOME      = "homeAction";
    public static final String END       = "endAction";
    public static final String CTRL_HOME = "ctrlHomeAction";
    public static final String CTRL_END  = "ctrlEndAction";
    public static final String PLUS      = "plusAction";
    public static final String MINUS     = "minusAction";

    public static final String CREATE = "createAction";
    public static final String EDIT   = "editAction";
    public static final String DELETE = "deleteAction";
    public static final String INFO   = "infoAction";
    
    public static final String NEXT_ITEM = "nextItemAction";
    public static final String PREV_ITEM = "prevItemAction";

    public static final String APPLY  = "applyAction";
    public static final String OK     = "okAction";
    public static final String CANCEL = "cancelAction";
    public static final String CLOSE  = "closeAction";

    public static final String HELP   = "helpAction";
    public static final String ABOUT  = "aboutAction";
    public static final String READ   = "readAction";
    public static final String CHECK  = "checkAction";

    /**
     * CHECK_VERSION contains a dot, so getLabel turns it into the key "version.check".
     */
    public static final String SETTINGS     = "appSettingsAction";
    public static final String LOGIN        = "loginAction";
    public static final String LOGOUT       = "logoutAction";
    public static final String CHGPWD       = "chgPwdAction";
    public static final String CHECK_VERSION= "version.checkAction";

    public static final String CLOSING      = "closingAction";
    public static final String SHOWING      = "showingAction";
    public static final String OPENING      = "openingAction";
    public static final String HIDING       = "hidingAction";

    public static final String PRINT_LIST    = "printListAction";
    public static final String PREVIEW_LIST  = "previewListAction";
    public static final String COPY_LIST_SEL = "copyListSelAction";
    public static final String COPY_LIST     = "copyListAction";
    public static final String SAVE_LIST     = "saveListAction";

    public static final String WINDOW_PREV     = "windowPrevAction";
    public static final String WINDOW_NEXT     = "windowNextAction";
    public static final String WINDOW_CLOSE    = "windowCloseAction";
    public static final String WINDOW_CLOSEALL = "windowCloseAllAction";

    /**
     * May be null; equals is always called on the constant, so a null command just fails to match.
     */
    private String command;
    private ControlEventSource controlEventSource;

    /**
     * Leaves the source link and command null; set a command before calling getLabel.
     */
    public ControlEvent(Object source) { this(source, null, null); }
    public ControlEvent(Object source, ControlEventSource controlEventSource) {
	this(source, controlEventSource, null);
    }
    public ControlEvent(Object source, 
	                ControlEventSource controlEventSource, 
	                String command) {
	super(source);
	setControlEventSource(controlEventSource);
	setCommand(command);
    }

    public String getCommand() { return command; }
    public void setCommand(String _command) { command = _command; }

    /**
     * True only for the four window lifecycle commands; a null command gives false.
     */
    public boolean isWindowCommand() {
	return CLOSING.equals(command) || 
	       SHOWING.equals(command) ||
	       OPENING.equals(command) ||
	       HIDING.equals(command);
    }

    public ControlEventSource getControlEventSource() { 
	return controlEventSource; 
    }
    public void setControlEventSource(ControlEventSource _controlEventSource) { 
	controlEventSource = _controlEventSource;
    }
    public String toString() {
	return "ControlEvent: " + getCommand() + " " + getControlEventSource();
    }
    /**
     * Cuts the last six characters, the length of "Action", and looks up the rest as a translation
     * key: "okAction" becomes "ok". The command must be set and at least six characters long, or
     * substring throws.
     */
    public String getLabel() {
	return Translator.get(new String(command.substring(0, command.length() - 6)));
    } 

    /**
     * Unlike getLabel, removes every "Action" anywhere in the string, not only at the end:
     * "printListAction" gives "printList".
     */
    public static String getActionName(String action) {
	return action.replace("Action","");
    }
}

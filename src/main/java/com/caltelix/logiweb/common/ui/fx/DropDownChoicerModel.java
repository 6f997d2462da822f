package com.caltelix.logiweb.common.ui.fx;

import javafx.util.Callback;

/**
 * Contract between a DropDownChoicer and the content of its popup. S is the selection type and V
 * is the view type.
 */
public interface DropDownChoicerModel<S, V> {

	void setDropDownChoicer(DropDownChoicer dropDownChoicer);

	DropDownChoicer getDropDownChoicer();

	V getDropDownChoicerView();

	S getSelection();

	void refresh();

	/**
	 * 
	 * @param toStringCallback
	 *            Selected object is the parameter. Returns the text to display, e.g. <code>client.getName()</code>
	 */
	<O> void setDropDownChoicerToString(Callback<O, String> toStringCallback);

	void initialize();

}

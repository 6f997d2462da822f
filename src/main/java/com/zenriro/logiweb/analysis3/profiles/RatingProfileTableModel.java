/*
 * Gives typed access to the rows of a list-based table model: each row index is read from the list
 * model and cast to a VOAProfileOut.
 */
package com.zenriro.logiweb.analysis3.profiles;

import com.zenriro.common.swingx.AbstractListbasedTableModel;
import com.zenriro.logiweb.api.vehiclemasterdata.VOAProfileOut;

/**
 * Table of rating profiles, one <code>VOAProfileOut</code> per row.
 */
public abstract class RatingProfileTableModel extends AbstractListbasedTableModel {

	public VOAProfileOut getVOAProfile(int row) {
		return (VOAProfileOut) getListModel().getElementAt(row);
	}
}

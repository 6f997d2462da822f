/*
 * Listens on a table header for left double-clicks near a column border. On such a click it
 * auto-fits the column to the left of the border with TableColumnAdjuster, then stretches the last
 * column so the columns fill the parent's width. The stretch also runs after every mouse release.
 * Tables that cannot take focus are left unchanged.
 */
package com.caltelix.common.styled;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class TableColumnAdjustmentAdapter extends MouseAdapter {

	private final JTable table;

	/**
	 * The listener registers itself on the header during construction, so the table must already
	 * have a header.
	 */
	public TableColumnAdjustmentAdapter(JTable table) {
		this.table = table;
		this.table.getTableHeader().addMouseListener(this);
		this.table.getTableHeader().addMouseMotionListener(this);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (this.table.isFocusable()) {
			if ((e.getClickCount() == 2) && ((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0)) {
				TableColumnModel colModel = this.table.getColumnModel();
				int vColIndex = colModel.getColumnIndexAtX(e.getX());
				int vLeftColIndex = -1;

				if (vColIndex == -1) {
					return;
				}

				Rectangle headerRect = this.table.getTableHeader().getHeaderRect(vColIndex);

				// Shrinks the hit rectangle by 3 pixels on each side, or only on the right for
				// column 0. A click within 3 pixels of a border then falls outside it and counts
				// as a border double-click.
				if (vColIndex == 0) {
					headerRect.width -= 3;
				} else {
					headerRect.grow(-3, 0);
				}

				boolean inMarkIcon = headerRect.contains(e.getX(), e.getY());
				if (!inMarkIcon) {
					vLeftColIndex = vColIndex;
					// A click left of the shrunk rectangle hits the left border, so the previous
					// column is adjusted; for example, a click 2 pixels into column 3 fits column
					// 2.
					if (e.getX() < headerRect.x) {
						vLeftColIndex--;
					}

					TableColumnAdjuster tca = new TableColumnAdjuster(this.table);
					tca.adjustColumn(vLeftColIndex, true);

					resizeLastColumn(this.table);
				}
			}
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		resizeLastColumn(this.table);
	}

	public static void resizeLastColumn(JTable table) {
		if (table.isFocusable()) {
			// Spaltenanpassung erneut ausführen und danach letzte Spalte
			// vergrößern, damit die Tabelle ihre Breite komplett ausfüllt

			int vLastColIndex = table.getColumnCount() - 1;
			TableColumnAdjuster tca = new TableColumnAdjuster(table);
			tca.adjustColumn(vLastColIndex, false);

			int totalWidth = getTotalWidth(table);

			// The parent's width is the target. For example, columns totalling 500 pixels in a
			// 600-pixel parent make the last column 100 pixels wider.
			if (totalWidth < (table.getParent()).getWidth()) {
				TableColumn lastColumn = table.getColumnModel().getColumn(table.getColumnCount() - 1);

				// Marks the last column as the one being resized before its width is changed.
				table.getTableHeader().setResizingColumn(lastColumn);
				lastColumn.setWidth(lastColumn.getWidth() + (table.getParent()).getWidth() - totalWidth);
			}
		}
	}

	public static int getTotalWidth(JTable table) {
		int sum = 0;
		int c = table.getColumnCount();
		for (int i = 0; i < c; i++) {
			sum += table.getColumnModel().getColumn(i).getWidth();
		}
		return sum;
	}
}

/*
 * Builds a printable copy of a JTable out of Swing components and hands it to PrintUtilities for
 * printing or preview. resetPanel fills one shared static panel: a TableHeader with a label per
 * model column, then one TableRow per model row. Each header label and row cell gets a width from
 * the same rule, so the columns line up. Columns below columnCountAfterConfig use
 * getColumnWidths() of a list-based model, or 100 for other models. Later columns use the width of
 * a TableColumn. Each panel draws its grid over its labels with a GridPainter.
 */
package com.zenriro.common.swing.print;

import com.zenriro.common.swing.MultipleRowsComponent;
import com.zenriro.common.swing.Utilities;
import com.zenriro.common.swingx.AbstractListbasedTableModel;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.analysis3.profiles.RatingProfileTableModel;
import com.caltelix.common.styled.StyledTable;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class TablePrinter {
	/**
	 * Single panel shared by every print and preview call; resetPanel clears and refills it each
	 * time, so a call replaces whatever the previous table put there.
	 */
	private static JPanel itsPanel = new JPanel(new PageLayout(false));

	static {
		itsPanel.setOpaque(false);
	}

	/**
	 * Rebuilds the shared panel from the table, then prints it, passing the frame found from the
	 * table.
	 */
	public static void printTable(JTable table) {
		resetPanel(table);
		PrintUtilities.print(null, itsPanel, Utilities.findFrame(table));
	}

	public static void previewTable(JTable table) {
		resetPanel(table);
		PrintUtilities.preview(null, itsPanel, Utilities.findFrame(table));
	}

	/**
	 * The header goes in first with the "HEADER" constraint for PageLayout, followed by one
	 * TableRow per model row; every index here is a model index, so view sorting, filtering and
	 * hidden columns are not applied.
	 */
	private static void resetPanel(JTable table) {
		itsPanel.removeAll();
		itsPanel.add(new TableHeader(table), "HEADER");
		for (int row = 0, rowCount = table.getModel().getRowCount(); row < rowCount;) {
			itsPanel.add(new TableRow(table, row++));
		}
	}

	/**
	 * One line of fixed-width labels laid out left to right without gaps, with the grid drawn over
	 * them.
	 */
	static class TableHeader extends JPanel {
		private final GridPainter painter = new GridPainter(this, true);

		public TableHeader(JTable table) {
			super(new FlowLayout(FlowLayout.LEFT, 0, 0));
			int height = 0, width = 0;
			TableModel tm = table.getModel();
			// columns from the column control start after the configured columns
			int columnCountAfterConfig  = table.getModel().getColumnCount() - (tm instanceof AbstractListbasedTableModel ? ((AbstractListbasedTableModel)tm).getRealColumnCount() : table.getColumnModel().getColumnCount());
			// Example: with 8 model columns and 6 real ones, columnCountAfterConfig is 2, so
			// columns 0 and 1 take widths from getColumnWidths() (or 100 for other models) and
			// columns 2 to 7 take the widths of TableColumn 0 to 5.
			for (int i=0; i < table.getModel().getColumnCount(); i++ ) {
				String name;
				if (tm instanceof AbstractListbasedTableModel){
					// Column 0 of a row-markable StyledTable shows "#" instead of a name; only
					// list-based models get translated names.
					name = (i==0 && (table instanceof StyledTable) &&
							((StyledTable)table).isRowMarkable()) ? "#" : Translator.get(tm.getColumnName(i));
				} else {
					name = tm.getColumnName(i);
				}
				JLabel l = new JLabel(name, JLabel.CENTER);
				int w;
				if (i >= columnCountAfterConfig){
					TableColumn tc = tm instanceof AbstractListbasedTableModel ?
							((AbstractListbasedTableModel) tm).getColumn(i - columnCountAfterConfig) :
							table.getColumnModel().getColumn(i - columnCountAfterConfig);
					w = tc.getWidth();
				} else {
					w = (tm instanceof AbstractListbasedTableModel)?
							((AbstractListbasedTableModel)tm).getColumnWidths()[i] : 100;
	        	}
				// Each label is sized with the tallest height seen so far, not the final one; the
				// panel itself takes the final height and the summed width.
				height = Math.max(height, l.getPreferredSize().height);
				width += w;
				Dimension size = new Dimension(w,height);
				l.setPreferredSize(size);
				l.setMinimumSize(size);
				add(l);
			}

			Dimension size = new Dimension(width, height);
			setPreferredSize(size);
			setMinimumSize(size);
		}

		/**
		 * Builds a header from prepared cells, sized to their summed preferred widths and tallest
		 * preferred height.
		 */
		public TableHeader(ArrayList<Component> cells) {
			super(new FlowLayout(FlowLayout.LEFT, 0, 0));
			int height = 0, width = 0;
			for (int i = 0; i < cells.size(); ++i) {
				add(cells.get(i));
				height = Math.max(height, cells.get(i).getPreferredSize().height);
				width += cells.get(i).getPreferredSize().width;
			}

			Dimension size = new Dimension(width, height);
			setPreferredSize(size);
			setMinimumSize(size);
		}

		/**
		 * The grid is painted after the children so its lines lie on top of the labels.
		 */
		public void paint(Graphics g) {
			super.paint(g);
			painter.paint(g);
		}
	}

	/**
	 * One table row as a transparent line of labels, sized by the same width rule as TableHeader
	 * so cells sit under their header labels.
	 */
	static class TableRow extends JPanel {
		private final GridPainter painter = new GridPainter(this, true);

		public TableRow(JTable table, int row) {
			super(new FlowLayout(FlowLayout.LEFT, 0, 0));
			setOpaque(false);

			int max_height = 0;
			Vector cells = new Vector();
			for (int i = 0; i < table.getModel().getColumnCount(); i++) {
				JComponent l;
				Object value;
				value = table.getModel().getValueAt(row, i);
				// Column 1 of a RatingProfileTableModel row whose profile is read-only prints a
				// centered "-" in place of its value.
				if (isSpecialCaseForRatingProfileTableModel(table, row, i)) {
					l = new JLabel("-");
					((JLabel)l).setHorizontalAlignment(SwingConstants.CENTER);
				} else if (value == null) {
					// A null cell in column 0 of a row-markable StyledTable prints the 1-based row
					// number; other null cells print a single space.
					l = i==0 && (table instanceof StyledTable) && ((StyledTable)table).isRowMarkable() ?
							new JLabel(Integer.toString(row +1)) : new JLabel(" ");
				} else if ( value instanceof MultipleRowsComponent ) {
					String str;
					// Multi-row values are asked for the text of this row; empty text becomes a
					// space so the label still has a text line to measure.
					str = ((MultipleRowsComponent)value).toString( row );
					if ( str == null || str.length() == 0 )
						str = " ";
					l = new JLabel( str );
				} else if (value instanceof ImageIcon) {
					// Image icons print their description text rather than the image; other Icon
					// values print the icon itself.
					String str = ((ImageIcon)value).getDescription();
					if (str == null || str.length() == 0) {
						str = " ";
					}
					l = new JLabel(str);
				} else if (value instanceof Icon) {
					l = new JLabel( (Icon) value);
				} else {
					String str;
					// Any other value prints its toString, padded with a space on each side.
					str = value.toString();
					if ( str == null || str.length() == 0 )
						str = " ";
					/* create a string with spaces on each side to be able to set an alignment
					 */
					l = new JLabel(" " + str + " ");
				}

				TableModel tm = table.getModel();

				// Recomputed for each cell with the same rule as in TableHeader, so cell widths
				// match the header column widths.
				final int  columnCountAfterConfig =
					table.getModel().getColumnCount()-
					(tm instanceof AbstractListbasedTableModel ? ((AbstractListbasedTableModel)tm).getRealColumnCount() : table.getColumnModel().getColumnCount());
				// max_height is a running maximum, so early cells may be sized shorter than later
				// ones; the loop after this one evens them out.
				max_height = Math.max(max_height, l.getPreferredSize().height);
				Dimension size;
				if (i >= columnCountAfterConfig) {
					TableColumn tc = tm instanceof AbstractListbasedTableModel ?
							((AbstractListbasedTableModel) tm).getColumn(i - columnCountAfterConfig) :
							table.getColumnModel().getColumn(i - columnCountAfterConfig);
					//examine alignment from cellrenderer of tablecolumn
					//the different renderer settings like backgroundcolor / opaque, etc., are not copied
					// to jlabel --> we copy only the change of position by setting horizontalalignment
					int fixedSize = table.getModel().getColumnCount()- table.getColumnModel().getColumnCount();
					// Only the renderer's horizontal alignment is copied, read from the component
					// it returns for a placeholder value; the renderer's column index is i minus
					// the difference between model and view column counts.
					if (l instanceof JLabel && tc.getCellRenderer() != null) {
						int intTabColModel = i - fixedSize;
						Component c = tc.getCellRenderer().getTableCellRendererComponent(table, "dummy", false, false, row, intTabColModel);
						if (c != null && c instanceof JLabel) {
							((JLabel)l).setHorizontalAlignment(((JLabel)c).getHorizontalAlignment());
						}
					}
					size = new Dimension(tc.getWidth(), max_height);
				} else {
					int w = (tm instanceof AbstractListbasedTableModel)?
							((AbstractListbasedTableModel)tm).getColumnWidths()[i] : 100;
	        		size = new Dimension(w,max_height);
				}
				l.setPreferredSize(size);
				l.setMinimumSize(size);
				cells.addElement(l);
				add(l);
			}

			// Second pass: every cell gets the row's final height. Example: with preferred heights
			// 16, 20 and 16, the first cell is still 16 after the first loop and is raised to 20
			// here.
			for (Enumeration en = cells.elements(); en.hasMoreElements(); ) {
				JComponent c = (JComponent)en.nextElement();
				Dimension size = c.getPreferredSize();
				if (size.height != max_height) {
					size.height = max_height;
					c.setPreferredSize(size);
					c.setMinimumSize(size);
				}
			}
		}

		/**
		 * True only for column 1 of a RatingProfileTableModel whose profile at this model row
		 * reports read-only.
		 */
		private boolean isSpecialCaseForRatingProfileTableModel(JTable table, int row, int column) {
			boolean result = false;
			if (column == 1 && table.getModel() instanceof RatingProfileTableModel){
				RatingProfileTableModel rpt = (RatingProfileTableModel)table.getModel();
				if (rpt.getVOAProfile(row)
					.isVOAProfileIsReadOnly()) {
					result = true;
				}
			}
			return result;
		}

		/**
		 * Builds a transparent row from prepared cells, sized to their summed preferred widths and
		 * tallest preferred height.
		 */
		public TableRow(ArrayList<Component> cells) {
			super(new FlowLayout(FlowLayout.LEFT, 0, 0));
			setOpaque(false);

			int height = 0, width = 0;
			for (int i = 0; i < cells.size(); ++i) {
				add(cells.get(i));
				height = Math.max(height, cells.get(i).getPreferredSize().height);
				width += cells.get(i).getPreferredSize().width;
			}

			Dimension size = new Dimension(width, height);
			setPreferredSize(size);
			setMinimumSize(size);
		}

		public void paint(Graphics g) {
			super.paint(g);
			painter.paint(g);
		}
	}
}

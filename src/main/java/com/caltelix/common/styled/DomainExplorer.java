/*
 * Shows a tree under a search box. On each search event the search text is passed to the tree's
 * filter. The tree sits in a shadowed, bordered box beneath a painted header, whose icon is looked
 * up in the resource bundle by key. The GridBag holds three rows: the search box, a 10-pixel
 * strut, and the tree box, which takes all spare space. The public methods forward to the single
 * tree given to the constructor.
 */
package com.caltelix.common.styled;

import com.zenriro.common.swing.SwingBuilder;
import com.caltelix.common.styled.tree.StyledAbstractTree;
import com.caltelix.common.styled.tree.TreeSelectionChangedListener;
import com.caltelix.logiweb.common.ui.fx.JSearchTextBox;
import com.caltelix.logiweb.common.ui.fx.SearchTextFieldEvent;
import com.caltelix.logiweb.common.ui.fx.SearchTextFieldEventListener;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;

import org.jdesktop.swingx.border.DropShadowBorder;

public class DomainExplorer extends TransparentPanel {

	private final Icon treeSelectedIcon;

	private final StyledAbstractTree treeSelected;

	/**
	 * Creates an intance.
	 * 
	 * @param key
	 *            The key of the header icon.
	 */
	public DomainExplorer(String key, StyledAbstractTree tree, ResourceBundle resource) {
		super();
		setBorder(BorderFactory.createEmptyBorder(10, 10, 6, 6));
		setLayout(new GridBagLayout());

		treeSelectedIcon = SwingBuilder.getIcon(key, null, resource);
		treeSelected = tree;

		// Expanding or collapsing the tree changes its preferred height. The scroll pane caps its
		// maximum height at that value, so the layout is revalidated to resize it.
		treeSelected.addTreeExpansionListener(new TreeExpansionListener() {

			public void treeExpanded(TreeExpansionEvent event) {
				revalidate();
			}

			public void treeCollapsed(TreeExpansionEvent event) {
				revalidate();
			}
		});

		JScrollPane treeScroll = new JScrollPane(treeSelected) {

			@Override
			public Dimension getMaximumSize() {
				Dimension maxSize = super.getMaximumSize();
				Dimension prefSize = getPreferredSize();
				maxSize.height = prefSize.height;
				return maxSize;
			}

			@Override
			public boolean isVisible() {
				return treeSelected != null ? treeSelected.isVisible() : super.isVisible();
			}
		};
		treeScroll.setBorder(BorderFactory.createEmptyBorder());

		TransparentPanel panel = new TransparentPanel();
		panel.setOpaque(false);
		panel.setBorder(BorderFactory.createCompoundBorder(
				new DropShadowBorder(StyledConstants.MAN_GRAY, 4, 0.15f, 10, false, false, true, true),
				new StyledPanelBorder(true, true, false, false)));
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.add(createHeader());
		panel.add(treeScroll);
		
		JSearchTextBox searchTextBox = new JSearchTextBox();
		searchTextBox.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 4));
		// The very wide preferred width, together with horizontal fill, lets the search box span
		// the whole column.
		searchTextBox.setPreferredSize(new Dimension(Short.MAX_VALUE, 23));
		
		GridBagConstraints gdb = new GridBagConstraints();
		gdb.fill = GridBagConstraints.HORIZONTAL;
		gdb.gridx = 0;
		gdb.gridy = 0;
		gdb.anchor = GridBagConstraints.NORTHWEST;
		add(searchTextBox, gdb);
		
		// The same constraints object is reused, and only gridy, fill and the weights change. The
		// search box and strut therefore keep zero weight, and the tree box alone absorbs extra
		// space.
		gdb.gridy ++;
		add(Box.createVerticalStrut(10), gdb);
		gdb.gridy ++;
		gdb.fill = GridBagConstraints.BOTH;
		gdb.weightx = 1;
		gdb.weighty = 1;
		add(panel, gdb);
		
		// Each search event replaces the tree's filter with the current text.
		searchTextBox.addSearchTextFieldEventListener(new SearchTextFieldEventListener() {
			@Override
			public void handleSearchTextFieldEvent(SearchTextFieldEvent event) {
				treeSelected.setFilterBySearchString(event.getText());
			}
		});
	}

	
	public StyledAbstractTree getTree(String key){
		return treeSelected;
		
	}
	/**
	 * Adds the selection listener by the tree.
	 * 
	 * @param key
	 *            The explorer key.
	 * @param l
	 *            The listener
	 */
	public void addSelectionChangedListener(String key, TreeSelectionChangedListener l) {
		treeSelected.addSelectionChangedListener(l);

	}

	/**
	 * Removes the selection listener by the tree.
	 * 
	 * @param key
	 *            The explorer key.
	 * @param l
	 *            The listener
	 */
	public void removeSelectionChangedListener(String key, TreeSelectionChangedListener l) {
		treeSelected.removeSelectionChangedListener(l);
	}

	/** Resets the tree. */
	public void reset(String key) {
		treeSelected.reset();
	}

	/**
	 * Creates and returns the panel header.
	 * 
	 */
	private JPanel createHeader() {
		// The header's minimum equals its preferred size and its maximum width is Short.MAX_VALUE.
		// The BoxLayout therefore stretches it across the box but keeps its height at 30 pixels.
		JPanel header = new JPanel() {

			@Override
			public Dimension getMinimumSize() {
				return getPreferredSize();
			}

			@Override
			public Dimension getMaximumSize() {
				Dimension size = getPreferredSize();
				size.width = Short.MAX_VALUE;
				return size;
			}

			@Override
			public Dimension getPreferredSize() {
				Dimension size = super.getPreferredSize();
				size.height = 30;
				return size;
			}

			@Override
			public void paintComponent(Graphics g) {
				super.paintComponent(g);

				Graphics2D g2 = (Graphics2D) g;

				// Paints the background colour first. It then paints an 8-pixel gradient at the
				// bottom toward the border colour, and finally a 10 percent gray wash over
				// everything but the top row and left column.
				g2.setPaint(StyledConstants.MAN_BACKGROUND_COLOR);
				g2.fillRect(0, 0, getWidth(), getHeight());
				g2.setPaint(new GradientPaint(0, getHeight() - 8, StyledConstants.MAN_BACKGROUND_COLOR, 0, getHeight(),
						StyledConstants.MAN_BORDER_COLOR));
				g2.fillRect(0, getHeight() - 8, getWidth(), getHeight());

				Composite c = g2.getComposite();
				g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.1f));
				g2.setPaint(StyledConstants.MAN_GRAY);
				g2.fillRect(1, 1, getWidth() - 1, getHeight() - 1);
				g2.setComposite(c);

				// Centres the icon horizontally, 8 pixels from the top. For example, a 200-pixel
				// header and a 24-pixel icon give x = (200 - 24) / 2 = 88.
				Icon icon = treeSelectedIcon;
				if (icon != null) {
					int iconX = (getWidth() - icon.getIconWidth()) / 2;
					icon.paintIcon(this, g2, iconX, 8);
				}
			}
		};
		header.setBorder(null);

		return header;
	}
}

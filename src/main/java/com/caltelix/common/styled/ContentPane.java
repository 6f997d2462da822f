/*
 * Arranges up to four components (tree, main, left details and right details) in a MultiSplitPane,
 * using one of six fixed layout models, and puts that pane in the centre of a BorderLayout.
 * setSplits can be called again: it removes the pane, clears it and rebuilds the model. Each
 * placed component may take a preferred size from Settings, keyed by the id given to the
 * constructor. The same id is handed to the split layout through setId.
 */
package com.caltelix.common.styled;

import com.zenriro.common.swingx.JLazyControl;
import com.zenriro.common.util.Settings;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;

public abstract class ContentPane extends JLazyControl {

	public ContentPane() {
		super();
		setLayout(new BorderLayout());
	}

	/**
	 * Suffix used in the Settings keys and passed to the split layout. With the no-argument
	 * constructor it stays null, and string concatenation then yields keys such as
	 * slider.null.main.width.
	 */
	private String id;
	
	public ContentPane(String suffix) {
		this();
		id=suffix;
	}

	/** All the UI is here */
	private final MultiSplitPane pane = new MultiSplitPane();

	/**
	 * List Tree.
	 */
	private JComponent tree = null;

	/**
	 * Main area.
	 */
	private JComponent main = null;
	
	/**
	 * Details area on left side.
	 */
	private JComponent detailsLeft = null;
	
	/**
	 * Details area on right side.
	 */
	private JComponent detailsRight = null;

	/**
	 * Only this two-argument form turns off continuous layout; the three- and four-argument forms
	 * leave that setting unchanged.
	 */
	public void setSplits(JComponent tree, JComponent main) {
		pane.setContinuousLayout(false);
		setSplits(tree, main, null);
	}

	public void setSplits(JComponent tree, JComponent main, JComponent details) {
		setSplits(tree, main, details, null);
	}

	/**
	 * A null main is replaced by an empty JPanel, so the main leaf always has a component.
	 */
	public void setSplits(JComponent tree, JComponent main, JComponent detailsLeft, JComponent detailsRight) {
		this.tree = tree;
		this.main = (main != null) ? main : new JPanel();
		this.detailsLeft = detailsLeft;
		this.detailsRight = detailsRight;
		// A lone right details panel is moved to the left slot. A single details panel therefore
		// always uses the details.left leaf, and only the two-details models name details.right.
		if (this.detailsLeft == null && this.detailsRight != null){
			this.detailsLeft = this.detailsRight;
			this.detailsRight = null;
		}
		remove(pane);
		pane.removeAll();
		MultiSplitLayout.Node modelRoot;
		// Without a tree, the models stack main over details in a COLUMN weighted 0.8 and 0.2.
		// With a tree, the tree takes 0.1 on the left, or 0.2 when there are no details. Two
		// details panels split their row 0.5 each.
		if (this.tree == null) {
			if (this.detailsLeft == null && this.detailsRight == null) {
				modelRoot = MultiSplitLayout.parseModel("(ROW (LEAF name=main weight=1.0))");
			} else if (this.detailsRight == null) {
				modelRoot = MultiSplitLayout.parseModel("(COLUMN (LEAF name=main weight=0.8) (LEAF name=details.left weight=0.2))");
			} else {
				modelRoot = MultiSplitLayout.parseModel("(COLUMN (LEAF name=main weight=0.8) (ROW weight=0.2 (LEAF name=details.left weight=0.5) (LEAF name=details.right weight=0.5)))");
			}
		} else {
			if (this.detailsLeft == null && this.detailsRight == null) {
				modelRoot = MultiSplitLayout.parseModel("(ROW (LEAF name=tree weight=0.2) (LEAF name=main weight=0.8))");
			} else if (this.detailsRight == null) {
				modelRoot = MultiSplitLayout.parseModel("(ROW (LEAF name=tree weight=0.1) (COLUMN weight=0.9 (LEAF name=main weight=0.8) (LEAF name=details.left weight=0.2)))");
			} else {
				modelRoot = MultiSplitLayout.parseModel("(ROW (LEAF name=tree weight=0.1) (COLUMN weight=0.9 (LEAF name=main weight=0.8) (ROW weight=0.2 (LEAF name=details.left weight=0.5) (LEAF name=details.right weight=0.5))))");
			}
		}
		
		pane.getMultiSplitLayout().setModel(modelRoot);
		pane.getMultiSplitLayout().setId(id);
		
		if (this.tree != null) {
			pane.add(this.tree, "tree");
			// sizes tree in pane
			initSizeComponent(this.tree, "tree", id);
		}
		pane.add(this.main, "main");
		// size main in pane
		initSizeComponent(this.main, "main", id);
		
		if (this.detailsLeft != null) {
			pane.add(this.detailsLeft, "details.left");
			// sizes detailsLeft in pane
			initSizeComponent(this.detailsLeft, "details.left", id);
		}
		if (this.detailsRight != null) {
			pane.add(this.detailsRight, "details.right");
			// sizes detailsRight in pane
			initSizeComponent(this.detailsRight, "details.right", id);
		}
		add(pane, BorderLayout.CENTER);
	}

	/**
	 * Both width and height must be stored, because a missing key returns -1 and leaves the
	 * component's own preferred size in place. For id orders and name tree, the keys are
	 * slider.orders.tree.width and slider.orders.tree.height.
	 */
	public static void initSizeComponent(JComponent component, String nameComponent, String id) {
		int width = Settings.getInt("slider." + id + "." + nameComponent + ".width", -1);
		int height = Settings.getInt("slider." + id + "." + nameComponent + ".height", -1);

		if (width != -1 && height != -1) {
			component.setPreferredSize(new Dimension(width, height));
		}
	}
}

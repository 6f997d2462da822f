package com.caltelix.common.styled;

import java.awt.BorderLayout;
import java.awt.Component;

import org.jdesktop.swingx.JXMultiSplitPane;

/**
 * A transparent panel holding a {@link JXMultiSplitPane} with the {@link MultiSplitLayout} of this package. The
 * components added with a leaf name go to the split pane.
 */
public class MultiSplitPane extends TransparentPanel {

	private static final long serialVersionUID = 1L;

	private final MultiSplitLayout layout = new MultiSplitLayout();

	private final JXMultiSplitPane pane = new JXMultiSplitPane(layout);

	public MultiSplitPane() {
		super(new BorderLayout());
		pane.setOpaque(false);
		super.add(pane, BorderLayout.CENTER);
	}

	public MultiSplitLayout getMultiSplitLayout() {
		return layout;
	}

	public void setContinuousLayout(boolean continuousLayout) {
		pane.setContinuousLayout(continuousLayout);
	}

	@Override
	public void add(Component comp, Object leafName) {
		pane.add(comp, leafName);
	}

	@Override
	public void removeAll() {
		pane.removeAll();
	}
}

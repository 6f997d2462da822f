/*
 * Lays out a background panel as two stacked transparent panels. The top one holds a title and any
 * header components added later. The main one sits below and stretches in both directions to take
 * the remaining space. Both add methods place each new component on the next free row, using the
 * panel's current component count as the row index.
 */
package com.caltelix.textmessaging.ui;

import com.caltelix.common.styled.StyledBackgroundPanel;
import com.caltelix.common.styled.StyledTitle;
import com.caltelix.common.styled.TransparentPanel;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class MsgMainContentContainer extends StyledBackgroundPanel {

	private static final long serialVersionUID = 1L;

	private JPanel topContainer;

	private JPanel mainContentContainer;


	public MsgMainContentContainer() {
		initComponent();
	}

	private void initComponent() {

		setLayout(new GridBagLayout());

		topContainer = new TransparentPanel();
		mainContentContainer = new TransparentPanel();

		topContainer.setLayout(new GridBagLayout());

		GridBagConstraints gridBagConst = new GridBagConstraints();
		gridBagConst.gridx = 0;
		gridBagConst.gridy = 0;
		gridBagConst.fill = GridBagConstraints.HORIZONTAL;
		gridBagConst.anchor = GridBagConstraints.WEST;
		gridBagConst.weightx = 1.0;
		gridBagConst.insets = new Insets(0, 0, 0, 0);

		// The top panel keeps the default vertical weight of zero, so all extra height goes to the
		// main content row below it.
		add(topContainer, gridBagConst);

		// The title is the top panel's first component at row 0, so the first addToTopContainer
		// call lands on row 1.
		final StyledTitle titleLabel = new StyledTitle("textmessaging.title");
		titleLabel.setPaddingLeft(10);
		gridBagConst = new GridBagConstraints();
		gridBagConst.gridx = 0;
		gridBagConst.gridy = 0;
		gridBagConst.fill = GridBagConstraints.HORIZONTAL;
		gridBagConst.anchor = GridBagConstraints.WEST;
		gridBagConst.weightx = 1.0;
		gridBagConst.weighty = 1.0;
		gridBagConst.insets = new Insets(0, 0, 0, 0);

		topContainer.add(titleLabel, gridBagConst);

		mainContentContainer.setAutoscrolls(true);
		mainContentContainer.setLayout(new GridBagLayout());

		gridBagConst = new GridBagConstraints();
		gridBagConst.gridx = 0;
		gridBagConst.gridy = 1;
		gridBagConst.fill = GridBagConstraints.BOTH;
		gridBagConst.anchor = GridBagConstraints.WEST;
		gridBagConst.weightx = 1.0;
		gridBagConst.weighty = 1.0;
		gridBagConst.insets = new Insets(0, 0, 0, 0);

		add(mainContentContainer, gridBagConst);
		
	}
	
	public void addToMainContentContainer(final JComponent component) {
		final GridBagConstraints gridBagConst = new GridBagConstraints();
		gridBagConst.gridx = 0;
		// The row comes from the current count, so a third component gets row 2. Each row has
		// weight 1.0, so the rows share the vertical space equally.
		gridBagConst.gridy = mainContentContainer.getComponentCount();
		gridBagConst.fill = GridBagConstraints.HORIZONTAL;
		gridBagConst.anchor = GridBagConstraints.WEST;
		gridBagConst.weightx = 1.0;
		gridBagConst.weighty = 1.0;
		gridBagConst.fill = GridBagConstraints.BOTH;
		gridBagConst.insets = new Insets(0, 0, 0, 0);
		mainContentContainer.add(component, gridBagConst);	
	}

	public void addToTopContainer(final Component component) {
		// Adds the component with no gaps on any side.
		addToTopContainer(component, 0, 0, 0, 0);
	}
	
	public void addToTopContainer(final Component component, final int topGap, final int bottomGap, final int leftGap, final int rightGap) {
		final GridBagConstraints gridBagConst = new GridBagConstraints();
		gridBagConst.gridx = 0;
		gridBagConst.gridy = topContainer.getComponentCount();
		gridBagConst.fill = GridBagConstraints.HORIZONTAL;
		gridBagConst.anchor = GridBagConstraints.WEST;
		gridBagConst.weightx = 1.0;
		gridBagConst.weighty = 1.0;
		// Insets takes top, left, bottom, right, so the gaps are reordered from the parameter
		// order.
		gridBagConst.insets = new Insets(topGap, leftGap, bottomGap, rightGap);
		topContainer.add(component, gridBagConst);
	}

	public JPanel getTopContainer() {
		return topContainer;
	}

	public JPanel getMainContentContainer() {
		return mainContentContainer;
	}


}

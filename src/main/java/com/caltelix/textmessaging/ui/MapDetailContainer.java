/*
 * Lays out a panel as a vertical stack of a fixed-height header row, which holds two buttons, and
 * an etched content panel below it that grows with the available space; no listeners or map
 * content are attached here.
 */
package com.caltelix.textmessaging.ui;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * MapDetailContainer.
 *
 */
public class MapDetailContainer extends JPanel
{

	/**
	 * The SerialversionUID.
	 */
	private static final long serialVersionUID = 1L;
	
	private JPanel mapHeaderPanel;
	private JButton showOnMapButton;
	private JButton showBigMapButton;
	private JPanel mapContentPanel;

	public MapDetailContainer()
	{
		super();
		initComponent();
	}

	/**
	 * Initializes the UI creating the map header panel with its buttons and the map content panel.
	 */
	private void initComponent()
	{
		setMaximumSize(new java.awt.Dimension(32767, 65534));
		setMinimumSize(new java.awt.Dimension(59, 24));
		setPreferredSize(new java.awt.Dimension(516, 283));
		// Y_AXIS BoxLayout stacks header over content and honours their maximum sizes, so only the
		// content panel gains extra height.
		setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.Y_AXIS));
			mapHeaderPanel = new JPanel();
			// Equal minimum, preferred and maximum height keep the header at exactly 25 pixels.
			mapHeaderPanel.setMaximumSize(new java.awt.Dimension(32767, 25));
			mapHeaderPanel.setMinimumSize(new java.awt.Dimension(59, 25));
			mapHeaderPanel.setPreferredSize(new java.awt.Dimension(516, 25));
			mapHeaderPanel.setLayout(new java.awt.GridBagLayout());
				showOnMapButton = new JButton();
				showOnMapButton.setText("Nachricht auf Karte anzeigen");
				showOnMapButton.setAlignmentX(0.5f);
				java.awt.GridBagConstraints gridBagConst = new java.awt.GridBagConstraints();
				gridBagConst.gridx = 0;
				gridBagConst.gridy = 0;
				gridBagConst.anchor = java.awt.GridBagConstraints.WEST;
				// Weight 1.0 with a WEST anchor gives the first button all spare width, keeping it
				// at the left and pushing the second button to the right.
				gridBagConst.weightx = 1.0;
				mapHeaderPanel.add(showOnMapButton,gridBagConst );
				showBigMapButton = new JButton();
				showBigMapButton.setText("Grosse Karte");
				showBigMapButton.setAlignmentX(0.5f);
				mapHeaderPanel.add(showBigMapButton, new java.awt.GridBagConstraints());

			add(mapHeaderPanel);
			mapContentPanel = new JPanel();
			mapContentPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			mapContentPanel.setMaximumSize(new java.awt.Dimension(32767, 65534));
			mapContentPanel.setPreferredSize(new java.awt.Dimension(516, 289));
			mapContentPanel.setLayout(new java.awt.BorderLayout(5,5));
			add(mapContentPanel);
	}
}

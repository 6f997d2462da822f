/*
 * Builds a panel laid out in GridBag rows: an optional title row, then the rows the caller adds
 * through addToolbar, addMainComponent and addTabbedPane. The field commonGreedY holds the next
 * free row, and every add method reads it, so components stack in call order. When a refresher
 * component is given, the constructor wraps it in a small transparent panel. That panel only
 * enters the layout when addToolbar places it to the right of the toolbar.
 */
package com.caltelix.common.styled;

import com.caltelix.logiweb.common.ui.fx.RefreshCountdown;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.jdesktop.swingx.border.DropShadowBorder;

public class ButtonsFilterContainer extends StyledBackgroundPanel {

	private static final long serialVersionUID = 1L;
	private JPanel switchViewPanel = null;
	private final String titleKey;
	private final JComponent progressIndicator;
	private final boolean useRefresherBorder;
	private final Dimension refresherSize;
	/**
	 * Next free GridBag row. The title takes row 0 when present, and addToolbar and
	 * addMainComponent advance the counter.
	 */
	private int commonGreedY = 0;
	/**
	 * Size given to the refresher when the caller passes none. Minimum, maximum and preferred size
	 * are all set to it.
	 */
	private static final Dimension DEFAULT_REFRESHER_SIZE = new Dimension(37, 31);
	
	public ButtonsFilterContainer(String titleKey, RefreshCountdown refresher){		
		this(titleKey, refresher, true);		
	}

	public ButtonsFilterContainer(JComponent refresher, boolean useRefresherBorder){
		this(null, refresher, useRefresherBorder);		
	}

	public ButtonsFilterContainer(String titleKey, JComponent refresher, boolean useRefresherBorder){
		this(titleKey, refresher, useRefresherBorder, DEFAULT_REFRESHER_SIZE);
	}
	
	/**
	 * Stores every setting before initComponent runs, because initComponent reads all of them.
	 */
	public ButtonsFilterContainer(String titleKey, JComponent refresher, boolean useRefresherBorder, Dimension refresherSize) {
		super();
		progressIndicator = refresher;
		this.useRefresherBorder = useRefresherBorder;
		this.titleKey = titleKey;
		this.refresherSize = refresherSize;
		initComponent();
	}
	
	private void initComponent() {
		setMinimumSize(new Dimension(100, 100));
		setPreferredSize(new Dimension(828, 400));
		setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		// title
		if (titleKey != null) {
			gbc.gridx = 0;
			gbc.gridy = commonGreedY++;
			gbc.gridwidth = 2;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.insets = new Insets(0, 0, 0, 0);
			add(new StyledTitle(titleKey, 10, 10), gbc);
		}
		
		// Border for the refresher: a drop shadow outside and the styled panel border inside, with
		// all four sides in the same border colour.
		StyledPanelBorder panel = new StyledPanelBorder(true, true, false, false);
		panel.setTopColor(StyledConstants.MAN_BORDER_COLOR);
		panel.setLeftColor(StyledConstants.MAN_BORDER_COLOR);
		panel.setRightColor(StyledConstants.MAN_BORDER_COLOR);
		panel.setBottomColor(StyledConstants.MAN_BORDER_COLOR);
		Border border = BorderFactory.createCompoundBorder(
				new DropShadowBorder(StyledConstants.MAN_GRAY, 4, 0.15f, 10, false, false, true, true), panel);
		
		if (progressIndicator != null) {			
			// With useRefresherBorder false, the refresher keeps its own border; only the sizing
			// and the wrapping panel apply.
			if (useRefresherBorder) {
				progressIndicator.setBorder(BorderFactory.createCompoundBorder(BorderFactory
						.createEmptyBorder(1, 1, 0, 0), border));
			}
			// Setting minimum, maximum and preferred size to one dimension keeps GridBagLayout
			// from stretching or shrinking the indicator, so it stays at 37 by 31 by default.
			progressIndicator.setMaximumSize(refresherSize);
			progressIndicator.setMinimumSize(refresherSize);
			progressIndicator.setPreferredSize(refresherSize);
			GridBagConstraints gridBagConst = new GridBagConstraints();
			gridBagConst.gridx = 0;
			gridBagConst.gridy = 0;
			switchViewPanel = new TransparentPanel();
			switchViewPanel.setLayout(new GridBagLayout());
			switchViewPanel.add(progressIndicator, gridBagConst);
		}
	}

	public void addToolbar(JComponent toolbar){		
		GridBagConstraints gridBagConst = new GridBagConstraints();		
		gridBagConst.gridx = 0;
		// Without a refresher, the toolbar spans both columns and fills its cell. With one, the
		// toolbar sits at the west of column 0 and the refresher panel takes column 1 of the same
		// row.
		if(switchViewPanel == null) {
			gridBagConst.gridwidth = 2;
			gridBagConst.fill = GridBagConstraints.BOTH;
			gridBagConst.anchor = GridBagConstraints.CENTER;
		}
		else gridBagConst.anchor = GridBagConstraints.WEST;
		gridBagConst.gridy = commonGreedY;			
		gridBagConst.insets = new Insets(0, 0, 0, 0);
		add(toolbar, gridBagConst);
		if(switchViewPanel != null){
			gridBagConst.gridx = 1;
			gridBagConst.gridy = commonGreedY;
			gridBagConst.anchor = GridBagConstraints.EAST;
			gridBagConst.insets = new Insets(0, 0, 0, 15);
			// When the refresher is present, the counter advances by two in total. The skipped row
			// holds nothing, so GridBagLayout gives it zero height.
			commonGreedY += 1;
			add(switchViewPanel, gridBagConst);
		}		
		commonGreedY += 1;
	}
	
	public void addMainComponent(JComponent comp){
		addMainComponent(comp, 0, 0, 0, 0);
	}
	
	/**
	 * Places the component in the current row at column 0 without advancing the counter, so the
	 * next add call uses the same row index.
	 */
	public void addTabbedPane(JComponent comp){
		GridBagConstraints gridBagConst = new GridBagConstraints();		
		gridBagConst.gridx = 0;
		gridBagConst.gridy = commonGreedY;
		gridBagConst.anchor = GridBagConstraints.WEST;			
		gridBagConst.insets = new Insets(0, 0, 0, 0);
		add(comp, gridBagConst);
	}
	
	/**
	 * The gap parameters map to Insets(top, left, bottom, right), which is a different order from
	 * the parameter list. Full weights make this row take all spare space, and ipadx 100 widens
	 * the component's minimum width by 100 pixels.
	 */
	public void addMainComponent(JComponent comp, int topGap, int bottomGap, int leftGap, int rightGap){
		GridBagConstraints gridBagConst = new GridBagConstraints();
		gridBagConst.gridx = 0;
		gridBagConst.gridy = commonGreedY++;
		gridBagConst.gridwidth = 2;
		gridBagConst.fill = GridBagConstraints.BOTH;
		gridBagConst.anchor = GridBagConstraints.CENTER;
		gridBagConst.weightx = 1.0;
		gridBagConst.weighty = 1.0; 
		gridBagConst.ipadx = 100;
		gridBagConst.insets = new Insets(topGap, leftGap, bottomGap, rightGap);
		add(comp, gridBagConst);
	}
}

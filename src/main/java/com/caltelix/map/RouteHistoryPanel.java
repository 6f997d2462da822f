/*
 * Builds a side panel where the user picks a date range and asks for route history to be shown on
 * the map. createContent stacks components with a GroupLayout whose two shared groups are filled,
 * in call order, by addMainComponent: a heading, the date range chooser with six predefined
 * ranges, the button row, a fixed-width spacer, a separator and a hidden progress area. Pressing
 * the button re-fires an action event from this panel. getStartDate and getEndDate expose the
 * selected range, and setBusy and setIdle show and hide the progress indicator. createContent must
 * run before any other method, because it creates every field they use.
 */
package com.caltelix.map;

import com.caltelix.common.styled.StyledButton;
import com.caltelix.common.styled.StyledCheckBox;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledLabel;
import com.caltelix.common.styled.StyledSeparator;
import com.caltelix.common.styled.TransparentPanel;
import com.caltelix.logiweb.common.ui.fx.JProgressIndicator;
import com.caltelix.logiweb.common.ui.fx.calendar.DateRangeModel;
import com.caltelix.logiweb.common.ui.fx.calendar.DateRangePanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javafx.geometry.Side;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Panel for the History media window. Displays range info.
 */
public class RouteHistoryPanel extends AbstractSearchPanel {

	/**
	 * Created in createContent. Its model's current selection supplies both getStartDate and
	 * getEndDate.
	 */
	private DateRangePanel dateRange;

	/**
	 * Created disabled and never added to the layout. getMessageTypePosition reads its selection
	 * state.
	 */
	private StyledCheckBox positions;

	private StyledCheckBox events;

	private StyledButton showOnMap;

	/**
	 * Declared as JPanel but only ever assigned a ProgressIndicatorPanel, which setBusy depends on
	 * when it casts.
	 */
	private JPanel progressIndicatorPanel;
	/**
	 * Assigned in createContent, so addMainComponent throws NullPointerException if it is called
	 * before that.
	 */
	GroupLayout.ParallelGroup mainParallelGroupForHorizontalGroup;
	/**
	 * A sequential group, so components stack top to bottom in the order addMainComponent receives
	 * them.
	 */
	GroupLayout.SequentialGroup mainSequentialGroupForVerticalGroup;

	public RouteHistoryPanel(String titlekey) {
		super(titlekey);
		System.out.println(getClass().getCanonicalName() + " created");
	}

	@Override
	public JPanel createContent() {
		JPanel mainPanel = new TransparentPanel();
		GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
		// With visibility honoured, the hidden progress panel takes up no space until setBusy
		// makes it visible.
		mainPanelLayout.setHonorsVisibility(true);

		mainPanel.setLayout(mainPanelLayout);

		/**
		 * mainParallelGroupForHorizontalGroup is used to add all the
		 * components horizontally to the main panel
		 */
		mainParallelGroupForHorizontalGroup = mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
		// The shared group is nested inside the top-level group, so later addMainComponent calls
		// can keep extending it after the layout is set.
		mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(mainParallelGroupForHorizontalGroup));

		/**
		 * mainSequentialGroupForVerticalGroup is used to add all the components
		 * vertically to the main panel
		 */

		mainSequentialGroupForVerticalGroup = mainPanelLayout.createSequentialGroup();
		mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(mainSequentialGroupForVerticalGroup));

		/**
		 * Range type
		 */
		StyledLabel msgTypeText = new StyledLabel("daterange");
		msgTypeText.setFont(StyledConstants.MAN_REGULAR_FONT_BOLD);
		// Empty border of 5 top, 20 left, 0 bottom and 5 right pixels indents the heading.
		msgTypeText.setBorder(BorderFactory.createEmptyBorder(5, 20, 0, 5));
		addMainComponent(msgTypeText);

		/**
		 * Positions checkbox (disabled, not added to the panel)
		 */
		positions = new StyledCheckBox("positionsmeldungen");
		positions.setEnabled(false);
		positions.setForeground(StyledConstants.MAN_CONTEXT_MENU_INACTIVE_COLOR);

		/**
		 * Event checkbox (disabled, not added to the panel)
		 */
		events = new StyledCheckBox("events");
		events.setEnabled(false);
		events.setForeground(StyledConstants.MAN_CONTEXT_MENU_INACTIVE_COLOR);

		/**
		 * Add the date range panel
		 */
		dateRange = new DateRangePanel(Side.LEFT);
		dateRange.setBorder(BorderFactory.createEmptyBorder(0, 0, 15, 0));

		// add the predefined date ranges
		dateRange.getModel().addPredefinedDateValueList(DateRangeModel.toDayRange());
		dateRange.getModel().addPredefinedDateValueList(DateRangeModel.yesterdayRange());
		dateRange.getModel().addPredefinedDateValueList(DateRangeModel.lastNDaysRange(7));
		dateRange.getModel().addPredefinedDateValueList(DateRangeModel.lastWeek());
		dateRange.getModel().addPredefinedDateValueList(DateRangeModel.lastNDaysRange(28));
		dateRange.getModel().addPredefinedDateValueList(DateRangeModel.lastMonth());
		addMainComponent(dateRange);

		JPanel butPan = new TransparentPanel(new BorderLayout());
		showOnMap = new StyledButton("showOnMap");
		showOnMap.setEnabled(true);

		showOnMap.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				System.out.println(e.getActionCommand());
				// ID 1001 is ActionEvent.ACTION_PERFORMED. The command is built from the panel
				// title, so a title "history" gives "history_showOnMap" and listeners can tell
				// which panel fired it.
				if (showOnMap.isEnabled() && e.getID() == 1001) {
					fireActionEvent(RouteHistoryPanel.this, 1001, getTitle() + "_showOnMap");
				}

			}

		});
		// In the EAST slot the button keeps its preferred width and sits at the right edge of the
		// row.
		butPan.add(showOnMap, BorderLayout.EAST);
		addMainComponent(butPan);

		JPanel spacer = new TransparentPanel();
		// In a parallel horizontal group the minimum width is the largest child minimum, so this
		// 298-pixel spacer keeps the whole column at least that wide.
		spacer.setMinimumSize(new Dimension(298, 10));
		spacer.setPreferredSize(new Dimension(298, 10));
		addMainComponent(spacer);

		/**
		 * Add the separating line
		 */
		StyledSeparator separator = new StyledSeparator();
		separator.setSeparatorColor(StyledConstants.MAN_BACKGROUND_COLOR);
		addMainComponent(separator);

		/**
		 * Finally add the progress indicator panel
		 */
		addMainComponent(progressIndicatorPanel = new ProgressIndicatorPanel());

		return mainPanel;
	}

	public void addMainComponent(Component component) {
		// -1 is GroupLayout.DEFAULT_SIZE for the minimum and preferred widths, and the
		// Short.MAX_VALUE maximum lets each component stretch to the full column width. TRAILING
		// right-aligns any component that stays narrower.
		mainParallelGroupForHorizontalGroup.addComponent(component, GroupLayout.Alignment.TRAILING, -1, -1,
				Short.MAX_VALUE);
		// -2 is GroupLayout.PREFERRED_SIZE as the maximum, so rows never grow taller than their
		// preferred height.
		mainSequentialGroupForVerticalGroup.addComponent(component, -1, -1, -2);
	}

	/**
	 * Runs immediately on the calling thread, whereas setIdle defers its work to the event
	 * dispatch thread. revalidate is needed because showing the panel changes the layout.
	 */
	public void setBusy() {
		((ProgressIndicatorPanel) progressIndicatorPanel).setBusy();
		revalidate();
		repaint();
	}

	public void setIdle() {
		// invokeLater queues the changes on Swing's event dispatch thread, so they take effect
		// only after events already pending.
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				RouteHistoryPanel.this.progressIndicatorPanel.setVisible(false);
				// Removing the indicator here, and re-adding it in setBusy, keeps the panel from
				// collecting duplicate children over repeated busy/idle cycles.
				RouteHistoryPanel.this.progressIndicatorPanel.removeAll();
				showOnMap.setEnabled(true);
				RouteHistoryPanel.this.invalidate();
				RouteHistoryPanel.this.repaint();
			}
		});
	}

	private class ProgressIndicatorPanel extends TransparentPanel {
		private final JProgressIndicator progress;

		public ProgressIndicatorPanel() {
			progress = new JProgressIndicator(false, "com/caltelix/map/progressindicator_sidebar.css");
			setBackground(StyledConstants.MAN_TAB_ACTIVE);
			progress.setMinimumSize(new Dimension(60, 60));
			progress.setPreferredSize(new Dimension(60, 60));
			setVisible(false);
		}

		public void setBusy() {
			// Clearing before adding keeps exactly one indicator, even when setBusy is called
			// twice in a row.
			removeAll();
			setVisible(true);
			add(progress);
			invalidate();
			repaint();
		}

	}

	public Date getStartDate() {
		// Returns null when the model has no selection. getEndDate follows the same rule.
		DateRangeModel item = dateRange.getModel().getSelection();
		if (item != null) {
			return item.getStartDate();
		}
		return null;
	}

	public Date getEndDate() {
		DateRangeModel item = dateRange.getModel().getSelection();
		if (item != null) {
			return item.getEndDate();
		}
		return null;
	}

	public boolean getMessageTypePosition() {
		return positions.isSelected();
	}

	public boolean getMessageTypeEvents() {
		return events.isSelected();
	}

	/**
	 * Clears nothing, so the date selection keeps its state across resets.
	 */
	@Override
	public void resetContent() {

	}

}

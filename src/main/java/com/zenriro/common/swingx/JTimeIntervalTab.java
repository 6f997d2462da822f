/*
 * A settings tab that edits a TimeInterval through four radio options (three fixed ranges and a
 * custom date range). Non-global instances also get a checkbox and button for falling back to the
 * global interval. The constructor builds the widgets and wires their listeners, and reset()
 * copies the interval's state into them. apply() writes the widgets back into the interval only
 * while the tab is dirty. getInterval() and getDates() call apply first, so callers read what the
 * widgets currently show.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.DataComponent;
import com.zenriro.common.swing.DirtyAdapter;
import com.zenriro.common.swing.DirtyListener;
import com.zenriro.common.swing.JDateRangeChooser;
import com.zenriro.common.swing.Layouter;
import com.zenriro.common.swing.TButton;
import com.zenriro.common.swing.TCheckBox;
import com.zenriro.common.swing.TRadioButton;
import com.zenriro.common.swing.Utilities;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.TimeInterval;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import javax.swing.ButtonGroup;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class JTimeIntervalTab extends JSettingsTabComponent implements
		DataComponent {

	private static Logger logger = Logger.getLogger(JTimeIntervalTab.class);

	private TCheckBox globalCheckBox;

	private TButton globalButton;

	private TimeInterval interval;

	private TRadioButton[] opt = new TRadioButton[4];

	private JDateRangeChooser dateRange = new JDateRangeChooser(124);

	private boolean global;

	/**
	 * Starts true, so the first apply writes the widget state into the interval even if the user
	 * changed nothing.
	 */
	private boolean dirty = true;

	/**
	 * A set, so registering the same listener twice has no extra effect.
	 */
	private HashSet<DirtyListener> dirtyListener = new HashSet<DirtyListener>();

	/** Equal to <code>new JTimeIntervalTab("global");</code>. */
	public JTimeIntervalTab() {
		this("global");
	}

	public JTimeIntervalTab(String prefix) {

		// A null prefix or "global" edits the shared global interval itself, and the checkbox and
		// button are left out of the layout.
		global = (prefix == null) || (prefix.equals("global"));

		globalCheckBox = new TCheckBox("settings.timeInterval.standard");
		globalButton = new TButton(TimeInterval.getGlobalInterval().toTitleKey());
		/* scan and use parent components */
		Component desktop = Utilities.getDesktop();
		if (desktop instanceof JControl) {
			SwingxUtilities.connect(globalButton, ((JControl) desktop)
					.getAction("appSettingsAction"));
		} else {
			if (logger.isEnabledFor(Level.ERROR)) {
				logger.error("Desktop is not a control: " + desktop);
			}
		}

		globalCheckBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				// Checking the box enables the global button and disables the specific options;
				// unchecking does the reverse.
				globalButton.setEnabled(evt.getStateChange() == ItemEvent.SELECTED);
				setSpecificIntervalEnabled(evt.getStateChange() != ItemEvent.SELECTED);
			}
		});

		globalButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CommonContext.set("settings.section",
						"settings.timeInterval.standard");
			}
		});

		interval = (global) ? TimeInterval.getGlobalInterval()
				: new TimeInterval(prefix);

		opt[0] = new TRadioButton("today");
		opt[1] = new TRadioButton("last7days");
		opt[2] = new TRadioButton("last30days");
		opt[3] = new TRadioButton("interval");
		ButtonGroup bg = new ButtonGroup();

		Layouter l = new Layouter(this);
		l.setInsets(0, 2, 0, 2);
		if (!global) {
			l.add(globalCheckBox);
			l.add(globalButton);
			l.newLine();
		}
		// Each of the first three options gets its own line; the custom option at index 3 shares
		// the last line with the date range chooser.
		for (int i = 0; i < opt.length - 1; i++) {
			l.add(opt[i]);
			l.newLine();
		}

		for (int i = 0; i < opt.length - 1; i++) {
			bg.add(opt[i]);
		}

		l.add(opt[3]);
		bg.add(opt[3]);
		l.add(dateRange);

		{
			dateRange.setDeletable(false);
		    // This reset runs before the opt[3] listener and the dirty listener are added, so its
		    // selection changes reach neither of them.
		    reset();
			opt[3].addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent evt) {
					dateRange.setEnabled(evt.getStateChange() == ItemEvent.SELECTED);
				}
			});
		}

		Settings.getInstance().addObserver(new Observer() {
			public void update(Observable o, Object arg) {
				// Only Settings notifications whose String argument starts with "global" refresh
				// the button's title key and mark the tab dirty.
				if (o instanceof Settings && arg instanceof String
						&& ((String) arg).startsWith("global")) {
					globalButton.setKey(TimeInterval.getGlobalInterval()
							.toTitleKey());
					setDirty(true);
				}
			}
		});

		setCaptionKey("settings.timeInterval");

		initInternalDirtyListener();

		initSpecificInterval();
		reset();
	}

	/**
	 * The date range stays disabled unless the options are enabled and the custom option at index
	 * 3 is selected.
	 */
	private void setSpecificIntervalEnabled(boolean enabled) {
		for (int i = 0; i < 4; i++)
			opt[i].setEnabled(enabled);
		dateRange.setEnabled(enabled && opt[3].isSelected());
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// For a non-global tab, the options stay disabled while the checkbox is selected, even
		// when the tab itself is enabled.
		if (!global) {
			globalCheckBox.setEnabled(enabled);
			globalButton.setEnabled(enabled);
			setSpecificIntervalEnabled(enabled && !globalCheckBox.isSelected());

		} else {
			setSpecificIntervalEnabled(enabled);
		}
	}

	private void initSpecificInterval() {
		// selection 5 means global; fall back to the first option
		opt[(interval.getSelection() == 5) ? 0 : interval
				.getSelection()].setSelected(true);
		Date[] dates = interval.getDateRange();
		dateRange.setFrom(dates[0]);
		dateRange.setTo(dates[1]);
		dateRange.setEnabled(opt[3].isSelected());
	}

	public void setInterval(TimeInterval interval) {
		this.interval = interval;
		reset();
	}

	public TimeInterval getInterval() {
		applyIgnoringException();
		return interval;
	}

	/**
	 * Selection 5 means global; any other selection is used directly as an index into opt, so it
	 * must lie between 0 and 3.
	 */
	public void reset() {
		if (interval.getSelection() == 5) {
			globalCheckBox.setSelected(true);
			globalButton.setEnabled(true);
			setSpecificIntervalEnabled(false);
		} else {
			globalCheckBox.setSelected(false);
			globalButton.setEnabled(false);
			setSpecificIntervalEnabled(true);
			opt[interval.getSelection()].setSelected(true);
			Date[] dates = interval.getDateRange();

			dateRange.setFrom(dates[0]);
			dateRange.setTo(dates[1]);
			dateRange.setEnabled(opt[3].isSelected());

		}
	} // reset

	public void apply() throws CallException {
		if (isDirty()) {
			// The chooser's dates are stored even when a fixed option or global is chosen.
			interval.setDates(dateRange.getFrom(), dateRange.getTo());
			if (!globalCheckBox.isSelected()) {
				// The options share one ButtonGroup, so at most one is selected; if none is, the
				// interval keeps its previous selection.
				for (int i = 0; i < 4; i++) {
					if (opt[i].isSelected()) {
						interval.setSelection(i);
						break;
					}
				}
			} else {
				interval.setSelection(5); // meaning global
			}
			// Clearing the flag makes later apply calls do nothing until some change marks the tab
			// dirty again.
			setDirty(false);
		}

	}

	/**
	 * Apply settings to TimeInterval and ignore any exceptions
	 */
	public void applyIgnoringException() {
		try {
			apply();
		} catch (CallException ex) {
			// The exception is only logged, so getInterval and getDates still return the interval
			// even when applying fails.
			logger.error("Could not apply changes");
		}

	}

	/**
	 * Return dates with apply invoked before.
	 */
	public Date[] getDates() {
		applyIgnoringException();
		return interval.getDates();
	}

	public void addDirtyListener(DirtyListener l) {
		dirtyListener.add(l);
	}

	private void initInternalDirtyListener() {
		// One shared adapter gets item events from the checkbox and all four options, and date
		// property events from the chooser; globalButton is not wired to it.
		DirtyAdapter da = new DirtyAdapter(this);
		globalCheckBox.addItemListener(da);
		for (int i = 0; i < opt.length; i++) {
			opt[i].addItemListener(da);
		}
		dateRange.addDatePropertyListener(da);
	}

	/**
	 * Getter for property dirty.
	 * 
	 * @return Value of property dirty.
	 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Setter for property dirty.
	 * 
	 * @param dirty
	 *            New value of property dirty.
	 */
	public void setDirty(boolean dirty) {
		this.dirty = dirty;
		// Listeners are notified on every call, even when the value is unchanged, and in HashSet
		// iteration order, so no order among them is guaranteed.
		Iterator<DirtyListener> it = dirtyListener.iterator();
		while (it.hasNext()) {
			it.next().onChange();
		}
	}

}

/*
 * Builds a panel with a header row at the top and a replaceable content component in the center.
 * The header row holds a clickable bold title, an info label, a stretching filler and a
 * right-aligned countdown label whose text appears only as a tooltip. Clicking the title sends a
 * refresh command to the content component and to the map component when either is a JControl. The
 * click listener reads the component, map and mapRefreshCommand fields at click time, so later
 * setComponent or setMap calls change what a click refreshes.
 */
package com.zenriro.common.swing;

import com.zenriro.common.swingx.JControl;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolTip;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Provides a header/content panel to display a details view.
 *
 */
public class DetailPanel extends JPanel {

	private BoldLabel title;
	private JLabel label, countdown;
	private Component component;
	private Component map;
	private String mapRefreshCommand;

	public DetailPanel() {
		this(null, null, null, null);
	}

	public DetailPanel(Component comp) {
		this(null, comp, null, null);
	}

	public DetailPanel(String titlekey, Component comp) {
		this(titlekey, comp, null, null);
	}

	public DetailPanel(String titlekey, Component comp, Component mapComp) {
		this(titlekey, comp, mapComp, null);
	}

	public DetailPanel(String titlekey, Component comp, Component mapComp, String mapRefreshCmd) {

		setLayout(new BorderLayout());

		// --- global header -------------------------------------------------------------------------------------------
		title = new BoldLabel((String) null, SwingConstants.LEFT);
		title.setToolTipEnabled(true);
		title.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		// The listener reads fields rather than constructor arguments, so it uses whatever
		// setComponent and setMap last stored.
		title.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (component instanceof JControl) {
					((JControl) component).doCommand("refreshAction");
				}
				if (map instanceof JControl) {
					((JControl) map).doCommand(mapRefreshCommand != null ? mapRefreshCommand : "refreshAction");
				}
			}
		});
		setTitle(titlekey);
		label = new JLabel("", SwingConstants.LEFT);
		// Keeps the tooltip it last created so that setToolTipText can push new text into it and
		// repaint it. toolTip stays null until Swing first asks for a tooltip, which is why the
		// null check is needed.
		countdown = new JLabel("", SwingConstants.RIGHT) {

			private JToolTip toolTip = null;

			@Override
            public void setToolTipText(String text) {
				super.setToolTipText(text);
				if (toolTip != null) {
					toolTip.setTipText(text);
					toolTip.repaint();
				}
			}

			@Override
            public JToolTip createToolTip() {
				toolTip = super.createToolTip();
				return toolTip;
			}
		};
		JPanel p = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(3, 5, 3, 5);
		// col 1
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		p.add(title, gbc);
		// col 2
		gbc.gridx++;
		gbc.insets = new Insets(3, 0, 3, 0);
		p.add(label, gbc);
		// col 3
		gbc.gridx++;
		// The empty label in column 3 takes all spare width, which pushes the countdown to the
		// right edge.
		gbc.weightx = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		p.add(new JLabel(), gbc);
		// col 4
		gbc.gridx++;
		gbc.weightx = 0;
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.insets = new Insets(3, 5, 3, 5);
		p.add(countdown, gbc);
		add(p, BorderLayout.NORTH);

		// --- component -----------------------------------------------------------------------------------------------
		setComponent(comp);

		// --- map -----------------------------------------------------------------------------------------------------
		setMap(mapComp, mapRefreshCmd);
	}

	/**
	 * updateUI sets the "boldFont" from UIManager again after every look-and-feel update, so the
	 * bold font is kept across theme changes.
	 */
	static class BoldLabel extends TLabel {

		public BoldLabel(String key, int halign) {
	        super(key, halign);
        }

		public void updateUI() {
			super.updateUI();
			setFont(UIManager.getFont("boldFont"));
		}
	}

	public void setComponent(Component comp) {
		// The old center component is removed first, so only one component is ever in the center.
		// Passing null just clears the center, and validate plus repaint bring the layout up to
		// date.
		if (component != null) {
			remove(component);
			component = null;
		}
		component = comp;
		if (component != null) {
			add(component, BorderLayout.CENTER);
		}
		validate();
		repaint();
	}

	/**
	 * The map is only stored for the title click and is never added to the panel's layout.
	 */
	public void setMap(Component comp, String mapRefreshCmd) {
		map = comp;
		mapRefreshCommand = mapRefreshCmd;
	}

	public void setInfo(String info) {
		label.setText(info);
	}

	public void setCounterText(String text) {
		// The counter text is shown only as a tooltip. The visible part of the label is its icon.
		countdown.setToolTipText(text);
	}

	public void setCounterIcon(Icon icon) {
		countdown.setIcon(icon);
		countdown.repaint();
	}

	public void setTitle(String key) {
		title.setKey(key);
	}
}

/*
 * Shows one reset button per notification group (warning, information, note, question). A button
 * is enabled when any setting under its prefix is false. Clicking it disables it, and apply then
 * sets every key under each disabled button's prefix back to true. reset rebuilds the button
 * states from Settings.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.TButton;
import com.zenriro.common.util.Settings;
import com.caltelix.common.styled.StyledButton;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;

public class JNoteSettingsTab extends JSettingsTabComponent
{
    public static final String[] prefices = new String[] {
	"display.warning", "display.information", "display.note",
	"display.question"
    };

    private final StyledButton[] buttons;

    public JNoteSettingsTab() {
	GridBagConstraints gbc = new GridBagConstraints();

	buttons = new StyledButton[prefices.length];
	gbc.anchor = GridBagConstraints.WEST;
	gbc.weightx = 0.0;
	gbc.weighty = 0.0;
	gbc.fill = GridBagConstraints.NONE;
	gbc.gridx = 0;
	gbc.gridy = 0;
	for(int i = 0; i < buttons.length; i++) {
	    // Each button's caption key is its prefix followed by "Reset".
	    buttons[i] = new StyledButton(prefices[i] + "Reset");
	    buttons[i].addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    ((TButton)evt.getSource()).setEnabled(false);
		}
	    });
	    // Every button but the first gets a 10-pixel gap on its left.
	    if(i > 0)
		gbc.insets.left = 10;
	    add(buttons[i], gbc);
	    gbc.gridx++;
	}
	gbc.insets.left = 0;
	gbc.weightx = 1.0;
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.gridx++;
	// The empty label takes the spare width so the buttons stay at the left.
	add(new JLabel(""), gbc);

	setCaptionKey("noteSettings");
	reset();
    }

    public void reset() {
	for(int i = 0; i < buttons.length; i++) {
	    String[] keys = Settings.getAllKeys(prefices[i]);
	    boolean allEnabled = true;
	    for(int j = 0; allEnabled && j < keys.length; j++) {
		// A missing value counts as true, and the loop stops at the first false key.
		if(!Settings.getBoolean(keys[j], true))
		    allEnabled = false;
	    }
	    buttons[i].setEnabled(!allEnabled);
	}
    }

    public void apply() {
	for(int i = 0; i < buttons.length; i++) {
	    if(!buttons[i].isEnabled()) {
		String[] keys = Settings.getAllKeys(prefices[i]);
		for(int j = 0; j < keys.length; j++)
		    Settings.setBoolean(keys[j], true);
	    }
	}
    }

    public void connect(JControl control) {
    }

    public void deconnect(JControl control) {
    }
}

/*
 * Joins JRadioButton wrappers into one JavaFX ToggleGroup and maps each wrapped RadioButton back
 * to its wrapper, so the selected toggle can be returned as a wrapper. Each button that turns on
 * is reported to a single SelectChangeListener.
 */
package com.caltelix.logiweb.common.ui.fx;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;

public class RadioButtonGroup implements Serializable {

    private ToggleGroup toggleGroup = new ToggleGroup();
    private Map<RadioButton, JRadioButton> map = new HashMap<RadioButton, JRadioButton>();
    private SelectChangeListener changeListener;

    public void add(final JRadioButton radioButton) {
        radioButton.setButtonGroup(toggleGroup);
        map.put(radioButton.getRadioButton(), radioButton);
        radioButton.addChangeListener(new ChangeListener<Boolean>() {

            @Override
            public void changed(ObservableValue<? extends Boolean> observableValue, Boolean before, Boolean after) {
                // Only a change to true is reported. setSelectChangeListener must be called before
                // any added button turns on, or this throws a NullPointerException.
                if (after) {
                    changeListener.changed(radioButton);
                }
            }
        });
    }

    public JRadioButton getSelection() {
        // Returns null when nothing is selected or when the selected toggle was not added here.
        return map.get(toggleGroup.getSelectedToggle());
    }

    public void setSelected(JRadioButton radioButton, boolean selected) {
        radioButton.setSelected(selected);
    }

    public void setSelectChangeListener(SelectChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public static interface SelectChangeListener {

        public void changed(JRadioButton button);
    }
}

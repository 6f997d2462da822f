/*
 * Builds a collapsible panel of route calculation options. A toggle button shows or hides a block
 * with vehicle type, fastest or shortest route, avoidance checkboxes, toll calculation, and
 * weight, axle count and emission class choosers. The constructor builds the controls and sets
 * defaults: truck, fastest route, 10, 2 axles, and an emission class taken from the settings. A
 * change listener on the truck button enables or disables the truck-only controls. getOptions
 * copies the current control states into a single Options object owned by the panel and returns
 * it, so every call overwrites and returns that same object.
 */
package com.caltelix.map;

import com.zenriro.common.swing.Layouter;
import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.util.Settings;
import com.zenriro.logiweb.api.locate.LocationOut;
import com.caltelix.common.styled.StyledButton;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledLabel;
import com.caltelix.common.styled.TransparentPanel;
import com.caltelix.logiweb.common.ui.fx.JCheckBox;
import com.caltelix.logiweb.common.ui.fx.JComboBoxPane;
import com.caltelix.logiweb.common.ui.fx.JRadioButton;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.ToggleGroup;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class RoutingOptionsPanel extends TransparentPanel {

    /**
     * Pairs the numeric code that getOptions stores in Options.emissionClass with its display
     * label. toString returns the label so the chooser shows it.
     */
    private class CodeStringPair {
        private final int itsCode;
        private final String itsString;

        public CodeStringPair(int pCode, String pString) {
            itsCode = pCode;
            itsString = pString;
        }

        public int getCode() {
            return itsCode;
        }

        @Override
        public String toString() {
            return itsString;
        }
    }

    /**
     * Read once in the constructor. When the setting is absent, 5 is used.
     */
    private static final String SETTING_DEFAULT_EMISSION_CLASS = "route.defaults.emissionClass";
    private static final ImageIcon openArrowImage = SwingBuilder
            .getImageIcon("com/caltelix/logiweb/common/ui/images/xs/pfeil-optionen-aufgeklappt.png");
    private static final ImageIcon closeArrowImage = SwingBuilder
            .getImageIcon("com/caltelix/logiweb/common/ui/images/xs/pfeil-optionen-zugeklappt.png");

    /**
     * Field initializers are only defaults until getOptions overwrites them. getOptions never sets
     * points, so points keeps whatever its holder assigns.
     */
    class Options {
        public List<LocationOut> points = null;
        public boolean fastRoute = true, shortRoute = true, useHighways = true, useFerries = true;
        public int vehicleType = 2; // 2 = truck, 1 = car
        public boolean useTollRoads = false;
        public boolean toll = false;
        public int axleCount = 2;
        public int emissionClass = 5;
        public int weightKg = 10;
    }

    /**
     * The single instance that getOptions fills and returns on every call.
     */
    private final Options options = new Options();

    StyledButton optionsButton = new StyledButton("routing.options");

    private final JRadioButton lkw = new JRadioButton("vehicleTypeTruck");
    private final JRadioButton pkw = new JRadioButton("vehicleTypeCar");

    private final JCheckBox avoidHighways = new JCheckBox("routing.avoidHighways");
    private final JCheckBox avoidToll = new JCheckBox("routing.avoidToll");
    private final JCheckBox avoidFerry = new JCheckBox("routing.avoidFerry");

    /**
     * Values are stored in Options as the chosen number times 1000.
     */
    private final JComboBoxPane<Integer> weightChoicer = new JComboBoxPane<>(Arrays.asList(10, 15, 20, 25, 30, 35, 40));
    private final JComboBoxPane<Integer> axisChoicer = new JComboBoxPane<>(Arrays.asList(2, 3, 4, 5, 6));
    /**
     * Built in the constructor because its default selection depends on the emission class
     * setting.
     */
    private final JComboBoxPane<CodeStringPair> emissionClass;

    private final JRadioButton fastOpt = new JRadioButton("routing.fastestRoute");
    private final JRadioButton shortOpt = new JRadioButton("routing.shortestRoute");

    /**
     * isVisible is overridden, so visibility follows the "routingToll" authorization each time it
     * is queried, whatever setVisible was given.
     */
    private final JCheckBox tollCalculation = new JCheckBox("routing.tollCalculation") {
        @Override
        public boolean isVisible() {
            return SwingBuilder.evaluateAuthorization("routingToll");
        }
    };

    public RoutingOptionsPanel() {
        setLayout(new BorderLayout());
        final JPanel op = new JPanel();
        op.setBackground(StyledConstants.MAN_TAB_ACTIVE);
        op.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createMatteBorder(0, 0, 1, 0, StyledConstants.MAN_BORDER_COLOR),
                BorderFactory.createEmptyBorder(7, 7, 0, 7)));
        // The options block starts hidden, with the button showing openArrowImage.
        op.setVisible(false);
        optionsButton.setIcon(openArrowImage);
        optionsButton.setHorizontalAlignment(SwingConstants.LEFT);
        optionsButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The icon is chosen from the visibility before the toggle: a visible block, about
                // to hide, gets closeArrowImage, and a hidden block gets openArrowImage.
                optionsButton.setIcon(op.isVisible() ? closeArrowImage : openArrowImage);
                op.setVisible(!op.isVisible());
            }
        });
        add(optionsButton, BorderLayout.PAGE_START);
        final Layouter l = new Layouter(op);
        l.setWeight(0, 0);
        Insets insets = new Insets(0, 0, 5, 5);
        l.setInsets(insets);
        final StyledLabel fz = new StyledLabel("vehicle", StyledConstants.MAN_REGULAR_FONT_BOLD);
        l.add(fz, 3);
        l.newLine();
        lkw.setSelected(true);
        l.add(lkw);
        l.add(pkw);
        // A shared ToggleGroup keeps truck and car mutually exclusive. fastOpt and shortOpt below
        // share a second group the same way.
        final ToggleGroup buttonGroup = new ToggleGroup();
        lkw.setButtonGroup(buttonGroup);
        pkw.setButtonGroup(buttonGroup);
        l.newLine();

        insets.top = 5;
        final StyledLabel opt = new StyledLabel("routing.optimization", StyledConstants.MAN_REGULAR_FONT_BOLD);
        l.add(opt, 3);
        l.newLine();
        insets.top = 0;
        fastOpt.setSelected(true);
        l.add(fastOpt, 2);
        l.add(shortOpt);
        final ToggleGroup buttonGroup2 = new ToggleGroup();
        fastOpt.setButtonGroup(buttonGroup2);
        shortOpt.setButtonGroup(buttonGroup2);
        l.newLine();

        l.add(avoidHighways, 3);
        l.newLine();

        // Set from the initial truck selection because the listener added later only reacts to
        // changes, not to the starting state.
        avoidToll.setEnabled(lkw.isSelected());
        l.add(avoidToll, 3);
        l.newLine();

        l.add(avoidFerry, 3);
        l.newLine();

        insets.top = 5;
        tollCalculation.setEnabled(lkw.isSelected());
        l.add(tollCalculation, 3);
        l.newLine();
        insets.top = 0;

        // lkw-gewicht und achsenanzahl
        final JPanel ddl = new TransparentPanel();
        final Layouter ddll = new Layouter(ddl);
        ddll.noFill();
        StyledLabel weightsLab = new StyledLabel("vehicleWeight", 2);
        weightsLab.setFont(StyledConstants.STANDARD_TEXT_FONT_BOLD_11);
        ddll.add(weightsLab);
        weightChoicer.setMaximumSize(new Dimension(50, 23));
        weightChoicer.setMinimumSize(new Dimension(50, 23));
        weightChoicer.setPreferredSize(new Dimension(50, 23));
        // Default weight 10 and, below, default of 2 axles. Both choosers start enabled since
        // truck is preselected.
        weightChoicer.setSelectedItem(10);
        StyledLabel axisLab = new StyledLabel("axleCount", 2);
        axisLab.setFont(StyledConstants.STANDARD_TEXT_FONT_BOLD_11);
        ddll.add(axisLab);
        axisChoicer.setMaximumSize(new Dimension(50, 23));
        axisChoicer.setMinimumSize(new Dimension(50, 23));
        axisChoicer.setPreferredSize(new Dimension(50, 23));
        axisChoicer.setSelectedItem(2);
        StyledLabel emLab = new StyledLabel("emissionClass", 2);
        emLab.setFont(StyledConstants.STANDARD_TEXT_FONT_BOLD_11);
        ddll.add(emLab);
        ddll.newLine();
        // emissionClass Default laden
        int defaultEmissionClass = Settings.getInt(SETTING_DEFAULT_EMISSION_CLASS, 5);
        int defaultEmissionClassIdx = 5;
        final List<CodeStringPair> emList = new ArrayList<>();
        // Codes 0 to 5 get the labels "Euro 0" to "Euro 5" at the same list index. A setting from
        // 0 to 5 selects its own entry, for example 3 selects index 3, and any other value keeps
        // the preset index 5.
        for (int ec = 0, idx = 0; ec <= 5; ec++, idx++) {
            emList.add(new CodeStringPair(0 + ec, "Euro " + ec));
            if (0 + ec == defaultEmissionClass) {
                defaultEmissionClassIdx = idx;
            }
        }
        // EEV is appended last with code 6, at index 6.
        emList.add(new CodeStringPair(6, "EEV"));
        emissionClass = new JComboBoxPane<>(emList);
        emissionClass.setMaximumSize(new Dimension(100, 23));
        emissionClass.setMinimumSize(new Dimension(100, 23));
        emissionClass.setPreferredSize(new Dimension(100, 23));
        emissionClass.setSelectedItem(emList.get(defaultEmissionClassIdx));

        // Because truck and car share a toggle group, selecting car changes the truck button's
        // value too. This handler then disables toll, toll calculation, weight, axle and emission
        // controls, and re-enables them when truck is chosen again.
        lkw.addChangeListener(new ChangeListener<Boolean>() {

            @Override
            public void changed(ObservableValue<? extends Boolean> arg0, Boolean oldValue, Boolean newValue) {
                avoidToll.setEnabled(lkw.isSelected());
                tollCalculation.setEnabled(lkw.isSelected());
                weightChoicer.setEnabled(lkw.isSelected());
                axisChoicer.setEnabled(lkw.isSelected());
                emissionClass.setEnabled(lkw.isSelected());
            }
        });
        ddll.noFill();
        ddll.setWeight(0, 0);
        ddll.add(weightChoicer);
        ddll.add(axisChoicer);
        ddll.add(emissionClass);
        l.setAnchor(GridBagConstraints.WEST);
        l.noFill();
        l.add(ddl, 3);
        add(op, BorderLayout.CENTER);
    }

    public Options getOptions() {
        // 2 stands for truck and 1 for car, matching the Options comment.
        options.vehicleType = lkw.isSelected() ? 2 : 1;
        options.fastRoute = fastOpt.isSelected();
        options.shortRoute = shortOpt.isSelected();
        options.useHighways = !avoidHighways.isSelected();
        options.useTollRoads = !avoidToll.isSelected();
        options.useFerries = !avoidFerry.isSelected();
        // Stores the chosen value times 1000; for example, 25 becomes 25000.
        options.weightKg = weightChoicer.getSelectedItem() * 1000;
        options.axleCount = axisChoicer.getSelectedItem();
        // Stores the selected pair's code; for example, "EEV" yields 6.
        options.emissionClass = emissionClass.getSelectedItem().getCode();
        // Reports the box's selection whether or not it is currently enabled or visible.
        options.toll = tollCalculation.isSelected();
        return options;
    }
}

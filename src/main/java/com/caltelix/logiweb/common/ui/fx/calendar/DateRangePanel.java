/*
 * Swing panel that places an optional title label above a drop-down choicer for picking a date
 * range, and builds the choicer's model with its validators. Every constructor funnels into
 * initComponent, which creates the model before the choicer and always adds a start-not-after-end
 * check, plus a 95-day cap unless the panel comes from createWithout95DayRangeValidator. The size
 * and enabled overrides forward each value to the choicer, so the panel and its choicer keep the
 * same bounds and enabled state.
 */
package com.caltelix.logiweb.common.ui.fx.calendar;

import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledLabel;
import com.caltelix.logiweb.common.ui.fx.JDropDownChoicer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javafx.geometry.Side;

import javax.swing.JPanel;

public class DateRangePanel extends JPanel {

    private DateRangeDropDownChoicerModel dateRangeChoicerModel;

    private JDropDownChoicer<DateRangeModel,DateRangeView> dateRangeEditableChoicer;

    private static final long serialVersionUID = 1L;

    public DateRangePanel() {
        initComponent(null, null, true);
    }

    public DateRangePanel(String titleKey) {
        initComponent(null, titleKey, true);
    }

    public DateRangePanel(Side popupSide) {
        initComponent(popupSide, null, true);
    }

    /**
     * Reached only through the factory below, so each public constructor keeps the 95-day cap.
     */
    private DateRangePanel(boolean use95DayValidator) {
        initComponent(null, null, use95DayValidator);
    }

    /**
     * The only way to drop the 95-day cap; the start-not-after-end check still applies.
     */
    public static DateRangePanel createWithout95DayRangeValidator() {
        return new DateRangePanel(false);
    }

    public DateRangeDropDownChoicerModel getModel() {
        return dateRangeChoicerModel;
    }



    private void initComponent(Side popupSide, String titleKey, boolean use95DayValidator) {

        setName("");
        GridBagLayout gridBagLayout1 = new GridBagLayout();
        setLayout(gridBagLayout1);
        setOpaque(false);
        GridBagConstraints gridBagConst = new GridBagConstraints();

        gridBagConst.gridx = 0;
        gridBagConst.gridy = 0;
        gridBagConst.anchor = GridBagConstraints.NORTHWEST;
        // Without a title key, row 0 stays empty; GridBagLayout gives an empty row no height, so
        // the choicer then sits at the top.
        if (titleKey != null) {
            StyledLabel dateRangeLabel = new StyledLabel(titleKey, true);
            add(dateRangeLabel, gridBagConst);
        }

        dateRangeChoicerModel = new DateRangeDropDownChoicerModel();
        // The model must exist before the choicer, which receives it; popupSide is null for every
        // constructor except the Side one.
        dateRangeEditableChoicer = new JDropDownChoicer<DateRangeModel, DateRangeView>(dateRangeChoicerModel, popupSide);
        // Validators are registered in order: the default check first, then the optional day cap.
        dateRangeChoicerModel.addValidator(new DefaultDateRangeValidator());
        if (use95DayValidator)
            dateRangeChoicerModel.addValidator(new MaxDaysInDateRangeValidator(95));
        dateRangeEditableChoicer.setFont(StyledConstants.STANDARD_TEXT_FONT_11);
        dateRangeEditableChoicer.setForeground(StyledConstants.MAN_GRAY);
        // Height is fixed at 23 across minimum, preferred and maximum, while width may range from
        // 250 to 400 and prefers 300.
        dateRangeEditableChoicer.setMaximumSize(new Dimension(400, 23));
        dateRangeEditableChoicer.setMinimumSize(new Dimension(250, 23));
        dateRangeEditableChoicer.setPreferredSize(new Dimension(300, 23));

        gridBagConst = new GridBagConstraints();
        gridBagConst.gridx = 0;
        gridBagConst.gridy = 1;
        // ipadx widens the choicer's cell, and the 5-pixel top inset separates it from the title
        // row.
        gridBagConst.ipadx = 11;
        gridBagConst.anchor = GridBagConstraints.SOUTHWEST;
        gridBagConst.insets = new Insets(5, 0, 0, 0);
        add(dateRangeEditableChoicer, gridBagConst);
    }

    @Override
    public void setMinimumSize(final Dimension d) {
        // Forwarding replaces the 250/300/400 widths set in initComponent with the same dimension
        // given to the panel.
        super.setMinimumSize(d);

        dateRangeEditableChoicer.setMinimumSize(d);
    }

    @Override
    public void setMaximumSize(final Dimension d) {
        super.setMaximumSize(d);

        dateRangeEditableChoicer.setMaximumSize(d);
    }

    @Override
    public void setPreferredSize(final Dimension d) {
        super.setPreferredSize(d);

        dateRangeEditableChoicer.setPreferredSize(d);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);

        dateRangeEditableChoicer.setEnabled(enabled);
    }

    public void setComponentWrapper(Component wrapper) {
        this.dateRangeEditableChoicer.setComponentWrapper(wrapper);
    }
}

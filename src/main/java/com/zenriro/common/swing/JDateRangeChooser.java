package com.zenriro.common.swing;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JPanel;

/**
 * A DateChooserPanel component.
 *
 */
public class JDateRangeChooser extends 
            JPanel {
    
    /**
     * Chooser for the from date.
     */
    private JDateChooser itsFrom;
    /**
     * Chooser for the to date.
     */
    private JDateChooser itsTo;
    /**
     * From label.
     */
    private TLabel fromLabel;
    /**
     * To label.
     */
    private TLabel toLabel;
               
    /** Stack horizontally */
    public final static int LINE = 0x1000;
    
    /** Stack vertically */
    public final static int BLOCK = 0x2000;
    
    
    /** Use From and To labels. */
    public final static int FROM_TO = 1;
    /** Use Start and End labels. */
    public final static int START_END = 2;
    
    /**
     * Label keys; START_END picks start/end and every other labelMode picks from/to.
     */
    private static final String fromKey = "from";
    private static final String toKey = "to";
    private static final String startKey = "start";
    private static final String endKey = "end";
    /**
     * Constructor, with the default type and no default dates.
     */
    public JDateRangeChooser() {
        // The no-date constructors pass chooser type 124 with LINE layout and FROM_TO labels.
        this(124, null, null, LINE, FROM_TO);
    }
    
    /**
     * Constructor, with the default type and a default date.
     * @param from the default from date.
     * @param to the default to date.
     */
    public JDateRangeChooser(Date from, Date to) {
        this(124, from, to, LINE, FROM_TO);
    }
    
    /**
     * Constructor, with the default type and a default date.
     * @param from the default from date.
     * @param to the default to date.
     * @param layout stack the components.
     */
    public JDateRangeChooser(Date from, Date to, int layout) {
        this(124, from, to, layout, FROM_TO);
    }
    
    /**
     * Constructor, with a default date.
     * @param type the chooser type.
     * @param from default from.
     * @param to default to
     */
    public JDateRangeChooser(int type, Date from, Date to) {
        this(type, from, to, LINE, FROM_TO);
    }
    
    /** Constructor, with no default date
     * @param type the chooser type.
     */
    public JDateRangeChooser(int type) {
        // 4096 is 0x1000, the same value as LINE.
        this(type, null, null, 4096, FROM_TO);
    }
    
    /** Constructor, with no default date
     * @param type the chooser type.
     * @param layout split screen 
     */
    public JDateRangeChooser(int type, int layout) {
        this(type, null, null, layout, FROM_TO);
    }
    
    /**
     * Constructor, with a default date.
     * @param type the chooser type.
     * @param from default from.
     * @param to default to
     * @param layout LINE or BLOCK.
     */
    public JDateRangeChooser(int type, Date from, Date to, int layout) {
        this(type, from, to, layout, FROM_TO);
    }
    
    /**
     * Constructor, with a default date.
     * @param type the chooser type.
     * @param from default from.
     * @param to default to
     * @param layout LINE or BLOCK.
     * @param labelMode FROM_TO or START_END.
     */
    public JDateRangeChooser(int type, Date from, Date to, int layout, int labelMode) {
        
        itsFrom = new JDateChooser(type, from);
        itsTo = new JDateChooser(type, to);
        // 86,399,000 ms is 23 h 59 min 59 s, one second short of a full day.
        itsTo.setDefaultTime(86399000);
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1;
        // Only LINE gives one row. Any other layout value, not just BLOCK, stacks the choosers in
        // two rows.
        if (layout == LINE) {
            // Columns: 0 from label, 1 from chooser, 2 to label, 3 to chooser. Only the choosers
            // have weightx 1, so they share the extra width.
            gbc.gridy = 0;
            gbc.gridx = 1;
            add(itsFrom, gbc);
            gbc.gridx = 3;
            add(itsTo, gbc);
            gbc.weightx = 0;
            gbc.insets = new Insets(0, 0, 0, 2);
            gbc.gridx = 0;
            add(fromLabel = new TLabel(labelMode == START_END ? startKey : fromKey), gbc);
            gbc.gridx = 2;
            // The 5 px left inset separates the to label from the from chooser before it.
            gbc.insets = new Insets(0, 5, 0, 2);
            add(toLabel = new TLabel(labelMode == START_END ? endKey : toKey), gbc);
        } else {
            gbc.gridx = 1;
            gbc.gridy = 0;
            add(itsFrom, gbc);
            gbc.gridy = 1;
            add(itsTo, gbc);
            
            gbc.gridx = 0;
            gbc.weightx = 0;
            gbc.insets = new Insets(0, 0, 0, 2);
            gbc.gridy = 0;
            add(fromLabel = new TLabel(labelMode == START_END ? startKey : fromKey), gbc);
            gbc.gridy = 1;
            add(toLabel = new TLabel(labelMode == START_END ? endKey : toKey), gbc);
        }
        // Keeps from no later than to by moving the end that was not edited. Nothing is checked
        // while either date is null.
        PropertyChangeListener l = new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent evt) {
                    if (evt.getPropertyName().equals("date_property")) {
                        if ((getFrom() != null) && (getTo() != null)) {
                            // Example: with to on the 3rd, choosing from the 5th sets to from the
                            // new from date through createMaskDate.
                            if ((evt.getSource() == itsFrom) && getFrom().after(getTo())) {
                                setTo(itsTo.createMaskDate(getFrom()));
                            }
                            if ((evt.getSource() == itsTo) && getTo().before(getFrom())) {
                                setFrom(itsFrom.createMaskDate(getTo()));
                            }
                        }
                    }
                }
        };
        // Registered on both choosers, so the event source tells which end changed.
        addDatePropertyListener(l);
    }
    
    
    /**
     * Set the TimeZone to be used for displaying all date times in this JDateRangeChooser, including calendar.
     * @param theTimeZone the desired time zone
     * @see JDateChooser#setLocalTimeZone(TimeZone)
     */
    public void setLocalTimeZone(TimeZone theTimeZone) {
        itsTo.setLocalTimeZone(theTimeZone);
        itsFrom.setLocalTimeZone(theTimeZone);
    }
    
    /**
     * Initialize the from and to dates.
     * @param from the from date.
     * @param to the to date.
     */
    
    public void setRange(Date from, Date to) {
        // Each end is set on its own, so any date_property event from the first call reaches the
        // ordering listener before the second end is set.
        itsTo.setDate(to);
        itsFrom.setDate(from);
    }
    
    public JDateChooser getFromChooser() {
        return itsFrom;
    }

    public JDateChooser getToChooser() {
        return itsTo;
    }
    
    /**
     * Set the from date.
     * @param date the from date.
     */
    public void setFrom(Date date) {
        itsFrom.setDate(date);
    }
    
    /**
     * Set the to date.
     * @param date the to date.
     */
    public void setTo(Date date) {
        itsTo.setDate(date);
    }

    /**
     * Get on the from date.
     * @return the from date.
     */
    public Date getFrom() {
        return itsFrom.getDate();
    }
    
    /**
     * Get the to date.
     * @return the to date.
     */
    public Date getTo() {
        return itsTo.getDate();
    }
    
    /**
     * Enable editing for both choosers.
     * @param e true to enable, false to disable.
     */
    public void setEditable(boolean e) {
        itsTo.setEditable(e);
        itsFrom.setEditable(e);
    }
        
    /**
     * Enable/disable editing and delete buttons for the text field.
     * @param editable true to enable editing, false to disable.
     * @param deletable true to enable the delete button.
     */
    public void setEditable(boolean editable, boolean deletable) {
        itsTo.setEditable(editable, deletable);
        itsFrom.setEditable(editable, deletable);
    }
        
    /**
     * Enable or disable the delete button.
     * @param e true to enable, false to disable.
     */
    public void setDeletable(boolean e) {
        itsTo.setDeletable(e);
        itsFrom.setDeletable(e);
    }
    
    /**
     * Enable or disable the choosers and their labels.
     * @param e true to enable, false to disable.
     */
    public void setEnabled(boolean e) {
        itsTo.setEnabled(e);
        itsFrom.setEnabled(e);
        fromLabel.setEnabled(e);
        toLabel.setEnabled(e);
    }    
    
    /**
     * Add a change listener for all components.
     * @param aListener the prop change listener.
     */
    public void addDatePropertyListener(PropertyChangeListener aListener) {
        // The same listener instance goes to both choosers and must be passed again to remove it.
        itsTo.addPropertyChangeListener(aListener);
        itsFrom.addPropertyChangeListener(aListener);
    }    
    
    /**
     * Remove a change listener from all components.
     * @param aListener the listener to remove.
     */
    public void removeDatePropertyListener(PropertyChangeListener aListener) {
        itsTo.removePropertyChangeListener(aListener);
        itsFrom.removePropertyChangeListener(aListener);
    }    


}

package com.zenriro.common.chart;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Class for value lists (arrays of representation Values used for Charts values).
 */
public class ValueList extends ArrayList {
    private Color color;
    private String measurement;
    private String description;
    /**
     * Starts dirty so the first calcPercentage always computes. The List-based constructor copies
     * elements without going through add, so this initial value is what marks such a list.
     */
    private boolean dirty_percentage = true;
    /**
     * NaN never compares equal, so until the first calculation the reference check in
     * calcPercentage(double) cannot skip work.
     */
    private double percentage_ref = Double.NaN;
    
    /**
     * Constructor for empty ValueLists.
     */
    public ValueList() {
        this((Color)null, null, null);
    }
    
    /**
     * Constructor for empty ValueLists with default colour.
     *
     * @param   color       The default color of the ValueList.
     */
    public ValueList(Color color) {
        this(color, null, null);
    }
    
    /**
     * Constructor for empty ValueLists with default measurement string.
     *
     * @param   measurement Measurement string.
     */
    public ValueList(String measurement) {
        this((Color)null, measurement, null);
    }

    /**
     * Constructor for ValueLists without values and with default colour and measurement.
     *
     * @param   color       The default color of the ValueList.
     * @param   measurement Measurement string.
     */
    public ValueList(Color color, String measurement) {
        this(color, measurement, null);
    }

    /**
     * Constructor for empty ValueLists with default measurement and description.
     *
     * @param   measurement Measurement string.
     * @param   description Description string.
     */
    public ValueList(String measurement, String description) {
        this((Color)null, measurement, description);
    }
    
    /**
     * Constructor for ValueLists without values and with default colour, measurement and description.
     *
     * @param   color       The default color of the ValueList.
     * @param   measurement Measurement string.
     * @param   description Set optional descrition for this ValueList.
     */
    public ValueList(Color color, String measurement, String description) {
        super();
        setColor(color);
        setMeasurement(measurement);
        setDescription(description);
    }
    
    /**
     * Constructor for ValueLists based on List (whith default colour, measurement and description).
     *
     * @param   values              The List based values.
     */
    public ValueList(List values) {
        this(values, null, null, null);
    }
    
    /**
     * Constructor for ValueLists based on List (whith default colour, measurement and description).
     *
     * @param   values              The List based values.
     * @param   color               Optional default color of the ValueList.
     */
    public ValueList(List values, Color color) {
        this(values, color, null, null);
    }
    
    /**
     * Constructor for ValueLists based on List (whith default colour, measurement and description).
     *
     * @param   values              The List based values.
     * @param   measurement         Optional default measurement.
     */
    public ValueList(List values, String measurement) {
        this(values, null, measurement, null);
    }
    
    /**
     * Constructor for ValueLists based on List (whith default colour, measurement and description).
     *
     * @param   values              The List based values.
     * @param   color               Optional default color of the ValueList.
     * @param   measurement         Optional default measurement.
     */
    public ValueList(List values, Color color, String measurement) {
        this(values, color, measurement, null);
    }
    
    /**
     * Constructor for ValueLists based on List (whith default colour, measurement and description).
     *
     * @param   values              The List based values.
     * @param   measurement         Optional default measurement.
     * @param   description         Optional description.
     */
    public ValueList(List values, String measurement, String description) {
        this(values, null, measurement, description);
    }
    
    /**
     * Constructor for ValueLists based on List (with default colour, measurement and description).
     *
     * @param   values              The List based values.
     * @param   color               Optional default color of the ValueList.
     * @param   measurement         Optional default measurement.
     * @param   description         Optional description.
     */
    public ValueList(List values, Color color, String measurement, String description) {
        // ArrayList's copy constructor throws NullPointerException for a null collection, whereas
        // the array-based constructors below treat null as empty.
        super(values);
        setColor(color);
        setMeasurement(measurement);
        setDescription(description);
    }
    
    /**
     * Constructor for ValueLists based on array Values (whith default colour, measurement 
     * and description).
     *
     * @param   values              The Array based values.
     */
    public ValueList(Value[] values) {
        this(values, null, null, null);
    }
    
    /**
     * Constructor for ValueLists based on array Values (whith default colour, measurement 
     * and description).
     *
     * @param   values              The Array based values.
     * @param   color               Optional default color of the ValueList.
     */
    public ValueList(Value[] values, Color color) {
        this(values, color, null, null);
    }

    /**
     * Constructor for ValueLists based on array Values (whith default colour, measurement 
     * and description).
     *
     * @param   values              The Array based values.
     * @param   measurement         Optional default measurement.
     */
    public ValueList(Value[] values, String measurement) {
        this(values, null, measurement, null);
    }

    /**
     * Constructor for ValueLists based on array Values (whith default colour, measurement 
     * and description).
     *
     * @param   values              The Array based values.
     * @param   color               Optional default color of the ValueList.
     * @param   measurement         Optional default measurement.
     */
    public ValueList(Value[] values, Color color, String measurement) {
        this(values, color, measurement, null);
    }

    /**
     * Constructor for ValueLists based on array Values (whith default colour, measurement 
     * and description).
     *
     * @param   values              The Array based values.
     * @param   measurement         Optional default measurement.
     * @param   description         Optional description.
     */
    public ValueList(Value[] values, String measurement, String description) {
        this(values, null, measurement, description);
    }

    /**
     * Constructor for ValueLists based on array Values (whith default colour, measurement 
     * and description).
     *
     * @param   values              The Array based values.
     * @param   color               Optional default color of the ValueList.
     * @param   measurement         Optional default measurement.
     * @param   description         Optional description.
     */
    public ValueList(Value[] values, Color color, String measurement, String description) {
        // A null array gives an empty list. Elements go through the overridden add, which only
        // re-marks the already dirty flag.
        super(values != null ? values.length : 0);
        if(values != null) {
            for(int i = 0; i < values.length; i++) this.add(values[i]);
        }
        setColor(color);
        setMeasurement(measurement);
        setDescription(description);
    }

    /**
     * Set the default color for this ValueList.
     *
     * @param   color   The default color of the ValueList.
     */
    public void setColor(Color color) {
        this.color = color;
    }
    
    /**
     * Returns the default color for this ValueList.
     *
     * @return  color   The default color of the ValueList.
     */
    public Color getColor() {
        return color;
    }

    /**
     * Set the default measurement for this ValueList.
     *
     * @param   measurement     The default measurement of the ValueList.
     */
    public void setMeasurement(String measurement) {
        this.measurement = measurement;
    }

    /**
     * Returns the default measurement for this ValueList.
     *
     * @return  measurement     The default measurement of the ValueList.
     */
    public String getMeasurement() {
        return measurement;
    }

    /**
     * Set the description for this ValueList.
     *
     * @param   description     The description of the ValueList.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the description for this ValueList.
     *
     * @return  description     The description of the ValueList.
     */
    public String getDescription() {
        return description;
    }
    
    /**
     * Appends the specified Value to the end of this ValueList.
     *
     * @param       value	Value to be appended to this ValueList.
     */
    public void addValue(Value value) {
        this.add(value);
    }
    
    /**
     * Inserts the specified Value to the specified index in this ValueList. Shifts 
     * the element currently at that position (if any) and any subsequent elements to 
     * the right (adds one to their indices).
     *
     * @param   index   index at which the specified value is to be inserted.
     * @param   value   Value to be inserted.
     */
    public void insertValue(int index, Value value) {
        while(this.size() < index) this.add(null);
        // The loop above pads with nulls up to index: inserting at 5 into a list of size 2 leaves
        // nulls at 2..4 and the value at 5, for size 6. Each padding add marks the percentages
        // dirty.
        this.add(index, value);
    }

    /**
     * Replaces the value at the specified position in this list with the specified value.
     *
     * @param   index   index of value to replace.
     * @param   value   value to be stored at the specified position.
     */
    public void setValue(int index, Value value) {
        while(this.size() <= index) this.add(null);
        // Padding stops once index is valid: setting index 4 in a list of size 2 adds nulls at
        // 2..4 and then overwrites position 4, for size 5.
        this.set(index, value);
    }
    
    /**
     * Returns the Value at index i.
     *
     * @param       index   index of the Value to return.
     * @return      The Value at the specified position in this ValueList.
     */
    public Value getValue(int index) {
        return (Value)this.get(index);
    }
    
    /**
     * Returns all elements in this ValueList.
     *
     * @return      The elements of this ValueList.
     */
    public Value[] getValues() {
        return (Value[])this.toArray(new Value[this.size()]);
    }

    /**
     * Recalculates the percentage of all elements of this value list in relation to the sum of all values. 
     */
    public void calcPercentage() {
        // A clean list keeps the percentages of the last calculation, even one made against an
        // explicit reference, so this returns without summing again.
        if(!isDirtyPercentage()) return;

        Value[] values = getValues();
    
        // Null entries are skipped here and in the division. For values 2 and 6 the sum is 8, and
        // the percentages become 25 and 75.
        double sum = 0;
        for(int i = 0; i < values.length; i++) {
            if(values[i] != null) sum += values[i].getValue();
        }
    
        calcPercentage(sum);
    }

    /**
     * Recalculates the percentage of all elements of this value list in relation to the given reference value. 
     * @param ref_sum   The reference value to take for the calculation.
     */
    public void calcPercentage(double ref_sum) {
        // Work is skipped only if nothing changed and the same reference is requested again. A NaN
        // reference never matches, so it always recalculates.
        if(!isDirtyPercentage() && ref_sum == percentage_ref) return;

        Value[] values = getValues();
    
        for(int i = 0; i < values.length; i++) {
            // A zero reference does not throw. Values 5 and -5 sum to 0 and get Infinity and
            // -Infinity, and a zero value over a zero sum gets NaN.
            if(values[i] != null) values[i].setPercentage(values[i].getValue() * 100d / ref_sum);
        }
    
        // Remembering the reference together with clearing the flag lets the next call with the
        // same reference return early.
        percentage_ref = ref_sum;
        setDirtyPercentage(false);
    }

    /**
     * Appends the specified Value to the end of this ValueList.
     *
     * @param       o	Value to be appended to this ValueList.
     */
    public boolean add(Object o) {
        // Every mutating override here calls super first and then marks the percentages dirty. The
        // flag is set even when the call changed nothing, such as removing an absent value.
        boolean tmp = super.add(o);
        setDirtyPercentage();
        return tmp;
    }
    
    /**
     * Inserts the specified Value to the specified index in this ValueList. Shifts 
     * the element currently at that position (if any) and any subsequent elements to 
     * the right (adds one to their indices).
     *
     * @param   index   index at which the specified value is to be inserted.
     * @param   o       Value to be inserted.
     */
    public void add(int index, Object o) {
        super.add(index, o);
        setDirtyPercentage();
    }
    
    /**
     * Appends the all elements in the specified collection (ordered by its iterator) 
     * to the end of this ValueList.
     *
     * @param   c   collection to be appended to this ValueList.
     * @return <code>true</code> if this ValueList has changed as a result of the call.
     */
    public boolean addAll(Collection c) {
        boolean tmp = super.addAll(c);
        setDirtyPercentage();
        return tmp;
    }
    
    /**
     * Insert the all elements in the specified collections (ordered by its iterator) 
     * to the specified position in this ValueList.  Shifts the element currently at 
     * that position (if any) and any subsequent elements to the right (increases their 
     * indices).
     *
     * @param   index   index at which to insert the first element from the collection.	
     * @param   c       collection to be inserted into this ValueList.
     * @return <code>true</code> if this ValueList has changed as a result of the call.
     */
    public boolean addAll(int index, Collection c) {
        boolean tmp = super.addAll(index, c);
        setDirtyPercentage();
        return tmp;
    }

    /**
     * Replaces the value at the specified position in this list with the specified value.
     *
     * @param       index   index of value to replace.
     * @param       o       value to be stored at the specified position.
     * @return      The value previously at the specified position.
     */
    public Object set(int index, Object o) {
        Object tmp = super.set(index, o);
        setDirtyPercentage();
        return tmp;
    }

    /**
     * Removes the value at the specified position in this list.
     *
     * @param       index   index of value to remove.
     * @return      The value previously at the specified position.
     */
    public Object remove(int index) {
        Object tmp = super.remove(index);
        setDirtyPercentage();
        return tmp;
    }

    /**
     * Removes the first occurrence of the specified value from this list.
     *
     * @param       o       value to be removed.
     * @return      <code>true</code> if this ValueList contained the value.
     */
    public boolean remove(Object o) {
        boolean tmp = super.remove(o);
        setDirtyPercentage();
        return tmp;
    }

    /**
     * Removes all values from this list.
     */
    public void clear() {
        super.clear();
        setDirtyPercentage();
    }

    /**
     * Marks this valueList as dirty concerning the percentage values.
     */
    protected void setDirtyPercentage() {
        // Protected so subclasses can invalidate the percentages after changes made outside these
        // overrides.
        dirty_percentage = true;
    }

    /**
     * Sets the dirty status of percentage values of this list.
     * @param dirty     Set to <i>true</i> if precentage values are dirty.
     */
    protected void setDirtyPercentage(boolean dirty) {
        dirty_percentage = dirty;
    }

    /**
     * Returns the dirty status of percentage values.
     * @return The dirty status.
     */
    protected boolean isDirtyPercentage() {
        return dirty_percentage;
    }
}

package com.zenriro.common.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for value arrays (multi dimensional arrays of representation Values used for 
 * Charts values).
 */
public class ValueArray extends ArrayList {
    /**
     * Constructor for empty ValueArrays.
     */
    public ValueArray() {
        super();
    }
    
    /**
     * Constructor for ValueList based ValueArrays.
     *
     * @param   valueLists  The ValueLists for initialisation of the ValueArray.
     */
    public ValueArray(List valueLists) {
        // The given list's elements are copied as they are. Each must be a ValueList, or a later
        // getValueList fails with ClassCastException.
        super(valueLists);
    }
    
    /**
     * Constructor for ValueList based ValueArrays (building ValueList arrays without own ValueLists).
     *
     * @param   values  The Values for initialisation of the ValueArray.
     */
    public ValueArray(Value[][] values) {
        // Capacity is sized to the row count. A null array yields an empty ValueArray.
        super(values != null ? values.length : 0);
        if(values != null) {
            // Each row becomes its own ValueList without colour, measurement or description. A
            // null row becomes an empty list.
            for(int i = 0; i < values.length; i++) this.add(new ValueList(values[i]));
        }
    }
    
    /**
     * Appends the specified ValueList to the end of this ValueArray.
     *
     * @param       list	ValueList to be appended to this ValueArray.
     */
    public void addValueList(ValueList list) {
        this.add(list);
    }
    
    /**
     * Inserts the specified ValueList to the specified index in this ValueArray. Shifts 
     * the element currently at that position (if any) and any subsequent elements to 
     * the right (adds one to their indices).
     *
     * @param   index   index at which the specified list is to be inserted.
     * @param   list    ValueList to be inserted.
     */
    public void insertValueList(int index, ValueList list) {
        this.add(index, list);
    }

    /**
     * Replaces the value list at the specified position in this list with the specified list.
     *
     * @param       index   index of value list to replace.
     * @param       list    value list to be stored at the specified position.
     */
    public void setValueList(int index, ValueList list) {
        this.set(index, list);
    }
    
    /**
     * Returns the ValueList at index i.
     *
     * @param       index   index of the ValueList to return.
     * @return      The ValueList at the specified position in this ValueArray.
     */
    public ValueList getValueList(int index) {
        return (ValueList)this.get(index);
    }
    
    /**
     * Returns all ValueLists in this ValueArray.
     *
     * @return      The ValueLists in this ValueArray.
     */
    public ValueList[] getValueLists() {
        return (ValueList[])this.toArray(new ValueList[this.size()]);
    }
    
    /**
     * Adds a value to the specified ValueList of this ValueArray (automatically allocates new 
     * ValueLists if ValueArray has no element values).
     */
    public void addValue(int dim, Value value) {
        while(this.size() <= dim) this.add(new ValueList());
        // At this point rows 0..dim exist: addValue(3, v) on an empty array leaves four lists with
        // v appended to the last one.
        getValueList(dim).addValue(value);
    }

    /**
     * Inserts a value to the specified ValueList of this ValueArray (automatically allocates 
     * new ValueLists if ValueArray has no element values).
     */
    public void insertValue(int dim, int index, Value value) {
        while(this.size() <= dim) this.add(new ValueList());
        // Rows are padded as in addValue. Padding of positions within the row happens in
        // ValueList.insertValue.
        getValueList(dim).insertValue(index, value);
    }

    /**
     * Replaces the value at the specified position in this ValueArray with the specified value.
     */
    public void setValue(int dim, int index, Value value) {
        while(this.size() <= dim) this.add(new ValueList());
        // Both rows and positions are padded, so any non-negative dim and index is accepted.
        getValueList(dim).setValue(index, value);
    }

    /**
     * Returns the value at the specified position in this ValueArray.
     */
    public Value getValue(int dim, int index) {
        // Unlike the mutators, reading does not pad: a dim or index beyond the current size throws
        // IndexOutOfBoundsException.
        return getValueList(dim).getValue(index);
    }

    /**
     * Returns all elements in this ValueArray.
     */
    public Value[][] getValues() {
        Value[][] values = new Value[this.size()][];
        // Each row is converted on its own, so rows of different lengths are kept as they are.
        for(int i = 0; i < values.length; i++) values[i] = getValueList(i).getValues();
        return values;
    }
}

/*
 * Keeps a ValueList with one extra AverageValue element, held at the front or back, that reports
 * the mean of the other elements. Each mutating override follows the same pattern. It takes the
 * average out with removeAverageValue, lets the superclass act on the plain values, then puts the
 * average back with addAverageValue. Indices are translated with realIndex when the average is
 * first. AverageValue reads the enclosing list on each getValue call unless a custom value is set,
 * and BarPlotter draws a line at that value when an average line style is set.
 */
package com.zenriro.common.chart;

import java.awt.Color;
import java.util.Collection;
import java.util.Iterator;

/**
 *  A special ValueList which holds one additional Value representing the average of all
 *  other values in this list.
 *  The average value is kept either as the first or the last element of the list
 *  and can be retrieved with getAverageValue().
 */
public class AverageValueList extends ValueList
{

    /**
     * Position codes for setAveragePosition; addAverageValue inserts at the front only for 0, and
     * any other code appends at the end.
     */
    public final static int FIRST = 0;
    public final static int LAST = 1;

    // average value
    private int averagePosition = -1;  // invalid position by default
    /**
     * Created once in the constructor; the same instance is removed and reinserted on every change
     * and is compared by identity (o!=averageValue).
     */
    private AverageValue averageValue;
    /**
     * Null means BarPlotter draws no average line for this list.
     */
    private LineStyle averageLineStyle = null;

    public AverageValueList(int averagePosition, String averageDescription) {
        this((Color)null, null, null, averagePosition, averageDescription);
    }

    public AverageValueList(Color color, int averagePosition, String averageDescription) {
        this(color, null, null, averagePosition, averageDescription);
    }

    public AverageValueList(String measurement, int averagePosition, String averageDescription) {
        this((Color)null, measurement, null, averagePosition, averageDescription);
    }

    public AverageValueList(Color color, String measurement, int averagePosition, String averageDescription) {
        this(color, measurement, null, averagePosition, averageDescription);
    }

    public AverageValueList(String measurement, String description, int averagePosition, String averageDescription) {
        this((Color)null, measurement, description,  averagePosition, averageDescription);
    }
    
    public AverageValueList(Color color, String measurement, String description, int averagePosition, String averageDescription) {
        super(color, measurement, description);
        averageValue = new AverageValue(measurement, averageDescription);
        // Because the field starts at -1, passing -1 here returns early in setAveragePosition and
        // the average is not inserted.
        setAveragePosition(averagePosition);
    }
    
    public AverageValue getAverageValue() {
        return averageValue;
    }
    
    public void setAveragePosition(int pos) {
        if(averagePosition==pos) return;
        removeAverageValue();
        averagePosition = pos;
        addAverageValue();
    }

    public void setAverageLineStyle(LineStyle style) {
        averageLineStyle = style;
    }

    public LineStyle getAverageLineStyle() {
        return averageLineStyle;
    }

    private void removeAverageValue() {
        if(averageValue==null) return;
        // Looks the average up wherever it currently is, so a move works from either end; index -1
        // means it is absent and nothing is removed.
        int index = indexOf(averageValue);
        if(index >= 0) super.remove(index);
    }
    
    private void addAverageValue() {
        if(averageValue==null) return;
        // The flag read before the insert is written back after it, so reinserting the average
        // leaves the dirty-percentage state as it was.
        boolean tmp = isDirtyPercentage();
        switch(averagePosition) {
            case 0:
                super.add(0, averageValue);
                break;
            default:
                super.add(averageValue);
                break;
        }
        setDirtyPercentage(tmp);
    }

    private int realIndex(int index) {
        // Maps an index that counts a leading average to one that does not, for use after
        // removeAverageValue: with [avg, a, b], index 2 becomes 1 and hits b; index 0 passes
        // through unchanged.
        if(averagePosition==FIRST && averageValue!=null && index>0) return index-1;
        return index;
    }

    public int getAveragePosition() {
        return averagePosition;
    }

    public boolean add(Object o) {
        // Inserts before the trailing average: [a, avg] plus b gives [a, b, avg]; adding the
        // average object itself falls through to a plain append.
        if(averagePosition==1 && averageValue!=null && o!=averageValue) {
            // insert in front of the trailing average value
            super.add(size()-1, o);
            return true;
        }
        return super.add(o);
    }
    
    public void add(int index, Object o) {
        // Only index 0 is shifted, to keep a leading average in front; other indices pass through
        // and count the average as element 0.
        if(index==0 && averagePosition==0 && averageValue!=null 
           && o!=averageValue) 
        {
            super.add(index+1, o);
        } else
            super.add(index, o);
    }
    
    
    public boolean addAll(Collection c) {
        // Taking the average out first means it is put back at its own end afterwards rather than
        // ending up among the new elements.
        removeAverageValue();
        boolean result = super.addAll(c);
        addAverageValue();
        return result;
    }

    public boolean addAll(int index, Collection c) {
        removeAverageValue();
        boolean result = super.addAll(realIndex(index), c);
        addAverageValue();
        return result;
    }

    public Object set(int index, Object o) {
        removeAverageValue();
        Object result = super.set(realIndex(index), o);
        addAverageValue();
        return result;
    }

    public Object remove(int index) {
        removeAverageValue();
        Object result = super.remove(realIndex(index));
        addAverageValue();
        return result;
    }

    public void clear() {
        // After clearing, the average is the only element.
        super.clear();
        addAverageValue();
    }

    public void calcPercentage() {
        if(!isDirtyPercentage()) return;
        // The average is taken out so the superclass percentage calculation sees only the real
        // values.
        removeAverageValue();
        super.calcPercentage();
    }

    public void calcPercentage(double ref_sum) {
        removeAverageValue();
        super.calcPercentage(ref_sum);
        if(averageValue != null) {
            // Each value's equal share of the remaining elements: with four values left the
            // average shows 25 percent.
            averageValue.setPercentage(100.0 / size());
        }
        addAverageValue();
    }


//-----------------------------------------------------------------------------------------------
    // AverageValue
    
    public class AverageValue extends FloatValue {

        /**
         * When true, getValue returns the stored number instead of recomputing the mean.
         */
        private boolean customizedValue = false;
        

        public AverageValue(String measurement, String description) {
            super(0.0, measurement, description);
        }
        
        public void setCustomizedValue(double v) {
            customizedValue = true;
            setValue(v);
        }

        /**
         * Passing false returns to the computed mean on the next getValue call; the stored number
         * is kept but ignored.
         */
        public void setCustomizedValue(boolean b) {
            customizedValue = b;
        }

        public boolean isCustomizedValueSet() {
            return customizedValue;
        }

        public double getValue() {
            if(customizedValue) return super.getValue();
            
            double sum = 0;
            int count = 0;
            Iterator i = AverageValueList.this.iterator();
            while(i.hasNext()) {
                Value val = (Value)i.next();
                // Skips itself by identity so the average is not part of its own mean; values 2, 4
                // and 9 give 15 / 3 = 5.
                if(val == this)
                    continue;
                sum += val.getValue();
                ++count;
            }
            // A list holding nothing but the average gives 0 instead of dividing by zero; the
            // result is also stored through setValue.
            double d = (count == 0 ? 0 : sum / count);
            setValue(d);
            return d;
    
        }

        /**
         * Identity equality makes lookups that call this object's equals match only this instance,
         * not a value with equal contents.
         */
        public boolean equals(Object o) { return this==o; }
    
        /**
         * Keeping the superclass hash stays consistent with identity equality, since only the same
         * object is equal.
         */
        public int hashCode() { return super.hashCode(); }

    } // end of AverageValue class

}

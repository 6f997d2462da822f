/*
 * Field filter that matches mini tours whose state is in a list of int values. The list is stored
 * in slot 1 and the alias string in slot 0.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class MiniTourFilterByMiniTourState extends MiniTourFilter implements FieldFilter
{
    public MiniTourFilterByMiniTourState(int[] value)
    {
        super("MiniTourFilterByMiniTourState", 2);
        // Copies the caller's array element by element, so changing that array later doesn't alter
        // the filter; a null array throws NullPointerException at value.length.
        int[] dimValue_1 = new int[ value.length ];
        for (int arrayIndex2 = 0; arrayIndex2 < value.length; ++arrayIndex2)
        {
            dimValue_1[arrayIndex2] = value[arrayIndex2];
        }
        setIntegerArrayProperty(1, "Value", dimValue_1);
        setStringProperty (0, "Alias", "MiniTourState");
    }

    /**
     * Single-value form: 3 becomes the one-element array {3}.
     */
    public MiniTourFilterByMiniTourState(int simpleValue)
    {
        super("MiniTourFilterByMiniTourState", 2);
        int[] value = new int[1];
        value[0] = simpleValue;
        setIntegerArrayProperty(1, "Value", value);
        setStringProperty (0, "Alias", "MiniTourState");
    }

    public MiniTourFilterByMiniTourState()
    {
        super("MiniTourFilterByMiniTourState", 2);
        // The Value slot is left null, and only the alias is set.
        int [] value = null; /* because there is no default value */
        setIntegerArrayProperty(1, "Value", value);
        setStringProperty (0, "Alias", "MiniTourState");
    }
}

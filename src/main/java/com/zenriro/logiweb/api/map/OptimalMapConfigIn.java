/*
 * Input parameter object for ApiOrder's optimal-zoom map calls. It is built on GenericParameter as
 * eight typed, named slots at fixed indexes 0 to 7, and every slot starts out null. Setters box
 * their value into a slot through changeProperty, and the clear methods put null back, so a caller
 * fills only the slots it needs.
 */
package com.zenriro.logiweb.api.map;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class OptimalMapConfigIn extends GenericParameter
{
    public OptimalMapConfigIn()
    {
        super("OptimalMapConfigIn", 8);
        setIntegerProperty(  0, "Width", null);
        setIntegerProperty(  1, "Height", null);
        setDoubleProperty (  2, "MaxZoomCode", null);
        setIntegerProperty(  3, "ZoomOutPercent", null);
        setStringProperty (  4, "FakeName", null);
        setIntegerProperty(  5, "Layers", null);
        setIntegerProperty(  6, "NextLayers", null);
        setIntegerProperty(  7, "LineTraceMode", null);
    }

    /**
     * Lets a subclass add its own slots. Passing n allocates n + 8 slots, and indexes 0 to 7 get
     * the same eight slots as the public constructor, so the subclass's own slots must start at
     * index 8; for n = 2 they are 8 and 9.
     */
    protected OptimalMapConfigIn(String className, int properties)
    {
        super(className, properties + 8);
        setIntegerProperty(  0, "Width", null);
        setIntegerProperty(  1, "Height", null);
        setDoubleProperty (  2, "MaxZoomCode", null);
        setIntegerProperty(  3, "ZoomOutPercent", null);
        setStringProperty (  4, "FakeName", null);
        setIntegerProperty(  5, "Layers", null);
        setIntegerProperty(  6, "NextLayers", null);
        setIntegerProperty(  7, "LineTraceMode", null);
    }

    public void setWidth(int value)
    {
        changeProperty(  0, new Integer(value));
    }

    public void setHeight(int value)
    {
        changeProperty(  1, new Integer(value));
    }

    /**
     * MaxZoomCode is the only double slot; the numeric slots are otherwise Integer.
     */
    public void setMaxZoomCode(double value)
    {
        changeProperty(  2, new Double(value));
    }

    public void clearMaxZoomCode()
    {
        changeProperty(  2, null);
    }

    public void setZoomOutPercent(int value)
    {
        changeProperty(  3, new Integer(value));
    }

    public void clearZoomOutPercent()
    {
        changeProperty(  3, null);
    }

    /**
     * The value is stored as given, so passing null has the same effect as clearFakeName.
     */
    public void setFakeName(String value)
    {
        changeProperty(  4, value);
    }

    public void clearFakeName()
    {
        changeProperty(  4, null);
    }

    public void setLayers(int value)
    {
        changeProperty(  5, new Integer(value));
    }

    public void clearLayers()
    {
        changeProperty(  5, null);
    }

    public void setNextLayers(int value)
    {
        changeProperty(  6, new Integer(value));
    }

    public void clearNextLayers()
    {
        changeProperty(  6, null);
    }

    /**
     * Width, height and line trace mode have setters but no clear method, so once set they can't
     * be put back to null through this class.
     */
    public void setLineTraceMode(int value)
    {
        changeProperty(  7, new Integer(value));
    }
}

/*
 * Package-private implementation of MiniTourForOptimalMapOut that stores the mini tours, zoom
 * code, centre X and Y and a success flag in five GenericParameter slots. The primitive getters
 * turn an unset slot into 0, 0.0 or false. The Obj getters return the raw boxed value, so a caller
 * can tell unset from a real zero. Zoom code and the centre coordinates have both a boxed setter
 * that accepts null and a primitive one; the tours and the success flag have only the object form.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class MiniTourForOptimalMapOutImpl extends GenericParameter implements Cloneable, MiniTourForOptimalMapOut
{  
    MiniTourForOptimalMapOutImpl()
    {
        super("MiniTourForOptimalMapOut", 5);
        setGPArrayProperty(0, "MiniTour", null, MiniTourOut[].class);
        setDoubleProperty (1, "ZoomCode", null);
        setIntegerProperty(2, "CentreX", null);
        setIntegerProperty(3, "CentreY", null);
        setBooleanProperty(4, "Successful", null);
    }

    public MiniTourOut[] getMiniTour()
    {
        return (MiniTourOut[])getPropertyValue(0);
    }

    /**
     * An unset slot gives 0.0, the same as a real zoom code of 0; getZoomCodeObj returns null in
     * that case, which tells the two apart.
     */
    public double        getZoomCode()
    {
        Double result = (Double)getPropertyValue( 1);

        return result == null ? 0.0 : result.doubleValue();
    }

    public Double        getZoomCodeObj()
    {
        return (Double)getPropertyValue( 1);
    }

    /**
     * An unset slot returns 0, which can't be told apart from a centre at 0 without getCentreXObj.
     */
    public int           getCentreX()
    {
        Integer result = (Integer)getPropertyValue( 2);

        return result == null ? 0 : result.intValue();
    }

    public Integer       getCentreXObj()
    {
        return (Integer)getPropertyValue( 2);
    }

    /**
     * An unset slot returns 0, which can't be told apart from a centre at 0 without getCentreYObj.
     */
    public int           getCentreY()
    {
        Integer result = (Integer)getPropertyValue( 3);

        return result == null ? 0 : result.intValue();
    }

    public Integer       getCentreYObj()
    {
        return (Integer)getPropertyValue( 3);
    }

    public Boolean       getSuccessfulObj()
    {
        return (Boolean)getPropertyValue( 4);
    }

    /**
     * An unset flag reads as false, the same as an explicit failure; getSuccessfulObj returns null
     * instead.
     */
    public boolean       isSuccessful()
    {
        Boolean result = (Boolean)getPropertyValue( 4);

        return result == null ? false : result.booleanValue();
    }

    public void setMiniTour(MiniTourOut[] value)
    {
        changeProperty ( 0, value);
    }

    /**
     * The boxed overload lets a caller reset the slot to null.
     */
    public void setZoomCode(Double value)
    {
        changeProperty ( 1, value);
    }

    public void setZoomCode(double value)
    {
        changeProperty ( 1, new Double(value));
    }

    public void setCentreX(Integer value)
    {
        changeProperty ( 2, value);
    }

    public void setCentreX(int value)
    {
        changeProperty ( 2, new Integer(value));
    }

    public void setCentreY(Integer value)
    {
        changeProperty ( 3, value);
    }

    public void setCentreY(int value)
    {
        changeProperty ( 3, new Integer(value));
    }

    public void setSuccessful(Boolean value)
    {
        changeProperty ( 4, value);
    }

    /**
     * Returns false at the first slot whose name differs from the one the constructor assigned. It
     * returns true only when all five names match in order.
     */
    protected boolean checkNames()
    {
        if (!getPropertyName( 0).equals("MiniTour"))
        {
            return false;
        }
        if (!getPropertyName( 1).equals("ZoomCode"))
        {
            return false;
        }
        if (!getPropertyName( 2).equals("CentreX"))
        {
            return false;
        }
        if (!getPropertyName( 3).equals("CentreY"))
        {
            return false;
        }
        if (!getPropertyName( 4).equals("Successful"))
        {
            return false;
        }
        return true;
    }

    public Object clone() throws CloneNotSupportedException
    {
        MiniTourForOptimalMapOutImpl obj = new MiniTourForOptimalMapOutImpl();

        return obj;
    }

    public String toString()
    {
        // The detailed dump appears only when the system property logiwebAPI.toStringDump is the
        // string true, ignoring case, as Boolean.getBoolean reads it. Otherwise the inherited
        // representation is used.
        if (Boolean.getBoolean("logiwebAPI.toStringDump"))
        {
            StringBuffer result = new StringBuffer(250);

            for (int index = 0; index < getMiniTour().length; ++index)
            {
                 result.append("/MiniTour[").append(index).append("]=").append(getMiniTour()[index]);
            }
            // ZoomCode is cast to float here, so it prints with fewer digits than the stored
            // double.
            result.append("/").append("/ZoomCode=").append((float)getZoomCode()).append("/CentreX=").append(getCentreX()).append("/CentreY=").append(getCentreY()).append("/Successful=").append(isSuccessful());

            return result.toString();
        }
        else
        {
            return super.toString();
        }
    }

}

package com.zenriro.logiweb.api.route;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * <B><I>RouteIn</I></B> - Route input parameters.
 *
 */
public class RouteIn extends GenericParameter
{
    ///////////////////////////////////////////////////////////////////////////
    // Constructor

       public RouteIn() {
           // Nine properties, all unset (null) until a setter is called. The clear methods return
           // a property to unset, which is distinct from false or 0.
           super("RouteIn", 9);
           setGPArrayProperty(0, "StopOffPoint", null, StopOffPointIn[].class);
           setIntegerProperty(1, "Optimization", null);
           setBooleanProperty(2, "UseTollRoads", null);
           setBooleanProperty(3, "UseHighways", null);
           setBooleanProperty(4, "UseFerries", null);
           setIntegerProperty(5, "VehicleType", null);
           setIntegerProperty(6, "AxleCount", null);
           setIntegerProperty(7, "EmissionClass", null);
           setIntegerProperty(8, "WeightKg", null);
       }

       /**
        * Constructor for initialization of inherited Classes.
        * Calls the superclass constructor with a propertycount (for all inherited objects) of
        * <code>pProperties + 9</code>
        *
        * @param pName Name of the Class.
        * @param pProperties Number of Properties <b>this</b> Class implements.
        */
       protected RouteIn(String pName, int pProperties)
       {
           // The count covers the nine base properties plus the subclass's own properties. Those
           // take indices 9 and up; for example, a subclass with 2 properties gets 11 in total, at
           // indices 9 and 10.
           super(pName, pProperties + 9);
           // Indices 0 to 8 must stay identical to the public constructor, or subclasses will
           // disagree on positions and names.
           setGPArrayProperty(0, "StopOffPoint", null, StopOffPointIn[].class);
           setIntegerProperty(1, "Optimization", null);
           setBooleanProperty(2, "UseTollRoads", null);
           setBooleanProperty(3, "UseHighways", null);
           setBooleanProperty(4, "UseFerries", null);
           setIntegerProperty(5, "VehicleType", null);
           setIntegerProperty(6, "AxleCount", null);
           setIntegerProperty(7, "EmissionClass", null);
           setIntegerProperty(8, "WeightKg", null);
       }



    ///////////////////////////////////////////////////////////////////////////////
    // Setter for property StopOffPoint

    /**
     * set Getter & Setter for property StopOffPoint
     * @param pStopOffPoint Array of objects which implements <code>StopOffPointIn</code>
     */
public void setStopOffPoint(StopOffPointIn[] pStopOffPoint)
    {
        // The array is stored as given, and null is accepted. Elements are not checked here.
        changeProperty(0, pStopOffPoint);
    }

    ///////////////////////////////////////////////////////////////////////////////
    // Setter for property Optimization

    /**
     * set Getter & Setter for property Optimization
     * @param pOptimization Optimization criteria.
     */
public void setOptimization(int pOptimization)
    {
        // No range check is made. Any int is stored.
        changeProperty(1, new Integer(pOptimization));
    }

    /**
     * set Getter & Setter for property Optimization
     */
    public void clearOptimization()
    {
        // Resets the value to unset. Every clear method in this class works the same way on its
        // own index.
        changeProperty(1, null);
    }

    ///////////////////////////////////////////////////////////////////////////////
    // Setter for property UseTollRoads

    /**
     * set Getter & Setter for property UseTollRoads
     * @param pUseTollRoads If true, route will match length of time constraint yet included toll roads
     */
public void setUseTollRoads(boolean pUseTollRoads)
    {
        changeProperty(2, new Boolean(pUseTollRoads));
    }

    /**
     * set Getter & Setter for property UseTollRoads
     */
    public void clearUseTollRoads()
    {
        changeProperty(2, null);
    }

    ///////////////////////////////////////////////////////////////////////////////
    // Setter for property UseHighways

    /**
     * set Getter & Setter for property UseHighways
     * @param pUseHighways If true, use highways for route.
     */
public void setUseHighways(boolean pUseHighways)
    {
        changeProperty(3, new Boolean(pUseHighways));
    }

    /**
     * set Getter & Setter for property UseHighways
     */
    public void clearUseHighways()
    {
        changeProperty(3, null);
    }

    ///////////////////////////////////////////////////////////////////////////////
    // Setter for property UseFerries

    /**
     * set Getter & Setter for property UseFerries
     * @param pUseFerries If true, use ferries for route.
     */
public void setUseFerries(boolean pUseFerries)
    {
        changeProperty(4, new Boolean(pUseFerries));
    }

    /**
     * set Getter & Setter for property UseFerries
     */
    public void clearUseFerries()
    {
        changeProperty(4, null);
    }

    ///////////////////////////////////////////////////////////////////////////////
    // Setter for property VehicleType

    /**
     * set Getter & Setter for property VehicleType
     * @param pVehicleType Vehicle type. 1 - Car, 2 - Truck.
     */
public void setVehicleType(int pVehicleType)
    {
        // RouteConstants defines VEHICLETYPE_CAR_FAST = 1 and VEHICLETYPE_TRUCK_FAST = 2. Other
        // values are not rejected here.
        changeProperty(5, new Integer(pVehicleType));
    }

    /**
     * set Getter & Setter for property VehicleType
     */
    public void clearVehicleType()
    {
        changeProperty(5, null);
    }

    ///////////////////////////////////////////////////////////////////////////////
    // Setter for property AxleCount

    /**
     * set Getter & Setter for property AxleCount
     * @param pAxleCount Axle Count (Only for Trucks).
     */
public void setAxleCount(int pAxleCount)
    {
        // The value is stored whatever the vehicle type; no check is made here that the vehicle is
        // a truck.
        changeProperty(6, new Integer(pAxleCount));
    }

    /**
     * set Getter & Setter for property AxleCount
     */
    public void clearAxleCount()
    {
        changeProperty(6, null);
    }

    ///////////////////////////////////////////////////////////////////////////////
    // Setter for property EmissionClass

    /**
     * set Getter & Setter for property EmissionClass
     * @param pEmissionClass Emission class (Only for Trucks).
     */
public void setEmissionClass(int pEmissionClass)
    {
        changeProperty(7, new Integer(pEmissionClass));
    }

    /**
     * set Getter & Setter for property EmissionClass
     */
    public void clearEmissionClass()
    {
        changeProperty(7, null);
    }

    ///////////////////////////////////////////////////////////////////////////////
    // Setter for property WeightKg

    /**
     * set Getter & Setter for property WeightKg
     * @param pWeightKg Truck Weight in kg (Only for Trucks).
     */
public void setWeightKg(int pWeightKg)
    {
        // No check for zero or negative weight. The value is stored as given.
        changeProperty(8, new Integer(pWeightKg));
    }

    /**
     * set Getter & Setter for property WeightKg
     */
    public void clearWeightKg()
    {
        changeProperty(8, null);
    }


}

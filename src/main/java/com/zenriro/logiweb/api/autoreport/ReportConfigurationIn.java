package com.zenriro.logiweb.api.autoreport;

import com.zenriro.logiweb.api.common.IntegerWrapper;
import com.zenriro.logiweb.api.common.StringWrapper;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

/** Input data of a report configuration. */
public class ReportConfigurationIn extends GenericParameter
{
    /**
     * Declares all 15 properties with null values, so a property never set stays null rather than
     * taking a default.
     */
    public ReportConfigurationIn()
    {
        super("ReportConfigurationIn", 15);
        setStringProperty(0, "Name", null);
        setDateProperty(1, "LastUpdate", null);
        setIntegerProperty(2, "Type", null);
        setIntegerProperty(3, "Format", null);
        // Array properties are declared with the array class of their element wrapper.
        setGPArrayProperty(4, "FilterByVehicleGroup", null, IntegerWrapper[].class);
        setGPArrayProperty(5, "FilterByVehicle", null, IntegerWrapper[].class);
        setGPArrayProperty(6, "FilterByDriver", null, IntegerWrapper[].class);
        setBooleanProperty(7, "AllDrivers", null);
        setBooleanProperty(8, "OverallDrivers", null);
        setIntegerProperty(9, "EvalPeriodType", null);
        setIntegerProperty(10, "EvalPeriodDays", null);
        setGPArrayProperty(11, "Receivers", null, StringWrapper[].class);
        setStringProperty(12, "Language", null);
        setBooleanProperty(13, "Active", null);
        setGPProperty(14, "ReportingInterval", null, ReportingIntervalIn.class);
    }

    /**
     * For subclasses. Slots 0 to 14 keep the same names and types, and extra members start at slot
     * 15, so 3 additional members give 18 slots. Both constructors must be changed together.
     */
    protected ReportConfigurationIn(String name, int additionalMembers)
    {
        super(name, 15 + additionalMembers);
        setStringProperty(0, "Name", null);
        setDateProperty(1, "LastUpdate", null);
        setIntegerProperty(2, "Type", null);
        setIntegerProperty(3, "Format", null);
        setGPArrayProperty(4, "FilterByVehicleGroup", null, IntegerWrapper[].class);
        setGPArrayProperty(5, "FilterByVehicle", null, IntegerWrapper[].class);
        setGPArrayProperty(6, "FilterByDriver", null, IntegerWrapper[].class);
        setBooleanProperty(7, "AllDrivers", null);
        setBooleanProperty(8, "OverallDrivers", null);
        setIntegerProperty(9, "EvalPeriodType", null);
        setIntegerProperty(10, "EvalPeriodDays", null);
        setGPArrayProperty(11, "Receivers", null, StringWrapper[].class);
        setStringProperty(12, "Language", null);
        setBooleanProperty(13, "Active", null);
        setGPProperty(14, "ReportingInterval", null, ReportingIntervalIn.class);
    }

    /** Sets the report name. */
    public void setName(String name)
    {
        // Each setter writes by slot index, which must match the order declared in the
        // constructors.
        changeProperty(0, name);
    }

    /** The last modification date and time of the report. */
    public void setLastUpdate(Date LastUpdate)
    {
        changeProperty(1, LastUpdate);
    }

    /** Report type. */
    public void setType(int type)
    {
        // Primitive setters box the value, so once one is called its slot is no longer null, and
        // these setters cannot set it back to null.
        changeProperty(2, new Integer(type));
    }

    /** Report format. */
    public void setFormat(int format)
    {
        changeProperty(3, new Integer(format));
    }

    /** List of vehicle groups the report is filtered by. */
    public void setFilterByVehicleGroup(IntegerWrapper[] filterByVehicleGroup)
    {
        changeProperty(4, filterByVehicleGroup);
    }

    /** List of vehicles the report is filtered by. */
    public void setFilterByVehicle(IntegerWrapper[] filterByVehicle)
    {
        changeProperty(5, filterByVehicle);
    }

    /** List of drivers the report is filtered by. */
    public void setFilterByDriver(IntegerWrapper[] filterByDriver)
    {
        changeProperty(6, filterByDriver);
    }

    /** Sets the all drivers flag. */
    public void setAllDrivers(boolean allDrivers)
    {
        changeProperty(7, new Boolean(allDrivers));
    }

    /** Sets the overall drivers flag. */
    public void setOverallDrivers(boolean overallDrivers)
    {
        changeProperty(8, new Boolean(overallDrivers));
    }

    /** Evaluation period. */
    public void setEvalPeriodType(int evalPeriodType)
    {
        changeProperty(9, new Integer(evalPeriodType));
    }

    /** Number of days, used if EvalPeriodType is evaluation period: last x days. */
    public void setEvalPeriodDays(int evalPeriodDays)
    {
        // Stored whatever the period type is; it only matters with EVALUATION_PERIOD_LAST_X_DAYS.
        changeProperty(10, new Integer(evalPeriodDays));
    }

    /** List of receivers of generated reports */
    public void setReceivers(StringWrapper[] receivers)
    {
        changeProperty(11, receivers);
    }

    /** Language of generated reports. */
    public void setLanguage(String language)
    {
        changeProperty(12, language);
    }

    /** true - report is active, false - inactive */
    public void setActive(boolean active)
    {
        changeProperty(13, new Boolean(active));
    }

    /** Report generation interval */
    public void setReportingInterval(ReportingIntervalIn reportingInterval)
    {
        changeProperty(14, reportingInterval);
    }
}

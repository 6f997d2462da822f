package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

/**
 * This class is used to transfer the daily driver statistics to a client application.
 */
class DailyStatisticsOutImpl extends GenericParameter implements Cloneable, DailyStatisticsOut {
    /**
     * Declares the 25 properties by fixed index. Every getter, setter and checkNames below uses
     * these same indices, so inserting or reordering a property means renumbering all of them.
     * Each property starts out null, meaning unset.
     */
    DailyStatisticsOutImpl() {
        // The count 25 must equal the number of indices declared below, 0 to 24.
        super("DailyStatisticsOut", 25);
        setIntegerProperty(0, "VehicleId", null);
        setStringProperty(1, "VehicleDenotation", null);
        setIntegerProperty(2, "DriverId", null);
        setStringProperty(3, "DriverIdentNumber", null);
        setStringProperty(4, "DriverCardNumber", null);
        setStringProperty(5, "DriverLastName", null);
        setStringProperty(6, "DriverFirstName", null);
        setStringProperty(7, "DriverPhone", null);
        setStringProperty(8, "DriverLanguage", null);
        setStringProperty(9, "DriverCountry", null);
        setStringProperty(10, "DriverEmail", null);
        setDateProperty(11, "StartOfDay", null);
        setDateProperty(12, "BeginOfActivity", null);
        setDateProperty(13, "EndOfActivity", null);
        setIntegerProperty(14, "TotalDriveTime", null);
        setIntegerProperty(15, "TotalWorkTime", null);
        setIntegerProperty(16, "TotalRestTime", null);
        setIntegerProperty(17, "TotalBreakTime", null);
        setIntegerProperty(18, "MaxDriveTime", null);
        setIntegerProperty(19, "MaxWorkTime", null);
        setIntegerProperty(20, "MinBreakTime", null);
        setIntegerProperty(21, "MaxBreakTime", null);
        setBooleanProperty(22, "OverlapDetected", null);
        setBooleanProperty(23, "ImplicitLogoutDetected", null);
        setGPArrayProperty(24, "VehicleDataValueAggregation", null, VehicleDataValueAggregationOut[].class);
    }

    /**
     * Identification number of the vehicle
     */
    public int getVehicleId() {
        // An unset id reads as 0. Use getVehicleIdObj to tell an unset id from a real 0.
        Integer aux = (Integer) getPropertyValue(0);
        if (aux == null) return 0;
        return aux;
    }

    /**
     * Identification number of the vehicle
     */
    public Integer getVehicleIdObj() {
        // Returns null while the id is unset.
        return (Integer) getPropertyValue(0);
    }

    /**
     * Vehicle denotation
     */
    public String getVehicleDenotation() {
        // An unset value reads as an empty string, so this never returns null.
        String aux = (String) getPropertyValue(1);
        if (aux == null) return "";
        return aux;
    }

    /**
     * Identification number of the driver
     */
    public int getDriverId() {
        // An unset id reads as 0. Use getDriverIdObj to tell it apart from a real 0.
        Integer aux = (Integer) getPropertyValue(2);
        if (aux == null) return 0;
        return aux;
    }

    /**
     * Identification number of the driver
     */
    public Integer getDriverIdObj() {
        return (Integer) getPropertyValue(2);
    }

    /**
     * Driver's ident number
     */
    public String getDriverIdentNumber() {
        // Like every string getter here, this maps unset to an empty string.
        String aux = (String) getPropertyValue(3);
        if (aux == null) return "";
        return aux;
    }

    /**
     * Driver's card number
     */
    public String getDriverCardNumber() {
        String aux = (String) getPropertyValue(4);
        if (aux == null) return "";
        return aux;
    }

    /**
     * Driver's last name
     */
    public String getDriverLastName() {
        String aux = (String) getPropertyValue(5);
        if (aux == null) return "";
        return aux;
    }

    /**
     * Driver's first name
     */
    public String getDriverFirstName() {
        String aux = (String) getPropertyValue(6);
        if (aux == null) return "";
        return aux;
    }

    /**
     * Driver's phone number
     */
    public String getDriverPhone() {
        String aux = (String) getPropertyValue(7);
        if (aux == null) return "";
        return aux;
    }

    /**
     * Driver's language
     */
    public String getDriverLanguage() {
        String aux = (String) getPropertyValue(8);
        if (aux == null) return "";
        return aux;
    }

    /**
     * Driver's country
     */
    public String getDriverCountry() {
        String aux = (String) getPropertyValue(9);
        if (aux == null) return "";
        return aux;
    }

    /**
     * Driver's email
     */
    public String getDriverEmail() {
        String aux = (String) getPropertyValue(10);
        if (aux == null) return "";
        return aux;
    }

    /**
     * Begin of day
     */
    public Date getStartOfDay() {
        // Dates have no primitive form, so an unset date is returned as null.
        return (Date) getPropertyValue(11);
    }

    /**
     * Begin of activity
     */
    public Date getBeginOfActivity() {
        return (Date) getPropertyValue(12);
    }

    /**
     * End of activity
     */
    public Date getEndOfActivity() {
        return (Date) getPropertyValue(13);
    }

    /**
     * Total DRIVE time during a complete day
     */
    public int getTotalDriveTime() {
        // An unset total reads as 0, the same as a real zero total. getTotalDriveTimeObj keeps the
        // difference.
        Integer aux = (Integer) getPropertyValue(14);
        if (aux == null) return 0;
        return aux;
    }

    /**
     * Total DRIVE time during a complete day
     */
    public Integer getTotalDriveTimeObj() {
        return (Integer) getPropertyValue(14);
    }

    /**
     * Total WORK time during a complete day
     */
    public int getTotalWorkTime() {
        Integer aux = (Integer) getPropertyValue(15);
        if (aux == null) return 0;
        return aux;
    }

    /**
     * Total WORK time during a complete day
     */
    public Integer getTotalWorkTimeObj() {
        return (Integer) getPropertyValue(15);
    }

    /**
     * Total REST time during a complete day
     */
    public int getTotalRestTime() {
        Integer aux = (Integer) getPropertyValue(16);
        if (aux == null) return 0;
        return aux;
    }

    /**
     * Total REST time during a complete day
     */
    public Integer getTotalRestTimeObj() {
        return (Integer) getPropertyValue(16);
    }

    /**
     * Total BREAK time during a complete day
     */
    public int getTotalBreakTime() {
        Integer aux = (Integer) getPropertyValue(17);
        if (aux == null) return 0;
        return aux;
    }

    /**
     * Total BREAK time during a complete day
     */
    public Integer getTotalBreakTimeObj() {
        return (Integer) getPropertyValue(17);
    }

    /**
     * Max period of continuous DRIVE time during a complete day
     */
    public int getMaxDriveTime() {
        Integer aux = (Integer) getPropertyValue(18);
        if (aux == null) return 0;
        return aux;
    }

    /**
     * Max period of continuous DRIVE time during a complete day
     */
    public Integer getMaxDriveTimeObj() {
        return (Integer) getPropertyValue(18);
    }

    /**
     * Max period of continuous WORK time during a complete day
     */
    public int getMaxWorkTime() {
        Integer aux = (Integer) getPropertyValue(19);
        if (aux == null) return 0;
        return aux;
    }

    /**
     * Max period of continuous WORK time during a complete day
     */
    public Integer getMaxWorkTimeObj() {
        return (Integer) getPropertyValue(19);
    }

    /**
     * Min period of continuous BREAK time during a complete day
     */
    public int getMinBreakTime() {
        // An unset minimum also reads as 0, which cannot be told from a real zero here. Use
        // getMinBreakTimeObj.
        Integer aux = (Integer) getPropertyValue(20);
        if (aux == null) return 0;
        return aux;
    }

    /**
     * Min period of continuous BREAK time during a complete day
     */
    public Integer getMinBreakTimeObj() {
        return (Integer) getPropertyValue(20);
    }

    /**
     * Max period of continuous BREAK time during a complete day
     */
    public int getMaxBreakTime() {
        Integer aux = (Integer) getPropertyValue(21);
        if (aux == null) return 0;
        return aux;
    }

    /**
     * Max period of continuous BREAK time during a complete day
     */
    public Integer getMaxBreakTimeObj() {
        return (Integer) getPropertyValue(21);
    }

    /**
     * flag to indicate that an overlap was detected
     */
    public Boolean getOverlapDetectedObj() {
        return (Boolean) getPropertyValue(22);
    }

    /**
     * flag to indicate that an overlap was detected
     */
    public boolean isOverlapDetected() {
        // Unset reads as false. getOverlapDetectedObj returns null instead.
        Boolean aux = (Boolean) getPropertyValue(22);
        return (aux==null ? false : aux.booleanValue());
    }

    /**
     * flag to indicate that an implicit driver logout was detected
     */
    public Boolean getImplicitLogoutDetectedObj() {
        return (Boolean) getPropertyValue(23);
    }

    /**
     * flag to indicate that an implicit driver logout was detected
     */
    public boolean isImplicitLogoutDetected() {
        // Unset reads as false. getImplicitLogoutDetectedObj returns null instead.
        Boolean aux = (Boolean) getPropertyValue(23);
        return (aux==null ? false : aux.booleanValue());
    }

    /**
     * the vehicle data value aggregation with the given parameter code, 
     * or null if there is none.
     */
    public VehicleDataValueAggregationOut getVehicleDataValueAggregation(int parameterCode) {
        // Returns the first element whose parameter code matches, so with duplicate codes the
        // later entries are never returned. If no element matches, the result is null.
        VehicleDataValueAggregationOut[] aux = (VehicleDataValueAggregationOut[]) (VehicleDataValueAggregationOut[]) getPropertyValue(24);
	  // The null check in the loop condition makes an unset array behave like an empty one.
	  for (int i=0; aux != null && i<aux.length; i++) {
	      if (aux[i].getParameterCode()==parameterCode) {
	          return aux[i];
	      }
	  }
	  return null;
    }

    /**
     * all vehicle data value aggregations of this day.
     */
    public VehicleDataValueAggregationOut[] getVehicleDataValueAggregation() {
        // Returns null while no aggregations are set.
        return (VehicleDataValueAggregationOut[]) (VehicleDataValueAggregationOut[]) getPropertyValue(24);
    }

    /**
     * Identification number of the vehicle
     */
    public void setVehicleId(Integer value) {
        // This Integer overload accepts null. The int overload below always passes a value.
        changeProperty(0, value);
    }

    /**
     * Identification number of the vehicle
     */
    public void setVehicleId(int value) {
        // Boxes the value so it is stored in the same Integer form as the overload above.
        changeProperty(0, new Integer(value));
    }

    /**
     * Vehicle denotation
     */
    public void setVehicleDenotation(String value) {
        changeProperty(1, value);
    }

    /**
     * Identification number of the driver
     */
    public void setDriverId(Integer value) {
        changeProperty(2, value);
    }

    /**
     * Identification number of the driver
     */
    public void setDriverId(int value) {
        changeProperty(2, new Integer(value));
    }

    /**
     * Driver's ident number
     */
    public void setDriverIdentNumber(String value) {
        changeProperty(3, value);
    }

    /**
     * Driver's card number
     */
    public void setDriverCardNumber(String value) {
        changeProperty(4, value);
    }

    /**
     * Driver's last name
     */
    public void setDriverLastName(String value) {
        changeProperty(5, value);
    }

    /**
     * Driver's first name
     */
    public void setDriverFirstName(String value) {
        changeProperty(6, value);
    }

    /**
     * Driver's phone number
     */
    public void setDriverPhone(String value) {
        changeProperty(7, value);
    }

    /**
     * Driver's language
     */
    public void setDriverLanguage(String value) {
        changeProperty(8, value);
    }

    /**
     * Driver's country
     */
    public void setDriverCountry(String value) {
        changeProperty(9, value);
    }

    /**
     * Driver's email
     */
    public void setDriverEmail(String value) {
        changeProperty(10, value);
    }

    /**
     * Begin of day
     */
    public void setStartOfDay(Date value) {
        changeProperty(11, value);
    }

    /**
     * Begin of activity
     */
    public void setBeginOfActivity(Date value) {
        changeProperty(12, value);
    }

    /**
     * End of activity
     */
    public void setEndOfActivity(Date value) {
        changeProperty(13, value);
    }

    /**
     * Total DRIVE time during a complete day
     */
    public void setTotalDriveTime(Integer value) {
        changeProperty(14, value);
    }

    /**
     * Total DRIVE time during a complete day
     */
    public void setTotalDriveTime(int value) {
        changeProperty(14, new Integer(value));
    }

    /**
     * Total WORK time during a complete day
     */
    public void setTotalWorkTime(Integer value) {
        changeProperty(15, value);
    }

    /**
     * Total WORK time during a complete day
     */
    public void setTotalWorkTime(int value) {
        changeProperty(15, new Integer(value));
    }

    /**
     * Total REST time during a complete day
     */
    public void setTotalRestTime(Integer value) {
        changeProperty(16, value);
    }

    /**
     * Total REST time during a complete day
     */
    public void setTotalRestTime(int value) {
        changeProperty(16, new Integer(value));
    }

    /**
     * Total BREAK time during a complete day
     */
    public void setTotalBreakTime(Integer value) {
        changeProperty(17, value);
    }

    /**
     * Total BREAK time during a complete day
     */
    public void setTotalBreakTime(int value) {
        changeProperty(17, new Integer(value));
    }

    /**
     * Max period of continuous DRIVE time during a complete day
     */
    public void setMaxDriveTime(Integer value) {
        changeProperty(18, value);
    }

    /**
     * Max period of continuous DRIVE time during a complete day
     */
    public void setMaxDriveTime(int value) {
        changeProperty(18, new Integer(value));
    }

    /**
     * Max period of continuous WORK time during a complete day
     */
    public void setMaxWorkTime(Integer value) {
        changeProperty(19, value);
    }

    /**
     * Max period of continuous WORK time during a complete day
     */
    public void setMaxWorkTime(int value) {
        changeProperty(19, new Integer(value));
    }

    /**
     * Min period of continuous BREAK time during a complete day
     */
    public void setMinBreakTime(Integer value) {
        changeProperty(20, value);
    }

    /**
     * Min period of continuous BREAK time during a complete day
     */
    public void setMinBreakTime(int value) {
        changeProperty(20, new Integer(value));
    }

    /**
     * Max period of continuous BREAK time during a complete day
     */
    public void setMaxBreakTime(Integer value) {
        changeProperty(21, value);
    }

    /**
     * Max period of continuous BREAK time during a complete day
     */
    public void setMaxBreakTime(int value) {
        changeProperty(21, new Integer(value));
    }

    /**
     * flag to indicate that an overlap was detected
     */
    public void setOverlapDetected(Boolean value) {
        // Only a Boolean overload exists. There is no primitive setter for this flag.
        changeProperty(22, value);
    }

    /**
     * flag to indicate that an implicit driver logout was detected
     */
    public void setImplicitLogoutDetected(Boolean value) {
        changeProperty(23, value);
    }

    /**
     * all vehicle data value aggregations of this day.
     */
    public void setVehicleDataValueAggregation(VehicleDataValueAggregationOut[] value) {
        changeProperty(24, value);
    }

    /**
     * Confirms that each index still carries the name the constructor gave it, and returns false
     * at the first mismatch. Keep this list in step with the constructor and the toString labels
     * whenever properties change.
     */
    protected boolean checkNames() {
        if (!getPropertyName(0).equals("VehicleId")) return false;
        if (!getPropertyName(1).equals("VehicleDenotation")) return false;
        if (!getPropertyName(2).equals("DriverId")) return false;
        if (!getPropertyName(3).equals("DriverIdentNumber")) return false;
        if (!getPropertyName(4).equals("DriverCardNumber")) return false;
        if (!getPropertyName(5).equals("DriverLastName")) return false;
        if (!getPropertyName(6).equals("DriverFirstName")) return false;
        if (!getPropertyName(7).equals("DriverPhone")) return false;
        if (!getPropertyName(8).equals("DriverLanguage")) return false;
        if (!getPropertyName(9).equals("DriverCountry")) return false;
        if (!getPropertyName(10).equals("DriverEmail")) return false;
        if (!getPropertyName(11).equals("StartOfDay")) return false;
        if (!getPropertyName(12).equals("BeginOfActivity")) return false;
        if (!getPropertyName(13).equals("EndOfActivity")) return false;
        if (!getPropertyName(14).equals("TotalDriveTime")) return false;
        if (!getPropertyName(15).equals("TotalWorkTime")) return false;
        if (!getPropertyName(16).equals("TotalRestTime")) return false;
        if (!getPropertyName(17).equals("TotalBreakTime")) return false;
        if (!getPropertyName(18).equals("MaxDriveTime")) return false;
        if (!getPropertyName(19).equals("MaxWorkTime")) return false;
        if (!getPropertyName(20).equals("MinBreakTime")) return false;
        if (!getPropertyName(21).equals("MaxBreakTime")) return false;
        if (!getPropertyName(22).equals("OverlapDetected")) return false;
        if (!getPropertyName(23).equals("ImplicitLogoutDetected")) return false;
        if (!getPropertyName(24).equals("VehicleDataValueAggregation")) return false;
        return true;
    }

    public Object clone() throws CloneNotSupportedException {
        return new DailyStatisticsOutImpl();
    }

    public String toString() {
        // The full dump is built only when the system property logiwebAPI.toStringDump is "true",
        // ignoring case. Otherwise the inherited form is returned.
        if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
            // This is only the starting capacity. The buffer grows if the text is longer.
            StringBuffer buf = new StringBuffer(1250);
            buf.append("/VehicleId=");
            // Uses the primitive getters, so unset values print as 0, empty or false, just like
            // real zeros.
            buf.append(getVehicleId());
            buf.append("/VehicleDenotation=");
            buf.append(getVehicleDenotation());
            buf.append("/DriverId=");
            buf.append(getDriverId());
            buf.append("/DriverIdentNumber=");
            buf.append(getDriverIdentNumber());
            buf.append("/DriverCardNumber=");
            buf.append(getDriverCardNumber());
            buf.append("/DriverLastName=");
            buf.append(getDriverLastName());
            buf.append("/DriverFirstName=");
            buf.append(getDriverFirstName());
            buf.append("/DriverPhone=");
            buf.append(getDriverPhone());
            buf.append("/DriverLanguage=");
            buf.append(getDriverLanguage());
            buf.append("/DriverCountry=");
            buf.append(getDriverCountry());
            buf.append("/DriverEmail=");
            buf.append(getDriverEmail());
            buf.append("/StartOfDay=");
            buf.append(getStartOfDay());
            buf.append("/BeginOfActivity=");
            buf.append(getBeginOfActivity());
            buf.append("/EndOfActivity=");
            buf.append(getEndOfActivity());
            buf.append("/TotalDriveTime=");
            buf.append(getTotalDriveTime());
            buf.append("/TotalWorkTime=");
            buf.append(getTotalWorkTime());
            buf.append("/TotalRestTime=");
            buf.append(getTotalRestTime());
            buf.append("/TotalBreakTime=");
            buf.append(getTotalBreakTime());
            buf.append("/MaxDriveTime=");
            buf.append(getMaxDriveTime());
            buf.append("/MaxWorkTime=");
            buf.append(getMaxWorkTime());
            buf.append("/MinBreakTime=");
            buf.append(getMinBreakTime());
            buf.append("/MaxBreakTime=");
            buf.append(getMaxBreakTime());
            buf.append("/OverlapDetected=");
            buf.append(isOverlapDetected());
            buf.append("/ImplicitLogoutDetected=");
            buf.append(isImplicitLogoutDetected());
            // Prints each aggregation with its position, e.g. /VehicleDataValueAggregation[0]=...
            for (int i=0; i<getVehicleDataValueAggregation().length; i++) {
                buf.append("/VehicleDataValueAggregation[");
                buf.append(i);
                buf.append("]=");
                buf.append(getVehicleDataValueAggregation()[i]);
            }
            // The closing slash leaves every field, including the last, enclosed by slashes.
            buf.append("/");
            return buf.toString();
        } else {
            return super.toString();
        }
    }

}

/*
 * Describes one vehicle as five indexed GenericParameter slots, the first holding a VehicleKey,
 * exposed through VehicleDescriptionOut. Getters read slots by index and setters write them via
 * changeProperty. getId and equals both go through the key, so the key slot must be set before
 * either is called. isFeatureSupported reads the supported-features string one character position
 * at a time, and toString returns the denotation unless the dump property is on.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Vehicle description
 */
class VehicleDescriptionOutImpl extends GenericParameter
        implements Cloneable, VehicleDescriptionOut {
    VehicleDescriptionOutImpl() {
        super("VehicleDescriptionOut", 5);
        // The key slot is registered with the VehicleKey class rather than a primitive type, and
        // getKey casts its value back to VehicleKey.
        setGPProperty(0, "Key", null, VehicleKey.class);
        setStringProperty(1, "GroupAbridgement", null);
        setIntegerProperty(2, "GroupId", null);
        setStringProperty(3, "Denotation", null);
        setStringProperty(4, "SupportedFeatures", null);
    }


    /**
     * Vehicle key
     */
    public VehicleKey getKey() {
        // Returns null when no key has been set; there is no default key.
        return (VehicleKey) getPropertyValue(0);
    }


    /**
     * Group abridgement
     */
    public String getGroupAbridgement() {
        String v = (String) getPropertyValue(1);
        return (v == null) ? "" : v;
    }


    /**
     * Group identificator
     */
    public int getGroupId() {
        Integer v = (Integer) getPropertyValue(2);
        return (v == null) ? 0 : v.intValue();
    }

    /**
     * Group identificator
     */
    public Integer getGroupIdObj() {
        return (Integer) getPropertyValue(2);
    }


    /**
     * Vehicle denotation
     */
    public String getDenotation() {
        String v = (String) getPropertyValue(3);
        return (v == null) ? "" : v;
    }


    /**
     * Features supported by the vehicle device
     */
    public String getSupportedFeatures() {
        String v = (String) getPropertyValue(4);
        return (v == null) ? "" : v;
    }

    /**
     * Returns <code>true</code> if specific feature is supported
     * by the vehicle device
     *
     * @param ordinalNumber ordinal number of the feature
     */
    public boolean isFeatureSupported(int ordinalNumber) {
        // A feature counts as supported only if its index lies inside the string and the character
        // there is '1'. With features "0110", ordinal 1 gives true, ordinal 0 gives false, and
        // ordinals 4 and -1 give false; an unset string reads as empty, so every ordinal gives
        // false.
        return ordinalNumber >= 0
                && ordinalNumber < getSupportedFeatures().length()
                && getSupportedFeatures().charAt(ordinalNumber) == '1';
    }


    /**
     * Vehicle identificator
     */
    public int getId() {
        // Delegates to the key, so it throws NullPointerException while the key slot is unset.
        return getKey().getId();
    }


    /**
     * Vehicle key
     *
     * @param value new value
     */
    public void setKey(VehicleKey value) {
        changeProperty(0, value);
    }


    /**
     * Group abridgement
     *
     * @param value new value
     */
    public void setGroupAbridgement(String value) {
        changeProperty(1, value);
    }


    /**
     * Group identificator
     *
     * @param value new value
     */
    public void setGroupId(Integer value) {
        changeProperty(2, value);
    }

    /**
     * Group identificator
     *
     * @param value new value
     */
    public void setGroupId(int value) {
        changeProperty(2, new Integer(value));
    }


    /**
     * Vehicle denotation
     *
     * @param value new value
     */
    public void setDenotation(String value) {
        changeProperty(3, value);
    }


    /**
     * Features supported by the vehicle device
     *
     * @param value new value
     */
    public void setSupportedFeatures(String value) {
        changeProperty(4, value);
    }


    protected boolean checkNames() {
        if (!getPropertyName(0).equals("Key")) return false;
        if (!getPropertyName(1).equals("GroupAbridgement")) return false;
        if (!getPropertyName(2).equals("GroupId")) return false;
        if (!getPropertyName(3).equals("Denotation")) return false;
        if (!getPropertyName(4).equals("SupportedFeatures")) return false;
        return true;
    }

    public boolean equals(Object que) {
        // Equality depends only on the keys; group, denotation and features are ignored. A null or
        // differently typed argument gives false, while a null key on this instance throws
        // NullPointerException.
        if (que instanceof VehicleDescriptionOutImpl)
            return getKey().equals(
                    ((VehicleDescriptionOutImpl) que).getKey());
        else
            return false;
    }

    public Object clone()
            throws CloneNotSupportedException {
        // Returns a fresh instance from the constructor, not a copy of the current slots.
        return new VehicleDescriptionOutImpl();
    }

    public String toString() {
        if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
            StringBuffer buf = new StringBuffer(250);
            buf.append("/Key=");
            buf.append(getKey());
            buf.append("/GroupAbridgement=");
            buf.append(getGroupAbridgement());
            buf.append("/GroupId=");
            buf.append(getGroupId());
            buf.append("/Denotation=");
            buf.append(getDenotation());
            buf.append("/SupportedFeatures=");
            buf.append(getSupportedFeatures());
            return buf.toString();
        }
        // Without the dump property the text is just the denotation, which is an empty string when
        // unset.
        return getDenotation();
    }

}

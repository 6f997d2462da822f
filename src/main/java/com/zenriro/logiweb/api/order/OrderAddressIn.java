/*
 * Collects input for an order address in 19 indexed slots of the GenericParameter store: an id, a
 * scheduled begin and end time, a navigation flag, fourteen text fields and a PositionIn. Both
 * constructors register the same slots at indexes 0 to 18 with null values. The protected
 * constructor lets a subclass supply its own type name and extra slot count, so that subclass's
 * slots start at index 19. The class offers only setters, and each writes through changeProperty
 * at the index the constructors fix.
 */
package com.zenriro.logiweb.api.order;

public class OrderAddressIn extends com.zenriro.logiweb.api_internal.main.GenericParameter {

    /**
     * PropertyCountDelta is added to 19. For example, a subclass passing 3 gets 22 slots, leaving
     * indexes 19 to 21 for its own registration.
     */
    protected OrderAddressIn(java.lang.String ConcreteTypeName, int PropertyCountDelta) {
        super(ConcreteTypeName, PropertyCountDelta + 19);
        setIntegerProperty(0, "Id", null);
        setDateProperty(1, "ScheduledTimeBegin", null);
        setDateProperty(2, "ScheduledTimeEnd", null);
        setBooleanProperty(3, "WithNavigation", null);
        setStringProperty(4, "Name", null);
        setStringProperty(5, "Abridgement", null);
        setStringProperty(6, "Street", null);
        setStringProperty(7, "StreetNumber", null);
        setStringProperty(8, "CountryCode", null);
        setStringProperty(9, "ZipCode", null);
        setStringProperty(10, "City", null);
        setStringProperty(11, "District", null);
        setStringProperty(12, "Detail", null);
        setStringProperty(13, "Remark", null);
        setStringProperty(14, "Contact", null);
        setStringProperty(15, "Phone", null);
        setStringProperty(16, "Fax", null);
        setStringProperty(17, "CellularPhone", null);
        setGPProperty(18, "Position", null, com.zenriro.logiweb.api.locate.PositionIn.class);
    }

    public OrderAddressIn() {
        // 0 + 19 matches the protected form with a delta of zero. The two registration lists are
        // separate copies, so a slot change must be made in both.
        super("OrderAddressIn", 0 + 19);
        setIntegerProperty(0, "Id", null);
        setDateProperty(1, "ScheduledTimeBegin", null);
        setDateProperty(2, "ScheduledTimeEnd", null);
        setBooleanProperty(3, "WithNavigation", null);
        setStringProperty(4, "Name", null);
        setStringProperty(5, "Abridgement", null);
        setStringProperty(6, "Street", null);
        setStringProperty(7, "StreetNumber", null);
        setStringProperty(8, "CountryCode", null);
        setStringProperty(9, "ZipCode", null);
        setStringProperty(10, "City", null);
        setStringProperty(11, "District", null);
        setStringProperty(12, "Detail", null);
        setStringProperty(13, "Remark", null);
        setStringProperty(14, "Contact", null);
        setStringProperty(15, "Phone", null);
        setStringProperty(16, "Fax", null);
        setStringProperty(17, "CellularPhone", null);
        setGPProperty(18, "Position", null, com.zenriro.logiweb.api.locate.PositionIn.class);
    }

    /**
     * Takes a primitive, so this setter always stores a boxed value and cannot clear the slot.
     */
    public void setId(int Id) {
        changeProperty(0, new Integer(Id));
    }

    /**
     * Passing null stores null, the same value the constructors start with.
     */
    public void setScheduledTimeBegin(java.util.Date ScheduledTimeBegin) {
        changeProperty(1, ScheduledTimeBegin);
    }

    public void setScheduledTimeEnd(java.util.Date ScheduledTimeEnd) {
        changeProperty(2, ScheduledTimeEnd);
    }

    /**
     * Also primitive: it always stores TRUE or FALSE and never empties slot 3.
     */
    public void setWithNavigation(boolean WithNavigation) {
        changeProperty(3, new Boolean(WithNavigation));
    }

    /**
     * Text setters store the given string as is, with null allowed.
     */
    public void setName(java.lang.String Name) {
        changeProperty(4, Name);
    }

    public void setAbridgement(java.lang.String Abridgement) {
        changeProperty(5, Abridgement);
    }

    public void setStreet(java.lang.String Street) {
        changeProperty(6, Street);
    }

    public void setStreetNumber(java.lang.String StreetNumber) {
        changeProperty(7, StreetNumber);
    }

    public void setCountryCode(java.lang.String CountryCode) {
        changeProperty(8, CountryCode);
    }

    public void setZipCode(java.lang.String ZipCode) {
        changeProperty(9, ZipCode);
    }

    public void setCity(java.lang.String City) {
        changeProperty(10, City);
    }

    public void setDistrict(java.lang.String District) {
        changeProperty(11, District);
    }

    public void setDetail(java.lang.String Detail) {
        changeProperty(12, Detail);
    }

    public void setRemark(java.lang.String Remark) {
        changeProperty(13, Remark);
    }

    public void setContact(java.lang.String Contact) {
        changeProperty(14, Contact);
    }

    public void setPhone(java.lang.String Phone) {
        changeProperty(15, Phone);
    }

    public void setFax(java.lang.String Fax) {
        changeProperty(16, Fax);
    }

    public void setCellularPhone(java.lang.String CellularPhone) {
        changeProperty(17, CellularPhone);
    }

    /**
     * Stores the given PositionIn in slot 18, the slot the constructors register with type
     * PositionIn.
     */
    public void setPosition(com.zenriro.logiweb.api.locate.PositionIn Position) {
        changeProperty(18, Position);
    }

}

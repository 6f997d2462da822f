/*
 * Carries a driver's input fields as nine named string slots of a generic parameter, indexes 0 to
 * 8 running from IdentNumber to Remark, all starting null. Each setter writes one slot by its
 * fixed index, and a protected constructor lets subclasses reserve further slots after these nine.
 */
package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class DriverIn extends GenericParameter {

    public DriverIn() {
        // Reserves exactly nine slots, so adding a field means raising this count and the one in
        // the protected constructor together.
        super("DriverIn", 9);
        this.setStringProperty(0, "IdentNumber", (String)null);
        this.setStringProperty(1, "CardNumber", (String)null);
        this.setStringProperty(2, "LastName", (String)null);
        this.setStringProperty(3, "FirstName", (String)null);
        this.setStringProperty(4, "Language", (String)null);
        this.setStringProperty(5, "Country", (String)null);
        this.setStringProperty(6, "Phone", (String)null);
        this.setStringProperty(7, "Email", (String)null);
        this.setStringProperty(8, "Remark", (String)null);
    }

    protected DriverIn(String name, int extraCount) {
        // Extra slots follow index 8, so a subclass passing an extraCount of 2 owns indexes 9 and
        // 10.
        super(name, 9 + extraCount);
        this.setStringProperty(0, "IdentNumber", (String)null);
        this.setStringProperty(1, "CardNumber", (String)null);
        this.setStringProperty(2, "LastName", (String)null);
        this.setStringProperty(3, "FirstName", (String)null);
        this.setStringProperty(4, "Language", (String)null);
        this.setStringProperty(5, "Country", (String)null);
        this.setStringProperty(6, "Phone", (String)null);
        this.setStringProperty(7, "Email", (String)null);
        this.setStringProperty(8, "Remark", (String)null);
    }

    /**
     * The index in each setter must match the order in which the constructors declare the slots.
     */
    public void setIdentNumber(String identNumber) {
        this.changeProperty(0, identNumber);
    }

    public void setCardNumber(String cardNumber) {
        this.changeProperty(1, cardNumber);
    }

    public void setLastName(String lastName) {
        this.changeProperty(2, lastName);
    }

    public void setFirstName(String firstName) {
        this.changeProperty(3, firstName);
    }

    public void setLanguage(String language) {
        this.changeProperty(4, language);
    }

    public void setCountry(String country) {
        this.changeProperty(5, country);
    }

    public void setPhone(String phone) {
        this.changeProperty(6, phone);
    }

    public void setEmail(String email) {
        this.changeProperty(7, email);
    }

    public void setRemark(String remark) {
        this.changeProperty(8, remark);
    }
}

/*
 * Holds one contact person read from a message node: surname, first name, phone, mobile, e-mail,
 * department and salutation. The base class's init runs first, and each value is then copied from
 * a child element with a German tag such as NAME, VORNAME or TELEFON. Like SOLO_Address, it gives
 * no message type text and no XML.
 */
package com.zenriro.logiweb.tools.converter.solo;

import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * a Contact contains a name, phone numbers and an e-mail address
 */
public class SOLO_Contact extends SOLO_Message {

    public SOLO_Contact() { }

    public SOLO_Contact(Node node) throws ParseException {
        super(node);
    }

    protected void init(Node node) throws ParseException {
        super.init(node);
        // A null node returns after the base init, so every field keeps its current value;
        // otherwise each setter gets whatever getNodeValue returns for its tag.
        if (node == null)
            return;
        setName(getNodeValue(node, "NAME"));
        setFirstName(getNodeValue(node, "VORNAME"));
        setPhone(getNodeValue(node, "TELEFON"));
        setMobile(getNodeValue(node, "MOBIL"));
        setEMail(getNodeValue(node, "EMAIL"));
        // ABTEILUNG is stored as unit and ANREDE as title, so the getter names do not match the
        // tag names.
        setUnit(getNodeValue(node, "ABTEILUNG"));
        setTitle(getNodeValue(node, "ANREDE"));
    }

    private String name;
    private String firstname;
    private String phone;
    private String mobile;
    private String email;
    private String title;
    private String unit;

    public String getName() {
        return name;
    }

    public String getFirstName() {
        return firstname;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEMail() {
        return email;
    }

    public String getUnit() {
        return unit;
    }

    public String getTitle() {
        return title;
    }

    public void setName(String _name) {
        name = _name;
    }

    public void setFirstName(String _firstname) {
        firstname = _firstname;
    }

    public void setPhone(String _phone) {
        phone = _phone;
    }

    public void setMobile(String _mobile) {
        mobile = _mobile;
    }

    public void setEMail(String _email) {
        email = _email;
    }

    public void setUnit(String _unit) {
        unit = _unit;
    }

    public void setTitle(String _title) {
        title = _title;
    }

    /**
     * Returns null both here and for the XML below, so MessageFormatter.print writes nothing for a
     * contact and returns false.
     */
    protected String getMsgTypeText() {
        return null;
    }

    public Document getMessageAsXML(Document _doc) throws ParserConfigurationException {
        return null;
    }

}

/*
 * Parameter object holding map settings in six indexed GenericParameter slots: centre Y and X,
 * zoom code, height, a FakeName string and width. Both constructors register every slot by index
 * and name with a null value. The typed getters and setters then read and replace slots through
 * getPropertyValue and changeProperty. The protected constructor lets a subclass pass its own name
 * and reserve extra slots after the first six.
 */
package com.zenriro.logiweb.api.common;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class MapConfigIn extends GenericParameter {

    public MapConfigIn() {
        super("MapConfigIn",INDEX_COUNT);
        this.setIntegerProperty(INDEX_CENTREY,CON_CENTREY,null);
        this.setIntegerProperty(INDEX_CENTREX,CON_CENTREX,null);
        this.setIntegerProperty(INDEX_ZOOMCODE,CON_ZOOMCODE,null);
        this.setIntegerProperty(INDEX_HEIGHT,CON_HEIGHT,null);
        this.setStringProperty(INDEX_FAKENAME,CON_FAKENAME,null);
        this.setIntegerProperty(INDEX_WIDTH,CON_WIDTH,null);

    }
    /**
     * Subclass slots start at INDEX_COUNT (6). For example, a countErweiterung of 2 gives eight
     * slots, and indexes 6 and 7 are free for the subclass.
     */
    protected MapConfigIn(String erweiterung,int countErweiterung) {
        super(erweiterung,INDEX_COUNT+countErweiterung);
        this.setIntegerProperty(INDEX_CENTREY,CON_CENTREY,null);
        this.setIntegerProperty(INDEX_CENTREX,CON_CENTREX,null);
        this.setIntegerProperty(INDEX_ZOOMCODE,CON_ZOOMCODE,null);
        this.setIntegerProperty(INDEX_HEIGHT,CON_HEIGHT,null);
        this.setStringProperty(INDEX_FAKENAME,CON_FAKENAME,null);
        this.setIntegerProperty(INDEX_WIDTH,CON_WIDTH,null);
    }



    /**
     * These int getters unbox the stored Integer, so if a slot still holds null they throw
     * NullPointerException.
     */
    public int getCentreY() {
        return ((Integer) getPropertyValue(INDEX_CENTREY)).intValue();
    }
    public int getCentreX() {
        return ((Integer) getPropertyValue(INDEX_CENTREX)).intValue();
    }
    public int getHeight() {
        return ((Integer) getPropertyValue(INDEX_HEIGHT)).intValue();
    }
    public int getWidth() {
        return ((Integer) getPropertyValue(INDEX_WIDTH)).intValue();
    }
    public int getZoomCode() {
        return ((Integer) getPropertyValue(INDEX_ZOOMCODE)).intValue();
    }

    public String getFakeName() {
        return ((String) getPropertyValue(INDEX_FAKENAME));
    }

    public void setCentreY(int centreY) {
        this.changeProperty(INDEX_CENTREY,new Integer(centreY));
    }
    public void setCentreX(int centreX) {
        this.changeProperty(INDEX_CENTREX,new Integer(centreX));
    }
    public void setZoomCode(int zoomCode) {
        this.changeProperty(INDEX_ZOOMCODE,new Integer(zoomCode));
    }
    public void setWidth(int width) {
        this.changeProperty(INDEX_WIDTH,new Integer(width));
    }
    public void setHeight(int height) {
        this.changeProperty(INDEX_HEIGHT,new Integer(height));
    }
    public void setFakeName(String fakeName) {
        this.changeProperty(INDEX_FAKENAME,fakeName);
    }


/**
 * Slot positions 0 to 5 must stay distinct and below INDEX_COUNT, which subclasses use as their
 * first free index.
 */
private static final int INDEX_CENTREY=0;
    private static final int INDEX_CENTREX=1;
    private static final int INDEX_ZOOMCODE=2;
    private static final int INDEX_HEIGHT=3;
    private static final int INDEX_FAKENAME=4;
    private static final int INDEX_WIDTH=5;
    protected static final int INDEX_COUNT=6;

    /**
     * Property names that the constructors register with each slot.
     */
    private static final String CON_CENTREY="CentreY";
    private static final String CON_CENTREX="CentreX";
    private static final String CON_ZOOMCODE="ZoomCode";
    private static final String CON_HEIGHT="Height";
    private static final String CON_FAKENAME="FakeName";
    private static final String CON_WIDTH="Width";


}

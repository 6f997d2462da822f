/*
 * Renders one address search result as a row fixed at 45 pixels high: an optional marker icon
 * carrying the result's mark, a street line, and a line with country code, zip code, city and
 * district. The labels are built once in the constructor from the location, and the bottom of the
 * row is painted with a light shade and a border line. The static helpers format a location the
 * same way for other callers, and toString returns the same text as the second line.
 */
package com.caltelix.map;

import com.zenriro.logiweb.api.locate.LocationOut;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.map.marker.MarkerFactory;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SearchResultItem2 extends JPanel {

    private static final Color BACKGROUND = StyledConstants.MAN_TAB_ACTIVE;
    private static final int HEIGHT_ROW = 15;


    private LocationOut location;
    private String mark;
    private JLabel streetLabel = new JLabel();
    private JLabel cityLabel = new JLabel();
    private boolean foundAddress;
    /**
     * Fixed at construction because the layout is built from it only once.
     */
    private final boolean withIcon;


    public SearchResultItem2(LocationOut location, String mark, boolean withIcon) {
        this.location = location;
        this.mark = mark;
        this.withIcon = withIcon;
        initComponents();
    }

    @Override
    public void paintComponent(java.awt.Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setPaint(Color.white);
        // The row is not opaque, so white is filled from y 1 before the children paint; after
        // them, the bottom 8 pixels get the shade and the last pixel row gets the border.
        g2.fillRect(0, 1, getWidth(), getHeight());
        super.paintComponent(g);
        g2.setPaint(new GradientPaint(0, getHeight() - 8, new Color(48, 60, 73, 0), 0, getHeight(), new Color(48, 60, 73, 14))); //paints the bottom shading
        g2.fillRect(0, getHeight() - 8, getWidth(), getHeight());
        g2.setPaint(StyledConstants.MAN_BORDER_COLOR);
        g2.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);
    }

    private void initComponents() {
        setOpaque(false);
        setBackground(BACKGROUND);
        setLayout(new GridBagLayout());

        GridBagConstraints gCons = new GridBagConstraints();

        String street = getStreet();
        streetLabel = new JLabel(street);
        streetLabel.setFont(StyledConstants.MAN_REGULAR_FONT);
        streetLabel.setForeground(StyledConstants.MAN_GRAY);
        streetLabel.setAlignmentY(1f);

        cityLabel = new JLabel(this.toString());
        cityLabel.setFont(StyledConstants.MAN_REGULAR_FONT);
        cityLabel.setForeground(StyledConstants.MAN_GRAY);
        cityLabel.setAlignmentY(1f);

        if (withIcon) {
            // The mark text is drawn onto the search result icon, which spans both text rows and
            // fills vertically.
            JLabel iconLabel = new JLabel(MarkerFactory.combineIconWithText("com/caltelix/map/images/searchresult.png", mark, 10, 17));
            iconLabel.setAlignmentY(1f);
            iconLabel.setBorder(BorderFactory.createEmptyBorder(0,10,0,4));
            gCons.fill=GridBagConstraints.VERTICAL;
            gCons.gridx = 0;
            gCons.gridy = 0;
            gCons.weighty= 1.0;
            gCons.gridheight=2;
            add(iconLabel, gCons);
        }

        gCons.fill = GridBagConstraints.HORIZONTAL;
        // Without an icon, column 0 stays empty, so the text gets its own left and top inset; the
        // same insets object is kept for the city label as well.
        if (!withIcon) {
            gCons.insets.left = 10;
            gCons.insets.top = 5;
        }
        gCons.gridx = 1;
        gCons.gridy = 0;
        gCons.weightx = 1.0;
        gCons.weighty = 1.0;
        gCons.gridheight = 1;
        add(streetLabel, gCons);

        gCons.gridy=1;
        gCons.weighty = 0.0;
        // getStreet joins street and number with a space, so an empty street and number still give
        // one space; trim catches that case, and the bottom inset is 15 instead of 10.
        gCons.insets.bottom = street.trim().length() == 0 ? 15 : 10;

        add(cityLabel, gCons);
    }

    public static String getCity(LocationOut location) {
        String city = location.getCity();
        // The district is appended with a dash only when it is non-null and non-empty: city X with
        // district Y gives X-Y, and with an empty district just X.
        if (location.getDistrict() != null && location.getDistrict().length() > 0) {
            city = city + "-" + location.getDistrict();
        }
        return city;
    }
    public static String  getPlace(LocationOut location){
        // Country code and zip are joined by a dash, so DE and 10115 give DE-10115.
        return location.getCountryCode() + "-" + location.getZipCode();
    }

    private String getStreet() {
        return getStreet(location);
    }

    public static String getStreet(LocationOut location) {
        return location.getStreet() + " " + location.getStreetNumber();
    }

    public LocationOut getLocationOut() {
        return location;
    }

    /**
     * Only the field changes; the labels built in the constructor keep the old text, while
     * toString and getLocationOut follow the new location.
     */
    public void setLocationOut(LocationOut location) {
        this.location = location;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public boolean isFoundAddress() {
        return foundAddress;
    }

    public void setFoundAddress(boolean foundAddress) {
        this.foundAddress = foundAddress;
    }

    @Override
    public Dimension getMaximumSize() {
        Dimension size = super.getMaximumSize();
        size.height=45;
        return size;
    }

    @Override
    public Dimension getMinimumSize() {
        Dimension size = super.getMinimumSize();
        size.height=45;
        return size;
    }

    @Override
    public String toString() {
        return getLocationString(location);

    }
    public static String getLocationString(LocationOut location){
        // Place comes before city, so DE-10115 is followed by a space and the text from getCity.
        return  getPlace(location)+" "+getCity(location);
    }
}

/*
 * Shows address results as a vertical list of SearchResultItem2 entries inside a scroll pane and
 * reports clicks to a single selection listener. Outside route mode, a click also moves the
 * clicked location to the front of a history kept in Settings under
 * "found.addresses.location.<i>". Each item takes the foundAddresses flag that is current when it
 * is added, and that flag decides whether the listener gets "result_selected" or
 * "found_address_selected".
 */
package com.caltelix.map;

import com.zenriro.common.swingx.JControl;
import com.zenriro.common.util.Settings;
import com.zenriro.logiweb.api.locate.LocationOut;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledLabel;
import com.caltelix.common.styled.TransparentPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.MouseInputAdapter;

/**
 * Search Result Panel<br>
 * <br>
 * Holds all the search results of an address search.<br>
 * <br>
 * 
 */
public class AddressSearchResultPanel extends JControl {

    /**
     * Single listener, replaced by each setSelectionListener call; when it is null, clicks only
     * update the history.
     */
    private ActionListener selectionListener;

    /**
     * Vertical BoxLayout list that serves as the scroll pane's view; items appear in the order
     * they are added.
     */
    protected volatile JPanel mainPanel;

    private boolean iconsEnabled = true;

    /**
     * Copied into each item when the item is created, so it must be set before addAddress for the
     * items it should mark.
     */
    private boolean foundAddresses;

    /**
     * When true, clicks skip the history update.
     */
    private boolean isRoutePanel;

    public AddressSearchResultPanel() {
        initComponents();
    }

    /**
     * 
     * @param enabled
     */
    public void setIconsEnabled(final boolean enabled) {
        this.iconsEnabled = enabled;
    }

    private void initComponents() {

        setOpaque(false);
        setLayout(new BorderLayout());

        // The scroll pane and its viewport are transparent so the parent background shows through.
        final JScrollPane viewScrollPane = new JScrollPane();
        viewScrollPane.setOpaque(false);
        viewScrollPane.getViewport().setOpaque(false);
        viewScrollPane.setBorder(BorderFactory.createEmptyBorder());
        viewScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

        this.mainPanel = new TransparentPanel();
        this.mainPanel.setLayout(new BoxLayout(this.mainPanel, BoxLayout.Y_AXIS));

        viewScrollPane.setViewportView(this.mainPanel);

        add(viewScrollPane, BorderLayout.CENTER);
    }

    /**
     * Clear list with the search results
     */
    public void clear() {
        // Removes all items and any heading; the flags and the listener stay as they are.
        this.mainPanel.removeAll();
    }

    /**
     * 
     * @param locations
     */
    public void addAddresses(final LocationOut[] locations) {
        // locations must not be null; entry i gets MapHelper.getMark(i), so the first three are
        // labelled A, B and C.
        final int c = locations.length;
        for (int i = 0; i < c; i++) {
            addAddress(MapHelper.getMark(i), locations[i]);
        }
    }

    /**
     * 
     * @param mark
     * @param locOut
     */
    public void addAddress(final String mark, final LocationOut locOut) {
        final SearchResultItem2 resultItem = new SearchResultItem2(locOut, mark, iconsEnabled);
        resultItem.setFoundAddress(foundAddresses);
        // The click handler first records the history (unless in route mode), then notifies the
        // listener on the same thread.
        resultItem.addMouseListener(new MouseInputAdapter() {

            @Override
            public void mouseClicked(final MouseEvent e) {
                System.out.println("mouse clicked in: " + e.getSource().getClass().getCanonicalName());
                if (e.getSource() instanceof SearchResultItem2) {
                    final SearchResultItem2 item = (SearchResultItem2) e.getSource();

                    final LocationOut loc = item.getLocationOut();
                    final String location = JAjaxMapControl.locationToString(loc);
                    if (!isRoutePanel) {
                        // A count of 0, meaning nothing stored yet, leaves room for just the
                        // clicked location and sets the limit to 5 for later clicks.
                        final int foundAddressCount = Settings.getInt("found.addresses.count");
                        String[] foundAddresses;
                        if (foundAddressCount == 0) {
                            foundAddresses = new String[1];
                            Settings.setInt("found.addresses.count", 5);
                        } else {
                            foundAddresses = new String[foundAddressCount];
                        }
                        foundAddresses[0] = location;
                        int realAdressCount = 1;
                        // Copies the stored entries in order after the clicked one, stopping at
                        // the first missing entry or when the array is full, and drops any stored
                        // copy of the clicked location. E.g. with limit 5, stored X,Y,Z and a
                        // click on Y, the result is Y,X,Z.
                        for (int i = 0; i < foundAddressCount; i++) {
                            final String foundLocation = Settings.get("found.addresses.location." + i);
                            if (foundLocation == null || realAdressCount == foundAddressCount) {
                                break;
                            } else { // not too many addresses
                                if (!foundLocation.equals(location)) {
                                    foundAddresses[realAdressCount] = foundLocation;
                                    realAdressCount++;
                                }
                            }
                        }

                        // Writes back only the filled slots; stored entries beyond realAdressCount
                        // keep their old values.
                        for (int i = 0; i < realAdressCount; i++) {
                            Settings.set("found.addresses.location." + i, foundAddresses[i]);
                        }
                    }
                    // Both events have id 0 and the item as source; the item's found-address flag
                    // decides which one is sent.
                    final ActionEvent ae = new ActionEvent(item, 0, "result_selected");
                    final ActionEvent ae1 = new ActionEvent(item, 0, "found_address_selected");
                    if (null != AddressSearchResultPanel.this.selectionListener) {
                        if (!item.isFoundAddress()) {
                            AddressSearchResultPanel.this.selectionListener.actionPerformed(ae);
                        } else {
                            AddressSearchResultPanel.this.selectionListener.actionPerformed(ae1);
                        }
                    }
                }
            }
        });
        resultItem.setAlignmentX(Component.LEFT_ALIGNMENT);
        resultItem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // BoxLayout does not use the constraint, so the item is simply appended at the end.
        mainPanel.add(resultItem, Float.valueOf(0.0F));
    }

    /**
     * Adds the heading label for the last searched addresses
     */
    public void setFoundAddressesLabel() {
        // Heading row fixed at 400x45; it is appended like an item, so it appears wherever the
        // list currently ends.
        final JPanel panel = new JPanel();
        panel.setOpaque(false);
        panel.setBackground(StyledConstants.MAN_TAB_ACTIVE);
        panel.setLayout(new GridBagLayout());

        panel.setMinimumSize(new Dimension(400, 45));
        panel.setMaximumSize(new Dimension(400, 45));
        final GridBagConstraints gCons = new GridBagConstraints();
        gCons.fill = GridBagConstraints.HORIZONTAL;
        gCons.insets.left = 10;
        gCons.insets.top = 10;
        gCons.insets.bottom = 10;
        // Style 1 is Font.BOLD.
        final JLabel foundAddressesLabel = new StyledLabel("lastSearchAddresses", new Font("Arial", 1, 13));
        foundAddressesLabel.setAlignmentY(Component.BOTTOM_ALIGNMENT);
        gCons.gridy = 0;
        gCons.weightx = 1;
        gCons.weighty = 1;
        gCons.gridheight = 1;
        panel.add(foundAddressesLabel, gCons);

        // Left alignment matches the items so that BoxLayout lines them up.
        panel.setAlignmentX(Component.LEFT_ALIGNMENT);
        mainPanel.add(panel, Float.valueOf(0.0F));
    }

    /**
     * 
     * @param foundAddresses
     */
    public void setFoundAddresses(final boolean foundAddresses) {
        this.foundAddresses = foundAddresses;
    }

    /**
     * @return the selectionListener
     */
    public ActionListener getSelectionListener() {
        return selectionListener;
    }

    /**
     * @param selectionListener the selectionListener to set
     */
    public void setSelectionListener(final ActionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * @param isRoutePanel
     */
    public void setRoutePanel(final boolean isRoutePanel) {
        this.isRoutePanel = isRoutePanel;
    }
}

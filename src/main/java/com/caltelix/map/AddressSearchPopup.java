/*
 * Dialog that lists the search results stored on a Propertied source and writes the chosen one
 * back. initControl reads the "SEARCH_RESULTS" array from the event source, refills the result
 * panel in route mode and remembers the source. The selection listener set up in createControl
 * then closes the dialog and, for a plain result, stores its LocationOut under
 * "ROUTE_POINT_LOCATION".
 */
package com.caltelix.map;

import com.zenriro.common.swingx.JControl;
import com.zenriro.common.swingx.VCLShSDialog;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.util.Propertied;
import com.zenriro.logiweb.api.locate.LocationOut;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Dialog for searching address on the given route point
 * 
 */
public class AddressSearchPopup extends VCLShSDialog {

    /**
     * Set by initControl; until then it is null and selections are not stored.
     */
    private Propertied source = null;

    private AddressSearchResultPanel control = null;

    public AddressSearchPopup() {
        setRelativeToParent(true);
    }

    @Override
    protected JControl createControl() {
        control = new AddressSearchResultPanel();
        control.setIconsEnabled(false);
        control.setSelectionListener(new ActionListener() {

            public void actionPerformed(final ActionEvent e) {
                // Closes on every selection before any value is stored, including
                // "found_address_selected" events, which store nothing.
                control.doCommand(this, "closeAction");

                if (source != null && e.getActionCommand().equals("result_selected") && e.getSource() instanceof SearchResultItem2) {
                    final SearchResultItem2 item = (SearchResultItem2) e.getSource();
                    source.putValue("ROUTE_POINT_LOCATION", item.getLocationOut());
                }
            }
        });
        return control;
    }

    @Override
    public void initControl(final JControl control, final ControlEvent evt) throws ControlVetoException {
        if (evt.getSource() instanceof Propertied) {
            source = (Propertied) evt.getSource();
            final AddressSearchResultPanel resultPanel = (AddressSearchResultPanel) control;
            final LocationOut[] locations = (LocationOut[]) source.getValue("SEARCH_RESULTS");
            resultPanel.clear();
            // Route mode keeps clicks from being added to the found-address history.
            resultPanel.setRoutePanel(true);
            resultPanel.addAddresses(locations);
        }
    }
}

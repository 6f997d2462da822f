/*
 * Lets the user type an address search, pick a country and see results, and turns these actions
 * into action events for the inherited search panel's listeners. createContent builds a single
 * column: search box, country chooser, a hidden progress area and the result panel. A search first
 * stores the typed text, then fires an event ending in "_search", so handlers read getSearchString
 * and getSearchCountryCode to run the query. setBusy, setResult and setIdle then drive the
 * progress area and results, the last two through the Swing event thread. Result selections are
 * forwarded through actionPerformed unless another listener is registered on the result panel.
 */
package com.caltelix.map;

import com.zenriro.logiweb.api.locate.CountryOut;
import com.zenriro.logiweb.api.locate.LocationOut;
import com.caltelix.common.styled.TransparentPanel;
import com.caltelix.logiweb.common.ui.fx.JComboBoxPane;
import com.caltelix.logiweb.common.ui.fx.JProgressIndicator;
import com.caltelix.logiweb.common.ui.fx.JSearchTextBox;
import com.caltelix.logiweb.common.ui.fx.SearchTextFieldEvent;
import com.caltelix.logiweb.common.ui.fx.SearchTextFieldEventListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.List;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.util.Callback;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class SearchAddressPanel extends AbstractSearchPanel implements ActionListener {
    JComboBoxPane<CountryOut> countryChooser;

    private String searchString = "";
    private JPanel progressIndicatorPanel;
    private JProgressIndicator progress;
    private JSearchTextBox search;
    private final CountryOut[] availableCountries;
    /**
     * Index into availableCountries of the initial country; it must be a valid index.
     */
    private final int defaultSelection;
    private AddressSearchResultPanel searchResult;

    public SearchAddressPanel(final String titlekey, final CountryOut[] availableCountries, final int defaultSelection) {
        this.titleKey = titlekey;
        this.availableCountries = availableCountries;
        this.defaultSelection = defaultSelection;
        init();
        System.out.println(getClass().getCanonicalName() + " created");
    }

    @Override
    public JPanel createContent() {
        JPanel content = new JPanel();
        content.setBackground(Color.white);
        content.setLayout(new GridBagLayout());
        GridBagConstraints gCons = new GridBagConstraints();
        gCons.fill = GridBagConstraints.HORIZONTAL;
        gCons.weightx = 1.0;
        gCons.weighty = 0.0;
        gCons.gridx = 0;
        gCons.insets = new Insets(10, 10, 10, 10);

        search = new JSearchTextBox();
        search.setPreferredSize(new Dimension(300, 23));
        search.setMaximumSize(new Dimension(1000, 23));
        search.setMinimumSize(new Dimension(100, 23));
        search.addSearchTextFieldEventListener(new SearchTextFieldEventListener() {
            @Override
            public void handleSearchTextFieldEvent(SearchTextFieldEvent event) {
                System.out.println(event.getText());
                // Stored before firing, so handlers of the event see the new text through
                // getSearchString.
                searchString = event.getText();
                // The command is the panel title plus "_search", so one listener can tell several
                // search panels apart.
                fireActionEvent(SearchAddressPanel.this, ActionEvent.ACTION_PERFORMED, getTitle() + "_search");
            }
        });

        content.add(search, gCons);

        // Arrays.asList wraps the array without copying it.
        List<CountryOut> countryList = Arrays.asList(availableCountries);
        // Both callbacks render a country by its denotation and return null for a null entry.
        countryChooser = new JComboBoxPane<CountryOut>(countryList, new Callback<CountryOut, StringProperty>() {
            @Override
            public StringProperty call(CountryOut param) {
                return param != null ? new SimpleStringProperty(param.getDenotation()) : null;
            }
        }, new Callback<CountryOut, StringProperty>() {
            @Override
            public StringProperty call(CountryOut param) {
                return param != null ? new SimpleStringProperty(param.getDenotation()) : null;
            }
        });
        // Throws IndexOutOfBoundsException if defaultSelection is outside the country array.
        countryChooser.setSelectedItem(countryList.get(defaultSelection));
        countryChooser.setMaximumSize(new Dimension(325, 23));
        countryChooser.setMinimumSize(new Dimension(325, 23));
        countryChooser.setPreferredSize(new Dimension(325, 23));
        countryChooser.setPrefPopupWidth(295);

        // The progress area keeps these insets too, since the same constraints object is reused.
        gCons.insets = new Insets(2, 10, 2, 10);
        content.add(countryChooser, gCons);
        progressIndicatorPanel = new TransparentPanel();
        progressIndicatorPanel.setBackground(Color.white);
        progressIndicatorPanel.setLayout(new BorderLayout());
        progressIndicatorPanel.setPreferredSize(new Dimension(100, 100));
        progressIndicatorPanel.setMinimumSize(new Dimension(100, 100));
        // Hidden until setBusy; setIdle hides it again.
        progressIndicatorPanel.setVisible(false);


        content.add(progressIndicatorPanel, gCons);

        progress = new JProgressIndicator(true, "com/caltelix/map/progressindicator_sidebar.css");
        if (progress.getRoot() != null) {
            // JavaFX nodes must be changed on the FX application thread, so the white background
            // is applied through Platform.runLater.
            javafx.application.Platform.runLater(() -> progress.getRoot().setStyle("-fx-background-color: white;"));
        }
        progress.setMinimumSize(new Dimension(60, 60));
        progress.setPreferredSize(new Dimension(60, 60));
        progressIndicatorPanel.add(progress, BorderLayout.CENTER);

        // Only the result panel has vertical weight, so it takes all extra height while the
        // controls above keep their size.
        gCons.fill = GridBagConstraints.BOTH;
        gCons.weightx = 1.0;
        gCons.weighty = 1.0;
        gCons.insets = new Insets(0, 0, 0, 0);
        searchResult = new AddressSearchResultPanel();
        // Selections in the result panel come back to actionPerformed and are fired again from
        // this panel.
        searchResult.setSelectionListener(this);
        content.add(searchResult, gCons);
        return content;
    }

    public String getSearchCountryCode() {
        // Assumes a country is selected, which the default selection provides from the start.
        return countryChooser.getSelectedItem().getCode();
    }

    public void setBusy() {
        // Unlike setResult and setIdle, this runs on the caller's thread without invokeLater.
        progressIndicatorPanel.setVisible(true);
    }

    public void setResult(final LocationOut[] locations) {
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                searchResult.clear();
                searchResult.addAddresses(locations);
            }
        });
    }

    /**
     * Icons are turned off and the found-addresses flag is set only while this batch is added,
     * then reset to icons on and flag off, so later calls start from the plain state.
     */
    public void setResult(final LocationOut[] locations, final boolean foundAddresses) {
        SwingUtilities.invokeLater(new Runnable() {
               @Override
               public void run() {
                   searchResult.clear();
                   searchResult.setIconsEnabled(false);
                   searchResult.setFoundAddresses(foundAddresses);
                   searchResult.setFoundAddressesLabel();
                   searchResult.addAddresses(locations);
                   searchResult.setIconsEnabled(true);
                   searchResult.setFoundAddresses(false);
               }
           }
        );
    }

    public void setIdle() {
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                progressIndicatorPanel.setVisible(false);
                invalidate();
                repaint();
            }
        });
    }

    public String getSearchString() {
        return searchString;
    }

    public CountryOut[] getAvailableCountries() {
        return availableCountries;
    }

    public void registerResultSelectionListener(final ActionListener al) {
        // Gives the result panel al as its selection listener in place of this panel, which
        // createContent set.
        searchResult.setSelectionListener(al);
    }

    public void unregisterResultSelectionListener() {
        searchResult.setSelectionListener(null);
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Passes on the original source, id and command unchanged.
        fireActionEvent(e.getSource(), e.getID(), e.getActionCommand());
    }

    public void clearResults() {
        searchResult.clear();
    }

    @Override
    public void resetContent() {
        clearResults();
        // Clears the results and the typed text; the stored searchString keeps its last value.
        search.setText(null);
    }
}

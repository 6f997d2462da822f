/*
 * FXML controller that turns three user actions into SearchTextFieldEvents for one optional
 * dispatcher. A click on the search button sends the field's current text, a click on the field's
 * cross button sends a clear event, and a search event from the field is passed on unchanged. The
 * remaining methods read or write the injected field's text or return its own size properties, so
 * they work only after FXML has injected the field.
 */
package com.caltelix.logiweb.common.ui.fx;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.beans.property.DoubleProperty;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.ContentDisplay;
import javafx.scene.input.MouseEvent;

/**
 * FXML controller for the search text box.
 */
public class SearchTextBoxController implements Initializable {

    @FXML
    private SearchTextField searchTextField;
    @FXML
    private Button searchButton;
    private SearchTextFieldEventDispatcher searchTextFieldEventDispatcher;

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        // Fails fast when the FXML did not inject the button, instead of failing at the first
        // click.
        if (searchButton == null) {
            throw new IllegalStateException("Button control has not been created...");
        }
        // The translated text is bound, but GRAPHIC_ONLY keeps only the graphic on screen.
        searchButton.textProperty().bind(new TranslatableStringProperty("Search"));
        searchButton.setContentDisplay(ContentDisplay.GRAPHIC_ONLY);
        searchButton.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                // Reads the field's text at click time, not when initialize ran.
                dispatch(new SearchTextFieldEvent(searchTextField.getText()));
            }
        });
    }

    public SearchTextFieldEventDispatcher getSearchTextFieldEventDispatcher() {
        return searchTextFieldEventDispatcher;
    }

    public void setSearchTextFieldEventDispatcher(SearchTextFieldEventDispatcher searchTextFieldEventDispatcher) {
        this.searchTextFieldEventDispatcher = searchTextFieldEventDispatcher;
    }

    /**
     * Referenced by name from the FXML. The no-argument event carries the
     * CLEAR_SEARCHTEXTFIELDEVENT type and a null text.
     */
    @FXML
    private void handleSearchTextFieldCrossButtonOnMouseClicked(MouseEvent mouseEvent) {
        dispatch(new SearchTextFieldEvent());
    }

    private void dispatch(SearchTextFieldEvent searchTextFieldEvent) {
        // With no dispatcher set, events are silently dropped.
        if (searchTextFieldEventDispatcher != null) {
            searchTextFieldEventDispatcher.dispatch(searchTextFieldEvent);
        }
    }

    public void setText(String text) {
        searchTextField.setText(text);
    }

    public String getText() {
        return searchTextField.getText();
    }

    @FXML
    private void handleSearchTextFieldSearchEvent(SearchTextFieldEvent searchTextFieldEvent) {
        dispatch(searchTextFieldEvent);
    }

    public DoubleProperty searchTextFieldPrefWidthProperty() {
        // Returns the field's own property, so binding or setting it resizes the field directly.
        return searchTextField.prefWidthProperty();
    }

    public DoubleProperty searchTextFieldPrefHeightProperty() {
        return searchTextField.prefHeightProperty();
    }

    public DoubleProperty searchTextFieldMinHeightProperty() {
        return searchTextField.minHeightProperty();
    }

    public DoubleProperty searchTextFieldMinWidthProperty() {
        return searchTextField.minWidthProperty();
    }

    public DoubleProperty searchTextFieldMaxHeightProperty() {
        return searchTextField.maxHeightProperty();
    }

    public DoubleProperty searchTextFieldMaxWidthProperty() {
        return searchTextField.maxWidthProperty();
    }

    public interface SearchTextFieldEventDispatcher {

        void dispatch(SearchTextFieldEvent searchTextFieldEvent);
    }
}

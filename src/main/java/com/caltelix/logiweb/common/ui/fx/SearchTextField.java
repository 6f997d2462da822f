/*
 * Text field with a custom skin that reports Enter as a SearchTextFieldEvent carrying the current
 * text. Its cross button empties the field before notifying its own handler. Both handlers are
 * optional and can be replaced at any time.
 */
package com.caltelix.logiweb.common.ui.fx;

import javafx.event.EventHandler;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;

public class SearchTextField extends TextField {

    /**
     * Created as a field initializer, so the skin exists before the constructor body installs it
     * and reaches its cross button.
     */
    SearchTextFieldSkin searchTextFieldSkin = new SearchTextFieldSkin(this);
    private EventHandler searchEventHandler = null;
    private EventHandler crossButtonEventHandler = null;
    /**
     * Lets the anonymous handlers below refer to the field, since this inside them means the
     * handler.
     */
    private final SearchTextField searchTextField = this;

    public SearchTextField() {
        setSkin(searchTextFieldSkin);
        promptTextProperty().bind(new TranslatableStringProperty("search").concat(" ..."));
        setOnKeyReleased(new EventHandler<KeyEvent>() {
            @Override
            public void handle(KeyEvent t) {
                // Every key release is consumed, not just Enter, so none reaches handlers further
                // along the event route.
                t.consume();
                if (t.getCode() == KeyCode.ENTER) {
                    SearchTextFieldEvent e = new SearchTextFieldEvent(searchTextField.getText());
                    if (searchEventHandler != null) {
                        searchEventHandler.handle(e);
                    }
                }
            }
        });
        searchTextFieldSkin.getCrossButton().setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent t) {
                // The text is emptied first, so the handler sees an empty field.
                searchTextField.setText("");
                if (crossButtonEventHandler != null) {
                    crossButtonEventHandler.handle(t);
                }
            }
        });
    }

    public void setOnCrossButtonMouseClicked(EventHandler eventHandler) {
        this.crossButtonEventHandler = eventHandler;
    }

    public EventHandler getOnCrossButtonMouseClicked() {
        return crossButtonEventHandler;
    }

    public void setOnSearchEvent(EventHandler eventHandler) {
        this.searchEventHandler = eventHandler;
    }

    public EventHandler getOnSearchEvent() {
        return searchEventHandler;
    }
}

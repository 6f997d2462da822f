/*
 * Lays out a choicer item group as a VBox, aligned centre-left and styled with a top border, with
 * an optional title row. The titled constructors call the no-argument one first, so the default
 * toString and style class are set before the title is added. The title label's text is bound
 * either to a given StringProperty or to a TranslatableStringProperty built from a key. Subclasses
 * read or replace the per-item text callback through the protected accessors.
 */
package com.caltelix.logiweb.common.ui.fx;

import javafx.beans.property.StringProperty;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.control.LabelBuilder;
import javafx.scene.layout.HBox;
import javafx.scene.layout.HBoxBuilder;
import javafx.scene.layout.Region;
import javafx.scene.layout.VBox;
import javafx.util.Callback;

public class MultiSelectionDropDownChoicerItemView<T> extends VBox {

    /**
     * Style class names that stylesheets use to target the title row and its label.
     */
    private static final String CHOICER_ITEM_GROUP_VIEW_CLASS = "choicer-item-group-view";
    private static final String CHOICER_ITEM_GROUP_LABEL_CLASS = "choicer-item-group-label";

    private static final String BORDER_CLASS = "topBorder";

    /**
     * Turns an item into its display text; it starts as defaultToString().
     */
    private Callback<T, String> toString;

    public MultiSelectionDropDownChoicerItemView() {
        this.toString = defaultToString();
        this.setAlignment(Pos.CENTER_LEFT);
        this.getStyleClass().add(BORDER_CLASS);
    }

    public MultiSelectionDropDownChoicerItemView(final String viewTitleKey) {
        this();
        if (viewTitleKey != null) {
            // A null key skips the title entirely rather than creating an empty label.
            createViewTitle(new TranslatableStringProperty(viewTitleKey));
        }
    }

    public MultiSelectionDropDownChoicerItemView(final StringProperty viewTitleKey) {
        this();
        if (viewTitleKey != null) {
            createViewTitle(viewTitleKey);
        }
    }

    protected void createViewTitle(StringProperty viewTitleKey) {
        // The title row is right-aligned and sized from its content.
        HBox titleHBox = HBoxBuilder.create().alignment(Pos.CENTER_RIGHT).styleClass(CHOICER_ITEM_GROUP_VIEW_CLASS)
                .prefHeight(Region.USE_COMPUTED_SIZE).prefWidth(Region.USE_COMPUTED_SIZE).build();
        Label l = LabelBuilder.create().styleClass(CHOICER_ITEM_GROUP_LABEL_CLASS).build();
        // Because the text is bound, it follows changes to the property, and setting it directly
        // afterwards would throw.
        l.textProperty().bind(viewTitleKey);
        titleHBox.getChildren().add(l);
        // The title row is appended after any existing children, so it is first only when called
        // from a constructor.
        this.getChildren().add(titleHBox);
    }

    protected Callback<T, String> getToString() {
        return toString;
    }

    /**
     * A null value is not checked here.
     */
    protected void setToString(Callback<T, String> toString) {
        this.toString = toString;
    }

    /**
     * Maps null to "" and anything else to its toString(); for example, the Integer 5 gives "5".
     */
    static <T> Callback<T, String> defaultToString() {
        return new Callback<T, String>() {

            @Override
            public String call(T param) {
                return (param == null ? "" : param.toString());
            }
        };
    }

}

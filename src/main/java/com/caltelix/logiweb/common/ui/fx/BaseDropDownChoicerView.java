/*
 * Serves as the popup content of a DropDownChoicer: a subclass supplies the main selection area,
 * and this class appends a footer with cancel and apply buttons. Either button closes the
 * choicer's popup, then fires CANCEL_EVENT or SUBMIT_EVENT on this view for listeners of those
 * event types. setDropDownChoicer binds the view's preferred width to the choicer's, never
 * narrower than the width given to the constructor.
 */
package com.caltelix.logiweb.common.ui.fx;

import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.event.EventType;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBuilder;
import javafx.scene.layout.HBox;
import javafx.scene.layout.HBoxBuilder;
import javafx.scene.layout.VBox;

public abstract class BaseDropDownChoicerView extends VBox 
{
	private static final String CHOICER_VIEW_CLASS = "choicer-view";
	private Button cancelButton;
	private Button okButton;

    protected DropDownChoicer dropDownChoicer;

    /**
     * Both event types are subtypes of Event.ANY, so handlers added for Event.ANY receive them
     * too.
     */
    public static final EventType<Event> SUBMIT_EVENT = new EventType<Event>(Event.ANY, "MUTLISELECTIONCHOICER_SUBMITEVENT");
    public static final EventType<Event> CANCEL_EVENT = new EventType<Event>(Event.ANY, "MUTLISELECTIONCHOICER_CANCELEVENT");
    /**
     * Lower bound for the bound preferred width.
     */
    private final double usePrefWidth;
    
    /**
     * Creates the view for the given choicer.
     * @param choicer the choicer linked to this view
     * @param prefWidth the minimal preferred width of this view
     */

    public BaseDropDownChoicerView(final DropDownChoicer choicer, final double prefWidth) 
    {
        // Assigned directly; no width binding is made until setDropDownChoicer runs.
        dropDownChoicer = choicer;
        getStyleClass().add(CHOICER_VIEW_CLASS);
        usePrefWidth = prefWidth;
        // The view stays between 100 x 200 and 500 x 500. The -1 preferred sizes leave the
        // preferred size computed.
        setMaxSize(500, 500);
        setMinSize(100, 200);
        setPrefSize(-1, -1);

        // 1. Main content
        final Parent mainContent = createMainSelectionContainer();
        // createMainSelectionContainer, called just above, runs from this constructor. A subclass
        // implementation therefore runs before the subclass's own field initializers and
        // constructor body. It also runs before the footer exists, so getSubmitButton still
        // returns null at that point.
        getChildren().add(mainContent);

        // 2.Footer actions panel 
        final Node footer = createFooter();
        getChildren().add(footer);
    }

    /**
     * @return the dropDowChoicer linked to this view.
     */
    public DropDownChoicer getDropDownChoicer() {
        return dropDownChoicer;
    }

    /**
     * Change the given dropdowchoicer. And rebind the preferred width
     * @param choicer dropdowchoicer
     */
    public void setDropDownChoicer(final DropDownChoicer choicer){
        if(choicer==null) 
        {
        	throw new IllegalArgumentException("DropDownChoicer should not be null");
        }

        // unbind old choicer
        if(this.dropDownChoicer!=null) 
        { 
        	// The choicer set by the constructor also counts as a previous one, so this unbinds
        	// any earlier width binding.
        	prefWidthProperty().unbind(); 
        }

        // bind new choicer 
        this.dropDownChoicer = choicer;

        // update is a second dependency of the binding. Setting it to true below invalidates the
        // binding, so the width is recomputed.
        final BooleanProperty update = new SimpleBooleanProperty(false);
        prefWidthProperty().bind(new DoubleBinding(){
            {
                bind(choicer.prefWidthProperty(), update);
            }

            protected double computeValue() {
                final double choicerPrefW = choicer.prefWidthProperty().getValue();
                // Takes the larger of the two widths. With usePrefWidth 200, a choicer width of
                // 150 yields 200 and 320 yields 320; a computed choicer width of -1 yields 200.
                return choicerPrefW >= usePrefWidth ? choicerPrefW : usePrefWidth; 
            };
        });
        update.set(true);
    }


    /**
     * @return the main container which should host the selection editors. 
     */
    protected abstract Parent createMainSelectionContainer();

    private Node createFooter(){
        HBox hbox = HBoxBuilder.create()
                .alignment(Pos.CENTER_RIGHT)
                .styleClass("footer-actions")
                .padding(new Insets(10, 15, 10, 15))
                .spacing(10)
                .build();

        cancelButton = ButtonBuilder.create().styleClass("button-styled").build();
        // Button labels come from TranslatableStringProperty with the keys "cancel" and "apply".
        cancelButton.textProperty().bind(new TranslatableStringProperty("cancel"));
        okButton = ButtonBuilder.create().styleClass("button-styled").build();
        okButton.textProperty().bind(new TranslatableStringProperty("apply"));
        okButton.setOnAction(new EventHandler<ActionEvent>() 
        {
            @Override
            public void handle(ActionEvent event) 
            {
            	fireSubmit();
            }
        });

        hbox.getChildren().addAll(cancelButton, okButton);

        cancelButton.setOnAction(new EventHandler<ActionEvent>() 
        {
            @Override
            public void handle(ActionEvent event) 
            {
            	fireCancel();
            }
        });
        return hbox;
    }

    public void fireSubmit(){
        // The popup is closed before the event fires, so handlers run after it has closed.
        dropDownChoicer.closePopup();
        fireEvent(new Event(SUBMIT_EVENT));
    }

    public void fireCancel(){
        dropDownChoicer.closePopup();
        fireEvent(new Event(CANCEL_EVENT));
    }

    /**
     * Exposed to subclasses. Returns null until the constructor has built the footer.
     */
    protected final Button getSubmitButton(){
        return okButton;
    }

}

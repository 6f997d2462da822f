/*
 * Controller for one FXML-loaded row that shows a text message with its creation time and can
 * highlight a search token. initialize binds the two labels to internal string properties;
 * setModel then fills those properties and binds the row's visibility and the label's display mode
 * to two flags, whether a search is active and whether the token was found. During a search the
 * message is rebuilt as a flow of word labels, with each occurrence of the token as a separately
 * styled label, and this flow becomes the content label's graphic.
 */
package com.caltelix.textmessaging.ui;

import com.caltelix.textmessaging.model.VehicleTextMessage;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.beans.binding.When;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.Label;
import javafx.scene.control.LabelBuilder;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.FlowPaneBuilder;
import javafx.scene.layout.HBox;
import javafx.util.converter.DateTimeStringConverter;

public abstract class BaseStreamViewRow implements Initializable
{
    @FXML
    public HBox row;
    
    @FXML
    public HBox contentBox;


    @FXML
    public Label contentLabel;

    @FXML
    public Label createdAtLabel;

    private final StringProperty content = new SimpleStringProperty();

    private final StringProperty createdAtProperty = new SimpleStringProperty();

    private final SearchingTextProperty searchingTextProperty = new SearchingTextProperty();
    
    private final BooleanProperty foundSearchToken = new SimpleBooleanProperty(false);

    private VehicleTextMessage model;

    /**
     * @param model
     *            the model to set
     */
    public void setModel(VehicleTextMessage model)
    {
        // updateContent uses the FXML-injected row and contentLabel, so setModel must be called
        // after loading has injected them.
        this.model = model;
        
        updateContent();
    }
    
    /**
     * The token must be set before createTextNode runs, because that method returns null unless a
     * search is active.
     */
    private void doSearch(String token){
    	searchingTextProperty.setTokenToSearch(token);
        Node textNode = createTextNode();
        if(textNode != null)
        {
	        // The graphic is shown only while a search is active and the token was found, matching
	        // the label's GRAPHIC_ONLY state.
	        textNode.visibleProperty().bind(searchingTextProperty.and(foundSearchToken));
	        contentLabel.setGraphic(textNode);        	
        }        	
    }
    
    private void resetSearch(){
    	// Clearing the token turns the search flag false, which through the bindings from
    	// updateContent makes the row visible again and returns the label to text-only display.
    	searchingTextProperty.setTokenToSearch(null);
    	foundSearchToken.setValue(false);    	
    }
    
    private void updateContent()
    {
        // Visible when no search is active, or when one is active and the token was found; a row
        // that does not match a running search is hidden.
        row.visibleProperty().bind(searchingTextProperty.not().or(searchingTextProperty.and(foundSearchToken)));
        contentLabel.contentDisplayProperty().bind(
                new When(searchingTextProperty.and(foundSearchToken)).then(ContentDisplay.GRAPHIC_ONLY)
                        .otherwise(ContentDisplay.TEXT_ONLY));

        contentLabel.setGraphicTextGap(0.0);
        content.setValue(model.getTxtMsg());

        // The no-argument DateTimeStringConverter formats with the default locale's date and time
        // style.
        createdAtProperty.setValue(new DateTimeStringConverter().toString(model.getDate()));
    }
    
    private Node createTextNode(){
 
    	if(!searchingTextProperty.get())
    		return null;

    	String txt = model.getTxtMsg();
    	// Runs of whitespace are collapsed to one space only for this contains test; the split
    	// below works on the original text.
    	txt = txt.replaceAll("\\s+", " ");
    	if(!txt.contains(searchingTextProperty.getTokenToSearch())){
    		foundSearchToken.setValue(false);
    		return null;
    	}
    	// The limit of -1 keeps trailing empty pieces, so a token at the very end still produces
    	// one token label. For example "ok stop" with token "stop" splits into "ok " and "",
    	// giving a label "ok", a token label and an empty word label.
    	String[] splits = model.getTxtMsg().split(searchingTextProperty.getTokenToSearch(), -1);
    	FlowPane flowPane = FlowPaneBuilder.create().hgap(4).vgap(1).build();
    	
    	int n = 0;
    	for(String part: splits){
    		String []words = part.split(" ");
    		for(String word: words){
    			Node wordNode = new Label(new String(word));
    			flowPane.getChildren().add(wordNode);
    		}
    		// A token label goes between consecutive pieces but not after the last, so N pieces
    		// yield N-1 token labels.
    		if(++n < splits.length)
    			flowPane.getChildren().add(LabelBuilder.create().styleClass("searchToken").text(searchingTextProperty.getTokenToSearch()).build());
    	}
        foundSearchToken.setValue(true);
    	return flowPane;
    } 
    
    public HBox getContentBox(){
    	return contentBox;
    }

    /**
     * @return the model
     */
    public VehicleTextMessage getModel()
    {
        return this.model;
    }

    @Override
    public void initialize(URL location, ResourceBundle resources)
    {
    	if(contentBox != null)
    		System.out.println("content box set");
        contentLabel.textProperty().bind(content);
        createdAtLabel.textProperty().bind(createdAtProperty);        
    }

    /**
     * A boolean property derived from the token: get and getValue report true exactly when a token
     * is set, and setTokenToSearch also calls setValue so listeners and bindings hear when that
     * changes.
     */
    private class SearchingTextProperty extends SimpleBooleanProperty
    {
        private String tokenToSearch;

        public SearchingTextProperty()
        {
            this(false);
        }

        /**
         * @param value
         *            the initial value
         */
        public SearchingTextProperty(boolean value)
        {
            super(value);
        }

        /**
         * @return the tokenToSearch
         */
        public String getTokenToSearch()
        {
            return this.tokenToSearch;
        }

        /**
         * @param tokenToSearch
         *            the tokenToSearch to set
         */
        public void setTokenToSearch(String tokenToSearch)
        {
            this.tokenToSearch = tokenToSearch;
            setValue(tokenToSearch != null);
        }

        @Override
        public boolean get()
        {
            return this.tokenToSearch != null;
        }

        @Override
        public Boolean getValue()
        {
            return (this.tokenToSearch != null);
        }
    }

}

/*
 * Creates list cells whose text is bound to a StringProperty per item. The property comes from the
 * toString callback or, when none is set, from a TranslatableStringProperty built from the item's
 * toString().
 */
package com.caltelix.logiweb.common.ui.fx;

import javafx.beans.property.StringProperty;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.util.Callback;

public class TranslatableCellFactory<I> implements Callback<ListView<I>, ListCell<I>>{

	private Callback<I, StringProperty> toString;
    
    public TranslatableCellFactory() {
    }
    
    public TranslatableCellFactory(Callback<I,StringProperty> toString) {
    	this.toString = toString;
    }
    
	public Callback<I,StringProperty> getToString() {
		return toString;
	}

	public void setToString(
			Callback<I,StringProperty> toString) {
		this.toString = toString;
	}

	@Override
	public ListCell<I> call(ListView<I> paramP) {
		return new ListCell<I>() {
		
			@Override
			protected void updateItem(I item, boolean isEmpty) {
				super.updateItem(item, isEmpty);
				// Only a null item clears the cell; the isEmpty flag is not consulted.
				if(item == null)
				{
					// an emptied cell lets go of the item it showed last
					textProperty().unbind();
					setText(null);
					return;
				}
					
				final StringProperty valueProperty = 
					(toString != null) ? 
						toString.call((I)item) : 
						new TranslatableStringProperty(
							item.toString());
				
				// Binding again replaces the binding left from the cell's previous item.
				textProperty().bind(valueProperty);
			}
		
		};
	}
    
    

}

package com.caltelix.logiweb.common.ui.fx;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.Property;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.CheckBox;
import javafx.scene.control.CheckBoxBuilder;
import javafx.util.Callback;

/**
 * Choicer row whose checkbox is kept in two-way sync with the selected property of the displayed
 * item.
 */
public class MultiSelectionDropDownChoicerCheckboxItem<T> extends MultiSelectionDropDownChoicerItem<T> {

	private static final String LISTITEM_CHECKBOX_CLASS = "choicer-list-item-checkbox";

	private CheckBox checkBox;

	/**
	 * 
	 * @param choicerView
	 *            referência para a ListView Choicer ao qual este elemento
	 *            pertence
	 * @param getSelectedProperty
	 *            Callback para a propriedade selected do objeto a ser escutada,
	 *            ele deve ser usado por uma checkbox, caso seja planejado usado
	 *            por botões deve-se utilizar outro type de classe
	 * @param toString
	 *            função para converter objeto em uma String que será exibida na
	 *            checkbox
	 */
	public MultiSelectionDropDownChoicerCheckboxItem(MultiSelectionDropDownChoicerView choicerView,
			Callback<T, ObservableValue<Boolean>> getSelectedProperty, Callback<T, String> toString) {
		super(getSelectedProperty, toString);

		/*
		 * Vertical na linha. Espaço de 5px entre os filhos. Padding de 2px
		 * top e bottom
		 */
		setAlignment(Pos.CENTER_LEFT);
		setSpacing(5);
		setPadding(new Insets(2, 0, 2, 0));

		setChoicerView(choicerView);

		this.checkBox = CheckBoxBuilder.create().styleClass(LISTITEM_CHECKBOX_CLASS).build();
		// With mnemonic parsing off, underscores in the item text are shown as typed.
		this.checkBox.setMnemonicParsing(false);

		addChild(this.checkBox);
	}

	/**
	 * 
	 * @param choicerView
	 *            referência para a ListView Choicer ao qual este elemento
	 *            pertence
	 * @param getSelectedProperty
	 *            Callback para a propriedade selected do objeto a ser escutada,
	 *            ele deve ser usado por uma checkbox, caso seja planejado usado
	 *            por botões deve-se utilizar outro type de classe
	 */
	public MultiSelectionDropDownChoicerCheckboxItem(MultiSelectionDropDownChoicerView choicerView,
			Callback<T, ObservableValue<Boolean>> getSelectedProperty) {
		// With no converter, itemToString falls back to the item's own toString.
		this(choicerView, getSelectedProperty, null);
	}

	@Override
	public void updateItem(T t) {
		this.checkBox.setText(itemToString(t));

		if (getSelectedProperty() != null) {
			// A reused row must first let go of the previous item's property, or both items would
			// follow one checkbox.
			checkBox.selectedProperty().unbindBidirectional((BooleanProperty) getSelectedProperty());
		}

		// The callback must return a BooleanProperty or null. With null, the checkbox stays
		// unbound and keeps its last state.
		setSelectedProperty(getGetSelectedProperty().call(t));

		if (getSelectedProperty() != null) {
			checkBox.selectedProperty().bindBidirectional((BooleanProperty) getSelectedProperty());
		}

		checkBox.selectedProperty().addListener(new ChangeListener<Boolean>() {
			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean old_value, Boolean newValue) {
				onSelection(newValue.booleanValue());
			}
		});

		// The change listener fires only on changes, so the style is synced once here for the
		// current state.
		onSelection(checkBox.selectedProperty().get());
	}

	@SuppressWarnings("unchecked")
	@Override
	public void destroy() {
		// Must run before super.destroy, which clears the property reference.
		checkBox.selectedProperty().unbindBidirectional((Property<Boolean>) getSelectedProperty());
		checkBox.selectedProperty().unbind();
		getChildren().remove(checkBox);
		super.destroy();
	}
}

package com.caltelix.logiweb.common.ui.fx;

import javafx.beans.value.ObservableValue;
import javafx.scene.Node;
import javafx.scene.layout.HBox;
import javafx.util.Callback;

/**
 * Base row for the choicer list: an HBox tagged with style classes that shows one model item,
 * filled in by updateItem.
 */
public abstract class MultiSelectionDropDownChoicerItem<T> extends HBox {

	private static final String LISTITEMBOX_CLASS = "choicer-list-item-box";

	private static final String LISTITEM_CLASS = "choicer-list-item";

	static final String LISTITEM_SELECTED_CLASS = "choicer-list-item-selected";

	private ObservableValue<Boolean> selectedProperty;

	private Callback<T, ObservableValue<Boolean>> getSelectedProperty;

	private Callback<T, String> toString;

	private MultiSelectionDropDownChoicerView choicerView;

	public MultiSelectionDropDownChoicerItem(Callback<T, ObservableValue<Boolean>> getSelectedProperty,
			Callback<T, String> toString) {
		super();

		getStyleClass().add(LISTITEMBOX_CLASS);
		this.getSelectedProperty = getSelectedProperty;
		this.toString = toString;
	}

	/**
	 * 
	 * @param getSelectedProperty
	 *            Callback para a propriedade selected do objeto a ser escutada,
	 *            ele deve ser usado por uma checkbox, caso seja planejado usado
	 *            por botões deve-se utilizar outro type de classe
	 */
	public MultiSelectionDropDownChoicerItem(Callback<T, ObservableValue<Boolean>> getSelectedProperty) {
		this(getSelectedProperty, null);
	}

	/**
	 * Can be called repeatedly on the same row with different items, so implementations rebind to
	 * the new item.
	 */
	public abstract void updateItem(T t);

	public MultiSelectionDropDownChoicerView getChoicerView() {
		return choicerView;
	}

	public void setChoicerView(MultiSelectionDropDownChoicerView choicerView) {
		this.choicerView = choicerView;
	}

	public Callback<T, String> getToString() {
		return toString;
	}

	public void setToString(Callback<T, String> toString) {
		this.toString = toString;
	}

	/**
	 * Modifica o background de acordo com o elemento estar selecionando ou não
	 * 
	 * @param selected
	 *            boolean para se está ou não selecionado
	 */
	protected void onSelection(boolean selected) {

		if (selected) {
			// The guard keeps the class in the list at most once, which lets a single remove clear
			// it.
			if (!getStyleClass().contains(LISTITEM_SELECTED_CLASS)) {
				getStyleClass().add(LISTITEM_SELECTED_CLASS);
			}
		} else {
			getStyleClass().remove(LISTITEM_SELECTED_CLASS);
		}
	}

	public ObservableValue<Boolean> getSelectedProperty() {
		return selectedProperty;
	}

	public void setSelectedProperty(ObservableValue<Boolean> selectedProperty) {
		this.selectedProperty = selectedProperty;
	}

	public Callback<T, ObservableValue<Boolean>> getGetSelectedProperty() {
		return getSelectedProperty;
	}

	/**
	 * Facilita adicionar um filho num elemento atribuindo automaticamente a
	 * style class necessária
	 * 
	 * @param node
	 *            elemento a ser adicionado no item
	 */
	public void addChild(Node node) {
		// Every child added this way gets the list-item style class.
		node.getStyleClass().add(LISTITEM_CLASS);
		getChildren().add(node);
	}

	/**
	 * Drops the callbacks, the property, the view and the children. Afterwards
	 * getGetSelectedProperty returns null and itemToString falls back to the item's toString.
	 */
	public void destroy() {
		this.getSelectedProperty = null;
		this.selectedProperty = null;
		this.toString = null;
		this.choicerView = null;
		getChildren().clear();
	}

	/**
	 * Converte o item na string que será exibido na choicer, por default ele
	 * usa a função toString fornecida. Porém pode ser implementado de outra
	 * forma
	 * 
	 * @param item
	 *            item do objeto do Model sendo exibido
	 * @return string a ser exibido
	 */
	protected String itemToString(T item) {
		// A null item without a converter shows as "". With a converter, a null item is passed to
		// it unchanged.
		return this.toString == null ? (item == null ? "" : item.toString()) : this.toString.call(item);
	}
}

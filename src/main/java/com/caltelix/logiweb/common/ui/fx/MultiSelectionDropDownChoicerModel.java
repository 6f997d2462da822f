/*
 * Drives a drop-down multi-selection widget with a top "all" entry, in which groups of items are
 * registered through the add methods and each group is managed by an ItemsHandler. Each handler
 * keeps a pending selection list that the UI edits, and writes it to its committed
 * PropertyBeanAdapter only on SUBMIT; CANCEL restores the committed state. A shared select-all
 * wrapper and the per-item SelectedProperty objects push changes to each other, and handlers clear
 * one another by their selectOnAllSelection flag. The choicer button text is a StringBinding that
 * recomputes only when updateText is toggled. initialize must resolve the view and the select-all
 * property before any group is added.
 */
package com.caltelix.logiweb.common.ui.fx;

import com.zenriro.common.util.Translator;
import com.caltelix.logiweb.common.TranslatableString;
import com.caltelix.utils.PropertyBeanAdapter;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

import javafx.beans.binding.BooleanBinding;
import javafx.beans.binding.StringBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.util.Callback;

public class MultiSelectionDropDownChoicerModel<I> implements Initializable, DropDownChoicerModel<List<I>, MultiSelectionDropDownChoicerView> {
	
	private @FXML DropDownChoicer dropDownChoicer;
	private @FXML MultiSelectionDropDownChoicerView dropDownChoicerView;

	/**
	 * Renders the combined committed selection for the button text; replaced through
	 * setDropDownChoicerToString, so whatever is set must accept a List of Object.
	 */
	private Callback<List<Object>, String> toStringRenderer = defaultToString();
	/**
	 * Pending select-all state shown by the "all" entry; its source adapter holds the committed
	 * value, written on SUBMIT and restored by reset.
	 */
	private SelectedPropertyBeanAdapterWrapper selectedAllProperty;
	
	private final static String ALL_KEY = "all";	
	
	/**
	 * Observable so that the visibility binding of the "all" entry reacts when handlers are added
	 * or cleared.
	 */
	private final ObservableList<ItemsHandler> itemsHandlers = FXCollections.observableArrayList();
	/**
	 * Dependency of the button text binding; toggling it is the only thing that makes the text
	 * recompute.
	 */
	private final UpdatedDisplayText updateText = new UpdatedDisplayText();
	

	public MultiSelectionDropDownChoicerModel() {
		this.dropDownChoicerView = new MultiSelectionDropDownChoicerView();
	}
	
	public MultiSelectionDropDownChoicerModel(String contextKey) {
		this.dropDownChoicerView = new MultiSelectionDropDownChoicerView(contextKey);
	}
	
	/**
	 * The wrapper reads selectAllProperty at once and unboxes it, so both the adapter and its
	 * value must be non-null.
	 */
	public MultiSelectionDropDownChoicerModel(String contextKey, DropDownChoicer choicer, PropertyBeanAdapter<Boolean> selectAllProperty) {
		this(contextKey);
		this.dropDownChoicer = choicer;
		this.selectedAllProperty = new SelectedPropertyBeanAdapterWrapper(selectAllProperty);
	}
	
	/**
	 * The view built by the delegated constructor, with a null context key, is replaced by
	 * choicerView, which is then attached to the choicer; choicer must be non-null here.
	 */
	public MultiSelectionDropDownChoicerModel(
			DropDownChoicer choicer, 
			MultiSelectionDropDownChoicerView choicerView, 
			PropertyBeanAdapter<Boolean> selectAllProperty
			) {
		this(null, choicer, selectAllProperty);
		this.dropDownChoicerView = choicerView;
		this.dropDownChoicer.setDropDownChoicerView(dropDownChoicerView);
	}

	/**
	 * After this the choicer and view are null, so initialize would throw and the add methods
	 * would fail until both are set again; clearing itemsHandlers also hides the "all" entry
	 * through its visibility binding.
	 */
	public void destroy() {
		for (ItemsHandler ih: itemsHandlers) {
			ih.destroy();
		}
		itemsHandlers.clear();
		if (dropDownChoicerView != null) {
			dropDownChoicerView.clear();
		}
		dropDownChoicerView = null;
		dropDownChoicer = null;
	}
	
	public void setDropDownChoicer(DropDownChoicer choicer) {
		this.dropDownChoicer = choicer;
	}
	
	public DropDownChoicer getDropDownChoicer() {
		return this.dropDownChoicer;
	}
	
	public void setDropDownChoicerView(MultiSelectionDropDownChoicerView choicerView) {
		this.dropDownChoicerView = choicerView;
	}
	
	public MultiSelectionDropDownChoicerView getDropDownChoicerView() {
		return this.dropDownChoicerView;
	}
	
	public void setSelectAllProperty(PropertyBeanAdapter<Boolean> selectAllProperty) {
		this.selectedAllProperty = new SelectedPropertyBeanAdapterWrapper(selectAllProperty);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <O> void setDropDownChoicerToString(Callback<O, String> toStringRenderer) {
		this.toStringRenderer = (Callback<List<Object>, String>)toStringRenderer;
	}
	
	/**
	 * Concatenates the committed lists, not the pending ones, in the order the groups were added,
	 * so edits not yet submitted are not included.
	 */
	public List<I> getSelection() {
		List selection = new ArrayList();
		for (ItemsHandler handler: itemsHandlers) {
			selection.addAll((List)handler.selectionListProperty.getValue());
		}
		return selection;
	}

	
	/**
	 * Must run before any add method, since each handler's init uses the resolved view and the
	 * select-all property.
	 */
	public void initialize() {
		if (dropDownChoicer == null) {
			throw new IllegalStateException("Choicer should not be null");
		}
		
		// Either this model or the choicer must supply a view; this model's own view takes
		// precedence and overwrites the choicer's.
		if (dropDownChoicer.getDropDownChoicerView() == null && dropDownChoicerView == null) {
			throw new IllegalStateException("Choicer view should not be null");			
		}
		
		if (dropDownChoicerView != null) {
			dropDownChoicer.setDropDownChoicerView(dropDownChoicerView);				
		} else {
			if (dropDownChoicer.getDropDownChoicerView() instanceof MultiSelectionDropDownChoicerView) {
				dropDownChoicerView = (MultiSelectionDropDownChoicerView)dropDownChoicer.getDropDownChoicerView();
			} else {
				throw new IllegalArgumentException(
					"Wrong type of DropDownChoicerView. Expected type is: " + MultiSelectionDropDownChoicerView.class
						+ " but found: " + dropDownChoicer.getDropDownChoicerView().getClass());
			}
		}
		
		// Links the view back to the choicer only when it has none, so an existing link is kept.
		if (dropDownChoicerView.getDropDownChoicer() == null) {
			dropDownChoicerView.setDropDownChoicer(dropDownChoicer);
		}
		
		if (this.selectedAllProperty == null) {
			throw new IllegalStateException("Select all property should not be null");
		}

		// The "all" entry is placed at the top and its selected state is the select-all wrapper
		// itself, so clicking it sets the wrapper and fires every handler's select-all listener.
		MultiSelectionDropDownChoicerItemView<String> selectAllView = dropDownChoicerView.createAlltemView(
				Translator.get(ALL_KEY),
				MultiSelectionDropDownChoicerItemFactory.forSimpleLabelChoicerItemView(new Callback<String, ObservableValue<Boolean>>() {
					@Override
					public ObservableValue<Boolean> call(String item) {
						return selectedAllProperty;
					}
				})
				, MultiSelectionDropDownChoicerView.Position.TOP);

		selectAllView.visibleProperty().bind(new BooleanBinding() { // hides select all if no other selections available
			{
				bind(itemsHandlers);
			}

			@Override
			protected boolean computeValue() {
				return itemsHandlers.size() != 0;
			}
			
		});
				
		EventHandler<Event> userActionEventHandler = new EventHandler<Event>() {
			@Override
			public void handle(Event event) {
				if (event.getEventType() == MultiSelectionDropDownChoicerView.SUBMIT_EVENT) {
					// On SUBMIT the pending select-all value is copied into the committed adapter.
					selectedAllProperty.getSourceProperty().setValue(selectedAllProperty.get());
				} else if (event.getEventType() == MultiSelectionDropDownChoicerView.CANCEL_EVENT) {
					selectedAllProperty.reset();
				}
			}
		};
		
		// Only SUBMIT is registered here, so the CANCEL branch of this handler is not reached
		// through this registration; select-all is restored on cancel by each handler's
		// resetSelections instead.
		dropDownChoicerView.addEventHandler(MultiSelectionDropDownChoicerView.SUBMIT_EVENT, userActionEventHandler);
		
		selectedAllProperty.addListener(new ChangeListener<Boolean>() { // react on "all" selection event
			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
				if (oldValue && !newValue) {
				}
			}
		});
		
		// The binding depends only on updateText, so changes to select-all or to pending
		// selections do not reach the button until submit, reset, refresh or an add toggles it.
		dropDownChoicer.textProperty().bind(new StringBinding() { //bind button title content
			{
				bind(updateText);
			}
			@Override
			protected String computeValue() {
				if (selectedAllProperty.get()) {
					return Translator.get(ALL_KEY);
				}
				
				// Builds the text from committed lists; for example, with group A committed as
				// [a1] and group B as [b1, b2], the renderer receives [a1, b1, b2].
				List allSelection = new ArrayList();
				for (ItemsHandler handler: itemsHandlers) {
					List selection = (List)handler.selectionListProperty.getValue();
					allSelection.addAll(selection);
				}				
				
				return toStringRenderer.call(allSelection);
			}
		});
	}

	/**
	 * Check-box and label groups differ only in the item factory their handler supplies; each add
	 * toggles updateText so the button text includes the new group's committed items.
	 */
	public <T> void addCheckBoxItems(
			PropertyBeanAdapter<List<T>> selectionListProperty,
			Callback<MultiSelectionDropDownChoicerModel<I>, List<T>> itemsProvider,
			String groupTitle,
			Callback<T, String> toString,
			boolean selectOnAllSelection
			) {
		itemsHandlers.add(new CheckBoxItemsHandler(selectionListProperty, itemsProvider, groupTitle, toString, selectOnAllSelection));
		updateText.set(true);
	}
	
	public <T> void addLabelItems(
			PropertyBeanAdapter<List<T>> selectionListProperty,
			Callback<MultiSelectionDropDownChoicerModel<I>, List<T>> itemsProvider,
			String groupTitle,
			Callback<T, String> toString,
			boolean selectOnAllSelection
			) {
		itemsHandlers.add(new SimpleLabelItemsHandler(selectionListProperty, itemsProvider, groupTitle, toString, selectOnAllSelection));
		updateText.set(true);
	}
	
	public void addItems(
			PropertyBeanAdapter<List<I>> selectionListProperty,
			Callback<MultiSelectionDropDownChoicerModel<I>, List<I>> itemsProvider,
			String groupTitle,
			Callback<Object, String> toString,
			boolean selectOnAllSelection
			) {
		itemsHandlers.add(new SimpleLabelItemsHandler(selectionListProperty, itemsProvider, groupTitle, toString, selectOnAllSelection));
		updateText.set(true);
	}

	/**
	 * A single item with its own boolean adapter; it is not put into itemsHandlers, so it takes no
	 * part in getSelection, reset, refresh or the button text.
	 */
	public <T> void addItem(
			final PropertyBeanAdapter<Boolean> selectionProperty, 
			T item, String groupTitle,
			Callback<T, String> toString
			) {
		final SelectedPropertyBeanAdapterWrapper selected = new SelectedPropertyBeanAdapterWrapper(selectionProperty);
		// Only SUBMIT is handled, so a cancelled change stays in the wrapper until the next submit
		// writes it.
		this.dropDownChoicerView.addEventHandler(MultiSelectionDropDownChoicerView.SUBMIT_EVENT, new EventHandler<Event>() {
			@Override
			public void handle(Event event) {
				selected.getSourceProperty().setValue(selected.get());
			}
		});
		this.dropDownChoicerView.createChoicerItemView(item
				, MultiSelectionDropDownChoicerItemFactory.forSimpleLabelChoicerItemView(new Callback<T, ObservableValue<Boolean>>() {

					@Override
					public ObservableValue<Boolean> call(T item) {
						return selected;
					}
				})
		);
	}
	
	/**
	 * FXML entry point; delegates to initialize, which expects the injected choicer and view and a
	 * select-all property set beforehand.
	 */
	public void initialize(URL location, ResourceBundle resources) {
		initialize();
	}
	
	
	/**
	 * Restores each group's pending selection from its committed list and resets select-all to its
	 * source value.
	 */
	public void resetSelection() {
		for (ItemsHandler iHandler: itemsHandlers) {
			iHandler.resetSelections();
		}
		updateText.set(true);
	}
	
	/**
	 * Resets pending selections before reloading items, so selections are restored from the
	 * committed lists, then reloads each handler's items from its provider.
	 */
	public void refresh() {
		for (ItemsHandler iHandler: itemsHandlers) {
			iHandler.resetSelections();
			iHandler.refresh();
		}
		updateText.set(true);
	}

	private final class SimpleLabelItemsHandler<T> extends ItemsHandler<T> {
		
		public SimpleLabelItemsHandler( 
				PropertyBeanAdapter<List<T>> selectionListPropertyBean, 
				Callback<MultiSelectionDropDownChoicerModel<I>, List<T>> itemsProvider, 
				String groupTitle,
				Callback<T, String> toString,
				boolean selectOnAllSelection
				) {
			super(selectionListPropertyBean, itemsProvider, groupTitle, toString, selectOnAllSelection);
			// Must be assigned before init, which calls getChoicerItemFactory and
			// getselectedProperty.
			getselectedProperty = new DefaultSelectedPropertyProvider<T>(selectedList, selectOnAllSelection); 
			init();
		}

		@Override
		protected Callback<MultiSelectionDropDownChoicerView, MultiSelectionDropDownChoicerItem<T>> getChoicerItemFactory() {
			return MultiSelectionDropDownChoicerItemFactory.forSimpleLabelChoicerItemView(getselectedProperty, toString);
		}
	}
	
	private final class CheckBoxItemsHandler<T> extends ItemsHandler<T> {
		
		public CheckBoxItemsHandler( 
				PropertyBeanAdapter<List<T>> selectionListPropertyBean, 
				Callback<MultiSelectionDropDownChoicerModel<I>, List<T>> itemsProvider,
				String groupTitle,
				Callback<T, String> toString,
				boolean selectOnAllSelection
				) {
			super(selectionListPropertyBean, itemsProvider, groupTitle, toString, selectOnAllSelection);
			getselectedProperty = new DefaultSelectedPropertyProvider<T>(selectedList, selectOnAllSelection);
			init();
		}		
		
		@Override
		protected Callback<MultiSelectionDropDownChoicerView, MultiSelectionDropDownChoicerItem<T>> getChoicerItemFactory() {
			return MultiSelectionDropDownChoicerItemFactory.forCheckBoxChoicerListView(getselectedProperty, toString);
		}
	}
		
		
	/**
	 * Owns one group: its committed adapter, its pending selectedList and the items from the
	 * provider; subclasses set getselectedProperty and then call init.
	 */
	private abstract class ItemsHandler<T> {

		private final PropertyBeanAdapter<List<T>> selectionListProperty;
		private final Callback<MultiSelectionDropDownChoicerModel<I>, List<T>> itemsProvider;

		
		/**
		 * Maps an item to the BooleanProperty bound to its membership in selectedList; code below
		 * casts the result to BooleanProperty to set it.
		 */
		Callback<T, ObservableValue<Boolean>> getselectedProperty;

		final Callback<T, String> toString;
		final ObservableList<T> selectedList;
		final String groupTitle;
		
		/**
		 * True when the group takes part in "all": its items are selected by select-all and may be
		 * combined with other such groups; false makes the group exclusive.
		 */
		boolean selectOnAllSelection;
		
		private ObservableList<T> items;		
		
		public ItemsHandler(PropertyBeanAdapter<List<T>> selectionListPropertyBean, 
				Callback<MultiSelectionDropDownChoicerModel<I>, List<T>> itemsProvider,
				String groupTitle,
				Callback<T, String> toString,
				boolean selectOnAllSelection
			) {
			this.selectionListProperty = selectionListPropertyBean;
			this.itemsProvider = itemsProvider;
			this.groupTitle = groupTitle;
			this.toString = toString;
			// Pending copy of the committed list; the adapter's value must be a non-null list, as
			// it is copied here and iterated again in init.
			this.selectedList = FXCollections.observableArrayList(selectionListProperty.getValue());
			this.selectOnAllSelection = selectOnAllSelection;
		}
		
		protected abstract Callback<MultiSelectionDropDownChoicerView, MultiSelectionDropDownChoicerItem<T>> getChoicerItemFactory();
		
		
		
		protected void init() {

			// Registered before the committed items are selected below, so that initial selection
			// already reaches the selected view and the clearing rules.
			selectedList.addListener(new ListChangeListener<T>() { //how to dispatch selections by "all" flag
				@Override
				public void onChanged(Change<? extends T> change) {
					while (change.next()) {
						// Adding to an exclusive group clears every other group; adding to a
						// participating group clears only the exclusive groups. For example, with
						// exclusive group X and participating groups P and Q, selecting in P
						// clears X but keeps Q.
						if (!selectOnAllSelection && change.wasAdded()) {
							for(ItemsHandler handler: itemsHandlers) {
								if (handler != ItemsHandler.this) {
									handler.clearSelections();
								}
							}
						} else if (selectOnAllSelection && change.wasAdded()){
							for(ItemsHandler handler: itemsHandlers) {
								if (handler != ItemsHandler.this && !handler.selectOnAllSelection) {
									handler.clearSelections();
								}
							}							
						}
						
						// Mirrors pending changes onto the selected view: removed items are taken
						// out, added items are shown with this group's item factory.
						for (T removed: change.getRemoved()) {
							dropDownChoicerView.removeFromSelectedView(removed);
						}
						
						for (T added: change.getAddedSubList()) { //FIXME remove hardcoded values.
							if (added instanceof TranslatableString && ((TranslatableString)added).getKeyString().equalsIgnoreCase("allDriversOverall")) {
								System.out.println("skip allDriversOverall...");
								continue;
							}
							
							dropDownChoicerView.addToSelectedView(added, getChoicerItemFactory());
						}
					}
				}
			});
			
			// The same ObservableList instance is kept for the handler's life; refresh replaces
			// its contents in place, so the select-all listener below keeps iterating the current
			// items.
			items = FXCollections.observableArrayList(itemsProvider.call(MultiSelectionDropDownChoicerModel.this));
			
			for (T item: items) { // add and remove each item once on the selected view
				dropDownChoicerView.addToSelectedView(item, getChoicerItemFactory());
				dropDownChoicerView.removeFromSelectedView(item);
			}
			
			// Hands the item list to the view as one group under groupTitle.
			dropDownChoicerView.createChoicerItemView(items, getChoicerItemFactory(), groupTitle);
			

			// Select-all on sets every item of a participating group to true and of an exclusive
			// group to false; these calls do not set select-all again, because SelectedProperty
			// only clears it for the opposite flag.
			selectedAllProperty.addListener(new ChangeListener<Boolean>() { 
				@Override
				public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
					if (newValue) {
						for (T item: items) {
							((BooleanProperty)getselectedProperty.call(item)).set(selectOnAllSelection);
						}
					} else if (items.size() == selectedList.size() && selectOnAllSelection) {
						// Select-all off clears the view's selection only when every item of a
						// participating group is still selected, i.e. when "all" was unticked
						// directly rather than by deselecting one item.
						dropDownChoicerView.clearSelection();
					} else if (!selectOnAllSelection) {
						
					}
				}
			});
			
			// Marks committed items selected; in an exclusive group this also sets select-all to
			// false and clears the other groups' pending lists through the listener above.
			for (T item: selectionListProperty.getValue()) {
				((BooleanProperty)getselectedProperty.call(item)).set(true);
			}
			
			// One handler serves both events and is registered for each, so every group commits or
			// reverts on the same user action.
			EventHandler<Event> userActionEventHandler = new EventHandler<Event>() {
				@Override
				public void handle(Event event) {
					if (event.getEventType() == MultiSelectionDropDownChoicerView.SUBMIT_EVENT) {
						doSubmit(selectedList);
					} else if (event.getEventType() == MultiSelectionDropDownChoicerView.CANCEL_EVENT) {
						resetSelections();
					}
				}
			};
			
			dropDownChoicerView.addEventHandler(MultiSelectionDropDownChoicerView.SUBMIT_EVENT, userActionEventHandler);			
			dropDownChoicerView.addEventHandler(MultiSelectionDropDownChoicerView.CANCEL_EVENT, userActionEventHandler);
		}	
		
		protected void doSubmit(List<T> selectedList) {
			// Writes a fresh copy, so later edits of the pending list do not change the committed
			// value.
			List<T> res = new ArrayList<T>();
			res.addAll(selectedList);
			selectionListProperty.setValue(res);
			updateText.set(true);
		}
		
		protected void resetSelections() { // CANCEL action
			// Iterates a copy because setting an item false removes it from selectedList during
			// the loop.
			List<T> copy = new ArrayList<T>();
			copy.addAll(selectedList);
			for(T item: copy) {
				((BooleanProperty)getselectedProperty.call(item)).set(false);
			}
			// Deselecting a participating item sets select-all to false, so the committed
			// select-all value is restored only after both loops.
			for (T item: selectionListProperty.getValue()) {
				((BooleanProperty)getselectedProperty.call(item)).set(true);
			}
			
			selectedAllProperty.reset();
		}
		
		/**
		 * Clears only the pending list and leaves the committed adapter untouched; the copy avoids
		 * modifying selectedList while iterating it.
		 */
		protected void clearSelections() {
			List<T> copy = new ArrayList<T>();
			copy.addAll(selectedList);
			for(T item: copy) {
				((BooleanProperty)getselectedProperty.call(item)).set(false);
			}			
		}
		
		/**
		 * Previously created selection properties stay cached in the provider, so a reloaded item
		 * equal to an old one reuses its property.
		 */
		protected void refresh() {
			items.clear();;
			items.addAll(itemsProvider.call(MultiSelectionDropDownChoicerModel.this));
		}
		
		protected void destroy() {
			items.clear();
		}
		
	}
	
	/**
	 * Caches one SelectedProperty per item, so repeated calls for an equal item return the same
	 * property; ConcurrentHashMap rejects null keys, so a null item fails here.
	 */
	private final class DefaultSelectedPropertyProvider<T> implements Callback<T, ObservableValue<Boolean>> {
		private final Map<T, ObservableValue<Boolean>> propertyMap = new ConcurrentHashMap<T, ObservableValue<Boolean>>();
		private final ObservableList<T> selectedList; 
		
		private final boolean selectOnAllSelection; 
		
		
		public DefaultSelectedPropertyProvider(ObservableList<T> selectedList2,
				boolean selectOnAllSelection) {
			this.selectedList = selectedList2;
			this.selectOnAllSelection = selectOnAllSelection;
		}

		@Override
		public ObservableValue<Boolean> call(T item) {
			ObservableValue<Boolean> res = propertyMap.get(item);			
			if (res == null) {
				res = new SelectedProperty<T>(selectedList, item, selectOnAllSelection);
				propertyMap.put(item, res);
			}
			return res;
		}
		
	}

	/**
	 * Holds a pending boolean in front of a committed adapter; the adapter can be swapped with
	 * setSourceProperty.
	 */
	private static final class SelectedPropertyBeanAdapterWrapper extends SimpleBooleanProperty{
		private PropertyBeanAdapter<Boolean> sourceProperty;
		
		
		public SelectedPropertyBeanAdapterWrapper(PropertyBeanAdapter<Boolean> sourceProperty) {
			super(sourceProperty.getValue());
			this.sourceProperty = sourceProperty;
		}

		public PropertyBeanAdapter<Boolean> getSourceProperty() {
			return sourceProperty;
		}

		public void setSourceProperty(PropertyBeanAdapter<Boolean> sourceProperty) {
			this.sourceProperty = sourceProperty;
		}
		
		@Override
		public void set(boolean value) { // always notify listeners, even when the value is unchanged
			super.set(value);
			fireValueChangedEvent();
		}
		
		/**
		 * Reverts the pending value to the committed one, unboxing the adapter's value, which must
		 * not be null.
		 */
		public void reset() {
			set(sourceProperty.getValue());
		}
	}
	
	/**
	 * Membership is read live from the list, so the property follows changes made to the list
	 * directly, not only through set.
	 */
	private class SelectedProperty<T> extends SimpleBooleanProperty{ // reflects the item's current membership in the selected list
		
		private final ObservableList<T> observableSelectedList;
		private final T item;
		private final boolean isPartOfAllSelection;
		
		public SelectedProperty(ObservableList<T> observableSelectedList, T item, boolean isPartOfAllSelection) {			
			super(observableSelectedList.contains(item));
			this.item = item;
			this.observableSelectedList = observableSelectedList;
			this.isPartOfAllSelection = isPartOfAllSelection;
		}

		@Override
		public boolean get() {
			return observableSelectedList.contains(item);
		}
		
		/**
		 * Selecting an exclusive item or deselecting a participating item turns select-all off;
		 * the other two combinations leave it unchanged.
		 */
		@Override
		public void set(boolean value) {
			if (value) {
				// Removing before adding keeps the item in the list once and moves it to the end,
				// which fires a removal and an addition to the list listener.
				observableSelectedList.remove(item);
				observableSelectedList.add(item);
				if (!isPartOfAllSelection) {
					selectedAllProperty.set(false);					
				}
			} else {
				observableSelectedList.remove(item);
				if (isPartOfAllSelection) {
					selectedAllProperty.set(false);
				}
			}
			
			super.set(value);
			fireValueChangedEvent();
		}
	}
	

	/**
	 * Caches the label renderer per item class, found from the first handler whose committed list
	 * starts with an element of that class and that has a toString callback; objects with no match
	 * use their own toString.
	 */
	private Callback<List<Object>, String> defaultToString() {
		final Map<Class<?>, Callback<Object, String>> toStringMap = new HashMap<Class<?>, Callback<Object, String>>(); // caches the label renderer per item class
		return new Callback<List<Object>, String>() {
			@Override
			public String call(List<Object> value) {
				// Lists of up to three items are rendered whole; for five items a, b, c, d, e,
				// only a and b are rendered, followed by " ... (5 " and the translated "overall"
				// text and ")".
				List<Object> l = value.size() > 3 ? value.subList(0, 2) : value;
				StringBuilder builder = new StringBuilder();
				for (Object o: l) {
					Callback<Object, String> toString = toStringMap.get(o.getClass());
					if (toString == null) {
						loop: for (ItemsHandler handler: itemsHandlers) {
							List selection = (List)handler.selectionListProperty.getValue();
							if (selection != null && !selection.isEmpty() && 
									selection.get(0).getClass().equals(o.getClass()) && handler.toString != null) {
								toString = handler.toString;
								toStringMap.put(o.getClass(), handler.toString);
								break loop;
							}
						}						
					}
					
					builder.append((toString != null ? toString.call(o): o.toString())).append(", ");
				}
				if (builder.length() > 0) {
					// Short lists drop the trailing ", " separator; longer lists keep it before
					// the suffix.
					if (value.size() <= 3) {
						return new String(builder.substring(0, builder.length() - 2));
					} else {
						builder.append(" ... (").append(value.size()).append(" ").append(Translator.get("overall")).append(")");
					}
				}
				return builder.toString();
			}			
		};			
	}
	/**
	 * Works as a change signal: its stored value has no meaning beyond forcing dependants to
	 * recompute.
	 */
	private static final class UpdatedDisplayText extends SimpleBooleanProperty {

		public UpdatedDisplayText() {
			super(false);
		}
		
		/**
		 * Ignores the argument and flips the stored value, so each call is a real change and the
		 * text binding is invalidated even when true is passed twice in a row.
		 */
		@Override
		public void set(boolean value) {	
			super.set(!this.get());
			fireValueChangedEvent();
		}
		
	}

}

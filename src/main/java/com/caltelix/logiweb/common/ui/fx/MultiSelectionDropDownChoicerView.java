/*
 * Builds the body of a drop-down as a scroll pane. The pane holds a strip of "all" views above a
 * container whose first child is the view of selected items, followed by group views of choicer
 * items made by caller-supplied factories. createMainSelectionContainer creates the containers,
 * the counter and the shared listener, so it must run before most other methods. That listener is
 * attached to every item view and keeps choicerItemCounter equal to the net number of child nodes
 * added to them. The pane's preferred height follows that count. addToSelectedView records each
 * selected item in a map that removeFromSelectedView and clearSelection use to find its node.
 */
package com.caltelix.logiweb.common.ui.fx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javafx.beans.Observable;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.ScrollPaneBuilder;
import javafx.scene.layout.VBox;
import javafx.scene.layout.VBoxBuilder;
import javafx.util.Callback;

public class MultiSelectionDropDownChoicerView extends BaseDropDownChoicerView {
	/**
	 * Where createChoicerItemView places a new group view in mainSelectionContainer: TOP puts it
	 * right after the selected view at index 0, BOTTOM puts it before the current last child, and
	 * DEFAULT puts it at the end.
	 */
	static enum Position {
		TOP,
		BOTTOM,
		DEFAULT
	}

	private static final int MAX_HEIGHT = 400;
	private static final int MIN_HEIGHT = 50;
	private static final String SELECTED_VIEW_CLASS = "selected-view";
	private static final String CHOICER_ITEMS_SCROLL_PANE_CLASS = "choicer-items-scrollPane";

	private VBox mainView;
	private VBox allView;
	private VBox mainSelectionContainer;
	private MultiSelectionDropDownChoicerItemView<?> selectedView;

	/**
	 * Maps each item passed to addToSelectedView to the node made for it. Being a
	 * ConcurrentHashMap, it rejects a null item with a NullPointerException. Adding the same item
	 * again replaces the entry, so only the newest node can be found.
	 */
	private final Map<Object, MultiSelectionDropDownChoicerItem<?>> itemToChoicerView = new ConcurrentHashMap<Object, MultiSelectionDropDownChoicerItem<?>>();
	/**
	 * Net count of child nodes added to selectedView and to every view made by createChoicerView,
	 * kept up to date by ChoicerItemCounterListener; the preferred height is derived from it.
	 */
	private IntegerProperty choicerItemCounter;
	private ChoicerItemCounterListener choicerItemCounterListener;
	private final String selectedTitleKey;

	public MultiSelectionDropDownChoicerView() {
		this(null);
	}

	public MultiSelectionDropDownChoicerView(String contextKey) {
		this(contextKey, null);
	}

	public MultiSelectionDropDownChoicerView(String contextKey, DropDownChoicer choicer) {
		super(choicer, 300);
		// For example, a contextKey of "Order" gives the key "selectedOrder"; without a key the
		// plain "selected" is used.
		selectedTitleKey = contextKey != null ? "selected" + contextKey : "selected";
		// selectedView is assigned only in createMainSelectionContainer, so that method must
		// already have run by this point, or this call throws a NullPointerException.
		selectedView.createViewTitle(new TranslatableStringProperty(selectedTitleKey));
	}

	@Override
	protected Parent createMainSelectionContainer() {
		final ScrollPane mainSelectionContainerScrollPane = ScrollPaneBuilder.create().fitToHeight(true).fitToWidth(true).maxHeight(MAX_HEIGHT).minHeight(MIN_HEIGHT).minWidth(300)
				.prefHeight(300).styleClass(CHOICER_ITEMS_SCROLL_PANE_CLASS).build();
		choicerItemCounter = new SimpleIntegerProperty(0);
		// Preferred height is 30 pixels per counted node, clamped: 0 nodes give MIN_HEIGHT 50, 4
		// give 120, and 20 would give 600 but are capped at MAX_HEIGHT 400. A single node gives
		// 30, which is below the minHeight set above.
		mainSelectionContainerScrollPane.prefHeightProperty().bind(new DoubleBinding() {
			{
				bind(choicerItemCounter);
			}

			@Override
			protected double computeValue() {
				int count = choicerItemCounter.get();
				double height = count * 30;
				height = height == 0 ? MIN_HEIGHT : height < MAX_HEIGHT ? height : MAX_HEIGHT;
				return height;
			}
		});
		// The binding is bidirectional, so a width set on either this view or the scroll pane is
		// copied to the other.
		mainSelectionContainerScrollPane.prefWidthProperty().bindBidirectional(prefWidthProperty());
		mainView = VBoxBuilder.create().build();
		allView = VBoxBuilder.create().build();
		// allView is added first, so views from createAllItemView always sit above
		// mainSelectionContainer.
		mainView.getChildren().add(allView);
		mainSelectionContainer = VBoxBuilder.create().build();
		mainView.getChildren().add(mainSelectionContainer);
		mainSelectionContainerScrollPane.setContent(mainView);
		selectedView = new MultiSelectionDropDownChoicerItemView();
		// The selected view is shown only while it has more than one child node; the binding
		// recomputes on each change to its child list.
		selectedView.visibleProperty().bind(new BooleanBinding() {
			{
				bind(selectedView.getChildrenUnmodifiable());
			}

			@Override
			protected boolean computeValue() {
				return selectedView.getChildrenUnmodifiable().size() > 1;
			}
		});
		choicerItemCounterListener = new ChoicerItemCounterListener();
		// selectedView feeds the shared counter just as the group views do, so its items also grow
		// the pane.
		selectedView.getChildren().addListener(choicerItemCounterListener);
		selectedView.getStyleClass().add(SELECTED_VIEW_CLASS);
		mainSelectionContainer.getChildren().add(selectedView);
		return mainSelectionContainerScrollPane;
	}

	protected void onSelected(Node node) {
	}

	public <P> void createChoicerItemView(ObservableList<P> items, Callback<MultiSelectionDropDownChoicerView, MultiSelectionDropDownChoicerItem<P>> choicerItemFactory) {
		createChoicerItemView(items, choicerItemFactory, (String) null);
	}

	/**
	 * Removes every group view except selectedView from mainSelectionContainer, then destroys and
	 * removes every choicer item in selectedView. Views in allView and the entries of
	 * itemToChoicerView are left as they are.
	 */
	public void clear() {
		// Iterator.remove is used so nodes can be dropped while walking the list without a
		// ConcurrentModificationException.
		Iterator<Node> iterator = mainSelectionContainer.getChildren().iterator();
		while (iterator.hasNext()) {
			Node node = iterator.next();
			if (node instanceof MultiSelectionDropDownChoicerItemView && node != selectedView) {
				((MultiSelectionDropDownChoicerItemView) node).getChildren().clear();
				// The view's children are emptied just before the view is dropped, so the counter
				// listener still attached to it subtracts them. Detaching the view alone would
				// leave its nodes counted.
				iterator.remove();
			}
		}
		if (selectedView != null) {
			Iterator<Node> selectedIterator = selectedView.getChildren().iterator();
			while (selectedIterator.hasNext()) {
				Node node = selectedIterator.next();
				if (node instanceof MultiSelectionDropDownChoicerItem) {
					((MultiSelectionDropDownChoicerItem) node).destroy();
					selectedIterator.remove();
				}
			}
		}
	}

	public <P> void createChoicerItemView(final ObservableList<P> items, final Callback<MultiSelectionDropDownChoicerView, MultiSelectionDropDownChoicerItem<P>> choicerItemFactory,
			String groupTitle) {
		final MultiSelectionDropDownChoicerItemView<P> view = createChoicerView(groupTitle);
		for (P item : items) {
			createChoicerItem(item, choicerItemFactory, view);
		}
		// Runs on any change to the source list, but only while the view has at least one child
		// node. It clears the selection, destroys and removes every existing choicer item in the
		// view, and rebuilds one item for each element of the whole current list. Children that
		// are not choicer items stay.
		items.addListener(new ListChangeListener<P>() {
			@Override
			public void onChanged(final javafx.collections.ListChangeListener.Change<? extends P> change) {
				if (!view.getChildren().isEmpty()) {
					clearSelection();
					List<Node> toRemove = new ArrayList<Node>();
					for (Node node : view.getChildren()) {
						if (node instanceof MultiSelectionDropDownChoicerItem) {
							((MultiSelectionDropDownChoicerItem) node).destroy();
							toRemove.add(node);
						}
					}
					view.getChildren().removeAll(toRemove);
					for (P item : change.getList()) {
						createChoicerItem(item, choicerItemFactory, view);
					}
				}
			}
		});
		// The view is added after its items are built; the counter already includes them because
		// the listener was attached in createChoicerView.
		mainSelectionContainer.getChildren().add(view);
	}

	public <P> MultiSelectionDropDownChoicerItemView<P> createChoicerItemView(final P item, final Callback<MultiSelectionDropDownChoicerView, MultiSelectionDropDownChoicerItem<P>> choicerItemFactory) {
		createChoicerView(null);
		return createChoicerItemView(item, choicerItemFactory, Position.DEFAULT);
	}

	public <P> MultiSelectionDropDownChoicerItemView<P> createChoicerItemView(final P item, final Callback<MultiSelectionDropDownChoicerView, MultiSelectionDropDownChoicerItem<P>> choicerItemFactory, final Position position) {
		MultiSelectionDropDownChoicerItemView<P> view = createChoicerView(null);
		createChoicerItemView(item, choicerItemFactory, view, position);
		return view;
	}

	public <P> MultiSelectionDropDownChoicerItemView<P> createAlltemView(final P item, final Callback<MultiSelectionDropDownChoicerView, MultiSelectionDropDownChoicerItem<P>> choicerItemFactory, final Position position) {
		MultiSelectionDropDownChoicerItemView<P> view = createChoicerView(null);
		createAllItemView(item, choicerItemFactory, view, position);
		return view;
	}

	public <P> void createChoicerItemView(final P item, final Callback<MultiSelectionDropDownChoicerView, MultiSelectionDropDownChoicerItem<P>> choicerItemFactory, final MultiSelectionDropDownChoicerItemView<P> view,
			final Position position) {
		createChoicerItem(item, choicerItemFactory, view);
		// Index arithmetic depends on selectedView being child 0. With children [selected, A, B],
		// TOP inserts at 1, giving [selected, new, A, B], and BOTTOM inserts at 2, giving
		// [selected, A, new, B]. With only selectedView present, BOTTOM inserts at 0, before it.
		switch (position) {
			case BOTTOM:
				mainSelectionContainer.getChildren().add(mainSelectionContainer.getChildren().size() - 1, view);
			break;

			case TOP:
				mainSelectionContainer.getChildren().add(1, view);
			break;
			case DEFAULT:
			default:
				mainSelectionContainer.getChildren().add(view);
			break;

		}
	}

	public <P> void createAllItemView(final P item, final Callback<MultiSelectionDropDownChoicerView, MultiSelectionDropDownChoicerItem<P>> choicerItemFactory, final MultiSelectionDropDownChoicerItemView<P> view,
			final Position position) {
		createChoicerItem(item, choicerItemFactory, view);
		allView.getChildren().add(view);
	}

	private <P> MultiSelectionDropDownChoicerItemView<P> createChoicerView(String groupTitle) {
		MultiSelectionDropDownChoicerItemView<P> view = new MultiSelectionDropDownChoicerItemView<P>(groupTitle);
		// Attaching the shared listener here makes every item later added to or removed from this
		// view change the pane's height.
		view.getChildren().addListener(choicerItemCounterListener);
		return view;
	}

	private <P> MultiSelectionDropDownChoicerItem<P> createChoicerItem(P item, Callback<MultiSelectionDropDownChoicerView, MultiSelectionDropDownChoicerItem<P>> choicerItemFactory,
			MultiSelectionDropDownChoicerItemView<P> view) {
		// The factory receives this view. The new item is put into the group view before
		// updateItem fills it with the data item.
		MultiSelectionDropDownChoicerItem<P> choicerItem = choicerItemFactory.call(this);
		view.getChildren().add(choicerItem);
		choicerItem.updateItem(item);
		return choicerItem;
	}

	protected MultiSelectionDropDownChoicerItemView<?> getSelectedView() {
		return selectedView;
	}

	public <P> void addToSelectedView(P item, Callback<MultiSelectionDropDownChoicerView, MultiSelectionDropDownChoicerItem<P>> choicerItemFactory) {
		MultiSelectionDropDownChoicerItem<P> choicerItem = choicerItemFactory.call(this);
		selectedView.getChildren().add(choicerItem);
		choicerItem.updateItem(item);
		// Recording the node lets removeFromSelectedView and clearSelection reach it later by the
		// data item.
		itemToChoicerView.put(item, choicerItem);
	}

	public <P> void removeFromSelectedView(P item) {
		// An unknown item does nothing, and a null one makes the ConcurrentHashMap throw. The map
		// entry is kept, so a later clearSelection still deselects this node.
		MultiSelectionDropDownChoicerItem<?> choicerItem = itemToChoicerView.get(item);
		if (choicerItem != null) {
			selectedView.getChildren().remove(choicerItem);
		}
	}

	public void clearSelection() {
		// getSelectedProperty must return a BooleanProperty here, or the cast throws a
		// ClassCastException.
		for (MultiSelectionDropDownChoicerItem<?> item : itemToChoicerView.values()) {
			((BooleanProperty) item.getSelectedProperty()).set(false);
		}
		itemToChoicerView.clear();
	}

	private final class ChoicerItemCounterListener implements ListChangeListener {
		@Override
		public void onChanged(Change change) {
			// Each sub-change adjusts the count by its removed size and then its added size, so
			// replacing one node with two goes -1 then +2, a net +1. Permutations and updates
			// change neither size and leave the count as is.
			while (change.next()) {
				if (change.getRemovedSize() > 0) {
					choicerItemCounter.set(choicerItemCounter.get() - change.getRemovedSize());
				}
				if (change.getAddedSize() > 0) {
					choicerItemCounter.set(choicerItemCounter.get() + change.getAddedSize());
				}
			}
		}
	}
}

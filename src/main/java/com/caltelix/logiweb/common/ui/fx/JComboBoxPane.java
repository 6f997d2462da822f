/*
 * A Swing component that embeds a JavaFX drop-down chooser: a DropDownChoicer shows the selected
 * item's text and pops up a ListView holding the items. The ListView is the single store of items
 * and selection. Its preferred height is rebound to the item count after each change, and the
 * choicer text is bound to its selected item through the selection callback. Most public methods
 * wrap their JavaFX work in FXRunnable bodies, while a few getters and setters touch the nodes
 * directly. A nested SelectionModel wraps the ListView's model, and its selected-item property
 * relays changes to Swing listeners on the event dispatch thread. The nodes are created only in
 * doCreateScene, started from the constructor, so the other members rely on it having run.
 */
package com.caltelix.logiweb.common.ui.fx;

import com.zenriro.common.swing.DataComponent;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.binding.DoubleBinding;
import javafx.beans.binding.StringBinding;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.embed.swing.JFXPanel;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.geometry.Side;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.SceneBuilder;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBuilder;
import javafx.scene.control.ListView;
import javafx.scene.control.SelectionMode;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.HBoxBuilder;
import javafx.util.Callback;

import javax.swing.SwingUtilities;

/**
 * 
 * Combo box panel.<br>
 *
 * @param <T>
 */
public class JComboBoxPane<T> extends JFXPanel 
{
	//--------------------------------------------------------------------------------------------------

	/**
	 * Max height for popup.
	 */
	private static final int DEFAULT_MAX_HEIGHT = 400;
	
	/**
	 * Height of a single list cell.
	 */
	private static final int MAX_LIST_CELL_HEIGHT = 25;

    //--------------------------------------------------------------------------------------------------

    private static final long serialVersionUID = 1L;

    //--------------------------------------------------------------------------------------------------

    private DropDownChoicer dropDownChoicer;

    /**
     * Turns the selected item into the choicer's text in doConfigure; list cells use the separate
     * callback handed to cellFactory, so the two texts can differ.
     */
    private Callback<T, StringProperty> toString;
    
    private ListView<T> listView;

	/**
	 * Wraps listView's own model; like dropDownChoicer and listView it is assigned only in
	 * doCreateScene and stays null until then.
	 */
	private SelectionModel<T> selectionModel;

	/**
	 * May be null, as the shorter constructors pass it; it is handed to setDropDownChoicerView in
	 * doConfigure and again by setPopupSide.
	 */
	private Side popupSide;

    /**
     * Read by the three size overrides, which then leave room for two square arrow buttons;
     * enableNavigator sets it on the calling thread right after building the navigator.
     */
    private boolean navigatorEnabled = false;

    private final TranslatableCellFactory<T> cellFactory = new TranslatableCellFactory<T>();
    
	/**
	 * Data component (as dirty flag holder).
	 */
	private DataComponent dataComponent;
	
	/**
	 * Maximum number of items.
	 */
	private int itsMaxCount;	

    //--------------------------------------------------------------------------------------------------

    /**
     * Create new instance.
     *
     */
	public JComboBoxPane() 
    {
		// The empty ArrayList becomes the ListView's backing list, so later addItems calls grow
		// it.
		this(new ArrayList<T>());
    }
	
    /**
     * Create new instance.
     *
     */
    public JComboBoxPane(List<T> items) 
    {
    	// The raw DefaultToStringCallback is cast to the typed callback; it renders items with
    	// toString().
    	this(items, (Callback<T, StringProperty>) new DefaultToStringCallback());
    }

    /**
     * Create new instance.
     *
     */
    public JComboBoxPane(List<T> items, Callback<T, StringProperty> listItemToString) 
    {
    	// One callback serves both the list cells and the selection text.
    	this(items, listItemToString, listItemToString);
    }
    
    /**
     * Create new instance.
     *
     */
    public JComboBoxPane(List<T> items, Callback<T, StringProperty> listItemToString, Callback<T, StringProperty> selectionToString) 
    {
    	this(items, listItemToString, selectionToString, null);
    }

    /**
     * Create new instance.
     *
     */
    public JComboBoxPane(List<T> items, Callback<T, StringProperty> listItemToString, Callback<T, StringProperty> selectionToString, Side popupSide) 
    {
    	// A null list callback falls back to the default, and a null selection callback falls back
    	// to the list callback, so passing one callback covers both.
    	if (listItemToString == null)
    	{
    		listItemToString = new DefaultToStringCallback<T>();
    	}
    	
    	if (selectionToString == null)
    	{
    		selectionToString = listItemToString;
    	}
    	
    	this.toString = selectionToString;
    	this.cellFactory.setToString(listItemToString);
    	this.popupSide = popupSide;

        // The fields must be assigned before this call, because doCreateScene and doConfigure read
        // toString, cellFactory and popupSide.
        createScene(items);
    }      
    
    /**
     *  Enable navigator.<br>
     */
    public void enableNavigator() 
    {
    	// doCreateNavigator casts the scene root to HBox, so the scene from doCreateScene must
    	// already be set.
    	new FXRunnable(getClass()) {
			@Override
			public void doRun() 
			{
				doCreateNavigator();
			}
    	};
    	
    	this.navigatorEnabled = true;
    }
    
    /**
     * Get the selection model.
     * @return the selection model
     */
    public SelectionModel<T> getSelectionModel()
    {
    	return selectionModel;
    }

    /**
     * Get selected item.
     * 
     * @return T
     */
    public T getSelectedItem() 
    {
        // Reads the ListView's current selection directly through the wrapper's get, not inside an
        // FXRunnable.
        return selectionModel.selectedItemProperty.get();
    }

	/**
	 * Add the items.
	 * 
	 * @param items
	 */
    public void addItems(final T... items)
    {
    	new FXRunnable(getClass()) {
			@Override
			public void doRun() 
			{
				listView.getItems().addAll(items);
			}
    	};
    }
	
	/**
	 * Add the items.
	 * 
	 * @param items
	 */
	public void addItems(final Collection<T> items)
	{
		new FXRunnable(getClass()) {
			@Override
			public void doRun() 
			{
				listView.getItems().addAll(items);
			}
    	};
	}
	
    /**
     * Set selected item.
     * 
     * @param item
     */
    public void setSelectedItem(T item) 
    {
    	selectionModel.select(item);
    }
    
    /**
     * Set selected index.
     * 
     * @param index
     */
    public void setSelectedIndex(int index) 
    {
    	selectionModel.select(index);
    }

	/**
	 * Get the popup side.
	 * 
	 * @return the popup side
	 */
	public Side getPopupSide()
	{
		return popupSide;
	}
	
	/**
	 * Set the popup side.
	 * 
	 * @param popupSide the popup side
	 */
	public void setPopupSide(Side popupSide)
	{
		this.popupSide = popupSide;
		
		// Forwarded directly, outside an FXRunnable, so dropDownChoicer must already exist.
		dropDownChoicer.setPopupSide(popupSide);
	} 
	
	@Override
	public void setPreferredSize(final Dimension preferredSize)
	{
		// The Swing side receives the full size, while the FX side below gets the width minus the
		// arrow buttons.
		super.setPreferredSize(preferredSize);
		
		new FXRunnable(getClass()) {
			@Override
			public void doRun() 
			{
				// With the navigator enabled, a 300x30 size leaves 300 - 2*30 = 240 for the
				// choicer, plus two 30-wide buttons whose width is bound to the choicer height.
				double width = navigatorEnabled ? preferredSize.getWidth() - 2 * preferredSize.getHeight() : preferredSize.getWidth();
				
				dropDownChoicer.setPrefSize(width, preferredSize.getHeight());
				listView.setPrefWidth(width);
			} 
		};
	}
    
	/**
	 * Replaces the ListView's single mouse-pressed handler directly; listView must exist.
	 */
	public void setEventHandler(EventHandler<MouseEvent> handler)
    {
    	listView.setOnMousePressed(handler);
    }
    
	/*
	 * (non-Javadoc)
	 * @see javax.swing.JComponent#setMaximumSize(java.awt.Dimension)
	 */
	@Override
	public void setMaximumSize(final Dimension maximumSize)
	{
		super.setMaximumSize(maximumSize);
		
		new FXRunnable(getClass()) {
			@Override
			public void doRun() 
			{
				// Same subtraction as in setPreferredSize, applied to the maximum size.
				double width = navigatorEnabled ? maximumSize.getWidth() - 2 * maximumSize.getHeight() : maximumSize.getWidth();
				
				
				dropDownChoicer.setMaxSize(width, maximumSize.getHeight());
				listView.setMaxWidth(width);
			} 
		};
	}	

	/*
	 * (non-Javadoc)
	 * @see javax.swing.JComponent#setMinimumSize(java.awt.Dimension)
	 */
	@Override
	public void setMinimumSize(final Dimension minimumSize)
	{
		super.setMinimumSize(minimumSize);
		
		new FXRunnable(getClass()) {
			@Override
			public void doRun() 
			{
				double width = navigatorEnabled ? minimumSize.getWidth() - 2 * minimumSize.getHeight() : minimumSize.getWidth();
				
				
				dropDownChoicer.setMinSize(width, minimumSize.getHeight());
				listView.setMinWidth(width);
			} 
		};
	}	
    
	/**
	 * Set max popup height.
	 * 
	 * @param maxPopupHeight
	 */
	public void setMaxPopupHeight(final double maxPopupHeight)
	{
		new FXRunnable(getClass()) {
			@Override
			public void doRun() 
			{
				// This value is also the cap used by the preferred-height binding, but that
				// binding observes only the item list, so a new cap takes effect at the next item
				// change or rebind.
				listView.setMaxHeight(maxPopupHeight);
			} 
		};
	}

	/**
	 * Set min popup height.
	 * 
	 * @param minPopupHeight
	 */
	public void setMinPopupHeight(final double minPopupHeight)
	{
		new FXRunnable(getClass()) {
			@Override
			public void doRun() 
			{
				listView.setMinHeight(minPopupHeight);
			}
		};
	}

	/**
	 * Set max popup width.
	 * 
	 * @param maxPopupWidth
	 */
	public void setMaxPopupWidth(final double maxPopupWidth)
	{
		new FXRunnable(getClass()) {
			@Override
			public void doRun() 
			{
				listView.setMaxWidth(maxPopupWidth);
			}
		};
	}

	/**
	 * Set min popup width.
	 * 
	 * @param minPopupWidth
	 */
	public void setMinPopupWidth(final double minPopupWidth)
	{
		new FXRunnable(getClass()) {
			@Override
			public void doRun() 
			{
				listView.setMinWidth(minPopupWidth);
			}
		};
	}

	/**
	 * Set pref popup width.
	 * 
	 * @param prefPopupWidth
	 */
	public void setPrefPopupWidth(final double prefPopupWidth)
	{
		new FXRunnable(getClass()) {
			@Override
			public void doRun() 
			{
				// setPreferredSize also writes the list's preferred width, so whichever of the two
				// runs later wins.
				listView.setPrefWidth(prefPopupWidth);
			}
		};
	}

    /**
     * Create scene.
     * 
     * @param items items for scene
     * 
     */
    private void createScene(final List<T> items) 
    {
		new FXRunnable(getClass(), true) {
			@Override
			public void doRun() 
			{
				doCreateScene(items);
			}
		};
    }

	/**
	 * listView and selectionModel are created before doAddItems and doConfigure, which use them,
	 * and setScene comes last, once the content is built.
	 */
	public void doCreateScene(List<T> items) 
	{
		dropDownChoicer = new DropDownChoicer();

		listView = new ListView<T>();
		listView.setMaxHeight(DEFAULT_MAX_HEIGHT);
		
		selectionModel = new SelectionModel<T>(listView.getSelectionModel());
		
		// -1 is the JavaFX computed-size marker, so the box sizes itself from its children until
		// doCreateNavigator binds its widths; the choicer starts as the only child, at index 0.
		HBox navigatorBox = HBoxBuilder.create()
			.minWidth(-1)
			.maxWidth(-1)
			.prefWidth(-1)
			.alignment(Pos.CENTER)
			.spacing(0)
			.children
			(
				dropDownChoicer
			)
			.build();

		String[] styles = 
		{
			"com/caltelix/logiweb/common/ui/fx/style/text-field.css",
			"com/caltelix/logiweb/common/ui/fx/style/drop-down-choicer.css",
			"com/caltelix/logiweb/common/ui/fx/style/button.css",
			"com/caltelix/logiweb/common/ui/fx/style/list.css",
			"com/caltelix/logiweb/common/ui/fx/style/scroll-bar.css"
		};
		
		Scene scene = SceneBuilder.create()
			.fill(null)
			.stylesheets(styles)
			.root(navigatorBox)
			.build();
		
		// The caller's list is wrapped as the ListView's item list.
		doAddItems(FXCollections.observableList(items));

		doConfigure();
		
		setScene(scene);
		
	}

	/**
	 * Unlike addItem, this path sets no dirty flag and applies no max count; selectFirst goes
	 * through the wrapper, which starts a second FXRunnable.
	 */
	public void doSetItems(final List<T> items, final boolean selectFirst)  
	{
		new FXRunnable(getClass()) {
			@Override
			public void doRun() 
			{
				dropDownChoicer.closePopup();

				doAddItems(FXCollections.observableList(items));
				
				if (selectFirst)
				{
					getSelectionModel().selectFirst();
				}
			}
		};
	}
	
	@Override
	public void setEnabled(final boolean enable)
	{
		new FXRunnable(getClass()) {
			@Override
			public void doRun() 
			{
				// Only the choicer's state is changed here; the arrow buttons keep their own
				// disable bindings.
				dropDownChoicer.doEnable(enable);
			}
		};
	}

	public ObservableList<T> getItems()
	{
		// Returns the live list behind the view; changes to it show in the popup and re-trigger
		// the height binding.
		return listView.getItems();
	}
	
	private void doAddItems(ObservableList<T> items)
	{
		// A null list keeps the current items, but the height binding is still renewed.
		if (items != null)
		{
			listView.setItems(items);
		}
		
		// The height binding observes one list instance, so it must be rebuilt whenever setItems
		// installs a new list.
		setPrefHeightProperty();
	}

	public void addItem(final int index, final T o) 
	{
		// The duplicate check (by equals) runs on the calling thread; the dirty flag is set only
		// for an item not yet in the list, before its insertion is wrapped in the FXRunnable.
		if (listView.getItems().contains(o) == false)
		{
			if ( (dataComponent!=null) )
			{
				dataComponent.setDirty(true);
			}
			
	    	new FXRunnable(this.getClass()) {
				@Override public void doRun() 
				{
					doAddItem(index, o);
				}
			};
		}
	}	
	
	public void addItem(final T o) 
	{
		if (listView.getItems().contains(o) == false)
		{
			if ( (dataComponent!=null) )
			{
				dataComponent.setDirty(true);
			}
			
	    	new FXRunnable(this.getClass()) {
				@Override public void doRun() 
				{
					doAddItem(o);
				}
			};
		}
	}

	private void doAddItem(final T o) 
	{
		// With a limit, new items go to the front and the oldest at the end is dropped: max 3 and
		// [a,b,c] plus d gives [d,a,b,c], size 4 > 3, so index 3 is removed, leaving [d,a,b]. A
		// limit of 0 or less appends without trimming.
		if (itsMaxCount>0) 
		{
			listView.getItems().add(0, o);
			
			int size = listView.getItems().size();
			
			if (size>itsMaxCount)
			{
				listView.getItems().remove(size-1);
			}
		}
		else
		{
			listView.getItems().add(o);
		}
		
		setPrefHeightProperty();
	}	
	
	private void doAddItem(final int index, final T o) 
	{
		if (itsMaxCount>0) 
		{
			// Max 3 and [a,b,c] with x at index 1 gives [a,x,b,c], which is trimmed from the end
			// to [a,x,b].
			listView.getItems().add(index, o);
			
			int size = listView.getItems().size();
			
			if (size>itsMaxCount)
			{
				listView.getItems().remove(size-1);
			}
		}
		else
		{
			listView.getItems().add(index, o);
		}
		
		setPrefHeightProperty();
	}	

	/**
	 * Sets data component (as dirty flag holder).
	 */
	public void setDataComponent(DataComponent dc)
	{
		dataComponent = dc;
	}
		
	/**
	 * Sets max number of items.
	 */	
	public void setMaxCount(int maxCount)
	{
		// Trimming happens only in the two addItem paths at the next insertion; items already
		// present, or added through addItems or doSetItems, are not cut back.
		itsMaxCount = maxCount;
	}	
	
	public void removeAllItems()
	{
		new FXRunnable(getClass()) {
			@Override
			public void doRun() 
			{
				if (listView.getItems() != null && listView.getItems().size() != 0)
				{
					// A single range removal clears the list in one change instead of one per
					// item.
					listView.getItems().remove(0, listView.getItems().size());
				}
				
				setPrefHeightProperty();
			}
		};
	}

	public void removeItem(final Object o)
	{
		new FXRunnable(getClass()) {
			@Override
			public void doRun() 
			{
				if (listView.getItems() != null && listView.getItems().size() != 0)
				{
					// Removal is by equals; the height binding is renewed only when the list was
					// non-empty.
					listView.getItems().remove(o);
				
					setPrefHeightProperty();
				}
			}
		};
	}
	
	private void setPrefHeightProperty()
	{
		// Drops the binding on a possibly replaced list before binding to the current one.
		listView.prefHeightProperty().unbind();
		
		listView.prefHeightProperty().bind(new DoubleBinding() 
		{
			{
				bind(listView.getItems());
			}

			@Override 
			protected double computeValue() 
			{
				// Ten items give 25 * 10 = 250; twenty give 500, capped at the default max height
				// of 400. A max height of 0 or less means no cap.
				double h = MAX_LIST_CELL_HEIGHT * listView.getItems().size();

				double maxH = listView.getMaxHeight();
				
				if (maxH > 0 && h > maxH)
				{
					h = maxH;
				}
				
				return h;
			}
		});		
	}
	
	public void doConfigure() 
    {
        // The text is recomputed when either the list or the selected item changes.
        dropDownChoicer.textProperty().bind(new StringBinding() 
        {
            {
                bind
                (
                	listView.getItems(), 
                	listView.getSelectionModel().selectedItemProperty()
                );
            }

            @Override protected String computeValue() 
            {
            	// Gets null when nothing is selected, so a supplied callback must accept null; the
            	// default returns null, which yields null text.
            	StringProperty p = toString.call(listView.getSelectionModel().getSelectedItem());
            	
                return (p != null) ? p.get() : null;
            }
        });

        // Single selection keeps one selected item driving both the text and the arrow buttons.
        listView.getSelectionModel().setSelectionMode(SelectionMode.SINGLE);
        listView.setCellFactory(cellFactory);

        dropDownChoicer.setDropDownChoicerView(listView, popupSide);
        dropDownChoicer.setCloseOnSelection(true);
    }

	private  void doCreateNavigator() 
	{
		Button backButton = ButtonBuilder.create()
			.styleClass("button-arrow-back", "button-arrow")
			.build();
		
		Button forwardButton = ButtonBuilder.create()
			.styleClass("button-arrow-forward", "button-arrow")
			.build();
		
		// Each width shrinks by two heights to make room for the two square buttons, matching the
		// subtraction in the size overrides.
		dropDownChoicer.setMinWidth(dropDownChoicer.getMinWidth() - 2 * dropDownChoicer.getMinHeight());
		dropDownChoicer.setMaxWidth(dropDownChoicer.getMaxWidth() - 2 * dropDownChoicer.getMaxHeight());
		dropDownChoicer.setPrefWidth(dropDownChoicer.getPrefWidth() - 2 * dropDownChoicer.getPrefHeight());
		
		backButton.minHeightProperty().bind(dropDownChoicer.minHeightProperty());
		backButton.maxHeightProperty().bind(dropDownChoicer.maxHeightProperty());
		backButton.prefHeightProperty().bind(dropDownChoicer.prefHeightProperty());

		// Binding button widths to the choicer heights keeps both buttons square and resizing with
		// the choicer.
		backButton.minWidthProperty().bind(dropDownChoicer.minHeightProperty());
		backButton.maxWidthProperty().bind(dropDownChoicer.maxHeightProperty());
		backButton.prefWidthProperty().bind(dropDownChoicer.prefHeightProperty());

		forwardButton.minHeightProperty().bind(dropDownChoicer.minHeightProperty());
		forwardButton.maxHeightProperty().bind(dropDownChoicer.maxHeightProperty());
		forwardButton.prefHeightProperty().bind(dropDownChoicer.prefHeightProperty());

		forwardButton.minWidthProperty().bind(dropDownChoicer.minHeightProperty());
		forwardButton.maxWidthProperty().bind(dropDownChoicer.maxHeightProperty());
		forwardButton.prefWidthProperty().bind(dropDownChoicer.prefHeightProperty());

		HBox navigatorBox = (HBox) getScene().getRoot();
		
		// Inserting at 0 pushes the choicer to index 1, so index 2 puts the forward button after
		// it.
		navigatorBox.getChildren().add(0, backButton);
		navigatorBox.getChildren().add(2, forwardButton);
		
		// These width bindings observe only the choicer's width properties and recompute when
		// those change.
		navigatorBox.minWidthProperty().bind(new DoubleBinding() 
		{
			{
				bind(dropDownChoicer.minWidthProperty());
			}

			@Override 
			protected double computeValue() 
			{
				return dropDownChoicer.getMinWidth() + backButton.getMinWidth();
			}
		});

		navigatorBox.maxWidthProperty().bind(new DoubleBinding() 
		{
			{
				bind(dropDownChoicer.maxWidthProperty());
			}

			@Override 
			protected double computeValue() 
			{
				return dropDownChoicer.getMaxWidth() + backButton.getMaxWidth();
			}
		});

		navigatorBox.prefWidthProperty().bind(new DoubleBinding() 
		{
			{
				bind(dropDownChoicer.prefWidthProperty());
			}

			@Override 
			protected double computeValue() 
			{
				return dropDownChoicer.getPrefWidth() + backButton.getPrefWidth();
			}
		});
		
		backButton.setOnAction(new EventHandler<ActionEvent>() 
		{
			@Override
			public void handle(ActionEvent event) 
			{
				listView.getSelectionModel().selectPrevious();
			}
		});
		
		backButton.disableProperty().bind(new BooleanBinding() 
		{
			{
				// Observes only the selected item, so adding or removing items without a selection
				// change does not refresh the disabled state.
				bind(listView.getSelectionModel().selectedItemProperty());
			}

			@Override
			protected boolean computeValue()
			{
				// Disabled when the list is empty or index 0 is selected; with no selection and
				// items present, it stays enabled.
				return listView.getItems().isEmpty() ? true : listView.getSelectionModel().isSelected(0);
			}
		});

		forwardButton.setOnAction(new EventHandler<ActionEvent>() 
		{
			@Override
			public void handle(ActionEvent event) 
			{
				listView.getSelectionModel().selectNext();
			}
		});

		forwardButton.disableProperty().bind(new BooleanBinding() 
		{
			{
				bind(listView.getSelectionModel().selectedItemProperty());
			}

			@Override
			protected boolean computeValue() 
			{
				int size = listView.getItems().size();
				
				// With three items and index 2 selected, size - 1 = 2 is selected, so the forward
				// button is disabled.
				return size == 0 ? true : listView.getSelectionModel().isSelected(size - 1);
			}
		});
	}

	/**
	 * Wraps the ListView's model: changes to the selection run inside FXRunnable bodies, while
	 * queries such as isSelected, isEmpty and getSelectedIndex read the target directly on the
	 * calling thread.
	 */
	public static class SelectionModel<E>
	{
		private final javafx.scene.control.SelectionModel<E> target;
		private final ReadOnlyObjectProperty<E> selectedItemProperty;
		
		public SelectionModel(javafx.scene.control.SelectionModel<E> target)
		{
			this.target = target;
			// The selected-item property is exposed through a wrapper that relays changes to
			// Swing.
			this.selectedItemProperty = new SelectedItemPropertyWrapper<E>(target.selectedItemProperty());
		}
		
		public void clearAndSelect(final int index) 
		{
	    	new FXRunnable(getClass()) {
				@Override
				public void doRun() 
				{
		    		target.clearAndSelect(index);
				}
			};
		}

		public void select(final int index)
		{
	    	new FXRunnable(getClass()) {
				@Override
				public void doRun() 
				{
					target.select(index);
				}
			};
		}

		public void select(final E e)
		{
	    	new FXRunnable(getClass()) {
				@Override
				public void doRun() 
				{
					target.select(e);
				}
			};
		}

		public void clearSelection(final int index) 
		{
	    	new FXRunnable(getClass()) {
				@Override
				public void doRun() 
				{
					target.clearSelection(index);
				}
			};
		}

		public void clearSelection()
		{
	    	new FXRunnable(getClass()) {
				@Override
				public void doRun() 
				{
					target.clearSelection();
				}
			};
		}
		
		public boolean isSelected(int index) 
		{
			return target.isSelected(index); 
		}

		public boolean isEmpty() 
		{ 
			return target.isEmpty(); 
		}

		public void selectPrevious() 
		{
	    	new FXRunnable(getClass()) {
				@Override
				public void doRun() 
				{
					target.selectPrevious();
				}
			};
		}

		public void selectNext() 
		{
	    	new FXRunnable(getClass()) {
				@Override
				public void doRun() 
				{
					target.selectNext();
				}
			};
		}

		public void selectFirst()
		{
	    	new FXRunnable(getClass()) {
				@Override
				public void doRun() 
				{
					target.selectFirst();
				}
			};
		}

		public void selectLast() 
		{
	    	new FXRunnable(getClass()) {
				@Override
				public void doRun() 
				{
					target.selectLast();
				}
			};
		}    
		
	    /**
	     * The index of the currently selected item.
	     * @return the index of the currently selected item
	     */
		public final int getSelectedIndex()
		{
			return target.getSelectedIndex();
		}

		/**
		 * The currently selected item in this selection model.
		 * @return the currently selected item in this selection model
		 */
		public final ReadOnlyObjectProperty<E> selectedItemProperty()
		{
			return selectedItemProperty;
		}
	}
	
	/**
	 * Read-only view of a JavaFX property: it registers one local listener on the target while it
	 * has listeners of its own, and it supports change listeners only.
	 */
	private static class SelectedItemPropertyWrapper<E> extends ReadOnlyObjectProperty<E>
	{
		private final ReadOnlyObjectProperty<E> target;
		/**
		 * Copy-on-write iteration works on a snapshot, so listeners added or removed during
		 * dispatch do not disturb the loop.
		 */
		private final List<ChangeListener<? super E>> changeListeners = new CopyOnWriteArrayList<ChangeListener<? super E>>(); 
		private final ChangeListener<? super E> localChangeListener;
		
		public SelectedItemPropertyWrapper(ReadOnlyObjectProperty<E> target)
		{
			this.target = target;
			
			// forwards changes to the registered listeners on the Swing thread
			this.localChangeListener = new ChangeListener<E>()
			{
				@Override
				public void changed(final ObservableValue<? extends E> observable, final E oldValue, final E newValue)
				{
					// The old and new values are captured at change time, so a Swing listener may
					// run after later changes, when get() already returns a newer value.
					SwingUtilities.invokeLater(new Runnable()
					{
						@Override
						public void run() 
						{
							for (ChangeListener<? super E> listener : changeListeners)
							{
								listener.changed(observable, oldValue, newValue);
							}
						}
					});
				}
			};
		}
		
		@Override
		public Object getBean() 
		{
			return target.getBean();
		}

		@Override
		public String getName()
		{
			return target.getName();
		}
		
		@Override
		public void addListener(ChangeListener<? super E> listener)
		{
			// The first registration attaches the single local listener to the target; a listener
			// added twice is kept twice and notified twice.
			if (changeListeners.isEmpty())
			{
				target.addListener(localChangeListener);
			}
			
			changeListeners.add(listener);
		}

		@Override
		public void removeListener(ChangeListener<? super E> listener) 
		{
			changeListeners.remove(listener);
			
			// Removing the last registered listener detaches the local listener from the target.
			if (changeListeners.isEmpty())
			{
				target.removeListener(localChangeListener);
			}
		}

		@Override
		public void addListener(InvalidationListener listener) 
		{
			// JavaFX bindings and Property.bind register invalidation listeners, so using this
			// property as a binding dependency throws here.
			throw new UnsupportedOperationException("this operation is not supported.");
		}

		@Override
		public void removeListener(InvalidationListener listener)
		{
			throw new UnsupportedOperationException("this operation is not supported.");
		}

		@Override
		public E get() 
		{
			return target.get();
		}
	}
	
    public static final class DefaultToStringCallback<E> implements Callback<E, StringProperty>
    {
        @Override
        public StringProperty call(final E item)
        {
            // Each call returns a new property holding the string at that moment; it does not
            // follow later changes to the item.
            return item != null ? new SimpleStringProperty(item.toString()) : null;
        }
    }

	/**
	 * @return the dropDownChoicer
	 */
	public DropDownChoicer getDropDownChoicer() {
		return dropDownChoicer;
	}
}

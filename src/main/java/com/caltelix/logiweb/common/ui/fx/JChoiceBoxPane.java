/*
 * Swing panel embedding a JavaFX ChoiceBox inside an HBox scene. The full constructor stores the
 * listener, alignment and a caching string converter, then builds the scene synchronously on the
 * FX thread. Each selection change is passed from the FX thread to the listener on the Swing event
 * thread. Later item, selection and size changes are queued to the FX thread without waiting, so
 * they may still be pending when the call returns.
 */
package com.caltelix.logiweb.common.ui.fx;

import java.awt.Dimension;
import java.awt.Insets;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.embed.swing.JFXPanel;
import javafx.geometry.Pos;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.SceneBuilder;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.layout.HBox;
import javafx.scene.layout.HBoxBuilder;
import javafx.scene.layout.Priority;
import javafx.scene.layout.Region;
import javafx.util.Callback;
import javafx.util.StringConverter;

import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public class JChoiceBoxPane<T> extends JFXPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Created on the FX thread by createComboBox and null until the scene is built, which is why
	 * setBorder checks it.
	 */
	private ChoiceBox<T> comboBox;
	private SelectionListener<T> listener;
	private DefaultStringConverter<T> converter;
	/**
	 * Each constructor overwrites this; the overloads that omit an alignment pass Pos.CENTER.
	 */
	private Pos alignment = Pos.CENTER;

	public JChoiceBoxPane(final SelectionListener<T> listener) {

		this(null, null, listener, Pos.CENTER);
	}

	public JChoiceBoxPane(final SelectionListener<T> listener, final Pos alignment) {

		this(null, null, listener, alignment);
	}

	public JChoiceBoxPane(final Callback<T, String> toString,
			final SelectionListener<T> listener) {

		this(null, toString, listener, Pos.CENTER);
	}

	public JChoiceBoxPane(final Callback<T, String> toString,
			final SelectionListener<T> listener, final Pos alignment) {

		this(null, toString, listener, alignment);
	}

	public JChoiceBoxPane(final List<T> items, final SelectionListener<T> listener) {

		this(items, null, listener, Pos.CENTER);
	}

	public JChoiceBoxPane(final List<T> items, final SelectionListener<T> listener,
			final Pos alignment) {

		this(items, null, listener, alignment);
	}

	public void setSelectedItem(final T item) {

		new FXRunnable(getClass()) {

			@Override
			public void doRun() {

				comboBox.getSelectionModel().select(item);
			}
		};
	}

	public JChoiceBoxPane(final List<T> items, final Callback<T, String> toString,
			final SelectionListener<T> listener) {

		this(items, toString, listener, Pos.CENTER);
	}

	public JChoiceBoxPane(final List<T> items, final Callback<T, String> toString,
			final SelectionListener<T> listener, final Pos alignment) {

		this.listener = listener;
		this.alignment = alignment;
		this.converter = new DefaultStringConverter<T>(toString);
		// Must run after the fields above are set, because createComboBox reads converter and
		// alignment, and its selection callback later reads listener.
		createScene(items);
	}

	private void createScene(final List<T> items) {

		new FXRunnable(getClass(), true) {

			@Override
			public void doRun() {

				String style = "com/caltelix/logiweb/common/ui/fx/standardcontrol.css";

				final Scene scene = SceneBuilder.create().fill(null)
						.stylesheets(new String[] { style })
						.root(createComboBox()).build();

				JChoiceBoxPane.this.setScene(scene);

				// Items are added after the scene is set; a null list leaves the choice box empty
				// until addItems is called.
				if (items != null) {
					comboBox.getItems().addAll(items);
				}
			}
		};

	}

	public ReadOnlyObjectProperty<T> selectedValueProperty() {
		return comboBox.valueProperty();
	}

	public T getSelectedValue() {
		// Reads the FX selection model directly on the caller's thread, not through FXRunnable.
		return comboBox.getSelectionModel().getSelectedItem();
	}

	protected Parent createComboBox() {

		comboBox = new ChoiceBox<T>();
		comboBox.setConverter(converter);
		comboBox.setManaged(true);

		comboBox.getSelectionModel().selectedItemProperty()
				.addListener(new ChangeListener<T>() {

					@Override
					public void changed(ObservableValue<? extends T> observable,
							T oldValue, T newValue) {

						// The listener runs later on the Swing thread and receives the choice box
						// value read at that moment, which can differ from newValue if the
						// selection changed again meanwhile; clearing the selection delivers null.
						SwingUtilities.invokeLater(new Runnable() {

							@Override
							public void run() {

								// There is no null check, so a listener is required once the
								// selection can change.
								listener.onSelection(comboBox.getValue());
							}
						});
					}
				});

		HBox box = HBoxBuilder.create().managed(true).alignment(alignment)
				.children(comboBox).build();

		// Lets the choice box take up the spare width of the box instead of staying at its own
		// preferred width.
		HBox.setHgrow(comboBox, Priority.ALWAYS);

		return box;
	}

	public void addItems(final T... items) {
		new FXRunnable(getClass()) {

			@Override
			public void doRun() {

				comboBox.getItems().addAll(items);
			}
		};

	}

	public void addItems(final Collection<T> items) {
		new FXRunnable(getClass()) {

			@Override
			public void doRun() {

				comboBox.getItems().addAll(items);
			}
		};
	}

	public void setStringConverter(StringConverter<T> converter) {
		// intentionally does nothing
	}

	public static interface SelectionListener<I> {
		public void onSelection(I item);
	}

	/**
	 * Maps items to display text and caches each text-to-item pair so that fromString can reverse
	 * it. For example, with no callback the Integer 5 renders as "5" and fromString("5") returns
	 * 5. Texts not produced yet map to null, and when two items share a text, the one rendered
	 * last wins.
	 */
	private static class DefaultStringConverter<T> extends StringConverter<T> {

		private final Map<String, T> cache = new HashMap<String, T>();
		private final Callback<T, String> toString;

		public DefaultStringConverter(final Callback<T, String> toString) {

			this.toString = toString;
		}

		@Override
		public String toString(final T item) {

			final String txt;
			if (toString == null || item == null) { // the choice box shows no selection as null
				txt = item == null ? "" : item.toString();
			} else {
				txt = toString.call(item);
			}
			// Every render updates the cache, so the reverse mapping only covers texts that have
			// already been displayed.
			cache.put(txt, item);
			return txt;
		}

		@Override
		public T fromString(final String text) {

			return cache.get(text);
		}

	}

	private static class DefaultCellFactory<I> implements
			Callback<ListView<I>, ListCell<I>> {

		private Callback<I, String> toString;

		public DefaultCellFactory() {
		}

		public DefaultCellFactory(final Callback<I, String> toString) {

			this.toString = toString;
		}

		public Callback<I, String> getToString() {
			return toString;
		}

		public void setToString(final Callback<I, String> toString) {
			this.toString = toString;
		}

		@Override
		public ListCell<I> call(final ListView<I> listView) {

			return new ListCell<I>() {

				@Override
				protected void updateItem(final I item, final boolean empty) {

					super.updateItem(item, empty);

					if (item == null) {
						return;
					}
					final StringProperty valueProperty;
					if (toString != null) {
						valueProperty = new SimpleStringProperty(toString.call(item));
					} else {
						valueProperty = new TranslatableStringProperty(
								item.toString());
					}
					textProperty().bind(valueProperty);
				}
			};
		}
	}

	@Override
	public void setPreferredSize(final Dimension preferredSize) {
		super.setPreferredSize(preferredSize);
		new FXRunnable(getClass()) {
			@Override
			public void doRun() {
				// Mirrors the Swing preferred size onto the FX control so the Swing and FX layouts
				// agree.
				comboBox.setPrefSize(preferredSize.getWidth(), preferredSize.getHeight());
			}
		};
	}

	@Override
	public void setMaximumSize(final Dimension maximumSize) {
		super.setMaximumSize(maximumSize);
		new FXRunnable(getClass()) {
			@Override
			public void doRun() {
				comboBox.setMaxSize(maximumSize.getWidth(), maximumSize.getHeight());
			}
		};
	}

	@Override
	public void setMinimumSize(final Dimension minimumSize) {
		super.setMinimumSize(minimumSize);
		new FXRunnable(getClass()) {
			@Override
			public void doRun() {
				comboBox.setMinSize(minimumSize.getWidth(), minimumSize.getHeight());
			}
		};
	}

	public void setMinHeight(final int minHeight) {
		// Calls super directly so that only the height changes and the current minimum width is
		// kept; the overridden setMinimumSize would also queue a full FX minimum size.
		super.setMinimumSize(new Dimension((int) getMinimumSize().getWidth(), minHeight));
		new FXRunnable(getClass()) {
			@Override
			public void doRun() {
				comboBox.setMinHeight(minHeight);
			}
		};
	}

	@Override
	public void setBorder(Border border) {
		super.setBorder(border);
		if (comboBox != null) {
			// A null border gives zero insets, which resets the padding of the FX box.
			final Insets bInsets = border != null ? border.getBorderInsets(this) : new Insets(0, 0, 0, 0);
			// mirror the Swing border insets as padding of the FX container box
			((Region) comboBox.getParent()).setPadding(new javafx.geometry.Insets(bInsets.top, bInsets.right, bInsets.bottom, bInsets.left));
		}
	}

}

package com.caltelix.logiweb.common.ui.fx;

import com.caltelix.common.styled.TransparentPanel;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javafx.embed.swing.JFXPanel;
import javafx.event.EventHandler;
import javafx.geometry.HPos;
import javafx.geometry.Orientation;
import javafx.geometry.Pos;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.SceneBuilder;
import javafx.scene.control.Control;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.HyperlinkBuilder;
import javafx.scene.control.Separator;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.FlowPaneBuilder;

import javax.swing.SwingUtilities;

/**
 * Swing panel that hosts a JavaFX row of hyperlinks, one per adapter, and keeps at most one of
 * them selected. Every change of selection is reported to the listener as SelectEvents.
 */
public class JSelectPanel extends TransparentPanel {

	private static final long serialVersionUID = 1L;

	private final JFXPanel jfxPanel;

	private final String cssFile;

	private final List<Integer> keyList = new ArrayList<Integer>();

	/**
	 * Ids listed here can be neither selected nor previewed. They are painted with the "disabled"
	 * style instead of "selected".
	 */
	private final Set<String> disabledKeySet = new HashSet<String>();

	private final List<Hyperlink> linkList = new ArrayList<Hyperlink>();

	private final List<JSelectAdapter> adapters;

	private final SelectEventListener selectListener;

	/**
	 * Null means nothing is selected. It is only written inside the runnable that select posts to
	 * the Swing event thread.
	 */
	private String currentSelectedId;

	/**
	 * Interne Adapterklasse für die Übergabe von IDs und Bezugsfeldern
	 * 
	 */
	public static class JSelectAdapter {

		private final String id;

		private final TranslatableStringProperty textValue;

		/**
		 * Constructor mit den Standardattributen.
		 * 
		 * @param id
		 *            ID des Adapters für interne Verwendung
		 * @param textId
		 *            Bezugsfeld-ID vom Typ {@link String}
		 */
		public JSelectAdapter(String id, String textId) {
			this.id = id;
			this.textValue = new TranslatableStringProperty(textId);
		}

		/**
		 * Getter für Property-Objekt mit gebundenem Automatismus auf
		 * Sprachänderung
		 * 
		 * @return Property-Wert
		 */
		public TranslatableStringProperty getTextValue() {
			return this.textValue;
		}

		/**
		 * Getter für den Text aus dem Property-Objekt
		 * 
		 * @return Text als {@link String}
		 * @see {@link JSelectAdapter#getTextValue()}
		 */
		public String getText() {
			return this.textValue.get();
		}

		/**
		 * Getter für die ID
		 * 
		 * @return ID als {@link String}
		 */
		public String getId() {
			return this.id;
		}

		/**
		 * hashCode and equals both use id and textValue, so they stay consistent with each other.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((this.id == null) ? 0 : this.id.hashCode());
			result = prime * result + ((this.textValue == null) ? 0 : this.textValue.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			JSelectAdapter other = (JSelectAdapter) obj;
			if (this.id == null) {
				if (other.id != null)
					return false;
			} else if (!this.id.equals(other.id))
				return false;
			if (this.textValue == null) {
				if (other.textValue != null)
					return false;
			} else if (!this.textValue.equals(other.textValue))
				return false;
			return true;
		}

	}

	/**
	 * Pairs id[i] with textId[i]. Arrays of different length throw. Empty arrays give an empty
	 * list, which yields a panel without links.
	 */
	private static List<JSelectAdapter> getAdapters(String[] id, String[] textId) {
		List<JSelectAdapter> adapterList = new ArrayList<JSelectAdapter>();
		if (id.length != textId.length) {
			throw new IllegalArgumentException("fields id and guestComponent must be of same size");
		}
		if (id.length > 0) {
			int c = id.length;
			for (int i = 0; i < c; i++) {
				adapterList.add(new JSelectAdapter(id[i], textId[i]));
			}
		}
		return adapterList;
	}

	/**
	 * Konstruktor, welcher die erforderlichen Attribute annimmt, um die
	 * Komponente mit den Standard-Style-Klassen auszugeben.
	 * 
	 * @param id
	 *            Liste von IDs als {@link String}-Array
	 * @param textIds
	 *            Liste von Bezugsfeld-IDs vom Typ {@link String}
	 * @param selectedId
	 *            Selektierte Initial-ID aus dem ID-Array
	 * @param selectListener
	 *            Listener für die Umsetzung der externen Listener-Klasse durch
	 *            den Aufrufer
	 */
	public JSelectPanel(String[] id, String[] textIds, String selectedId, SelectEventListener selectListener) {
		this(getAdapters(id, textIds), selectedId, selectListener);
	}

	/**
	 * Konstruktor, welcher die erforderlichen Attribute annimmt, um die
	 * Komponente mit den Standard-Style-Klassen auszugeben. Die IDs dienen
	 * zugleich als Bezugsfeld-IDs.
	 * 
	 * @param id
	 *            Liste von IDs als {@link String}-Array
	 * @param selectedId
	 *            Selektierte Initial-ID aus dem ID-Array
	 * @param selectListener
	 *            Listener für die Umsetzung der externen Listener-Klasse durch
	 *            den Aufrufer
	 */
	public JSelectPanel(String[] id, String selectedId, SelectEventListener selectListener) {
		this(getAdapters(id, id), selectedId, selectListener);
	}

	/**
	 * Konstruktor, welcher die erforderlichen Attribute annimmt, um eine eigene
	 * CSS-Stylesheet-Datei zu Grunde zu legen. Die IDs dienen zugleich als
	 * Bezugsfeld-IDs.
	 * 
	 * @param id
	 *            Liste von IDs als {@link String}-Array
	 * @param selectedId
	 *            Selektierte Initial-ID aus dem ID-Array
	 * @param selectListener
	 *            Listener für die Umsetzung der externen Listener-Klasse durch
	 *            den Aufrufer
	 * @param cssFile
	 *            Pfad zur CSS-Datei als {@link String}
	 */
	public JSelectPanel(String[] id, String selectedId, SelectEventListener selectListener, String cssFile) {
		this(getAdapters(id, id), selectedId, selectListener, cssFile);
	}

	/**
	 * Konstruktor, welcher den Übergabeparameter mit dem Adapterarry annimmt
	 * 
	 * @param selectAdapter
	 *            Zu übergebendes {@link JSelectAdapter}-Array
	 * @param selectedId
	 *            Selektierte Initial-ID aus dem Adapter-Array
	 * @param selectListener
	 *            Selektierter Listener der externen Klasse vom Aufrufer
	 */
	public JSelectPanel(JSelectAdapter[] selectAdapter, String selectedId, SelectEventListener selectListener) {
		// Copied into a new list, so later writes to the caller's array do not reach the panel.
		this(new ArrayList<JSelectAdapter>(Arrays.asList(selectAdapter)), selectedId, selectListener);
	}

	/**
	 * Konstruktor, welcher den Übergabeparameter mit der List<Adapter> annimmt
	 * 
	 * @param selectAdapter
	 *            Zu übergebende {@link List}<{@link JSelectAdapter}>
	 * @param selectedId
	 *            Selektierte Initial-ID aus dem Adapter-Array
	 * @param selectListener
	 *            Selektierter Listener der externen Klasse vom Aufrufer
	 */
	public JSelectPanel(List<JSelectAdapter> selectAdapter, String selectedId, SelectEventListener selectListener) {
		this(selectAdapter, selectedId, selectListener, null);
	}

	/**
	 * Konstruktor, welcher die erforderlichen Attribute annimmt, um eine eigene
	 * Auswahl von CSS-Stylesheet-Klassen mitzugeben.
	 * 
	 * @param id
	 *            Liste von IDs als {@link String}-Array
	 * @param textIds
	 *            Liste von Bezugsfeld-IDs vom Typ {@link String}
	 * @param selectedId
	 *            Selektierte Initial-ID aus dem ID-Array
	 * @param selectListener
	 *            Listener für die Umsetzung der externen Listener-Klasse durch
	 *            den Aufrufer
	 * @param cssFile
	 *            Pfad zur CSS-Datei als {@link String}
	 */
	public JSelectPanel(String[] id, String[] textIds, String selectedId, SelectEventListener selectListener,
			String cssFile) {
		this(getAdapters(id, textIds), selectedId, selectListener, cssFile);
	}

	/**
	 * Konstruktor, welcher den Übergabeparameter mit dem Adapterarry annimmt mit
	 * einer zusätzlich möglichen Definition einer CSS-Datei mit Style-Klassen.
	 * 
	 * @param selectAdapter
	 *            Zu übergebendes {@link JSelectAdapter}-Array
	 * @param selectedId
	 *            Selektierte Initial-ID aus dem Adapter-Array
	 * @param selectListener
	 *            Selektierter Listener der externen Klasse vom Aufrufer
	 * @param cssFile
	 *            Pfad zur CSS-Datei als {@link String}
	 */
	public JSelectPanel(JSelectAdapter[] selectAdapter, String selectedId, SelectEventListener selectListener,
			String cssFile) {
		this(new ArrayList<JSelectAdapter>(Arrays.asList(selectAdapter)), selectedId, selectListener, cssFile);
	}

	/**
	 * Konstruktor, welcher den Übergabeparameter mit der List<Adapter> annimmt
	 * mit einer zusätzlich möglichen Definition einer CSS-Datei mit
	 * Style-Klassen.
	 * 
	 * @param selectAdapter
	 *            Zu übergebende {@link List}<{@link JSelectAdapter}>
	 * @param selectedId
	 *            Selektierte Initial-ID aus dem Adapter-Array
	 * @param selectListener
	 *            Selektierter Listener der externen Klasse vom Aufrufer
	 * @param cssFile
	 *            Pfad zur CSS-Datei als {@link String}
	 */
	public JSelectPanel(List<JSelectAdapter> selectAdapter, String selectedId, SelectEventListener selectListener,
			String cssFile) {

		if (null == selectListener) {
			throw new IllegalArgumentException("selectlistener must not be null");
		}

		// Null falls back to the stylesheet bundled with this package, given as a classpath
		// resource path.
		if (null == cssFile) {
			cssFile = "com/caltelix/logiweb/common/ui/fx/style/selectpanel.css";
		}

		this.cssFile = cssFile;

		this.selectListener = selectListener;

		// Kept by reference. The links are built from it once, when the scene is created.
		this.adapters = selectAdapter;

		setLayout(new BorderLayout());

		// Creating the JFXPanel starts the JavaFX runtime, so it must exist before createScene
		// schedules work on it.
		this.jfxPanel = new JFXPanel();

		createScene(selectedId);

		add(jfxPanel, BorderLayout.CENTER);

	}

	private void createScene(final String selected) {

		new FXRunnable(getClass()) {

			@Override
			public void doRun() {
				// An unfilled scene lets the Swing panel behind it show through.
				Scene scene = SceneBuilder.create().fill(null).stylesheets(JSelectPanel.this.cssFile)
						.root(JSelectPanel.this.createBox(selected)).build();
				JSelectPanel.this.jfxPanel.setScene(scene);
			}

		};

	}

	/**
	 * Builds n links with a separator between each pair of neighbours, so 3 adapters give 5
	 * children. With no adapters the pane is empty and no initial select is made. Anything thrown
	 * while building is printed, and the pane keeps the controls made so far.
	 */
	protected Parent createBox(String selected) {

		List<Control> controls = new ArrayList<Control>();

		if (!this.adapters.isEmpty()) {

			try {

				EventHandler<MouseEvent> mouseEventHandler = new MouseEventListener();
				int elemCount = this.adapters.size();

				for (int i = 0; i < elemCount; i++) {

					JSelectAdapter adapter = this.adapters.get(i);

					// The adapter id becomes the node id, and both mouse handlers read it back
					// from the event source.
					Hyperlink link = (Hyperlink) HyperlinkBuilder.create().styleClass("hyperlink").id(adapter.getId())
							.text(adapter.getText()).build();

					// Binding after setting the initial text keeps the label following language
					// changes.
					link.textProperty().bind(adapter.getTextValue());

					link.setOnMouseClicked(mouseEventHandler);

					// Pressing only previews the result. The click handler then commits it through
					// select and notifies the listener.
					link.setOnMousePressed(new EventHandler<MouseEvent>() {
						@Override
						public void handle(MouseEvent event) {
							String clickedId = ((Hyperlink) event.getSource()).getId();
							JSelectPanel.this.paintSelected(clickedId);
						}
					});

					// paintElements reads the adapter id back from here.
					link.setUserData(adapter);

					if (i == 0) {
						link.getStyleClass().add("first");
					}

					if (i == (elemCount - 1)) {
						link.getStyleClass().add("last");
					}

					this.linkList.add(link);
					this.keyList.add(adapter.getId().hashCode());

					controls.add(link);

					if (i != (elemCount - 1)) {

						Separator separator = new Separator(Orientation.VERTICAL);
						// Equal min, max and preferred widths pin the separator to half a pixel.
						separator.setMinWidth(0.5d);
						separator.setMaxWidth(0.5d);
						separator.setPrefWidth(0.5d);
						separator.setHalignment(HPos.CENTER);

						controls.add(separator);
					}

				}

				// Reports the initial id to the listener as a SELECTED event, even when it is
				// null.
				select(selected);
				paintElements(selected);

			} catch (Throwable t) {
				t.printStackTrace();
			}

		}

		// A prefWidth of -1 is the computed-size value, so the pane sizes to its children. A zero
		// gap keeps the separators flush with the links.
		return FlowPaneBuilder.create().hgap(0).alignment(Pos.CENTER_RIGHT).id("selectpane")
				.styleClass("selectpane").prefWidth(-1).children(controls).build();
	}

	/**
	 * One shared instance serves all links. The clicked entry is found by the id of the source
	 * node.
	 */
	private class MouseEventListener implements EventHandler<MouseEvent> {

		@Override
		public void handle(MouseEvent event) {
			String clickedId = ((Hyperlink) event.getSource()).getId();
			JSelectPanel.this.select(clickedId);
		}

	};

	/**
	 * Rebuilds each link's style classes from scratch. A disabled entry never gets "selected". The
	 * painted id is the argument, which can differ from currentSelectedId while paintSelected
	 * shows a preview.
	 */
	private void paintElements(String currentSelectedId) {
		new FXRunnable(getClass()) { public void doRun() { // the links are FX nodes: restyle them on the FX thread
		int max = JSelectPanel.this.linkList.size();
		for (int i = 0; i < max; i++) {
			Hyperlink actual = JSelectPanel.this.linkList.get(i);
			JSelectAdapter actualAdapter = (JSelectAdapter) actual.getUserData();
			actual.getStyleClass().clear();
			actual.getStyleClass().add("hyperlink");
			if (i == 0) {
				actual.getStyleClass().add("first");
			} else if (i == (max - 1)) {
				actual.getStyleClass().add("last");
			}
			if (JSelectPanel.this.disabledKeySet.contains(actualAdapter.getId())) {
				actual.getStyleClass().add("disabled");
			} else {
				if (actualAdapter.getId().equals(currentSelectedId)) {
					actual.getStyleClass().add("selected");
				}
			}
		}
		}};
	}

	public void select(final String clickedId) {
		select(clickedId, false);
	}

	/**
	 * Runs on the Swing event thread and does nothing for a disabled id. Choosing the current id
	 * toggles it off unless skipIfSelected is true. A SELECTED event always follows, possibly with
	 * a null id.
	 */
	public void select(final String clickedId, final boolean skipIfSelected) {

		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {

				if ((clickedId == null) || (!JSelectPanel.this.disabledKeySet.contains(clickedId))) {

					boolean alreadySelected = ((clickedId != null) && clickedId.equals(JSelectPanel.this.currentSelectedId));

					String deselectedId = JSelectPanel.this.currentSelectedId;

					// Example: with "a" selected, select("a") leaves null and fires DESELECTED
					// "a", then SELECTED null. select("a", true) keeps "a" and fires only SELECTED
					// "a". select("b") fires DESELECTED "a", then SELECTED "b".
					JSelectPanel.this.currentSelectedId = (skipIfSelected || !alreadySelected) ? clickedId : null;
					JSelectPanel.this.paintElements(JSelectPanel.this.currentSelectedId);

					if ((deselectedId != null) && (!skipIfSelected || !alreadySelected)) {
						JSelectPanel.this.selectListener.selected(new SelectEvent(JSelectPanel.this, deselectedId,
								SelectEvent.SelectionType.DESELECTED));
					}

					JSelectPanel.this.selectListener.selected(new SelectEvent(JSelectPanel.this,
							JSelectPanel.this.currentSelectedId, SelectEvent.SelectionType.SELECTED));
				}

			}
		});

	}

	/**
	 * Paints the outcome select would produce, without changing state or notifying anyone.
	 * Pressing the selected link therefore shows nothing selected.
	 */
	public void paintSelected(final String clickedId) {

		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {

				if ((clickedId == null) || (!JSelectPanel.this.disabledKeySet.contains(clickedId))) {

					boolean alreadySelected = ((clickedId != null) && clickedId
							.equals(JSelectPanel.this.currentSelectedId));

					JSelectPanel.this.paintElements(alreadySelected ? null : clickedId);
				}

			}
		});

	}

	/**
	 * Method to disable selection for a component with given key
	 * 
	 * @param key
	 *            {@link String} representing component's key within current
	 *            container
	 */
	public void disable(String key) {
		// The current selection is kept. If its id is disabled, it is painted as disabled but is
		// still returned by getSelection.
		this.disabledKeySet.add(key);
		paintElements(this.currentSelectedId);
	}

	/**
	 * Method to disable selection for given set of components' keys
	 * 
	 * @param keys
	 *            {@link String} array representing component's keys within
	 *            current container
	 */
	public void disable(String[] keys) {
		for (String key : keys) {
			disable(key);
		}
	}

	/**
	 * Method to enable selection for a component with given key
	 * 
	 * @param key
	 *            {@link String} representing component's key within current
	 *            container
	 */
	public void enable(String key) {
		this.disabledKeySet.remove(key);
		paintElements(this.currentSelectedId);
	}

	/**
	 * Method to enable selection for given set of components' keys
	 * 
	 * @param keys
	 *            {@link String} array representing component's keys within
	 *            current container
	 */
	public void enable(String[] keys) {
		for (String key : keys) {
			enable(key);
		}
	}

	/**
	 * Fires DESELECTED for the previous id, if there was one, then SELECTED with null.
	 */
	public void unselect() {
		select(null);
	}

	/**
	 * select takes effect later on the Swing event thread, so right after a select call this can
	 * still return the previous id.
	 */
	public String getSelection() {
		return this.currentSelectedId;
	}

}

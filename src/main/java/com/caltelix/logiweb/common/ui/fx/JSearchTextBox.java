/*
 * Hosts a JavaFX search box loaded from SearchBox.fxml in a Swing panel and links its text, size,
 * border and events to Swing. Loading the FXML sets controller and parent. The controller's
 * dispatcher records the committed text and passes events to the Swing listeners on the event
 * thread. searchTextCommited keeps the last text set by setText or a dispatched event, and on
 * focus loss the box goes back to it unless sticky mode is on. The height is fixed at 23 pixels,
 * and the border insets become the FX root's padding.
 */
package com.caltelix.logiweb.common.ui.fx;

import com.caltelix.logiweb.common.ui.TrivialTraversalKeyEventHandler;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javafx.fxml.FXMLLoader;
import javafx.fxml.JavaFXBuilderFactory;
import javafx.scene.Parent;
import javafx.scene.SceneBuilder;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.Region;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import org.apache.log4j.Logger;

public class JSearchTextBox extends AbstractJFXPanel
{
	private static final long							serialVersionUID	= 1L;
	private static final Logger							LOG					= Logger.getLogger(JSearchTextBox.class);
	
	/**
	 * Null until the FXML has loaded; getText and setPreferredSize check for this.
	 */
	private SearchTextBoxController			controller;
	/**
	 * Set in createTextFieldBox and read by setBorder. The local variable of the same name in
	 * doCreateScene hides it there.
	 */
	private Region										parent;
	/**
	 * Listeners are added and removed through a synchronized list, and fireEvent goes through it
	 * on the Swing event thread.
	 */
	private final List<SearchTextFieldEventListener>	listeners			= Collections.synchronizedList(new ArrayList<SearchTextFieldEventListener>());
	private boolean										searchTextSticky	= false;
	/**
	 * Starts empty, so losing focus before any commit clears the box unless sticky mode is on.
	 */
	private String										searchTextCommited	= "";
	
	public JSearchTextBox()
	{
		super();
		setLayout(new BorderLayout());
		setOpaque(false);
		
		// morph deletion in to empty action
		getInputMap().put(KeyStroke.getKeyStroke("DELETE"), "doNothing");
		// ENTER is also mapped to the do-nothing action, like DELETE.
		getInputMap().put(KeyStroke.getKeyStroke("ENTER"), "doNothing");
		getActionMap().put("doNothing", new AbstractAction() 
			{
				public void actionPerformed(ActionEvent e) {}
			});
		
		addFocusListener(new FocusListener()
		{
			public void focusLost(FocusEvent e) 
			{
				// In sticky mode, typed but uncommitted text stays when focus leaves.
				if( ! searchTextSticky)
				{
					setText(searchTextCommited);
				}
			}
			
			public void focusGained(FocusEvent e) {}
		});
		
		createScene();
	}
	
	@Override
	public Dimension getMinimumSize()
	{
		final Dimension size = super.getMinimumSize();
		// Only the height is fixed; the width comes from the superclass.
		size.height = 23;
		return size;
	}
	
	@Override
	public Dimension getMaximumSize()
	{
		final Dimension size = super.getMaximumSize();
		size.height = 23;
		return size;
	}
	
	@Override
	public Dimension getPreferredSize()
	{
		final Dimension size = super.getPreferredSize();
		size.height = 23;
		return size;
	}
	
	@Override
	public void setPreferredSize(Dimension d)
	{
		super.setPreferredSize(d);
		if(controller != null)
		{
			// Before the controller exists only the Swing size changes; createTextFieldBox later
			// copies the preferred width across.
			controller.searchTextFieldPrefWidthProperty().set(d.getWidth());
		}
	}
	
	public void setSearchTextSticky(boolean b)
	{
		searchTextSticky = b;
	}
	
	public boolean isSearchTextSticky()
	{
		return searchTextSticky;
	}
	
	public void addSearchTextFieldEventListener(SearchTextFieldEventListener listener)
	{
		listeners.add(listener);
	}
	
	public void removeSearchTextFieldEventListener(SearchTextFieldEventListener listener)
	{
		listeners.remove(listener);
	}
	
	public void setText(final String text)
	{
		// Recorded at once on the caller's thread, before the FX side changes; doRun needs the
		// controller to exist by the time it runs.
		searchTextCommited = text;
		new FXRunnable(getClass()) {
			public void doRun()
			{
				controller.setText(text);
			}
		};
	}
	
	public String getText()
	{
		// Returns an empty string before the FXML has loaded.
		return controller != null ? controller.getText() : "";
	}
	
	private void createScene()
	{
		new FXRunnable(getClass()) {
			public void doRun()
			{
				doCreateScene();
			}
		};
	}
	
	private void doCreateScene()
	{
		final Region parent = (Region) createTextFieldBox();
		// Added as an event filter, so key presses reach the handler before the box's children see
		// them.
		parent.addEventFilter(KeyEvent.KEY_PRESSED, new TrivialTraversalKeyEventHandler(this));

		final String[] styles = new String[] {"com/caltelix/logiweb/common/ui/fx/style/search.css", 
											  "com/caltelix/logiweb/common/ui/fx/style/text-field.css",
											  "com/caltelix/logiweb/common/ui/fx/style/button.css"};
		final javafx.scene.Scene scene =
				SceneBuilder.create()
				.fill(null)
				.stylesheets(styles)
				.root(parent)
				.build();
		setScene(scene);
		init(parent);
	}
	
	protected Parent createTextFieldBox()
	{
		// The FXML is looked up relative to the SearchTextField class, not this one.
		final URL location = SearchTextField.class.getResource("SearchBox.fxml");
		final FXMLLoader fxmlLoader = new FXMLLoader();
		fxmlLoader.setLocation(location);
		fxmlLoader.setBuilderFactory(new JavaFXBuilderFactory());
		Parent root;
		try 
		{
			root = (Parent) fxmlLoader.load(location.openStream());
			controller = (SearchTextBoxController) fxmlLoader.getController();
			controller.setSearchTextFieldEventDispatcher(new SearchTextBoxController.SearchTextFieldEventDispatcher() 
				{
					public void dispatch(SearchTextFieldEvent event)
					{
						// The committed text is updated before the listeners are told, so a later
						// focus loss restores the text that was searched.
						searchTextCommited = event.getText();
						fireEvent(event);
					}
				});
			// The initial width of the FX text field is copied from the Swing preferred size.
			controller.searchTextFieldPrefWidthProperty().set(getPreferredSize().getWidth());
			this.parent = (Region)root;
			// Applies the current border again now that parent is set, so its insets reach the FX
			// padding.
			setBorder(getBorder());
		}
		catch(IOException e)
		{
			LOG.error(e);
			// An IOException becomes an unchecked exception, so the scene build fails instead of
			// showing an empty box.
			throw new IllegalStateException(e);
		}

		return root;
	}
	
	protected void fireEvent(final SearchTextFieldEvent event)
	{
		// Listeners are always called later on the Swing event thread, even when the dispatch
		// comes from the FX side.
		SwingUtilities.invokeLater(new Runnable() {
			public void run()
			{
				for(SearchTextFieldEventListener listener : listeners)
				{
					listener.handleSearchTextFieldEvent(event);
				}
			}
		});
	}
	
	@Override
	public void setBorder(Border border)
	{
		super.setBorder(border);
		
		if(parent != null)
		{
			// A null border gives zero padding. AWT insets are copied into JavaFX's top, right,
			// bottom, left order.
			final Insets bInsets = border != null ? border.getBorderInsets(this) : new Insets(0, 0, 0, 0); 
			parent.setPadding(new javafx.geometry.Insets(bInsets.top, 
														 bInsets.right, 
														 bInsets.bottom, 
														 bInsets.left));
		}
	}
}

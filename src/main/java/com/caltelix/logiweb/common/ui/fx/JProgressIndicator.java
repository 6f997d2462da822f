/*
 * Shows a JavaFX ProgressIndicator in a Swing JFXPanel at a fixed 50x50 size, styled by the
 * stylesheet path passed to the constructor. The scene is built inside an FXRunnable that receives
 * the wait flag, and root is only assigned there.
 */
package com.caltelix.logiweb.common.ui.fx;

import javafx.embed.swing.JFXPanel;
import javafx.scene.SceneBuilder;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.BorderPaneBuilder;

/**
 * Wrapper for fx progress indicator
 * defaults to JFXPanel with fixed size
 */
public class JProgressIndicator extends JFXPanel
{
	private final String	stylesheet;
	private BorderPane		root;
	
	public JProgressIndicator()
	{
		this(false, "com/caltelix/logiweb/common/ui/fx/style/progressindicator.css");
	}
	
	public JProgressIndicator(boolean wait)
	{
		this(wait, "com/caltelix/logiweb/common/ui/fx/style/progressindicator.css");
	}
	
	public JProgressIndicator(String stylesheet)
	{
		this(false, stylesheet);
	}
	
	public JProgressIndicator(boolean wait, String stylesheet)
	{
		setOpaque(false);
		this.stylesheet = stylesheet;
		
		createScene(wait);
	}
	
	private void createScene(boolean wait)
	{
		new FXRunnable(getClass(), wait) {
			public void doRun()
			{
				final ProgressIndicator pi = new ProgressIndicator();
				// Equal pref, min and max sizes stop layouts from resizing the indicator.
				pi.setPrefSize(50, 50);
				pi.setMinSize(50, 50);
				pi.setMaxSize(50, 50);
				
				root = 
					BorderPaneBuilder.create()
						.styleClass("BorderPane")
					    .build();
				root.setCenter(pi);
				root.setPrefSize(50, 50);
				root.setMinSize(50, 50);
				root.setMaxSize(50, 50);
				
			    final javafx.scene.Scene scene =
			        	SceneBuilder.create()
			        		.stylesheets(stylesheet)
			        		.height(50)
			        		.width(50)
			        		.root(root)
			        		.build();
				
				setScene(scene);
			}
		};
	}
	
	public BorderPane getRoot()
	{
		// Null until the scene-building FXRunnable has run.
		return root;
	}
}

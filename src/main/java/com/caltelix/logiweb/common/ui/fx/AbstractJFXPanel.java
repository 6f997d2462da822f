/*
 * Forwards a JFXPanel's Swing minimum, maximum and preferred sizes to a JavaFX Region. init binds
 * the region's six size properties to properties this panel owns. The overridden Swing size
 * setters update those properties, so later setMinimumSize, setMaximumSize and setPreferredSize
 * calls resize the region.
 */
package com.caltelix.logiweb.common.ui.fx;

import java.awt.Dimension;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.embed.swing.JFXPanel;
import javafx.scene.layout.Region;

public class AbstractJFXPanel extends JFXPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * -1 equals JavaFX Region.USE_COMPUTED_SIZE, so a region bound before any setter call keeps
	 * its computed sizes.
	 */
	private final DoubleProperty minWidthProperty = new SimpleDoubleProperty(-1);
	private final DoubleProperty minHeightProperty = new SimpleDoubleProperty(-1);
	private final DoubleProperty maxWidthProperty = new SimpleDoubleProperty(-1);
	private final DoubleProperty maxHeightProperty = new SimpleDoubleProperty(-1);
	private final DoubleProperty prefWidthProperty = new SimpleDoubleProperty(-1);
	private final DoubleProperty prefHeightProperty = new SimpleDoubleProperty(-1);

	/**
	 * Once bound, the region's size properties can no longer be set directly. Values set on this
	 * panel before init are taken over by the binding.
	 */
	public void init(final Region region) {
		region.prefHeightProperty().bind(prefHeightProperty);
		region.prefWidthProperty().bind(prefWidthProperty);
		region.minHeightProperty().bind(minHeightProperty);
		region.minWidthProperty().bind(minWidthProperty);
		region.maxHeightProperty().bind(maxHeightProperty);
		region.maxWidthProperty().bind(maxWidthProperty);

	}

	@Override
	public void setMinimumSize(final Dimension d) {
		super.setMinimumSize(d);
		minWidthProperty.set(d.getWidth());
		minHeightProperty.set(d.getHeight());
	}

	@Override
	public void setMaximumSize(final Dimension d) {
		super.setMaximumSize(d);
		maxWidthProperty.set(d.getWidth());
		maxHeightProperty.set(d.getHeight());
	}

	@Override
	public Dimension getPreferredSize() {
		// OpenJFX hands on the scene's preferred width cut down to whole pixels, which ends a text in "..."
		Dimension d = super.getPreferredSize();
		// A computed width of 150 becomes 151. Explicitly set sizes and negative widths pass
		// through unchanged.
		return isPreferredSizeSet() || d.width < 0 ? d : new Dimension(d.width + 1, d.height);
	}

	@Override
	public void setPreferredSize(final Dimension d) {
		super.setPreferredSize(d);
		prefWidthProperty.set(d.getWidth());
		prefHeightProperty.set(d.getHeight());
	}
}

/*
 * Swing component that embeds a JavaFX CheckBox whose label is bound to a translatable key. The
 * scene is built on the FX thread without waiting. The selection and enabled setters forward to
 * the FX control and block until the change is applied. The Swing size is pinned to a width
 * derived from the label text.
 */
package com.caltelix.logiweb.common.ui.fx;

import java.awt.Dimension;
import java.awt.FontMetrics;

import javafx.beans.value.ChangeListener;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Scene;
import javafx.scene.SceneBuilder;
import javafx.scene.control.CheckBox;

public class JCheckBox extends AbstractJFXPanel {

	private final CheckBox checkBox;

	public JCheckBox(String key) {

		setOpaque(false);

		checkBox = new CheckBox();
		checkBox.setFocusTraversable(false);
		checkBox.textProperty().bind(new TranslatableStringBinding(key));

		createScene();
	}

	public void setActionEventHandler(EventHandler<ActionEvent> handler) {
		checkBox.setOnAction(handler);
	}

	public void addChangeListener(ChangeListener<Boolean> changeListener) {
		checkBox.selectedProperty().addListener(changeListener);
	}

	public boolean isSelected() {
		return checkBox.isSelected();
	}

	public void setSelected(final boolean select) {
		// Synchronous, so isSelected called right after this on the same thread already sees the
		// new state.
		new FXRunnable(getClass(), true) {
			public void doRun() {
				checkBox.setSelected(select);
			}
		};
	}

	@Override
	public void setEnabled(final boolean enabled) {

		super.setEnabled(enabled);
		new FXRunnable(getClass(), true) {
			public void doRun() {
				checkBox.setDisable(!enabled);
			}
		};
	}

	public CheckBox getCheckBox() {
		return checkBox;
	}

	@Override
	public Dimension getPreferredSize() {

		final Dimension fixSize = super.getPreferredSize();

		if (checkBox.getText() != null) {

			FontMetrics fm = getFontMetrics(getFont());
			// The width is a fixed 35 pixels plus the label measured in the Swing font, so a label
			// 60 pixels wide gives 95; the height keeps the inherited preferred value.
			fixSize.width = 35 + fm.stringWidth(checkBox.getText());
		}
		return fixSize;
	}

	@Override
	public Dimension getMaximumSize() {

		// Maximum and minimum both equal the preferred size, so Swing layouts can neither stretch
		// nor shrink the check box.
		return getPreferredSize();
	}

	@Override
	public Dimension getMinimumSize() {

		return getPreferredSize();
	}

	private void createScene() {

		// Unlike the setters this does not wait, so when called off the FX thread the scene may
		// not be set yet when the constructor returns.
		new FXRunnable(getClass()) {

			@Override
			public void doRun() {

				doCreateScene();
			}
		};

	}

	private void doCreateScene() {

		String style = "com/caltelix/logiweb/common/ui/fx/style/check-box.css";

		Scene scene = SceneBuilder.create().fill(null)
				.stylesheets(new String[] { style }).root(this.checkBox)
				.build();

		setScene(scene);
	}
}

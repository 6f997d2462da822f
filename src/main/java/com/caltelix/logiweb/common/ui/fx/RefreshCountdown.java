/*
 * Shows, in a Swing-embedded JavaFX panel, a progress ring over a refresh icon, and runs the
 * callable at once when the panel is clicked. The constructor passes the panel to the
 * PeriodicCaller as its RemainCaller with remainInterval. notifyRemain colours the ring red and
 * fills it by the elapsed share of the duration, and reset turns it grey. Mouse handlers arrive
 * from Swing and, like the scene setup, pass every JavaFX change through FXRunnable.
 */
package com.caltelix.logiweb.common.ui.fx;

import com.zenriro.common.util.CallException;
import com.zenriro.common.util.Callable;
import com.zenriro.common.util.PeriodicCaller;
import com.zenriro.common.util.RemainCaller;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javafx.embed.swing.JFXPanel;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.SceneBuilder;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.BorderPaneBuilder;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;

import org.apache.log4j.Logger;

public class RefreshCountdown extends JFXPanel implements RemainCaller, MouseListener {

	/** Constant <code>serialVersionUID</code> */
	private static final long serialVersionUID = 1L;

	/** Constant <code>log</code> */
	private final static Logger log = Logger.getLogger(RefreshCountdown.class);

	private final ProgressIndicator pi = new ProgressIndicator();

	private BorderPane root;

	private final String id;
	private final PeriodicCaller caller;
	private final Callable callable;
	private final int remainInterval;

	/**
	 * <p>Constructor for RefreshCountdown.</p>
	 *
	 * @param _id a {@link java.lang.String} object.
	 * @param caller a {@link com.zenriro.common.util.PeriodicCaller} object.
	 * @param callable a {@link com.zenriro.common.util.Callable} object.
	 * @param remainInterval a int.
	 */
	public RefreshCountdown(String _id, PeriodicCaller caller, Callable callable, int remainInterval) {
		super();
		this.id = _id;
		this.caller = caller;
		this.callable = callable;
		this.remainInterval = remainInterval;
		caller.setRemainCaller(this, remainInterval);

		addMouseListener(this);

		// pi is sized before createScene queues the scene that places it.
		setStyle();
		createScene();
	}

	/**
	 * Builds the progress indicator scene with the refresh icon on the FX thread.
	 */
	public void createScene() {

		pi.setStyle("-fx-progress-color: red;");
		new FXRunnable(this.getClass()) {
			@Override
			public void doRun() {
				root = BorderPaneBuilder.create().build();
				root.setStyle("-fx-background-color: rgb(220,220,220);");

				StackPane stackpane = new StackPane();
				final Image ICON_48 = new Image(JProgressIndicator.class.getResourceAsStream("icons/Ladepfeil.png"));
				final ImageView imageView = new ImageView(ICON_48);

				AnchorPane centerAP = new AnchorPane();

				AnchorPane.setTopAnchor(pi, 16.0);

				centerAP.getChildren().addAll(pi);

				// The image view is added after the anchor pane, so it is drawn on top of the
				// progress ring.
				stackpane.getChildren().addAll(centerAP, imageView);

				root.setCenter(stackpane);

				// Root is pinned to 37 by 31, the same size given to the ring in setStyle.
				root.setPrefSize(37, 31);
				root.setMinSize(37, 31);
				root.setMaxSize(37, 31);

				String style = "com/caltelix/logiweb/common/ui/fx/style/progressindicator.css";

				Scene scene = SceneBuilder.create().fill(Color.rgb(207, 207, 207)).stylesheets(style).height(50).width(50).root(root).build();

				setScene(scene);
			}
		};
	}

	private void setStyle() {
		pi.setPrefSize(37, 31);
		pi.setMinSize(37, 31);
		pi.setMaxSize(37, 31);
		pi.setOpacity(0.9f);
	}

	/** {@inheritDoc} */
	@Override
	public void reset() {

		new FXRunnable(this.getClass()) {
			@Override
			public void doRun() {
				pi.setStyle("-fx-progress-color: rgb(130, 130, 130);");
				// reset shows a fixed grey ring filled to 0.35 rather than an empty one.
				pi.setProgress(0.35f);
			}
		};
	}

	/** {@inheritDoc} */
	@Override
	public void notifyRemain(final long remain, final long duration) {

		new FXRunnable(this.getClass()) {

			@Override
			public void doRun() {
				pi.setStyle("-fx-progress-color: red;");
				// Adding 0.0 makes the division floating point; long division would give 0 until
				// remain reached 0. For example, remain 30 of duration 120 gives 90 / 120.0 =
				// 0.75. A duration of 0 gives NaN or an infinity, not an exception.
				final double per = (duration - remain) / (duration + 0.0);
				pi.setProgress(per);
			}
		};
	}

	/** {@inheritDoc} */
	@Override
	public void mouseClicked(MouseEvent e) {
		try {
			// The call runs on the Swing thread that delivered the click. Only when it succeeds is
			// the panel registered again with remainInterval. A CallException is logged with the
			// id, and other exceptions propagate.
			callable.call();
			caller.setRemainCaller(this, remainInterval);
		} catch (CallException ex) {
			log.error("refresh failed on " + id, ex);
		}

	}

	/** {@inheritDoc} */
	@Override
	public void mousePressed(MouseEvent e) {
		// mouseReleased does nothing, so this darker shade stays until the pointer leaves.
		setRootStyle("-fx-background-color: rgb(170, 170, 170);");

	}

	/** {@inheritDoc} */
	@Override
	public void mouseReleased(MouseEvent e) {
	}

	/** {@inheritDoc} */
	@Override
	public void mouseEntered(MouseEvent e) {
		this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		setRootStyle("-fx-background-color: rgb(207,207,207);");
	}

	/** {@inheritDoc} */
	@Override
	public void mouseExited(MouseEvent e) {
		// Restores the background set in createScene.
		setRootStyle("-fx-background-color: rgb(220,220,220);");

	}

	private void setRootStyle(final String style) {
		new FXRunnable(this.getClass()) {
			@Override
			public void doRun() {
				root.setStyle(style);
			}
		};
	}
}

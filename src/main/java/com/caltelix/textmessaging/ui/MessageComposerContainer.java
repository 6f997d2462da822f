/*
 * Embeds a JavaFX message composer in a fixed 600 by 305 Swing panel through a JFXPanel. The scene
 * is built inside an FXRunnable from MsgComposer.fxml and a list of stylesheets, and the FXML
 * controller gets the parent JControl. bindModel and unbindModel move a VehicleTextMessageSend
 * between Swing callers and that controller.
 */
package com.caltelix.textmessaging.ui;

import com.zenriro.common.swingx.JControl;
import com.caltelix.common.styled.TransparentPanel;
import com.caltelix.logiweb.common.ui.fx.FXRunnable;
import com.caltelix.textmessaging.model.VehicleTextMessageSend;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.net.URL;

import javafx.embed.swing.JFXPanel;
import javafx.fxml.FXMLLoader;
import javafx.fxml.JavaFXBuilderFactory;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.SceneBuilder;

import org.apache.log4j.Logger;

public class MessageComposerContainer extends TransparentPanel {

    /**
	 * The serialVersionUID
	 */
	private static final long	serialVersionUID	= 1L;

	/**
     * the logger for this class
     */
    private static final Logger	LOG				 = Logger.getLogger(MessageComposerContainer.class);

    private final JFXPanel jfxPanel;
    private final JControl jParentControl;
    
    /**
     * Set in createContainer, which runs inside the FXRunnable, so it stays null until the scene
     * has been built.
     */
    private MessageComposerController fxController;

    public MessageComposerContainer(JControl jParentControl) {
        this.jParentControl = jParentControl;
        setMaximumSize(new Dimension(600, 305));
        setMinimumSize(new Dimension(600, 305));
        setPreferredSize(new Dimension(600, 305));
        setLayout(new BorderLayout());
        this.jfxPanel = new JFXPanel();
        jfxPanel.addKeyListener(new KeyListener() {
            
            @Override
            public void keyTyped(KeyEvent e) {
            }
            
            @Override
            public void keyReleased(KeyEvent e) {
            }
            
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter presses are consumed on the Swing side; typed and released events pass
                // through unchanged.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    e.consume();
                }
            }
        });
        // Non-opaque, together with the null scene fill, lets the transparent panel's background
        // show through.
        jfxPanel.setOpaque(false);
        createScene();
        add(jfxPanel, BorderLayout.CENTER);
    }
    
    protected void bindModel(final VehicleTextMessageSend model) {
        new FXRunnable(getClass(), true) {
            @Override
            public void doRun() {
                fxController.bindModel(model);
            }
        };
    }
    
    /**
     * Runs on the caller's thread rather than through FXRunnable and returns null while no
     * controller has been loaded.
     */
    protected VehicleTextMessageSend unbindModel() {
        if (fxController != null) {
            return fxController.unbindModel();
        }
        return null;
    }

    private void createScene() {
        new FXRunnable(getClass(), true) {
            @Override
            public void doRun() {
                // Classpath resource paths, applied to the scene in this order.
                String [] styles = new String[] {
                        "com/caltelix/textmessaging/ui/msgcomposer.css",
                        "com/caltelix/logiweb/common/ui/fx/style/text-field.css",
                        "com/caltelix/logiweb/common/ui/fx/style/label.css",
                        "com/caltelix/logiweb/common/ui/fx/style/text-area.css",
                        "com/caltelix/logiweb/common/ui/fx/style/drop-down-choicer.css",
                        "com/caltelix/logiweb/common/ui/fx/style/check-box.css",
                        "com/caltelix/logiweb/common/ui/fx/style/scroll-bar.css",
                        "com/caltelix/logiweb/common/ui/fx/style/button.css",
                        "com/caltelix/logiweb/common/ui/fx/style/separator.css"
                };
                final Scene scene = SceneBuilder.create()
                        .stylesheets(styles).fill(null).root(createContainer()).build();
                jfxPanel.setScene(scene);
            }
        };
    }

    protected Parent createContainer() {
        // The FXML file is resolved relative to this class's package.
        URL location = this.getClass().getResource("MsgComposer.fxml");
        FXMLLoader fxmlLoader = new FXMLLoader();
        fxmlLoader.setLocation(location);
        fxmlLoader.setBuilderFactory(new JavaFXBuilderFactory());

        try {
            // Setting the location as well as passing the stream lets relative references inside
            // the FXML resolve; the controller exists only after load.
            Parent root = (Parent) fxmlLoader.load(location.openStream());
            this.fxController = fxmlLoader.getController();
            this.fxController.setJControl(jParentControl);
            return root;
        } catch (IOException e) {
            // The failure is logged and rethrown unchecked, so the runnable stops before any scene
            // is set.
            LOG.error(e);
            throw new IllegalStateException(e);
        }
    }
}

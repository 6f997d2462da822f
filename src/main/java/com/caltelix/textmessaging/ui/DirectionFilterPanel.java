/*
 * Swing panel embedding a JavaFX scene with three hyperlinks, all, inbound and outbound, that
 * choose the message direction filter. Clicking a link restyles it as selected, writes its
 * direction into the shared MessageFilterState, then asks the controller to refresh content on the
 * Swing event thread. The scene is built inside an FXRunnable and placed in the JFXPanel, and the
 * 'all' link is selected while building, so the filter starts with no direction set.
 */
package com.caltelix.textmessaging.ui;

import com.caltelix.common.styled.TransparentPanel;
import com.caltelix.logiweb.common.ui.fx.FXRunnable;
import com.caltelix.logiweb.common.ui.fx.TranslatableStringProperty;
import com.caltelix.textmessaging.model.MessageFilterState;
import com.caltelix.textmessaging.model.VehicleTextMessage;

import java.awt.BorderLayout;

import javafx.embed.swing.JFXPanel;
import javafx.event.EventHandler;
import javafx.geometry.Orientation;
import javafx.geometry.Pos;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.SceneBuilder;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.HyperlinkBuilder;
import javafx.scene.control.Separator;
import javafx.scene.control.SeparatorBuilder;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.FlowPaneBuilder;
import javafx.scene.paint.Color;

import javax.swing.SwingUtilities;

public class DirectionFilterPanel extends TransparentPanel
{

    private static final long serialVersionUID = 1L;

    private final JFXPanel jfxPanel;

    private Hyperlink allLink;

    private Hyperlink inboundLink;

    private Hyperlink outboundLink;

    private Hyperlink currentSelected;

    private final MessageViewController controller;

    private final MessageFilterState filterState;

    private static final Color SELECTED_FILL_COLOR = Color.rgb(193, 197, 200);

    public DirectionFilterPanel(MessageViewController controller, MessageFilterState filterState)
    {
        this.controller = controller;
        this.filterState = filterState;
        this.setLayout(new BorderLayout());
        jfxPanel = new JFXPanel();
        createScene();
        add(jfxPanel, BorderLayout.CENTER);
    }

    private void createScene()
    {
        new FXRunnable(getClass())
        {

            @Override
            public void doRun()
            {
                // fill(null) leaves the scene background unpainted rather than filling it with a
                // colour.
                Scene scene = SceneBuilder
                        .create()
                        .fill(null)
                        .stylesheets("com/caltelix/textmessaging/ui/txtmsg.css")
                        .root(createBox()
                        ).build();

                jfxPanel.setScene(scene);
            }
        };
    }

    protected Parent createBox()
    {
        EventHandler<MouseEvent> mouseEventHandler = new MouseEventListener();

        allLink = HyperlinkBuilder.create().styleClass("hyperlink").text("Alle").build();
        // The builder text is only an initial value; the binding replaces it with the translated
        // text for the key.
        allLink.textProperty().bind(new TranslatableStringProperty("all"));
        allLink.setOnMouseClicked(mouseEventHandler);

        inboundLink = HyperlinkBuilder.create().styleClass("hyperlink").text("Eingang").build();
        inboundLink.textProperty().bind(new TranslatableStringProperty("inbound"));
        inboundLink.setOnMouseClicked(mouseEventHandler);
        // The user data carries the direction that doSelection writes to the filter state; allLink
        // has none, so choosing it sets the filter to null.
        inboundLink.setUserData(VehicleTextMessage.MessageDirection.INBOUND);
        
        outboundLink = HyperlinkBuilder.create().styleClass("hyperlink").text("Ausgang").build();
        outboundLink.textProperty().bind(new TranslatableStringProperty("outbound"));
        outboundLink.setOnMouseClicked(mouseEventHandler);
        outboundLink.setUserData(VehicleTextMessage.MessageDirection.OUTBOUND);

        Separator separator1 = SeparatorBuilder.create().orientation(Orientation.VERTICAL).build();
        Separator separator2 = SeparatorBuilder.create().orientation(Orientation.VERTICAL).build();

        // Selecting 'all' here sets the initial style and resets the shared filter's direction to
        // null each time the box is built, without triggering a refresh.
        doSelection(allLink);

        return FlowPaneBuilder.create().hgap(0)
                .alignment(Pos.CENTER_RIGHT)
                .id("msgdir")
                .styleClass("msgdir")
                .prefWidth(-1)
                .children(allLink, separator1, inboundLink, separator2, outboundLink)
                .build();
    }

    private class MouseEventListener implements EventHandler<MouseEvent>
    {
        @Override
        public void handle(MouseEvent event)
        {
            // JavaFX event handlers run on the JavaFX application thread, so the selection is
            // applied there and the controller refresh is handed to the Swing event thread with
            // invokeLater.
            doSelection((Hyperlink) event.getSource());
            SwingUtilities.invokeLater(new Runnable()
            {
                @Override
                public void run()
                {
                    controller.onContentRefresh();
                }
            });
        }
    }

    private void doSelection(Hyperlink selected)
    {
        if (currentSelected != null)
        {
            // The previous link's style classes are reduced to just 'hyperlink', dropping
            // 'selected'; clicking the link already selected simply reapplies the same classes.
            currentSelected.getStyleClass().clear();
            currentSelected.getStyleClass().add("hyperlink");
        }
        selected.getStyleClass().clear();
        selected.getStyleClass().add("hyperlink");
        selected.getStyleClass().add("selected");
        VehicleTextMessage.MessageDirection filter = (VehicleTextMessage.MessageDirection)selected.getUserData();
        // The cast accepts null, which is what allLink supplies.
        filterState.setDirectionFilter(filter);
        currentSelected = selected;
    }

}

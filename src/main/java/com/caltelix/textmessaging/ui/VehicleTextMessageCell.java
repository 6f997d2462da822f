/*
 * Draws each VehicleTextMessage in a JavaFX list as one row: a round button, a vertical separator,
 * and a block showing the formatted date above the wrapped message text. updateItem builds a new
 * graphic for every non-null item and clears the graphic for null, so nodes are never reused
 * between updates. Each build also sets a key-release handler on the owning ListView, which
 * replaces the handler set before it. Clicking the button changes the list selection, and the key
 * handlers only print the event type to standard output.
 */
package com.caltelix.textmessaging.ui;

import com.caltelix.textmessaging.model.VehicleTextMessage;

import javafx.event.EventHandler;
import javafx.geometry.Orientation;
import javafx.geometry.VPos;
import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.control.ButtonBuilder;
import javafx.scene.control.Label;
import javafx.scene.control.LabelBuilder;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.control.SeparatorBuilder;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPaneBuilder;
import javafx.scene.layout.HBoxBuilder;
import javafx.util.converter.DateTimeStringConverter;

/**
 * This is the Row-Cell. One VehicleTextMessageObject can be seen as one Row.
 */
public class VehicleTextMessageCell extends ListCell<VehicleTextMessage>
{
    /**
     * Set before the graphic is built, because createTextMessageText reads the text and date from
     * this field rather than from a parameter.
     */
    private VehicleTextMessage vtxtMsg;

    private Node vtxtMsgNode;
    private ListView<VehicleTextMessage> listView;
    private Node favoriteNode;

    @Override
    public void updateItem(VehicleTextMessage item, boolean empty)
    {
        vtxtMsg = item;
        super.updateItem(vtxtMsg, empty);
        // Whether a graphic is shown depends only on item being non-null.
        if (item != null)
        {
            setGraphic(createDisplayNode());
        }
        else
        {
            setGraphic(null);
        }
    }

    private Node createDisplayNode()
    {
        listView = getListView();
        // setOnKeyReleased replaces the list's single handler, so each row rebuild sets it again
        // and the last one wins.
        listView.setOnKeyReleased(new EventHandler<KeyEvent>()
        {
            @Override
            public void handle(KeyEvent paramT)
            {
                System.out.println("Key: " + paramT.getEventType());
            }
        });

        Node displayNode =
                HBoxBuilder
                        .create()
                        .spacing(5)
                        .children(
                                favoriteNode = ButtonBuilder.create().id("favoriteButton").cursor(Cursor.HAND).text("O")
                                        .onMouseClicked(new EventHandler<MouseEvent>()
                                        {
                                            @Override
                                            public void handle(MouseEvent e)
                                            {
                                                // Selects index -1 rather than this cell's own row.
                                                listView.getSelectionModel().select(-1);
                                            }
                                        }).build(),
                                SeparatorBuilder.create().id("separator").orientation(Orientation.VERTICAL).valignment(VPos.CENTER).build(),
                                vtxtMsgNode = createTextMessageText()).build();
        return displayNode;
    }

    private Node createTextMessageText()
    {
        // The label wraps its text and is limited to 300 pixels wide, so long messages grow
        // downward instead of widening the row.
        Label label =
                LabelBuilder
                        .create()
                        .id("txtmessage")
                        .text(vtxtMsg.getTxtMsg())
                        .wrapText(true)
                        .maxWidth(300)
                        .onKeyReleased(new EventHandler<KeyEvent>()
                        {
                            @Override
                            public void handle(KeyEvent paramT)
                            {
                                System.out.println("Key: " + paramT.getEventType());
                            }
                        }).build();

        // A new DateTimeStringConverter is built for each row and formats the date with its
        // default settings. The date goes above the text in the border pane.
        return BorderPaneBuilder.create().top(LabelBuilder.create().id("createdAtLabel").text(new DateTimeStringConverter().toString(vtxtMsg.getDate())).build())
                .bottom(label).build();
    }
}

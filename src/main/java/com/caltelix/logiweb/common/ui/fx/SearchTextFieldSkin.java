/*
 * Skins a SearchTextField as a normal text field plus a round cross drawn at its right end, sized
 * entirely from the field's height. The cross is a gray circle with two white bars rotated by 45
 * and -45 degrees, and it is shown only while there is text. The field's right padding is grown to
 * the field height so typed text stays clear of the cross. The skin also remembers the first
 * context menu it populates, and its custom behavior hides that menu after each mouse release on
 * the field.
 */
package com.caltelix.logiweb.common.ui.fx;

import com.sun.javafx.scene.control.behavior.TextFieldBehavior;
import com.sun.javafx.scene.control.skin.TextFieldSkin;

import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.ObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Group;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Font;

public class SearchTextFieldSkin extends TextFieldSkin {

    private final SearchTextField searchTextField;
    
    private final Group crossButton = new Group();
    
    private final ObjectProperty<Insets> paddingProperty = paddingProperty();
    
    private final ObjectProperty<Font> fontProperty = font;
    
    private ContextMenu contextMenu;
    
    public SearchTextFieldSkin(SearchTextField searchTextField) {
        // The behavior learns about this skin only through setTextFieldSkin; until it receives
        // one, mouse releases leave the context menu alone.
        super(searchTextField,new CustomTextFieldBehavior(searchTextField));
        this.searchTextField = searchTextField;
        crossButton.setFocusTraversable(false);
        crossButton.getStyleClass().add("cross-button");
        
        // Cross bars scale with the field: at a height of 20 they are 9 wide and 1 thick, and the
        // circle below gets radius 6.5.
        final DoubleBinding crossWidth = searchTextField.heightProperty().multiply(0.45);
        final DoubleBinding crossHeight = searchTextField.heightProperty().multiply(0.05);
        
        Circle circle = new Circle();
        circle.setFill(Color.GRAY);
        circle.radiusProperty().bind(searchTextField.heightProperty().multiply(0.325));
        circle.setFocusTraversable(false);
        
        Rectangle rect1 = new Rectangle();
        rect1.widthProperty().bind(crossWidth);
        rect1.heightProperty().bind(crossHeight);
        rect1.setFill(Color.WHITE);
        rect1.setRotate(45);
        // Shifting each bar back by half its size centres it on the group origin, where the circle
        // is also centred, so both rotated bars cross at the circle's middle.
        rect1.translateXProperty().bind(crossWidth.divide(2).negate());
        rect1.translateYProperty().bind(crossHeight.divide(2).negate());
        rect1.setFocusTraversable(false);
        
        Rectangle rect2 = new Rectangle();
        rect2.widthProperty().bind(crossWidth);
        rect2.heightProperty().bind(crossHeight);
        rect2.setFill(Color.WHITE);
        rect2.setRotate(-45);
        rect2.translateXProperty().bind(crossWidth.divide(2).negate());
        rect2.translateYProperty().bind(crossHeight.divide(2).negate());
        rect2.setFocusTraversable(false);
        
        crossButton.getChildren().add(circle);
        crossButton.getChildren().add(rect1);
        crossButton.getChildren().add(rect2);
        // Places the cross one field height from the right edge, e.g. width 200 and height 20 give
        // an x offset of 180.
        crossButton.translateXProperty().bind(searchTextField.widthProperty().subtract(searchTextField.heightProperty()));
        // Any non-empty string compares greater than the empty string, so the cross shows while
        // the field holds text.
        crossButton.visibleProperty().bind(searchTextField.textProperty().greaterThan(""));
        
        getChildren().add(crossButton);
        setAlignment(crossButton, Pos.CENTER_LEFT);
        
        // Right inset equals the height in whole pixels, e.g. 24.7 gives Insets(3, 24, 3, 3); this
        // runs only when the height changes, not for the initial height.
        searchTextField.heightProperty().addListener(new ChangeListener() {
            @Override
            public void changed(ObservableValue observable, Object oldValue, Object newValue) {
                Double newHeight = (Double) newValue;
                paddingProperty.set(new Insets(3,newHeight.intValue(),3,3));
            }
        });
    }
    
    public SearchTextField getSearchTextField() {
        return searchTextField;
    }
    
    public Group getCrossButton() {
        return crossButton;
    }
    
    public ObjectProperty<Insets> getPaddingProperty() {
        return paddingProperty;
    }
    
    public ObjectProperty<Font> getFontProperty() {
        return fontProperty;
    }
    
    @Override
    public void populateContextMenu(ContextMenu paramContextMenu) {
        if(contextMenu == null)
            contextMenu = paramContextMenu;
        super.populateContextMenu(paramContextMenu);
    }
    
    private void hideContextMenu() {
        if(contextMenu != null)
            contextMenu.hide();
    }
    
    private static class CustomTextFieldBehavior extends TextFieldBehavior {
        private SearchTextFieldSkin skin;
        
        public CustomTextFieldBehavior(TextField textField) {
            super(textField);
        }

        @Override
        public void setTextFieldSkin(javafx.scene.control.skin.TextFieldSkin textFieldSkin) {
            super.setTextFieldSkin(textFieldSkin);
            if(textFieldSkin instanceof SearchTextFieldSkin)
                skin = (SearchTextFieldSkin) textFieldSkin;
        }

        @Override
        public void mouseReleased(MouseEvent mouseEvent) {
            // Default release handling runs first, then the stored menu, if any, is hidden.
            super.mouseReleased(mouseEvent);
            if(skin != null) 
                skin.hideContextMenu();
        }
    }
}

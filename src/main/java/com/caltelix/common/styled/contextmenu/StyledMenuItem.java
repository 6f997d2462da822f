/*
 * Draws a leaf context-menu entry in the same style as StyledMenu, but without an arrow. The
 * background comes from a selection flag set through setMenuSelected, then from a hover flag. Only
 * mouse enter and exit change that hover flag; press, click and release just repaint. The icon is
 * drawn at the left, greyed when disabled, and the text starts at a fixed column.
 */
package com.caltelix.common.styled.contextmenu;

import com.zenriro.common.swing.TMenuItem;
import com.caltelix.common.styled.StyledConstants;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;

import javax.swing.Action;
import javax.swing.Icon;

public class StyledMenuItem extends TMenuItem implements MouseListener {
        
    private static final int LINE_HEIGHT = 21;
    private static final int ICON_HEIGHT = 16;
      
    private int paddingTop = 0;
    private int paddingLeft = 10;
    private int paddingLeftForText = 36;
    private int paddingRight = 10;
    private int paddingBottom = 0;
            
    private boolean mouseOver = false;
    private boolean selected = false;
   
         
    public StyledMenuItem() {
        super();        
        setFont(StyledConstants.MAN_CONTEXT_MENU_FONT);    
        setOpaque(false);                 
        addMouseListener(this);
    }
    
     public StyledMenuItem( Action action ) {
        super(action);        
        setFont(StyledConstants.MAN_CONTEXT_MENU_FONT);    
        setOpaque(false);                 
        addMouseListener(this);
    }
    
    public StyledMenuItem( Icon icon ) {
        super(icon);        
        setFont(StyledConstants.MAN_CONTEXT_MENU_FONT);    
        setOpaque(false);                 
        addMouseListener(this);        
    }    

    public StyledMenuItem( String key ) {
        super(key);        
        setFont(StyledConstants.MAN_CONTEXT_MENU_FONT);    
        setOpaque(false);                 
        addMouseListener(this);
    }
        
    public StyledMenuItem( String key, boolean translate) {
        super((String) null);
        setTranslationMandatory(translate);
        setKey(key);
        setFont(StyledConstants.MAN_CONTEXT_MENU_FONT);
        setOpaque(false);
        addMouseListener(this);
    }
    
        
    public StyledMenuItem(String key, Icon icon) {
         super(key, icon);        
        setFont(StyledConstants.MAN_CONTEXT_MENU_FONT);    
        setOpaque(false);                 
        addMouseListener(this);
    }
       
        
        
     /**
      * The width is counted from the fixed text column, so the icon, drawn at x 10, lies within
      * the 36 pixel indent and adds nothing. Example: 80 pixel text gives 36+80+10 = 126 by 21+0+0
      * = 21.
      */
     public Dimension getPreferredSize() {
        // A hidden item returns the inherited size.
        if (!isVisible())
           return super.getPreferredSize();
        int iconWitdth = ICON_HEIGHT;
        Icon icon = getIcon();
        if (icon!=null) 
            iconWitdth = icon.getIconWidth();        

        String text = getText();
        Font font = getFont();
        FontMetrics fm = getFontMetrics(font);
        int textWidth = 0;
        
        if (text!=null && text.length()>0) {            
            textWidth = fm.stringWidth(text);
        }
        return new Dimension(paddingLeftForText + textWidth + paddingRight, LINE_HEIGHT + paddingBottom + paddingTop);
    }

    
    public void paintComponent(Graphics g) {                
       //---------------------------------  
       //    Setup Graphics2D    
       //--------------------------------- 
       Graphics2D g2 = (Graphics2D) g;      
       g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    
       //--------------------------------- 
       //   Entry Definieren   
       //--------------------------------- 
       int height = this.getHeight();
       int width = this.getWidth();
       Color color = StyledConstants.MAN_CONTEXT_MENU_BACKGROUND_COLOR;
       float alpha = 0.95f;
       // Selection takes priority over hover. Unlike StyledMenu, hover highlights even when the
       // item is disabled.
       if (selected) {
           color = StyledConstants.MAN_SELECTION_COLOR;
           alpha=1f;
       } else if (mouseOver) {
           color = StyledConstants.MAN_CONTEXT_MENU_MOUSE_OVER_COLOR;
           alpha=1f;
       }          

       //--------------------------------- 
       //  Hintergrund malen    
       //--------------------------------- 
       g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
       g2.setColor( color );
       g2.fillRect(0,0, width, height);
       
       
       //--------------------------------- 
       //  Icon Anzeigen   
       //--------------------------------- 
       int x = paddingLeft;
       int y = paddingTop;
       
       Icon icon = getIcon();   
       if (icon!=null) {     
           y = (height - icon.getIconHeight())/2; // Vertikal Zentrieren
           if (!isEnabled()) {
               Icon disabledIcon = getDisabledIcon();
               if (disabledIcon!=null) {
                    disabledIcon.paintIcon(this, g2, x,y);                         
               }else{
                    icon.paintIcon(this, g2, x,y);                        
                    // The same composite is set again. The icon area is then filled with the
                    // background colour that is still current on g2, so the icon is hidden fully
                    // at alpha 1 and almost fully at 0.95.
                    g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
                    color = StyledConstants.MAN_CONTEXT_MENU_BACKGROUND_COLOR;
                    g2.fillRect(x,y, icon.getIconWidth(), icon.getIconHeight());
               }
           }else{
               icon.paintIcon(this, g2, x,y);
           }
       }
     
       //--------------------------------- 
       //  Text Anzeigen  
       //---------------------------------  
       String text = getText();
       if (text!=null && text.length()>0) {  
            // Enabled text is black; disabled text uses the inactive colour, whatever the
            // background state.
            color = isEnabled() ? Color.black : StyledConstants.MAN_CONTEXT_MENU_INACTIVE_COLOR; 
            g2.setColor( color );   
            g.setFont(getFont());                                
            FontMetrics fm = g.getFontMetrics(getFont());
            Rectangle2D rect = fm.getStringBounds(text, g);
           
            x = paddingLeftForText;
            int textHeight = (int) rect.getHeight();
            // Centres the baseline. For example, height 21, bounds 15 and ascent 12 give y = 3 +
            // 12 = 15.
            y = (height - textHeight)/2 + fm.getAscent(); // Vertikal Zentrieren
            g2.drawString(text, x, y );  
       }
       
    }
    
    
    
    public void mouseEntered(MouseEvent me) {
        mouseOver=true;
        repaint();
    }
    /**
     * Click, press and release change no state here; they only repaint with the current flags.
     */
    public  void mouseClicked(MouseEvent e) {
        repaint();
        
    } 
    public  void mousePressed(MouseEvent e) {
        repaint();
    } 
    public  void mouseReleased(MouseEvent e) {
        repaint();
        
    }
    /**
     * Leaving clears hover, so the item returns to the idle or selected background.
     */
    public  void mouseExited(MouseEvent e) {
        mouseOver=false;
        repaint();
    }
    
    /**
     * Sets the selection look from outside, overriding hover until cleared.
     */
    public void setMenuSelected(boolean bln) {
        selected = bln;
        repaint();
    }
    
}

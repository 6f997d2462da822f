/*
 * A text field that grays its background when disabled or, unless turned off, when read-only; it
 * can select all text on focus and measures a column by the width of 'W' in the current font. The
 * enabled, editable and flag setters and updateUI recompute the background after storing the new
 * state. The column width is cached, and setFont clears it so it is measured again on next use.
 * Key events pass through TButton.processKeyEventAdditionalImpl before the standard handling.
 */
package com.zenriro.common.swing;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;
import javax.swing.text.Document;

public class WTextField extends JTextField
{
    private boolean grayoutNotEditable = true;
    private SelectionAdapter selectListener = null;
    /**
     * 0 means not yet measured; getColumnWidth fills it on first use.
     */
    private int columnWidth;
    
    public WTextField()
    {
    }

    public WTextField(Document doc,
                      String txt,
                      int columns)
    {
        super(doc, txt, columns);
    }

    public WTextField(int columns)
    {
        super(columns);
    }

    public WTextField(String text)
    {
        super(text);
    }

    public WTextField(String text,
                      int columns)
    {
        super(text, columns);
    }

    public void setGrayoutNotEditable(boolean doGrayoutNotEditable)
    {
        this.grayoutNotEditable = doGrayoutNotEditable;
        updateBGColor();
    }

    public boolean doGrayoutNotEditable()
    {
        return grayoutNotEditable;
    }

    public void setText(String text)
    {
        super.setText(text);
        // The caret goes to the start, then the whole text is selected when select-on-focus is on.
        setCaretPosition(0);
        if (doSelectWhenFocused())
        {
            select(0, getText().length());
        }
    }

    public void setEnabled(boolean enable)
    {
        super.setEnabled(enable);
        updateBGColor();
    }

    public void setEditable(boolean enable)
    {
        super.setEditable(enable);
        updateBGColor();
    }

    public void updateUI()
    {
        super.updateUI();
        updateBGColor();
    }

    private void updateBGColor()
    {
        if ((doGrayoutNotEditable() && !isEditable())
                || !isEnabled())
        {
            // Only UIResource backgrounds are swapped, so any color the application set is kept.
            if (getBackground() instanceof UIResource)
            {
                setBackground(UIManager.getColor("control"));
            }
        }
        else
        {
            if (getBackground() instanceof UIResource)
            {
                setBackground(UIManager.getColor("TextField.background"));
            }
        }
    }

    /**
     * The minimum size is always the preferred size, so the field never shrinks.
     */
    public Dimension getMinimumSize()
    {
        return getPreferredSize();
    }

    public boolean isFocusTraversable()
    {
        // Read-only or disabled fields are skipped by focus traversal.
        return isEnabled()
                && isEditable()
                && super.isFocusTraversable();
    }

    public boolean doSelectWhenFocused()
    {
        return selectListener != null;
    }

    public void setSelectWhenFocused(boolean doSelect)
    {
        if (doSelect && selectListener == null)
        {
            selectListener = new SelectionAdapter();
            addFocusListener(selectListener);
            return;
        }

        if (!doSelect && selectListener != null)
        {
            removeFocusListener(selectListener);
            selectListener = null;
            return;
        }
    }
    
    /**
     * Passes key events through TButton's additional key handling first.
     * @param e
     */
    @Override
    protected void processKeyEvent(KeyEvent e) {
        super.processKeyEvent(TButton.processKeyEventAdditionalImpl(e));
    }


    protected int getColumnWidth() {
        // JTextField takes its preferred width as columns times this value plus insets, so 10
        // columns with a 'W' width of 11 give 110 pixels plus insets.
        if (columnWidth == 0) {
            FontMetrics metrics = getFontMetrics(getFont());
            columnWidth = metrics.charWidth('W');
        }
        return columnWidth;
    }

    public void setFont(Font f) {
        super.setFont(f);
        // Clearing the cache makes the next getColumnWidth measure with the new font.
        columnWidth = 0;
    }
}

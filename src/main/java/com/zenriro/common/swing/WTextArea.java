/*
 * A text area that grays its background when read-only or disabled, each case under its own flag,
 * and can select all text on focus. Each constructor without a gray-out argument delegates to its
 * twin with true, so both flags start on unless false is passed, which clears both. The enabled,
 * editable and flag setters and updateUI each recompute the background afterwards. Key events pass
 * through TButton.processKeyEventAdditionalImpl before the standard handling.
 */
package com.zenriro.common.swing;

import java.awt.event.KeyEvent;

import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;
import javax.swing.text.Document;

public class WTextArea extends JTextArea
{
    /**
     * Unlike the text fields, a disabled area is grayed only while this flag is true.
     */
    private boolean grayoutDisabled;
    private boolean grayoutNotEditable;
    private SelectionAdapter selectListener = null;

    public WTextArea()
    {
        this(true);
    }

    public WTextArea(boolean doGrayout)
    {
        super();
        // One constructor argument sets both flags; setGrayoutDisabled and setGrayoutNotEditable
        // change them separately afterwards.
        grayoutDisabled = doGrayout;
        grayoutNotEditable = doGrayout;
    }

    public WTextArea(Document doc)
    {
        this(doc, true);
    }

    public WTextArea(Document doc, boolean doGrayout)
    {
        super(doc);
        grayoutDisabled = doGrayout;
        grayoutNotEditable = doGrayout;
    }

    public WTextArea(Document doc,
                     String text,
                     int rows,
                     int columns)
    {
        this(doc, text, rows, columns, true);
    }

    public WTextArea(Document doc,
                     String text,
                     int rows,
                     int columns,
                     boolean doGrayout)
    {
        super(doc, text, rows, columns);
        grayoutDisabled = doGrayout;
        grayoutNotEditable = doGrayout;
    }

    public WTextArea(int rows,
                     int columns)
    {
        this(rows, columns, true);
    }

    public WTextArea(int rows,
                     int columns,
                     boolean doGrayout)
    {
        super(rows, columns);
        grayoutDisabled = doGrayout;
        grayoutNotEditable = doGrayout;
    }

    public WTextArea(String text)
    {
        this(text, true);
    }

    public WTextArea(String text,
                     boolean doGrayout)
    {
        super(text);
        grayoutDisabled = doGrayout;
        grayoutNotEditable = doGrayout;
    }

    public WTextArea(String text,
                     int rows,
                     int columns)
    {
        this(text, rows, columns, true);
    }

    public WTextArea(String text,
                     int rows,
                     int columns,
                     boolean doGrayout)
    {
        super(text, rows, columns);
        grayoutDisabled = doGrayout;
        grayoutNotEditable = doGrayout;
    }

    public void setGrayoutDisabled(boolean doGrayoutDisabled)
    {
        grayoutDisabled = doGrayoutDisabled;
        updateBGColor();
    }

    public boolean doGrayoutDisabled()
    {
        return grayoutDisabled;
    }

    public void setGrayoutNotEditable(boolean doGrayoutNotEditable)
    {
        grayoutNotEditable = doGrayoutNotEditable;
        updateBGColor();
    }

    public boolean doGrayoutNotEditable()
    {
        return grayoutNotEditable;
    }

    public void setText(String text)
    {
        super.setText(text);
        // The caret goes to the start; with select-on-focus on, the whole new text is then
        // selected from offset 0 to its length.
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

    public void setEditable(boolean b)
    {
        super.setEditable(b);
        updateBGColor();
    }

    public void updateUI()
    {
        super.updateUI();
        updateBGColor();
    }

    private void updateBGColor()
    {
        // Gray when read-only with grayoutNotEditable set, or disabled with grayoutDisabled set.
        // For example, a disabled area built with doGrayout false gets the "TextArea.background"
        // color when its background is a UIResource.
        if ((doGrayoutNotEditable() && !isEditable()) 
                || (doGrayoutDisabled() && !isEnabled()))
        {
            // Only a UIResource background is replaced, so a color set by the application survives
            // state changes.
            if (getBackground() instanceof UIResource)
            {
                setBackground(UIManager.getColor("control"));
            }
        } else
        {
            if (getBackground() instanceof UIResource)
            {
                setBackground(UIManager.getColor("TextArea.background"));
            }
        }
    }

    public boolean isFocusTraversable()
    {
        // Read-only or disabled areas drop out of focus traversal even while still shown.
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
        // Registers one focus listener on the first true and removes it on the first false;
        // repeated calls with the same value do nothing.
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
}

/*
 * Shows a read-only, lazily created text area inside a scroll pane that fills the whole tab.
 */
package com.zenriro.logiweb.tools.converter;

import com.zenriro.common.swing.WTextArea;

import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.UIManager;

/**
 * Converter component that contains the log tab.
 */
class TabLogComponent extends ConverterComponent {

    private WTextArea logArea;

    public TabLogComponent()
    {
        l.setInsets(null);
        l.setWeight(1, 1);
        l.bothFill();
        // A fixed preferred size of 200 by 100 keeps the tab from growing as log text is added;
        // the scroll pane absorbs any overflow.
        l.add(new JScrollPane(getLogArea()) {

            public Dimension getPreferredSize()
            {
                return new Dimension(200, 100);
            }
        });
    }

    /**
     * Synchronized so that concurrent first calls create only one area; every later call returns
     * that same instance.
     */
    protected synchronized WTextArea getLogArea()
    {
        if (logArea == null)
        {
            logArea = new WTextArea(false) {

                /** @see JComponent#updateUI */
                public void updateUI()
                {
                    // The fixed-width font is set again after each look-and-feel update, because
                    // super.updateUI can reset the font.
                    super.updateUI();
                    setFont(UIManager.getFont("fixedFont"));
                }
            };
            logArea.setEditable(false);
        }
        return logArea;
    }
}

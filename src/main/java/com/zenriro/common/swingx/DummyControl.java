/*
 * Placeholder content pane for a module that has no real content. The label is built in
 * lazyInitialize. Without an icon it shows a centered bold "Module is coming soon..." message.
 * With an icon, the icon replaces the text at the top left. connect and deconnect only pass
 * through to ContentPane.
 */
package com.zenriro.common.swingx;

import com.caltelix.common.styled.ContentPane;
import com.caltelix.common.styled.StyledBackgroundPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class DummyControl extends ContentPane {

    private final Icon moduleIcon;

    public DummyControl() {
        this(null);
    }

    public DummyControl(Icon moduleIcon) {
        super();
        this.moduleIcon = moduleIcon;
    }

    @Override
    protected void lazyInitialize() {
        setLayout(new BorderLayout());

        final String text =
                "<html><head><style type=\"text/css\">.layer9 {font-size:18px; font-weight:bold; font-family:Arial;}</style></head><div class=\"layer9\">Module is coming soon...</div></html>";

        JLabel label = new JLabel(text);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setVerticalAlignment(SwingConstants.CENTER);
        // Zero preferred width and a very large preferred height, so the label asks for as much
        // height as it can get and adds no width of its own.
        label.setPreferredSize(new Dimension(0, 32767)); //maximum_value
        // With an icon, the label drops its text and moves to the top left.
        if (moduleIcon != null) {
            label.setHorizontalAlignment(SwingConstants.LEFT);
            label.setVerticalAlignment(SwingConstants.TOP);
            label.setIcon(moduleIcon);
            label.setText(null);
        }
        add(new StyledBackgroundPanel(label));
    }

    /**
     * Both overrides only delegate to ContentPane.
     */
    @Override
    public void connect(Component ancestor) {
        super.connect(ancestor);
    }

    @Override
    public void deconnect(Component ancestor) {
        super.deconnect(ancestor);
    }

}

/*
 * A fixed-size Swing panel for composing a message. In top-to-bottom order it holds a header, a
 * recipient combo box, a separator, a message label with a character counter, the text area, a
 * receipt checkbox, a second separator and cancel/send buttons. Everything is built in init and
 * placed in one GridBagLayout column, with the vertical order set by gridy rather than by the
 * order of add calls. The recipient combo box uses an inner renderer that shows a checkbox for
 * each item that is not selected.
 */
package com.caltelix.textmessaging.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

@Deprecated
public class JMessageComposerContainer extends JPanel {

    private static final long serialVersionUID = 1L;
    private JPanel buttonPanel;
    private JButton cancelButton;
    private JLabel characterCounterLabel;
    private JComboBox comboBox;
    private JLabel destinationLabel;
    private JLabel headerLabel;
    private JLabel messageLabel;
    private JPanel messageLabelPanel;
    private JCheckBox receiptRequredCheckBox;
    private JScrollPane scrollPane;
    private JButton sendButton;
    private JSeparator separator1;
    private JSeparator separator2;
    private JTextArea textArea;

    /**
     * Creates the message composer panel.
     */
    public JMessageComposerContainer() {
        init();
    }


    private void init() {
        // Setting the maximum, minimum and preferred sizes to the same 490x355 keeps the layout
        // from growing or shrinking the panel.
        this.setMaximumSize(new Dimension(490, 355));
        this.setMinimumSize(new Dimension(490, 355));
        this.setPreferredSize(new Dimension(490, 355));
        setLayout(new GridBagLayout());

        headerLabel = new JLabel();
        destinationLabel = new JLabel();
        comboBox = new JComboBox<String>();
        separator1 = new JSeparator();
        scrollPane = new JScrollPane();
        textArea = new JTextArea();
        receiptRequredCheckBox = new JCheckBox();
        separator2 = new JSeparator();
        messageLabelPanel = new JPanel();
        messageLabel = new JLabel();
        characterCounterLabel = new JLabel();
        buttonPanel = new JPanel();
        cancelButton = new JButton();
        sendButton = new JButton();
        // Font style 1 is Font.BOLD.
        headerLabel.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        headerLabel.setText("Nachricht senden");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 20, 0, 0);
        add(headerLabel, gridBagConstraints);

        destinationLabel.setText("Nachricht wird gesendet an:");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(20, 20, 0, 0);
        add(destinationLabel, gridBagConstraints);

        // A maximum row count of 1000 lets the drop-down show up to 1000 entries before it needs a
        // scrollbar.
        comboBox.setMaximumRowCount(1000);
        // The combo box is typed for String entries, and VehicleChoiceRender relies on that
        // because it only renders String values.
        comboBox.setModel(new DefaultComboBoxModel<String>(new String[]{"Lkw 1; Lkw 2; Lkw 3; Lkw 4; ....", "Item 2", "Item 3", "Item 4"}));
        comboBox.setBorder(null);
        comboBox.setMaximumSize(new Dimension(350, 26));
        comboBox.setMinimumSize(new Dimension(350, 26));
        comboBox.setPreferredSize(new Dimension(350, 26));
        // The renderer returns a new component on every call, so the popup items are drawn as
        // checkboxes or labels, not the default list labels.
        comboBox.setRenderer(new VehicleChoiceRender());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 20, 0, 0);
        add(comboBox, gridBagConstraints);

        separator1.setBackground(new Color(0, 0, 0));
        separator1.setForeground(new Color(51, 51, 51));
        separator1.setMaximumSize(new Dimension(450, 1));
        separator1.setMinimumSize(new Dimension(450, 1));
        separator1.setPreferredSize(new Dimension(450, 1));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(15, 20, 0, 0);
        add(separator1, gridBagConstraints);

        scrollPane.setMaximumSize(new Dimension(450, 100));
        scrollPane.setMinimumSize(new Dimension(450, 100));
        scrollPane.setPreferredSize(new Dimension(450, 100));
        textArea.setColumns(20);
        textArea.setLineWrap(true);
        textArea.setRows(5);
        textArea.setWrapStyleWord(true);
        // The text area's own fixed 400x90 size sits inside the 450x100 scroll pane. Because its
        // preferred size is fixed, the pane will not scroll to show more text than fits in that
        // area.
        textArea.setMaximumSize(new Dimension(400, 90));
        textArea.setMinimumSize(new Dimension(400, 90));
        textArea.setPreferredSize(new Dimension(400, 90));
        scrollPane.setViewportView(textArea);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // gridy 5 is below the message label panel, which is added later in the code but gets
        // gridy 4. Position depends only on gridy, not on the order of the add calls.
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 20, 0, 0);
        add(scrollPane, gridBagConstraints);

        receiptRequredCheckBox.setText("Meldung quittieren");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(2, 20, 0, 0);
        add(receiptRequredCheckBox, gridBagConstraints);

        separator2.setBackground(new Color(0, 0, 0));
        separator2.setForeground(new Color(0, 0, 0));
        // Unlike the first separator, this one has different minimum, preferred and maximum
        // widths. Its preferred width of 490 matches the panel width.
        separator2.setMaximumSize(new Dimension(600, 1));
        separator2.setMinimumSize(new Dimension(480, 1));
        separator2.setPreferredSize(new Dimension(490, 1));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The left inset is 0, not 20, so this separator starts at the panel's edge while the rows
        // above it are indented.
        gridBagConstraints.insets = new Insets(20, 0, 0, 0);
        add(separator2, gridBagConstraints);

        messageLabel.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        messageLabel.setText("Nachricht");
        messageLabelPanel.add(messageLabel);

        // The counter text is set once here. Nothing in init updates it as the text area changes.
        characterCounterLabel.setText("( 5 / 120 Zeichen )");
        characterCounterLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        messageLabelPanel.add(characterCounterLabel);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // A left inset of 18 instead of 20 offsets the default FlowLayout gap of the inner panel,
        // so the label lines up with the other rows.
        gridBagConstraints.insets = new Insets(5, 18, 0, 0);
        add(messageLabelPanel, gridBagConstraints);


        buttonPanel.setMaximumSize(new Dimension(200, 23));
        buttonPanel.setMinimumSize(new Dimension(169, 23));
        cancelButton.setText("Abbrechen");
        buttonPanel.add(cancelButton);

        sendButton.setText("Senden");
        buttonPanel.add(sendButton);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        // EAST anchoring pushes the cancel/send pair to the right edge of the single column.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        add(buttonPanel, gridBagConstraints);
    }

    private class VehicleChoiceRender implements ListCellRenderer<String> {

        @Override
        public Component getListCellRendererComponent(
                JList<? extends String> list,
                String value,
                int index,
                boolean isSelected,
                boolean cellHasFocus) {
            // The selected value, which is also what the closed combo box displays, is drawn as a
            // plain label. Every other entry is drawn as an unchecked checkbox, because a new
            // JCheckBox is created on each call.
            if (isSelected) {
                return new JLabel(value);
            }

            return new JCheckBox(value);
        }
    }

}

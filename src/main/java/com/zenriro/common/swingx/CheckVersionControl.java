/*
 * Shows one of two cards. The "old" card has a new-version message, a label for the latest
 * version, and update and cancel buttons. The "latest" card has a message and an ok button.
 * setOldVersionMode fills in the version label and switches to the old card, and
 * setLatestVersionMode switches to the other card. Button presses are passed on as the okAction or
 * cancelAction commands through doCommand. The update button first opens the latest-version URL in
 * a browser.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.Layouter;
import com.zenriro.common.util.BrowserControl;
import com.zenriro.common.util.CallException;
import com.zenriro.logiweb.navigator.VCLShNavigator;
import com.caltelix.common.styled.StyledButton;
import com.caltelix.common.styled.StyledLabel;
import com.caltelix.common.styled.TransparentPanel;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.apache.log4j.Logger;

public class CheckVersionControl extends JControl {
    private static final Logger LOGGER = Logger.getLogger(CheckVersionControl.class);
    private static final String LATEST = "latest";
    private static final String OLD = "old";
    private final int GAP = 15;
    private CardLayout cardLayout;
    private StyledLabel latestVersionLabel;
    private StyledButton okButton = new StyledButton("ok");
    private StyledButton cancelButton = new StyledButton("cancel");
    private StyledButton updateButton = new StyledButton("refresh");

    /**
     * The old-version card is added first, so CardLayout shows it until a mode method switches;
     * building it also creates latestVersionLabel, which setOldVersionMode needs.
     */
    public CheckVersionControl() {
        super();
        cardLayout = new CardLayout();
        setLayout(cardLayout);
        add(createOldVersionPanel(), OLD);
        add(createLatestVersionPanel(), LATEST);

        initListeners();
    }

    public void setLatestVersionMode() {
        cardLayout.show(CheckVersionControl.this, LATEST);
    }

    /**
     * Sets the label text before switching, so the card appears with the given version.
     */
    public void setOldVersionMode(String latestVersion) {
        latestVersionLabel.setText(latestVersion);
        cardLayout.show(CheckVersionControl.this, OLD);
    }

    private TransparentPanel createLatestVersionPanel() {
        TransparentPanel result = new TransparentPanel();
        // Sets the border of this whole control, not of result; both panel builders set the same
        // GAP border.
        setBorder(new EmptyBorder(GAP, GAP, GAP, GAP));
        Layouter l = new Layouter(result);
        l.setAnchor(10);
        l.add(new StyledLabel("version.latest.text"));

        l.newLine();
        l.noFill();
        l.setInsets(15, 0, 0, 0);
        l.add(okButton, 2, 1);
        return result;
    }

    private TransparentPanel createOldVersionPanel() {
        TransparentPanel result = new TransparentPanel();
        setBorder(new EmptyBorder(GAP, GAP, GAP, GAP));
        Layouter l = new Layouter(result);
        l.setAnchor(10);
        l.add(new StyledLabel("version.new.text"));
        // Placeholder text of spaces reserves room until setOldVersionMode supplies the version.
        latestVersionLabel = new StyledLabel(null, "    ", 0);
        l.add(latestVersionLabel);
        l.newLine();
        l.noFill();
        l.setInsets(GAP, 0, 0, 0);
        JPanel buttonPanel = new TransparentPanel();
        buttonPanel.add(updateButton);
        buttonPanel.add(cancelButton);
        l.add(buttonPanel, 2, 1);
        return result;
    }

    private void initListeners() {
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doCommand("okAction");
            }
        });
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doCommand("cancelAction");
            }
        });
        updateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Opens the URL and then issues cancelAction; a browser failure is logged and
                // cancelAction still follows, while a null or empty URL issues no command at all.
                String latestVersionUrl = VCLShNavigator.getLatestVersionURL();
                if (latestVersionUrl != null && latestVersionUrl.length() > 0) {
                    try {
                        BrowserControl.displayURL(latestVersionUrl);
                    } catch (CallException ce) {
                        LOGGER.error("Browser call error: ", ce);
                    }
                    doCommand("cancelAction");
                }
            }
        });
    }

}

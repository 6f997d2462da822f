/*
 * Builds the login tab: user and password fields, a save-login checkbox, a login/logout button
 * component and a proxy settings panel. The login fields depend on the "login.save" setting, so
 * Settings keeps them only while saving is on, and the checkbox's action saves or drops both at
 * once. The proxy fields mirror their text into the ProxyUser, ProxyPassword, ProxyHost and
 * ProxyPort system properties. The useProxy checkbox makes those fields editable or not and sets
 * or clears the properties. Enter in either login field sends "loginAction" to the JControl, and
 * connect/deconnect forward a control to the button component.
 */
package com.zenriro.logiweb.tools.converter;

import com.zenriro.common.swing.Layouter;
import com.zenriro.common.swing.TLabel;
import com.zenriro.common.swing.TranslatedBorder;
import com.zenriro.common.swing.Utilities;
import com.zenriro.common.swingx.JControl;
import com.zenriro.common.swingx.JWindowButtonComponent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

class TabAuthConnectComponent extends ConverterComponent {

    private JWindowButtonComponent loginLogoutButtonComponent;

    private PersistentTextField userEdit;
    private PersistentPasswordField passwordEdit;
    private PersistentCheckBox saveLogin;

    private JPanel protocolPanel;

    private final boolean USE_SOAP = true;

    private JPanel proxyPanel;
    private PersistentCheckBox useProxy;
    private PersistentTextField proxyUserEdit;
    private PersistentPasswordField proxyPasswordEdit;
    private PersistentTextField proxyHostEdit;
    private PersistentTextField proxyPortEdit;

    public TabAuthConnectComponent(final JControl control) {
        
        final JControl _control = control;

        JPanel p1 = new JPanel(null);
        
        Layouter l1 = new Layouter(p1);
        
        l1.add(new TLabel("user"));
        // With dependsOnKey "login.save", edits remove "login.user" instead of saving it while
        // that setting is false or absent.
        l1.add(userEdit = new PersistentTextField(15, "login.user", null, "login.save"));
        userEdit.setSelectWhenFocused(true);
        l1.newLine();

        l1.add(new TLabel("password"));
        l1.add(passwordEdit = new PersistentPasswordField(15, "login.pwd", null, "login.save"));
        l1.newLine();
        
        l1.noFill();
        l1.add(saveLogin = new PersistentCheckBox("saveLoginData", "login.save"), 2);
        
        p1.setBorder(new TranslatedBorder("productAuthTitle"));

        // persist(b) skips the dependsOnKey lookup, so the result does not depend on whether
        // "login.save" has been written yet when this listener runs.
        saveLogin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                boolean b = saveLogin.isSelected();
                userEdit.persist(b);
                passwordEdit.persist(b);
            }                            
        });
         
        JPanel p2 = new JPanel(null);

        Layouter l2 = new Layouter(p2);

        l2.setWeight(1, 0);
        l2.setInsets(0, 2, 2, 2);
        l2.add(loginLogoutButtonComponent = new JWindowButtonComponent(new String[] { "login", "logout" }, 0, 2));

        proxyPanel = new JPanel(null);

        Layouter l4 = new Layouter(proxyPanel);

        l4.setWeight(0, 0);

        l4.add(useProxy = new PersistentCheckBox("useProxy", "proxy"), 2);
        l4.newLine();

        l4.setLabelInsets(2, 25, 2, 2);

        l4.add(new TLabel("proxyUser"));
        // No depends key here: each edit saves the setting and the system property even while
        // useProxy is unchecked, and only toggling useProxy clears the properties.
        l4.add(proxyUserEdit = new PersistentTextField(15, "proxy.user", "ProxyUser"));
        l4.newLine();

        l4.add(new TLabel("proxyPassword"));
        l4.add(proxyPasswordEdit = new PersistentPasswordField(15, "proxy.pwd", "ProxyPassword"));
        l4.newLine();

        l4.add(new TLabel("proxyHost"));
        l4.add(proxyHostEdit = new PersistentTextField(15, "proxy.host", "ProxyHost"));
        l4.newLine();

        l4.add(new TLabel("proxyPort"));
        l4.add(proxyPortEdit = new PersistentTextField(15, "proxy.port", "ProxyPort"));

        // The field now holds whatever layoutNorthWest returns, so the border and later
        // setContainerEnabled calls act on that panel.
        proxyPanel = Utilities.layoutNorthWest(proxyPanel);

        proxyPanel.setBorder(new TranslatedBorder("proxySettingsTitle"));

        // Sets editability from the restored checkbox state; the system properties stay untouched
        // until a toggle or an edit.
        setProxyEditable(useProxy.isSelected());
        useProxy.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                setProxyEditable(evt.getStateChange() == ItemEvent.SELECTED);
                updateProxySystemProperties();
            }
        });
        
        updateProxyEnabled();

        // Without a control, Enter in the login fields gets no extra binding.
        if (_control != null) {

            // Both fields share one action key and one action, so Enter in either sends the same
            // "loginAction" command.
            KeyStroke enterKey = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
            String loginActionKey = "loginAction";
            final AbstractAction loginAction = new AbstractAction() {
                public void actionPerformed(ActionEvent evt) {
                    _control.doCommand("loginAction");
                }
            };

            userEdit.getInputMap().put(enterKey, loginActionKey);
            userEdit.getActionMap().put(loginActionKey, loginAction);
            
            passwordEdit.getInputMap().put(enterKey, loginActionKey);
            passwordEdit.getActionMap().put(loginActionKey, loginAction);
        }

        JPanel pl = new JPanel(null);
        Layouter ll = new Layouter(pl);
        ll.setWeight(0, 0);
        ll.bothFill();
        ll.add(p1);
        ll.newLine();
        ll.add(p2);
        pl = Utilities.layoutNorthWest(pl);

        JPanel pr = new JPanel(null);
        Layouter lr = new Layouter(pr);
        lr.setWeight(0, 0);
        lr.bothFill();
        lr.newLine();
        lr.add(proxyPanel);

        l.bothFill();
        l.add(pl);
        l.add(pr);

        // On a 1.4.2 runtime an extra row with a blank label is added below the panels.
        if (System.getProperty("java.version").startsWith("1.4.2")) {
            l.newLine();
            l.add(new JLabel(" "));
        }
    }
    
    public void requestFocus() {
        userEdit.requestFocus();
    }
    
    public String getUser() {
        // Trimmed and blank-to-null: "  " returns null and " bob " returns "bob".
        String s = userEdit.getText().trim();
        return s.length() != 0 ? s : null;
    }

    public String getPassword() {
        // Not trimmed: "  " is returned as is, and only an empty string becomes null.
        String s = passwordEdit.getText();
        return s.length() != 0 ? s : null;
    }

    public void focusUser() {
        userEdit.requestFocus();
    }
    
    public void focusPassword() {
        passwordEdit.requestFocus();
    }

    public void setProtocolComponentsEnabled(boolean b) {
        Utilities.setContainerEnabled(protocolPanel, b);
        Utilities.setContainerEnabled(proxyPanel, b);
    }

    private void updateProxyEnabled() {
        Utilities.setContainerEnabled(proxyPanel, true);
    }

    /**
     * Changes editability only; the fields stay enabled and keep their text.
     */
    private void setProxyEditable(boolean b) {
        proxyUserEdit.setEditable(b);
        proxyPasswordEdit.setEditable(b);
        proxyHostEdit.setEditable(b);
        proxyPortEdit.setEditable(b);
    }

    /**
     * Reads the current field texts. Clearing removes all four keys, and a later toggle on writes
     * them again from the fields.
     */
    private void updateProxySystemProperties() {
        if (useProxy.isSelected()) {
            System.setProperty("ProxyUser", proxyUserEdit.getText());
            System.setProperty("ProxyPassword", proxyPasswordEdit.getText());
            System.setProperty("ProxyHost", proxyHostEdit.getText());
            System.setProperty("ProxyPort", proxyPortEdit.getText());
        }
        else {
            Properties systemProp = System.getProperties();
            systemProp.remove("ProxyUser");
            systemProp.remove("ProxyPassword");
            systemProp.remove("ProxyHost");
            systemProp.remove("ProxyPort");
        }
    }
    
    /**
     * connect and deconnect only forward to the login/logout button component.
     */
    public void connect(JControl c) {
        if (loginLogoutButtonComponent != null) {
            loginLogoutButtonComponent.connect(c);
        }
    }
    
    public void deconnect(JControl c) {
        if (loginLogoutButtonComponent != null) {
            loginLogoutButtonComponent.deconnect(c);
        }
    }
    
}

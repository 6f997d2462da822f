/*
 * Shows protocol and proxy settings side by side and keeps the proxy settings usable only while
 * this tab is enabled and the protocol tab reports SOAP as selected. Each toggle of the SOAP
 * button, and each call to setComponentsEnabled, recomputes that rule.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.Utilities;
import com.zenriro.common.util.CommonContext;

import java.awt.GridBagConstraints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;

/**
 * Settings tab for the connection protocol and proxy settings.
 */
public class JConnectionSettingsTab extends JSettingsTabContainer {

  private final JProtocolSettingsTab protocolSettings;
  private final JProxySettingsTab proxySettings;
  /**
   * The last value given to setComponentsEnabled; it is combined with the SOAP state for the proxy
   * tab.
   */
  private boolean enabled = true;

  public JConnectionSettingsTab() {
    super();
    setBorder(BorderFactory.createEmptyBorder());
    protocolSettings = new JProtocolSettingsTab();
    proxySettings = new JProxySettingsTab();
    setTabComponents(new JSettingsTabComponent[]{protocolSettings, proxySettings});
    // Run once before the listener is added, so the proxy tab starts in the right state.
    updateProxyEnabled();
    protocolSettings.addSoapButtonListener(new ItemListener() {
      public void itemStateChanged(ItemEvent evt) {
        updateProxyEnabled();
      }
    });
  }

  public void setTabComponents(JSettingsTabComponent[] tabComponents) {
    removeAll();
    setComponentsInternal(tabComponents);
    if (tabComponents == null) {
      return;
    }
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.fill = GridBagConstraints.VERTICAL;
    gbc.weighty = 1;
    gbc.weightx = 0;
    for (int i = 0; i < tabComponents.length; i++) {
      gbc.gridx = i;
      // Only the last tab fills both ways with weightx 1 and takes the leftover width; earlier
      // tabs keep their preferred width.
      if (i == tabComponents.length - 1) {
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1;
      }
      add(tabComponents[i], gbc);
    }
  }

  public void updateComponentsEnabled() {
    // The settings are editable only while CommonContext has no "USER" value.
    setComponentsEnabled(CommonContext.get("USER") == null);
  }

  public void setComponentsEnabled(boolean b) {
    enabled = b;
    Utilities.setContainerEnabled(protocolSettings, enabled);
    updateProxyEnabled();
  }

  private void updateProxyEnabled() {
    Utilities.setContainerEnabled(proxySettings, enabled && protocolSettings.isSoapSelected());
  }

}

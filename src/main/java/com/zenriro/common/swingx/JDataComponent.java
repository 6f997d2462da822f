/*
 * Hosts a swappable center data panel and a south button strip, and lets a dirty flag drive the
 * buttons. When dirty, cancel reads "cancel" and OK and apply are enabled; when clean, cancel
 * reads "close" and both are disabled. getData and setData are empty defaults, and getData returns
 * null. connect and deconnect are passed on to the button strip when one is present.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.TButton;
import com.caltelix.common.styled.StyledBackgroundPanel;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Default implementation of the data edit component.
 */
public class JDataComponent extends StyledBackgroundPanel implements ControlConnectable {

  /**
   * Starts false, so a strip added at construction begins with OK and apply disabled.
   */
  private boolean dirty;

  private JPanel dataPanel;
  private JWindowButtonComponent windowButtonComponent;
  private Object key;

  public JDataComponent() {
    // With null the panel has no button strip until one is set.
    this(null);
  }

  public JDataComponent(JWindowButtonComponent windowButtonComponent) {
    setWindowButtonComponent(windowButtonComponent);
  }

  public void setDataPanel(JPanel _dataPanel) {
    // The previous data panel is removed first, so the center holds at most one panel; null just
    // clears it.
    if (dataPanel != null) {
      remove(dataPanel);
    }
    dataPanel = _dataPanel;
    if (dataPanel != null) {
      add(dataPanel, BorderLayout.CENTER);
    }
  }

  // data access
  //
  public Object getData() {
    return null;
  }

  public void setData(Object data) {
  }

  public Object getKey() {
    return key;
  }

  public void setKey(Object _key) {
    key = _key;
  }

  public void setDirty(boolean _dirty) {
    // onDirty runs only on an actual change, so setting the same value twice leaves the buttons
    // untouched.
    boolean change = dirty != _dirty;
    dirty = _dirty;
    if (change) {
      onDirty(dirty);
    }
  }

  public boolean isDirty() {
    return dirty;
  }

  private void onDirty(boolean dirty) {
    if (windowButtonComponent == null) {
      return;
    }
    javax.swing.JButton cancelButton = windowButtonComponent.getCancelButton();
    //noinspection deprecation
    if (cancelButton != null) {
      // A TButton is given a key and resolves its own text; other buttons get the translated text
      // set directly.
      if (cancelButton instanceof TButton) {
        ((TButton) cancelButton).setKey(dirty ? "cancel" : "close");
      } else {
        cancelButton.setText(dirty ? com.zenriro.common.util.Translator.get("cancel") : com.zenriro.common.util.Translator.get("close"));
      }
    }
    javax.swing.JButton okButton = windowButtonComponent.getOkButton();
    if (okButton != null) {
      okButton.setEnabled(dirty);
    }
    javax.swing.JButton applyButton = windowButtonComponent.getApplyButton();
    if (applyButton != null) {
      applyButton.setEnabled(dirty);
    }
  }

  public JWindowButtonComponent getWindowButtonComponent() {
    return windowButtonComponent;
  }

  public void setWindowButtonComponent(JWindowButtonComponent _windowButtonComponent) {
    if (windowButtonComponent != null) {
      remove(windowButtonComponent);
    }
    windowButtonComponent = _windowButtonComponent;
    if (windowButtonComponent != null) {
      add(windowButtonComponent, BorderLayout.SOUTH);
      // The new strip is brought in line with the current dirty state right away instead of
      // waiting for the next change.
      onDirty(isDirty());
    }
  }

  public void connect(JControl control) {
    // Without a button strip there is nothing to connect, so the call does nothing.
    if (getWindowButtonComponent() != null) {
      getWindowButtonComponent().connect(control);
    }
  }

  public void deconnect(JControl control) {
    if (getWindowButtonComponent() != null) {
      getWindowButtonComponent().deconnect(control);
    }
  }

}

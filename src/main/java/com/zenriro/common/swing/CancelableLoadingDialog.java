package com.zenriro.common.swing;

import com.zenriro.common.util.CallException;
import com.zenriro.common.util.Callable;
import com.caltelix.common.styled.StyledButton;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A {@code LoadingDialog} which can be canceled by the user.
 * 
 */
public class CancelableLoadingDialog extends LoadingDialog {
  /**
   * Written by the cancel button listener and read by isCanceled.
   */
  private boolean cancelpressed;
  private final Callable cancelHandler;

  /**
   * Creates a new instance of {@code CancelableLoadingDialog} displaying at the
   * center of the specified {@code parent}.
   * 
   * @param parent
   *          a parent Swing component.
   * @param cancelHandler
   *          a callback called after pressing the cancel button.
   */
  public CancelableLoadingDialog(final Component parent,
      final Callable cancelHandler) {
    super(parent);
    this.cancelpressed = false;
    this.cancelHandler = cancelHandler;
  }

  protected void initDialog(final Layouter l) {
    super.initDialog(l);

    final TButton cancel = new StyledButton("cancel");
    cancel.addActionListener(new ActionListener() {
      public void actionPerformed(final ActionEvent evt) {
        // The flag takes the result of close() on every press, so the handler runs only when
        // close() reports true.
        cancelpressed = close();
        if (cancelpressed) {
          try {
            // Failures of the cancel handler are swallowed, and the dialog is already closed at
            // this point.
            cancelHandler.call();
          } catch (final CallException e) {}
        }
      }
    });
    l.newLine();
    l.setAnchor(GridBagConstraints.CENTER);
    l.noFill();
    l.setInsets(0, 0, 30, 0);
    l.add(cancel);
  }

  /**
   * Returns the current status indicating whether the dialog has been canceled
   * or not.
   * 
   * @return {@code true} if the progress dialog has been canceled;
   *         {@code false} otherwise.
   */
  public boolean isCanceled() {
    return cancelpressed;
  }
}

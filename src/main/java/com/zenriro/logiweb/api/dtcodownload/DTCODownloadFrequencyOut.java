package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * Read side of the automatic download frequencies.
 */
public interface DTCODownloadFrequencyOut extends BaseInterface {
  /** Gets the frequency of DC automatic download. */
  int getDcAutomaticDownloadFrequency();
  /** Gets the frequency of OBU automatic download. */
  int getMsAutomaticDownloadFrequency();
  String toString();
}

/*
 * Lazily creates and caches one HierarchicResourceBundle with the texts shared by the denotation
 * controls.
 */
package com.zenriro.logiweb.tools.converter.denotation;

import com.zenriro.common.util.HierarchicResourceBundle;

import java.util.ResourceBundle;

public class Resource {
  private static String NAME = "com.zenriro.logiweb.tools.converter.denotation.denotation";

  private static HierarchicResourceBundle res;

  public static ResourceBundle get() {
    if (res == null) {
      res = new HierarchicResourceBundle(NAME);
    }
    return res;
  }

}

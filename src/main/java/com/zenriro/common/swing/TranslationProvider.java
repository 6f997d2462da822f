/*
 * Returns text for an integer index; TranslatedTableColumn passes its model index.
 */
package com.zenriro.common.swing;

public interface TranslationProvider {
  String getTranslation (int index);
}

package com.zenriro.common.swing;

/**
 * Marker only. TranslatedTableColumn implements just this, so the tree walk in Utilities never
 * calls into it.
 */
public interface Translatable { // tag interface
}

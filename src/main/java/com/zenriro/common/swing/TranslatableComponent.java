/*
 * Contract for objects that hold a text key and refresh from it when updateTranslations is called.
 */
package com.zenriro.common.swing;

public interface TranslatableComponent extends Translatable {
    int PREFIX = 0;
    int SUFFIX = 1; 

    void setKey (String key);

    String getKey ();

    void updateTranslations ();
}

/*
 * Country entry whose toString() returns the translated value of its resource key, so list views
 * show the translated text.
 */
package com.caltelix.map;

import com.caltelix.logiweb.common.ui.fx.TranslatableStringProperty;

/**
 * 
 * Item for country list 
 *
 */
public class CountryListItem extends TranslatableStringProperty {

    public CountryListItem(final String resourceKey) {
        super(resourceKey);
    }

    @Override
    public String toString() {
        return getValue();
    }
}

/*
 * Builds a settings tab where a checkbox decides whether a user-chosen language overrides the
 * system language, and a combo box lists the supported languages by display name. The constructor
 * lays out both controls and then calls reset() to load the stored "lang" setting into them;
 * apply() writes the choice back to Settings and to the Translator's default locale. LanguageItem
 * pairs a language code such as "en_GB" with a readable name and compares by code alone, so a new
 * item can be used to select a matching entry in the list.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.util.DefaultComparator;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.Translator;
import com.caltelix.logiweb.common.ui.fx.JCheckBox;
import com.caltelix.logiweb.common.ui.fx.JComboBoxPane;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Collections;
import java.util.Locale;
import java.util.Vector;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;

import org.apache.log4j.Logger;

public class JLanguageSettingsTab extends JSettingsTabComponent {
    private static final Logger logger = Logger.getLogger(JLanguageSettingsTab.class);
    private final JCheckBox userLang;
    private final JComboBoxPane<LanguageItem> langChoice;

    public JLanguageSettingsTab() {
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = 0;
        gbc.gridy = 0;

        userLang = new JCheckBox("languageSettings");
        add(userLang, gbc);
        // The checkbox sits in column 0; the combo goes in column 1 with a 5-pixel left inset and
        // weightx 1.0, so it takes any extra horizontal space.
        gbc.insets = new Insets(0, 5, 0, 0);
        langChoice = createLanguageChooser();
        gbc.gridx = 1;
        gbc.weightx = 1.0;
        add(langChoice, gbc);

        // Keeps the combo enabled only while the checkbox is ticked, so a language can be picked
        // only when an override is active.
        userLang.addChangeListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
                langChoice.setEnabled(userLang.isSelected());
            }
        });


        // Starts disabled to match the unticked checkbox; reset() below may then tick it from the
        // stored setting.
        langChoice.setEnabled(false);

        setCaptionKey("languageSettings");
        reset();
    }

    public static JComboBoxPane<LanguageItem> createLanguageChooser() {
        return createLanguageChooser(true);
    }

    @SuppressWarnings("unchecked")
    public static JComboBoxPane<LanguageItem> createLanguageChooser(boolean foreignName) {
        String[] langs = Translator.getSupportedLanguages();
        Vector langItems = new Vector();

        for (int i = 0; i < langs.length; i++) {
            langItems.add(new LanguageItem(langs[i], foreignName));
        }

        // "en_GB" is added whatever Translator reports as supported.
        langItems.add(new LanguageItem("en_GB", foreignName));


        Collections.sort(langItems, new DefaultComparator());

        JComboBoxPane<LanguageItem> chooser = new JComboBoxPane<LanguageItem>(langItems);

        // Selection works through LanguageItem.equals, which compares codes only, so this fresh
        // item matches the list entry for "en_US".
        chooser.getSelectionModel().select(new LanguageItem("en_US", foreignName));
        return chooser;
    }

    public void reset() {
        String lang = Settings.get("lang");

        // Only 2-character codes such as "de" or 5-character codes such as "de_AT" count as a user
        // choice; null or any other length leaves the override off.
        if (lang == null || (lang.length() != 2 && lang.length() != 5)) {
            userLang.setSelected(false);
            return;
        }

        userLang.setSelected(true);
        ObservableList<LanguageItem> list = langChoice.getItems();
        // Matching is exact string equality, so a stored "de" does not match "de_AT"; if no entry
        // matches, the combo keeps its current selection.
        for (int i = 0; i < list.size(); i++) {
            if (lang.equals(list.get(i).getLang())) {
                langChoice.getSelectionModel().select(i);
                return;
            }
        }


    }

    /**
     * Without an override the locale goes back to the "lang.system" setting and "lang" is removed,
     * so the next reset() leaves the checkbox unticked.
     */
    public void apply() {
        if (!userLang.isSelected()) {
            Translator.setDefaultLocale(Settings.get("lang.system"));
            Settings.remove("lang");
        } else {
            LanguageItem item = langChoice.getSelectedItem();
            String loc = item.getLang();
            Translator.setDefaultLocale(loc);
            Settings.set("lang", loc);
        }
    }

    public void connect(JControl control) {
    }

    public void deconnect(JControl control) {
    }

    /**
     * Combo entry holding a language code and its display name; toString() supplies the text shown
     * in the list.
     */
    public static class LanguageItem {
        private final String lang;
        private String name;

        public LanguageItem(String _lang) {
            this(_lang, true);
        }

        public LanguageItem(String _lang, boolean foreignName) {
            lang = _lang;
            Locale locale;
            String country = null;

            // Codes shorter than 5 characters use only their first two as the language; longer
            // ones read language from 0–2 and country from 3–5, so "en_GB" becomes Locale("en",
            // "GB"). A code shorter than 2 characters would make substring throw.
            if (lang.length() < 5) {
                locale = new Locale(new String(lang.substring(0,2)));
            } else {
                locale = new Locale(new String(lang.substring(0,2)), new String(lang.substring(3,5)));
                country = (foreignName ? locale.getDisplayCountry(locale) : locale.getDisplayCountry());
            }

            String s = (foreignName ? locale.getDisplayLanguage(locale) : locale.getDisplayLanguage());

            // The first letter is forced to upper case, since some locales give lower-case
            // language names.
            if(Character.isUpperCase(s.charAt(0))) {
                name = s;
            } else {
                name = new StringBuffer().append(Character.toUpperCase(s.charAt(0))).append(new String(s.substring(1))).toString();
            }

            // With a country the name gets it in parentheses, e.g. "English (United Kingdom)" for
            // "en_GB".
            if(country != null) {
                name = name.concat(" (" + country + ")");
            }
        }

        public boolean equals(Object o) {
            if (o == null || !(o instanceof LanguageItem)) {
                return false;
            }

            return lang.equals(((LanguageItem) o).getLang());
        }

        /**
         * Derived from lang alone, so equal items always have equal hash codes, as equals
         * requires.
         */
        public int hashCode() {
            return lang.hashCode() ^ 0xAAAA;
        }

        public String getLang() {
            return lang;
        }

        public String toString() {
            return name;
        }
    }

    /**
     * Returns the stored code, which may be 5 characters such as "en_GB", or else the JVM default
     * locale's language code.
     */
    public String getLanguage() {
        String lang = Settings.get("lang");

        if (lang == null) {
            lang = Locale.getDefault().getLanguage();
        }

        return lang;
    }
}

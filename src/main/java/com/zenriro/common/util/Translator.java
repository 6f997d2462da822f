package com.zenriro.common.util;

import com.caltelix.help.ToolTipHelper;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Translates dictionary keys into texts of a language. The default dictionary <b>com/zenriro/dictionary.xls</b> and the
 * variant dictionary <b>com/zenriro/variant.xls</b> are loaded from the classpath; further dictionaries can be added at
 * runtime and are searched before the default dictionary. If the default dictionary is not found, a warning is
 * logged.
 * <p>
 * Supported dictionary formats are Excel (BIFF) files (*.xls, *.dic*, *.bif*), comma separated files (*.csv) and any
 * implementation of <code>AbstractDictionary</code> added with <code>addDictionary(AbstractDictionary dict)</code>.
 * The file type is detected by its extension, or can be given explicitly when adding a dictionary.
 * <p>
 * A translation starting with {@link #LINK_PREFIX} refers to another key; <code>{*KEY}</code> inside a translation
 * is replaced with the translation of KEY. If a key is not found, the part up to the first dot is removed and the
 * search is repeated.
 * <p>
 * The system property "TransKeys" shows keys instead of translations, the system property "ShowMissingKeys" disables
 * the fallback to the default language. The setting "FUNNY" selects the variant <i>zzz</i>.
 * @see AbstractDictionary
 * @see POIDictionary
 * @see CSVDictionary
 */
public class Translator
{
    /**
     * Shared by all static lookups; each per-key log call below is guarded by a level check so the
     * message string is only built when that level is enabled.
     */
    private static final Logger logger = Logger.getLogger(Translator.class);
    
    /**
     * Default dictionary implicitly added.
     */
    public static final String DEFAULT_DICTIONARY = "com/zenriro/dictionary.xls";

    /**
     * Dictionary with language variants, implicitly added. Its sheets are language independent: for languages they
     * do not contain, their default language column is used.
     */
    public static final String DEFAULT_VARIANT = "com/zenriro/variant.xls";
    
    /**
     * Set in the static block when the default dictionary could not be loaded; getTranslation()
     * clears it on the first lookup with error handling, so the warning appears only once.
     */
    private static boolean missingDefaultDictionaryRemark = false;
    
    /**
     * Number of variant sheets at the front of the dictionary list.
     * addDictionary(AbstractDictionary) inserts at this index, so later dictionaries go after the
     * variants and before all earlier ones.
     */
    private static int installedVariants = 0;

    /**
     * The last language reported as missing, so that each missing language is logged only once in a row.
     */
    private static String lastMissingLang = null;

    /**
     * Default language (en_US).
     */
    public static final String DEFAULT_LANGUAGE = "en_US";

    /**
     * Dictionary link prefix. If a translation starts with this character, the rest of it is the key of the
     * dictionary entry to be used instead.
     */
    public static final char LINK_PREFIX = '*';
    
    /**
     * Dictionary type for Excel (BIFF) files. Only needed if the type cannot be detected by the file extension.
     * @see #addDictionary(File, int)
     */
    public static final int TYPE_POI = 0;

    /**
     * Dictionary type for comma separated value (CSV) files. Only needed if the type cannot be detected by the file
     * extension.
     * @see #addDictionary(File, int)
     */
    public static final int TYPE_CSV = 1;
    
    /**
     * Line separator for text messages.
     */
    public static final String TEXT_NL = "\n";

    /**
     * Line separator for HTML messages.
     */
    public static final String HTML_NL = "<br/>";

    /**
     * All registered dictionaries in search order; the default dictionary is last.
     */
    private static ArrayList<AbstractDictionary> dictionaries = new ArrayList<AbstractDictionary>();

    /**
     * Whether translations are active; if not, keys are shown instead.
     */
    private static boolean doTranslate;

    /**
     * Whether missing translations fall back to the default language.
     */
    private static boolean translateMissingWithDefault;

    /**
     * Lock guarding modifications of the dictionary list.
     */
    private static final Object DICT_LOCK;
    
    static {
        // Boolean.getBoolean is true only if the system property exists and equals "true" (case
        // ignored), so both features are on unless explicitly switched off.
        doTranslate = !Boolean.getBoolean("TransKeys");
        translateMissingWithDefault = !Boolean.getBoolean("ShowMissingKeys");
        if (!doTranslate) {
            logger.info("system property \"TransKeys\" is set: show keys instead of translation");
        }
        if (!translateMissingWithDefault) {
            logger.info("system property \"ShowMissingKeys\" is set: do not use default language for missing translations");
        }
        // Must be assigned before the addDictionary calls below, because they synchronize on this
        // lock; a null lock would make synchronized throw a NullPointerException during class
        // initialisation.
        DICT_LOCK = new Object() {};
        // load default dictionary (from classpath):
        AbstractDictionary[] ddicts = addDictionary(Translator.class.getClassLoader().getResource(DEFAULT_DICTIONARY));
        // getTranslation() reports this flag once and returns null for that one lookup.
        missingDefaultDictionaryRemark = (ddicts == null);
        // Loaded after the default dictionary: while installedVariants is still 0, each sheet is
        // inserted at index 0, so the variant sheets end up before the default sheets and the
        // default dictionary stays last.
        AbstractDictionary[] vdicts = addDictionary(Translator.class.getClassLoader().getResource(DEFAULT_VARIANT));
        if (vdicts != null) {   // variant sheets use their default language column for any language
            for (int i = 0; i < vdicts.length; i++) {
                // Flag set after insertion; lookups for languages the sheet lacks then read its
                // DEFAULT_LANGUAGE column.
                vdicts[i].setLanguageIndependent(true);
            }
        }
        // From here on new dictionaries are inserted behind the variant sheets, e.g. with 2
        // variant sheets at index 2.
        installedVariants = (vdicts != null) ? vdicts.length : 0;
    }

    /**
     * Returns the colon suffix ":" for writing GUI text.
     * @return the colon suffix for the default locale.
     */
    public static String getColonSuffix()
    {
        // getLanguage() gives the lower-case language code only, e.g. "fr" for fr_CA, which
        // matches the check below.
        return getColonSuffix(Locale.getDefault().getLanguage());
    }

    /**
     * Returns the colon suffix ":" for writing GUI text; French gets a space before the colon.
     * @param language the language ISO2 code in lower case.
     * @return the colon suffix for the given language.
     */
    public static String getColonSuffix(String language)
    {
        if ("fr".equals(language)) {
            return " :";
        }
        else {
            return ":";
        }
    }

    /**
     * Converts plain text translation to an HTML safe string.
     * @param key the dictionary key.
     * @return the translation for specified key suitable for using in HTML text.
     * @see #get(String key)
     * @see #HTML_NL
     * @see #TEXT_NL
     */
    public static String getHTML(String key)
    {
        // Escape first and convert line breaks afterwards; in the other order the inserted "<br/>"
        // would itself be escaped to "&lt;br/&gt;".
        String htmlValue = StringEscapeUtils.escapeHtml4(get(key));
        return htmlValue.replace(TEXT_NL, HTML_NL);
    }
    
    /**
     * Returns a dictionary translation for the default locale (language and variant).
     * For application with multiple languages {@link Translator#get(String, String, String)} is more appropriate
     * and shall be used instead.
     * @param key the given dictionary key.
     * @return the dictionary translation, or a "[missing: ...]" text if not found.
     */
    public static String get(String key)
    {
        Locale l = Locale.getDefault();
        // The "FUNNY" setting replaces the locale's own variant with "zzz" for the lookup.
        return get(key, l.toString(), Settings.getBoolean("FUNNY", false) ? "zzz" : l.getVariant());
    }
    
    /**
     * Returns a dictionary translation for a given language without variant.
     * @param key the dictionary key.
     * @param language the language code, e.g. en_US.
     * @return the dictionary translation, or a "[missing: ...]" text if not found.
     */
    public static String get(String key, String language)
    {
        return get(key, language, null);
    }
    
    /**
     * Returns a dictionary translation for the specified language and variant.
     * @param key the dictionary key.
     * @param language the language code, e.g. en_US.
     * @param variant an optional language variant. The language with appended variant
     *                (language + "_" + variant) is searched first, then the language alone.
     *                Can be <code>null</code>.
     * @return the dictionary translation, or a "[missing: ...]" text if not found.
     */
    public static String get(String key, String language, String variant)
    {
        if (!doTranslate) {
            // With "TransKeys" no lookup and no logging take place, and the tooltip marker
            // handling below is skipped too.
            return "[" + key + "]";
        }
        String s = translate(key, language, variant, true);
        if (s == null) {
            // Falling back to the default language is only a warning; when no fallback applies
            // (switched off, or the default language itself was asked for) it is an error.
            if (translateMissingWithDefault && !language.equals(DEFAULT_LANGUAGE)) {
                if (logger.isEnabledFor(Level.WARN)) {
                    logger.warn("missing dictionary entry [" + language + "]: " + key);
                }
                // The fallback lookup ignores the variant.
                s = translate(key, DEFAULT_LANGUAGE, null, true);
            }
            else {
                if (logger.isEnabledFor(Level.ERROR)) {
                    logger.error("missing dictionary entry [" + language + "]: " + key);
                }
            }
            if (s == null) {
                // This never returns null; callers always get displayable text.
                s = "[missing: " + key + " (" + language + ")]";
            }
        }

        // With "tooltip.debug" the no-translate markers stay in the text so they are visible.
        if (!Settings.getBoolean("tooltip.debug", false)) {
            // Markers are stripped only when the text both starts and ends with them; the text is
            // cut from one character past the start marker up to the last end marker.
            if (s.startsWith(ToolTipHelper.BEGIN_NO_TRANSLATE)
                    && s.endsWith(ToolTipHelper.END_NO_TRANSLATE)) {
                //cut translate marker
                s = new String(s.substring(
                        s.indexOf(ToolTipHelper.BEGIN_NO_TRANSLATE) + 1,
                        s.lastIndexOf(ToolTipHelper.END_NO_TRANSLATE)));
            }
        }
        return s;
    }

    /**
     * Translates a string for the default locale without logging errors.
     * @param key the dictionary key.
     * @return the translation, or <code>null</code> if none is found.
     */
    public static String trans(String key)
    {
        Locale l = Locale.getDefault();
        String language = l.toString();
        String variant = Settings.getBoolean("FUNNY", false) ? "zzz" : l.getVariant();
        return translate(key, language, variant, false);
    }

    /**
     * Internal translation method.
     * @param key the given dictionary key (may contain a subkey beginning with '.').
     * @param language the language.
     * @param variant an optional language variant.
     * @param errorHandling reports error messages if error logging is enabled.
     * @return the resulting translation.
     */
    protected static String translate
    (
        String key, String language, String variant, boolean errorHandling
    )
    {
        return translate(key, language, variant, errorHandling, null);
    }

    /**
     * Internal translation method.
     * @param key the given dictionary key (may contain a subkey beginning with '.').
     * @param language the language.
     * @param variant an optional language variant.
     * @param errorHandling reports error messages if error logging is enabled.
     * @param history internal only: history of search keys to prevent circular lookups.
     * @return the resulting translation.
     */
    private static String translate
    (
        String key, String language, String variant, boolean errorHandling, ArrayList<String> history
    )
    {
        // getTranslation() has already followed whole-entry links ("*KEY"); this method expands
        // links embedded in the text ("{*KEY}").
        String s = getTranslation(key, language, variant, errorHandling);
        if (s == null) {
            return s;
        }

        // replace <{*KEY}> with translation of KEY recursively:
        final String LINK_BEGIN = "{" + LINK_PREFIX;
        final char LINK_END = '}';
        int pos = 0;
        // pos is not advanced after a substitution, so scanning continues at the start of the
        // inserted text.
        while ((pos = s.indexOf(LINK_BEGIN, pos)) >= 0) {
            int pos2 = s.indexOf(LINK_END, pos);
            if (pos2 < 0) {
                // An unclosed "{*" ends the scan and the rest of the text is returned unchanged.
                break; // error: link not closed
            }
            int pos3 = pos + LINK_BEGIN.length();
            // "{*}" has an empty key; it is left in place and scanning continues at its closing
            // brace.
            if (pos3 >= pos2) { // not a valid link, skip it
                pos = pos2;
                continue;
            }
            // get internal link key:
            if (history == null) {
                history = new ArrayList<String>(5);
            }
            // history holds the chain of keys being expanded; it is cut back to this size after
            // each link, so the same key linked twice side by side, e.g. "{*A} and {*A}", is not
            // taken for a cycle.
            int historySize = history.size();
            history.add(key);
            String key2 = new String(s.substring(pos3, pos2));
            String target = null; // nothing per default
            // A link back to this key or to any key further out in the chain gives the cyclic text
            // instead of recursing without end.
            if (history.contains(key2)) {
                if (logger.isEnabledFor(Level.ERROR)) {
                    logger.error("circular internal translation link [" + language + "]: " + key);
                }
                target = "[cyclic: " + key + " (" + language + ")]";
            }
            else {
                // resolve internal link:
                target = translate(key2, language, variant, errorHandling, history);
                if (target == null) {
                    if (translateMissingWithDefault && !language.equals(DEFAULT_LANGUAGE)) {
                        if (logger.isEnabledFor(Level.WARN)) {
                            logger.warn("could not resolve internal link, missing dictionary entry [" + language + "]: " + key2);
                        }
                        // The same history is passed so that cycles are also caught in the
                        // fallback language.
                        target = translate(key2, DEFAULT_LANGUAGE, null, errorHandling, history);
                    }
                    else {
                        if (logger.isEnabledFor(Level.ERROR)) {
                            logger.error("could not resolve internal link, missing dictionary entry [" + language + "]: " + key2);
                        }
                    }
                    if (target == null) {
                        target = "[missing: " + key2 + " (" + language + ")]";
                    }
                }
                else if (logger.isDebugEnabled()) {
                    logger.debug("internal link successfully resolved [" + language + "]: " + key + " -> " + key2);
                }
            }
            history.subList(historySize, history.size()).clear();
            // Replaces the whole "{*KEY}" including both braces with the resolved text.
            s = new String(s.substring(0, pos)) + ((target != null) ? target : "") + new String(s.substring(pos2 + 1));
        }
        return s;
    }

    /**
     * Internal translation method. Returns the translation of the specified key if present, following links
     * (entries starting with {@link #LINK_PREFIX}). Falls back from the variant to the plain language and from a
     * missing language to the default language. If the entry is not found, the prefix up to the first dot (".")
     * is removed and the search is repeated.
     * @param key the given dictionary key (may contain a subkey beginning with '.').
     * @param language the language.
     * @param variant an optional language variant.
     * @param errorHandling reports error messages if error logging is enabled.
     * @return the resulting translation or <code>null</code> if cannot be found in any dictionary.
     */
    protected static String getTranslation
    (
        String key, String language, String variant, boolean errorHandling
    )
    {
        if (key == null) {
            return null;
        }
        // Not synchronized; only the first caller with error handling sees the warning and gets
        // null, all later calls search normally.
        if (errorHandling && missingDefaultDictionaryRemark) {
            missingDefaultDictionaryRemark = false; // report only once
            if (logger.isEnabledFor(Level.WARN)) {
                logger.warn("default dictionary \"" + DEFAULT_DICTIONARY + "\" not found.");
            }
            return null;
        }

        if (language == null) {
            language = Locale.getDefault().getLanguage();
        }
        // An empty variant, as Locale.getVariant() returns when there is none, counts as no
        // variant.
        if (variant != null && variant.length() == 0) {
            variant = null;
        }
        String currentKey = key;
        ArrayList<String> history = null;
        // Search order: language_variant, then language, then DEFAULT_LANGUAGE; after a link or a
        // key cut it starts again from language_variant.
        String lang = (variant != null) ? language + '_' + variant : language;
        while (true) {
            boolean langFound = false;
            boolean searchLink = false;
            boolean cutVariant = false;
            for (Iterator<AbstractDictionary> i = dictionaries.iterator(); i.hasNext(); ) {
                boolean langIndependent = false;
                AbstractDictionary dict = i.next();
                Integer langIndex = dict.getLanguageIndex(lang);
                // A language-independent (variant) sheet answers for any language it lacks by
                // using its DEFAULT_LANGUAGE column.
                if (langIndex == null && dict.isLanguageIndependent() && !lang.equals(DEFAULT_LANGUAGE)) {
                    langIndependent = true; // variant dictionary: default to English template and use it for other languages too
                    langIndex = dict.getLanguageIndex(DEFAULT_LANGUAGE);
                }
                if (langIndex == null) {
                    continue;
                }
                langFound = true;
                String s = dict.getTranslation(currentKey, langIndex);
                // An empty cell counts as missing, just like an absent key.
                if (s == null || s.length() == 0) {
                    // In the default language or a language-independent sheet, a missing entry
                    // just moves on to the next dictionary.
                    if (langIndependent || lang.equals(DEFAULT_LANGUAGE)) {
                        continue;
                    }
                    // The first dictionary that has a column for language_variant but no entry
                    // decides: the whole search restarts with the plain language, so later
                    // dictionaries are never asked for the variant.
                    if (!lang.equals(language)) { // -> retry with the language without variant
                        lang = language;
                        cutVariant = true;
                        break;
                    }
                    // check global links if string not found:
                    AbstractDictionary baseDict = dictionaries.get(dictionaries.size() - 1); // default dictionary is last
                    langIndex = baseDict.getLanguageIndex(DEFAULT_LANGUAGE);
                    if (langIndex == null) {
                        continue;
                    }
                    s = baseDict.getTranslation(currentKey, langIndex);
                    if (s == null || s.length() == 0 || s.charAt(0) != LINK_PREFIX) {
                        continue;
                    }
                }
                // translation has been found (link or real):
                if (s.charAt(0) != LINK_PREFIX) {
                    return s;
                }
                
                // resolve internal link:
                if (history == null) {
                    history = new ArrayList<String>(5);
                }
                // history is local to this call and independent of the one in translate(); a
                // repeated key returns the cyclic text instead of null.
                history.add(currentKey);
                String oldKey = currentKey;
                currentKey = new String(s.substring(1));
                if (history.contains(currentKey)) {
                    if (errorHandling && logger.isEnabledFor(Level.ERROR)) {
                        logger.error("circular translation link [" + lang + "]: " + key);
                    }
                    return "[cyclic: " + key + " (" + lang + ")]";
                }
                if (logger.isDebugEnabled()) {
                    logger.debug("follow link [" + lang + "]: " + oldKey + " -> " + currentKey + " ...");
                }
                searchLink = true;
                // The link target is looked up from the start again, with the variant if one was
                // requested.
                if (variant != null) {
                    // reset to variant language for following the link (if looked up with variant!):
                    lang = language + '_' + variant;
                }
                // Leaves the for loop; the while loop then restarts with the first dictionary.
                break; // continue with first dictionary for this language with the modified key.
            }
            if (searchLink || cutVariant) {
                // restart the search with the modified key or language
                continue;
            }
            // No dictionary has a column for lang.
            if (!langFound) {
                if (lang.equals(DEFAULT_LANGUAGE)) {
                    if (errorHandling) {
                        // Reached when no dictionary has a DEFAULT_LANGUAGE column, e.g. after
                        // reset() with nothing added.
                        throw new RuntimeException("missing default language: " + lang); 
                    }
                    else {
                        if (logger.isEnabledFor(Level.ERROR)) {
                            logger.error("missing default language: " + lang);
                        }
                        return null;
                    }
                }
                if (!lang.equals(language)) { // -> retry with the language without variant
                    lang = language;
                    continue;
                }
                // no such language found, but probably we should not make any abort,
                // instead try looking in the default dictionary further (otherwise a missing
                // language in the main dictionary would be fatal, desired or not):
                if (lastMissingLang == null || !lastMissingLang.equals(lang)) {
                    lastMissingLang = lang;
                    if (errorHandling && logger.isEnabledFor(Level.ERROR)) {
                        logger.error("missing language: " + lang);
                    }
                }
                // Only lang changes; language keeps the requested value, so the key cut below goes
                // back to the requested language.
                lang = DEFAULT_LANGUAGE; // set to default for looking up the key
                continue;
            }
            // language has been found, try cutting the subkey:
            int pos = currentKey.indexOf('.');
            if (pos < 0) {
                return null; // already at top, translation definitely cannot be found.
            }
            // cut the prefix up to the first dot and retry:
            String oldKey = currentKey;
            currentKey = new String(currentKey.substring(pos + 1));
            
            // reset to the requested language (with variant, if given):
            lang = (variant != null) ? language + '_' + variant : language;
            if (logger.isDebugEnabled()) {
                logger.debug("retry without prefix [" + lang + "]: " + oldKey + " ...");
            }
        }
    }

    /**
     * Removes all registered dictionaries.
     */
    public static void reset()
    {
        synchronized (DICT_LOCK) {
            // Resetting the count too makes new dictionaries go to index 0; the last one added
            // before any later additions then serves as the default dictionary for global links.
            installedVariants = 0;
            dictionaries.clear();
        }
    }

    /**
     * Lists all supported languages from all dictionaries.
     * @return a String array with languages supported by installed dictionaries pooled together.
     */
    public static String[] getSupportedLanguages()
    {
        // Keeps the order in which languages are first found, without duplicates.
        ArrayList<String> result = new ArrayList<String>();
        for (Iterator<AbstractDictionary> i = dictionaries.iterator(); i.hasNext(); ) {
            String[] lang = i.next().getSupportedLanguages();
            for (int j = 0; j < lang.length; j++) {
                if (!result.contains(lang[j])) {
                    result.add(lang[j]);
                }
            }
        }
        return (String[])(String[])result.toArray(new String[result.size()]);
    }

    /**
     * Determines the type of the file dictionary by its extension. Used for automatic add.
     * @param fname the file name.
     * @return one of the TYPE_XXX constants, or -1 if the type could not be determined.
     */
    public static int getDictionaryType(String fname)
    {
        if (fname == null) {
            return -1;
        }
        int pos = fname.lastIndexOf('.');
        if (pos < 0) {
            return -1;
        }
        // Lower-cased, so "A.XLS" and "words.dic2" give TYPE_POI, while "a.xlsx" gives -1 because
        // "xls" must match exactly.
        String ext = new String(fname.substring(pos + 1)).toLowerCase();
        if (ext.equals("xls") || ext.startsWith("dic") || ext.startsWith("bif")) {
            return TYPE_POI;
        }
        else if (ext.equals("csv")) {
            return TYPE_CSV;
        }
        return -1; // unknown extension -> user must specify type
    }
    
    /**
     * Registers a dictionary at runtime. Will be used for all following translation
     * requests. The type is determined by the filename's extension.
     * @param fileName the dictionary filename. The file must exist.
     * @return an array of dictionaries that have been opened on success, <code>null</code> on error.
     */
    public static AbstractDictionary[] addDictionary(String fileName)
    {
        return addDictionary(fileName, getDictionaryType(fileName));
    }
    
    /**
     * Registers a dictionary at runtime. Will be used for all following translation
     * requests and takes precedence over previously added dictionaries.
     * @param fileName the dictionary filename. The file must exist.
     * @param type the dictionary type. One of the TYPE_XXX constants.
     * @return an array of dictionaries that have been opened on success, <code>null</code> on error.
     */
    public static AbstractDictionary[] addDictionary(String fileName, int type)
    {
        if (fileName == null) {
            return null;
        }
        return addDictionary(new File(fileName), type);
    }
    
    /**
     * Registers a dictionary at runtime. Will be used for all following translation
     * requests and takes precedence over previously added dictionaries.
     * The type is determined by the filename's extension.
     * @param file the dictionary file path. The file must exist.
     * @return an array of dictionaries that have been opened on success, <code>null</code> on error.
     */
    public static AbstractDictionary[] addDictionary(File file)
    {
        if (file == null) {
            return null;
        }
        return addDictionary(file, getDictionaryType(file.getName()));
    }

    /**
     * Registers a new dictionary (external implementation). Will be used for all following translation
     * requests and takes precedence over previously added dictionaries, but not over variant dictionaries.
     * @param dict the dictionary.
     */
    public static void addDictionary(AbstractDictionary dict)
    {
        synchronized (DICT_LOCK) {
            // Every sheet is inserted at the same index, so within one workbook the last sheet is
            // searched first, e.g. sheets [S1, S2] give [S2, S1, ...].
            dictionaries.add(installedVariants, dict);
        }
    }

    /**
     * Registers a dictionary at runtime. Will be used for all following translation
     * requests and takes precedence over previously added dictionaries.
     * @param f the dictionary file path. The file must exist.
     * @param type the dictionary type. One of the TYPE_XXX constants.
     * @return an array of dictionaries that have been opened or the single one, on success, <code>null</code> on error.
     */
    public static AbstractDictionary[] addDictionary(File f, int type)
    {
        // A file that does not exist gives null and adds nothing.
        if (f == null || !f.exists()) {
            return null;
        }
        POIDictionary[] sheets = null;
        long time = System.currentTimeMillis();
        switch (type) {
            case TYPE_POI : sheets = (new POIDictionary(f)).getSheets(); // reads the workbook file
                for (int i = 0; i < sheets.length; i++) {
                    addDictionary(sheets[i]);
                }
                if (logger.isInfoEnabled()) {
                    float sec = ((float)(System.currentTimeMillis() - time)) / 1000f;
                    logger.info("addDictionary (File, " + f + ", " + sheets.length + " biff): " + sec + " sec.");
                }
                return sheets;
            case TYPE_CSV : AbstractDictionary[] dict = new AbstractDictionary[1];
                dict[0] = new CSVDictionary(f);
                addDictionary(dict[0]);
                if (logger.isInfoEnabled()) {
                    float sec = ((float)(System.currentTimeMillis() - time)) / 1000f;
                    logger.info("addDictionary (File, " + f + ", csv): " + sec + " sec.");
                }
                return dict;
            // An unknown type, including -1 from getDictionaryType(), adds nothing.
            default :
                if (logger.isEnabledFor(Level.ERROR)) {
                    logger.error("addDictionary (" + f + "): unsupported type: " + type);
                }
                return null;
        }
    }

    /**
     * Registers a dictionary at runtime. Will be used for all following translation
     * requests and takes precedence over previously added dictionaries.
     * The type is determined by the filename's extension.
     * @param url the dictionary file URL. The file must exist.
     * @return an array of dictionaries that have been opened on success, <code>null</code> on error.
     */
    public static AbstractDictionary[] addDictionary(URL url)
    {
        if (url == null) {
            return null;
        }
        // getFile() includes any query part, which would then be taken as part of the extension.
        return addDictionary(url, getDictionaryType(url.getFile()));
    }
    
    /**
     * Registers a dictionary at runtime. Will be used for all following translation
     * requests and takes precedence over previously added dictionaries.
     * @param url the dictionary file path (as URL). The file must exist.
     * @param type the dictionary type. One of the TYPE_XXX constants.
     * @return an array of dictionaries that have been opened on success, <code>null</code> on error.
     */
    public static AbstractDictionary[] addDictionary(URL url, int type)
    {
        if (url == null) {
            return null;
        }
        POIDictionary[] sheets = null;
        try {
            long time = System.currentTimeMillis();
            switch (type) {
                case TYPE_POI : sheets = (new POIDictionary(url)).getSheets(); // reads the workbook file
                    for (int i = 0; i < sheets.length; i++) {
                        addDictionary(sheets[i]);
                    }
                    if (logger.isInfoEnabled()) {
                        float sec = ((float)(System.currentTimeMillis() - time)) / 1000f;
                        logger.info("addDictionary (URL, " + url + ", " + sheets.length + " biff): " + sec + " sec.");
                    }
                    return sheets;
                case TYPE_CSV : AbstractDictionary[] dict = new AbstractDictionary[1];
                    dict[0] = new CSVDictionary(url);
                    addDictionary(dict[0]);
                    if (logger.isInfoEnabled()) {
                        float sec = ((float)(System.currentTimeMillis() - time)) / 1000f;
                        logger.info("addDictionary (URL, " + url + ", csv): " + sec + " sec.");
                    }
                    return dict;
            }
        }
        catch (IOException e) {
            if (logger.isEnabledFor(Level.ERROR)) {
                logger.error("addDictionary: cannot read dictionary from URL: " + e);
            }
            return null;
        }

        // Reached for any type other than TYPE_POI and TYPE_CSV, including -1.
        if (logger.isEnabledFor(Level.ERROR)) {
            logger.error("addDictionary (" + url + "): unsupported type: " + type);
        }
        return null;
    }
    
    /**
     * Removes a given dictionary at runtime.
     * Only works if the very same instance is passed as given at <code>addDictionary()</code>.
     * @param dict the dictionary.
     */
    public static void removeDictionary(AbstractDictionary dict)
    {
        synchronized (DICT_LOCK) {
            // indexOf compares with equals().
            int index = dictionaries.indexOf(dict);
            if (index >= 0) {
                dictionaries.remove(index);
                // Keeps installedVariants pointing at the first slot after the variant sheets.
                if (index < installedVariants) { // a variant dictionary has been removed
                    installedVariants--;
                }
            }
        }
    }

    /**
     * Dumps all dictionaries to System.out for debugging purposes.
     */
    public static void dump()
    {
        System.out.println("##### DUMP DICTIONARY DATA - BEGIN #####");
        for (Iterator<AbstractDictionary> i = dictionaries.iterator(); i.hasNext(); ) {
            i.next().dump();
        }
        System.out.println("##### DUMP DICTIONARY DATA - END   #####");
    }
    
    /**
     * Sets the Java default locale to the given value. Use {@link #getLocale(String)}
     * to get a locale for the given identifier.
     * If the given value is no valid locale, the setting "lang.system" is used instead; if that is
     * not valid either, the default locale remains unchanged.
     * @param loc the locale string, preferably a full locale. Ex.: "de_CH". May be <code>null</code>.
     */
    public static void setDefaultLocale(String loc)
    {
        Locale locale = getLocale(loc);
        if (locale == null) {
            // Fallback when loc is null, too short or not usable.
            locale = getLocale(Settings.get("lang.system"));
        }
        if (locale != null) {
            Locale.setDefault(locale);
        }
    }

    /**
     * Returns a locale for the given language identifier.
     * @param loc the locale string, preferably a full locale. Ex.: "de_CH".
     * @return locale object, or <code>null</code> if given <code>loc</code> parameter was <code>null</code> or of
     * illegal format.
     */
    public static Locale getLocale(String loc)
    {
        // Only the first two characters (language) and characters 3 to 4 (country) are used; the
        // character in between is not checked, so "de_CH" and "de-CH" both give de_CH, while "deu"
        // gives "de".
        if (loc == null || loc.length() < 2) {
            return null;
        }
        else if (loc.length() < 5) {
            return new Locale(new String(loc.substring(0, 2)));
        }
        else {
            return new Locale(new String(loc.substring(0, 2)), new String(loc.substring(3, 5)));
        }
    }

}

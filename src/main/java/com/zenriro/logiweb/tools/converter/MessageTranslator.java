package com.zenriro.logiweb.tools.converter;

import com.zenriro.common.util.AbstractDictionary;
import com.zenriro.common.util.CSVDictionary;
import com.zenriro.common.util.POIDictionary;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.Translator;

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
 * Static registry of translation dictionaries. List order is search order: variant dictionaries
 * come first, then each later-added dictionary ahead of earlier ones, so the first sheet of the
 * default dictionary sits last.
 */
public class MessageTranslator {

  /**
   * Log output goes to the Translator category, not to this class.
   */
  private static final Logger logger = Logger.getLogger(Translator.class);

  /**
   * Default (resource) name of the dictionary
   */
  protected static final String DEFAULT_DICTIONARY = "com/zenriro/logiweb/tools/converter/MessageTypes.xls";

  /**
   * Default (resource) name of the dictionary for custom variants
   */
  public static final String DEFAULT_VARIANT       = "com/zenriro/variant.xls";

  /**
   * Report a missing default dictionary once
   */
  private static boolean missingDefaultDictionaryRemark = false;

  /**
   * Number of installed variant dictionaries
   */
  private static int installedVariants = 0;

  /**
   * Last language reported as missing
   */
  private static String lastMissingLang = null;

  /**
   * Default language
   */
  public static final String DEFAULT_LANGUAGE = "de_DE";

  /**
   * Link prefix
   */
  public static final char LINK_PREFIX = '*';

  /**
   * Predefined BIFF dictionary
   */
  public static final int TYPE_POI  = 0;

  /**
   * Predefined CSV dictionary
   */
  public static final int TYPE_CSV = 1;

  /**
   * Predefined TEXT format
   */
  public static final String TEXT_NL = "\n";

  /**
   * Predefined HTML format
   */
  public static final String HTML_NL = "<br/>";

  /**
   * Installed transaltion dictionaries
   */
  protected static ArrayList<AbstractDictionary> dictionaries = new ArrayList<AbstractDictionary>();

  /**
   * Perform translation. Can be used in development to show message keys
   */
  private static boolean doTranslate = !Boolean.getBoolean("TransKeys");

  /**
   * Translate missing message keys with default language
   */
  private static boolean translateMissingWithDefault = !Boolean.getBoolean("ShowMissingKeys");

  static {
    // Boolean.getBoolean reads the JVM system property, e.g. -DTransKeys=true.
    if (!doTranslate) {
      logger.info("system property \"TransKeys\" is set: show keys instead of translation");
    }
    if (!translateMissingWithDefault) {
      logger.info("system property \"ShowMissingKeys\" is set: do not use default language for missing translations");
    }
  }

  /**
   * Monitor to avoid two threads are updating dictionaries at the same time.
   */
  private static final Object DICT_LOCK = new Object() {
                                        };

  /**
   * Add default and variant dictionaries
   */
  static {
    // Runs after DICT_LOCK and dictionaries are initialized, which
    // addDictionary(AbstractDictionary) needs. The default dictionary loads first, while
    // installedVariants is 0, so it ends up at the end of the list.
    AbstractDictionary[] ddicts = addDictionary(Translator.class.getClassLoader().getResource(DEFAULT_DICTIONARY));
    // A missing resource, an unsupported type or a read failure all set this, which leads to one
    // warning in getTranslation.
    missingDefaultDictionaryRemark = ddicts == null;

    AbstractDictionary[] vdicts = addDictionary(Translator.class.getClassLoader().getResource(DEFAULT_VARIANT));
    if (vdicts != null) {
      for (int i = 0; i < vdicts.length; i++) {
        // Variant entries answer for every language: a language column they lack is served from
        // their DEFAULT_LANGUAGE column.
        vdicts[i].setLanguageIndependent(true);
      }
    }
    // Counted only after loading, so every variant sheet was inserted at index 0 and later
    // dictionaries go behind them.
    installedVariants = vdicts != null ? vdicts.length : 0;
  }

  /**
   * Get colon character (":") regarding the language
   * 
   * @return the colon character as a string
   */
  public static String getColonSuffix() {
    return getColonSuffix(Locale.getDefault().getLanguage());
  }

  /**
   * Get colon character (":") regarding the language
   * 
   * @param language - language
   * @return the colon character as a string
   */
  public static String getColonSuffix(String language) {
    // Expects a bare language code: "fr" gives " :", but "fr_FR" gives ":".
    if ("fr".equals(language)) {
      return " :";
    }
    else {
      return ":";
    }
  }

  /**
   * Translates message key into HTML encoded string
   * 
   * @param key - the message key to get the UI string
   * @return returns the UI string in the default locale encoded as HTML
   */
  public static String getHTML(String key) {
    // Escape before replacing newlines. In the other order the inserted <br/> would become
    // &lt;br/&gt;.
    String htmlValue = StringEscapeUtils.escapeHtml4(get(key));
    return htmlValue.replace(TEXT_NL, HTML_NL);
  }

  /**
   * Translates message key with default locale
   * 
   * @param key - the message key to get the UI string or <b>null</b>
   * @return returns the translated string or, if {@link #doTranslate} is false, the un-translated
   *         key within brackets. If translation fails a "[missing: ...]" marker string is
   *         returned.
   */
  public static String get(String key) {
    Locale l = Locale.getDefault();
    // The language is the full locale string such as "de_DE", not just "de". With setting FUNNY
    // true the variant is "zzz" whatever the locale.
    return get(key, l.toString(), Settings.getBoolean("FUNNY", false) ? "zzz" : l.getVariant());
  }

  /**
   * Translates message key into locale
   * 
   * @param key - the key to get the ui string
   * @param language - the language for which we want the UI string
   * @return returns the UI string in the requested locale
   */
  public static String get(String key, String language) {
    return get(key, language, null);
  }

  /**
   * Translates message key into locale
   * 
   * @param key - the key to get the ui string
   * @param language - the language for which we want the UI string
   * @return returns the UI string in the requested locale
   */
  public static String get(String key, String language, String variant) {
    // No lookup is done at all; a null key yields "[null]".
    if (!doTranslate)
      return "[" + key + "]";

    String s = translate(key, language, variant, true);
    if (s == null) {
      // Retries in DEFAULT_LANGUAGE without variant and logs a warning. A miss in DEFAULT_LANGUAGE
      // itself has no further fallback and is logged as an error.
      if (translateMissingWithDefault && !language.equals(DEFAULT_LANGUAGE)) {
        if (logger.isEnabledFor(Level.WARN)) {
          logger.warn("missing dictionary entry [" + language + "]: " + key);
        }
        s = translate(key, DEFAULT_LANGUAGE, null, true);
      }
      else {
        if (logger.isEnabledFor(Level.ERROR)) {
          logger.error("missing dictionary entry [" + language + "]: " + key);
        }
      }
      if (s == null) {
        // Never returns null: key "a.b" in "en_US" gives "[missing: a.b (en_US)]".
        s = "[missing: " + key + " (" + language + ")]";
      }
    }
    return s;
  }

  /**
   * Translate string in the default locale; do not add any marker string to identify missing
   * translations.
   * 
   * @param key - the message key to get the UI string
   * @return returns the translated string or <b>null</b>
   */
  public static String trans(String key) {
    Locale l = Locale.getDefault();
    String language = l.toString();
    String variant = Settings.getBoolean("FUNNY", false) ? "zzz" : l.getVariant();

    // With errorHandling false a missing DEFAULT_LANGUAGE gives null instead of an exception. No
    // marker and no second lookup in DEFAULT_LANGUAGE is added, unlike get.
    return translate(key, language, variant, false);
  }

  protected static String translate(String key, String language, String variant, boolean errorHandling) {
    return translate(key, language, variant, errorHandling, null);
  }

  /**
   * Translates message key into locale
   * 
   * @param key - the key to get the UI string; internal links ({*key}) in the text are resolved
   * @param language the language the UI string should be in
   * @param variant - Optional: may be null
   * @param errorHandling - user messages are given and internal recover is performed
   * @param dejaVu - resolved keys to detect circular links
   * @return the UI string in the requested locale
   */
  private static String translate(String key, final String language, final String variant,
      boolean errorHandling, ArrayList<String> dejaVu) {
    // Resolves embedded links: with "menu.file" = "File", the text "Open {*menu.file}" becomes
    // "Open File". dejaVu holds the keys being resolved further up the recursion.
    String s = getTranslation(key, language, variant, errorHandling);
    if (s == null) {
      return s;
    }

    final String LINK_BEGIN = "{" + LINK_PREFIX;
    final char LINK_END = '}';

    int pos = 0;
    while ((pos = s.indexOf(LINK_BEGIN, pos)) >= 0) {
      final int pos2 = s.indexOf(LINK_END, pos);
      // An unterminated link stops resolution and the rest of the text is kept as is.
      if (pos2 < 0)
        break;

      int pos3 = pos + LINK_BEGIN.length();
      // An empty link "{*}" stays literal and the scan resumes at its '}'.
      if (pos3 >= pos2) {
        pos = pos2;
        continue;
      }
      if (dejaVu == null)
        dejaVu = new ArrayList<String>(5);
      // The current key is pushed only while this link is resolved and truncated back afterwards,
      // so two links to the same key in one text are not taken for a cycle.
      int dejaVuSize = dejaVu.size();
      dejaVu.add(key);

      String key2 = s.substring(pos3, pos2);
      String target = null;

      // key2 is already being resolved further up, e.g. a = "{*b}" and b = "{*a}".
      if (dejaVu.contains(key2)) {
        if (logger.isEnabledFor(Level.ERROR)) {
          logger.error("circular internal translation link [" + language + "]: " + key);
        }
        target = "[cyclic: " + key + " (" + language + ")]";
      }
      else {
        target = translate(key2, language, variant, errorHandling, dejaVu);
        if (target == null) {
          // Same fallback as in get: retry the linked key in DEFAULT_LANGUAGE without variant.
          if (translateMissingWithDefault && !language.equals(DEFAULT_LANGUAGE)) {
            if (logger.isEnabledFor(Level.WARN)) {
              logger.warn("could not resolve internal link, missing dictionary entry [" + language + "]: " + key2);
            }
            target = translate(key2, DEFAULT_LANGUAGE, null, errorHandling, dejaVu);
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
      dejaVu.subList(dejaVuSize, dejaVu.size()).clear();
      // pos is not advanced, so scanning continues at the start of the inserted text.
      s = s.substring(0, pos) + (target != null ? target : "") + s.substring(pos2 + 1);
    }
    return s;
  }

  /**
   * Translates message key into locale without internal link resolution
   * 
   * @param key - the key to get the UI string. If the dictionary contains a link (starts with *),
   *          the link is followed.
   * @param language the language the UI string should be in
   * @param variant - Optional: may be null
   * @param errorHandling - user messages are given and internal recover is performed
   * @return the UI string or <b>null</b> if no translation could be found
   */
  protected static String getTranslation(String key, String language, String variant, boolean errorHandling) {
    if (key == null) {
      return null;
    }
    // Only the first lookup with errorHandling after the default dictionary failed to load returns
    // null here, even if other dictionaries hold the key. The flag is then cleared and later
    // lookups proceed.
    if (errorHandling && missingDefaultDictionaryRemark) {
      missingDefaultDictionaryRemark = false;
      if (logger.isEnabledFor(Level.WARN)) {
        logger.warn("default dictionary \"" + DEFAULT_DICTIONARY + "\" not found.");
      }
      return null;
    }

    // This gives a bare language code such as "de", not "de_DE".
    if (language == null) {
      language = Locale.getDefault().getLanguage();
    }
    // An empty variant counts as no variant.
    if (variant != null && variant.length() == 0) {
      variant = null;
    }

    String currentKey = key;
    ArrayList<String> history = null;

    // first search for translation in current language, then in default language
    String lang = variant != null ? language + '_' + variant : language;
    // Search order is language_variant, then language, then DEFAULT_LANGUAGE. Each change of lang
    // or currentKey restarts the pass over all dictionaries. The loop is left only by return or
    // exception.
    while (true) {
      boolean langFound = false; // workspace must contain language, otherwise take next automatically
      boolean searchLink = false; // indicate that we are searching for a link target
      boolean cutVariant = false; // indicate an additional language fall back

      // translate (ordered dictionary list!)
      Iterator<AbstractDictionary> i = dictionaries.iterator();
      while (i.hasNext()) {
        boolean langIndependent = false;
        AbstractDictionary dict = i.next();
        Integer langIndex = dict.getLanguageIndex(lang);
        // A language-independent dictionary lacking lang answers from its DEFAULT_LANGUAGE column.
        // If lang already is DEFAULT_LANGUAGE there is nothing to fall back to.
        if (langIndex == null && dict.isLanguageIndependent()) {
          if (lang.equals(DEFAULT_LANGUAGE)) {
            continue;
          }
          langIndependent = true;
          langIndex = dict.getLanguageIndex(DEFAULT_LANGUAGE);
          if (langIndex == null) {
            continue;
          }
        }
        if (langIndex != null) {
          langFound = true;

          String s = dict.getTranslation(currentKey, langIndex);
          // An empty cell counts as missing.
          if ((s == null || s.length() == 0)) {
            // Misses in language-independent dictionaries or in DEFAULT_LANGUAGE just move on to
            // the next dictionary.
            if (langIndependent || lang.equals(DEFAULT_LANGUAGE)) {
              continue;
            }
            if (!lang.equals(language)) {// not yet a fall back: try if language only have a value
              lang = language;// set new language, indicate search for link target
              cutVariant = true;
              break; // reloop
            }
            // lang is equal to language: try default language
            AbstractDictionary baseDict = dictionaries.get(dictionaries.size() - 1);//got the last - the one which originally comes from MessageTypes resource
            langIndex = baseDict.getLanguageIndex(DEFAULT_LANGUAGE);
            if (langIndex == null) {
              continue;
            }
            s = baseDict.getTranslation(currentKey, langIndex);
            if (s == null || s.length() == 0 || s.charAt(0) != LINK_PREFIX) {
              continue;
            }
            // dictionary entry for default language is a link -> follow to translation
          }
          // A value starting with LINK_PREFIX names another key: "*dlg.ok" continues with key
          // "dlg.ok".
          if (s.charAt(0) != LINK_PREFIX) {
            // found !
            return s;
          }
          else {
            // dictionary is a link -> follow to translate the link target
            if (history == null)
              history = new ArrayList<String>(5);
            history.add(currentKey);
            // record old key for logging. Note: string operations are kind of expensive
            final String oldKey = currentKey;
            currentKey = s.substring(1);
            // Links followed in this call are kept in history. A repeat returns a "[cyclic: key
            // (lang)]" marker instead of null, so callers do not fall back.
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
            // With a variant the target search restarts at language_variant; without one it stays
            // at the current lang.
            if (variant != null) {
              lang = language + '_' + variant;
            }
            break; // reloop
          }
        }
      }

      if (searchLink || cutVariant) {
        continue;
      }

      if (!langFound) {
        // Also reached when no dictionaries are installed, e.g. after reset(); get then throws.
        if (lang.equals(DEFAULT_LANGUAGE)) {
          if (errorHandling) {
            // there should always be an resource file with the default language, so this is more a programmatical problem...
            throw new RuntimeException("missing default language: " + lang);
          }
          else {
            if (logger.isEnabledFor(Level.ERROR)) {
              logger.error("missing default language: " + lang);
            }
            return null;
          }
        }
        if (!lang.equals(language)) {// not yet a fall back: try if language only have a value
          lang = language;// set new language
          continue; // reloop
        }
        // lang is equal to language: try default language
        if (lastMissingLang == null || !lastMissingLang.equals(lang)) {
          lastMissingLang = lang;
          if (errorHandling && logger.isEnabledFor(Level.ERROR)) {
            logger.error("missing language: " + lang);
          }
        }
        // Entries then come from DEFAULT_LANGUAGE.
        lang = DEFAULT_LANGUAGE; // reloop
        continue;
      }

      // no translation found
      // -> retry without prefix
      int pos = currentKey.indexOf('.');// format: dictionaryname.keyname
      // The language exists but no dictionary has the key, so the first dotted segment is stripped
      // and the search repeats: "a.b.c", then "b.c", then "c". Without a dot the search gives up.
      if (pos < 0) {
        return null;
      }
      final String oldKey = currentKey;
      currentKey = currentKey.substring(pos + 1);// we cannot change the given "key" parameter, as we need it on error
      // The stripped key gets the full fallback chain again.
      lang = variant != null ? language + '_' + variant : language;
      if (logger.isDebugEnabled()) {
        logger.debug("retry without prefix [" + lang + "]: " + oldKey + " ...");
      }
    }
  }

  /**
   * Removes all dictionaries, including the variant dictionaries.
   */
  public static void reset() {
    // Afterwards get throws until a dictionary with DEFAULT_LANGUAGE is added. Dictionaries added
    // later are not counted as variants and are not marked language-independent.
    synchronized (DICT_LOCK) {
      installedVariants = 0;
      dictionaries.clear();
    }
  }

  /**
   * Get all supported languages.
   * 
   * @return a list of all supported languages.
   */
  public static String[] getSupportedLanguages() {
    // Union of all language columns in first-seen order, without duplicates.
    ArrayList<String> result = new ArrayList<String>();
    Iterator<AbstractDictionary> i = dictionaries.iterator();
    while (i.hasNext()) {
      String[] lang = i.next().getSupportedLanguages();
      for (int j = 0; j < lang.length; j++) {
        if (!result.contains(lang[j])) {
          result.add(lang[j]);
        }
      }
    }
    return result.toArray(new String[result.size()]);
  }

  /**
   * Recognize type of dictionary based on the file extension
   * 
   * @param fname - dictionary file or name
   * @return one of the {@link #TYPE_POI} or {@link #TYPE_CSV} codes. Unknown files return -1.
   */
  public static int getDictionaryType(String fname) {
    if (fname == null)
      return -1;

    // The extension after the last dot is compared case-insensitively: "a.XLS" and "b.dict" give
    // TYPE_POI, "c.csv" gives TYPE_CSV, "messages" gives -1.
    int pos = fname.lastIndexOf('.');
    if (pos < 0) {
      return -1;
    }
    String ext = fname.substring(pos + 1).toLowerCase();

    if (ext.equals("xls") || ext.startsWith("dic") || ext.startsWith("bif")) {
      return TYPE_POI;
    }
    else if (ext.equals("csv")) {
      return TYPE_CSV;
    }
    else {
      return -1;
    }
  }

  /**
   * Adds a dictionary.
   * 
   * @param fileName - dictionary file name (biff or comma separated values). The file type is
   *          indicated by the file extension.
   * @return the dictionary added. If an error occurred <b>null</b> is returned.
   */
  public static AbstractDictionary[] addDictionary(String fileName) {
    // fileName is a file system path; class path resources go through addDictionary(URL).
    return addDictionary(fileName, getDictionaryType(fileName));
  }

  /**
   * Adds a dictionary.
   * 
   * @param fileName - dictionary file name.
   * @param type - one of the {@link #TYPE_POI} or {@link #TYPE_CSV} codes; ensure to use the same
   *          {@link #TYPE_xxx} constant as by calling {@link #getDictionaryType(String)}.
   * @return the dictionary added. If an error occurred <b>null</b> is returned.
   */
  public static AbstractDictionary[] addDictionary(String fileName, int type) {
    if (fileName == null) {
      return null;
    }
    File f = new File(fileName);
    return addDictionary(f, type);
  }

  /**
   * Adds an additional dictionary. The dictionary's type is indicated by the file extension.
   * 
   * @param file - dictionary file. The file type is indicated by the file extension.
   * @return the dictionary added. If an error occurred <b>null</b> is returned.
   */
  public static AbstractDictionary[] addDictionary(File file) {
    if (file == null) {
      return null;
    }
    return addDictionary(file, getDictionaryType(file.getName()));
  }

  public static void addDictionary(AbstractDictionary dict) {
    synchronized (DICT_LOCK) {
      // Inserted right after the variant dictionaries, so it is searched before every dictionary
      // added earlier but never before a variant.
      dictionaries.add(installedVariants, dict);
    }
  }

  /**
   * Adds a dictionary.
   * 
   * @param f - dictionary file.
   * @param type - one of the {@link #TYPE_POI} or {@link #TYPE_CSV} codes; ensure to use the same
   *          {@link #TYPE_xxx} constant as by calling {@link #getDictionaryType(String)}.
   * @return the dictionary added. If an error occurred <b>null</b> is returned.
   */
  public static AbstractDictionary[] addDictionary(File f, int type) {
    // A file that does not exist is skipped without a log entry.
    if (f == null || !f.exists()) {
      return null;
    }

    long time = System.currentTimeMillis();
    switch (type) {
    case TYPE_POI: {
      POIDictionary[] sheets = new POIDictionary(f).getSheets();
      // Every sheet is added at the same index, so sheet order is reversed in the list: sheets s0,
      // s1, s2 are searched as s2, s1, s0. Time is logged in seconds, so 1500 ms gives 1.5.
      for (int i = 0; i < sheets.length; i++) {
        addDictionary(sheets[i]);
      }
      if (logger.isInfoEnabled()) {
        float sec = (System.currentTimeMillis() - time) / 1000f;
        logger.info("addDictionary (File, " + f + ", " + sheets.length + " biff): " + sec + " sec.");
      }
      return sheets;
    }
    case TYPE_CSV: {
      AbstractDictionary[] dict = new AbstractDictionary[1];
      dict[0] = new CSVDictionary(f);
      addDictionary(dict[0]);
      if (logger.isInfoEnabled()) {
        float sec = (System.currentTimeMillis() - time) / 1000f;
        logger.info("addDictionary (File, " + f + ", csv): " + sec + " sec.");
      }
      return dict;
    }
    default: {
      if (logger.isEnabledFor(Level.ERROR)) {
        logger.error("addDictionary (" + f + "): unsupported type: " + type);
      }
      break;
    }
    }
    return null;
  }

  /**
   * Adds an additional dictionary. The dictionary's type is indicated by the file extension.
   * 
   * @param url - dictionary file
   * @return the dictionary added. If an error occurred <b>null</b> is returned.
   */
  public static AbstractDictionary[] addDictionary(URL url) {
    if (url == null) {
      return null;
    }
    // URL.getFile includes any query string, so "m.csv?x=1" yields extension "csv?x=1" and type
    // -1.
    return addDictionary(url, getDictionaryType(url.getFile()));
  }

  /**
   * Adds a dictionary.
   * 
   * @param url - dictionary location.
   * @param type - one of the {@link #TYPE_POI} or {@link #TYPE_CSV} codes; ensure to use the same
   *          {@link #TYPE_xxx} constant as by calling {@link #getDictionaryType(String)}.
   * @return the dictionary added. If an error occurred <b>null</b> is returned.
   */
  public static AbstractDictionary[] addDictionary(URL url, int type) {
    if (url == null) {
      return null;
    }

    try {
      long time = System.currentTimeMillis();
      switch (type) {
      case TYPE_POI: {
        POIDictionary[] sheets = new POIDictionary(url).getSheets();
        for (int i = 0; i < sheets.length; i++) {
          addDictionary(sheets[i]);
        }
        if (logger.isInfoEnabled()) {
          float sec = (System.currentTimeMillis() - time) / 1000f;
          logger.info("addDictionary (URL, " + url + ", " + sheets.length + " biff): " + sec + " sec.");
        }
        return sheets;
      }
      case TYPE_CSV: {
        AbstractDictionary[] dict = new AbstractDictionary[1];
        dict[0] = new CSVDictionary(url);
        addDictionary(dict[0]);
        if (logger.isInfoEnabled()) {
          float sec = (System.currentTimeMillis() - time) / 1000f;
          logger.info("addDictionary (URL, " + url + ", csv): " + sec + " sec.");
        }
        return dict;
      }
      default:
        break;
      }

    }
    catch (IOException e) {
      // A read failure is logged and yields null. Unsupported types also end with null after the
      // switch.
      if (logger.isEnabledFor(Level.ERROR)) {
        logger.error("addDictionary: cannot read dictionary from URL: " + e);
      }
      return null;
    }
    if (logger.isEnabledFor(Level.ERROR)) {
      logger.error("addDictionary (" + url + "): unsupported type: " + type);
    }
    return null;
  }

  /**
   * Removes a dictionary.
   * 
   * @param dict - a dictionary
   */
  public static void removeDictionary(AbstractDictionary dict) {
    synchronized (DICT_LOCK) {
      int index = dictionaries.indexOf(dict);
      if (index >= 0) {
        dictionaries.remove(index);
        // Removing a variant lowers the count, so new dictionaries still go right after the
        // remaining variants. indexOf matches by equals.
        if (index < installedVariants)
          installedVariants--;
      }
    }
  }

  /**
   * Dump messages file
   */
  public static void dump() {
    // Prints to standard output, not to the logger.
    System.out.println("##### DUMP DICTIONARY DATA - BEGIN #####");
    Iterator<AbstractDictionary> i = dictionaries.iterator();
    while (i.hasNext()) {
      i.next().dump();
    }
    System.out.println("##### DUMP DICTIONARY DATA - END   #####");
  }

  /**
   * 
   * Parse a locale (similar to {@link #getLocale(String)}) and install it as the default locale
   * (see {@link Locale#getDefault()}). The locale is taken from the setting "lang.system" if the
   * given string is invalid (e.g. null) and also installed as the default locale
   * 
   * @param loc - a Locale String (see {@link #getLocale(String)})
   */
  public static void setDefaultLocale(String loc) {
    Locale locale = getLocale(loc);
    if (locale == null) {
      // Used only when loc is null or shorter than two characters, the only cases getLocale
      // rejects. If both fail, the default locale stays unchanged.
      locale = getLocale(Settings.get("lang.system"));
    }
    if (locale != null)
      Locale.setDefault(locale);

  }

  /**
   * Parse a locale string of format "[a-z]{2}(_[A-Z0-9]{2})?" (language_, where the character '_'
   * may be any non-alphabetical character)
   * 
   * @param loc - a local string, e.g. de_DE or de
   * @return a matching locale or null; the variant is not supported.
   */
  public static Locale getLocale(String loc) {
    if (loc == null || loc.length() < 2) {
      return null;
    }
    Locale locale;
    // Positions are fixed and unchecked: characters 0-1 are the language, 3-4 the country, and
    // character 2 is ignored. "de" gives de, "de_DE" gives de_DE, "de_D" gives only de, and
    // "de_DE_X" drops the variant.
    if (loc.length() < 5) {
      locale = new Locale(loc.substring(0, 2));
    }
    else {
      locale = new Locale(loc.substring(0, 2), loc.substring(3, 5));
    }
    return locale;
  }


}

/*
 * Checks lookups in Translator: keys of the default dictionary in each language, a key with a
 * dotted prefix, and the English fallback when a language has no text or no column. The CSV
 * dictionary that one test adds is removed in finally, so later lookups see only the default
 * dictionaries.
 */
package com.zenriro.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TranslatorTest {

	@Test
	void findsKeysOfTheDefaultDictionary() {
		assertEquals("Cancel", Translator.get("cancel", "en_US"));
		assertEquals("Abbrechen", Translator.get("cancel", "de_DE"));
		// a key with a prefix is found without it
		assertEquals("Abbrechen", Translator.get("myDialog.cancel", "de_DE"));
	}

	@Test
	void fallsBackToEnglish(@TempDir File dir) throws Exception {
		File csv = new File(dir, "extra.csv");
		// The header row names the language columns; the de_DE cell of onlyEnglish is left empty.
		Files.write(csv.toPath(), "key;en_US;de_DE\nonlyEnglish;Only English;\n".getBytes(StandardCharsets.UTF_8));
		AbstractDictionary[] dict = Translator.addDictionary(csv);
		try {
			assertEquals("Only English", Translator.get("onlyEnglish", "de_DE"));
			assertEquals("Abbrechen", Translator.get("cancel", "de_DE"));
			// a language without a column
			assertEquals("Cancel", Translator.get("cancel", "fr_FR"));
		}
		finally {
			// Removes the first dictionary that addDictionary returned for the file.
			Translator.removeDictionary(dict[0]);
		}
	}
}

/*
 * Checks that values stored with setCrypt and setCrypt2 read back after a save and a fresh init
 * from the same directory, and that values encoded in the older base64 form, with line breaks,
 * still decode. The private internalCrypt is called by reflection to make stored values from that
 * older text: with a null key for the getCrypt form, and with the setting's name for the getCrypt2
 * form.
 */
package com.zenriro.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsTest {

	/**
	 * The text needs at least 57 bytes, because 57 bytes make exactly 76 base64 characters, so the
	 * encoding runs over one line; the umlauts add bytes outside ASCII.
	 */
	private static final String LONG = "a password of more than one line of base64 text, 57 bytes or more: \u00e4\u00f6\u00fc";

	/** The form sun.misc.BASE64Encoder.encodeBuffer gave: lines of 76 characters, each ending with a line break. */
	private static String oldEncoding(String s) {
		String b64 = Base64.getEncoder().encodeToString(s.getBytes());
		StringBuilder sb = new StringBuilder();
		// Cuts the text every 76 characters and ends each piece with '\n'; for example, 80
		// characters become a line of 76 and a line of 4.
		for (int i = 0; i < b64.length(); i += 76) sb.append(b64, i, Math.min(b64.length(), i + 76)).append('\n');
		return sb.toString();
	}

	private static String internalCrypt(String s, String key) throws Exception {
		Method m = Settings.class.getDeclaredMethod("internalCrypt", String.class, String.class);
		m.setAccessible(true);
		return (String) m.invoke(null, s, key);
	}

	@Test
	void cryptValuesReadBackFromTheSettingsFile(@TempDir File dir) {
		// The second init below re-reads everything from the file that save() wrote here.
		Settings.init(dir, null);
		Settings.setCrypt("proxy.password", "secret");
		Settings.setCrypt("long.password", LONG);
		Settings.setCrypt2("kd.sharedKey", LONG);
		assertEquals("secret", Settings.getCrypt("proxy.password"));
		Settings.save();
		Settings.init(dir, null);
		assertEquals("secret", Settings.getCrypt("proxy.password"));
		assertEquals(LONG, Settings.getCrypt("long.password"));
		assertEquals(LONG, Settings.getCrypt2("kd.sharedKey"));
		// A key that was never set returns the given default.
		assertEquals("none", Settings.getCrypt("missing", "none"));
	}

	@Test
	void valuesOfTheOldEncoderWithLineBreaksReadBack() throws Exception {
		String old = oldEncoding(LONG);
		// Confirms that the old form really has two lines, so decoding across the line break is
		// tested.
		assertEquals(2, old.split("\n").length);
		Settings.set("old.password", internalCrypt(old, null));
		Settings.set("old.sharedKey", internalCrypt(old, "old.sharedKey"));
		assertEquals(LONG, Settings.getCrypt("old.password"));
		assertEquals(LONG, Settings.getCrypt2("old.sharedKey"));
	}
}

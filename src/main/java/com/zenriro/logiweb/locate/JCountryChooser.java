package com.zenriro.logiweb.locate;

import java.util.Locale;

/**
 * The countries a location can be searched in, by the server's country codes ("D" for Germany).
 */
public class JCountryChooser {

	/** server country codes and the ISO codes of the same countries */
	private static final String[][] COUNTRIES = { { "D", "DE" }, { "A", "AT" }, { "CH", "CH" }, { "F", "FR" },
			{ "I", "IT" }, { "NL", "NL" }, { "B", "BE" }, { "L", "LU" }, { "DK", "DK" }, { "PL", "PL" },
			{ "CZ", "CZ" }, { "E", "ES" } };

	/**
	 * @return an item for each country
	 */
	public static CountryItem[] getDefaultData() {
		CountryItem[] items = new CountryItem[COUNTRIES.length];
		for (int i = 0; i < items.length; i++) {
			items[i] = new CountryItem(COUNTRIES[i][0]);
		}
		return items;
	}

	/**
	 * A country by its server code, shown with its name.
	 */
	public static class CountryItem {

		private final String code;

		public CountryItem(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}

		/**
		 * @return the country of the locale, Germany if it is none of the list
		 */
		public static CountryItem getDefault(Locale locale) {
			for (String[] country : COUNTRIES) {
				if (country[1].equals(locale.getCountry())) {
					return new CountryItem(country[0]);
				}
			}
			return new CountryItem(COUNTRIES[0][0]);
		}

		@Override
		public String toString() {
			for (String[] country : COUNTRIES) {
				if (country[0].equals(code)) {
					return code + " - " + new Locale("", country[1]).getDisplayCountry();
				}
			}
			return code;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof CountryItem && String.valueOf(code).equals(((CountryItem) o).code);
		}

		@Override
		public int hashCode() {
			return String.valueOf(code).hashCode();
		}
	}
}

package com.caltelix.logiweb.common.ui.fx;

import com.zenriro.common.util.Settings;
import com.zenriro.common.util.Translator;

import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

import javafx.beans.binding.StringBinding;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.SimpleStringProperty;

/**
 * A string property holding the translation of a key, optionally behind a prefix. It follows the language when the
 * setting "lang" changes, as {@link TranslatableStringBinding} does.
 */
public class TranslatableStringProperty extends SimpleStringProperty {

	private static final ReadOnlyObjectWrapper<Locale> LOCALE = new ReadOnlyObjectWrapper<Locale>(Locale.getDefault());

	static {
		Settings.getInstance().addObserver(new Observer() {

			@Override public void update(Observable paramObservable, Object paramObject) {
				if ("lang".equals(paramObject)) {
					new FXRunnable(TranslatableStringProperty.class) {
						@Override public void doRun() {
							LOCALE.set(Locale.getDefault());
						}
					};
				}
			}
		});
	}

	/**
	 * @return the locale of the translations, changing on the FX thread when the language changes
	 */
	public static ReadOnlyObjectProperty<Locale> localeProperty() {
		return LOCALE.getReadOnlyProperty();
	}

	public TranslatableStringProperty(String key) {
		this(key, "");
	}

	public TranslatableStringProperty(final String key, final String prefix) {
		bind(new StringBinding() {
			{
				bind(LOCALE);
			}

			@Override
			protected String computeValue() {
				return prefix + Translator.get(key);
			}
		});
	}
}

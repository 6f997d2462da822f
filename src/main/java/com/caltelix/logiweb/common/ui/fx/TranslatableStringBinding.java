/*
 * Supplies the translation of a key as a string binding. Each instance registers an observer with
 * Settings, and a "lang" notification invalidates the binding inside an FXRunnable, so the next
 * read asks Translator again.
 */
package com.caltelix.logiweb.common.ui.fx;

import com.zenriro.common.util.Settings;
import com.zenriro.common.util.Translator;
import com.caltelix.logiweb.common.TranslatableString;

import java.util.Observable;
import java.util.Observer;

import javafx.beans.binding.StringBinding;

public class TranslatableStringBinding extends StringBinding {

	protected final Object key;
	
	public TranslatableStringBinding(String key) {
		this.key = key;
		Settings.getInstance().addObserver(new Observer() {
			
			@Override public void update(Observable paramObservable, Object paramObject) {
				// Only a String argument equal to "lang" triggers invalidation; the instanceof
				// check also rejects null.
				if(paramObject!=null && paramObject instanceof String && paramObject.equals("lang")) {
					new FXRunnable(getClass()) {
						@Override public void doRun() {
							invalidate();
							afterInvalidate();
						}
					};
				}
			}
			
		});
	}
	
	public TranslatableStringBinding(TranslatableString obj) {
		key = obj.getKeyString();
		Settings.getInstance().addObserver(new Observer() {
			
			@Override public void update(Observable paramObservable, Object paramObject) {
				if(paramObject!=null && paramObject instanceof String && paramObject.equals("lang")) {
					new FXRunnable(getClass()) {
						@Override public void doRun() {
							invalidate();
							afterInvalidate();
						}
					};
				}
			}
			
		});
	}
	
	/**
	 * Empty hook called right after invalidate, for subclasses that must react to a language
	 * change.
	 */
	protected void afterInvalidate() {
	}

	@Override
	protected String computeValue() {
		return Translator.get(key.toString());
	}

}

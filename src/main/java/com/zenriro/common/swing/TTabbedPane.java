/*
 * Tabbed pane whose tab titles and tooltips come from translation keys. Three lists run parallel
 * to the tabs, holding each tab's key, its optional static suffix and its tooltip flag. Every
 * insertion goes through the overridden insertTab and every removal through removeTabAt or
 * removeAll, which keep the lists aligned with tab indexes. updateTranslationsAt rebuilds one
 * tab's title and tooltip from those lists, and updateTranslations does this for every tab,
 * including when the look and feel changes.
 */
package com.zenriro.common.swing;

import com.zenriro.common.util.Translator;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JTabbedPane;

public class TTabbedPane
	extends JTabbedPane 
	implements TranslatableComponent {

	/**
	 * Index i holds the translation key of tab i.
	 */
	private final ArrayList keys = new ArrayList(5);
	private final ArrayList staticSuffixes = new ArrayList(5);
	private final ArrayList toolTipEnabled = new ArrayList(5);
	
	public TTabbedPane() {
		super();
	}

	public TTabbedPane(int tabPlacement) {
		super(tabPlacement);
	}

	public int indexOfTab(String key) {
		return keys.indexOf(key);
	}

	private void addStaticSuffix(String staticSuffix) {
		if ( staticSuffix != null ) {
			// JTabbedPane's add and addTab append through insertTab, so the last list slot belongs
			// to the tab just added.
			setStaticSuffixAt(staticSuffixes.size() - 1, staticSuffix);
		}
	}
	
	public Component add(String titleKey, String staticSuffix, Component component) {
		Component c = super.add(titleKey, component);
		addStaticSuffix(staticSuffix);
		return c;
	}

	public void addTab(String titleKey, String staticSuffix, Component component) {
		addTab(titleKey, component);
		addStaticSuffix(staticSuffix);
	}

	public void addTab(String titleKey, String staticSuffix, Icon icon, Component component) {
		addTab(titleKey, icon, component);
		addStaticSuffix(staticSuffix);
	}

	public void addTab(String titleKey, Component component, boolean tip) {
		// A true tip flag passes an empty tooltip marker, so insertTab records the tooltip as
		// enabled.
		addTab(titleKey, null, component, tip ? "" : null);
	}
	
	public void addTab(String titleKey, Icon icon, Component component, boolean tip) {
		addTab(titleKey, icon, component, tip ? "" : null);
	}

	public void addTab(String titleKey, String staticSuffix, Icon icon, Component component, boolean tip) {
		addTab(titleKey, icon, component, tip ? "" : null);
		addStaticSuffix(staticSuffix);
	}
	
	public void insertTab(String titleKey, String staticSuffix, Icon icon, Component component, boolean tip, int index) {
		insertTab(titleKey, icon, component, tip ? "" : null, index);
		if ( staticSuffix != null ) {
			setStaticSuffixAt(index, staticSuffix);
		}
	}

	/**
	 * Keys are kept per tab, so the component-level key is ignored and reported as null.
	 */
	public void setKey(String key) {
	}
	
	public String getKey() {
		return null;
	}

	public void setKeyAt(int index, String key) {
		keys.set(index, key);
		updateTranslationsAt(index);
	}
	
	public String getKeyAt(int index) {
		if (index >= keys.size() ) {
			return null;				
		}
		return (String) keys.get(index);
	}

	public void setStaticSuffixAt(int index, String staticSuffix) {
		// Pads the list with null suffixes so that an index past its end can still be set.
		while ( index >= staticSuffixes.size()) {
			staticSuffixes.add(null);
		}
		staticSuffixes.set(index, staticSuffix);
		updateTranslationsAt(index);
	}
	public String getStaticSuffixAt(int index) {
		if (index >= staticSuffixes.size() ) {
			return null;				
		}
		return (String) staticSuffixes.get(index);
	}

	public void setToolTipEnabledAt(int index, boolean enable) {
		toolTipEnabled.set(index, enable ? Boolean.TRUE : Boolean.FALSE);
		updateTranslationsAt(index);
	}

	public boolean isToolTipEnabledAt(int index) {
		if (index >= toolTipEnabled.size() ) {
			return false;				
		}
		return ((Boolean) toolTipEnabled.get(index)).booleanValue();
	}
	public void insertTab(String titleKey, Icon icon, Component component, String tip, int index) {
		// The stored title is the translation at insertion time; static suffixes are added later
		// by updateTranslationsAt.
		super.insertTab(Translator.get(titleKey), icon, component,
						tip != null ? SwingBuilder.getToolTip(tip) : null, index);
		keys.add(index, titleKey);
		staticSuffixes.add(index, null);
		toolTipEnabled.add(index, tip != null ? Boolean.TRUE : Boolean.FALSE);
	}

	public void removeTabAt(int index) {
		super.removeTabAt(index);
		keys.remove(index);
		staticSuffixes.remove(index);
		toolTipEnabled.remove(index);
	}

	public void removeAll() {
		super.removeAll();
		keys.clear();
		staticSuffixes.clear();
		toolTipEnabled.clear();
	}
	
	public void updateTranslations() {
		// The JTabbedPane constructor calls updateUI before this class's final lists are
		// initialised, so keys can be null here during construction.
		if (keys == null) {
			return;
		}
		for (int i = 0; i < keys.size(); i++) {
			updateTranslationsAt(i);
		}
	}

	public String getTitleAt(int index) {
		String title = super.getTitleAt(index);
		// A null stored title falls back to translating the tab's key.
		if ( title == null ) {
			String key = getKeyAt(index);
			if ( key != null ) {
				return Translator.get(key);
			}
		}
		return title;		
	}

	public void updateTranslationsAt(int index) {
		if (index >= getTabCount() ) {
			return;
		}
		String key = getKeyAt(index);
		String title = key != null ? Translator.get(key) : null;
		String staticSuffix = getStaticSuffixAt(index); 
		// A key translating to "Files" with suffix " (3)" gives "Files (3)"; without a key, the
		// suffix alone becomes the title.
		if ( staticSuffix != null ) {
			if ( title == null ) {
				title = "";
			}
			title = title + staticSuffix;
		}
		setTitleAt(index, title);
		// Tooltips are shown only for tabs flagged as enabled that also have a key.
		setToolTipTextAt(index, isToolTipEnabledAt(index) && key != null ? 
						 SwingBuilder.getToolTip(key) : null);
	}

	public void updateUI() {
		updateTranslations();
		super.updateUI();
	}

	protected void processKeyEvent(KeyEvent e) {
		super.processKeyEvent(TButton.processKeyEventAdditionalImpl(e));
	}

}

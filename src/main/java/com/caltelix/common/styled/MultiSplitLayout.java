package com.caltelix.common.styled;

import com.zenriro.common.util.Settings;

import java.awt.Component;
import java.awt.Container;

/**
 * The multi split layout of swingx that remembers the sizes of its leaves in the settings
 * (<code>slider.&lt;id&gt;.&lt;leaf&gt;.width|height</code>), read back by {@link ContentPane#initSizeComponent}.
 */
public class MultiSplitLayout extends org.jdesktop.swingx.MultiSplitLayout {

	private String id;

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public void layoutContainer(Container parent) {
		super.layoutContainer(parent);
		if (id != null) {
			for (Component c : parent.getComponents()) {
				String name = getNameForComponent(c);
				if (name != null && c.getWidth() > 0 && c.getHeight() > 0) {
					Settings.setInt("slider." + id + "." + name + ".width", c.getWidth());
					Settings.setInt("slider." + id + "." + name + ".height", c.getHeight());
				}
			}
		}
	}
}

/*
 * Gives every checkbox constructor the same styling: four PNG icons loaded from the class path for
 * unselected, selected and their disabled variants, a transparent background, the shared gray text
 * colour and the regular font.
 */
package com.caltelix.common.styled;

import com.zenriro.common.swing.TCheckBox;

import javax.swing.Action;
import javax.swing.ImageIcon;

public class StyledCheckBox extends TCheckBox {
	public StyledCheckBox() {
		init();
	}

	public StyledCheckBox(final Action a) {
		super(a);
		init();
	}

	public StyledCheckBox(final String text, final boolean selected) {
		super(text, selected);
		init();
	}

	public StyledCheckBox(final String text) {
		super(text);
		init();
	}

	private void init() {
		String path = "com/caltelix/logiweb/common/ui/images/xs/";
		ClassLoader cl = StyledCheckBox.class.getClassLoader();

		cl.getResource(path + "ankreuzfeld_aus.png");

		// The class loader resolves these paths from the class-path root, which is why the path
		// has no leading slash.
		setIcon(new ImageIcon(cl.getResource(path + "ankreuzfeld_aus.png")));
		setSelectedIcon(new ImageIcon(cl.getResource(path + "ankreuzfeld_an.png")));
		setDisabledIcon(new ImageIcon(cl.getResource(path + "ankreuzfeld_aus-inaktiv.png")));
		setDisabledSelectedIcon(new ImageIcon(cl.getResource(path + "ankreuzfeld_an-inaktiv.png")));

		setOpaque(false);

		setForeground(StyledConstants.MAN_GRAY);
		setFont(StyledConstants.MAN_REGULAR_FONT);
	}

}

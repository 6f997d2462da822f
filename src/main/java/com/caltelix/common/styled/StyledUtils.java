package com.caltelix.common.styled;

import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

/**
 * Helpers for styled text.
 */
public class StyledUtils {

	/**
	 * Adds the text styles of the info boxes to a document: "regular", "bold", "icon", "tabbed" (indented) and
	 * "tabbed_bold".
	 * 
	 * @param doc the document
	 */
	public static void addStylesToDocument(StyledDocument doc) {
		Style def = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);
		Style regular = doc.addStyle("regular", def);
		StyleConstants.setFontFamily(regular, StyledConstants.INFOFRAME_FONT);
		StyleConstants.setFontSize(regular, StyledConstants.INFOFRAME_FONT_SIZE);
		StyleConstants.setBold(doc.addStyle("bold", regular), true);
		doc.addStyle("icon", regular);
		Style tabbed = doc.addStyle("tabbed", regular);
		StyleConstants.setLeftIndent(tabbed, StyledConstants.INFOFRAME_H_GAP);
		StyleConstants.setBold(doc.addStyle("tabbed_bold", tabbed), true);
	}
}

/*
 * Draws a small rich-text box itself. The insert calls record a list of icon names and styled text
 * runs, and paintComponent lays them out line by line. Text is wrapped at textWidth pixels using
 * font metrics. newLine counts lines, so getPreferredSize grows by 19 pixels per line. Styles are
 * fetched by name ("regular", "bold", "tabbed", "icon") from the document that StyledUtils
 * prepares. A nonzero markup swaps the background, text colour and font through TEventMarkupLabel.
 */
package com.caltelix.common.styled.info;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.event.TEventMarkupLabel;
import com.caltelix.common.styled.Resource;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledUtils;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JTextPane;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class InfoBox extends JTextPane {
	private static final int LINE_HEIGHT = 19;
	final public static Color BACKGROUND_COLOR = new Color(255, 255, 255);
	final public static Color BORDER_COLOR = StyledConstants.MAN_BORDER_COLOR;
	final public static Dimension PREFERRED_SIZE = new Dimension(500, 50);
	
	private final boolean useBorder;

	/**
	 * Everything inserted, in drawing order. java.awt.Component is not imported, so Component here
	 * means the nested class below.
	 */
	private final ArrayList<Component> components;
	/**
	 * Always 0. It is used by calcWidth and getPreferredSize. The local variable of the same name
	 * in insertText is the style's left indent instead.
	 */
	private final int paddingLeft = 0;
	

	private int paddingTop = 6;
	
	public int getPaddingTop() {
		return paddingTop;
	}

	public void setPaddingTop(int paddingTop) {
		this.paddingTop = paddingTop;
	}

	public int getPaddingBottom() {
		return paddingBottom;
	}

	public void setPaddingBottom(int paddingBottom) {
		this.paddingBottom = paddingBottom;
	}

	/**
	 * Starts at 1 and rises with each newLine. It sets the preferred height.
	 */
	private int lines = 1;
	private int paddingBottom = 6;
	private boolean sameLine = false;
	/**
	 * Estimate of the pixel width already used on the current line. insertText compares it with
	 * textWidth to decide on wrapping, and newLine resets it.
	 */
	private int approxWidth = 0;
	private int width = 0;
	private final int paddingRight = 6;
	private int textWidth = 500;
	private ResourceBundle resource = null;
    private Color textColor = Color.black;

    public InfoBox() {
		this(true);
	}
	public InfoBox(boolean useBorder) {
		this(useBorder, null);
	}
	public InfoBox(boolean useBorder, String tooltip) {
		super();
		this.useBorder = useBorder;
		this.components = new ArrayList<Component>();
		initComponents();
		if (tooltip != null)
			setToolTipText(tooltip);
	}

	public InfoBox(ResourceBundle resourceBundle, boolean useBorder) {
		this(useBorder);
		setResource(resourceBundle);
	}

	private void initComponents() {
		setBackground(BACKGROUND_COLOR);
		// Not opaque, so paintComponent alone fills the background.
		setOpaque(false);
		setPreferredSize(PREFERRED_SIZE);
		setEditable(false);
		StyledUtils.addStylesToDocument(getStyledDocument());
	}
	
	/**
	 * Only an icon that loads is recorded. The line estimate grows by the icon style's left
	 * indent, not by the icon's pixel width.
	 */
	public void insertIcon(String iconName) {
		Icon icon = loadIcon(iconName);
		if (icon != null) {
			StyledDocument doc = getStyledDocument();
			Style iconStyle = doc.getStyle("icon");
			components.add(new Component(iconName, iconStyle));
			approxWidth += StyleConstants.getLeftIndent(iconStyle);
		}
	}

	/**
	 * The font is built from the style only to measure the text, so that the text can be split
	 * into runs that fit on a line.
	 */
	public void insertText(String text, Style style) {
		Font font = new Font(StyleConstants.getFontFamily(style), StyleConstants.isBold(style) ? Font.BOLD : Font.PLAIN, StyleConstants.getFontSize(style));
		float paddingLeft = StyleConstants.getLeftIndent(style);
		FontMetrics fm = getFontMetrics(font);
		if (text != null && text.length() > 0) {
			int ind = text.indexOf("\n");
			int strWidth = fm.stringWidth(text);
			// Example: approxWidth 35, textWidth 500, a 20 pixel string with no newline fits, so
			// it is stored as one run.
			if (ind == -1 && (approxWidth + strWidth) <= textWidth) {
				components.add(new Component(text, style));
				if (!style.getName().equals("icon"))
					calcWidth(fm.stringWidth(text));
				approxWidth += paddingLeft;
			} else {
				if (ind == -1 && approxWidth + strWidth > textWidth) {
					// wrap: take as many characters as fit into the remaining width
					int count = -1;
					// Example: approxWidth 480, textWidth 500, and each character is 10 pixels
					// wide. Prefix widths 0 and 10 pass the test, and 20 reaches 500, so count
					// ends at 2. "ab" stays on this line, and the rest is inserted again after the
					// break.
					do {
						count++;
					} while (approxWidth + fm.stringWidth(new String(text.substring(0, count))) < textWidth && count < text.length());
					// If the line is already full, count stays 0. An empty run is added, and the
					// whole text moves to the next line.
					components.add(new Component(new String(text.substring(0, count)).trim(), style));
					newLine();
					if (count < strWidth) {
						insertText(new String(text.substring(count)).trim(), style);
					}
					return;
				} else {
					// Text before the first newline goes on this line. The rest has its newline
					// removed by trim, starts on a new line, and any further newlines in it are
					// handled by the recursive call.
					insertText(new String(text.substring(0, ind)).trim(), style);
					newLine();
					insertText(new String(text.substring(ind)).trim(), style);
				}
			}
		}
	}
	
	/**
	 * Example: on a fresh line, w=30 gives width 30 and approxWidth 30. After insertText adds an
	 * indent of 5 (approxWidth 35), a next w=20 makes width 50, which becomes the new approxWidth.
	 */
	private void calcWidth(int w) {
		if (sameLine) {
			width += paddingLeft + w;
		} else {
			width = w;
		}
		if (width > approxWidth)
			approxWidth = width;
		sameLine = true;
	}
	
	public void insertText(String text, String style) {
		final StyledDocument doc = getStyledDocument();
		insertText(text, doc.getStyle(style));
	}
	
	public void insertText(String text) {
		insertText(text, "regular");
	}
	
	public void insertBoldText(String text) {
		insertText(text, "bold");
	}

	public void insertTranslatedBoldText(String key) {
		String text = Translator.get(key);
		// The translated text is used as the tooltip only when none is set yet.
		if (getToolTipText() == null || getToolTipText() == "") {
			setToolTipText(text);
		}
		insertBoldText(text);
	}
	
	/**
	 * Adds a line-break run that paintComponent turns into a 19 pixel step down.
	 */
	public void newLine() {
		StyledDocument doc = getStyledDocument();
		components.add(new Component("\n", doc.getStyle("regular")));
		lines++;
		sameLine = false;
		approxWidth = 0;
	}

	public void insertTabbedText(String text) {
		insertText(text, "tabbed");
	}

	/**
	 * Paints the background at 95% opacity, white unless a markup colour applies. Then
	 * super.paintComponent runs, and after it the recorded runs are drawn.
	 */
	public void paintComponent(Graphics g) {
		final Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		int height = getHeight();
		int width = getWidth();
		float alpha = 0.95f;
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
		Color bg = Color.white;

		if (isMarkupSet()){
			Color c = TEventMarkupLabel.getMarkupBackground(getMarkup());
			if (c != null)
				bg = c;
		}
		g2.setPaint(bg);
		g2.fillRect(0, 0, getWidth(), getHeight());
		super.paintComponent(g);

		// Fills the bottom 8 pixel band again with the background paint.
		g2.fillRect(0, getHeight() - 8, getWidth(), getHeight());
		if (useBorder) {

			g2.setPaint(new GradientPaint(0, getHeight() - 8, new Color(48, 60, 73, 0), 0, getHeight(), new Color(48, 60, 73, 14)));
			g2.setPaint(StyledConstants.MAN_BORDER_COLOR);
	
			g2.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);
		}
		int x = 0;
		int y = paddingTop;

		Style style = null;
		Style lastStyle = null;

		for (Component component : components) {
			// set left padding
			lastStyle = style;
			style = component.style;
			// An icon is followed by a fixed 4 pixel gap. Otherwise the current style's left
			// indent sets the gap.
			if (lastStyle != null && lastStyle.getName() == "icon") {
				x = x + 4;
			} else {
				x = (int) (x + StyleConstants.getLeftIndent(style));
			}
			if (style.getName() == "icon") {
				Icon icon = loadIcon(component.element);
				if (icon != null) {
					(icon).paintIcon(this, g2, x, y + (LINE_HEIGHT - icon.getIconHeight()) / 2);
					x += icon.getIconWidth();
				}
			} else {
				String text = component.element;
				if (text != null && text.length() > 0) {
					// A line-break run moves down one line and back to the left edge.
					if (text == "\n") {
						y += LINE_HEIGHT;
						x = 0;
					} else {
                        // Colour rules: markup foreground when markup is set, black for bold text,
                        // otherwise textColor. So setTextColor only affects plain text without
                        // markup.
                        Color color = Color.black;

						Font font = new Font(StyleConstants.getFontFamily(style), Font.PLAIN, StyleConstants.getFontSize(style));
						if (isMarkupSet()) {
							Color c = TEventMarkupLabel.getMarkupForeground(getMarkup());
							if (c != null)
								color = c;
							Font f = TEventMarkupLabel.getMarkupFont(font, getMarkup());
							if (f != null)
								font = f;
						} else if (StyleConstants.isBold(style))
							font = new Font(StyleConstants.getFontFamily(style), Font.BOLD, StyleConstants.getFontSize(style));
						else {
                            color = getTextCollor();
						}
						g2.setColor(color);
						g.setFont(font);
						FontMetrics fm = g.getFontMetrics(font);
						Rectangle2D rect = fm.getStringBounds(text, g);
						int textWidth = (int) rect.getWidth();
						
						// The baseline sits 2 pixels below the top of the line plus the font
						// ascent.
						g2.drawString(text, x, y + 2 + fm.getAscent());
						x += textWidth;
					}
				}
			}
		}
	}

    private Color getTextCollor() {
        return textColor;
    }

    public void setTextColor(Color textColor) {
        this.textColor = textColor;
    }

    /**
     * Looks in the resource bundle first, then falls back to a plain image lookup by the same
     * name.
     */
    private Icon loadIcon(String element) {
		Icon icon = SwingBuilder.getIcon(element, getResource());
		if (icon == null)
			icon = SwingBuilder.getImageIcon(element);
		return icon;
	}

	/**
	 * If no bundle has been set, Resource.get() supplies one on first use.
	 */
	private ResourceBundle getResource() {
		if (resource == null)
			setResource(Resource.get());
		return resource;
	}

	class Component {
		String element;
		Style style;
		public Component(String element, Style style) {
			this.element = element;
			this.style = style;
		}
	}
	
	/**
	 * One line with default padding gives height 6 + 19 + 6 = 31. The width is textWidth + 56 with
	 * a minimum of 200, so the default 500 gives 556 and a textWidth of 100 gives 200.
	 */
	public Dimension getPreferredSize() {
		int h = paddingTop + lines * LINE_HEIGHT + paddingBottom;
		int w = paddingLeft + this.textWidth + paddingRight + 50;
		return new Dimension(w > 200 ? w : 200, h);
	}

	public void setResource(ResourceBundle resource) {
		this.resource = resource;
	}

	public int getTextWidth() {
		return textWidth;
	}

	public void setTextWidth(int textLength) {
		textWidth = textLength;
	}

    public void setMarkup(int eventMarkup) {
        this.markup = eventMarkup;
    }

    /**
     * 0 means no markup. Any other value switches painting to the TEventMarkupLabel colours and
     * font.
     */
    boolean isMarkupSet() {
        return this.markup!=0;
    }

    public int getMarkup() {
        return this.markup;
    }

    private int markup = 0;

}

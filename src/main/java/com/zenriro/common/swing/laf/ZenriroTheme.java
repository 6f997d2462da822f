/*
 * Defines a Metal theme with a fixed blue primary palette and a grey secondary palette, returned
 * through the DefaultMetalTheme getters. Metal calls addCustomEntriesToTable to put borders,
 * colours, tree and file icons and translated file-chooser texts into its defaults table. The
 * static methods write to UIManager directly, so they apply to whatever look and feel is active.
 * install writes translations, platform-dependent borders and icons, the scrollbar UI and the
 * popup factory, then calls updateTheme, which derives fonts and colours from values already in
 * UIManager. install sets the static isWindowsLAF flag that updateTheme reads, so updateTheme
 * gives the platform result only after install has run.
 */
package com.zenriro.common.swing.laf;

import com.zenriro.common.swing.ZenriroIconFactory;
import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.util.Translator;
import com.caltelix.logiweb.common.ui.TranslucentPopupFactory;

import java.awt.Color;
import java.awt.Font;

import javax.swing.LookAndFeel;
import javax.swing.PopupFactory;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/**
 * ZenriroThemeL and ZenriroThemeM extend this class, keeping its palette and table entries and
 * replacing its fonts.
 */
public class ZenriroTheme extends DefaultMetalTheme
//-------------------------------------------------------------------------
{
	@Override
	public String getName()
	{
		return "Zenriro";
	}

	/**
	 * zenriroLightBlue and titleCol hold the same RGB value but are separate objects, so changing
	 * one of them does not change the other.
	 */
	private final ColorUIResource zenriroDarkBlue     = new ColorUIResource(0, 51, 102);
	private final ColorUIResource zenriroBlue         = new ColorUIResource(51, 102, 153);
	private final ColorUIResource zenriroLightBlue    = new ColorUIResource(0, 0, 132);
	private final ColorUIResource titleCol = new ColorUIResource(0, 0, 132);

	/**
	 * These fields alias the fields above and must stay declared after them, because Java rejects
	 * a forward reference to an instance field in a field initializer.
	 */
	private final ColorUIResource primary1 = zenriroDarkBlue;
	private final ColorUIResource primary2 = zenriroBlue;
	private final ColorUIResource primary3 = zenriroLightBlue;
	/**
	 * Metal builds many derived colours from the three primaries, so changing them recolours
	 * selections, focus and other accents across the whole look and feel.
	 */
	@Override
	protected ColorUIResource getPrimary1()
	{
		return primary1;
	}

	@Override
	protected ColorUIResource getPrimary2()
	{
		return primary2;
	}

	@Override
	protected ColorUIResource getPrimary3()
	{
		return primary3;
	}


	/**
	 * In MetalTheme the control colour is secondary3, control shadow is secondary2 and control
	 * dark shadow is secondary1, so these greys also drive the Tree.line and Tree.hash values set
	 * below.
	 */
	private final ColorUIResource secondary1 = new ColorUIResource(102, 102, 102);
	private final ColorUIResource secondary2 = new ColorUIResource(153, 153, 153);
	private final ColorUIResource secondary3 = new ColorUIResource(219, 219, 219);

	@Override
	protected ColorUIResource getSecondary1()
	{
		return secondary1;
	}

	@Override
	protected ColorUIResource getSecondary2()
	{
		return secondary2;
	}

	@Override
	protected ColorUIResource getSecondary3()
	{
		return secondary3;
	}

	/**
	 * Dark blue highlights are paired with white highlighted text so that selected text stays
	 * readable.
	 */
	@Override
	public ColorUIResource getFocusColor()                  { return zenriroDarkBlue; }
	@Override
	public ColorUIResource getTextHighlightColor()          { return zenriroDarkBlue; }
	@Override
	public ColorUIResource getHighlightedTextColor()        { return getWhite(); }

	/**
	 * The menu font is taken from getSystemTextFont, so a subclass that overrides only the system
	 * font also changes the menu font, as ZenriroThemeM does.
	 */
	@Override
	public ColorUIResource getMenuBackground()              { return getSecondary3(); }
	@Override
	public FontUIResource getMenuTextFont()                 { return getSystemTextFont(); }
	@Override
	public ColorUIResource getMenuSelectedBackground()      { return zenriroDarkBlue; }
	@Override
	public ColorUIResource getMenuSelectedForeground()      { return getWhite(); }

	@Override
	public ColorUIResource getAcceleratorForeground()       { return zenriroDarkBlue; }
	@Override
	public ColorUIResource getAcceleratorSelectedForeground() { return getWhite(); }

	/**
	 * Window title text is white on titleCol.
	 */
	@Override
	public ColorUIResource getWindowTitleForeground()       { return getWhite(); }
	@Override
	public ColorUIResource getWindowTitleBackground()    { return titleCol; }

	/**
	 * Metal calls this after loading its own defaults, so each put here replaces Metal's value for
	 * that key. Values later set with UIManager.put, as updateTranslations and install do, take
	 * precedence over these.
	 */
	@Override
	public void addCustomEntriesToTable(UIDefaults table)
	{
		new BorderUIResource(new LineBorder(getBlack()));
		// Used only for the table's focused cell.
		Border whiteLineBorder = new BorderUIResource(new LineBorder(getWhite()));

		// One border instance is shared by text fields, password fields and text areas. It is a
		// lowered bevel with a white highlight and grey shadow, and the zero-inset EmptyBorder
		// adds no padding.
		Object textBorder = new CompoundBorder(
			new BevelBorder(BevelBorder.LOWERED,
			new ColorUIResource(255, 255, 255),
			new ColorUIResource(107, 105, 107)),
			new EmptyBorder(0, 0, 0, 0));

		table.put("ToolBar.background", getSecondary3());
		table.put("ToolBar.foreground", getSecondary3());
		// install also puts this border into UIManager for Windows look and feels, where it
		// overrides this table.
		table.put("ToolBar.border", new EtchedBorder(EtchedBorder.RAISED));

		table.put("TitledBorder.border", new EtchedBorder(EtchedBorder.LOWERED));
		// Uses the same bevel colours as the text border, raised instead of lowered, with one
		// pixel of padding on each side.
		table.put("Button.border",
			new CompoundBorder(
			new BevelBorder(BevelBorder.RAISED,
			new ColorUIResource(255, 255, 255),
			new ColorUIResource(107, 105, 107)),
			new EmptyBorder(1, 1, 1, 1)));

		table.put("Button.background", getSecondary3());

		table.put("Table.focusCellHighlightBorder", whiteLineBorder);
		table.put("Table.focusCellForeground", getSecondary1());

		table.put("TextField.border", textBorder);
		table.put("PasswordField.border", textBorder);
		table.put("TextArea.border", textBorder);

		// install puts the same icon factory results under Tree.alt.* keys, so either key set
		// gives these icons.
		table.put("Tree.background", getWhite());
		table.put("Tree.openIcon", ZenriroIconFactory.getTreeOpenIcon());
		table.put("Tree.closedIcon", ZenriroIconFactory.getTreeCloseIcon());
		table.put("Tree.leafIcon", ZenriroIconFactory.getTreeLeafIcon());
		table.put("Tree.expandedIcon", ZenriroIconFactory.getTreeControlIcon(true));
		table.put("Tree.collapsedIcon", ZenriroIconFactory.getTreeControlIcon(false));
		// In Metal this resolves to secondary1, a 102 grey.
		table.put("Tree.line", getControlDarkShadow());
		table.put("Tree.hash", getControlDarkShadow());

		table.put("Table.background", new ColorUIResource(245, 245, 245));

		table.put("Label.foreground", getBlack());
		table.put("Label.font", getSystemTextFont());
		table.put("CheckBox.font", getSystemTextFont());
		table.put("RadioButton.font", getSystemTextFont());

		table.put("ScrollBar.thumb", getSecondary2());
		table.put("ScrollBar.thumbHighlight", getSecondary3());
		table.put("ScrollBar.thumbDarkShadow", getSecondary1());
		table.put("ScrollBar.thumbLightShadow", getSecondary3());

		table.put("Desktop.background", getSecondary3());

		table.put("InternalFrame.border",
			new CompoundBorder(
			new BevelBorder(BevelBorder.RAISED,
			new ColorUIResource(255, 255, 255),
			new ColorUIResource(107, 105, 107)),
			new LineBorder(new ColorUIResource(198, 195, 198), 1)
		));
		table.put("activeCaption", "#000084");
		table.put("activeCaptionText", "#FFFFFF");
		table.put("inactiveCaption", "#828082");
		table.put("inactiveCaptionBorder", "#C0C0C0");

		// Tabs
		table.put("TabbedPane.foreground", java.awt.Color.white);
		// Selected tabs use the dark blue focus colour.
		table.put("TabbedPane.selected", getFocusColor());

		// Option Panes (standard dialog stuff)
		table.put("OptionPane.errorIcon", LookAndFeel.makeIcon(getClass(), "icons/Error.gif"));
		// getClass() is the runtime class, so for the subclasses the icons resolve against their
		// own class, which is in the same package. makeIcon returns a lazy value that loads the
		// image on first lookup.
		table.put("OptionPane.informationIcon", LookAndFeel.makeIcon(getClass(), "icons/Inform.gif"));
		table.put("OptionPane.warningIcon", LookAndFeel.makeIcon(getClass(), "icons/Warn.gif"));
		table.put("OptionPane.questionIcon", LookAndFeel.makeIcon(getClass(), "icons/Question.gif"));

		// File Chooser
		String colonSuffix = Translator.getColonSuffix();
		// Besides these keys, updateTranslations also sets openButtonToolTipText2,
		// folderNameLabelText and the path, filter, folders, files and enterFileName labels, which
		// this table does not set.
		table.put("FileChooser.newFolderErrorText", Translator.get("newFolderError"));
		// The separator gets the colon suffix on its own, while the label texts below get it
		// appended.
		table.put("FileChooser.newFolderErrorSeparator", colonSuffix);
		table.put("FileChooser.fileDescriptionText", Translator.get("genericFile"));
		table.put("FileChooser.directoryDescriptionText", Translator.get("dir"));
		table.put("FileChooser.saveButtonText", Translator.get("save"));
		table.put("FileChooser.openButtonText", Translator.get("open"));
		table.put("FileChooser.cancelButtonText", Translator.get("cancel"));
		table.put("FileChooser.updateButtonText", Translator.get("refresh"));
		table.put("FileChooser.helpButtonText", Translator.get("help"));
		// Mnemonics are boxed because UIDefaults stores objects. The update button uses the
		// mnemonic key "update" but the button text key "refresh".
		table.put("FileChooser.saveButtonMnemonic", new Integer(SwingBuilder.getMnemonic("save")));
		table.put("FileChooser.openButtonMnemonic", new Integer(SwingBuilder.getMnemonic("open")));
		table.put("FileChooser.cancelButtonMnemonic", new Integer(SwingBuilder.getMnemonic("cancel")));
		table.put("FileChooser.updateButtonMnemonic", new Integer(SwingBuilder.getMnemonic("update")));
		table.put("FileChooser.helpButtonMnemonic", new Integer(SwingBuilder.getMnemonic("help")));
		table.put("FileChooser.saveButtonToolTipText", SwingBuilder.getToolTip("saveFile"));
		table.put("FileChooser.openButtonToolTipText", SwingBuilder.getToolTip("openFile"));
		table.put("FileChooser.cancelButtonToolTipText", SwingBuilder.getToolTip("cancelDialog"));
		table.put("FileChooser.updateButtonToolTipText", SwingBuilder.getToolTip("updateFileList"));
		// Passes false here. updateTranslations passes true for the same key, and its UIManager
		// value is what components see.
		table.put("FileChooser.helpButtonToolTipText", SwingBuilder.getToolTip("help", false));
		table.put("FileChooser.acceptAllFileFilterText", Translator.get("acceptAllFiles"));
		table.put("FileChooser.lookInLabelMnemonic", new Integer(SwingBuilder.getMnemonic("lookIn")));
		// Label texts end with the translator's colon suffix, for example the "lookIn" text
		// followed by that suffix.
		table.put("FileChooser.lookInLabelText", Translator.get("lookIn") + colonSuffix);
		table.put("FileChooser.fileNameLabelMnemonic", new Integer(SwingBuilder.getMnemonic("fileName")));
		table.put("FileChooser.fileNameLabelText", Translator.get("fileName") + colonSuffix);
		table.put("FileChooser.filesOfTypeLabelMnemonic", new Integer(SwingBuilder.getMnemonic("fileType")));
		table.put("FileChooser.filesOfTypeLabelText", Translator.get("fileType") + colonSuffix);
		table.put("FileChooser.upFolderToolTipText", SwingBuilder.getToolTip("upFolder"));
		table.put("FileChooser.upFolderAccessibleName", Translator.get("up"));
		table.put("FileChooser.homeFolderToolTipText", SwingBuilder.getToolTip("homeFolder", false));
		table.put("FileChooser.homeFolderAccessibleName", Translator.get("homeFolder"));
		table.put("FileChooser.newFolderToolTipText", SwingBuilder.getToolTip("newFolder"));
		table.put("FileChooser.newFolderAccessibleName", Translator.get("newFolder"));
		table.put("FileChooser.listViewButtonToolTipText", SwingBuilder.getToolTip("list", false));
		table.put("FileChooser.listViewButtonAccessibleName", Translator.get("list"));
		table.put("FileChooser.detailsViewButtonToolTipText", SwingBuilder.getToolTip("details", false));
		table.put("FileChooser.detailsViewButtonAccessibleName", Translator.get("details"));
		table.put("FileChooser.newFolderIcon", LookAndFeel.makeIcon(getClass(), "icons/NewFolder.gif"));
		table.put("FileChooser.upFolderIcon", LookAndFeel.makeIcon(getClass(), "icons/UpFolder.gif"));
		table.put("FileChooser.homeFolderIcon", LookAndFeel.makeIcon(getClass(), "icons/HomeFolder.gif"));
		table.put("FileChooser.detailsViewIcon", LookAndFeel.makeIcon(getClass(), "icons/DetailsView.gif"));
		table.put("FileChooser.listViewIcon", LookAndFeel.makeIcon(getClass(), "icons/ListView.gif"));

		// File view icons
		table.put("FileView.directoryIcon", LookAndFeel.makeIcon(getClass(), "icons/Directory.gif"));
		table.put("FileView.fileIcon", LookAndFeel.makeIcon(getClass(), "icons/File.gif"));
		table.put("FileView.computerIcon", LookAndFeel.makeIcon(getClass(), "icons/Computer.gif"));
		table.put("FileView.hardDriveIcon", LookAndFeel.makeIcon(getClass(), "icons/HardDrive.gif"));
		table.put("FileView.floppyDriveIcon", LookAndFeel.makeIcon(getClass(), "icons/FloppyDrive.gif"));
	}

	/**
	* Update translations in the UIDefaults table, such that all look-and-feels
	* (built-in and user defined) can use them
	*/
	public static void updateTranslations()
	{
		// UIManager.put values outrank any look and feel's own defaults, so these entries win over
		// the same keys written by addCustomEntriesToTable. Each call rereads every value from
		// Translator and SwingBuilder.
		String colonSuffix = Translator.getColonSuffix();
		UIManager.put("FileChooser.newFolderErrorText", Translator.get("newFolderError"));
		UIManager.put("FileChooser.fileDescriptionText", Translator.get("genericFile"));
		UIManager.put("FileChooser.directoryDescriptionText", Translator.get("dir"));
		UIManager.put("FileChooser.saveButtonText", Translator.get("save"));
		UIManager.put("FileChooser.openButtonText", Translator.get("open"));
		UIManager.put("FileChooser.cancelButtonText", Translator.get("cancel"));
		UIManager.put("FileChooser.updateButtonText", Translator.get("refresh"));
		UIManager.put("FileChooser.helpButtonText", Translator.get("help"));
		UIManager.put("FileChooser.saveButtonMnemonic", new Integer(SwingBuilder.getMnemonic("save")));
		UIManager.put("FileChooser.openButtonMnemonic", new Integer(SwingBuilder.getMnemonic("open")));
		UIManager.put("FileChooser.cancelButtonMnemonic", new Integer(SwingBuilder.getMnemonic("cancel")));
		UIManager.put("FileChooser.updateButtonMnemonic", new Integer(SwingBuilder.getMnemonic("update")));
		UIManager.put("FileChooser.helpButtonMnemonic", new Integer(SwingBuilder.getMnemonic("help")));
		UIManager.put("FileChooser.saveButtonToolTipText", SwingBuilder.getToolTip("saveFile"));
		UIManager.put("FileChooser.openButtonToolTipText", SwingBuilder.getToolTip("openFile"));
		UIManager.put("FileChooser.openButtonToolTipText2", SwingBuilder.getToolTip("openFolder"));
		UIManager.put("FileChooser.cancelButtonToolTipText", SwingBuilder.getToolTip("cancelDialog"));
		UIManager.put("FileChooser.updateButtonToolTipText", SwingBuilder.getToolTip("updateFileList"));
		// Passes true where the table entry passes false, and the same holds for the list and
		// details tooltips.
		UIManager.put("FileChooser.helpButtonToolTipText", SwingBuilder.getToolTip("help", true));
		UIManager.put("FileChooser.acceptAllFileFilterText", Translator.get("acceptAllFiles"));
		UIManager.put("FileChooser.lookInLabelMnemonic", new Integer(SwingBuilder.getMnemonic("lookIn")));
		UIManager.put("FileChooser.lookInLabelText", Translator.get("lookIn") + colonSuffix);
		UIManager.put("FileChooser.fileNameLabelMnemonic", new Integer(SwingBuilder.getMnemonic("fileName")));
		UIManager.put("FileChooser.fileNameLabelText", Translator.get("fileName") + colonSuffix);
		UIManager.put("FileChooser.folderNameLabelText", Translator.get("folderName") + colonSuffix);
		UIManager.put("FileChooser.filesOfTypeLabelMnemonic", new Integer(SwingBuilder.getMnemonic("fileType")));
		UIManager.put("FileChooser.filesOfTypeLabelText", Translator.get("fileType") + colonSuffix);
		UIManager.put("FileChooser.upFolderToolTipText", SwingBuilder.getToolTip("upFolder"));
		UIManager.put("FileChooser.upFolderAccessibleName", Translator.get("up"));
		UIManager.put("FileChooser.homeFolderToolTipText", SwingBuilder.getToolTip("homeFolder", false));
		UIManager.put("FileChooser.homeFolderAccessibleName", Translator.get("homeFolder"));
		UIManager.put("FileChooser.newFolderToolTipText", SwingBuilder.getToolTip("newFolder"));
		UIManager.put("FileChooser.newFolderAccessibleName", Translator.get("newFolder"));
		UIManager.put("FileChooser.newFolderAccessibleNam", Translator.get("newFolder"));
		UIManager.put("FileChooser.listViewButtonToolTipText", SwingBuilder.getToolTip("list", true));
		UIManager.put("FileChooser.listViewButtonAccessibleName", Translator.get("list"));
		UIManager.put("FileChooser.detailsViewButtonToolTipText", SwingBuilder.getToolTip("details", true));
		UIManager.put("FileChooser.detailsViewButtonAccessibleName", Translator.get("details"));
		// The path, filter, folders, files and enterFileName keys are set only here.
		UIManager.put("FileChooser.pathLabelText", Translator.get("enterPathFolderName") + colonSuffix);
		UIManager.put("FileChooser.filterLabelText", Translator.get("filterText"));
		UIManager.put("FileChooser.foldersLabelText", Translator.get("folders"));
		UIManager.put("FileChooser.filesLabelText", Translator.get("files"));
		UIManager.put("FileChooser.enterFileNameLabelText", Translator.get("enterFileName") + colonSuffix);
	}

	/**
	 * Set only by install and read by updateTheme. It stays false until install runs.
	 */
	private static boolean isWindowsLAF = false;

	/**
	 * Works on the current UIManager defaults, so it must run after a look and feel is installed.
	 * Example with a 12-point plain Label.font: bold is 12, small is 11, smallBold is 11 bold,
	 * chart small is (int)(12/1.5)=8, chart medium is (int)(12/1.2)=10, and chart large is 12
	 * bold.
	 */
	public static void updateTheme()
	{
		// Set some fonts - extend from the default font
		Font refFont = UIManager.getFont("Label.font");
		String fontName;
		int fontStyle;
		int fontSize;
		// With no Label.font in the defaults, the base falls back to SansSerif plain 12.
		if (refFont == null)
		{
			fontName = "SansSerif";
			fontStyle = 0;
			fontSize = 12;
		}
		else
		{
			fontName = refFont.getName();
			fontStyle = refFont.getStyle();
			fontSize = refFont.getSize();
		}
		FontUIResource boldFont = new FontUIResource(fontName, fontStyle | Font.BOLD, fontSize);
		// & ~Font.BOLD removes bold but keeps italic if the base font has it.
		FontUIResource smallFont = new FontUIResource(fontName, fontStyle & ~Font.BOLD, fontSize - 1);
		FontUIResource smallBoldFont = new FontUIResource(fontName, fontStyle | Font.BOLD, fontSize - 1);
		FontUIResource chartSmallFont = new FontUIResource(fontName, fontStyle & ~Font.BOLD, (int) (fontSize / 1.5));
		FontUIResource chartMediumFont = new FontUIResource(fontName, fontStyle & ~Font.BOLD, (int) (fontSize / 1.2));
		FontUIResource chartLargeFont = new FontUIResource(fontName, fontStyle | Font.BOLD, fontSize);
		// control is read here and used in the Windows branch as well as for the tree line colour
		// further down.
		Color control = UIManager.getColor("control");
		Color background = UIManager.getColor("TextField.background");
		Color selection = UIManager.getColor("Menu.selectionBackground");
		if (isWindowsLAF)
		{
			// A brighter selection colour is used for both the tree selection border and the list
			// focus border.
			ColorUIResource selectionBorderColor = new ColorUIResource(selection.brighter());
			UIManager.put("Tree.selectionBorderColor", selectionBorderColor);
			UIManager.put("Table.focusCellHighlightBorder", new LineBorder(new ColorUIResource(background), 1));
			// Make up a lighter track colour for the scrollbar
			int r, g, b;
			// Scales each channel and clamps it at 255, because ColorUIResource rejects channel
			// values above 255. For example, control 200 gives 229, and control 240 gives 275,
			// which is clamped to 255.
			double factor = 1.1458333333333333;
			r = (int) (factor * control.getRed());     g = (int) (factor * control.getGreen());   b = (int) (factor * control.getBlue());
			ColorUIResource lightGray = new ColorUIResource(r > 255 ? 255 : r, g > 255 ? 255 : g, b > 255 ? 255 : b);
			UIManager.put("ScrollBar.track", lightGray);
			UIManager.put("ComboBox.background", new ColorUIResource(background));
			// A darker control colour is used for viewport and table header backgrounds.
			ColorUIResource scrollPaneBG = new ColorUIResource(control.darker());
			UIManager.put("Viewport.background", scrollPaneBG);
			UIManager.put("TableHeader.background", scrollPaneBG);
			UIManager.put("TitledBorder.font", boldFont);
			// Copies the text field font into a FontUIResource so that text areas match text
			// fields.
			UIManager.put("TextArea.font", new FontUIResource(UIManager.getFont("TextField.font")));
			UIManager.put("TriStateCheckBox.highlight", lightGray);
			UIManager.put("List.focusCellHighlightBorder", new LineBorder(selectionBorderColor, 1));
		}
		// If the look and feel has no CheckBox.shadow, plain gray is used.
		Color shadow = UIManager.getColor("CheckBox.shadow");
		if (shadow == null)
			shadow = Color.gray;
		UIManager.put("TriStateCheckBox.shadow", new ColorUIResource(shadow));
		// The factor is below 1, so no channel can exceed 255 and no clamp is needed. For example,
		// 192 gives (int)(0.53125*192)=102.
		double factor = 0.53125d;
		ColorUIResource secondary1 = new ColorUIResource((int) (factor * control.getRed()), (int) (factor * control.getGreen()), (int) (factor * control.getBlue()));

		UIManager.put("Tree.alt.line", secondary1);
		UIManager.put("Tree.alt.hash", secondary1);

		// Custom fonts
		UIManager.put("fixedFont", new FontUIResource("Monospaced", fontStyle, fontSize));
		// These custom keys are read by code elsewhere through UIManager.
		UIManager.put("boldFont", boldFont);
		UIManager.put("smallFont", smallFont);
		UIManager.put("smallBoldFont", smallBoldFont);
		UIManager.put("chart.smallFont", chartSmallFont);
		UIManager.put("chart.mediumFont", chartMediumFont);
		UIManager.put("chart.largeFont", chartLargeFont);
	}

	/**
	 * Steps run in this order: translations, colon separator, platform flag, Windows toolbar
	 * border, tri-state and alternative tree icons, the scrollbar UI class name and width, the
	 * shared popup factory, and then updateTheme, which needs the flag. The flag is true for a
	 * name such as "com.sun.java.swing.plaf.windows.WindowsLookAndFeel" and false for null.
	 */
	public static void install(String laf)
	{
		// Update the UIManager's table with our translations (if any)
		updateTranslations();
		// Get a suitable colon suffix
		UIManager.put("FileChooser.newFolderErrorSeparator", Translator.getColonSuffix());
		// The LAF is the one-off way of determining platform
		isWindowsLAF = laf != null && laf.indexOf("Windows") > 0;
		// UI Options
		if (isWindowsLAF)
			UIManager.put("ToolBar.border", new EtchedBorder(EtchedBorder.RAISED));
		// TriState checkbox button icon
		UIManager.put("TriStateCheckBox.icon", ZenriroIconFactory.getTriStateCheckBoxIcon(laf));
		// Alternative tree icons
		UIManager.put("Tree.alt.closedIcon", ZenriroIconFactory.getTreeCloseIcon());
		// These are the same icons the theme table puts under the plain Tree.* keys.
		UIManager.put("Tree.alt.openIcon", ZenriroIconFactory.getTreeOpenIcon());
		UIManager.put("Tree.alt.leafIcon", ZenriroIconFactory.getTreeLeafIcon());
		UIManager.put("Tree.alt.expandedIcon", ZenriroIconFactory.getTreeControlIcon(true));
		UIManager.put("Tree.alt.collapsedIcon", ZenriroIconFactory.getTreeControlIcon(false));
		// Use our own Styled ScrollBarUI
		UIManager.put("ScrollBarUI", "com.caltelix.common.styled.StyledScrollBarUI");
		// The width is autoboxed to Integer and applies to scrollbars created after this call.
		UIManager.put("ScrollBar.width", 19);
		// Replaces the process-wide PopupFactory, so every popup created afterwards, in any look
		// and feel, comes from TranslucentPopupFactory.
		PopupFactory.setSharedInstance(new TranslucentPopupFactory());
		// Update the theme settings (colours etc)
		updateTheme();
	}
}

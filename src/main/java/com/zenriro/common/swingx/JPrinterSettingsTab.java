/*
 * Builds a settings tab where the user picks a paper size, an orientation, four page margins, a
 * fit-to-page flag and a printer, and stores them under keys that start with a configurable
 * prefix. The paper size comes from four predefined formats or from typed-in width and height.
 * reset copies the stored values into the controls, and apply validates them and writes them back.
 * Stored values are in millimetres, while getFormat, getMargin and the printer margin methods
 * convert them to points. The shared PrinterJob is created once; choosing a printer runs its
 * dialog on a separate thread and caches the printable-area margins that getPrinterMargin later
 * returns.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.TLabel;
import com.zenriro.common.swing.print.PrintUtilities;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.Translator;
import com.zenriro.common.util.UserException;
import com.caltelix.common.styled.StyledButton;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledLabel;
import com.caltelix.common.styled.TransparentPanel;
import com.caltelix.logiweb.common.ui.fx.JCheckBox;
import com.caltelix.logiweb.common.ui.fx.JComboBoxPane;
import com.caltelix.logiweb.common.ui.fx.JNumberField;
import com.caltelix.logiweb.common.ui.fx.JRadioButton;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.util.ArrayList;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.ToggleGroup;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * The constructor ends by calling reset, so a new tab already shows the stored values; apply
 * writes nothing unless the margin check passes.
 */
public class JPrinterSettingsTab extends JSettingsTabComponent {
  
  // components
  private JRadioButton predefined,userdefined;
  /**
   * Holds the PaperFormat entries rebuilt by updatePaperFormatTranslations; its selection is the
   * paper size used while predefined is selected.
   */
  private JComboBoxPane<PaperFormat> preChoice;
  /**
   * Size and margin inputs, all in millimetres; reset fills the margin text and apply and
   * validatePageSize read it with per-side defaults.
   */
  private JNumberField width,height,top,bottom,left,right;
  private JRadioButton portrait,landscape;
  private StyledButton choosePrinter;
  private JCheckBox fitToPage;
  private TLabel sizeLabel,orientationLabel,marginLabel;
  
  // settings prefix
  private String prefix;
  
  /**
   * Obtained once in the constructor; the printer dialog changes it in place, and apply publishes
   * it as the default printer when the prefix is "printer".
   */
  private PrinterJob printerJob;
  /**
   * Printable-area margins in points, set after a printer is chosen or on the first call to
   * getPrinterMargin(); null until then.
   */
  private Insets printerMargin;
  
  public JPrinterSettingsTab() {
    this(null);
  }
  
  @SuppressWarnings("static-access")
  public JPrinterSettingsTab(String prefixArg) {
    
    // A missing or empty prefix falls back to "printer", giving keys such as "printer.paper.width"
    // and making apply register the default printer.
    prefix=prefixArg;
    if(prefix==null||prefix.length()==0)
    	prefix="printer";
    
    // this is the gridbagconstraints for both panels
    GridBagConstraints gbc = new GridBagConstraints();
    
    // Get the bold font from the UIManager
    Font boldFont = UIManager.getFont("boldFont");
    
    // Column 0 stacks the size label, predefined row, user-defined row, orientation and
    // fit-to-page at rows 0 to 4; column 1 holds the margins and the printer button. Setting
    // bottom changes the Insets object owned by gbc, so it carries over to every later add until
    // the insets are replaced.
    gbc.anchor=gbc.WEST; gbc.weightx=0; gbc.weighty=0; gbc.fill=gbc.NONE;
    gbc.gridx=0; gbc.gridy=0;
    gbc.insets.bottom=8;
    this.add(sizeLabel=new StyledLabel("paperSize", StyledConstants.STANDARD_TEXT_FONT_BOLD_11),gbc);
    sizeLabel.setFont(boldFont);
    
    predefined=new JRadioButton("predefined");
    userdefined=new JRadioButton("userdefined");
    ToggleGroup paperGroup = new ToggleGroup();
   
    predefined.setButtonGroup(paperGroup);
    userdefined.setButtonGroup(paperGroup);
    
    // content of the choice
    preChoice=new JComboBoxPane<PaperFormat>(new ArrayList<PaperFormat>());
    // fill it
    updatePaperFormatTranslations();
    
    // content of the number fields
    width=new JNumberField(0,1000);
    width.setPreferredSize(new Dimension(40,20));
    height=new JNumberField(0,1000);
    height.setPreferredSize(new Dimension(40,20));
    JPanel p=new TransparentPanel(new GridBagLayout());
    GridBagConstraints gbcp = new GridBagConstraints();
    gbcp.anchor=gbcp.WEST;
    gbcp.weightx=0; gbcp.weighty=0; gbcp.fill=gbcp.NONE;
    gbcp.gridx=0; gbcp.gridy=0;
    p.add(predefined,gbcp);
    gbcp.gridx=1; gbcp.insets=new Insets(0,5,0,0);
    p.add(preChoice,gbcp);
    gbc.gridy=1;
    this.add(p,gbc);
    p=new TransparentPanel(new GridBagLayout());
    gbcp = new GridBagConstraints();
    gbcp.anchor=gbcp.WEST;
    gbcp.weightx=0; gbcp.weighty=0; gbcp.fill=gbcp.NONE;
    gbcp.gridx=0; gbcp.gridy=0;
    p.add(userdefined,gbcp);
    gbcp.gridx=1; gbcp.insets=new Insets(0,5,0,0);
    p.add(new StyledLabel("width", StyledConstants.STANDARD_TEXT_FONT_BOLD_11),gbcp);
    gbcp.gridy=1;
    p.add(new StyledLabel("height", StyledConstants.STANDARD_TEXT_FONT_BOLD_11),gbcp);
    gbcp.gridx=2; gbcp.gridy=0; gbcp.insets=new Insets(0,5,0,0);
    p.add(width,gbcp);
    gbcp.gridy=1;
    p.add(height,gbcp);
    gbcp.gridx=3; gbcp.gridy=0;
    p.add(new StyledLabel("millimeterShort", StyledConstants.STANDARD_TEXT_FONT_BOLD_11),gbcp);
    gbcp.gridy=1;
    p.add(new StyledLabel("millimeterShort", StyledConstants.STANDARD_TEXT_FONT_BOLD_11),gbcp);
    gbc.gridy=2;
    this.add(p,gbc);

    p=new TransparentPanel(new GridBagLayout());
    gbcp = new GridBagConstraints();
    gbcp.anchor=gbcp.WEST;
    gbcp.weightx=0; gbcp.weighty=0; gbcp.fill=gbcp.NONE;
    gbcp.gridx=0; gbcp.gridy=0; gbcp.gridwidth=2; gbcp.insets.bottom=5;

    orientationLabel=new StyledLabel("orientation", StyledConstants.STANDARD_TEXT_FONT_BOLD_11);
    orientationLabel.setFont(boldFont);
    p.add(orientationLabel,gbcp);
    // The insets holding bottom=5 are saved in ins and restored for the portrait button, so only
    // the icon gets the tight (0,0,0,2) spacing.
    gbcp.gridy++; gbcp.gridwidth=1; Insets ins=gbcp.insets; gbcp.insets=new Insets(0,0,0,2);
    p.add(new TLabel(SwingBuilder.getIcon("portrait",Resource.get())),gbcp);
    gbcp.gridx++; gbcp.insets=ins;
    p.add(portrait=new JRadioButton("portrait"),gbcp);
    gbcp.gridx++; gbcp.insets=new Insets(0,5,0,2);
    p.add(new TLabel(SwingBuilder.getIcon("landscape",Resource.get())),gbcp);
    // Changing left on the Insets already passed with the landscape icon does not move that icon,
    // because GridBagLayout stores a clone of the constraints, insets included, on each add.
    gbcp.gridx++; gbcp.insets.left=3;
    p.add(landscape=new JRadioButton("landscape"),gbcp);
    gbc.gridy=3;
    ToggleGroup orientationGroup = new ToggleGroup();
    portrait.setButtonGroup(orientationGroup);
    landscape.setButtonGroup(orientationGroup);
    
    this.add(p,gbc);
    fitToPage=new JCheckBox("fitToPage");
    // gbc.insets still carries bottom=8 from the start, so fit-to-page gets 5 above and 8 below.
    gbc.gridy++; gbc.insets.top=5;
    this.add(fitToPage,gbc);

    // These selections happen before the change listeners are attached further down, so no
    // listener runs here; the size fields are therefore disabled by hand to match the predefined
    // choice.
    predefined.setSelected(true);
    userdefined.setSelected(false);
    width.setEnabled(false);
    width.setEditable(false);
    height.setEnabled(false);
    height.setEditable(false);
    top=new JNumberField(0,1000);
    top.setPreferredSize(new Dimension(40,20));
    bottom=new JNumberField(0,1000);
    bottom.setPreferredSize(new Dimension(40,20));
    left=new JNumberField(0,1000);
    left.setPreferredSize(new Dimension(40,20));
    right=new JNumberField(0,1000);
    right.setPreferredSize(new Dimension(40,20));
    p=new TransparentPanel(new GridBagLayout());
    gbcp = new GridBagConstraints();
    gbcp.anchor=gbcp.WEST;
    gbcp.weightx=0; gbcp.weighty=0; gbcp.fill=gbcp.NONE;
    gbcp.gridx=0; gbcp.gridy=0;
    p.add(new StyledLabel("top", StyledConstants.STANDARD_TEXT_FONT_BOLD_11),gbcp);
    gbcp.gridy=1;
    p.add(new StyledLabel("bottom", StyledConstants.STANDARD_TEXT_FONT_BOLD_11),gbcp);
    gbcp.gridy=2;
    p.add(new StyledLabel("left", StyledConstants.STANDARD_TEXT_FONT_BOLD_11),gbcp);
    gbcp.gridy=3;
    p.add(new StyledLabel("right", StyledConstants.STANDARD_TEXT_FONT_BOLD_11),gbcp);
    gbcp.gridx=1; gbcp.gridy=0; gbcp.insets=new Insets(0,5,0,0);
    p.add(top,gbcp);
    gbcp.gridy=1;
    p.add(bottom,gbcp);
    gbcp.gridy=2;
    p.add(left,gbcp);
    gbcp.gridy=3;
    p.add(right,gbcp);
    gbcp.gridx=2; gbcp.gridy=0; gbcp.weightx=1;
    p.add(new StyledLabel("millimeterShort", StyledConstants.STANDARD_TEXT_FONT_BOLD_11),gbcp);
    gbcp.gridy=1;
    p.add(new StyledLabel("millimeterShort", StyledConstants.STANDARD_TEXT_FONT_BOLD_11),gbcp);
    gbcp.gridy=2;
    p.add(new StyledLabel("millimeterShort", StyledConstants.STANDARD_TEXT_FONT_BOLD_11),gbcp);
    gbcp.gridy=3;
    p.add(new StyledLabel("millimeterShort", StyledConstants.STANDARD_TEXT_FONT_BOLD_11),gbcp);
    // A fresh Insets for column 1 drops the 8 bottom and 5 top set for column 0 and adds a 15 gap
    // from it.
    gbc.gridy=0; gbc.gridx=1; gbc.insets=new Insets(0,15,0,0);
    marginLabel=new StyledLabel("margins", StyledConstants.STANDARD_TEXT_FONT_BOLD_11);
    marginLabel.setFont(boldFont);
    this.add(marginLabel,gbc);
    // The margin panel spans rows 1 and 2, beside both paper-size rows; gridheight goes back to 1
    // for the printer button at row 3.
    gbc.gridx=1; gbc.gridy=1; gbc.weightx=1; gbc.gridheight=2;
    this.add(p,gbc);
    p=new TransparentPanel(new GridBagLayout());
    gbcp = new GridBagConstraints();
    gbcp.anchor=gbcp.WEST;
    gbcp.weightx=0; gbcp.weighty=0; gbcp.fill=gbcp.NONE;
    gbcp.gridx=0; gbcp.gridy=0;
    p.add(choosePrinter=new StyledButton("choosePrinter"),gbcp);
    gbc.gridy=3; gbc.gridheight=1;
    this.add(p,gbc);
    
    // add listeners
    predefined.addChangeListener(new ChangeListener<Boolean>() {
      // The orientation buttons are disabled together with the list while a user-defined size is
      // chosen, but keep their selection, which apply and validatePageSize still read.
      public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue,
        Boolean newValue) {
        // enable the selection list and orientation only when this one is selected
        preChoice.setEnabled(newValue);
        portrait.setEnabled(newValue);
        landscape.setEnabled(newValue);
      }
    });
    userdefined.addChangeListener(new ChangeListener<Boolean>() {
      public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue,
        Boolean newValue) {
        // enable the size fields only when this one is selected
    	boolean enable = userdefined.isSelected();
        width.setEnabled(enable);
        width.setEditable(enable);
        height.setEnabled(enable);
        height.setEditable(enable);
      }
    });
    // printerjob
    printerJob=PrinterJob.getPrinterJob();
    choosePrinter.addActionListener(new ActionListener() {
      @Override
	public void actionPerformed(ActionEvent evt) {
    	// printDialog blocks until the user closes it, so it runs on its own thread; printerMargin
    	// is written from that thread.
    	new Thread(new Runnable() {
           public void run() {
          // A cancelled dialog leaves the cached margin unchanged.
          if (!printerJob.printDialog()) {
            return;
          }
          // Uses the size currently shown in the controls, not the stored one, converted from
          // millimetres to points before asking the printer for its margins.
          Dimension pageSize=getPageSize();
          printerMargin=getPrinterMargin(printerJob,new Dimension(PrintUtilities.mm2pt(pageSize.width),PrintUtilities.mm2pt(pageSize.height)));
       }
     }).start();
      }
    });
    // initialize states
    setCaptionKey(prefix+"Settings");
    // Runs only after every control exists, since reset writes into each of them.
    reset();
  }
  
  /**
   * Returns the size in millimetres in portrait order: the selected predefined format, or the two
   * fields with 210 and 297 passed to getValue as fallbacks.
   */
  private Dimension getPageSize() {
    Dimension pageSize=new Dimension();
    if(predefined.isSelected()) {
        PaperFormat pf=(PaperFormat)preChoice.getSelectedItem();
        pageSize.width=pf.width;
        pageSize.height=pf.height;
      } else {
        pageSize.width=width.getValue(210).intValue();
        pageSize.height=height.getValue(297).intValue();
      }
      return pageSize;
  }
  
  private void updatePaperFormatTranslations() {
    // Returns early when the list does not exist yet, as when updateUI is reached before the
    // constructor has created it.
    if (preChoice==null) {
      return;
    }
    // The old selection is matched again by width and height rather than by name, since names are
    // translated; a selected 216 x 279 entry, for example, is reselected at index 1 after the
    // rebuild.
    PaperFormat selected=(PaperFormat)preChoice.getSelectedItem();
    preChoice.removeAllItems();
    preChoice.addItem(new PaperFormat(Translator.get("DINA4"),210,297));
    preChoice.addItem(new PaperFormat(Translator.get("LETTER"),216,279));
    preChoice.addItem(new PaperFormat(Translator.get("LEGAL"),216,356));
    preChoice.addItem(new PaperFormat(Translator.get("DINA5"),148,210));
    // restore selected item
    if (selected==null) {
      return;
    }
    for (int i=0;i<preChoice.getItems().size();i++) {
      if (((PaperFormat)preChoice.getItems().get(i)).equals(selected.width,selected.height)) {
        preChoice.getSelectionModel().select(i);
        break;
      }
    }
  }
  
  @SuppressWarnings("static-access")
public void updateUI() {
    // Rebuilds the list so format names follow the current language, then reapplies the bold font
    // from UIManager to the three section headings; the null checks cover a call made before the
    // constructor created them.
    updatePaperFormatTranslations();
    super.updateUI();
    
    Font boldFont = UIManager.getFont("boldFont");
    
    if (sizeLabel!=null) {
      sizeLabel.setFont(boldFont);
    }
    if (orientationLabel!=null) {
      orientationLabel.setFont(boldFont);
    }
    if (marginLabel!=null) {
      marginLabel.setFont(boldFont);
    }
  }
  
  /**
   * Reads the stored size, not the controls, so it reflects the last apply.
   */
  public Dimension getFormat() {
    return new Dimension(
      PrintUtilities.mm2pt(Settings.getInt(prefix+".paper.width")),
      PrintUtilities.mm2pt(Settings.getInt(prefix+".paper.height"))
    );
  }
  
  /**
   * Returns the stored PageFormat constant, PORTRAIT (1) or LANDSCAPE (0), as written by apply.
   */
  public int getOrientation() {
    return Settings.getInt(prefix+".paper.orientation");
  }
  
  /**
   * Insets take top, left, bottom, right in that order; each side is converted from stored
   * millimetres to points.
   */
  public Insets getMargin() {
    return new Insets(
      PrintUtilities.mm2pt(Settings.getInt(prefix+".margin.top")),
      PrintUtilities.mm2pt(Settings.getInt(prefix+".margin.left")),
      PrintUtilities.mm2pt(Settings.getInt(prefix+".margin.bottom")),
      PrintUtilities.mm2pt(Settings.getInt(prefix+".margin.right"))
    );
  }
  
  public PrinterJob getPrinterJob() {
    return printerJob;
  }
  
  /**
   * Prefers the margins cached after a printer was chosen; otherwise it computes them once from
   * the stored format and keeps them until another printer is chosen.
   */
  public Insets getPrinterMargin() {
    if(printerMargin==null){
      printerMargin=getPrinterMargin(printerJob,getFormat());
    }
    return printerMargin;
  }
  
  /**
   * Offers the printer a page whose imageable area covers the whole sheet; validatePage shrinks it
   * to what the printer can print, and each inset is the gap left on that side. With width 595,
   * imageable X 18 and imageable width 559, the right inset is 595 - 559 - 18 = 18. Values are
   * truncated to whole points.
   */
  public static Insets getPrinterMargin(PrinterJob printer,Dimension format) {
    Paper p=new Paper();
    p.setSize(format.width,format.height);
    p.setImageableArea(0,0,format.width,format.height);
    PageFormat pf=new PageFormat();
    pf.setPaper(p);
    pf=printer.validatePage(pf);
    return new Insets((int)pf.getImageableY(),(int)pf.getImageableX(),(int)(pf.getHeight() - pf.getImageableHeight() - pf.getImageableY()),(int)(pf.getWidth() - pf.getImageableWidth() - pf.getImageableX()));
  }
  
  public void reset() {
    // load current values
    int paperWidth=Settings.getInt(prefix+".paper.width");
    int paperHeight=Settings.getInt(prefix+".paper.height");
    // isPredefinedPaperSize also selects the matching list entry, so a stored 210 x 297 size shows
    // as the first format without touching the width and height fields.
    if(isPredefinedPaperSize(paperWidth,paperHeight)) {
      predefined.setSelected(true);
    } else {
      // Selecting user-defined inside the toggle group unselects predefined, which fires both
      // listeners and enables the size fields.
      userdefined.setSelected(true);
      width.setValue(paperWidth);
      height.setValue(paperHeight);
    }
    // Orientation 1 selects portrait and 0 selects landscape; any other stored value leaves both
    // unselected.
    portrait.setSelected(Settings.getInt(prefix+".paper.orientation")==1);
    landscape.setSelected(Settings.getInt(prefix+".paper.orientation")==0);
    top.setText(Settings.getInt(prefix+".margin.top")+"");
    bottom.setText(Settings.getInt(prefix+".margin.bottom")+"");
    left.setText(Settings.getInt(prefix+".margin.left")+"");
    right.setText(Settings.getInt(prefix+".margin.right")+"");
    // fitToPage is on when no value is stored.
    fitToPage.setSelected(Settings.getBoolean(prefix+".fitToPage",true));
  }
  
  /**
   * Only sizes in portrait order match, so 297 x 210 counts as user-defined.
   */
  private boolean isPredefinedPaperSize(int paperWidth,int paperHeight) {
    for(int i=0;i<preChoice.getItems().size();i++) {
      if(((PaperFormat)preChoice.getItems().get(i)).equals(paperWidth,paperHeight)) {
        preChoice.getSelectionModel().select(i);
        return true;
      }
    }
    return false;
  }
  
  public void apply() throws CallException {
    // Validation runs before any write, so a failing margin check leaves every stored value
    // unchanged.
    validatePageSize();  
    // store current values
    Settings.setInt(prefix+".margin.top",top.getValue(3).intValue());
    Settings.setInt(prefix+".margin.bottom",bottom.getValue(14).intValue());
    Settings.setInt(prefix+".margin.left",left.getValue(3).intValue());
    Settings.setInt(prefix+".margin.right",right.getValue(9).intValue());
    // Portrait is stored as PageFormat.PORTRAIT; anything else, including neither button selected,
    // is stored as LANDSCAPE.
    Settings.setInt(prefix+".paper.orientation",portrait.isSelected()?PageFormat.PORTRAIT:PageFormat.LANDSCAPE);
    Dimension pageSize=getPageSize();
    Settings.setInt(prefix+".paper.width",pageSize.width);
    Settings.setInt(prefix+".paper.height",pageSize.height);
    Settings.setBoolean(prefix+".fitToPage",fitToPage.isSelected());
    // set printer to default for printer prefix jobs
    if("printer".equals(prefix)){
      CommonContext.set("default.printer",getPrinterJob());
    }
  }
  
  private void validatePageSize() throws UserException {
    Dimension pageSize=getPageSize();
    int realWidth;
    int realHeight;
    // Stored sizes are in portrait order, so landscape swaps them; A4 landscape, for example,
    // gives a real width of 297 and a real height of 210.
    if(portrait.isSelected()) {
      realWidth = pageSize.width;
      realHeight = pageSize.height;
    } else {
      realWidth = pageSize.height;
      realHeight = pageSize.width;
    }
    // The margins must leave a positive printable length: with height 297, top 3 and bottom 294
    // the sum equals 297 and the check throws.
    if (realHeight<=top.getValue(3).intValue()+bottom.getValue(14).intValue()) {
      throw new UserException(Translator.get("marginSumTopAndBottomInvalid"));
    }
    if (realWidth<=left.getValue(3).intValue()+right.getValue(9).intValue()) {
      throw new UserException(Translator.get("marginSumLeftAndRightInvalid"));
    }
  }
  
  /**
   * A named paper size in millimetres, in portrait order, as listed in the predefined choice.
   */
  static class PaperFormat {
    
    public String name;
    public int width,height;
    
    public PaperFormat(String descr,int w,int h) {
      name=descr;
      width=w;
      height=h;
    }
    
    /**
     * An overload, not Object.equals, comparing only the size so entries match across
     * translations.
     */
    public boolean equals(int w, int h) {
      return w==width&&h==height;
    }
    
    /**
     * Builds the list label from the translated name, the size and the translated millimetre
     * abbreviation, with the name first and the size in parentheses.
     */
    public String toString() {
      return new StringBuffer(name).append(" (").append(width).append(" x ").append(height).append(' ').append(Translator.get("millimeterShort")).append(')').toString();
    }
  }
}

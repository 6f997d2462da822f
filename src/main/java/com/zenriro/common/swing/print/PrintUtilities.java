/*
 * Prints Swing components, optionally after a preview, by turning stored paper size, margins,
 * orientation and fit-to-page settings (kept in millimetres) into points and print request
 * attributes. The main print method shows the printer dialog when no job is passed in, reads the
 * chosen media, printable area and orientation back from the attribute set, lays the component out
 * through the preview code without showing it, and then gives one static PrintableHelper to the
 * job as both Pageable and Printable. That helper pages through a PageLayout when the component
 * uses one, and can split an over-wide table into column blocks. After printing, the component's
 * size and current page are put back.
 */
package com.zenriro.common.swing.print;

import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.Translator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.ArrayList;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.RepaintManager;

import org.apache.log4j.Logger;

/**
 * This class offers functionality to support the printing of components on
 * paper without much effort. With the help of the class <code>PageLayout</code>,
 * it is possible to print documents with multiple pages.
 */

public class PrintUtilities {    
    /**
     * Shared by the outer class and the nested helpers for info, debug and error output about
     * media, page counts, scaling and print failures.
     */
    private static final Logger logger = Logger.getLogger(PrintUtilities.class);

    /**
     * All members are static or nested, so no instance is needed.
     */
    private PrintUtilities() {
        super();
    }

    /**
     * One point is 1/72 inch and an inch is 25.4 mm, so 595 pt becomes 595 * 0.3528 = 209.9, which
     * rounds to 210 mm.
     */
    public static int pt2mm(int pt) {
        return (int)Math.round((25.4/72)*pt);
    }
    /**
     * This is the inverse of pt2mm. For example, 210 mm * 72 / 25.4 = 595.3, which rounds to 595
     * pt, and 297 mm becomes 842 pt.
     */
    public static int mm2pt(int mm) {
        return (int)Math.round(mm*72.0/25.4);
    }
    
    
    /**
     * The same Dimension instance is refilled and returned by every getDefaultFormat call, so a
     * caller that keeps the reference sees later changes.
     */
    private static Dimension defaultFormat = new Dimension();
    
    /**
     * This Insets instance is overwritten by each getDefaultMargin call in the same way as
     * defaultFormat.
     */
    private static Insets defaultMargin = new Insets(0,0,0,0);  
    
    /** gets the default format out of the preferences */
    public static Dimension getDefaultFormat() {
    	// The stored values are in millimetres and default to 210 x 297 when unset, so the default
    	// result is 595 x 842 points.
    	defaultFormat.width = mm2pt(Settings.getInt("printer.paper.width", 210));
        defaultFormat.height = mm2pt(Settings.getInt("printer.paper.height", 297));
        return defaultFormat;
    }
    
    /** gets the default margin out of the preferences */
    public static Insets getDefaultMargin() {
        // Each margin setting is read in millimetres and stored in points, in top, left, bottom,
        // right order.
        defaultMargin.top = mm2pt(Settings.getInt("printer.margin.top"));
        defaultMargin.left = mm2pt(Settings.getInt("printer.margin.left"));
        defaultMargin.bottom = mm2pt(Settings.getInt("printer.margin.bottom"));
        defaultMargin.right = mm2pt(Settings.getInt("printer.margin.right"));
        return defaultMargin;
    }
    
    /** gets the default orientation out of the preferences */
    public static int getDefaultOrientation() {
        // The result is compared with PageFormat.PORTRAIT elsewhere, and any other value is
        // treated as landscape.
        return Settings.getInt("printer.paper.orientation");
    }
    
    /** gets the default fit-to-page setting out of the preferences */
    public static boolean doDefaultFitToPage() {
        // Defaults to false, which means components are printed at full size and wide tables may
        // be split into column blocks.
        return Settings.getBoolean("printer.fitToPage", false);
    }
    
    /** returns the attribute set for printing out of the preferences for orientation, paper size and margin */
    public static PrintRequestAttributeSet getPrintRequestAttributeSet() {
        PrintRequestAttributeSet aset = new HashPrintRequestAttributeSet();
        // Only PageFormat.PORTRAIT maps to portrait; every other stored value requests landscape.
        aset.add(getDefaultOrientation() == PageFormat.PORTRAIT ? OrientationRequested.PORTRAIT : OrientationRequested.LANDSCAPE);
        
        MediaSizeName sizeName = null;
    	int width = Settings.getInt("printer.paper.width", 210);
    	int height = Settings.getInt("printer.paper.height", 297);
        // findMedia returns a standard media name for these millimetre dimensions. When it returns
        // null, no media name is added to the set.
        sizeName = MediaSize.findMedia(width, height, MediaSize.MM);
        if(sizeName != null) {
        	if(logger.isInfoEnabled()) {
        		logger.info("Media for size ("+width+"/"+height+"): "+sizeName);            		
        	}
        	aset.add(sizeName);
        } else {
            MediaSize size = new MediaSize(width, height, MediaSize.MM);
        	if(logger.isInfoEnabled()) {
        		logger.info("Media size: "+size);
        	}
        }
        
        // Margins stay in millimetres here because MediaPrintableArea is built in MM units. For
        // example, with width 210 and margins left 10 and right 10, the printable width is 190.
        int top = Settings.getInt("printer.margin.top");
        int left = Settings.getInt("printer.margin.left");
        int bottom = Settings.getInt("printer.margin.bottom");
        int right = Settings.getInt("printer.margin.right");
        aset.add(new MediaPrintableArea(left, top, width-left-right, height-top-bottom, MediaSize.MM));
        return aset;
    }
    
    public static PrinterJob getDefaultPrinterJob() {
        // A job stored in CommonContext under "default.printer" takes precedence. Otherwise the
        // platform's default job is created.
        PrinterJob printJob = (PrinterJob)CommonContext.get("default.printer");
    	if(printJob == null) {
            printJob = PrinterJob.getPrinterJob();    		
    	}
        return printJob;
    }
    
    /**
     * The print overloads fill in the defaults from the settings and always ask for a preview
     * layout pass before printing.
     */
    public static PrinterJob print(JComponent componentToPrint) {
        return print(null, componentToPrint, getDefaultFormat(), getDefaultOrientation(), getDefaultMargin(), (Frame)null, true);
    }
    
    public static PrinterJob print(JComponent componentToPrint, Frame frame) {
        return print(null, componentToPrint, getDefaultFormat(), getDefaultOrientation(), getDefaultMargin(), frame, true);
    }
    public static PrinterJob print(PrinterJob pjob, JComponent componentToPrint) {
        return print(pjob, componentToPrint, getDefaultFormat(), getDefaultOrientation(), getDefaultMargin(), (Frame)null, true);
    }
    public static PrinterJob print(PrinterJob pjob, JComponent componentToPrint, Frame frame) {
        return print(pjob, componentToPrint, getDefaultFormat(), getDefaultOrientation(), getDefaultMargin(), frame, true);
    }

    public static PrinterJob print(PrinterJob pjob, JComponent componentToPrint, Dimension format, int orientation, Insets margin, Frame frame) {        
        return print(pjob, componentToPrint, format, orientation, margin, frame, true);
    }

    /**
     * Returns null when the user cancels the dialog, and otherwise returns the job that was
     * printed. Null format or margin values fall back to the settings.
     */
    static PrinterJob print(PrinterJob pjob, JComponent componentToPrint, Dimension format, int orientation, Insets margin, Frame frame, boolean doPreview) {    	
        if(format==null) format = getDefaultFormat();
        if(margin==null) margin = getDefaultMargin();        
        // Fit-to-page wraps the component at most once, so an argument that is already a
        // JPrintScaleComponent is not wrapped again.
        if(doDefaultFitToPage() && !(componentToPrint instanceof JPrintScaleComponent)) {
            componentToPrint = new JPrintScaleComponent(componentToPrint);
        }
        
        PrintRequestAttributeSet aset = getPrintRequestAttributeSet();
        
        boolean pDialogState = true;
        // The dialog and the reading back of attributes happen only for a job created here. A job
        // passed in is printed with the given orientation and margins.
        if(pjob == null) {
	        pjob = getDefaultPrinterJob();
		        
			pDialogState = pjob.printDialog(aset); // muss immer vor pjob.setPageable(...) stehen !!!!!
			if (!pDialogState) {
			    return null;
			}
			
            // printDialog writes the user's choices into aset, so media, printable area and
            // orientation are read from it after the dialog closes.
            if (aset != null) {
                    MediaSizeName mediaName = null; 
                    if(aset.get(MediaSizeName.class) instanceof MediaSizeName) 
                            mediaName = (MediaSizeName)aset.get(MediaSizeName.class);
                    else if(aset.get(Media.class) instanceof MediaSizeName) 
                            mediaName = (MediaSizeName)aset.get(Media.class);
                    // If no named media is found, or it has no known size, the paper size comes
                    // from the millimetre settings instead.
                    MediaSize mediaSize = mediaName != null ? MediaSize.getMediaSizeForName(mediaName) : null;
                    float[] size = mediaSize != null ? mediaSize.getSize(MediaSize.MM)
                            : new float[] {Settings.getInt("printer.paper.width", 210), Settings.getInt("printer.paper.height", 297)};
                    // The printable area gives x, y, width and height in millimetres. Each margin
                    // is the gap left between this area and the paper edge.
                    MediaPrintableArea area = (MediaPrintableArea)aset.get(MediaPrintableArea.class);      
                    
                    // In portrait, for example on 210 x 297 mm paper with area x=10, y=15, w=190,
                    // h=267, the margins are top 15, left 10, bottom 297-267-15=15 and right
                    // 210-190-10=10 mm, which become 43, 28, 43 and 28 pt. Without a printable
                    // area, only the orientation changes.
                    if (aset.containsValue(OrientationRequested.PORTRAIT)) {
                            orientation=PageFormat.PORTRAIT;
                            if(area != null)
                            margin = new Insets(
                                            mm2pt((int)area.getY(MediaPrintableArea.MM)),
                                            mm2pt((int)area.getX(MediaPrintableArea.MM)),
                                            mm2pt((int)(size[1] - area.getHeight(MediaPrintableArea.MM) - area.getY(MediaPrintableArea.MM))),
                                            mm2pt((int)(size[0] - area.getWidth(MediaPrintableArea.MM) - area.getX(MediaPrintableArea.MM)))
                            );      
                    }
                    else if (aset.containsValue(OrientationRequested.LANDSCAPE)) {
                            // For landscape, the same four paper gaps are assigned to the Insets
                            // fields in a rotated order.
                            orientation=PageFormat.LANDSCAPE;
                            if(area != null)
                            margin = new Insets(
                                    mm2pt((int)area.getX(MediaPrintableArea.MM)),
                                    mm2pt((int)(size[1] - area.getHeight(MediaPrintableArea.MM) - area.getY(MediaPrintableArea.MM))),
                                    mm2pt((int)(size[0] - area.getWidth(MediaPrintableArea.MM) - area.getX(MediaPrintableArea.MM))),
                                    mm2pt((int)area.getY(MediaPrintableArea.MM))
                            );
                    }
                    else if (aset.containsValue(OrientationRequested.REVERSE_LANDSCAPE)) {
                            // Reverse landscape is printed as PageFormat.LANDSCAPE, with the gaps
                            // rotated in the opposite direction to LANDSCAPE.
                            orientation=PageFormat.LANDSCAPE;
                            if(area != null)
                            margin = new Insets(
                                    mm2pt((int)(size[0] - area.getWidth(MediaPrintableArea.MM) - area.getX(MediaPrintableArea.MM))),
                                    mm2pt((int)(size[1] - area.getHeight(MediaPrintableArea.MM) - area.getY(MediaPrintableArea.MM))),
                                    mm2pt((int)area.getX(MediaPrintableArea.MM)),
                                    mm2pt((int)area.getY(MediaPrintableArea.MM))
                            );
                    }
            }
        }
        if(!pDialogState) return null;

    	// With show set to false, preview does not open the dialog. It only passes the settings
    	// and the component to the preview component and makes the component tree visible and laid
    	// out, so the component has a usable size before paging.
    	if(doPreview) preview(pjob, componentToPrint, format, orientation, margin, frame, false);

        // Printing changes the size and the current PageLayout page, so both are saved here and
        // restored at the end.
        Dimension oldSize = componentToPrint.getSize();
        int oldPage = 0;
                
        PageLayout layout = null;
        if(componentToPrint.getLayout() instanceof PageLayout) {
            layout = (PageLayout)componentToPrint.getLayout();
            oldPage = layout.getPage();
        }
        
        // The single static helper is reconfigured for this job, which replaces any earlier job's
        // state.
        printable.init(pjob, componentToPrint, layout, orientation, margin);
        pjob.setPageable(printable); // muss immer nach pjob.printDialog(...) stehen !!!!!
        
		// Double buffering is switched off so painting goes straight into the printer Graphics. It
		// is restored afterwards even when print throws an Exception, because that exception is
		// caught here.
		RepaintManager rm = RepaintManager.currentManager(componentToPrint);
		boolean db = rm.isDoubleBufferingEnabled();
		rm.setDoubleBufferingEnabled(false);
	    try { 
	        pjob.print(aset); // muss immer ganz hinten stehen und nach pjob.setPageable !!!!!
	     } catch (Exception exc) {
	     	exc.printStackTrace();
	 	}
        rm.setDoubleBufferingEnabled(db);
        
        // Going back to the saved page and laying out again returns an on-screen paged component
        // to the page it showed before printing.
        if(layout != null) {
            layout.setPage(oldPage);
            componentToPrint.doLayout();
        }
        componentToPrint.setSize(oldSize);
        return pjob;
    }
    
    
    /**
     * Serves as both the Pageable that reports page count and format and the Printable that paints
     * each page. The job calls getNumberOfPages, getPageFormat and print on it after init has set
     * the fields.
     */
    static class PrintableHelper implements Printable, Pageable {

        private PrinterJob job;
        private Component component;
        private PageLayout layout;        
        private int orientation;
        private Insets margin;
        
        public PrintableHelper() {
            super();            
        }
        /**
         * This must be called before the helper is given to a job, because every other method
         * reads these fields.
         */
        public void init(PrinterJob j, Component c, PageLayout l, int o, Insets m) {
            job = j;
            component = c;
            layout = l;
            orientation = o;
            margin = m;
        }
        public int getNumberOfPages() {
        	// The panel examined for a table is the wrapped child when fit-to-page wrapping was
        	// applied, or the component itself when it is a JPanel. Otherwise it is null and no
        	// split happens.
        	JPanel panel = null;
        	if(component instanceof JPrintScaleComponent) {
        		panel = (JPanel)((JPrintScaleComponent)component).getComponent(0);
        	}else if(component instanceof JPanel) {
        		panel = (JPanel)component;
        	}
            int pages = 1;
            JPanel itsPrint = panel; 
			
			// split a table that is wider than the page into several column blocks
			if(!PrintUtilities.doDefaultFitToPage()){								
				// The split is attempted only when fit-to-page is off and at most one header is
				// found. It only runs while the first child is a TableHeader whose preferred width
				// exceeds the panel width.
				if (PageLayout.getCountHeaders((Container)component)<=1){
					if(itsPrint != null && itsPrint.getComponentCount() > 0 && itsPrint.getComponent(0) instanceof TablePrinter.TableHeader
							&& ((TablePrinter.TableHeader)itsPrint.getComponent(0)).getPreferredSize().width>itsPrint.getSize().width){
						
						// Every child after the header is cast to TableRow, so the panel is
						// expected to hold exactly one header followed by rows.
						int pageWidth = itsPrint.getSize().width;
						int countComp = itsPrint.getComponentCount();
						TablePrinter.TableHeader header = (TablePrinter.TableHeader)itsPrint.getComponent(0);
						TablePrinter.TableRow[] rows = new TablePrinter.TableRow[countComp - 1];
						double partWidthBegin = 0;
						boolean less = true;
						ArrayList<Component> headerCells = new ArrayList<Component>();
                                                ArrayList<ArrayList<Component>> rowCells = new ArrayList<ArrayList<Component>>();
                                                JPanel partOfRow;
                                                JPanel partOfHeader;
						for (int j = 0; j < (countComp-1); j++){
							rows[j] = (TablePrinter.TableRow)itsPrint.getComponent(j+1);
                                                        rowCells.add(new ArrayList<Component>());
 						}					
						// The panel is emptied and then refilled with header and row blocks, each
						// holding the same range of columns.
						itsPrint.removeAll();
						// Columns are gathered left to right until the next one would overflow
						// pageWidth. For example, with columns of 200, 200 and 200 on a 500 pt
						// panel, the first two (400) form one block and the third starts the next.
						for (int i = 0; i < header.getComponentCount(); i++){
							double partWidth = header.getComponent(i).getPreferredSize().getWidth();																				
							// A column that fits is added to the header block and to the same
							// column position in every row block.
							if ((partWidthBegin + partWidth)<=pageWidth){								
								less = true;
								partWidthBegin = partWidthBegin + partWidth;
								headerCells.add(header.getComponent(i));
								for (int j = 1; j < countComp; j++){
									rowCells.get(j-1).add(rows[j-1].getComponent(i));
								}								
							}
							else {
								// The overflowing column is not taken in this pass. The block
								// collected so far is emitted, and the width and cell lists start
								// again.
								less = false;
								partWidthBegin = 0;							
								partOfHeader = new TablePrinter.TableHeader(headerCells);
								itsPrint.add(partOfHeader);
								headerCells = new ArrayList<Component>();
								for (int j=0; j < (countComp-1); j++){
									partOfRow = new TablePrinter.TableRow(rowCells.get(j));
									itsPrint.add(partOfRow);									
								}
								rowCells = new ArrayList<ArrayList<Component>>();
								for (int j = 0; j < (countComp-1); j++){
									rowCells.add(new ArrayList<Component>());
								}								
								// Resetting the index makes the loop's i++ continue at index 0 of
								// the header, which is where the next unplaced column is expected
								// once the placed cells have been handed to the new header and
								// rows.
								i = -1;
							}
							// When the last header column has been taken without overflow, the
							// remaining partial block is emitted.
							if ((i == header.getComponentCount() - 1) && less){										
								partOfHeader = new TablePrinter.TableHeader(headerCells);
								itsPrint.add(partOfHeader);
								headerCells = new ArrayList<Component>();
								
								for (int j = 0; j < (countComp-1); j++){
									partOfRow = new TablePrinter.TableRow(rowCells.get(j));
									itsPrint.add(partOfRow);
								}
							}
						}
					}						 
			 	}			 
			}	

        	// Without a PageLayout the component prints as exactly one page. With one, the layout
        	// decides the page count from the component's current contents.
        	if(layout != null) pages = layout.getRequiredPages((Container)component);
            if(logger.isInfoEnabled()) {
                logger.info("pages: " + pages);
            }
            return pages;
        }

        /**
         * Paper coordinates are always portrait, so for landscape the margins and the component's
         * width and height are swapped into paper axes.
         */
        public PageFormat getPageFormat(int pageIndex) throws IndexOutOfBoundsException {
            PageFormat pf = job.defaultPage();
            
            // set the orientation
            pf.setOrientation(orientation);
            
            // The imageable area is sized to the component, not the paper, so the component's
            // current size determines what part of the page is printed.
            Paper p = pf.getPaper();
            Dimension d = component.getSize();
            
            // set the imageable area
            int x = orientation==PageFormat.PORTRAIT ? margin.left : margin.top;
            // In landscape, the paper's x and y offsets come from the top and right margins.
            int y = orientation==PageFormat.PORTRAIT ? margin.top : margin.right;
            int w = orientation==PageFormat.PORTRAIT ? d.width : d.height;
            int h = orientation==PageFormat.PORTRAIT ? d.height : d.width;
            p.setImageableArea(x, y, w, h);
            pf.setPaper(p);
            
            // validatePage lets the printer adjust an area it cannot support.
            return job.validatePage(pf);
        }
        public Printable getPrintable(int pageIndex) throws IndexOutOfBoundsException {
            // One helper paints every page, and pageIndex is used inside print.
            return this;
        }
        
        public int print(Graphics graphics, PageFormat pf, int pageIndex) throws PrinterException {
            // Returning NO_SUCH_PAGE tells the job that printing is finished. The count is
            // computed again on each call.
            if(pageIndex >= getNumberOfPages()) return NO_SUCH_PAGE;            
            // Selecting the page and laying out again makes the component show only that page's
            // contents before it is painted.
            if(layout != null) layout.setPage(pageIndex);            
            component.invalidate();
            component.doLayout();            
            component.repaint();            
            ((Graphics2D)graphics).translate(pf.getImageableX(),pf.getImageableY());
            // The Graphics was moved to the imageable origin, so the component paints at its own
            // (0,0). A RuntimeException is logged with the component and then rethrown to the job.
            try {
	            component.print(graphics);
	            return PAGE_EXISTS;
	        } catch (RuntimeException exc) {
	        	logger.error("failed to print " + component);
	        	throw exc;
	        }
        }        
    }

	/**
	 * This single static instance is shared by every print call, which reconfigure it through
	 * init.
	 */
	private static PrintableHelper printable = new PrintableHelper();
	/**
	 * The preview dialog and its component are created on the first preview call and then reused.
	 * Later calls only update their settings.
	 */
	private static JDialog previewDlg;
	private static JPreviewComponent jpreview;

	

    public static void preview(JComponent componentToPrint, Frame frame) {
        preview(null, componentToPrint, getDefaultFormat(), getDefaultOrientation(), getDefaultMargin(), frame, true);
    }
    
    public static void preview(PrinterJob job, JComponent componentToPrint, Frame frame) {
        preview(job, componentToPrint, getDefaultFormat(), getDefaultOrientation(), getDefaultMargin(), frame, true);
    }
    
    public static void preview(JComponent componentToPrint, Dimension format, int orientation, Insets margin, Frame frame) {
        preview(null, componentToPrint, format, orientation, margin, frame, true);
    }
    public static void preview(PrinterJob job, JComponent componentToPrint, Dimension format, int orientation, Insets margin, Frame frame) {
        preview(job, componentToPrint, format, orientation, margin, frame, true);
    }
    
    /**
     * With show set to true, the modal dialog is opened and the call blocks until it is hidden.
     * Null format or margin values fall back to the settings.
     */
    public static void preview(PrinterJob job, JComponent componentToPrint, Dimension format, int orientation, Insets margin, Frame frame, boolean show) {
        if(format==null) format = getDefaultFormat();
        if(margin==null) margin = getDefaultMargin();        
        if(doDefaultFitToPage() && !(componentToPrint instanceof JPrintScaleComponent)) {
            componentToPrint = new JPrintScaleComponent(componentToPrint);
        }
    	// The dialog's owner frame and its initial format, orientation and margin come from the
    	// first call only.
    	if(previewDlg == null) {                
            // The root pane is overridden so that Escape hides the dialog from anywhere in the
            // window.
            previewDlg = new JDialog(frame, Translator.get("preview"), true) {
				protected JRootPane createRootPane() {
				KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
				JRootPane rootPane = new JRootPane();
				ActionListener actionListener = new ActionListener() {
					public void actionPerformed(ActionEvent actionEvent) {
						setVisible(false);
					}
				 };
				rootPane.registerKeyboardAction(actionListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
				return rootPane;
				}
            };
            Container content = previewDlg.getContentPane();
            content.setLayout(new BorderLayout());

            jpreview = new JPreviewComponent(format, orientation, margin);
            
            content.add(jpreview, BorderLayout.CENTER);
            // The dialog is placed one tenth of the screen width and height in from the top-left
            // corner.
            Dimension ss = componentToPrint.getToolkit().getScreenSize();            
            previewDlg.setLocation(ss.width/10,ss.height/10);
            previewDlg.pack();
        }

        // The reused preview component receives the current job and page settings on every call
        // before it is laid out again.
        jpreview.setPrinterJob(job);
        jpreview.setMargin(margin);
        jpreview.setFormat(format);
        jpreview.setOrientation(orientation);
        jpreview.setPrintComponent(componentToPrint);
        jpreview.invalidate();
        previewDlg.invalidate();
        jpreview.doLayout();
        previewDlg.doLayout();

        if(show) {
            componentToPrint.invalidate();
            previewDlg.setVisible(true);
        }else {
            // This path is used by print. It makes the component and every descendant visible and
            // lays them out without opening the dialog.
            componentToPrint.setVisible(true);
            componentToPrint.doLayout();
            setVisible(componentToPrint.getComponents());
            doLayout(componentToPrint.getComponents());
        }
    }
    /**
     * Walks the tree depth first and makes each component visible, parents before their children.
     */
    private static void setVisible(Component[] c) {
    	if(c == null) return;
        for(int i=0;i<c.length;i++) {
        	c[i].setVisible(true);
        	if(c[i] instanceof Container && ((Container)c[i]).getComponents() != null)
        		setVisible(((Container)c[i]).getComponents());
        }
    }    
    /**
     * Lays out each component before its children, so a child sees the bounds its parent has just
     * given it.
     */
    private static void doLayout(Component[] c) {
    	if(c == null) return;
        for(int i=0;i<c.length;i++) {
        	c[i].doLayout();
        	if(c[i] instanceof Container && ((Container)c[i]).getComponents() != null)
        		doLayout(((Container)c[i]).getComponents());
        }
    } 

    /** wraps a component and scales it down when painting so that it fits the page */
    public static class JPrintScaleComponent extends JPanel {
        private final JComponent component;
        /**
         * A scale of 1.0 means no scaling. It is recomputed on every setBounds call.
         */
        private double scale = 1.0;

        public JPrintScaleComponent(JComponent c) {
            // A null layout lets setBounds place the single child directly.
            super(null);
            setOpaque(false);
            this.component = c;
            add(this.component);
        }

        /**
         * If no child is held, the scale stays at 1 and these bounds are not applied.
         */
        public void setBounds(int x, int y, int width, int height) {
            if(component == null) {
                scale = 1.0;
                return;
            }
            Dimension prefSize = component.getPreferredSize();
            // The smaller ratio keeps the aspect ratio. For example, a preferred size of 800 x 600
            // in 400 x 600 bounds gives min(0.5, 1.0) = 0.5.
            scale = Math.min((double)width / prefSize.width, (double)height / prefSize.height);
            super.setBounds(x, y, width, height);
            // When the child must shrink, it keeps its preferred size and is scaled at paint time.
            // Otherwise it is stretched to fill the bounds.
            if(scale < 1.0) {
                component.setBounds(0, 0, prefSize.width, prefSize.height);
            } else {
                component.setBounds(0, 0, width, height);
            }
        }

        public void paintChildren(Graphics g) {
            Graphics2D g2d = (Graphics2D)g;
            // Scaling applies only to the children's painting, so 800 x 600 at 0.5 is drawn as 400
            // x 300 inside this panel.
            if(scale < 1.0) {
                if(logger.isDebugEnabled()) {
                    logger.debug("scaling (fit to page): " + scale);
                }
                g2d.scale(scale, scale);
            }
            super.paintChildren(g);
        }
    }
}

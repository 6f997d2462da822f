/*
 * Shows a print preview: a toolbar with print, previous-page and next-page buttons above a
 * scrollable JPreviewPanel, which draws a page sheet with margin guides and holds the component to
 * be printed. The sheet's format, orientation and margin live in a PreviewLayout; the setters
 * change it, and the print button passes it to PrintUtilities.print along with the printer job.
 * When the printed component's layout is a PageLayout, setPrintComponent reads its required page
 * count. The page buttons then step that layout's current page, lay the component out again,
 * repaint it and recompute which buttons are enabled.
 */
package com.zenriro.common.swing.print;

import com.zenriro.common.swing.TButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** A JComponent which provides a "print preview"  */


public class JPreviewComponent extends JPanel
{
    private TButton itsPrintBtn, itsNextBtn, itsPrevBtn;
    private JScrollPane itsScroll;

    private JComponent itsPrint;
    private JPreviewPanel itsPrintPanel;
    private PageLayout itsPageLayout;
    private int itsPageCount;
    private PrinterJob printerJob;

    /**
     * Constructors that take no format, orientation or margin use the PrintUtilities defaults, and
     * they leave the printer job null.
     */
    public JPreviewComponent() {this(null,null,PrintUtilities.getDefaultFormat(),PrintUtilities.getDefaultOrientation(),PrintUtilities.getDefaultMargin());}
    public JPreviewComponent(JComponent thePrint) {this(null,thePrint,PrintUtilities.getDefaultFormat(),PrintUtilities.getDefaultOrientation(),PrintUtilities.getDefaultMargin());}
    public JPreviewComponent(Dimension format, int orientation, Insets margin) {this(null,null,format,orientation,margin);}
    public JPreviewComponent(PrinterJob pJob, JComponent thePrint, Dimension format, int orientation, Insets margin)
    {
        setLayout(new BorderLayout());

        itsPrintBtn     = new TButton("print");
        itsNextBtn      = new TButton("nextPage");
        itsPrevBtn      = new TButton("prevPage");
        printerJob = pJob;
        // The panel and its PreviewLayout must exist before setPrintComponent is called below,
        // because the component is added to this panel.
        itsPrintPanel   = new JPreviewPanel(new PreviewLayout(format,orientation,margin));

        itsPrintBtn.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent evt)
          {
            // Printing uses the preview's current format, orientation and margin, so values
            // changed through the setters reach the printout.
            PrintUtilities.print(printerJob,itsPrint,itsPrintPanel.getPreviewLayout().getFormat(),itsPrintPanel.getPreviewLayout().getOrientation(),itsPrintPanel.getPreviewLayout().getMargin(),null,false);
          }
        });
        itsNextBtn.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent evt)
          {
            // This button is enabled only while another page follows, which keeps the page between
            // 0 and itsPageCount-1; invalidate and doLayout make the component lay itself out for
            // the new page before it repaints.
            itsPageLayout.incPage();
            itsPrint.invalidate();
            itsPrint.doLayout();
            itsPrint.repaint();
            enableButtons();
          }
        });
        itsPrevBtn.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent evt)
          {
            itsPageLayout.decPage();
            itsPrint.invalidate();
            itsPrint.doLayout();
            itsPrint.repaint();
            enableButtons();
          }
        });

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(itsPrintBtn);
        top.add(itsPrevBtn);
        top.add(itsNextBtn);

        itsScroll       = new JScrollPane(itsPrintPanel);

        add(top,BorderLayout.NORTH);
        add(itsScroll,BorderLayout.CENTER);

        setPrintComponent(thePrint);

        // The preferred size is 80% of the screen in each direction, for example 1536x864 on a
        // 1920x1080 screen.
        Dimension ss = getToolkit().getScreenSize();
        setPreferredSize(new Dimension((int)(ss.width*0.8),(int)(ss.height*0.8)));
    }

    public void setFormat(Dimension f)
    {
      itsPrintPanel.getPreviewLayout().setFormat(f);
      // invalidate only marks the component invalid, so the new sheet takes effect at the next
      // validation.
      invalidate();
    }
    public void setOrientation(int orientation)
    {
      itsPrintPanel.getPreviewLayout().setOrientation(orientation);
      invalidate();
    }

    public void setMargin(Insets m)
    {
      itsPrintPanel.getPreviewLayout().setMargin(m);
      invalidate();
    }

    public void setPrinterJob(PrinterJob j) {printerJob=j;}

    public void setPrintComponent(JComponent thePrint)
    {
      // The previous component is removed first, so the panel holds only one print component at a
      // time.
      if (itsPrint != null) itsPrintPanel.remove(itsPrint);
      if (thePrint == null)
      {
              itsPrint = null;
              itsPageLayout = null;
              itsPageCount = 0;
              enableButtons();
              return;
      }

      itsPrint        = thePrint;
      itsPrintPanel.add(itsPrint,BorderLayout.CENTER);
      // Laying out the panel and then the component gives it real bounds before the page count is
      // requested.
      itsPrintPanel.doLayout();
      itsPrint.doLayout();

      if (itsPrint instanceof Container
          && itsPrint.getLayout() instanceof PageLayout)
      {
            itsPageLayout = (PageLayout)itsPrint.getLayout();
            // The page count is read only here; it is not read again until setPrintComponent is
            // called again.
            itsPageCount  = itsPageLayout.getRequiredPages(itsPrint);
      }
      else
            itsPageLayout = null;
      enableButtons();
    }

    private void enableButtons()
    {
            itsPrintBtn.setEnabled(itsPrint != null);
            // Example: with 3 pages, next is enabled on pages 0 and 1, and previous is enabled on
            // pages 1 and 2.
            itsNextBtn.setEnabled(itsPageLayout != null
                                    && itsPageLayout.getPage() < itsPageCount-1);
            itsPrevBtn.setEnabled(itsPageLayout != null
                                    && itsPageLayout.getPage() > 0);
    }

    /**
     * Paints the page sheet behind its child: a black frame with a two-pixel shadow on the right
     * and bottom, a white page area inset by the layout's border, and light gray guides at the
     * margins.
     */
    static class JPreviewPanel extends JPanel
    {
        private PreviewLayout ly;
        public JPreviewPanel(PreviewLayout l)
        {
            super(l);
            ly = l;
        }

        public void paintComponent(Graphics g)
        {
            super.paintComponent(g);
            int b= ly.getBorder();
            Dimension d = ly.getFormat();
            int w = d.width;
            int h = d.height;
            // Landscape swaps width and height, so a 595x842 format is drawn 842 wide and 595
            // tall.
            if (ly.getOrientation() == PageFormat.LANDSCAPE){w=d.height;h=d.width;}
            Insets m = ly.getMargin();
            g.setColor(Color.black);
            // The frame lies one pixel outside the white area, which covers b to b+w-1, and the
            // two shadow lines on each side sit just beyond the frame.
            g.drawRect(b-1,b-1,w+1,h+1);
            g.drawLine(b+1,b+h+1,b  +w,b+h+1);
            g.drawLine(b+1,b+h+2,b  +w,b+h+2);
            g.drawLine(b+w+1,b+1,b+w+1,b+h+2);
            g.drawLine(b+w+2,b+1,b+w+2,b+h+2);
            g.setColor(Color.white);
            g.fillRect(b,b,w,h);
            g.setColor(Color.lightGray);
            // Each guide is drawn on the last pixel inside its margin; for example, a border of 10
            // and a left margin of 36 put the left guide at x=45.
            g.drawLine(b + m.left - 1,        b,    b + m.left - 1        ,h+b-1);
            g.drawLine(b              ,  b + m.top - 1,      w+b-1, b + m.top - 1        );
            g.drawLine(b + w - m.right,        b,    b + w - m.right       ,h+b-1);
            g.drawLine(b              ,  b + h - m.bottom,   w+b-1, b + h - m.bottom    );
        }

        public PreviewLayout getPreviewLayout() {return ly;}
    }
}

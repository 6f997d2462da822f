/*
 * Prints either a Printable or a JTable on a background thread, on the JavaFX application thread,
 * or on the caller's thread. A Printable is printed with the shared attribute set after the user
 * confirms the print dialog. A table is rebuilt as a TableHeader plus one TableRow per model row
 * on a static panel managed by PageLayout, and that panel is handed to PrintUtilities. Any
 * exception is logged rather than thrown, and a missing printer permission gets a dedicated
 * message.
 */
package com.zenriro.common.swing.print;

import com.zenriro.common.swing.Utilities;
import com.caltelix.logiweb.common.ui.fx.FXRunnable;

import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.security.AccessControlException;

import javafx.application.Platform;

import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.OrientationRequested;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/** Thread,um auszudrucken */
public class PrintThread implements Runnable {
    private static final Logger logger = Logger.getLogger(PrintThread.class);    
    private Thread thread;
    private String name;
    private Printable printable = null;
    private JTable table = null;
    /**
     * Null leaves the orientation in the attribute set unchanged.
     */
    private Boolean landscape;

    /**
     * Shared by every instance, so each table print starts by clearing it.
     */
    private static JPanel itsPanel;
        
    static {
        // Horizontal fill stretches the header and rows to the page width.
        itsPanel = new JPanel(new PageLayout(true));
        itsPanel.setOpaque(false);
    }

    /**
     * Konstruktor
     * @param pPrintable was soll gedruckt werden
     * @param pName Jobname
     */

    public PrintThread(Printable pPrintable, String pName) {
        this(pPrintable, pName, null);
    }

    public PrintThread(Printable pPrintable, String pName, boolean pLandscape) {
        this(pPrintable, pName, pLandscape ? Boolean.TRUE : Boolean.FALSE);
    }

    public PrintThread(Printable pPrintable, String pName, Boolean pLandscape) {
        name = pName;
        printable = pPrintable;
        landscape = pLandscape;
    }

    /**
     * Leaves printable null, so run takes the table branch.
     */
    public PrintThread(JTable pTable, String pName, Boolean pLandscape) {
        name = pName;
        table = pTable;
        landscape = pLandscape;
    }

    /**
     * Starten des Printthreads
     */
    public void start() {
        thread = new Thread(this);
        // Runs run() on a new maximum-priority thread named after the job.
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.setName("Printing " + name);
        thread.start();
    }


    /**
     * Starten des Drucks, der im FX-Application-Thread ausgeführt wird
     */
    public void startFX() {
        if (!Platform.isFxApplicationThread()) {
            // Off the FX thread, run is wrapped in an FXRunnable subclass whose doRun calls it;
            // only the construction happens here.
            new FXRunnable(this.getClass()) {
                public void doRun() {
                    PrintThread.this.run();
                }
            };
        } else {
            run();
        }
    }

    /** Thread stoppen */
    public synchronized void stop() {
        // Clears the thread reference and wakes any thread waiting on this object's monitor.
        thread = null;
        notifyAll();
    }

    /**
     * Implemantation von Runnable-interface.
     * Druckt entweder das Printable nach Druckdialog oder die Tabelle ueber PrintUtilities.
     *
     */
    public void run() {
        try {
            PrinterJob printJob = PrintUtilities.getDefaultPrinterJob();
            // With useDefaultPrinter false the dialog is always shown, and its result, false on
            // cancel, decides whether the job prints.
            boolean useDefaultPrinter = false;
            boolean pDialogState = true;
            PrintRequestAttributeSet aset = PrintUtilities.getPrintRequestAttributeSet();
            if (landscape != null) {
                aset.add(landscape.booleanValue() ? OrientationRequested.LANDSCAPE : OrientationRequested.PORTRAIT);
            }

            // Runs only when a Printable was given and no table; every other case goes to the
            // table branch.
            if (printable != null && table == null) {
                printJob.setPrintable(printable);
                if (!useDefaultPrinter) { pDialogState = printJob.printDialog(aset); }
                if (pDialogState) {
                    printJob.print(aset);
                }

            }
            else {
                itsPanel.removeAll();   // tabelle reinigen
                itsPanel.add(new TablePrinter.TableHeader(table), PageLayout.HEADER);
                for (int row = 0; row < table.getModel().getRowCount(); row++) {
                    // The int is an insertion index, not a constraint, so PageLayout just resets
                    // its cache; with two rows the final order is row 0, row 1, header.
                    itsPanel.add(new TablePrinter.TableRow(table, row), row);
                }
                // The owner frame is looked up from the table.
                PrintUtilities.print(null, itsPanel, Utilities.findFrame(table));
            }
        } catch (Exception e) {
            if (logger.isEnabledFor(Level.ERROR))  {
                if (e instanceof AccessControlException) {
                      logger.error("Printer Access Error: Access control exception; " +
                                    "to allow access to printer, run policytool and set\n" +
                            "permission for \"queuePrintJob\" in RuntimePermission.");
                }
                else
                 logger.error("Printing failed", e);
            }
        }
        // Reached after success and after a logged failure alike.
        thread = null;
   }
}

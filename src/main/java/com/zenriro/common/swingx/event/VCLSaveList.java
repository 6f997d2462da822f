/*
 * Saves the table of the firing list control as a CSV file the user picks. The file chooser and
 * last used folder are static, so every call shares them and the dialog reopens where the last
 * save went.
 */
package com.zenriro.common.swingx.event;

import com.zenriro.common.swing.TableToClip;
import com.zenriro.common.swingx.JControl;
import com.zenriro.common.swingx.JListControl;
import com.zenriro.common.util.MessageFormat;
import com.zenriro.common.util.Translator;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

public class VCLSaveList implements VetoableControlListener {
    private static VCLSaveList instance = new VCLSaveList();
    private static JFileChooser fc;
    /**
     * Null until first use; reset to a fixed data folder under the user's home, created if needed,
     * whenever it is null or has been deleted.
     */
    private static File dir = null;
    private static FileFilter defaultFileFilter = new FileFilter() {
	public String getDescription() {
	    return("*.csv");
	}
	public boolean accept(File f) {
	    return (f != null) && (f.isDirectory() || f.getName().endsWith(".csv"));
	}
    };

    private VCLSaveList() { }

    public static VCLSaveList getInstance() { return instance; }

    public Object commandRequest(ControlEvent evt) 
	   throws ControlVetoException {
	File f;
	JListControl listControl = (JListControl) evt.getControlEventSource();

	if ((dir == null) || !dir.exists()) {
	    dir = new File(System.getProperty("user.home") + "/telematik/data");
	    dir.mkdirs();
	}
        if (fc == null) {
	    fc = new JFileChooser();
	    fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
	    fc.setMultiSelectionEnabled(false);
	    fc.setFileFilter(defaultFileFilter);
	    fc.setAcceptAllFileFilterUsed(false);
	}

        int result;
	fc.setCurrentDirectory(dir);
	fc.rescanCurrentDirectory();
	// Loops only so a refused overwrite can show the dialog again; a write or a cancel ends the
	// call, and every path returns null.
	while ((result = fc.showSaveDialog(listControl)) == JFileChooser.APPROVE_OPTION) {
	    f = fc.getSelectedFile();
            // A name without the extension gets it added: "report" becomes "report.csv".
            if (f.getName() != null && !f.getName().endsWith(".csv")) {
                String path = f.getPath();
                f = new File(path + ".csv");
            }
	    dir = new File(f.getParent());
	    if (f.exists()) {
		int res = JControl.showYesNoCancelDialog(listControl, null,
			    MessageFormat.format(Translator.get("fileExistsOverwriteQuestion"),
				    new String[] {f.getName()}),
			    Translator.get("fileExistsOverwriteTitle"));
		// No reopens the chooser, Cancel gives up, and any other answer overwrites the file.
		if (res == JOptionPane.NO_OPTION)
                    continue;
		if (res == JOptionPane.CANCEL_OPTION)
                    return null;
	    }
	    try {
		FileWriter fw = new FileWriter(f);
		TableToClip.tableToWriter(listControl.getTable(), fw);
		fw.close();
	    } catch (IOException exc) {
		exc.printStackTrace();
		JControl.showErrorDialog(listControl, null, exc);
	    }
	    return null;
	}
	return null;
    }
}

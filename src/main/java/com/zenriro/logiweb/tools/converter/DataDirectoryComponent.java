/*
 * Builds a bordered panel for picking a data directory: a translated label, a
 * PersistentFileNameField holding the path, and an image button that opens a directory-only file
 * chooser. The optional prefix decides the label key, the field's key and the border key. The
 * chooser is created on the first click and reused afterwards. It starts at the field's current
 * path and writes the chosen directory back into the field.
 */
package com.zenriro.logiweb.tools.converter;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.TLabel;
import com.zenriro.common.swing.TranslatedBorder;
import com.zenriro.common.swing.Utilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;

// <editor-fold defaultstate="collapsed" desc="Class description">
/**
 * Komponente zur Auswahl eines Daten-Verzeichnisses.
 */
// </editor-fold>
@SuppressWarnings("serial")
class DataDirectoryComponent extends ConverterComponent {

    // <editor-fold defaultstate="collapsed" desc="Members">
    private PersistentFileNameField dataPath;
    private JButton dataChooseButton;
    private JFileChooser fileChooser;
    // </editor-fold>

    @SuppressWarnings("OverridableMethodCallInConstructor")
    public DataDirectoryComponent(String _prefix) {
        super();

        // With prefix "export", the field key is "export.dir", the border key "exportDirectory"
        // and the label key "dataExportPath". With null they are "dir", "Directory" and
        // "dataPath".
        String prefix = _prefix != null ? _prefix + "." : "";
        String rawPrefix = _prefix != null ? _prefix : "";
        String infix = rawPrefix;
        // Only the first character is upper-cased. An empty, non-null prefix skips this but still
        // gives the field key ".dir".
        if (rawPrefix.length() > 0) {
            StringBuffer sb = new StringBuffer();
            sb.append(Character.toUpperCase(rawPrefix.charAt(0)));
            if (rawPrefix.length() > 1) {
                sb.append(rawPrefix.substring(1));
            }
            infix = sb.toString();
        }

        // Data-Path
        l.setWeight(1, 0);
        // 17 = WEST
        l.setAnchor(17);
        l.add(new TLabel("data" + infix + "Path"), 2);
        l.newLine();
        l.setInsets(2, 2, 2, 0);
        l.add(dataPath = new PersistentFileNameField(prefix + "dir"));
        l.verticalFill();
        l.setWeight(0, 0);
        l.setInsets(2, 1, 2, 2);
        l.add(dataChooseButton = SwingBuilder.getImageButton("choose", Resource.get()));
        setBorder(new TranslatedBorder(rawPrefix + "Directory"));

        // actions
        dataChooseButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent evt) {
                try {
                    if (fileChooser == null) {
                        fileChooser = new JFileChooser();
                        fileChooser.setMultiSelectionEnabled(false);
                        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                        Utilities.initFileChooser(fileChooser);
                        Utilities.customizeFolderChooser(fileChooser);
                    }
                    // An empty field resolves to the working directory through getAbsolutePath, so
                    // the chooser gets an absolute starting point.
                    File tmpFile = new File(dataPath.getText());
                    tmpFile = new File(tmpFile.getAbsolutePath());
                    fileChooser.setCurrentDirectory(tmpFile);
                    fileChooser.rescanCurrentDirectory();
                    int result = fileChooser.showOpenDialog(DataDirectoryComponent.this);
                    // Cancelling or closing the dialog leaves the field unchanged.
                    if (result == JFileChooser.APPROVE_OPTION) {
                        File f = fileChooser.getSelectedFile();
                        if (f != null) {
                            // A selection named "." (for example /data/in/.) becomes /data/in, the
                            // directory it stands for.
                            if (".".equals(f.getName())) {
                                f = new File(f.getAbsolutePath()).getParentFile();
                            }
                        }
                        dataPath.setText(f != null ? f.getAbsolutePath() : null);
                    }
                } catch (SecurityException exc) {
                    exc.printStackTrace();
                }
            }
        });
    }
}

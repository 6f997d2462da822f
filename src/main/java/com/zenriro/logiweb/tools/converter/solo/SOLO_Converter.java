package com.zenriro.logiweb.tools.converter.solo;

import com.zenriro.logiweb.tools.converter.data.ConvertException;
import com.zenriro.logiweb.tools.converter.data.DefaultMessageConverter;
import com.zenriro.logiweb.tools.converter.data.ExportMessage;
import com.zenriro.logiweb.tools.converter.data.ImportMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.xml.sax.SAXException;

/**
 * this is the main class of the soloplan converter. it extends the abstract class
 * {@link com.zenriro.logiweb.tools.converter.data.DefaultMessageConverter}.
 */
public class SOLO_Converter extends DefaultMessageConverter {

    /**
     * constants
     */
    private interface solo_converter {

        /** the id of the converter */
        String ID = "SOLO";

        /** the name of the converter */
        String NAME = "CarLo (Soloplan)";

        /** the supported versions */
        String[] VERSIONS = { "1.0" };
    }
    
    /**
     * Created on first use by getCoreDateTimeFormat.
     */
    private static DateFormat coreDateTimeFormatter;

    private interface fileName {
        String EXTENSION = "xml";
        String PRAEFIX = "IN_";
        String TMP = ".tmp";
        String T_STAMP_FORMAT = "yyyyMMddHHmmss";
    }

    private static DecimalFormat countFormatter =
        new DecimalFormat("000");


    /**
     * returns a file with a unique name in the specified directory.
     * The file itself is not created.
     *
     * @param  dir <code>File</code> directory object
     * @param  name The base name of the file
     * @param  extension The extension of the file
     * @return file with a name not yet used in the directory
     */
    protected static File createUnambiguousFile(File dir, String name, String extension) {
        // The bare name is tried first, then a three-digit counter is appended: name001.ext,
        // name002.ext; past 999 the counter grows to four digits.
        File file = new File(dir, name + "." + extension);
        if (file.exists()) {
            int count = 0;
            while (file.exists())
                file = new File(dir, name + countFormatter.format(++count) + "." + extension);
        }
        return file;
    }

    /**
     * Returns a date formatter for core specific date-time formats
     * @return returns a date formatter for core specific date-time formats
     */
    protected static DateFormat getCoreDateTimeFormat() {
    	
        if (coreDateTimeFormatter==null)
        {
            // Second resolution in the local time zone, so two files created within the same
            // second differ only by the counter suffix.
            coreDateTimeFormatter = new SimpleDateFormat(fileName.T_STAMP_FORMAT);
        }
        return coreDateTimeFormatter;
    }

    /**
     * creates a timestamped file object
     * @return returns the actual file object
     * @param dir the output directory
     * @param tmp true if a temp-file name should be used, false for the normal file name
     */
    protected File createFile(File dir, String version, boolean tmp, long messType) {

    	StringBuffer sb = new StringBuffer();
    	sb.append(fileName.PRAEFIX);
        sb.append(getCoreDateTimeFormat().format( new java.util.Date()));
        // E.g. "IN_" plus a 14-digit timestamp plus ".xml.tmp"; the filter below checks only the
        // text after the last dot, so files still being written are not picked up.
        return createUnambiguousFile(dir, sb.toString(), getFileExtension(version)  + (tmp ? fileName.TMP : ""));
    }



    public String getFileExtension(String version) {
        return fileName.EXTENSION;
    }

    public FilenameFilter getFilenameFilter(String version) {
        return new FilenameFilter() {
            public boolean accept(File dir, String name) {
                // Names without a dot are rejected; the extension match ignores case, so "A.XML"
                // is accepted.
                int pos = name.lastIndexOf('.');
                if (pos < 0)
                    return false;
                String ext = name.substring(pos+1);
                return ext.equalsIgnoreCase(fileName.EXTENSION);
            }
        };
    }


    public String getID() {
        return solo_converter.ID;
    }

    public String getName() {
        return solo_converter.NAME;
    }

    public long getSupportedExportMessageTypes(String version) {
        return 31L;
    }

    public String[] getSupportedVersions() {
        return solo_converter.VERSIONS;
    }


    /**
     * Returns null when the root element is not a known message type; parse and XML errors become
     * ConvertException, read errors stay IOException.
     */
    public ImportMessage[] readMessages(File f, String version) throws IOException, ConvertException {
        InputStreamReader fin = null;
        try {
            fin = new InputStreamReader(new FileInputStream(f), "UTF-8");
            SOLO_Message message = MessageFormatter.parse(fin);
            if (message == null)
                return null;
            return SOLO_Utilities.convert(message);
        } catch (ParserConfigurationException e) {
            throw new ConvertException("xml parser error: " + e.getMessage(), e);
        } catch (SAXException e) {
            throw new ConvertException("xml format error: " + e.getMessage(), e);
        } catch (DOMException e) {
            throw new ConvertException("xml document error: " + e.getMessage(), e);
        } catch (ParseException e) {
            throw new ConvertException("parse failed: " + e.getMessage(), e);
        } finally {
            // A failure on close is only logged so it cannot replace the result or the original
            // exception.
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    if (logger.isDebugEnabled()) logger.debug(e);
                }
            }
        }
    }

    public File writeMessage(File dir, String version, ExportMessage message) throws IOException {
        // The name is chosen before conversion, but no file is created if conversion yields null.
        File file = createFile(dir, version, true, message.getType());
        PrintWriter out = null;
        boolean success = false;
        SOLO_Message msg = SOLO_Utilities.convert(message, version);
        if (msg == null)
            return null;
        try {
            out = new PrintWriter(file, "UTF-8");
            // Written under the temporary name first and renamed only after print reports success;
            // otherwise the .tmp file is returned as is.
            success = MessageFormatter.print(out, msg);
            out.flush();
        } finally {
            if (out != null)
                out.close();
        }
        if (success) {
            // The final name is resolved afresh, so its timestamp or counter can differ from those
            // of the temporary name.
            File newName = createFile(dir, version, false, message.getType());
            file.renameTo(newName);
            file = newName;
        }
        return file;
    }
}

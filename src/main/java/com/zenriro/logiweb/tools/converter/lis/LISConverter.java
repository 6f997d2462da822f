/*
 * Converts between exported messages and line-oriented text files. To write, each export message
 * is turned into an LISMessage by LISUtilities and rendered as one line by MessageFormatter. That
 * line goes into a file with a temporary ".tmp" name, which is renamed only when the conversion
 * produced a nonzero message type. To read, each line of a file goes back through MessageFormatter
 * and LISUtilities into import messages. File names combine a timestamp with the message ID and
 * are made unique unless appending is enabled.
 */
package com.zenriro.logiweb.tools.converter.lis;

import com.zenriro.logiweb.tools.converter.data.ConvertException;
import com.zenriro.logiweb.tools.converter.data.DefaultMessageConverter;
import com.zenriro.logiweb.tools.converter.data.ExportMessage;
import com.zenriro.logiweb.tools.converter.data.ImportMessage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LISConverter extends DefaultMessageConverter {
  private static final String FILE_EXTENSION = "txt";
  /**
   * Files ending in either extension are read, but only FILE_EXTENSION is used for written files.
   */
  private static final String ALT_FILE_EXTENSION = "lis";
  /**
   * Created lazily by getCoreDateTimeFormat and shared by all instances.
   */
  private static DateFormat coreDateTimeFormatter;

  public String getID() {
    return "LIS";
  }

  public String getName() {
    return "LISTRAC";
  }

  public String[] getSupportedVersions() {
    return new String[] { "02.06.2004" };
  }

  public long getSupportedExportMessageTypes(String version) {
    return LISUtilities.getSupportedExportMessageTypes();
  }

  public String getFileExtension(String version) {
    return FILE_EXTENSION;
  }

  public FilenameFilter getFilenameFilter(String version) {
    return new FilenameFilter() {

      public boolean accept(File dir, String name) {
        // A name with no dot is rejected. Only the text after the last dot is compared, ignoring
        // case, so "A.LIS" passes but "a.txt.tmp" does not.
        int pos = name.lastIndexOf('.');
        if (pos < 0)
          return false;
        String ext = name.substring(pos + 1);
        return ext.equalsIgnoreCase(FILE_EXTENSION) ||
            ext.equalsIgnoreCase(ALT_FILE_EXTENSION);
      }
    };
  }

  public File writeMessage(File dir, String version, ExportMessage message) throws IOException {
    // The ".tmp" suffix keeps the file outside this converter's own filename filter until it is
    // renamed.
    File file = createFile(dir, version, Integer.toString(message.getMessageID()), true);
    FileWriter fout  = null;
    PrintWriter out  = null;
    boolean success = false;
    try {
      // The append flag comes from appendFile. It is false here, so a new file is started each
      // time.
      fout = new FileWriter(file.getAbsolutePath(), appendFile(version));
      out  = new PrintWriter(fout);
      LISMessage lisMsg = LISUtilities.convert(message);
      out.print(MessageFormatter.format(lisMsg));
      out.flush();
      // message type 0 marks a message that could not be converted; it keeps its .tmp name
      success = lisMsg.getMessageType() != 0;
    } finally {
      if (out != null)
        out.close();
      if (fout != null)
        try {
          fout.close();
        } catch (IOException ex) {
          if (logger.isDebugEnabled())
            logger.debug(ex);
        }
    }
    // The final name is computed again with a fresh timestamp, so its time part can differ from
    // the temporary name.
    if (success) {
      File newName = createFile(dir, version, Integer.toString(message.getMessageID()), false);
      file.renameTo(newName);
      file = newName;
    }
    return file;
  }

  public ImportMessage[] readMessages(File f, String version) throws IOException, ConvertException {
    ArrayList list = new ArrayList();
    FileReader fin  = null;
    BufferedReader in  = null;

    try {
      fin = new FileReader(f);
      in  = new BufferedReader(fin);
      String line = null;
      // Each line is parsed on its own. Empty lines parse to null and are skipped, as are lines
      // that LISUtilities converts to null.
      while ((line = in.readLine()) != null) {
        LISMessage message = MessageFormatter.parse(line);
        if (message != null) {
          ImportMessage msg = LISUtilities.convert(message);
          if (msg != null)
            list.add(msg);
        }
      }
    } catch (ParseException ex) {
      // A parse error on any line aborts the whole file, and messages already collected from
      // earlier lines are discarded.
      throw new ConvertException("parse failed", ex);
    } finally {
      if (in != null)
        try {
          in.close();
        } catch (IOException ex) {
          if (logger.isDebugEnabled())
            logger.debug(ex);
        }
      if (fin != null)
        try {
          fin.close();
        } catch (IOException ex) {
          if (logger.isDebugEnabled())
            logger.debug(ex);
        }
    }
    // Callers get null, not an empty array, when no line produced a message.
    if (list.size() == 0)
      return null;

    return (ImportMessage[])(ImportMessage[])list.toArray(new ImportMessage[list.size()]);
  }

  /**
   * Builds names of the form "msg_<yyyyMMdd_HHmmss>_<optional>.<ext>", with ".tmp" added when tmp
   * is set. Without appending, the name goes through createUnambigiousFile so an existing file is
   * not reused.
   */
  protected File createFile(File dir, String version, String optional, boolean tmp) {
    StringBuffer sb = new StringBuffer();
    sb.append("msg_");
    sb.append(getCoreDateTimeFormat().format(new Date()));
    if (optional != null)
      sb.append('_').append(optional);
    if (appendFile(version))
      return new File(dir, sb.toString() + "." + getFileExtension(version) + (tmp ? ".tmp" : ""));
    return createUnambigiousFile(dir, sb.toString(), getFileExtension(version) + (tmp ? ".tmp" : ""));
  }

  /**
   * Subclasses can return true to write every message of a timestamp into one fixed name, opened
   * in append mode.
   */
  protected boolean appendFile(String version) {
    return false;
  }

  protected static DateFormat getCoreDateTimeFormat() {
    if (coreDateTimeFormatter == null)
      coreDateTimeFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
    return coreDateTimeFormatter;
  }

  protected static File createUnambigiousFile(File dir, String name, String extension) {
    File file = new File(dir, name + "." + extension);
    if (file.exists()) {
      int count = 0;
      while (file.exists())
        file = new File(dir, name + "_" + (++count) + "." + extension);
    }
    return file;
  }
}

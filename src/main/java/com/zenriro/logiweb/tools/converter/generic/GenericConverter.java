/*
 * Reads and writes messages as XML files for the "generic" converter id. writeMessage formats an
 * ExportMessage through GenericUtilities and MessageFormatter into a temporary file, then renames
 * it to a final name if printing succeeded. readMessages first escapes bare ampersands in the
 * input with checkForParsing, then parses the file and converts the result into ImportMessages.
 * File names come from a shared timestamp formatter plus a counter suffix that steps past existing
 * files.
 */
package com.zenriro.logiweb.tools.converter.generic;

import com.zenriro.logiweb.tools.converter.data.ConvertException;
import com.zenriro.logiweb.tools.converter.data.DefaultMessageConverter;
import com.zenriro.logiweb.tools.converter.data.ExportMessage;
import com.zenriro.logiweb.tools.converter.data.ImportMessage;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.xml.sax.SAXException;

public class GenericConverter extends DefaultMessageConverter
{
	private static final String FILE_EXTENSION = "xml";
	private static final String ALT_FILE_EXTENSION = "generic";
	/**
	 * Matches decimal or hex character references and the five predefined XML entities, so
	 * checkForParsing leaves "&amp;" or "&#x41;" untouched.
	 */
	private static final Pattern ENTITY_REFERENCE =
					Pattern.compile("&(#[0-9]+|#[xX][0-9a-fA-F]+|amp|lt|gt|quot|apos);");

	public GenericConverter()
	{
	}

	public String getID()
	{
		return "generic";
	}

	public String getName()
	{
		return "Generic XML";
	}

	public String[] getSupportedVersions()
	{
		return new String[] { "2.5.001" };
	}

	public long getSupportedExportMessageTypes(String version)
	{
		// The same value is returned whatever version is passed.
		return 31L;
	}

	public String getFileExtension(String version)
	{
		return FILE_EXTENSION;
	}

	public FilenameFilter getFilenameFilter(String version)
	{
		return new FilenameFilter()
		{
			public boolean accept(File dir, String name)
			{
				// Uses the last dot, so "a.b.xml" and "m.generic" pass, while "IN_x.xml.tmp" from
				// writeMessage yields "tmp" and is rejected.
				int pos = name.lastIndexOf('.');
				if (pos < 0)
				{
					return false;
				}
				String ext = name.substring(pos + 1);
				return ext.equalsIgnoreCase(FILE_EXTENSION) || ext.equalsIgnoreCase(ALT_FILE_EXTENSION);
			}
		};
	}

	public File writeMessage(File dir, String version, ExportMessage message)
					throws IOException
	{
		// Output goes first to a name ending in ".xml.tmp", which the filename filter does not
		// accept.
		File file = createFile(dir, version, true);
		FileWriter fout = null;
		PrintWriter out = null;
		boolean success = false;
		try
		{
			fout = new FileWriter(file.getAbsolutePath());
			out = new PrintWriter(fout);
			// If printing reports failure, the file keeps its .tmp name and that File is returned.
			success = MessageFormatter.print(out, GenericUtilities.convert(message, version));
			out.flush();
		}
		finally
		{
			// Only the FileWriter is closed; the PrintWriter was flushed above, and close errors
			// are only logged.
			if (fout != null)
			{
				try
				{
					fout.close();
				}
				catch (IOException ioe)
				{
					if (logger.isDebugEnabled())
										logger.debug(ioe);
				}
			}
		}
		if (success)
		{
			// The final name is computed afresh from the current time and from existing files, so
			// its timestamp can differ from the temporary one.
			File newName = createFile(dir, version, false);
			file.renameTo(newName);
			file = newName;
		}
		return file;
	}

	public ImportMessage[] readMessages(File f, String version)
					throws IOException, ConvertException
	{
		FileReader fin = null;

		try
		{
			// If checkForParsing throws, fin stays null and the finally block has nothing to
			// close.
			fin = checkForParsing(f);
			GenericMessage message = MessageFormatter.parse(fin);
			if (message == null)
			{
				// A null parse result is passed on as null, not as an empty array.
				return null;
			}
			return GenericUtilities.convert(message);
		}
		catch (ParserConfigurationException pre)
		{
			throw new ConvertException("xml parser error: " + pre.getMessage(), pre);
		}
		catch (SAXException se)
		{
			throw new ConvertException("xml format error: " + se.getMessage(), se);
		}
		catch (DOMException de)
		{
			throw new ConvertException("xml document error: " + de.getMessage(), de);
		}
		catch (ParseException pe)
		{
			throw new ConvertException("parse failed: " + pe.getMessage(), pe);
		}
		finally
		{
			if (fin != null)
			{
				try
				{
					fin.close();
				}
				catch (IOException ioe)
				{
					if (logger.isDebugEnabled())
											logger.debug(ioe);
				}
			}
		}
	}

	/**
	 * Pads the collision counter to three digits, so 1 becomes "001".
	 */
	private static DecimalFormat countFormatter = new DecimalFormat("000");

	protected File createFile(File dir, String version, boolean tmp)
	{
		StringBuffer sb = new StringBuffer();
		sb.append("IN_");
		// The timestamp has one-second resolution, so files created within the same second depend
		// on createUnambigiousFile for distinct names.
		sb.append(GenericConverter.getCoreDateTimeFormat().format(new Date()));
		return createUnambigiousFile(dir, sb.toString(),
						getFileExtension(version) + (tmp ? ".tmp" : ""));
	}

	private static DateFormat coreDateTimeFormatter;
	protected static DateFormat getCoreDateTimeFormat()
	{
		if (coreDateTimeFormatter == null)
		{
			// Created on the first call and then shared by all later calls.
			coreDateTimeFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
		}
		return coreDateTimeFormatter;
	}

	protected static File createUnambigiousFile(File dir, String name, String extension)
	{
		// If "IN_T.xml" exists it tries "IN_T001.xml", then "IN_T002.xml", until a name is free;
		// the counter goes before the dot, e.g. "IN_T001.xml.tmp" for temporary files.
		File file = new File(dir, name + "." + extension);
		if (file.exists())
		{
			int count = 0;
			while (file.exists())
			{
				file = new File(dir, name + countFormatter.format(++count) + "." + extension);
			}
		}
		return file;
	}

	/**
	 * Escapes every bare '&' in the file as "&amp;", rewriting the file if
	 * anything changed, and returns a fresh reader on it.
	 */
	public FileReader checkForParsing(File f)
					throws IOException, ConvertException
	{
		FileReader fin = new FileReader(f);
		boolean changed = false;
		int idx = -1;
		int start = 0;
		String line;
		BufferedReader br = new BufferedReader(fin);
		StringBuffer sb = new StringBuffer();
		while ((line = br.readLine()) != null)
		{
			// Lines are rejoined with CRLF whatever their original endings, with no break after
			// the last line; this matters only when the file is rewritten.
			if (sb.length() > 0)
			{
				sb.append("\r\n");
			}
			idx = -1;
			start = 0;
			// start marks the first position not yet checked. For "x & y", idx is 2 and no entity
			// follows, so the line becomes "x &amp; y" and start moves to 7, past the inserted
			// entity.
			while ((idx = line.substring(start).indexOf('&')) != -1)
			{
				if (!ENTITY_REFERENCE.matcher(line.substring(start + idx)).lookingAt())
				{
					line = line.substring(0, start + idx) + "&amp;" + line.substring(start + idx + 1);
					changed = true;
					start += idx + 5;
				}
				else
				{
					start += idx + 1;
				}
			}
			sb.append(line);
		}
		br.close();
		// The file is rewritten only when at least one ampersand was escaped.
		if (changed)
		{
			BufferedWriter bw = new BufferedWriter(new FileWriter(f));
			bw.write(sb.toString());
			bw.flush();
			bw.close();
		}
		// The first reader was used up and closed through br, so a new reader is opened; the
		// caller must close it.
		fin = new FileReader(f);
		return fin;
	}
}

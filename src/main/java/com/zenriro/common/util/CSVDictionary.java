/*
 * Loads a translation table from separator-delimited text into the AbstractDictionary base. The
 * first usable line names one language per column from column 1 on. Every later line adds a key
 * from column 0, with its translations in the matching columns. Both constructors hand the source
 * to init, and the file and stream hooks both funnel into read.
 */
package com.zenriro.common.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

/**
 *
 *  Reading in CSV text files for dynamic data translation.
 */
public class CSVDictionary
	extends AbstractDictionary
{
	// -----------------------------------------------------------------------
	public CSVDictionary(File f)
	{
		init(f);
	}
	
	public CSVDictionary(URL url) throws IOException
	{
		init(url);
	}

	// -----------------------------------------------------------------------
	@Override
	protected void readFile(File f) throws IOException
	{
		// FileReader and InputStreamReader decode with the platform default charset.
		FileReader fin = new FileReader(f);
		read(fin);
		fin.close();
	}
	// -----------------------------------------------------------------------
	@Override
	protected void readStream(InputStream in) throws IOException
	{
		InputStreamReader reader = new InputStreamReader(in);
		read(reader);
		reader.close();
	}
	
	// -----------------------------------------------------------------------
	private void read(Reader reader) throws IOException
	{
		String line = null;
		boolean header = false;
		// Clears earlier entries so that a reload replaces them rather than merging.
		clear();
		
		BufferedReader in = new BufferedReader(reader);
		while ((line = CSVFormatter.readLine(in)) != null)
		{
			// Empty lines and lines starting with # are treated as comments.
			if (line.length() == 0 || line.charAt(0) == '#')
				continue;
			
			if (!header)
			{
				// Lines are tried as the header until one parses to at least one field.
				header = parseHeader(line);
			}
			else
			{
				// Fields come back trimmed, with blank ones as null, and the column positions
				// match the language indexes from the header.
				final String[] data = CSVFormatter.parse(line);
				if (data != null && data.length >= 1)
					addTranslations(data[0], data);
			}
		}
		in.close();
	}
	
	// -----------------------------------------------------------------------
	private boolean parseHeader(String line)
	{
		final String[] data = CSVFormatter.parse(line);
		if (data != null && data.length >= 1)
		{
			for (int i=1; i<data.length; i++)
				addLanguage(data[i], i);
			return true;
		}
		return false;
	}
}

/*
 * Extends log4j's rolling file appender so that both setFile overloads pass the file name through
 * substPattern before handing it to the superclass. substPattern trims the name and replaces a
 * leading %t with the java.io.tmpdir system property, or a leading %h with the user.home system
 * property. The constructors only delegate to the superclass.
 */
package com.zenriro.common.log4j;

import java.io.IOException;

import org.apache.log4j.Layout;

/**
 * Extends log4j RFA to process a file name starting with '\%'-pattern:
 * <ul>
 * <li><code>\%h</code>&nbsp;&nbsp;home directory</li>
 * <li><code>\%t</code>&nbsp;&nbsp;temporary directory</li>
 * </ul>
 * <br><br>Assign the fully qualified name of this class:<br><br>
 * <pre>log4j.appender.rfa=com.zenriro.common.log4j.RollingFileAppender</pre>
 */
public class RollingFileAppender extends org.apache.log4j.RollingFileAppender {

	public RollingFileAppender() {
		super();
    }

	public RollingFileAppender(Layout layout, String filename, boolean append)
	        throws IOException {
		super(layout, filename, append);
    }

	public RollingFileAppender(Layout layout, String filename) throws IOException {
		super(layout, filename);
    }

	public void setFile(String fileName) {
	    super.setFile(substPattern(fileName));
    }

	public void setFile(String fileName, boolean append, boolean bufferedIO,
            int bufferSize) throws IOException {
		super.setFile(substPattern(fileName), append, bufferedIO, bufferSize);
    }
	
	/**
	 * The pattern's two characters are dropped and the rest is appended unchanged, so
	 * "%h/logs/a.log" with user.home "/home/u" becomes "/home/u/logs/a.log". Any other letter
	 * after '%' leaves only the trimmed name.
	 */
	private static String substPattern(String fileName) {
	    fileName = fileName.trim();
	    // The length check keeps charAt(1) in range for a one-character name such as "%".
	    if (fileName.length() >= 2 && fileName.charAt(0) == '%') {
	        switch (fileName.charAt(1)) {
		        case 't':
	                fileName = System.getProperty("java.io.tmpdir") + fileName.substring(2);
		            break;
		        case 'h':
	                fileName = System.getProperty("user.home") + fileName.substring(2);
		            break;
	        }
	    }
	    return fileName;
	}
}

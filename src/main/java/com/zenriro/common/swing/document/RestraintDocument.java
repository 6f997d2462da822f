/*
 * A PlainDocument that caps its length, counted in UTF-8 bytes rather than characters. An
 * insertion that fits is added whole. Otherwise the document beeps and adds the insertion one
 * character at a time while room remains. A maxLen of zero or less disables the cap.
 */
package com.zenriro.common.swing.document;

import java.awt.Toolkit;
import java.io.UnsupportedEncodingException;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.apache.log4j.Logger;

/**
 * Standard text document customized to restrain string length. 
 */
public class RestraintDocument extends PlainDocument
{
	private static final Logger logger = Logger.getLogger( RestraintDocument.class );
	
    private int maxLen;

    public RestraintDocument(int max_length)
    {
    	maxLen = max_length;
    }

    public void insertString(int offs, String insertion, AttributeSet attrs)
        throws BadLocationException {
        if (insertion == null)
            return;
        try {
        	String txt = getText(0, getLength());
        	// Re-decoding the UTF-8 bytes as ISO-8859-1 gives one char per byte, so "é" counts as
        	// 2 toward maxLen.
        	String ascii_txt = new String(txt.getBytes("UTF8"), "ISO-8859-1");
        	String ascii_str = new String(insertion.getBytes("UTF8"), "ISO-8859-1");
            int len1 = ascii_txt.length();
            int len2 = ascii_str.length();
            // cut is the overflow in bytes; for example, maxLen 5 with 3 existing bytes and a
            // 4-byte insertion gives a cut of 2.
            int cut = len1 + len2 - maxLen;
			
            if (cut <= 0 || maxLen <= 0) {
                super.insertString(offs, insertion, attrs);
            }
            else {
                Toolkit.getDefaultToolkit().beep();
                if (cut > len2) return;
                boolean ok = true;
                int from = 0;
				
                do {
                    String cur = new String(insertion.substring(from, from + 1));
                	String all = getText(0, getLength());
                	String all_ascii = new String(all.getBytes("UTF8"), "ISO-8859-1");
                	String cur_ascii = new String(cur.getBytes("UTF8"), "ISO-8859-1");
                    // The loop stops at the first character that fails this check, and the rest of
                    // the insertion is dropped.
                    ok = maxLen > all_ascii.length() + cur_ascii.length();
                    if (ok) {
                        super.insertString(offs + from, cur, attrs);
                        ++from;
                    }
                } while (ok);
            }
        } catch (UnsupportedEncodingException uee) {
        	// If the encoding is unsupported, the error is logged and nothing is inserted.
        	logger.error("error inserting string", uee);
        }
    }

    public void setMaxLength(int max_length) {
    	maxLen = max_length;
    }

    public int getMaxLength() {
        return maxLen;
    }
}

/*
 * A text area backed by a RestraintDocument with the given maximum length. The max-length
 * accessors forward to that document while it remains installed.
 */
package com.zenriro.common.swing;

import com.zenriro.common.swing.document.RestraintDocument;

import javax.swing.text.Document;

public class JRestraintTextArea
    extends WTextArea
{
    public JRestraintTextArea( int max_length )
    {
        this( max_length, 0, 0 );
    }

    public JRestraintTextArea(
            int max_length, int rows, int columns )
    {
        super( new RestraintDocument( max_length ), null, rows, columns );
    }

    /**
     * Does nothing if the document has been replaced by one that is not a RestraintDocument.
     */
    public void setMaxLength( int max_length )
    {
        Document doc = getDocument();
        if( doc instanceof RestraintDocument )
            ((RestraintDocument)doc).setMaxLength( max_length );
    }

    /**
     * Returns -1 when the document is not a RestraintDocument.
     */
    public int getMaxLength()
    {
        Document doc = getDocument();
        if( doc instanceof RestraintDocument )
            return ((RestraintDocument)doc).getMaxLength();
        else
            return -1;
    }
}

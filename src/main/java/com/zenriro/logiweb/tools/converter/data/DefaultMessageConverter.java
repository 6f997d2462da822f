package com.zenriro.logiweb.tools.converter.data;

import com.zenriro.common.util.StringUtilities;
import com.zenriro.common.util.WildcardFilenameFilter;

import java.io.FilenameFilter;

import org.apache.log4j.Logger;

/**
 * A converter's identity is its ID: equals and hashCode both go by getID(), while toString shows
 * the name.
 */
public abstract class DefaultMessageConverter implements MessageConverter {
    protected static Logger logger = Logger.getLogger(DefaultMessageConverter.class);

    /** 
        Get the file extension corresponding to the specified version of
        this type.

        @param  version         the version
   
        @return the file extension, or <CODE>null</CODE> if receiver doesn't
                support the file extension
    */
    abstract public String getFileExtension(String version);

    /** 
        Get the filename filter for the filter part of the filechooser.
        This implementation returns a filter that accepts a filename iff
        the filename ends with <CODE>"."</CODE> followed by the extension.

        @param  version         the version
  
        @return the filenamefilter
    */
    public FilenameFilter getFilenameFilter(String version) {
        // The pattern is "*." followed by the extension, e.g. "*.xml" for extension "xml".
        return new WildcardFilenameFilter("*." + getFileExtension(version));
    }

    /** 
        Get a <CODE>String</CODE> representation of the receiver. This
        implementation returns the name of the converter.

        @return a <CODE>String</CODE> representation of the receiver
    */
    public String toString() {
        return getName();
    }

    /**
     * Compares the receiver and <CODE>other</CODE> for semantic equality.
     * 
     * If <CODE>other</CODE> does not implement <CODE>MessageConverter</CODE>,
     * <CODE>false</CODE> is returned. Otherwise, <CODE>getID()</CODE>
     * and <CODE>other.getID()</CODE> are compared. If they are equal,
     * <CODE>true</CODE> is returned, otherwise <CODE>false</CODE>.
     * 
     * @param other object for comparison
     * @return true when objects are semantically equal, false otherwise 
     */
    public boolean equals(Object other) {
        // Any MessageConverter with the same ID counts as equal, even one that does not extend
        // this class.
        if (!(other instanceof MessageConverter))
            return false;
        return StringUtilities.equals(this.getID(), ((MessageConverter) other)
                .getID());
    }

    /**
     * Returns a hash code value for the object. This implementation
     * returns the complemented hash value of receiver's ID, or the
     * default hash code if there is no ID.
     */
    public int hashCode() {
        String id = getID();
        // Equal IDs give equal hash codes, which keeps this in line with equals. Without an ID,
        // the identity hash from Object is used.
        return id != null ? ~id.hashCode() : super.hashCode();
    }
}

package com.zenriro.logiweb.tools.converter.data;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;

/**
 * Interface implemented by all converters. Each converter is responsible for exactly a file type.
 * It can read this type or write this type, or both.
 * 
 *
 */
public interface MessageConverter {
    
    /**
     * Get converter ID.
     * 
     * @return converter ID
     */
    abstract String getID();

    /**
     * Get the human readable name of the converter.
     * 
     * @return converter name
     */
    abstract String getName();

    /** 
     * Get array of supported versions. May return null if no
     * versions available.
     * 
     * @return array of supported versions, null if no versions available
     */
    abstract String[] getSupportedVersions();

    /** 
     * Get the supported export message types of the specified version of
     * the receiver.
     * 
     * @param version the version of the format
     *   
     * @return the supported message types as bit pattern
     */
    abstract long getSupportedExportMessageTypes(String version);

    /** 
     * Get the filename filter to be used in the filter part of the filechooser
     * for the specified version. A null value means no filtering is possible.
     * 
     * @param version the version of the format
     * 
     * @return the filename filter
     */
    abstract FilenameFilter getFilenameFilter(String version);

    /** 
     * Write message to file. The filename of the <CODE>dirfile</CODE>
     * specifies the directory the file will be stored in. Its filename part must not exist as a
     * directory yet, as it is used for naming the file.
     * 
     * @param  dirfile           the file representing the directory (filename doesn't have to exist yet, but directory)
     * @param  version           the version
     * @param  message           the Message that is written to the file
     * 
     * @return the written file
     *   
     * @exception  IOException   thrown on I/O error
     */
    abstract File writeMessage(File dirfile, String version, ExportMessage message)
            throws IOException;

    /** 
     * Read messages from file.
     * @param  file              the file to be read
     * @param  version           the version
     * 
     * @return array with Message objects (maybe empty)
     * 
     * @exception  ConvertException   thrown on conversion error
     * @exception  IOException   thrown on I/O error
     */
    abstract ImportMessage[] readMessages(File file, String version)
            throws ConvertException, IOException;
}

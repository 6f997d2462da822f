package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * Read-only view of a stored attachment. In MaintenanceAttachmentOutImpl, unset strings read as ""
 * and an unset size reads as 0.
 */
public interface MaintenanceAttachmentOut
    extends BaseInterface
{

    /**
     * Getter for Key
     */
    public MaintenanceAttachmentKey getKey();

    /**
     * Getter for FileName
     */
    public String getFileName();

    /**
     * Getter for FileExtension
     */
    public String getFileExtension();

    /**
     * Getter for ContentType
     */
    public String getContentType();

    /**
     * Getter for FileSize
     */
    public int getFileSize();

    public String toString();
}

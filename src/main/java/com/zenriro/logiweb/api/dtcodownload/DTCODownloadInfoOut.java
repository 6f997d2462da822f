package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

/**
 * Interface for MDTD download results.
 *
 */
public interface DTCODownloadInfoOut extends BaseInterface {
    /**
     * Returns DTC-O download unique identifier.
     *
     * @return DTC-O download unique identifier
     *
     */
    public int getDTCODownloadId();

    /**
     * Returns the download date.
     *
     * @return Download date
     */
    public Date getDownloadDate();

    /**
     * Returns MDTD download size.
     *
     * @return MDTD download size
     */
    public int getSize();

    /**
     * Checks if MDTD download is archived.
     *
     * @return Is MDTD download archived
     *
     */
    public boolean isArchived();

    /**
     * Checks if MDTD download is external.
     *
     * @return Is MDTD download external
     *
     */
    public boolean isExternal();

    /**
     * Returns DTC-O download file name
     *
     * @return String
     */
    public String getFileName();

    /**
     * Returns MDTD order
     *
     * @return MDTD order
     */
    public DTCOOrderOut getOrder();

    /**
     * Returns object string representation.
     *
     * @return Object string representation
     */
    public String toString();
} // DTCODownloadInfoOut

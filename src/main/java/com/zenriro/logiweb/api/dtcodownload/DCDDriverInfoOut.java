/*
 * Read-only result type that getDriverCardDataInfo returns in arrays; ApiDTCODownloadImpl
 * registers DCDDriverInfoOutImpl as its mapping instance.
 */
package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

public interface DCDDriverInfoOut
        extends BaseInterface
{
    int getSize();

    boolean isArchived();

    String getDriverIdentNumber();

    Date getDownloadedAt();

    int getDcdId();

    String toString();
}

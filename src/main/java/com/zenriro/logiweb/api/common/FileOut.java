/*
 * File result exposing its content type, raw bytes and a remaining-size count.
 */
package com.zenriro.logiweb.api.common;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface FileOut extends BaseInterface
{
public String getContentType();
public byte[] getContent();
public int getRemainingSize();
}

/*
 * Declares the smart-card reader operations: fetching a reader request, posting a response, and
 * adding, removing or setting the status of a reader by id. Its factory returns an
 * ApiSmartCardImpl bound to the given ApiBase.
 */
package com.zenriro.logiweb.api.smartcard;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api_internal.main.ApiBase;

public abstract class
  ApiSmartCard
{
  public abstract SCRRequest getSCRRequest(String in_ScrId) throws ApiException;

  public abstract SCRRequest getSCRRequestExt(String in_ScrId, int in_Status) throws ApiException;

  public abstract void setSCRResponse(SCRResponse in_ScrResponse) throws ApiException;

  public abstract void addCardReader(String in_ScrId) throws ApiException;

  public abstract void removeCardReader(String in_ScrId) throws ApiException;

  public abstract void setCardReaderStatus(String in_ScrId, int in_Status) throws ApiException;

  public static ApiSmartCard
    createInstance(ApiBase in_ApiBase)
  {
    return new ApiSmartCardImpl(in_ApiBase);
  }
}

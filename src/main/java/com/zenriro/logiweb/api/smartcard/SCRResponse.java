/*
 * Carries the reply to a smart-card reader request in the same four slots as SCRRequest (ScrId,
 * DataType, Data and Status) and offers setters only. ApiSmartCardImpl.setSCRResponse sends it.
 */
package com.zenriro.logiweb.api.smartcard;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class
  SCRResponse
  extends GenericParameter
{
  public SCRResponse()
  {
    super("SCRResponse", 4);
    setStringProperty(0, "ScrId", null);
    setIntegerProperty(1, "DataType", null);
    setByteArrayProperty(2, "Data", null);
    setIntegerProperty(3, "Status", null);
  }

  /**
   * Subclasses get their own properties after the four fixed slots: asking for 2 extra yields 6
   * slots, leaving indexes 4 and 5 for them.
   */
  protected SCRResponse(String in_ClassName, int in_PropertyCount)
  {
    super(in_ClassName, in_PropertyCount + 4);
    setStringProperty(0, "ScrId", null);
    setIntegerProperty(1, "DataType", null);
    setByteArrayProperty(2, "Data", null);
    setIntegerProperty(3, "Status", null);
  }

  public void setScrId(String in_ScrId)
  {
    changeProperty(0, in_ScrId);
  }

  public void setDataType(int in_DataType)
  {
    changeProperty(1, new Integer(in_DataType));
  }

  public void setData(byte[] in_Data)
  {
    changeProperty(2, in_Data);
  }

  public void setStatus(int in_Status)
  {
    changeProperty(3, new Integer(in_Status));
  }
}

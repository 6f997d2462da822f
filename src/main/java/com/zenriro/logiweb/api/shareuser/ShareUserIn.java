/*
 * Holds the input values for a share user in five typed GenericParameter slots: name, password,
 * two dates and a history flag. The constructors register each slot as null, and the setters later
 * replace the values through changeProperty.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

public class ShareUserIn
  extends GenericParameter
{
  public ShareUserIn()
  {
    super("ShareUserIn", GP_COUNT);

    setStringProperty(NAME_POS, "Name", null);
    setStringProperty(PASSWORD_POS, "Password", null);
    setDateProperty(VALIDFROM_POS, "ValidFrom", null);
    setDateProperty(VALIDTO_POS, "ValidTo", null);
    setBooleanProperty(HISTORYENABLED_POS, "HistoryEnabled", null);
  }


  /**
   * Used by subclasses. The base receives the subclass's own count plus these five, while the five
   * slots here still occupy positions 0 to 4.
   */
  protected ShareUserIn(String typeName, int gpCount)
  {
    super(typeName, gpCount + GP_COUNT);

    setStringProperty(NAME_POS, "Name", null);
    setStringProperty(PASSWORD_POS, "Password", null);
    setDateProperty(VALIDFROM_POS, "ValidFrom", null);
    setDateProperty(VALIDTO_POS, "ValidTo", null);
    setBooleanProperty(HISTORYENABLED_POS, "HistoryEnabled", null);
  }


  public void setName(String value)
  {
    changeProperty(NAME_POS, value);
  }


  public void setPassword(String value)
  {
    changeProperty(PASSWORD_POS, value);
  }


  public void setValidFrom(Date value)
  {
    changeProperty(VALIDFROM_POS, value);
  }


  public void setValidTo(Date value)
  {
    changeProperty(VALIDTO_POS, value);
  }


  public void setHistoryEnabled(boolean value)
  {
    // The primitive is boxed because the slot stores objects. Once set, the flag cannot be
    // returned to null through this setter.
    changeProperty(HISTORYENABLED_POS, new Boolean(value));
  }


  /**
   * The positions run 0 to 4, and GP_COUNT is 5, so adding a slot means appending it before
   * GP_COUNT.
   */
  private static final int NAME_POS = 0;
  private static final int PASSWORD_POS = NAME_POS+1;
  private static final int VALIDFROM_POS = PASSWORD_POS+1;
  private static final int VALIDTO_POS = VALIDFROM_POS+1;
  private static final int HISTORYENABLED_POS = VALIDTO_POS+1;
  private static final int GP_COUNT = HISTORYENABLED_POS+1;

}

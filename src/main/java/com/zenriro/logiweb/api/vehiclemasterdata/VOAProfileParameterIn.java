/*
 * Carries the input side of a profile parameter: a code and lower and upper value limits in three
 * indexed properties, set through primitive setters only.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class VOAProfileParameterIn extends GenericParameter {

  public VOAProfileParameterIn() {
    super("VOAProfileParameterIn", 3);
    setIntegerProperty(0, "ParameterCode", null);
    setDoubleProperty(1, "ValueLowerLimit", null);
    setDoubleProperty(2, "ValueUpperLimit", null);
  }

  /**
   * Lets a subclass add i properties after the three base ones; i = 2 gives five slots, leaving
   * indexes 3 and 4 for the subclass.
   */
  protected VOAProfileParameterIn(String s, int i) {
    super(s, i + 3);
    setIntegerProperty(0, "ParameterCode", null);
    setDoubleProperty(1, "ValueLowerLimit", null);
    setDoubleProperty(2, "ValueUpperLimit", null);
  }

  public void setParameterCode(int i) {
    changeProperty(0, new Integer(i));
  }

  public void setValueLowerLimit(double d) {
    changeProperty(1, new Double(d));
  }

  public void setValueUpperLimit(double d) {
    changeProperty(2, new Double(d));
  }
}

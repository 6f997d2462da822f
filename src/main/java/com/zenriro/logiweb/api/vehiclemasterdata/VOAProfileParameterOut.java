package com.zenriro.logiweb.api.vehiclemasterdata;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**<II_INTERFACE>Master data concerning a profile for classifying vehicles according
 * to their driving behaviour.</II_INTERFACE>*/
public interface VOAProfileParameterOut extends BaseInterface {

  /**
   * To determine the relevant parameter to an ID 
   * @return ParameterCode int
   */
  public int getParameterCode();

  /**
   * To determine the lower limit of parameter value 
   * @return ValueLowerLimit double
   */
  public double getValueLowerLimit();

  /**
   * To determine the upper limit of the parameter value
   * @return ValueUpperLimit double
   */
  public double getValueUpperLimit();

  /**
   * To determine the lower display limit of the parameter value
   * @return ScaleLowerLimit double
   */
  public double getScaleLowerLimit();

  /**
   * To determine the upper display limit of the parameter value
   * @return ScaleUpperLimit double
   */
  public double getScaleUpperLimit();

  /**
   * To determine the interval divison for displaying the parameter value
   * @return ScaleStepValue double
   */
  public double getScaleStepValue();
  
  /**<II_HTML_DOC>Converts this parameter to a more readable format</II_HTML_DOC>
   * @return the converted parameter
   */
  public String toString(); 

  /**<II_HTML_DOC>To determine the ID of this VOA profile parameter</II_HTML_DOC>
   * @return Id
   */
  public int getId();
  
}

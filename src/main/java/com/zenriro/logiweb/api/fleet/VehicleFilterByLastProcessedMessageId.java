/*
 * Builds a three-slot interval filter: Alias is fixed to LastProcessedMessageId, followed by a
 * lower bound in LBound and an upper bound in UBound.
 */
package com.zenriro.logiweb.api.fleet;

/**<p>Filter by last processed message id.</p> */
public class VehicleFilterByLastProcessedMessageId extends VehicleFilter implements com.zenriro.logiweb.api_internal.main.IntervalFilter
{
  /**
   * Both bounds are boxed Integers, so either may be passed as null. That is the same state the
   * no-argument constructor leaves them in.
   */
  public VehicleFilterByLastProcessedMessageId(Integer lBound,
                                               Integer uBound)
  {
    super("VehicleFilterByLastProcessedMessageId", 3);
    setStringProperty(0, "Alias", "LastProcessedMessageId");
    setIntegerProperty(1, "LBound", lBound);
    setIntegerProperty(2, "UBound", uBound);
  }

  public VehicleFilterByLastProcessedMessageId()
  {
    super("VehicleFilterByLastProcessedMessageId", 3);
    setStringProperty(0, "Alias", "LastProcessedMessageId");
    setIntegerProperty(1, "LBound", null);
    setIntegerProperty(2, "UBound", null);
  }
}

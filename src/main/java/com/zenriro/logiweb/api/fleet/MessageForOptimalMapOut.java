package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * Result of an optimal map request. Check isSuccessful first, because the other values are
 * meaningful only when it is true.
 */
public interface MessageForOptimalMapOut extends BaseInterface {
/**
 * <p>
 * Empty unless Successful is TRUE
 * </p>
 *
 * 
 * Property: Message
 */
    public com.zenriro.logiweb.api.fleet.MessageOut[] getMessage();
/**
 * <p>
 * Empty unless Successful is TRUE
 * </p>
 *
 * 
 * Property: ZoomCode
 */
    public double getZoomCode();
/**
 * <p>
 * Empty unless Successful is TRUE
 * </p>
 *
 * 
 * Property: CentreX
 */
    public int getCentreX();
/**
 * <p>
 * Empty unless Successful is TRUE
 * </p>
 *
 * 
 * Property: CentreY
 */
    public int getCentreY();
/**
 * <p>
 * TRUE if optimal map is generated successfully, FALSE otherwise. Reasons for failures  include:
USER_IS_NOT_ALLOWED_TO_SEE_ANY_VEHICLE: when the user is not allowed to see any  vehicles currently displayed in map


 * </p>
 *
 * 
 * Property: Successful
 */
    public boolean isSuccessful();

    /**
     * Object already provides toString, so redeclaring it does not force implementers to override
     * it.
     */
    public String toString();
}

/*
 * Maps filter and sort names to fixed column keys; both ShareUserId entries share one value.
 */
package com.zenriro.logiweb.api.shareuser;

interface ShareUserOrderMappingImplConstants
{
	public static final String
			Filter_ShareUserId	="SLB_ID",
			Filter_OrderId		="LWA_ID",
			Sort_ShareUserId	="SLB_ID",
			Sort_ShareUserName	="SLB_NAME";
}

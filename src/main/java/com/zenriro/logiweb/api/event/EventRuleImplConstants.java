/*
 * Maps the filter and sort field names of event rules to column-name strings.
 */
package com.zenriro.logiweb.api.event;

interface EventRuleImplConstants {

  /**
   * The filter name and sort name for the same field share one string. Filter_EventRuleId and
   * Sort_EventRuleId hold the same value, as do the two CategoryId entries.
   */
  public static final String Filter_EventRuleId              = "LWER_ID";
  public static final String Sort_EventRuleId                = "LWER_ID";
  public static final String Sort_CategoryId                 = "LWEK_ID";
  public static final String Filter_CategoryId               = "LWEK_ID";
  public static final String Sort_EventId                    = "LWE_ID";
  public static final String Sort_Denotation                 = "LWER_BEZEICHNUNG";
  public static final String Sort_CategoryDenotation         = "LWEK_BEZEICHNUNG";
  public static final String Sort_EventDenotation            = "LWE_BEZEICHNUNG";
  public static final String Sort_VehicleDenotation          = "TM_KENNZEICHEN";
  public static final String Sort_Markup                     = "LWER_MARKIERUNG";
  public static final String Sort_EMailAddress               = "LWER_EMAIL_ADRESSE";
}

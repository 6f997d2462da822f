package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * The primitive getters return 0 or an empty string when a value is absent, so a real 0 cannot be
 * told apart from a missing id.
 */
public interface EventRuleVehicleMappingOut extends BaseInterface
{
  /**
   * Liefert den Fahrzeug-Primärschlüssel.
   * 0 wenn nicht im Ergebnis enthalten. 
   */
  public int getVehicleId();

  /**
   * Liefert die Fahrzeug-Bezeichnung.
   * '' wenn nicht im Ergebnis enthalten.
   */
  public String getVehicleDenotation();

  /**
   * Liefert den Primärschlüssel der Ereignisregel.
   * 0 wenn nicht im Ergebnis enthalten. 
   */
  public int getEventRuleId();

  /**
   * Liefert die Bezeichnung der Ereignisregel.
   * '' wenn nicht im Ergebnis enthalten.
   */
  public String getEventRuleDenotation();
  
  public String toString();
  
 }

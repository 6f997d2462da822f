package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

/**
 * Zusammengefasste Konfigurationswerte für mehrere Fahrzeuge.
 * Eigenschaft mit Fehlern: getMinErrorTimestamp()!=null
 */
public interface CombinedTuConfigParameterOut extends BaseInterface
{
  /** Eintragstyp. */
  public int getId();
  
  /** Eintragstyp Bezeichnung. */
  public String getDenotation();

  /** Eintragstyp Beschreibung. */
  public String getDescription();
  
  /** Maßeinheit des Elements. */
  public String getUnit();
  
  /**
   * Datentyp für das Element.
   */
  public int getDataType();
  
  /** Die Abfragerichtung ist für das Feld unterstützt. 
   * Fahrzeug->Anwendung.*/
  public boolean isQueryAllowed();
  
  /** Die Änderungsrichtung ist für das Feld unterstützt. 
   * Anwendung->Fahrzeug.*/
  public boolean isChangeAllowed();

  /** Ist der Wert des Elements von Standardwerten abhängig. */
  public boolean isDependingOnDefaults();

  /** Das Element darf deaktiviert werden. */
  public boolean isDisableAllowed();
  
  /** untere Grenze Ganzzahlwerte.
   */
  public int getMinIntegerValue();
  /** obere Grenze Ganzzahlwerte. */
  public int getMaxIntegerValue();
  
  /** untere Grenze Gleitkommawerte.
   */
  public double getMinFloatValue();
  /** obere Grenze Gleitkommawerte. */
  public double getMaxFloatValue();
  
  /** untere Grenze für die Zeichenkettenlänge.
   */
  public int getMinStringLength();
  /** obere Grenze für die Zeichenkettenlänge. */
  public int getMaxStringLength();
  
  /** Zuletzt gesendeter Wert für dieses Element an irgendein Fahrzeug innerhalb der Abfragemenge. */
  public CombinedTuConfigParameterValueOut getLastSent();
  
  /** Benutzer, die den zuletzt gesendeten Wert gesendet haben.
   */
  public String getLastSentUsers();
  
  /**  Zuletzt empfangener Wert für dieses Element von irgendeinem Fahrzeug innerhalb der Abfragemenge */
  public CombinedTuConfigParameterValueOut getLastReceived();

  /**
   * true, wenn unter den zuletzt empfangenen Werten ein Standardwert vorliegt.  
   */
  public boolean isLastReceivedDefaultPresent();

  /**
   * true, wenn alle Fahrzeuge den zuletzt gesendeten Wert bestätigt haben.  
   * @see #getLastSent()
   */
  public boolean isConfirmedByAll();
  
  /** Der Zeitpunkt der (zeitlich ersten Fehlermeldung). null, wenn für die Aktuelle Anfrage kein Fehler entdeckt wurde.*/
  public Date getMinErrorTimestamp();
  
  /** Der Zeitpunkt der (zeitlich letzten Fehlermeldung). null, wenn für die Aktuelle Anfrage kein Fehler entdeckt wurde.*/
  public Date getMaxErrorTimestamp();
  
  /** Der Fehlertext. */
  public String getErrorText();
  
  /**
   * Redeclaring toString adds no obligation, because every implementing class already inherits it
   * from Object.
   */
  public String toString();
  
 }

package com.zenriro.logiweb.api.locate;

/**
 * The country which is used for geographical locating and searching.
 */
public interface CountryOut extends com.zenriro.logiweb.api_internal.main.BaseInterface
{
/**
 * Country code (numeric) as it appears in the LocationOut object.
 */
  public String getCode();

/**
 * ISO country code.
 */
  public String getISOCode();

/**
 * Country name.
 */
  public String getDenotation();

/**
 * @return returns a string representation of the object.
 */
  public String toString();
}

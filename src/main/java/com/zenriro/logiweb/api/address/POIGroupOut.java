package com.zenriro.logiweb.api.address;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/** 
  Represents a group of points of interest.
  @see ApiAddress#getPOIGroup */
public interface POIGroupOut extends BaseInterface
  {
  /**  The group's id. */
  int getId();

  /**  The group's name.

    returns:
    <ul><li>"" - if the data is empty<li>valuestring - else</ul> */
  String getDenotation();

  /**  The resource representation of the group in image format.

    returns:
    <ul><li>"" - if the data is empty<li>valuestring - else</ul> */
  String getIconResource();


  /**
   * Redeclared as part of the contract; the implementation returns the denotation unless dump
   * output is enabled.
   */
  String toString();
  }

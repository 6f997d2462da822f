package com.zenriro.logiweb.api.autoreport;

/** 
 * Interval type. 
 */ 
interface ReportingIntervalImplConstants { 
 }

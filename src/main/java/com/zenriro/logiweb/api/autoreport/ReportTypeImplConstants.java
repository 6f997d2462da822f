package com.zenriro.logiweb.api.autoreport;

/** 
 * Report type. 
 */ 
interface ReportTypeImplConstants { 
 }

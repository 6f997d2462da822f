package com.zenriro.logiweb.api.autoreport;

/** 
 * Report format. 
 */ 
interface ReportFormatImplConstants { 
 }

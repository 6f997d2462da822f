/*
 * Defines the numeric codes that identify message kinds as plain int constants, plus two arrays
 * that sort each of the 50 codes into incoming or outgoing. The outgoing position and free-text
 * codes end in 0 and their incoming counterparts in 5, and order and tour messages take the ten
 * codes 50 to 59 and 60 to 69. Many status codes from 110 upward come in pairs five apart, such as
 * LOADING_BEGIN 230 and LOADING_END 235.
 */
package com.zenriro.logiweb.tools.converter.lis;

/**
 * Fields of an interface are implicitly public, static and final, so any class that implements
 * this interface can use the codes unqualified.
 */
public interface MessageTypes {

    static final int POSITION_MESSAGE_OUT = 10;
    static final int POSITION_MESSAGE_IN = 15;

    static final int FREETEXT_MESSAGE_OUT = 20;
    static final int FREETEXT_MESSAGE_IN = 25;

    static final int ORDER_MESSAGE0 = 50;
    static final int ORDER_MESSAGE1 = 51;
    static final int ORDER_MESSAGE2 = 52;
    static final int ORDER_MESSAGE3 = 53;
    static final int ORDER_MESSAGE4 = 54;
    static final int ORDER_MESSAGE5 = 55;
    static final int ORDER_MESSAGE6 = 56;
    static final int ORDER_MESSAGE7 = 57;
    static final int ORDER_MESSAGE8 = 58;
    static final int ORDER_MESSAGE9 = 59;

    static final int TOUR_MESSAGE0 = 60;
    static final int TOUR_MESSAGE1 = 61;
    static final int TOUR_MESSAGE2 = 62;
    static final int TOUR_MESSAGE3 = 63;
    static final int TOUR_MESSAGE4 = 64;
    static final int TOUR_MESSAGE5 = 65;
    static final int TOUR_MESSAGE6 = 66;
    static final int TOUR_MESSAGE7 = 67;
    static final int TOUR_MESSAGE8 = 68;
    static final int TOUR_MESSAGE9 = 69;

    static final int MESSAGE_ACCEPTED = 110;
    static final int MESSAGE_SENT = 115;
    static final int MESSAGE_RECEIVED = 120;
    static final int MESSAGE_READ = 125;
    static final int MESSAGE_PROBLEM = 199;
    static final int ORDER_REJECTED = 210;
    static final int ORDER_ACCEPTED = 215;
    static final int LOAD_LOCATION_ON_THE_WAY = 220;
    static final int LOAD_LOCATION_ARRIVED = 225;
    static final int LOADING_BEGIN = 230;
    static final int LOADING_END = 235;
    static final int UNLOAD_LOCATION_ON_THE_WAY = 240;
    static final int UNLOAD_LOCATION_ARRIVED = 245;
    static final int UNLOADING_BEGIN = 250;
    static final int UNLOADING_END = 255;
    static final int TOUR_BEGIN = 260;
    static final int TOUR_END = 265;
    static final int ORDER_BEGIN = 270;
    static final int ORDER_END = 275;
    static final int VARIANCE_COMPARISON = 299;

    static final int WAITINGTIME_BEGIN = 400;
    static final int WAITINGTIME_END = 405;
    static final int RESTTIME_BEGIN = 410;
    static final int RESTTIME_END = 415;
    static final int BREAK_BEGIN = 420;
    static final int BREAK_END = 425;

    /**
     * Holds the 28 codes expected from the other side. It is not in ascending order
     * (ORDER_ACCEPTED 215 comes before ORDER_REJECTED 210), so a membership check must scan it
     * rather than use Arrays.binarySearch.
     */
    static final int INCOMING_MESSAGES[] = new int[]{
        POSITION_MESSAGE_IN, FREETEXT_MESSAGE_IN, MESSAGE_ACCEPTED, MESSAGE_SENT, MESSAGE_RECEIVED,
        MESSAGE_READ, MESSAGE_PROBLEM, ORDER_ACCEPTED, ORDER_REJECTED, LOAD_LOCATION_ON_THE_WAY,
        LOAD_LOCATION_ARRIVED, LOADING_BEGIN, LOADING_END, UNLOAD_LOCATION_ON_THE_WAY, UNLOAD_LOCATION_ARRIVED,
        UNLOADING_BEGIN, UNLOADING_END, TOUR_BEGIN, TOUR_END, ORDER_BEGIN, ORDER_END, VARIANCE_COMPARISON,
        WAITINGTIME_BEGIN, WAITINGTIME_END, RESTTIME_BEGIN, RESTTIME_END, BREAK_BEGIN, BREAK_END
    };

    /**
     * Holds the remaining 22 codes in ascending order; no code appears in both arrays.
     */
    static final int OUTGOING_MESSAGES[] = new int[]{
        POSITION_MESSAGE_OUT, FREETEXT_MESSAGE_OUT, ORDER_MESSAGE0, ORDER_MESSAGE1, ORDER_MESSAGE2, ORDER_MESSAGE3,
        ORDER_MESSAGE4, ORDER_MESSAGE5, ORDER_MESSAGE6, ORDER_MESSAGE7, ORDER_MESSAGE8, ORDER_MESSAGE9, TOUR_MESSAGE0, 
        TOUR_MESSAGE1, TOUR_MESSAGE2, TOUR_MESSAGE3, TOUR_MESSAGE4, TOUR_MESSAGE5, TOUR_MESSAGE6,
        TOUR_MESSAGE7, TOUR_MESSAGE8, TOUR_MESSAGE9
    };

}

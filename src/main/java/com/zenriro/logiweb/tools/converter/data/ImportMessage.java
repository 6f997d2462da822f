package com.zenriro.logiweb.tools.converter.data;

/**
 * Data holder for Messages that could be read in. Concrete subclasses provide message
 * specific data.
 *
 */
public abstract class ImportMessage extends Message {

}

package com.zenriro.common.util;

/**
 * Formats dictionary texts with arguments <code>{0}</code>, <code>{1}</code>, ...
 * Unlike <code>java.text.MessageFormat</code> an apostrophe in the text is kept as it is.
 */
public class MessageFormat
{
    public static String format(String pattern, Object[] args)
    {
        return java.text.MessageFormat.format(pattern.replace("'", "''"), args);
    }
}

package com.zenriro.common.util;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filename filter matching names against a pattern with '*' and '?' wildcards.
 */
public class WildcardFilenameFilter implements FilenameFilter
{
    private String[] parts;
    private boolean ignoreCase;
    /**
     * The separator of the other platform; it is replaced in both the pattern and the names, so
     * '/' and '\\' match each other.
     */
    private char unsupportedSeparator = File.separatorChar == '/' ? '\\' : '/';
    
    /**
     * Constructor with pattern. Pattern must be a legal
     * file path with the addition of '*' and '?' wildcards.
     * Case is ignored.
     * @param pattern the wildcard pattern.
     */
    public WildcardFilenameFilter(String pattern)
    {
        this(pattern, true);
    }
    
    /**
     * Constructor with pattern. Pattern must be a legal
     * file path with the addition of '*' and '?' wildcards.
     * @param pattern the wildcard pattern.
     * @param ignoreCase whether to ignore case.
     */
    public WildcardFilenameFilter(String pattern, boolean ignoreCase)
    {
        pattern = pattern.replace(unsupportedSeparator, File.separatorChar);
        if (ignoreCase) {
            pattern = pattern.toLowerCase();
        }
        this.ignoreCase = ignoreCase;
        // matches() expects every '*' and '?' as an element of its own between the literal parts.
        parts = StringUtilities.split(pattern, "*?", true);
    }
    
    /**
     * @see java.io.FilenameFilter#accept(java.io.File, java.lang.String)
     */
    @Override
    public boolean accept(File dir, String name)
    {
        name = name.replace(unsupportedSeparator, File.separatorChar);
        if (ignoreCase) {
            name = name.toLowerCase();
        }
        return matches(name, 0, 0);
    }
    
    /**
     * Matches the name from the given index against the parts from the given part onwards.
     */
    private boolean matches(String name, int start, int index)
    {
        for (int i = start; i < parts.length; i++) {
            if ("?".equals(parts[i])) {
                // "?" takes exactly one character.
                if (index >= name.length()) {
                    return false; // out of characters to test
                }
                index++; // skip one character
                continue; // as if nothing has been found: happily go on
            }
            else if ("*".equals(parts[i])) {
                // A run of "*" parts is treated like a single one.
                continue; // simply happily go on, if last part, ignore the remainder
            }
            if (index >= name.length()) {
                return false; // out of characters to test
            }
            int pos = name.indexOf(parts[i], index);
            if (pos < index) { // not found: not following the previous string part
                return false; 
            }
            // A literal must start exactly at index unless the part before it is "*".
            if (pos > index) {   // skipped chars: allowed only if "*" token
                if (i == 0 || !parts[i - 1].equals("*")) { // if first part is not "*" or not preceding "*"
                    return false; // not allowed to skip chars
                }
            }
            // Backtracking: "*.txt" against "a.txt.txt" first finds ".txt" at 1, which leaves
            // trailing characters; the later occurrence at 5 matches the rest.
            if (i > 0 && parts[i - 1].equals("*")) { // "*" may also stretch to a later occurrence
                for (int next = name.indexOf(parts[i], pos + 1); next >= 0; next = name.indexOf(parts[i], next + 1)) {
                    if (matches(name, i + 1, next + parts[i].length())) {
                        return true;
                    }
                }
            }
            // If no later occurrence works, matching goes on from the first one.
            index = pos + parts[i].length();
        }
        // trailing characters are allowed only if the last part is "*"
        return index >= name.length() || ((parts.length > 0) && parts[parts.length - 1].equals("*"));
    }
}

package com.zenriro.common.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * This class contains a collection of static utility methods for
 * manipulating of strings.
 * 
 * @see java.lang.StringBuffer
 * @see java.util.StringTokenizer
 */
public class StringUtilities {
    /**
     * Returns true if the passed String is null or zero length,
     * otherwise false.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
    
    /**
     * Trims the String s and returns true if the length of the
     * trimmed String is zero or the String was null. Otherwise
     * false is returned.
     * 
     * @param s The String to trim and then check for zero-length.
     * @return True if the String is null or zero-length.
     */
    public static boolean isEmptyTrim(String s) {
        // trim removes every leading and trailing character up to and including the space, so a
        // string of only blanks, tabs or line breaks counts as empty.
        return s == null || s.trim().length() == 0;
    }
    
    /**
     * Replaces all occurrences of the character <code>from</code> in the
     * specified String <code>s</code> with the character <code>to</code>.
     * This method is equivalent to <code>s.replace(..,..)</code>.
     * 
     * @param s The String.
     * @param from The character to replace.
     * @param to The replacement character.
     * @return The result String.
     */
    public static String replace(String s, char from, char to) {
        if (s == null) {
            return null;
        }
        
        // Scanning starts at the first match; with no match the same String instance is returned
        // and nothing is copied.
        int start = s.indexOf(from);
        
        if (start < 0) {
            return s;
        }
        
        StringBuffer sb = new StringBuffer(s);
        
        // Characters before start cannot equal from, so the loop begins there. Example:
        // replace("a-b-c", '-', '+') gives "a+b+c".
        for (int i = start; i < sb.length(); i++) {
            if (sb.charAt(i) == from) {
                sb.setCharAt(i, to);
            }
        }
        
        return sb.toString();
    }
    
    /**
     * Replaces the first occurrence of substring <code>pattern</code>
     * in <code>src</code> with the string <code>by</code>, null can be
     * used if the substring <code>pattern</code> would be simply deleted.
     * 
     * @param src The source String.
     * @param pattern The substring to replace.
     * @param by The replacement substring.
     * @return The whole string but with the replacement.
     */
    public static String replace(String src, String pattern, String by) {
        if (src == null) {
            return null;
        }
        
        // Only the first match is replaced. pattern must not be null. An empty pattern matches at
        // index 0, so by is put in front: replace("ab", "", "x") gives "xab".
        int pos = src.indexOf(pattern);
        
        if (pos >= 0) {
            StringBuffer bf = new StringBuffer(new String(src.substring(0, pos)));
            
            // A null by deletes the matched text.
            if (by != null) {
                bf.append(by);
            }
            
            // The tail starts right after the match. Example: replace("a.b.c", ".", "-") gives
            // "a-b.c".
            bf.append(new String(src.substring(pos + pattern.length())));
            
            return bf.toString();
        }
        
        // With no match the argument itself is returned, not a copy.
        return src;
    }
    
    /**
     * Replaces all occurrences of substring pattern in src with the
     * string by, null can be used if the substring pattern would be simply
     * deleted.
     * 
     * @param src The source String.
     * @param pattern The substring or pattern to replace.
     * @param by The replacement substring or pattern.
     * @return The whole string but with the replacement.
     */
    public static String replaceAll(String src, String pattern, String by) {
        if (src == null) {
            return null;
        }
        
        int pLen = pattern.length();
        // An empty pattern would match at every index without moving end forward, so src is
        // returned unchanged instead.
        if (pLen == 0) {
            return src;
        }
        // end is the index just past the previous match. Scanning resumes there, so matches never
        // overlap.
        int end = 0;
        StringBuffer sb = new StringBuffer();
        while (true) {
            int pos = src.indexOf(pattern, end);
            if (pos < 0) {
                break;
            }
            
            if (end == 0) {
                sb.append(new String(src.substring(0, pos)));
            } else {
                sb.append(new String(src.substring(end, pos)));
            }
            
            // A null by deletes every match.
            if (by != null) {
                sb.append(by);
            }
            
            // Example: replaceAll("aaa", "aa", "b") gives "ba". After the match at 0, end becomes
            // 2, and the remaining "a" has no match.
            end = pos + pLen;
        }
        
        // Appends the text after the last match, or all of src when nothing matched. Unlike the
        // other overloads, a new String is built even when there is no match.
        sb.append(new String(src.substring(end)));
        
        String s = sb.toString();
        return s;
    }
    
    /**
     * Replace all occurrences of the character <code>old_ch</code> with the
     * character <code>new_ch</code>.
     * 
     * @param str The string to be modified.
     * @param old_ch The character to be replaced.
     * @param new_ch The character to be replaced with.
     * @return The resulting string.
     */
    public static String replaceAll(String str, char old_ch,
    char new_ch) {
        // null and "" are returned as they are. Any other input is copied, even when old_ch does
        // not occur.
        if ((str == null) || (str.length() == 0)) {
            return str;
        }
        
        StringBuffer sbuf = new StringBuffer(str);
        int len = sbuf.length();
        
        for (int i = 0; i < len; i++) {
            if (sbuf.charAt(i) == old_ch) {
                sbuf.setCharAt(i, new_ch);
            }
        }
        
        return sbuf.toString();
    }
    
    /**
     * Replace all occurrences of the character <code>from</code>
     * with the string <code>replacement</code>.
     *
     * @param s The string to be modified.
     * @param from The character to be replaced.
     * @param replacement The string to be replaced with.
     * @return The resulting string.
     */
    public static String replaceAll(String s, char from, String replacement) {
        if (s == null) {
            return null;
        }
        
        StringBuffer out = new StringBuffer();
        
        // Each occurrence of from is replaced by the whole replacement string. Example:
        // replaceAll("a b", ' ', "%20") gives "a%20b".
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            
            if (ch != from) {
                out.append(ch);
            } else {
                out.append(replacement);
            }
        }
        
        return out.toString();
    }
    
    /**
     * Concatenates all objects contained in the array <code>src</code> with
     * the String <code>delim</code> and returns the resulting String.
     *
     * So the call <code>concatValues(new Object[] {"a","b"}, ",")</code>
     * returns the string "a,b"
     * 
     * @param src The array of objects to concatenate.
     * @param delim The delimiter String.
     * @return The concatenation of the Objects.
     */
    public static String concatValues(Object[] src, String delim) {
        // A null array gives null, while an empty array gives "".
        if (src == null) {
            return null;
        }
        
        StringBuffer sb = new StringBuffer();
        
        for (int i = 0; i < src.length; i++) {
            // The delimiter is appended after every element, including the last. Null elements are
            // appended as the text "null".
            sb.append(src[i]).append(delim);
        }
        
        int l = sb.length();
        
        // remove the trailing delimiter
        if (src.length > 0 && l >= delim.length()) {
            // One trailing delimiter is cut off. Example: {"a","b"} with "," builds "a,b," and
            // ends as "a,b".
            sb.setLength(l - delim.length());
        }
        
        return sb.toString();
    }
    
    /**
     * Concatenates all values contained in the List <code>list</code> with
     * the String <code>delim</code> and returns the resulting String.
     * 
     * @param list The List containing the Objects to concatenate.
     * @param delim The delimiting String.
     * @return The concatenation of the List.
     */
    public static String concatValues(List list, String delim) {
        if (list == null) {
            return null;
        }
        
        // List.toArray keeps the list order, so the result follows the iteration order.
        return concatValues(list.toArray(), delim);
    }
    
    /**
     * Parses string <code>s</code> for an integer number. (Allowed signs
     * '+' and '-'). Also hexadecimal value like '0x1234' are parsed
     * and converted to integer value.
     * 
     * @param s String integer value like '123' or '-21' or '0x34'
     * @param dflt The value with which the result is set when the
     * string <code>s</code> is null, zero length or not parseable.
     * @return Returns the integer value of <code>s</code>
     */
    public static int parseInt(String s, int dflt) {
        if (s == null) {
            return dflt;
        }
        
        // Surrounding whitespace is ignored before any of the checks below.
        s = s.trim();
        
        if (s.length() == 0) {
            return dflt;
        }
        
        try {
            // Only a lowercase "0x" prefix selects hex. "0x1F" gives 31, while "0X1F" goes to the
            // decimal parse, fails and yields dflt.
            if (s.startsWith("0x")) {
                // A bare "0x" has no digits and yields dflt.
                if (s.length() == 2) {
                    return dflt;
                }
                
                // The hex digits are parsed as a signed int. Values above 0x7FFFFFFF, such as
                // "0xFFFFFFFF", overflow and yield dflt. "-0x10" has no hex prefix and also yields
                // dflt.
                return Integer.parseInt(new String(s.substring(2)), 16);
            } else {
                // Accepts an optional leading '+' or '-'. A value outside the int range throws
                // NumberFormatException and ends in dflt.
                return Integer.parseInt(s);
            }
        } catch (NumberFormatException nfe) {
            return dflt;
        }
    }
    
    /**
     * Parses <code>s</code> and converts all Strings contained in the String
     * array to integer numbers. If an error occures the
     * value is set to <code>dflt</code>.
     * 
     * @see #parseInt(String, int)
     * @param s The String array with the integer values.
     * @param dflt The value which will be used when the element of s could
     * not be parsed.
     * @return Returns the int array with the parsed values.
     */
    public static int[] parseIntArray(String[] s, int dflt) {
        // s must not be null. Null or unparseable elements become dflt at the same index, so the
        // result always has s.length entries.
        int[] values = new int[s.length];
        
        for (int i = 0; i < s.length; i++) {
            values[i] = parseInt(s[i], dflt);
        }
        
        return values;
    }
    
    /**
     * Parses string <code>s</code> for an long number. (Allowed signs
     * '+' and '-'). Also hexadecimal value like '0x1234' are parsed
     * and converted to long value.
     * 
     * @param s String long value like '123' or '-21' or '0x34'
     * @param dflt The value with which the result is set when the
     * string <code>s</code> is null, zero length or not parseable.
     * @return Returns the long value of <code>s</code>
     */
    public static long parseLong(String s, long dflt) {
        if (s == null) {
            return dflt;
        }
        
        s = s.trim();
        
        if (s.length() == 0) {
            return dflt;
        }
        
        try {
            // Same rules as parseInt. Only lowercase "0x" selects hex, and hex text above
            // 0x7FFFFFFFFFFFFFFF yields dflt.
            if (s.startsWith("0x")) {
                if (s.length() == 2) {
                    return dflt;
                }
                
                return Long.parseLong(new String(s.substring(2)), 16);
            } else {
                return Long.parseLong(s);
            }
        } catch (NumberFormatException nfe) {
            return dflt;
        }
    }
    
    /**
     * Parses <code>s</code> and converts all Strings contained in the String
     * array to long numbers. If an error occures the
     * value is set to <code>dflt</code>.
     * 
     * @see #parseLong(String, long)
     * @param s The String array with the long values.
     * @param dflt The value which will be used when the element of s could
     * not be parsed.
     * @return Returns the long array with the parsed values.
     */
    public static long[] parseLongArray(String[] s, long dflt) {
        // s must not be null. Each bad or null element becomes dflt, and the result length equals
        // s.length.
        long[] values = new long[s.length];
        
        for (int i = 0; i < s.length; i++) {
            values[i] = parseLong(s[i], dflt);
        }
        
        return values;
    }
    
    /**
     * Parses string <code>s</code> for a decimal number. (Allowed signs
     * '+' and '-').
     * 
     * @param s String double value like '123.123' or '-21' or '.123'
     * @param dflt The value with which the result is set when the
     * string <code>s</code> is null, zero length or not parseable.
     * @return Returns the double value of <code>s</code>
     */
    public static double parseDouble(String s, double dflt) {
        if (s == null) {
            return dflt;
        }
        
        s = s.trim();
        
        if (s.length() == 0) {
            return dflt;
        }
        
        try {
            // Double.parseDouble also accepts text such as "NaN", "Infinity", "1e3" or "2.5d".
            // There is no "0x" handling here, so "0x10" yields dflt.
            return Double.parseDouble(s);
        } catch (NumberFormatException nfe) {
            return dflt;
        }
    }
    
    /**
     * Fills the string <code>s</code> with the fill character
     * <code>fill_ch</code> on the left until the string is
     * <code>len</code> long. If the string is longer or
     * equal to <code>len</code> nothing is done, the string is then
     * returned as is.
     * 
     * @param s The string to fill.
     * @param len Maximal length after the filling the string will be
     * if there are not already at least this amount of character.
     * @param fill_ch The character used for filling.
     * @return Returns the filled string.
     */
    public static String fillLeft(String s, int len, char fill_ch) {
        // s must not be null. Example: fillLeft("7", 3, '0') gives "007". A len at or below
        // s.length() gives the text unchanged.
        StringBuffer buf = new StringBuffer(s);
        
        while (buf.length() < len) {
            buf.insert(0, fill_ch);
        }
        
        return buf.toString();
    }
    
    /**
     * Insert <code>insertStr</code> in the String <code>str</code> every
     * <code>repeatPos</code> characters. The addition starts from the
     * beginning.
     *
     * So calling insertRepeat("aaaaa", 3, "b") returns the String "aaabaa".
     * 
     * @param str The string to which the string <code>insertStr</code>
     * is added.
     * @param repeatPos Position after which the string
     * <code>insertStr</code> will be added to the string <code>str</code>
     * @param insertStr The string to insert.
     * @return Returns the string with the string inserted.
     */
    public static String insertRepeat(String str, int repeatPos,
    String insertStr) {
        // Unlike most methods here, null yields "" rather than null.
        if (str == null) {
            return "";
        }
        
        // A string no longer than repeatPos gets no insertion.
        if (str.length() <= repeatPos) {
            return str;
        }
        
        StringBuffer sb = new StringBuffer();
        
        // The loop runs only while more than repeatPos characters remain, so text ending exactly
        // on a boundary gets no trailing insertStr: insertRepeat("aaaaaa", 3, "b") gives
        // "aaabaaa".
        while (str.length() > repeatPos) {
            sb.append(new String(str.substring(0, repeatPos))).append(insertStr);
            str = new String(str.substring(repeatPos));
        }
        
        if (str.length() > 0) {
            sb.append(str);
        }
        
        return sb.toString();
    }
    
    /**
     * Returns the index within the specified string of the first
     * occurrence of any char contained in the array.
     *
     * @param s The specified string.
     * @param chs The array containing the characters to look for.
     * @return The index of the first occurrence of any character, or
     * -1 if no such character occurs in this string.
     */
    public static int indexOf(String s, char[] chs) {
        return indexOf(s, chs, 0);
    }
    
    /**
     * Returns the index within the specified string of the first
     * occurrence of any String contained in the array.
     *
     * @param s The specified string.
     * @param strs The array containing the Strings to look for.
     * @return The index of the first occurrence of any String, or
     * -1 if no such String occurs in this string.
     */
    public static int indexOf(String s, String[] strs) {
        return indexOf(s, strs, 0);
    }
    
    /**
     * Returns the index within the specified string of the first
     * occurrence of any char contained in the array, starting at
     * the specified index.
     *
     * @param s The specified string.
     * @param chs The array containing the characters to look for.
     * @param fromIndex The starting index for the search.
     * @return The index of the first occurrence of any character, or
     * -1 if no such character occurs in this string at or after fromIndex.
     */
    public static int indexOf(String s, char[] chs, int fromIndex) {
        // A null string or array yields -1. An empty array also yields -1, since the loop never
        // sets pos.
        if ((s == null) || (chs == null)) {
            return -1;
        }
        
        int pos = -1;
        
        for (int i = 0; i < chs.length; i++) {
            int p = s.indexOf(chs[i], fromIndex);
            
            // pos < 0 lets the first hit be taken, and later hits replace it only when they are
            // earlier. Example: indexOf("a,b;c", {';', ','}) gives 1.
            if (p >= 0 && (p < pos || pos < 0)) {
                pos = p;
            }
        }
        
        return pos;
    }
    
    /**
     * Returns the index within the specified string of the first
     * occurrence of any String contained in the array, starting at
     * the specified index.
     *
     * @param s The specified string.
     * @param strs The array containing the Strings to look for.
     * @param fromIndex The starting index for the search.
     * @return The index of the first occurrence of any String, or
     * -1 if no such String occurs in this string at or after fromIndex.
     */
    public static int indexOf(String s, String[] strs, int fromIndex) {
        if ((s == null) || (strs == null)) {
            return -1;
        }
        
        int pos = -1;
        
        for (int i = 0; i < strs.length; i++) {
            // Null entries are skipped. An empty entry always matches, at fromIndex clamped to
            // 0..s.length().
            if (strs[i] != null) {
                int p = s.indexOf(strs[i], fromIndex);
                
                // Hits are compared by start index, so the earliest start wins whatever the order
                // of the array.
                if (p >= 0 && (p < pos || pos < 0)) {
                    pos = p;
                }
            }
        }
        
        return pos;
    }
    
    /**
     * Returns the index within the specified string of the
     * last occurrence of any char contained in the array.
     *
     * @param s The specified string.
     * @param chs The array containing the characters to look for.
     * @return The index of the last occurrence of any character, or
     * -1 if no such character occurs in this string.
     */
    public static int lastIndexOf(String s, char[] chs) {
        if (s == null) {
            return -1;
        }
        
        // Searches back from the last character. For "" the start index is -1, for which
        // String.lastIndexOf finds nothing, so the result is -1.
        return lastIndexOf(s, chs, s.length() - 1);
    }
    
    /**
     * Returns the index within the specified string of the
     * last occurrence of any String contained in the array.
     *
     * @param s The specified string.
     * @param strs The array containing the Strings to look for.
     * @return The index of the last occurrence of any String, or
     * -1 if no such String occurs in this string.
     */
    public static int lastIndexOf(String s, String[] strs) {
        if (s == null) {
            return -1;
        }
        
        return lastIndexOf(s, strs, s.length() - 1);
    }
    
    /**
     * Returns the index within the specified string of the
     * last occurrence of any char contained in the array,
     * searching backwards starting at the specified index.
     * 
     * @param s The specified string.
     * @param chs The array containing the characters to look for.
     * @param fromIndex The index to start the search from.
     * @return The index of the last occurrence of any character, or
     * -1 if no such character occurs in this string at or before fromIndex.
     */
    public static int lastIndexOf(String s, char[] chs, int fromIndex) {
        if ((s == null) || (chs == null)) {
            return -1;
        }
        
        int pos = -1;
        
        for (int i = 0; i < chs.length; i++) {
            // Misses return -1 and never win the max, so the latest start index among all hits
            // remains. Example: lastIndexOf("a,b;c", {',', ';'}) gives 3.
            pos = Math.max(pos, s.lastIndexOf(chs[i], fromIndex));
        }
        
        return pos;
    }
    
    /**
     * Returns the index within the specified string of the
     * last occurrence of any String contained in the array,
     * searching backwards starting at the specified index.
     * 
     * @param s The specified string.
     * @param strs The array containing the Strings to look for.
     * @param fromIndex The index to start the search from.
     * @return The index of the last occurrence of any String, or
     * -1 if no such String occurs in this string at or before fromIndex.
     */
    public static int lastIndexOf(String s, String[] strs, int fromIndex) {
        if ((s == null) || (strs == null)) {
            return -1;
        }
        
        int pos = -1;
        
        for (int i = 0; i < strs.length; i++) {
            if (strs[i] != null) {
                // fromIndex bounds only where a match starts, so a returned match may reach past
                // fromIndex.
                pos = Math.max(pos, s.lastIndexOf(strs[i], fromIndex));
            }
        }
        
        return pos;
    }
    
    /**
     * Constructs a string tokenizer for the specified string. The whole
     * <code>delimiter</code> string is used as one delimiter. Delimiters
     * themselves will not be treated as tokens.
     *
     * @param s The specified string to tokenize.
     * @param delimiter The delimiter string.
     * @return The StringTokenizer. 
     */
    public static StringTokenizer tokenize(String s, String delimiter) {
        // Unlike split, which uses java.util.StringTokenizer and treats each character of delim as
        // its own delimiter, this tokenizer matches the whole delimiter string. A null or empty
        // delimiter throws IllegalArgumentException, and a null s throws NullPointerException.
        return new StringTokenizer2(s, delimiter);
    }
    
    /**
     * Constructs a string tokenizer for the specified string. The whole
     * <code>delimiter</code> string is used as one delimiter for
     * separating tokens.
     * <p>
     * If the <code>returnDelims</code> flag is <code>true</code>, then
     * the delimiters are also returned as tokens. If the flag is
     * <code>false</code>, the delimiters are skipped and only
     * serve as separators between tokens.
     *
     * @param s the string to be parsed.
     * @param delimiter the delimiter.
     * @param returnDelims flag indicating whether to return the delimiters
     * as tokens.
     * @return The StringTokenizer. 
     */
    public static StringTokenizer tokenize(String s, String delimiter, boolean returnDelims) {
        return new StringTokenizer2(s, delimiter, returnDelims);
    }
    
    /**
     * Constructs a string tokenizer for the specified string. Each
     * string of the <code>delimiters</code> array is a delimiter.
     * Delimiters themselves will not be treated as tokens.
     *
     * @param s The specified string to tokenize.
     * @param delimiters Field delimiters.
     * @return The StringTokenizer. 
     */
    public static StringTokenizer tokenize(String s, String[] delimiters) {
        // Every array entry must be non-null and non-empty, as the constructor checks.
        return new StringTokenizer2(s, delimiters);
    }
    
    /**
     * Constructs a string tokenizer for the specified string. Each
     * string of the <code>delimiters</code> array is a delimiter for
     * separating tokens.
     *
     * @param s the string to be parsed.
     * @param delimiters Field delimiters.
     * @param returnDelims flag indicating whether to return the delimiters
     * as tokens.
     * @return The StringTokenizer. 
     */
    public static StringTokenizer tokenize(String s, String[] delimiters, boolean returnDelims) {
        return new StringTokenizer2(s, delimiters, returnDelims);
    }
    
    /**
     * Tokenizes the String s and returns the tokens as a String array.
     *
     * @see #tokenize(String, String, boolean)
     */
    public static String[] split(String s, String delim) {
        return split(s, delim, false);
    }
    
    /**
     * Tokenizes the String <code>s</code> and returns the tokens as a
     * String array.
     *
     * @see #tokenize(String, String, boolean)
     * @param s The String to tokenize.
     * @param delim The delimiter characters.
     * @param returnDelims If true the delimiters are included in the
     * resulting parts.
     */
    public static String[] split(String s, String delim, boolean returnDelims) {
        // Here delim is a set of single characters, not one string: split("a,;b", ";,") gives
        // {"a", "b"}.
        ArrayList list = split2List(s, delim, returnDelims);
        
        return (String[]) list.toArray(new String[list.size()]);
    }
    
    /**
     * Tokenizes the String s and returns the tokens as a List.
     * 
     * @see #tokenize(String, String, boolean)
     */
    public static ArrayList split2List(String s, String delim) {
        return split2List(s, delim, false);
    }
    
    /**
     * Tokenizes the String <code>s</code> and returns the tokens as a
     * List.
     *
     * @see #tokenize(String, String, boolean)
     * @param s The String to tokenize.
     * @param delim The delimiter characters.
     * @param returnDelims If true the delimiters are included in the
     * resulting parts.
     */
    public static ArrayList split2List(String s, String delim, boolean returnDelims) {
        ArrayList list = new ArrayList();
        
        // null or "" yield an empty list rather than null.
        if ((s == null) || (s.length() == 0)) {
            return list;
        }
        
        // java.util.StringTokenizer drops empty tokens between adjacent delimiters, so "a,,b" with
        // "," gives ["a", "b"]. With returnDelims each delimiter character comes back as its own
        // token.
        StringTokenizer st = new StringTokenizer(s, delim, returnDelims);
        
        while (st.hasMoreTokens()) {
            list.add(st.nextToken());
        }
        
        return list;
    }
    
    /**
     * Joins the items of the given list <code>elems</code>, separate them
     * each with string <code>s</code> and return them in one string.
     *
     * So join(new ArrayList({a,b}),",") returns the String "a,b".
     *
     * @param elems The ArrayList with the elements.
     * @param s The separating String.
     * @return Elements of <code>elem</code> joined by <code>s</code>.
     */
    public static String join(ArrayList elems, String s) {
        StringBuffer sb = new StringBuffer();
        // first suppresses the separator before the first element. elems must not be null, and
        // null items are appended as "null".
        boolean first = true;
        
        for (Iterator i = elems.iterator(); i.hasNext();) {
            if (!first) {
                sb.append(s);
            } else {
                first = false;
            }
            
            sb.append(i.next());
        }
        
        return sb.toString();
    }
    
    /**
     * Joins the items of the given array <code>elems</code>, separate them
     * each with string <code>s</code> and return them in one string.
     *
     * So join(new Object[] {a,b},",") returns the String "a,b".
     *
     * @param elems The array with the elements.
     * @param s The separating String.
     * @return Elements of <code>elem</code> joined by <code>s</code>.
     */
    public static String join(Object[] elems, String s) {
        StringBuffer sb = new StringBuffer();
        
        for (int i = 0; i < elems.length; i++) {
            // The separator goes only between elements, so an empty array yields "" and a single
            // element comes back without a separator.
            if (i > 0) {
                sb.append(s);
            }
            
            sb.append(elems[i]);
        }
        
        return sb.toString();
    }
    
    /**
     * Joins the items of the given array <code>elems</code>, separate them
     * each with string <code>s</code> and return them in one string.
     *
     * So join(new long[] {a,b},",") returns the String "a,b".
     *
     * @param elems The array with the elements.
     * @param s The separating String.
     * @return Elements of <code>elem</code> joined by <code>s</code>.
     */
    public static String join(long [] elems, String s) {
        StringBuffer sb = new StringBuffer();
        
        for (int i = 0; i < elems.length; i++) {
            if (i > 0) {
                sb.append(s);
            }
            
            sb.append(elems[i]);
        }
        
        return sb.toString();
    }
    
    /**
     * Joins the items of the given array <code>elems</code>, separate them
     * each with string <code>s</code> and return them in one string.
     *
     * So join(new int[] {a,b},",") returns the String "a,b".
     *
     * @param elems The array with the elements.
     * @param s The separating String.
     * @return Elements of <code>elem</code> joined by <code>s</code>.
     */
    public static String join(int [] elems, String s) {
        StringBuffer sb = new StringBuffer();
        
        for (int i = 0; i < elems.length; i++) {
            if (i > 0) {
                sb.append(s);
            }
            
            sb.append(elems[i]);
        }
        
        return sb.toString();
    }
    
    /**
     * Joins the items of the given array <code>elems</code>, separate them
     * each with string <code>s</code> and return them in one string.
     *
     * So join(new double[] {a,b},",") returns the String "a,b".
     *
     * @param elems The array with the elements.
     * @param s The separating String.
     * @return Elements of <code>elem</code> joined by <code>s</code>.
     */
    public static String join(double [] elems, String s) {
        StringBuffer sb = new StringBuffer();
        
        for (int i = 0; i < elems.length; i++) {
            if (i > 0) {
                sb.append(s);
            }
            
            // Each double is appended in Java's string form, so 1 appears as "1.0".
            sb.append(elems[i]);
        }
        
        return sb.toString();
    }
    
    /**
     * Joins the items of the given array <code>elems</code>, separate them
     * each with string <code>s</code> and return them in one string.
     *
     * So join(new float[] {a,b},",") returns the String "a,b".
     *
     * @param elems The array with the elements.
     * @param s The separating String.
     * @return Elements of <code>elem</code> joined by <code>s</code>.
     */
    public static String join(float [] elems, String s) {
        StringBuffer sb = new StringBuffer();
        
        for (int i = 0; i < elems.length; i++) {
            if (i > 0) {
                sb.append(s);
            }
            
            sb.append(elems[i]);
        }
        
        return sb.toString();
    }
    
    /**
     * Joins the items of the given array <code>elems</code>, separate them
     * each with string <code>s</code> and return them in one string.
     *
     * So join(new boolean[] {a,b},",") returns the String "a,b".
     *
     * @param elems The array with the elements.
     * @param s The separating String.
     * @return Elements of <code>elem</code> joined by <code>s</code>.
     */
    public static String join(boolean [] elems, String s) {
        StringBuffer sb = new StringBuffer();
        
        for (int i = 0; i < elems.length; i++) {
            if (i > 0) {
                sb.append(s);
            }
            
            // Each value appears as "true" or "false".
            sb.append(elems[i]);
        }
        
        return sb.toString();
    }
    
    /**
     * Joins the items of the given array <code>elems</code>, separate them
     * each with string <code>s</code> and return them in one string.
     *
     * So join(new char[] {a,b},",") returns the String "a,b".
     *
     * @param elems The array with the elements.
     * @param s The separating String.
     * @return Elements of <code>elem</code> joined by <code>s</code>.
     */
    public static String join(char [] elems, String s) {
        StringBuffer sb = new StringBuffer();
        
        for (int i = 0; i < elems.length; i++) {
            if (i > 0) {
                sb.append(s);
            }
            
            // Characters are appended as text, not as numeric codes: {'a','b'} with "," gives
            // "a,b".
            sb.append(elems[i]);
        }
        
        return sb.toString();
    }
    
    /**
     * This method works like Object.equals, but it also works if object o1 is
     * <code>null</code>. It then returns true if o2 is null too.
     * 
     * @param o1 The first Object reference.
     * @param o2 The second Object reference.
     */
    public static boolean equals(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        } else {
            // By the equals contract o1.equals(null) is false, so a match needs either two nulls
            // or two equal objects.
            return o1.equals(o2);
        }
    }
    
    /**
     * Calls s1.equalsIgnoreCase(s2), but can deal with strings which are
     * null.
     *
     * @see #equals(Object, Object)
     */
    public static boolean equalsIgnoreCase(String s1, String s2) {
        if (s1 == null) {
            return s2 == null;
        } else {
            // String.equalsIgnoreCase returns false for a null argument.
            return s1.equalsIgnoreCase(s2);
        }
    }
    
    /**
     * This method takes a Java identifier and splits it into its
     * words. Things like "2fooBar3foo" will be splitted like
     * this "2", "foo", "Bar", "3", "foo". Underscores ("_") separate
     * words and are removed. The returned array contains no empty strings.
     *
     * @param identifier The identifier to split into words.
     * @return The words of the identifier.
     */
    public static String[] splitIdentifier(String identifier) {
        // identifier must not be null. sb holds the current word. ch_buf holds up to two pending
        // capitals whose word is not decided yet, and count says how many are pending. onlyLetters
        // turns false once sb holds a non-letter.
        ArrayList elements = new ArrayList();
        StringBuffer sb = new StringBuffer();
        char ch_buf[] = new char[2];
        int count = 0;
        boolean onlyLetters = true;
        
        for (int i = 0; i < identifier.length(); i++) {
            char ch = identifier.charAt(i);
            
            // A word ends where letters change to non-letters or back, and at every underscore.
            // Characters that are not letters, such as digits or '$', form runs of their own.
            if ((Character.isLetter(ch) && !onlyLetters)
            || (!Character.isLetter(ch) && onlyLetters)
            || (ch == '_')) {
                // Pending capitals belong to the word being closed, so "AB2" yields "AB" and "2".
                if (count > 0) {
                    for (int j = 0; j < count; j++) {
                        sb.append(ch_buf[j]);
                    }
                    
                    count = 0;
                }
                
                // The length check keeps leading or repeated underscores from producing empty
                // words.
                if (sb.length() > 0) {
                    elements.add(sb.toString());
                    sb.setLength(0);
                    onlyLetters = true;
                }
            }
            
            // Underscores are dropped once the word before them is closed.
            if (ch != '_') {
                if (Character.isLetter(ch)) {
                    if (Character.isUpperCase(ch)) {
                        // With two capitals already pending, the oldest moves into sb, so only the
                        // last two stay pending. In "XMLParser" at 'P', sb holds "XM" and ch_buf
                        // holds 'L','P'.
                        if (count >= ch_buf.length) {
                            sb.append(ch_buf[0]);
                            System.arraycopy(ch_buf, 1, ch_buf, 0, ch_buf.length - 1);
                            ch_buf[ch_buf.length - 1] = ch;
                        } else {
                            // A capital after lower-case letters starts a new word, so "fooBar"
                            // closes "foo" at 'B'.
                            if (sb.length() > 0) {
                                elements.add(sb.toString());
                                sb.setLength(0);
                                onlyLetters = true;
                            }
                            
                            ch_buf[count++] = ch;
                        }
                    } else {
                        // Lower case after pending capitals: all but the last capital end the
                        // previous word, and the last one starts the new word. In "XMLParser" at
                        // 'a', "XML" is emitted and sb restarts as "Pa".
                        if (count > 0) {
                            if (count > 1) {
                                for (int j = 0; j < count - 1; j++) {
                                    sb.append(ch_buf[j]);
                                }
                            }
                            
                            if (sb.length() > 0) {
                                elements.add(sb.toString());
                                sb.setLength(0);
                                onlyLetters = true;
                            }
                            
                            sb.append(ch_buf[count - 1]).append(ch);
                            
                            count = 0;
                        } else {
                            // A lower-case letter with nothing pending extends the current word.
                            sb.append(ch);
                        }
                    }
                } else {
                    // Non-letters stay in the word and mark it, so the next letter starts a new
                    // word.
                    onlyLetters = false;
                    sb.append(ch);
                }
            }
        }
        
        // Capitals still pending at the end close the last word, so "fooBAR" gives "foo", "BAR".
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                sb.append(ch_buf[i]);
            }
        }
        
        if (sb.length() > 0) {
            elements.add(sb.toString());
        }
        
        // An empty identifier yields an empty array.
        return (String[]) elements.toArray(new String[elements.size()]);
    }
    
    /**
     * Formats <code>part</code> of <code>total</code> as a percentage
     * with one decimal place.
     */
    public static String percentage(int part, int total) {
        return percentage(part, total, false);
    }
    
    /**
     * Formats <code>part</code> of <code>total</code> as a percentage
     * with one decimal place, optionally in parentheses.
     */
    public static String percentage(int part, int total,
    boolean parenth) {
        // This is float division, so a total of 0 gives Infinity or NaN instead of an exception.
        // Example: 1 of 3 is 33.333334, shown as "33.3%".
        return percentage((float) part / (float) total * 100.0F, parenth);
    }
    
    /**
     * Formats <code>percent</code> with one decimal place and a percent sign.
     */
    public static String percentage(float percent) {
        return percentage(percent, false);
    }
    
    /**
     * Formats <code>percent</code> with one decimal place and a percent sign,
     * optionally in parentheses.
     */
    public static String percentage(float percent, boolean parenth) {
        // %% is a literal percent sign. String.format uses the default locale, so the decimal
        // separator may be a comma.
        String format = parenth ? "(%.1f%%)" : "%.1f%%";
        
        return String.format(format, percent);
    }
    
    /**
     * A tokenizer whose delimiters are whole strings, possibly several, rather than single
     * characters. Where two delimiters match at one position, the longest one is consumed.
     */
    private static class StringTokenizer2
    extends StringTokenizer {
        /**
         * currentPosition is the index of the next unread character in str.
         */
        private int currentPosition = 0;
        /**
         * Caches the skipDelimiter result computed by hasMoreTokens, and is -1 when nothing is
         * cached.
         */
        private int newPosition = -1;
        private int maxPosition;
        private String str;
        private String delimiters[];
        private boolean retDelims = false;
        /**
         * Set by nextToken(String[]) so that a cached newPosition, computed with the old
         * delimiters, is ignored.
         */
        private boolean delimsChanged = false;
        
        /**
         * Constructs a string tokenizer for the specified string. The
         * whole <code>delim</code> string is the delimiter for
         * separating tokens. Delimiters are not returned as tokens.
         *
         * @param str
         *        a string to be parsed.
         * @param delim
         *        the delimiter.
         * @exception NullPointerException if str is <CODE>null</CODE>
         * @exception IllegalArgumentException if the delimiter is null or empty
         */
        public StringTokenizer2(String str, String delim) {
            this(str, new String[] { delim }, false);
        }
        
        /**
         * Constructs a string tokenizer for the specified string. Each
         * string in the <code>delims</code> argument is a delimiter
         * for separating tokens. Delimiters are not returned as tokens.
         *
         * @param str
         *        a string to be parsed.
         * @param delims
         *        the array of delimiters.
         * @exception NullPointerException if str is <CODE>null</CODE>
         * @exception IllegalArgumentException if the delimiters or one
         *        delimiter is null or empty
         */
        public StringTokenizer2(String str, String[] delims) {
            this(str, delims, false);
        }
        
        /**
         * Constructs a string tokenizer for the specified string. The
         * whole <code>delim</code> string is the delimiter for
         * separating tokens.
         * <p>
         * If the <code>returnTokens</code> flag is <code>true</code>,
         * then the delimiters are also returned as tokens. If the
         * flag is <code>false</code>, the delimiters are
         * skipped and only serve as separators between tokens.
         *
         * @param str
         *        a string to be parsed.
         * @param delim
         *        the delimiter.
         * @param returnTokens
         *        flag indicating whether to return the delimiters as
         *        tokens.
         * @exception NullPointerException if str is <CODE>null</CODE>
         * @exception IllegalArgumentException if the delimiter is null or empty
         */
        public StringTokenizer2(String str, String delim, boolean returnTokens) {
            this(str, new String[] { delim }, returnTokens);
        }
        
        /**
         * Constructs a string tokenizer for the specified string. Each
         * string in the <code>delims</code> argument is a delimiter
         * for separating tokens.
         * <p>
         * If the <code>returnTokens</code> flag is <code>true</code>,
         * then the delimiters are also returned as tokens. If the
         * flag is <code>false</code>, the delimiters are
         * skipped and only serve as separators between tokens.
         *
         * @param str
         *        a string to be parsed.
         * @param delims
         *        the delimiters.
         * @param returnTokens
         *        flag indicating whether to return the delimiters as
         *        tokens.
         * @exception NullPointerException if str is <CODE>null</CODE>
         * @exception IllegalArgumentException if the delimiters or one
         *        delimiter is null or empty
         */
        public StringTokenizer2(String str, String[] delims, boolean returnTokens) {
            // The superclass gets an empty string. The overrides below use only the fields of this
            // class.
            super("", null, false); // dummy initialization
            this.str = str;
            // str is used here, so a null str throws NullPointerException before the delimiter
            // checks.
            maxPosition = str.length();
            delimiters = delims;
            retDelims = returnTokens;
            
            if (delimiters == null) {
                throw new IllegalArgumentException("delimiters must not be null");
            }
            
            for (int i = 0; i < delimiters.length; i++) {
                if (delimiters[i] == null) {
                    throw new IllegalArgumentException("delimiter["+i+"] must not be null");
                }
                
                // An empty delimiter matches at every position, so scanToken would stop at once
                // and produce empty tokens.
                if (delimiters[i].length() == 0) {
                    throw new IllegalArgumentException("delimiter["+i+"] must not be empty");
                }
            }
        }
        
        /**
         * Tests if there are more tokens available from this tokenizer's
         * string.
         *
         * @return <code>true</code> if and only if there is at least one token
         *          in the string after the current position; <code>false</code>
         *          otherwise.
         */
        public boolean hasMoreTokens() {
            //
            // Temporarily store this position and use it in the following
            // nextToken() method only if the delimiters have'nt been changed in
            // that nextToken() invocation.
            //
            newPosition = skipDelimiter(currentPosition);
            
            // With retDelims skipDelimiter returns its argument, so any remaining character,
            // delimiter or not, counts as a token.
            return newPosition < maxPosition;
        }
        
        /**
         * Returns the next token from this string tokenizer.
         *
         * @return     the next token from this string tokenizer.
         * @exception  NoSuchElementException  if there are no more tokens in this
         *               tokenizer's string.
         */
        public String nextToken() {
            //
            // If next position already computed in hasMoreTokens() and
            // delimiters have not changed between the computation and this
            // invocation, then use the computed value.
            //
            currentPosition = (newPosition >= 0 && !delimsChanged) ? newPosition :
                skipDelimiter(currentPosition);
            
            //
            // Value no longer needed.
            //
            delimsChanged = false;
            newPosition = -1;
            
            //
            // Finish implementation.
            //
            if (currentPosition >= maxPosition) {
                throw new NoSuchElementException();
            }
            
            int start = currentPosition;
            // The token runs up to the first delimiter. With retDelims, a token starting on a
            // delimiter is that delimiter itself.
            currentPosition = scanToken(currentPosition);
            
            return new String(str.substring(start, currentPosition));
        }
        
        /**
         * Returns the next token in this string tokenizer's string. First,
         * the delimiter of this <tt>StringTokenizer</tt> object is changed
         * to be the string <tt>delim</tt>. Then the next token in the string
         * after the current position is returned. The current position is
         * advanced beyond the recognized token.  The new delimiter set
         * remains the default after this call.
         *
         * @param    delim the new delimiter.
         * @return   the next token, after switching to the new delimiter set.
         * @exception  NoSuchElementException  if there are no more tokens in this
         *               tokenizer's string.
         */
        public String nextToken(String delim) {
            return nextToken(new String[] { delim });
        }
        
        /**
         * Returns the next token in this string tokenizer's string. First,
         * the delimiters of this <tt>StringTokenizer</tt> object are changed
         * to be the strings in the array <tt>delims</tt>. Then the next token
         * in the string after the current position is returned. The current
         * position is advanced beyond the recognized token.  The new delimiter
         * set remains the default after this call.
         *
         * @param    delims the new delimiters.
         * @return   the next token, after switching to the new delimiter set.
         * @exception  NoSuchElementException  if there are no more tokens in this
         *               tokenizer's string.
         */
        public String nextToken(String delims[]) {
            delimiters = delims;
            
            //
            // Indicate that delimiters have changed.
            //
            delimsChanged = true;
            
            return nextToken();
        }
        
        /**
         * Calculates the number of times that this tokenizer's
         * <code>nextToken</code> method can be called before it generates an
         * exception. The current position is not advanced.
         *
         * @return  the number of tokens remaining in the string using the current
         *          delimiter set.
         * @see     java.util.StringTokenizer#nextToken()
         */
        public int countTokens() {
            // Repeats the skip and scan steps of nextToken on a local position, so the count
            // matches the number of nextToken calls that succeed while the delimiters stay the
            // same.
            int count = 0;
            int currpos = currentPosition;
            
            while (currpos < maxPosition) {
                currpos = skipDelimiter(currpos);
                
                if (currpos >= maxPosition) {
                    break;
                }
                
                currpos = scanToken(currpos);
                count++;
            }
            
            return count;
        }
        
        /**
         * Skips delimiters at the specified position. If retDelims
         * is false and delimiters start at startPos, returns the index
         * after the run of (longest matching) delimiters. Otherwise startPos
         * is returned.
         */
        private int skipDelimiter(int startPos) {
            // With retDelims the delimiters are tokens themselves and are never skipped.
            if (retDelims || (startPos >= maxPosition)) {
                return startPos;
            }
            
            int pos = startPos;
            
            // Consecutive delimiters collapse, so no empty tokens appear: "a-,b" with {"-", ","}
            // yields "a", "b".
            while (pos < maxPosition) {
                String s = new String(str.substring(pos));
                int offs = 0;
                
                for (int i = 0; i < delimiters.length; i++) {
                    if (s.startsWith(delimiters[i])) {
                        // The longest match matters: with {"ab", "abc"} and "abcx", consuming
                        // "abc" leaves the token "x", whereas "ab" would leave "cx".
                        offs = Math.max(offs, delimiters[i].length());
                    }
                }
                
                if (offs == 0) {
                    break;
                }
                
                pos += offs;
            }
            
            return pos;
        }
        
        /**
         * Scans for delimiters starting from the specified position. Returns
         * the index of the first delimiter at or after startPos. If no
         * such delimiters are found, the length of the string is returned. If
         * retDelims is true and a delimiter starts at startPos, the index
         * after the longest matching delimiter is returned. This enables
         * nextToken to return a delimiter as a token only if the current
         * position is a delimiter.
         */
        private int scanToken(int startPos) {
            int position = startPos;
            
            // Moves one character at a time until any delimiter starts at position. Only its start
            // matters here, so the first match ends the search.
            while (position < maxPosition) {
                String s = new String(str.substring(position));
                boolean found = false;
                
                for (int i = 0; i < delimiters.length; i++) {
                    if (s.startsWith(delimiters[i])) {
                        found = true;
                        break;
                    }
                }
                
                if (found) {
                    break;
                }
                
                position++;
            }
            
            // A scan that stops at its own start is on a delimiter, and the longest matching one
            // is consumed as the token. Example: "a--b" with {"-", "--"} and retDelims yields "a",
            // "--", "b".
            if (retDelims && (startPos == position)) {
                String s = new String(str.substring(position));
                int offs = 0;
                
                for (int i = 0; i < delimiters.length; i++) {
                    if (s.startsWith(delimiters[i])) {
                        offs = Math.max(offs, delimiters[i].length());
                    }
                }
                
                position += offs;
            }
            
            return position;
        }
    }
}

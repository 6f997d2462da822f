/*
 * Reads SOAP/XML text with a single moving cursor over a char array. It offers small steps that
 * callers chain in order: readElementName, skipToEndOfTag, readContent, skipAfter and getArraySize
 * each start at the cursor and leave it just past what they consumed. storePos and resetPos save
 * and restore one position for lookahead. The static encodeXML and decodeXML escape and unescape
 * the five predefined XML entities. Callers can also attach an HTTP status flag and error text to
 * the buffer. Parse errors raise a RuntimeException whose message names what was expected.
 */
package com.zenriro.logiweb.api_internal.soap;

import java.io.UnsupportedEncodingException;

public class Buffer {
  private String additionalErrorInfo = null;

  /**
   * Holds an element name split at the colon: "<soap:Body>" gives nameSpace "soap" and localName
   * "Body", and without a colon nameSpace stays "".
   */
  public class QName {
    public QName() {
        nameSpace = "";
        localName = "";
        isEndTag  = false;
    }
    public QName(String aNameSpace,String aLocalName) {
        nameSpace   = aNameSpace;
        localName   = aLocalName;
        isEndTag    = false;
    }

    public String  nameSpace;
    public String  localName;
    public boolean isEndTag;
  }

  private char[] itsBuffer;
  private int    curPos=0,
                 storePos;
  public void storePos(){
    // Only one position is kept, so a second storePos overwrites the first.
    storePos = curPos;
  }

  public void resetPos(){
    curPos = storePos;
  }

  private boolean HTTPStatusOk  = true;
  public Buffer (String xmlStr){
    additionalErrorInfo = null;
    HTTPStatusOk = true;
    itsBuffer = xmlStr.toCharArray();
    curPos = 0;
  }

  public void setAdditionalErrorInfo(boolean aStatus,String anErrorInfo) {
    HTTPStatusOk = aStatus;
    additionalErrorInfo = anErrorInfo;
  }

  public String getAdditionalErrorInfo() {
      return additionalErrorInfo;
  }
  public boolean isHTTPStatusOk() {
      return HTTPStatusOk;
  }
  public String toString() {
    return new String(itsBuffer);
  }

  public int getPos() {
    return curPos;
  }

  Buffer (char[] theBuffer) {
    itsBuffer = theBuffer;
    curPos = 0;
  }

  Buffer (byte[] theBuffer,int theStartPos, String theEncoding) {
    additionalErrorInfo = null;
    try {
      itsBuffer = (new String(theBuffer,theEncoding)).toCharArray();
      // The start position indexes the decoded characters, not the input bytes.
      curPos = theStartPos;
    }
    catch(UnsupportedEncodingException ex) {
      throw new RuntimeException("Encoding "+theEncoding+" not supported");
    }
  }

  public void skipWhiteSpace() {
    while ((itsBuffer.length > curPos)&& (Character.isWhitespace(itsBuffer[curPos]))) {
      ++curPos;
    }
  }
  //return true : there is an XML Empty Tag
  //       false: "skipped" "<"tagName(" "qualifiedAttributes)*">"
  public boolean skipToEndOfTag () {
    while (itsBuffer.length > curPos) {
      if (itsBuffer[curPos] == '/') {
        ++curPos;
        if (itsBuffer[curPos] == '>') {
          ++curPos;
          return true;
        }
      }
      else if (itsBuffer[curPos] == '>') {
        ++curPos;
        return false;
      }
      else {
        ++curPos;
      }
    }
    throw new RuntimeException("XML parse error: found EOF, but '>' expected");
  }
  public boolean endReached() {
    return (curPos >= itsBuffer.length);
  }
  public QName readElementNameWithoutLT() {
    QName aQName = new QName();
    int curPos_save = curPos;
    boolean colon_read = false;
    // Same parsing as readElementName, but for a cursor already past '<'.
    if (itsBuffer[curPos] == '/') {
        aQName.isEndTag = true;
        ++curPos;
    }
    while (itsBuffer.length > curPos) {
      if (itsBuffer[curPos] == ':') {
        if (colon_read) {
          throw new RuntimeException("XML parse error: duplicate colon in element name");
        }
        aQName.nameSpace = new String(itsBuffer, curPos_save, curPos - curPos_save);
        colon_read = true;
        curPos_save = ++curPos;
      }
      else if (Character.isWhitespace(itsBuffer[curPos]) ||
               (itsBuffer[curPos] == '>') || (itsBuffer[curPos] == '/')){
        // Stopping at '/' leaves "<a/>" with localName "a" and the cursor on '/', so a following
        // skipToEndOfTag reports an empty tag.
        break;
      }
      else {
        ++curPos;
      }
    }
    if (curPos == itsBuffer.length) {
      throw new RuntimeException("XML parse error: '>' expected for element "+new String(itsBuffer, curPos_save, curPos - curPos_save));
    }
    aQName.localName = new String(itsBuffer, curPos_save, curPos - curPos_save);
    return aQName;
  }

  public QName readElementName() {
    QName aQName = new QName();
    if ((curPos >= itsBuffer.length) || (itsBuffer[curPos++] != '<')) {
      throw new RuntimeException("XML parse error: '<' expected");
    }
    int curPos_save = curPos;
    boolean colon_read = false;
    if (itsBuffer[curPos] == '/') {
        aQName.isEndTag = true;
        ++curPos;
    }
    while (itsBuffer.length > curPos) {
      if (itsBuffer[curPos] == ':') {
        if (colon_read) {
          throw new RuntimeException("XML parse error: duplicate colon in element name");
        }
        aQName.nameSpace = new String(itsBuffer, curPos_save, curPos - curPos_save);
        colon_read = true;
        curPos_save = ++curPos;
      }
      else if (Character.isWhitespace(itsBuffer[curPos]) ||
               (itsBuffer[curPos] == '>') || (itsBuffer[curPos] == '/')){
        break;
      }
      else {
        ++curPos;
      }
    }
    if (curPos == itsBuffer.length) {
      throw new RuntimeException("XML parse error: '>' expected for element "+new String(itsBuffer, curPos_save, curPos - curPos_save));
    }
    aQName.localName = new String(itsBuffer, curPos_save, curPos - curPos_save);
    return aQName;
  }

  public String readContent() {
    int curPos_save = curPos;
    while (itsBuffer.length > curPos) {
      if (itsBuffer[curPos] == '<') {
        // The cursor stays on '<', ready for readElementName to read the next tag.
        return new String(itsBuffer, curPos_save, curPos - curPos_save);
      }
      else {
        ++curPos;
      }
    }
    throw new RuntimeException("XML parse error: found EOF, but '<' expected");
  }
  public void skipAfter(String reference) {
    int sIndex = 0;
    while (itsBuffer.length > curPos) {
      // Example: searching "ab" in "aab" matches 'a', fails on the second 'a', steps back one and
      // then matches "ab", leaving the cursor after 'b'.
      if (itsBuffer[curPos++] == reference.charAt(sIndex)) {
        ++sIndex;
        if (sIndex >= reference.length()) {
          return;
        }
      }
      else {
        // restart the search one character after the previous match start
        curPos -= sIndex;
        sIndex = 0;
      }
    }
    throw new RuntimeException("XML parse error: found EOF while searching "+reference);
  }
  /**
   * Scans forward to the first '[' and parses the text before the next ']', so
   * arrayType="xsd:string[4]" returns 4 and leaves the cursor on ']'. An empty "[]" makes
   * Integer.parseInt throw NumberFormatException.
   */
  public int getArraySize() {
    int curPos_save=0;
    while (itsBuffer.length > curPos) {
      if (itsBuffer[curPos] == '[') {
        ++curPos;
        curPos_save = curPos;
        while (itsBuffer.length > curPos) {
          if (itsBuffer[curPos] == ']') {
            return Integer.parseInt(new String(itsBuffer, curPos_save, curPos - curPos_save));
          }
          else {
            ++curPos;
          }
        }
      }
      else {
        ++curPos;
      }
    }
    throw new RuntimeException("XML parse error: found EOF, but '<' expected");
  }
  public static String encodeXML(String xmlStr) {
    // Null encodes to the empty string, so null and "" produce the same output.
    if (xmlStr == null) {
      return "";
    }
    int len = xmlStr.length();
    StringBuffer encStrBuf = new StringBuffer();
    for (int index = 0; index < len; ++index) {
      char c = xmlStr.charAt(index);
      switch (c) {
        case '<':
          encStrBuf.append("&lt;");
          break;
        case '>':
          encStrBuf.append("&gt;");
          break;
        case '&':
          encStrBuf.append("&amp;");
          break;
        case '\'':
          encStrBuf.append("&apos;");
          break;
        case '"':
          encStrBuf.append("&quot;");
          break;
        default:
          encStrBuf.append(c);
          break;
      }
    }
    return encStrBuf.toString();
  }

  public static String decodeXML(String xmlStr) {
    if (xmlStr == null) return "";
    int pos0,pos1,end,len = xmlStr.length();
    StringBuffer encStrBuf = new StringBuffer();
    pos0 = 0;
    // Each '&' needs a later ';', and the text between them is the entity name. For example,
    // "a&lt;b&x;" decodes to "a<b&x;", and numeric references such as &#38; also stay as written.
    while ((end = xmlStr.indexOf("&",pos0)) != -1) {
      encStrBuf.append(xmlStr.substring(pos0,end));
      pos1 = xmlStr.indexOf(";",end);
      if (pos1 == -1) {
        throw new RuntimeException("error parsing xml document, entity must be closed");
      }
      String s = xmlStr.substring(end+1,pos1);
      if (s.equals("quot")) {
        encStrBuf.append('"');
      }
      else if (s.equals("apos")) {
        encStrBuf.append('\'');
      }
      else if (s.equals("lt")) {
        encStrBuf.append('<');
      }
      else if (s.equals("gt")) {
        encStrBuf.append('>');
      }
      else if (s.equals("amp")) {
        encStrBuf.append('&');
      }
      else {
        //unknown entity is kept as is
        encStrBuf.append(xmlStr.substring(end,pos1+1));
      }
      pos0 = pos1+1;
    }
    if (pos0 < len) {
      encStrBuf.append(xmlStr.substring(pos0));
    }
    return encStrBuf.toString();
  }
}

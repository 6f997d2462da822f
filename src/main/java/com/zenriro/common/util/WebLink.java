package com.zenriro.common.util;

import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.UserProperty;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Builds a url with user name and password parameters.
 * First use the constructor with the base url (Url with action and other custom parameters).
 * To add the user name and password parameters use the {@link WebLink#secure(String, String, String, String)} method.
 */
public class WebLink
{

    private static final Logger logger = Logger.getLogger(WebLink.class);
    /**
     * Name of the user property holding the one time password, queried by
     * {@link WebLink#secureOTP(String, String, String)} with {@link Api#getUserProperties(String[])}.
     */
    private static final String USER_PROP_SEC_OTP = "security.OTP";
    private final static Base64.Encoder encoder = Base64.getMimeEncoder();
    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    private StringBuffer url;

    /**
     * Constructor to store the base url. This is the url that contains return action, other parameters and code base.
     *
     * @param url the base url.
     */
    public WebLink(String url)
    {
        this.url = new StringBuffer(url == null ? "" : url);
    }

    /**
     * Method to add a user and a password parameter. The user parameter is the Base64 encoded user name with the
     * current time stamp, the password parameter is the MD5 hash of the shared key and that user id.
     *
     * @param userKey    the name of the user parameter. Null accepted and skipped.
     * @param pwdKey     the name of the password parameter. Null accepted and skipped.
     * @param user       a user name.
     * @param sharedKey  a key shared with the server.
     * @throws GeneralSecurityException a security exception.
     */
    public void secure(String userKey, String pwdKey, String user, String sharedKey) throws GeneralSecurityException
    {
        String id;
        synchronized (dateFormat) {
            id = user + dateFormat.format(new Date());
        }
        String fingerPrint = md5(sharedKey + id);
        String userId = encoder.encodeToString(id.getBytes());
        appendRequestParameter(url, userKey, userId, true);
        appendRequestParameter(url, pwdKey, fingerPrint, true);
    }

    /**
     * Method to get the One time password (OTP) and to add it with the user name as parameters.
     *
     * @param userKey    the name of the user parameter. Null accepted and skipped.
     * @param pwdKey     the name of the password parameter. Null accepted and skipped.
     * @param user       a user name. If null, nothing is added.
     * @see WebLink#secure(String,String,String, String)
     */
    public void secureOTP(String userKey, String pwdKey, String user)
    {
        Api api = (Api) CommonContext.get("API");
        if (user == null || api == null) {
            return;
        }
        try {
            UserProperty[] userProperties = api.getUserProperties(new String[]{USER_PROP_SEC_OTP});
            if (userProperties != null && userProperties.length > 0) { // if not OTP was to be found, then do nothing
                appendRequestParameter(url, userKey, user, true);
                appendRequestParameter(url, pwdKey, userProperties[0].getValue(), true);
            }
        }
        catch (Exception e) {
            logger.error("failed to get OTP password: " + e);
        }
    }

    /**
     * Method to add a link part (a parameter).
     * Will encode name and value.
     * @param name  a parameter name.
     * @param value  a parameter value.
     */
    public void appendParameter(String name, String value)
    {
        appendRequestParameter(url, name, value, true);
    }

    /**
     * Method to add a link part (a parameter).
     * Will encode name and value.
     * @param name  a parameter name.
     * @param value  a parameter value.
     * @param addEmptyValue whether to add the parameter with an empty value.
     */
    public void appendParameter(String name, String value, boolean addEmptyValue)
    {
        appendRequestParameter(url, name, value, addEmptyValue);
    }

    @Override
    public String toString()
    {
        return url.toString();
    }

    /**
     * Method to compute the MD5 hash of any given string.
     *
     * @param message a String message.
     * @return  the MD5 hash as hex string.
     * @throws GeneralSecurityException  a security exception.
     */
    private static String md5(String message) throws GeneralSecurityException
    {

        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.reset();
        md5.update(message.getBytes());
        byte[] byteHash = md5.digest();

        StringBuffer resultString = new StringBuffer();
        for (int i = 0; i < byteHash.length; i++) {
            String s = Integer.toHexString(0xFF & byteHash[i]);
            resultString.append((s.length() < 2 ? "0" : "") + s);
        }
        return resultString.toString();
    }

    /**
     * Method to append a parameter
     *
     * @param sb             a StringBuffer object that may or may not already contain part of the webLink.
     * @param name           the name or key of the parameter.
     * @param value          the value.
     * @param addEmptyValues whether to add the parameter with empty value or not.
     */
    private static void appendRequestParameter(
            StringBuffer sb,
            String name,
            String value,
            boolean addEmptyValues)
    {
        if (sb.length() > 0 && name != null && name.length() > 0
                && (addEmptyValues || (value != null && value.length() > 0))) {
            if (sb.lastIndexOf("?") > 0) {
                sb.append('&');
            }
            else {
                sb.append('?');
            }
            sb.append(escape(name))
                    .append('=')
                    .append(escape(value));
        }
    }

    /**
     * Method to normalize a string. For exemple to transform a white space in  %20
     * This method is only used for building up a web link.
     *
     * @param s  a String message.
     * @return   a String message.
     */
    private static String escape(String s)
    {
        StringBuffer buffer = new StringBuffer("");
        if (s != null) {
            // each byte of the UTF-8 form of the string
            byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
            int len = bytes.length;
            for (int i = 0; i < len; i++) {
                byte C = bytes[i];
                char c = (char) (C & 0xFF);
                char tmp = (char) (C & 223); // <=> c.toUpperCase()
                if ((c >= '0' && c <= '9') || (tmp >= 'A' && tmp <= 'Z') || c == '.') {
                    buffer.append(c);
                }
                else {
                    buffer.append('%');
                    byte b[] = new byte[2];
                    b[0] = (byte) ((C & 0xFF) / 16);
                    b[1] = (byte) ((C & 0xFF) % 16);
                    for (int j = 0; j < b.length; j++) {
                        buffer.append((char) ((b[j] < 10 ? '0' : '7') + b[j]));
                    }
                }
            }
        }
        return buffer.toString();
    }

}

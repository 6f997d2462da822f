/*
 * Builds the HTML page for the message stream view from a list of vehicle text messages. A static
 * initializer loads the page template and three image URLs from the classpath once.
 * createHtmlContent turns each inbound or outbound message into one list item via buildHtmlRow,
 * which calls buildRowHeader and highlightSearchToken. It then puts the joined rows into the
 * template in place of the content token. The three get…LinkId methods rebuild the element ids
 * that the rows contain, so callers can find those elements in the rendered page.
 */
package com.caltelix.textmessaging.ui;

import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.caltelix.textmessaging.model.DateFormatterBuilder;
import com.caltelix.textmessaging.model.MessageFilterState;
import com.caltelix.textmessaging.model.VehicleTextMessage;
import com.caltelix.textmessaging.model.VehicleTextMessage.MessageDirection;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public final class HTMLContentFactory {

    /**
     * Default inline style for the reply-link container and the footer. It stays in place for
     * outbound rows and is replaced only for inbound ones.
     */
    private static final String CSS_HIDEN_STYLE = "style=\"display: none\"";

    private static final String OUTBOUND_CSS_CLZ = "outbound";
    private static final String INBOUND_CSS_CLZ = "inbound";
    private static final String FLAGGED_CSS_CLZ = "flagged";

    /**
     * Token in the template where the generated rows go. String.replace swaps every occurrence of
     * it, not only the first.
     */
    private static final String CONTENT_PLACEHOLDER = "####content####";
    private static final Logger LOG = Logger.getLogger(HTMLContentFactory.class);
    private static final String DEFAULTBASEHTMLFILENAME ="streamview.html";
    private static final String FAVORITE_LINK_ID_FORMAT = "favoriteLink_%d";
        /**
         * Arguments in order are the numeric message id for the onclick call, the element id, an
         * extra CSS class ("flagged" or empty), and the visible row number.
         */
        private static final String FAVORITE_LINK_FORMAT = "<a href=\"#\" onclick=\"toggleFavorite(%d);return false\" id=\"%s\" class=\"favorite %s\"><span>%d</span></a>";

    private static final String ANSWER_LINK_ID_FORMAT = "answerLink_%d";
    private static final String ANSWER_LINK_FORMAT = "<a class=\"button-link\" %s href=\"#\" onclick=\"return false\" id=\"%s\">%s</a>";

    private static final String SHOWONMAP_LINK_ID_FORMAT = "showonmap_%d";
    /**
     * Every row gets this link hidden and disabled. Only its element id and its translated label
     * change from row to row.
     */
    private static final String SHOWONMAP_LINK_FORMAT = "<a class=\"button-link button-link-disabled\" style=\"display: none;\" disabled=\"disabled\"href=\"#\" onclick=\"return false\" id=\"%s\">%s</a>";
    private static final String CONTENT_ROW_CLASS_ATTR = "class=\"entry-content-box %s\"" ;
    /**
     * Assigned once in the static block and only read afterwards.
     */
    private static String baseHtmlFormat;
    private static final String inboundImgUrl;
    private static final String outboundImgUrl;
    private static final String locationImgUrl;

    static {
        // Any missing resource stops class initialization. getResource returns null, so
        // toExternalForm throws, and the second catch wraps that in IllegalStateException. The
        // class then cannot be used at all.
        try {
            baseHtmlFormat = readFileAsString(
                    HTMLContentFactory.class.getResourceAsStream(DEFAULTBASEHTMLFILENAME));
            inboundImgUrl = HTMLContentFactory.class.getClassLoader().getResource(
                    "com/caltelix/logiweb/common/ui/images/s/052_eingehende_nachricht.png").toExternalForm();

            outboundImgUrl = HTMLContentFactory.class.getClassLoader().getResource(
                    "com/caltelix/logiweb/common/ui/images/s/053_ausgehende_nachricht.png").toExternalForm();
            // Unlike the two paths above, this one is resolved relative to this class's own
            // package.
            locationImgUrl = HTMLContentFactory.class.getResource(
                    "images/location.png").toExternalForm();
        } catch (IOException e) {
            LOG.info("unable to load resource ", e);
            throw new IllegalStateException(e);
        }catch(Exception ex){
            LOG.info("unable to load resource ", ex);
            throw new IllegalStateException(ex);
        }
    }

    public HTMLContentFactory() {

    }

    public String createHtmlContent(MessageFilterState filterState, List<VehicleTextMessage> list) {
        if(LOG.isDebugEnabled()){
            LOG.debug("creating html content using filterState: " + filterState + " and vehicle messages: " + list);
        }

        // An empty or null list returns a bare heading with the translated "noResult" text. The
        // page template is not used in that case.
        if(list == null || list.size() == 0){
            return "<h6 style=\"font-size: 12px; font-family: Arial;\"> " + Translator.get("noResult") + "</h6>";
        }

        StringBuilder builder = new StringBuilder();

        // The row number goes up only for rows that are actually rendered, so skipped messages
        // leave no gaps. Example: directions [INBOUND, unknown, OUTBOUND] get numbers 1 and 2.
        int i = 1;
        for(VehicleTextMessage vehicleTextMessage : list){
            String row = null;
            // Messages whose direction is neither INBOUND nor OUTBOUND are logged and left out of
            // the output.
            if(vehicleTextMessage.getMessageDirection() == MessageDirection.INBOUND || vehicleTextMessage.getMessageDirection() == MessageDirection.OUTBOUND){
                row = buildHtmlRow(i++, filterState, vehicleTextMessage);
            }else{
                LOG.warn("Unknown vehicle text message direction: " + vehicleTextMessage.getMessageDirection());
                continue;
            }
            builder.append(row);
        }

        String result = builder.toString();
        if(LOG.isDebugEnabled()){
            LOG.debug("Created vehicle messages HTML list: " + result);
        }

        String html = baseHtmlFormat.replace(CONTENT_PLACEHOLDER, result);
        if(LOG.isDebugEnabled()){
            LOG.debug("Final created HTML content: " + html);
        }

        return html;
    }

    private String buildHtmlRow(int rowNum, MessageFilterState filterState,
                                VehicleTextMessage vehicleTextMessage) {

        StringBuilder row = new StringBuilder();

        // The message id as a string is the key used to ask the filter state whether a row is
        // marked.
        String rowkey = "" + vehicleTextMessage.getId();
        String directionImg = outboundImgUrl;
        String directionCssClass = OUTBOUND_CSS_CLZ;
        String answerLinkStyle = CSS_HIDEN_STYLE;
        String footerStyle = CSS_HIDEN_STYLE;

        // Defaults are set for an outbound message. An inbound one switches the icon and CSS class
        // and floats the reply container and the footer right, which makes them visible.
        if(MessageDirection.INBOUND == vehicleTextMessage.getMessageDirection()){
            directionCssClass = INBOUND_CSS_CLZ;
            directionImg = inboundImgUrl;
            answerLinkStyle = "style=\"float: right\"";
            footerStyle = "style=\"float: right\"";
        }

        row.append("<li id=\"messageid_").append(vehicleTextMessage.getId()).append("\" class=\"").append(directionCssClass).append("\">\n");
        row.append("    <article class=\"hentry\">\n");
        // The %d conversions need getId to return an integral type; otherwise String.format
        // throws. Example: id 42, marked, row 3 gives id="favoriteLink_42", class "favorite
        // flagged" and span text 3.
        row.append("      ").append(String.format(FAVORITE_LINK_FORMAT, vehicleTextMessage.getId(), String.format(FAVORITE_LINK_ID_FORMAT, vehicleTextMessage.getId()), filterState.isRowMarked(rowkey) ? FLAGGED_CSS_CLZ : "", rowNum)).append("\n");
        row.append("        <div ").append(String.format(CONTENT_ROW_CLASS_ATTR, filterState.isRowMarked(rowkey) ? "rowmarked" : "")).append(">\n");
        row.append("            <article>\n");
        row.append("                <header>\n");
        row.append("                    <div class=\"headertext\" style=\"float: left\">\n");
        row.append("                        <span>\n");
        row.append("                            <img src=\"").append(directionImg).append("\" width=\"12\" height=\"12\"/>").append(buildRowHeader(vehicleTextMessage)).append("\n");
        row.append("                        </span>\n");
        row.append("                    </div>\n");
        row.append("                    <div ").append(answerLinkStyle).append(">\n");
        // Two separate things control the reply link's visibility. Its container is hidden for
        // outbound rows, and the link itself is hidden when the message is not answerable.
        row.append("                        ").append(String.format(ANSWER_LINK_FORMAT, (vehicleTextMessage.answerable() ? "" : "style='display: none;'"), String.format(ANSWER_LINK_ID_FORMAT, vehicleTextMessage.getId()), Translator.get("reply"))).append("\n");
        row.append("                    </div>\n");
        row.append("                </header>\n");
        row.append("                <div class=\"clear\"></div>\n");
        row.append("                <div class=\"entry-content\">");
        // The message text is HTML-escaped inside highlightSearchToken, so no raw markup from the
        // message reaches the page.
        row.append("                    <p>").append(highlightSearchToken(vehicleTextMessage.getTxtMsg(), filterState)).append("</p>\n");
        row.append("                </div>");
        row.append("                <footer ").append(footerStyle).append(">");
        row.append("                    <img src=\"").append(locationImgUrl).append("\" width=\"12\" height=\"12\"/>");
        // String.valueOf makes a null position into the text "null" before escaping, so this line
        // never passes null on.
        row.append("                    <span class=\"vlocationtxt\">").append(StringEscapeUtils.escapeHtml(String.valueOf(vehicleTextMessage.getPosition()))).append("                   </span>").append(String.format(SHOWONMAP_LINK_FORMAT, String.format(SHOWONMAP_LINK_ID_FORMAT, vehicleTextMessage.getId()), Translator.get("showOnMap"))).append("\n");
        row.append("                </footer>\n");
        row.append("            </article>");
        row.append("        </div>");
        row.append("    </article>");
        row.append("</li>\n");

        return row.toString();
    }

    private Object buildRowHeader(VehicleTextMessage vehicleTextMessage) {
        String date = DateFormatterBuilder.toStreamViewDateFormat(vehicleTextMessage.getDate());

        StringBuilder buf = new StringBuilder();
        buf.append(date);

        // The connecting word depends on whether the direction is OUTBOUND. The span class further
        // down depends on isInbound() instead.
        if(vehicleTextMessage.getMessageDirection() == MessageDirection.OUTBOUND){
            buf.append(" ").append(Translator.get("messageto").toLowerCase()).append(" ");
        }else{
            buf.append(" ").append(Translator.get("from").toLowerCase()).append(" ");

        }

        // The vehicle label is the denotation when the message object is also a VehicleOut.
        // Otherwise it is the toString of getVehicle(), and that label is HTML-escaped below.
        final String vehicle = vehicleTextMessage instanceof VehicleOut
                ? ((VehicleOut)vehicleTextMessage).getDenotation()
                : vehicleTextMessage.getVehicle().toString();

        buf.append("<span class=\"").append(vehicleTextMessage.isInbound() ? "vehicleInboundtxt\">" : "vehicleOutboundtxt\">").append(StringEscapeUtils.escapeHtml(vehicle)).append("</span>");

        return buf.toString();
    }

    private String highlightSearchToken(String txtMsg,
                                        MessageFilterState filterState) {
        // Highlighting happens only when a filter state exists and its search token is not blank.
        // In all other cases the whole text is simply escaped.
        if(filterState != null && !StringUtils.isBlank(filterState.getSearchToken())){
            String toLowerCaseTxtMsg = txtMsg.toLowerCase();
            String toLowerCaseSearchTxt = filterState.getSearchToken().toLowerCase();

            // The match ignores case and only the first occurrence is highlighted.
            int idx = toLowerCaseTxtMsg.indexOf(toLowerCaseSearchTxt);

            if(idx == -1){
                return StringEscapeUtils.escapeHtml(txtMsg);
            }

            // The marked slice is taken from the original text, so it keeps its original case.
            // Example: text "Hello World" and token "wor" give index 6 and the slice "Wor".
            String searchTxt = new String(txtMsg.substring(idx, idx + toLowerCaseSearchTxt.length()));
            StringBuilder builder = new StringBuilder();

            // The three parts are escaped one by one, so the only markup added is the highlight
            // span. Continuing the example: "Hello " + span("Wor") + "ld".
            builder.append(StringEscapeUtils.escapeHtml(new String(txtMsg.substring(0, idx)))).append("<span class=\"searchhighlight\">").append(StringEscapeUtils.escapeHtml(searchTxt)).append("</span>").append(StringEscapeUtils.escapeHtml(new String(txtMsg.substring(idx + filterState.getSearchToken().length()))));
            return builder.toString();
        }

        return StringEscapeUtils.escapeHtml(txtMsg);
    }

    /**
     * Reads the stream as UTF-8 into one string. Any exception during the copy is logged and
     * rethrown as IOException, which the static block then turns into IllegalStateException.
     */
    private static String readFileAsString(InputStream in) throws IOException {
        try {

            StringWriter writer = new StringWriter();
            IOUtils.copy(in, writer, "utf-8");
            String res = writer.toString();

            return res;

        } catch (Exception ex) {
            LOG.info("......................................... ", ex);
            throw new IOException(ex);
        }
    }


    /**
     * Returns the same id that buildHtmlRow gives the favorite link, for example "favoriteLink_42"
     * for id 42. The two methods below follow the same pattern for the reply and show-on-map
     * links.
     */
    public String getFavoriteLinkId(VehicleTextMessage msg) {
        return String.format(FAVORITE_LINK_ID_FORMAT, msg.getId());
    }

    public String getAnswerLinkId(VehicleTextMessage msg) {
        return String.format(ANSWER_LINK_ID_FORMAT, msg.getId());
    }

    public String getShowOnMapLinkId(VehicleTextMessage msg) {
        return String.format(SHOWONMAP_LINK_ID_FORMAT, msg.getId());
    }
}

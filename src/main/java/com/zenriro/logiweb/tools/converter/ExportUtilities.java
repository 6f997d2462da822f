package com.zenriro.logiweb.tools.converter;

import com.zenriro.common.swing.DirtyListener;
import com.zenriro.common.swing.Layouter;
import com.zenriro.common.swing.TButton;
import com.zenriro.common.swing.TLabel;
import com.zenriro.common.swing.TMultiLineLabel;
import com.zenriro.common.swing.TranslatedBorder;
import com.zenriro.common.swing.Utilities;
import com.zenriro.common.swing.WTextField;
import com.zenriro.common.swingx.ControlAction;
import com.zenriro.common.swingx.JControl;
import com.zenriro.common.swingx.JWindowButtonComponent;
import com.zenriro.common.swingx.call.VCLCaller;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.Settings;
import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.fleet.MessageOut;
import com.zenriro.logiweb.api.fleet.VehicleDataValueOfMessageOut;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.zenriro.logiweb.api.logbook2.EntryFilter;
import com.zenriro.logiweb.api.logbook2.EntryFilterAND;
import com.zenriro.logiweb.api.logbook2.EntryFilterByDriverId;
import com.zenriro.logiweb.api.logbook2.EntryFilterByTimeStamp;
import com.zenriro.logiweb.api.logbook2.EntryFilterByVehicleId;
import com.zenriro.logiweb.api.logbook2.EntryOut;
import com.zenriro.logiweb.api.order.OrderStateOut;
import com.zenriro.logiweb.api.order.VehicleDataValueOfOrderStateOut;
import com.zenriro.logiweb.tools.converter.data.ConvertException;
import com.zenriro.logiweb.tools.converter.data.ExportMessage;
import com.zenriro.logiweb.tools.converter.data.OrderStatus;
import com.zenriro.logiweb.tools.converter.denotation.DenotationMap;
import com.zenriro.logiweb.tools.converter.denotation.DenotationMappingData;
import com.zenriro.logiweb.tools.fleet.VehicleDTCOData;

import java.awt.Component;
import java.awt.Toolkit;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TooManyListenersException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Some utility functions to deal with export messages.
 */
public class ExportUtilities {
    /**
     * Use a log4j logger to perform logging.
     */
    private static final Logger logger = Logger.getLogger(ExportUtilities.class);
    
    /**
     * Creates from an object a message suitable for exporting.
     * 
     * @param msg the object to convert
     * @param vOut the vehicle which <code>msg</code> belongs to
     * @return the converted object
     * @throws ConvertException when <code>msg</code> cannot be converted
     */
    public static ExportMessage createMessage(Object msg, VehicleOut vOut)
    throws ConvertException {
        // Dispatches on the runtime type. Null and any type other than MessageOut or OrderStateOut
        // are rejected.
        if (msg == null)
            throw new ConvertException("cannot create message from null");
        if (msg instanceof MessageOut)
            return createMessage((MessageOut)msg, vOut);
        if (msg instanceof OrderStateOut)
            return createMessage((OrderStateOut)msg, vOut);
        throw new ConvertException("unsupported message type: " + msg.getClass().getName());
    }
    
    /**
     * Creates from an LBS message a message suitable for exporting.
     * 
     * @param msg the LBS message to convert
     * @param vOut the vehicle which <code>msg</code> belongs to
     * @return the converted message
     */
    public static ExportMessage createMessage(MessageOut msg, VehicleOut vOut) {
        ExportMessage message = null;
        int msgType = msg.getMessageType();

        // The configured types are tested in this order, so an LBS type matching several of them
        // takes the first branch. A type matching none keeps its LBS type value as the export
        // type.
        if (isMessageOfType(msgType, "vehicledata")) {
            message = new ExportMessage(16L);
        } else if (isMessageOfType(msgType, "freetext")) {
            message = new ExportMessage(1L);
        } else if (isMessageOfType(msgType, "position")) {
            message = new ExportMessage(2L);
        } else if (isMessageOfType(msgType, "status")) {
            // to provide the vehicle status, search the logbook entries of the vehicle
            // and its driver up to the send date
            EntryOut arEntry[] = null;
            message = new ExportMessage(4L);
            try {
                if (vOut != null) {
                    EntryFilter eFilter = new EntryFilterByVehicleId(msg.getVehicleId());
                    EntryFilterAND eFilterAnd = new EntryFilterAND(eFilter, new EntryFilterByDriverId(vOut.getDriverId()));
                    // The filter combines vehicle id, the vehicle's current driver id and
                    // timestamps up to the message's send date.
                    EntryFilterAND eFilterAnd1 = new EntryFilterAND(eFilterAnd, new EntryFilterByTimeStamp(null, msg.getSendDate()));
                    Ordering ordering = new Ordering();

                    // Only the first page is fetched, so at most export.page.size entries (default
                    // 20) are examined, in the order requested below.
                    Page page = new Page(0, Settings.getInt("export.page.size", 20));

                    ordering.addProperty("EntryTimeStamp", 1);
                    Api api = (Api)CommonContext.get("API");
                    EntryOut[] arEntryOutMessage = api.getLogBook2Api().getEntry(eFilterAnd1, page, ordering);

                    if ((arEntryOutMessage != null) && (arEntryOutMessage.length > 0)) {
                        int j;
                        ArrayList<EntryOut> alEntry = new ArrayList<EntryOut>();
                        int start = 0;

                        // Logbook entries are only collected when there are at least two, the
                        // first is neither login nor logout, and the second is not login.
                        // Otherwise arEntry stays null and the status message carries no logbook
                        // data.
                        if ((!"login".equalsIgnoreCase(arEntryOutMessage[0].getStatusCode()))
                                && (!"logout".equalsIgnoreCase(arEntryOutMessage[0].getStatusCode()))
                                && (arEntryOutMessage.length > 1)
                                && (!"login".equalsIgnoreCase(arEntryOutMessage[1].getStatusCode()))) {
                            if (("logout".equalsIgnoreCase(arEntryOutMessage[0].getStatusCode()))
                                    && (arEntryOutMessage.length > 1)) {
                                start = 1;
                            }
                            // collect the entries up to the next login
                            alEntry.add(arEntryOutMessage[start]);
                            // Entries are taken from start up to, but not including, the next
                            // login. Example: status codes "3", "5", "login", "7" collect "3" and
                            // "5".
                            for (j = start + 1; (j < arEntryOutMessage.length)
                                    && (!"login".equalsIgnoreCase(arEntryOutMessage[j].getStatusCode())); j++) {
                                alEntry.add(arEntryOutMessage[j]);
                            }
                            arEntry = new EntryOut[alEntry.size()];
                            arEntry = (EntryOut[])alEntry.toArray(arEntry);
                        }
                    }
                }

                // Both checks compare against vOut's driver ident number, so vOut must be present
                // for any logbook data to be applied.
                if ((arEntry != null) && (arEntry.length > 0) && (vOut != null)) {
                    if ((arEntry[0] != null)
                            && (arEntry[0].getVehicleId() == msg.getVehicleId())
                            && (vOut.getDriverIdentNumber().equals(arEntry[0].getDriverIdentNumber()))) {
                        // A status code that is not a decimal number makes new Integer throw
                        // NumberFormatException, which is not caught here and leaves
                        // createMessage. A null code becomes -1.
                        message.setVehicleStatus((arEntry[0].getStatusCode() != null) ? new Integer(arEntry[0]
                                .getStatusCode()).intValue() : -1);
                        message.setSendDate(arEntry[0].getTimeStamp());
                    }
                    // The second entry supplies the previous status only when it matches the same
                    // vehicle and driver. Otherwise the previous status and date repeat those of
                    // the first entry.
                    if ((arEntry.length > 1)
                            && (arEntry[1] != null)
                            && (arEntry[1].getVehicleId() == msg.getVehicleId())
                            && (vOut.getDriverIdentNumber().equals(arEntry[1].getDriverIdentNumber()))) {
                        message.setOldVehicleStatus(arEntry[1].getStatusCode());
                        message.setOldStatusDate(arEntry[1].getTimeStamp());
                    } else {
                        message.setOldVehicleStatus(arEntry[0].getStatusCode());
                        message.setOldStatusDate(arEntry[0].getTimeStamp());
                    }
                }
            } catch (ApiException e) {
                e.printStackTrace();
            }
        } else {
            message = new ExportMessage(msgType);
        }
        // Acknowledge is tested separately from the chain above, so it is added on top of
        // whichever type was chosen.
        if (isMessageOfType(msgType, "acknowledge"))
            message.addType(32768L);
        initExportMessage(message, msg, vOut);
        return message;
    }

    /**
     * Caches the parsed conditions per configured message type.
     */
    private static HashMap messageTypeMap = new HashMap();
    
    /**
     * Evaluates a configured message type whether an LBS message type matches.
     * 
     * @param typeId the LBS message type
     * @param typeText the configured type
     * @return <code>true</code> when the type matches
     */
    public static boolean isMessageOfType(int typeId, String typeText) {
        // Conditions are parsed once per type text and cached. Later changes to the settings are
        // not re-read.
        ArrayList conditions = (ArrayList) messageTypeMap.get(typeText);
        if (conditions == null) {
            conditions = new ArrayList();
            // The list is cached before parsing. A type with no usable conditions stays cached as
            // an empty list and then never matches.
            messageTypeMap.put(typeText, conditions);
            ArrayList defs = Settings.getList("logiweb.message.type." + typeText);
            for (Iterator i = defs.iterator(); i.hasNext();) {
                String s = (String) i.next();
                try {
                    conditions.add(new Condition(s));
                } catch (Exception e) {
                    // A condition that cannot be parsed is logged and skipped; the remaining
                    // conditions of the type still apply.
                    if (logger.isEnabledFor(Level.ERROR))
                        logger.error("failed to parse condition \"" + s + "\" from logiweb.message.type." + typeText + ": " + e);
                }
            }
        }
        // The conditions are alternatives: any single match is enough.
        for (Iterator i = conditions.iterator(); i.hasNext(); ) {
            Condition c = (Condition) i.next();
            if (c.compiles(typeId))
                return true;
        }
        return false;
    }
    
    /**
     * A condition matching integers against a fixed value or a range.
     */
    static class Condition {

        /**
         * A fixed value, maybe <code>null</code>.
         */
        private Integer fixed;
        
        /**
         * The lower value of a range, maybe <code>null</code>.
         */
        private Integer from;
        
        /**
         * The upper value of a range, maybe <code>null</code>.
         */
        private Integer to;
        
        /**
         * Compiles a condition out of a string.
         * 
         * @param s the string to parse
         * @throws NumberFormatException when <code>s</code> is invalid
         */
        public Condition(String s) throws NumberFormatException {
            s = s.trim();
            // The forms are tested in this order: "a..b" (both bounds inclusive), ">=a", "<=b",
            // then a plain integer. Examples: "10..20" sets from=10 and to=20, ">=100" sets only
            // from, "42" sets only fixed.
            int pos = s.indexOf("..");
            if (pos >= 0) {
                from = new Integer(s.substring(0, pos).trim());
                to = new Integer(s.substring(pos + 2).trim());
                return;
            }
            if (s.startsWith(">=")) {
                from = new Integer(s.substring(2).trim());
                return;
            }
            if (s.startsWith("<=")) {
                // an upper range, only
                to = new Integer(s.substring(2).trim());
                return;
            }
            // a fixed value...
            fixed = new Integer(s);
        }
        
        /**
         * Tests the condition.
         * 
         * @param value the value to match
         * @return <code>true</code> when the condition matches, <code>false</code> otherwise
         */
        public boolean compiles(int value) {
            // A fixed value takes precedence. A range whose lower bound exceeds its upper bound,
            // such as "20..10", never matches.
            if (fixed != null)
                return value ==fixed.intValue();
            if (from != null)
                return value >= from.intValue() 
                    && (to == null || value <= to.intValue());
            // Only an upper bound is left here; with no bound at all nothing matches.
            return to != null && value <= to.intValue();
        }
        
        /**
         * The string representation of the condition.
         * 
         * @return the string representation of the condition 
         */
        public String toString() {
            // Produces the same syntax the constructor accepts, so a parsed condition prints back
            // in its trimmed form.
            if (fixed != null)
                return Integer.toString(fixed.intValue());
            StringBuffer sb = new StringBuffer();
            if (from != null && to != null) {
                sb.append(Integer.toString(from.intValue()));
                sb.append("..");
                sb.append(Integer.toString(to.intValue()));
            } else if (from != null) {
                sb.append(">=").append(Integer.toString(from.intValue()));
            } else if (to != null) {
                sb.append("<=").append(Integer.toString(to.intValue()));
            }
            return sb.toString();
        }
    }
    
    /**
     * Creates from an LBS order state message a message suitable for exporting.
     * 
     * @param orderState the LBS order state message to convert
     * @param vOut the vehicle which <code>orderState</code> belongs to
     * @return the converted message
     */
    public static ExportMessage createMessage(OrderStateOut orderState, VehicleOut vOut) {
        OrderStatus orderStatus = null;
        orderStatus = new OrderStatus();
        initExportMessage(orderStatus, orderState);
        return orderStatus;
    }

    /**
     * Maps the common attributes of an LBS message to a message to export.
     * 
     * @param message the export message
     * @param msg the LBS message to convert
     * @param vOut the vehicle information belongs to <code>msg</code>
     */
    private static void initExportMessage(ExportMessage message, MessageOut msg, VehicleOut vOut) {
        // With vehicle data, the driver and status come from the vehicle. Without it, only the
        // status carried by the message is used.
        if (vOut != null) {
            VehicleDTCOData dtcoData = new VehicleDTCOData(vOut);

            if (vOut.isDriverIdSet())
                message.setDriverIdentNumber(vOut.getDriverIdentNumber());
            // A remaining validity of -1 leaves the driver remaining time unset.
            if (vOut.getDTCORemainingValidity() != -1) {
                message.setDriverRemTime(dtcoData.getRemainingTime());
            }
            // DTCO status and its update time are used only when the DTCO update is set; otherwise
            // the plain vehicle status is used.
            if (vOut.isDTCOStatusUpdatedSet()) {
                message.setVehicleStatus(dtcoData.getStateAsInt());
                message.setVehicleStatusUpdate(dtcoData.getStateUpdated());
            } else {
                message.setVehicleStatus(new Integer(vOut.getStatus()));
            }
        } else {
            message.setVehicleStatus(msg.getVehicleStatus());
        }
        message.setMessageID(msg.getId());
        message.setMessageType(msg.getMessageType());
        message.setVehicleID(msg.getVehicleId());
        message.setProductVehicleDenotation(msg.getVehicleDenotation());
        // For status messages the send date may already come from the first logbook entry; it is
        // kept, and only a missing date is filled from the LBS message.
        if (message.getSendDate() == null) {
            message.setSendDate(msg.getSendDate());
        }
        message.setCountryOfPosition(msg.getCountryOfPosition());
        message.setDescription(msg.getDescription());
        message.setPositionDescription(msg.getPositionDesc());
        // Coordinates are copied only for a known position, and only if it is fresh unless
        // export.position.all is true.
        if (msg.isPositionKnown()
                && (Settings.getBoolean("export.position.all", false) || msg.isPositionFresh())) {
            message.setLongitude(msg.getLongitude());
            message.setLatitude(msg.getLatitude());
        }
        message.setInbound(msg.isInbound());

        // Vehicle data index 0 fills mileage, 2 speed, 1 total fuel and 3 heading. A missing value
        // leaves its field unset.
        VehicleDataValueOfMessageOut vehicleDataValue = msg.getVehicleDataValue(0);

        if (vehicleDataValue != null)
            message.setMileageKM(vehicleDataValue.getFloatValue());
        vehicleDataValue = msg.getVehicleDataValue(2);
        if (vehicleDataValue != null)
            message.setSpeed(vehicleDataValue.getFloatValue());
        vehicleDataValue = msg.getVehicleDataValue(1);
        if (vehicleDataValue != null)
            message.setTotalFuel(vehicleDataValue.getFloatValue());
        vehicleDataValue = msg.getVehicleDataValue(3);
        if (vehicleDataValue != null)
            message.setHeading(vehicleDataValue.getFloatValue());

    }

    /**
     * Maps the common attributes of an LBS order state message to a message to export.
     * 
     * @param orderStatus the export message
     * @param state the LBS message to convert
     */
    private static void initExportMessage(OrderStatus orderStatus, OrderStateOut state) {
        // Order states are always exported as inbound.
        orderStatus.setInbound(true);
        orderStatus.setStateID(state.getStateId());
        orderStatus.setExternalNumber(state.getExternalNumber());
        // Without a vehicle id the vehicle id stays unset and the denotation becomes "UNKNOWN".
        if (state.isVehicleIdSet()) {
            orderStatus.setVehicleID(state.getVehicleId());
            orderStatus.setProductVehicleDenotation(state.getVehicleDenotation());
        } else {
            orderStatus.setProductVehicleDenotation("UNKNOWN");
        }

        orderStatus.setState(state.getOrderState());
        orderStatus.setDetail(state.getOrderStateDetail());
        orderStatus.setRemark(state.getOrderStateRemark());
        orderStatus.setText(state.getOrderStateText());
        orderStatus.setOrderID(state.getOrderId());        
        orderStatus.setTimeStamp(state.getTimeStamp());
        
        orderStatus.setPositionDescription(state.getPositionDesc());
        // Same position rule as for LBS messages.
        if (state.isPositionKnown()
                && (Settings.getBoolean("export.position.all", false) || state.isPositionFresh())) {
            orderStatus.setLongitude(state.getLongitude());
            orderStatus.setLatitude(state.getLatitude());
        }
        // Same vehicle data indexes as for LBS messages: 0 mileage, 2 speed, 1 fuel, 3 heading.
        VehicleDataValueOfOrderStateOut vehicleValue = state
                .getVehicleDataValue(0);

        if (vehicleValue != null)
            orderStatus.setMileageKM(vehicleValue.getFloatValue());
        vehicleValue = state.getVehicleDataValue(2);
        if (vehicleValue != null)
            orderStatus.setSpeed(vehicleValue.getFloatValue());
        vehicleValue = state.getVehicleDataValue(1);
        if (vehicleValue != null)
            orderStatus.setTotalFuel(vehicleValue.getFloatValue());
        vehicleValue = state.getVehicleDataValue(3);
        if (vehicleValue != null)
            orderStatus.setHeading(vehicleValue.getFloatValue());
    }

    /**
     * Opens the dispatcher denotation dialog when necessary.
     * 
     * @param parent the parent component
     * @param denotationMap the map which stores associations between dispatcher and product denotations
     * @param productDenotation the product denotation
     * @return the association between dispatcher and product denotations
     */
    public static DenotationMappingData showDispatcherVehicleIdDialog(
            final Component parent, final DenotationMap denotationMap, final String productDenotation) {
        // An existing mapping for the product denotation is returned without asking.
        DenotationMappingData data = denotationMap.getProductMapping(productDenotation);
        if (data != null) {
            if (logger.isInfoEnabled())
                logger.info("dispatcher vehicle id dialog not necessary, mapping found: " + data);
            return data;
        }
        if (Settings.getBoolean("export.ask.denotation.sound.default", false))
            Toolkit.getDefaultToolkit().beep();
        DispatcherVehicleIdControl control = new DispatcherVehicleIdControl(denotationMap, productDenotation); 
        // Blocks until the dialog closes. getMappingData stays null unless the OK callable ran.
        JControl.showDialog(parent, control, "exportUnknownQuestion");
        return control.getMappingData();
    }
    
    /**
     * The control which queries for a mapping between dispatcher and product denotation. 
     */
    static class DispatcherVehicleIdControl extends JControl {
        /**
         * The button panel.
         */
        private JWindowButtonComponent windowButtonComponent;
        
        /**
         * An editor to type in the dispatcher denotation.
         */
        private WTextField dispatcherEdit;
        
        /**
         * A map which stores associations between dispatcher and product denotations. 
         */
        private DenotationMap denotationMap;
        
        /**
         * The association between dispatcher and product denotations,
         * <code>null</code> until the dialog has been closed by confirmation. 
         */
        private DenotationMappingData data = null;
        
        /**
         * The product denotation.
         */
        private String productDenotation;
        
        /**
         * Creates a control from a denotation map and a product denotation.
         * 
         * @param _denotationMap a map which stores associations between dispatcher and product denotations 
         * @param _productDenotation the product denotation
         */
        public DispatcherVehicleIdControl(DenotationMap _denotationMap, String _productDenotation) {
            denotationMap = _denotationMap;
            productDenotation = _productDenotation;
            setDiscardSize(true);

            Layouter l = new Layouter(this);
            l.setInsets(5, 5, 5, 5);
            l.add(new TMultiLineLabel("exportUnknownQuestion", 2));
            l.setInsets(2, 2, 2, 2);
            JPanel p2 = new JPanel(null);
            Layouter l2 = new Layouter(p2);

            l2.setWeight(0.0, 0.0);
            l2.add(new TLabel("dispatcherSystem"));
            String dispatcherId = denotationMap.getDispatcherID();
            l2.add(new JLabel(dispatcherId != null ? dispatcherId : ""));
            l2.add(dispatcherEdit = new WTextField(12));
            l2.newLine();
            l2.add(new TLabel("PRODUCT"), 2);

            WTextField productEdit = new WTextField(12);

            productEdit.setText(productDenotation);
            productEdit.setEditable(false);
            l2.add(productEdit);
            p2 = Utilities.layoutNorthWest(p2);
            p2.setBorder(new TranslatedBorder("denotationMappingTitle"));
            // Every edit re-evaluates whether OK may be pressed.
            dispatcherEdit.getDocument().addDocumentListener(new DirtyListener() {
                /**
                 * (non-Javadoc)
                 * @see com.zenriro.common.swing.DirtyListener#onChange()
                 */
                public void onChange() {
                    applyChanges();
                }
            });

            l.newLine();
            l.add(p2);
            windowButtonComponent = new JWindowButtonComponent(40960);
            l.newLine();
            l.horizontalFill();
            l.setWeight(1.0, 0.0);
            l.setInsets(10, 0, 0, 0);
            l.setAnchor(13);
            l.add(windowButtonComponent);
            try {
                installVetoableControlListener(
                        new VCLCaller(new DefaultCallable() {

                            /**
                             * (non-Javadoc)
                             * @see com.zenriro.common.util.DefaultCallable#call(java.lang.Object)
                             */
                            public Object call(Object parameter)
                            throws CallException {
                                // This runs on OK. The typed denotation is trimmed, and the
                                // mapping keeps no third value.
                                data = new DenotationMappingData(dispatcherEdit.getText().trim(),
                                        productDenotation, null);
                                // set returns a mapping it replaced, if any; a replacement is
                                // logged.
                                DenotationMappingData old = denotationMap.set(data);

                                if (old != null && logger.isEnabledFor(Level.ERROR))
                                    logger.error("dispatcher denotation mapping " + old + " replaced by " + data);
                                try {
                                    // A failed save is only logged. The new mapping stays in the
                                    // map in memory and is still returned.
                                    denotationMap.save();
                                } catch (IOException e) {
                                    if (logger.isInfoEnabled())
                                        logger.info("failed to save denotation denotation mapping: " + e);
                                }
                                return data;
                            }
                        }), new ControlAction("okAction", this));
            } catch (TooManyListenersException exc) {
                exc.printStackTrace();
            }
            // Sets the initial button state. The editor starts empty, so OK starts disabled.
            applyChanges();
        }

        /**
         * Enables the OK button dependent on editor input values.
         * (Only empty or existing mappings will disable the OK button.)
         */
        private void applyChanges() {
            DenotationMappingData mapping = null;
            // An empty or blank entry counts as no denotation.
            String dispatcherDenotation = dispatcherEdit.getText().trim();

            // A denotation that is already mapped also disables OK, so one dispatcher denotation
            // is never given a second product.
            if (dispatcherDenotation.length() > 0) {
                mapping = denotationMap.getDispatcherMapping(dispatcherDenotation);
                if (mapping != null && logger.isDebugEnabled())
                    logger.debug("dispatcher denotation \"" + dispatcherDenotation + "\" already defined: " + mapping);
            } else {
                dispatcherDenotation = null;
            }
            // disable OK button when no dispatcher denotation has been specified 
            // disable OK button when dispatcher denotation already exists in map 
            boolean enable = dispatcherDenotation != null && mapping == null; 
            getAction("okAction").setEnabled(enable);
            // The document listener is installed before windowButtonComponent is created, so this
            // method has to allow it to be null.
            if (windowButtonComponent != null) {
                JButton button = windowButtonComponent.getOkButton();
                // The tooltip explains a disabled OK button and is cleared again once OK is
                // enabled.
                if (button instanceof TButton)
                    ((TButton)button).setToolTipKey(enable ? null : "exportUnknownDisabled.okToolTip");
            }
        }
        
        /**
         * A new mapping between dispatcher and product denotation.
         * 
         * @return a <i>new</i> association between dispatcher and product denotations
         */
        public DenotationMappingData getMappingData() {
            return data;
        }

        /**
         * Connects this control to an ancestor.
         * 
         * @param ancestor the new ancestor of this control
         */
        public void connect(Component ancestor) {
            // The button panel is connected to this control whenever the control itself is
            // connected.
            super.connect(ancestor);
            if (windowButtonComponent != null)
                windowButtonComponent.connect(this);
        }

        /**
         * Decouples this control from its previous ancestor.
         * 
         * @param ancestor the previous ancestor of this control
         */
        public void deconnect(Component ancestor) {
            // Mirrors connect: the button panel is decoupled together with this control.
            super.deconnect(ancestor);
            if (windowButtonComponent != null)
                windowButtonComponent.deconnect(this);
        }
    }
    
}

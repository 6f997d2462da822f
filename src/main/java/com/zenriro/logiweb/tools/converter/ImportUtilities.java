/*
 * Converts imported messages (free text, position request, configuration, orders, tours and their
 * addresses) into the API input objects, cutting each text field to a per-field limit through
 * truncToMaxLength. Each cut is reported through the given JConverter's warn method or, when the
 * converter is null, through the log. createMessage first asks ImportTask.featureSupported whether
 * the vehicle supports the message kind and returns null when it does not.
 * showProductDenotationDialog returns an existing mapping for a dispatcher denotation and opens
 * the ProductDenotationControl dialog only when none exists. That dialog's OK action stores the
 * new mapping in the DenotationMap and saves it, and the caller reads it back through
 * getMappingData.
 */
package com.zenriro.logiweb.tools.converter;

import com.zenriro.common.swing.DirtyListener;
import com.zenriro.common.swing.Layouter;
import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.TButton;
import com.zenriro.common.swing.TLabel;
import com.zenriro.common.swing.TMultiLineLabel;
import com.zenriro.common.swing.TranslatedBorder;
import com.zenriro.common.swing.Utilities;
import com.zenriro.common.swing.WTextField;
import com.zenriro.common.swingx.ChooseOpener;
import com.zenriro.common.swingx.ControlAction;
import com.zenriro.common.swingx.JControl;
import com.zenriro.common.swingx.JWindowButtonComponent;
import com.zenriro.common.swingx.ParameterControlAction;
import com.zenriro.common.swingx.call.VCLCaller;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.event.VetoableControlListener;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.MessageFormat;
import com.zenriro.common.util.Parametrizable;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.api.fleet.ConfigurationMessageIn;
import com.zenriro.logiweb.api.fleet.FreeTextMessageIn;
import com.zenriro.logiweb.api.fleet.OutgoingMessageIn;
import com.zenriro.logiweb.api.fleet.PositionRequestMessageIn;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.zenriro.logiweb.api.locate.PositionIn;
import com.zenriro.logiweb.api.order.MiniTourIn;
import com.zenriro.logiweb.api.order.OrderAddressIn;
import com.zenriro.logiweb.api.order.OrderIn;
import com.zenriro.logiweb.tools.converter.data.ConfigurationMessage;
import com.zenriro.logiweb.tools.converter.data.ConvertException;
import com.zenriro.logiweb.tools.converter.data.FreeTextMessage;
import com.zenriro.logiweb.tools.converter.data.ImportMessage;
import com.zenriro.logiweb.tools.converter.data.Order;
import com.zenriro.logiweb.tools.converter.data.OrderAddress;
import com.zenriro.logiweb.tools.converter.data.PositionRequestMessage;
import com.zenriro.logiweb.tools.converter.data.Tour;
import com.zenriro.logiweb.tools.converter.data.Tours;
import com.zenriro.logiweb.tools.converter.denotation.DenotationMap;
import com.zenriro.logiweb.tools.converter.denotation.DenotationMappingData;
import com.zenriro.logiweb.tools.fleet.VCLShVehicleChooser;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.TooManyListenersException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Provides various helper methods for import task.
 */
public class ImportUtilities {
  private static final Logger logger = Logger.getLogger(ImportUtilities.class);
  /**
   * Limit applied to order details by createOrder, measured in UTF-8 bytes like every other limit
   * here.
   */
  public static final int MAX_LENGTH_DETAILS = 550;
  /**
   * Upper bound on converted tours; createTours drops any tours beyond it without a warning.
   */
  public static final int MAXTOURS = 5;

  /**
   * Dispatches on the runtime type of msg; each known type is checked against one feature code
   * passed as a one-element array, and a non-empty result means the vehicle supports it. Callers
   * must handle a null return, which means the vehicle lacks the feature and nothing should be
   * sent.
   */
  public static OutgoingMessageIn createMessage(ImportMessage msg, JConverter control, VehicleOut vehicleOut)
                                        throws ConvertException {
    if(msg == null)
      throw new ConvertException("cannot create message from null");

    // FREETEXT
    if(msg instanceof FreeTextMessage) {
      if(ImportTask.featureSupported(new VehicleOut[]{vehicleOut}, new int[]{1}).length > 0) {
        return createFreeTextMessage((FreeTextMessage)msg, control, vehicleOut);
      }
      return null;
    }

    // POSITION_REQ
    if(msg instanceof PositionRequestMessage) {
      if(ImportTask.featureSupported(new VehicleOut[]{vehicleOut}, new int[]{11}).length > 0) {
        return createPositionRequestMessage((PositionRequestMessage)msg, control);
      }
      return null;
    }

    // QSTLINE
    if(msg instanceof ConfigurationMessage) {
      if(ImportTask.featureSupported(new VehicleOut[]{vehicleOut}, new int[]{12}).length > 0) {
        return createConfigurationMessage((ConfigurationMessage)msg, control);
      }
      return null;
    }

    // Any ImportMessage subtype other than the three handled above ends here.
    throw new ConvertException("unsupported message type: " + msg.getClass().getName());
  }

  /**
   * Chooses the text limit from the vehicle's configured limits by three tests: whether an order
   * number is present, whether coordinates are set, and whether the message needs confirmation. A
   * configured limit of 0 falls back to 120. For example, with no order number, no coordinates,
   * confirmation required and getMaxLengthFreeTextConfirmed() equal to 0, the text is cut to 120
   * bytes.
   */
  protected static FreeTextMessageIn createFreeTextMessage(FreeTextMessage msg, JConverter control, VehicleOut vehicleOut) {
    FreeTextMessageIn message = new FreeTextMessageIn();
    boolean isConfirmed=false;
    if (msg.isConfirmedSupported()) {
    	message.setConfirmed(msg.isConfirmed());
    	// isConfirmed stays false when confirmation is not supported, so such messages use the
    	// plain free-text limit.
    	isConfirmed=msg.isConfirmed();
    }
    // Set when either coordinate is supported; both are not required, unlike createOrderAddress,
    // which needs both before it builds a position.
    boolean isWithRouteGuidance=false;
    if (msg.isLatitudeSupported()) {
    	message.setLatitude(msg.getLatitude());
    	isWithRouteGuidance=true;
    }
    if (msg.isLongitudeSupported()) {
      message.setLongitude(msg.getLongitude());
      isWithRouteGuidance=true;
    }
      int maxLegth=120;
      if (msg.getOrderNumber()==null) {
    	  
    		  if (isWithRouteGuidance){
    			  //Normale Freitext-Nachricht mit Routenangaben 
    			  maxLegth=vehicleOut.getMaxLengthRouteGuidance()!=0? vehicleOut.getMaxLengthRouteGuidance():120 ;
    		  } else {
    			  //Normale Freitext-Nachricht
    			  if (isConfirmed){
    				  //bestätigungspflichtge Nachricht, bei der keine Geokoordinaten gesetzt sind.
    				  maxLegth=vehicleOut.getMaxLengthFreeTextConfirmed()!=0? vehicleOut.getMaxLengthFreeTextConfirmed():120 ;
    			  } else {
    				  maxLegth=vehicleOut.getMaxLengthFreeText()!=0? vehicleOut.getMaxLengthFreeText():120 ;
    			  }
    		  }
      } else {
    		  if (isWithRouteGuidance){
    			  //Bezug auf Auftrag, mit Geokoordinaten.
    			  maxLegth=vehicleOut.getMaxLengthOrderWithRouteGuidance()!=0? vehicleOut.getMaxLengthOrderWithRouteGuidance():120 ;
    		  } else {
    			  //Bezug auf Auftrag, ohne Geokoordinaten
    			  maxLegth=vehicleOut.getMaxLengthFreeOrder()!=0? vehicleOut.getMaxLengthFreeOrder():120 ;
    		  }
      }
      // The order number is cut to 7 bytes; a null order number stays null, since truncToMaxLength
      // returns null for null.
      message.setOrderNumber(truncToMaxLength(msg.getOrderNumber(), 7, control, "free text order number", msg));
      message.setText(truncToMaxLength(msg.getText(), maxLegth, control, "free text", msg));
    return message;
  }

  /**
   * No fields of the source message are copied; the request is sent empty.
   */
  protected static PositionRequestMessageIn createPositionRequestMessage(PositionRequestMessage msg, JConverter control) {
    return new PositionRequestMessageIn();
  }

  /**
   * Optional settings are copied only when the source marks them supported, leaving the target's
   * defaults otherwise; the validity range is copied unconditionally.
   */
  protected static ConfigurationMessageIn createConfigurationMessage(ConfigurationMessage msg, JConverter control) {
    ConfigurationMessageIn message = new ConfigurationMessageIn();
    if(msg.isCounterModeSupported()) {
      message.setCounterMode(msg.getCounterMode());
    }
    if(msg.isLengthIntervalSupported()) {
      message.setLengthInterval(msg.getLengthInterval());
    }
    if(msg.isTimeIntervalSupported()) {
      message.setTimeInterval(msg.getTimeInterval());
    }
    message.setValidityBegin(msg.getValidityBegin());
    message.setValidityEnd(msg.getValidityEnd());

    return message;
  }

  /**
   * Only Order instances are accepted; this overload then delegates to the Order-typed
   * createOrder.
   */
  public static OrderIn createOrder(ImportMessage order, JConverter control) throws ConvertException {
    if(order == null) {
      throw new ConvertException("cannot create order from null");
    }

    if(order instanceof Order) {
      return createOrder((Order) order, control);
    }

    throw new ConvertException("unsupported order type: " + order.getClass().getName());
  }

  /**
   * A Tours container yields up to MAXTOURS converted tours, and a single Tour yields a
   * one-element array.
   */
  public static MiniTourIn[] createTours(ImportMessage imMsg, JConverter control) throws ConvertException {
    if(imMsg == null) {
      throw new ConvertException("cannot create tours from null");
    }

    if(imMsg instanceof Tours) {
      Tour[] arTours = ((Tours)imMsg).getTours();
      // Example: with 7 tours the result has length 5 and holds the first five; with 3 tours it
      // has length 3.
      MiniTourIn[] arTourOut = new MiniTourIn[arTours.length > MAXTOURS ? MAXTOURS : arTours.length];
      for (int i=0; i<arTourOut.length; ++i) {
        arTourOut[i] = createTour(arTours[i], control);
      }
      return arTourOut;
    }

    if(imMsg instanceof Tour) {
      return new MiniTourIn[]{createTour((Tour) imMsg, control)};
    }

    throw new ConvertException("unsupported tour type: " + imMsg.getClass().getName());
  }

  /**
   * Addresses are set only when the order reports having any, and each boolean flag is copied only
   * when the source marks it supported.
   */
  protected static OrderIn createOrder(Order orderMsg, JConverter control) {
    OrderIn order = new OrderIn();

    if(orderMsg.hasAddresses()) {
      order.setAddress(createOrderAddresses(orderMsg.getAddresses(), control));
    }

    order.setDetails(truncToMaxLength(orderMsg.getDetails(),
                                      MAX_LENGTH_DETAILS,
                                      control,
                                      "order details", orderMsg));
    order.setExternalNumber(truncToMaxLength(orderMsg.getExternalNumber(),
                                             50,
                                             control,
                                             "order external number", orderMsg));
    order.setOrderType(orderMsg.getOrderType());

    if(orderMsg.isAutoNavigationEnabledSupported()) {
      order.setAutoNavigationEnabled(orderMsg.isAutoNavigationEnabled());
    }
    if(orderMsg.isAcknowledgeRequiredSupported()) {
      order.setAcknowledgeRequired(orderMsg.isAcknowledgeRequired());
    }
    if(orderMsg.isRejectionAllowedSupported()) {
      order.setRejectionAllowed(orderMsg.isRejectionAllowed());
    }
    if(orderMsg.isFixedProcedureSupported()) {
      order.setFixedProcedure(orderMsg.isFixedProcedure());
    }
    return order;
  }

  /**
   * Converts every element with the Order-typed createOrder, giving a result of the same length
   * and order.
   */
  public static OrderIn[] createOrders(ImportMessage[] orders, JConverter control) throws ConvertException {
    if(orders == null) {
      throw new ConvertException("cannot create orders from null");
    }

    // Tests the array's runtime type, not its elements: an Order[] passes, but an ImportMessage[]
    // holding only Orders is rejected with the exception below.
    if(orders instanceof Order[]) {
      OrderIn[] arOrderIn = new OrderIn[orders.length];
      for(int i = 0; i < orders.length; i++) {
        arOrderIn[i] = createOrder((Order) orders[i], control);
      }
      return arOrderIn;
    }

    throw new ConvertException("unsupported order types: " + orders.getClass().getName());
  }

  /**
   * Only the external number is carried over, cut to 50 bytes.
   */
  protected static MiniTourIn createTour(Tour tourMsg, JConverter control) {
    MiniTourIn tour = new MiniTourIn();

    tour.setExternalNumber(truncToMaxLength(tourMsg.getExternalNumber(),
                                            50,
                                            control,
                                            "tour external number", tourMsg));

    return tour;
  }

  /**
   * A null array gives null, and a null element gives a null entry in the result.
   */
  protected static OrderAddressIn[] createOrderAddresses(OrderAddress[] addr, JConverter control) {
    if(addr == null)
      return null;

    OrderAddressIn[] addresses = new OrderAddressIn[addr.length];

    for(int i = 0; i < addresses.length; i++) {
      addresses[i] = createOrderAddress(addr[i], control);
    }

    return addresses;
  }

  /**
   * Copies each text field with its own byte limit, for example 2 for the country code and 8 for
   * the zip code.
   */
  protected static OrderAddressIn createOrderAddress(OrderAddress addr, JConverter control) {
    if(addr == null)
      return null;

    OrderAddressIn address = new OrderAddressIn();

    if(addr.isIdSupported()) {
      address.setId(addr.getId());
    }

    address.setAbridgement(truncToMaxLength(addr.getAbridgement(),
                                            10,
                                            control, "abridgement", addr));

    address.setName(truncToMaxLength(addr.getName(),
                                     255,
                                     control, "name", addr));

    address.setContact(truncToMaxLength(addr.getContact(),
                                        50,
                                        control, "contact", addr));

    address.setStreet(truncToMaxLength(addr.getStreet(),
                                       70,
                                       control, "street", addr));

    address.setStreetNumber(truncToMaxLength(addr.getStreetNumber(),
                                             12,
                                             control, "street number", addr));

    address.setCountryCode(truncToMaxLength(addr.getCountryCode(),
                                            2,
                                            control, "country code", addr));

    address.setZipCode(truncToMaxLength(addr.getZipCode(),
                                        8,
                                        control, "zip code", addr));

    address.setCity(truncToMaxLength(addr.getCity(),
                                     30,
                                     control, "city", addr));

    address.setDistrict(truncToMaxLength(addr.getDistrict(),
                                         30,
                                         control, "district", addr));

    address.setPhone(truncToMaxLength(addr.getPhone(),
                                      25,
                                      control, "phone", addr));

    address.setCellularPhone(truncToMaxLength(addr.getCellularPhone(),
                                              25,
                                              control, "cellular phone", addr));

    address.setFax(truncToMaxLength(addr.getFax(),
                                    25,
                                    control, "fax", addr));

    // A position is built only when both coordinates are supported, and withNavigation is
    // considered only in that case.
    if(addr.isLongitudeSupported() && addr.isLatitudeSupported()) {
      PositionIn pos = new PositionIn();

      pos.setLongitude(addr.getLongitude());
      pos.setLatitude(addr.getLatitude());

      // Precision and state are fixed values, not taken from the imported address.
      pos.setPrecision(1);
      pos.setState(3);

      address.setPosition(pos);

      if(addr.isWithNavigationSupported()) {
        address.setWithNavigation(addr.getWithNavigation());
      }
    }

    address.setDetail(ImportUtilities.truncToMaxLength(addr.getDetail(),
                                                       255,
                                                       control, "detail", addr));

    address.setRemark(ImportUtilities.truncToMaxLength(addr.getRemark(),
                                                       255,
                                                       control, "remark", addr));

    address.setScheduledTimeBegin(addr.getScheduledTimeBegin());
    address.setScheduledTimeEnd(addr.getScheduledTimeEnd());
    return address;
  }

  /**
   * Measures length in UTF-8 bytes: encoding to UTF-8 and decoding as ISO-8859-1 yields one char
   * per byte. For example, "Müller" is 6 chars but 7 bytes, so with maxLength 6 it is cut to
   * "Mülle". The cut is reported and the shortened string returned, and null gives null.
   */
  protected static String truncToMaxLength(String s, int maxLength, JConverter control,
                                           String name, Object obj) {
    if(s==null)
      return null;
    try {
      String str = new String(s.getBytes("UTF8"), "ISO-8859-1");

      if(str.length() > maxLength) {
        // Builds the result one char at a time while the accumulated byte length still fits. The
        // loop cannot run past the end of s, because the whole of s is already known to exceed
        // maxLength.
        int pos = 0;
        boolean insert = true;
        String text = "";
        do {
          // Zeichenweise anhängen, solange die UTF-8-Länge maxLength nicht überschreitet
          String newText = s.substring(pos, pos+1);
          // Compares the bytes of the kept prefix plus the next char against the limit, so a
          // multi-byte char that would cross it is dropped whole rather than split.
          insert = (maxLength >= new String(text.getBytes("UTF8"), "ISO-8859-1").length() +
        		  new String(newText.getBytes("UTF8"), "ISO-8859-1").length());
          if (insert) {
          		text = text + newText;
          		pos++;
          }
        }
        while (insert);
        s = text;

        // With a converter the warning is translated and attached to the source object's text;
        // otherwise it is only logged at WARN level.
        if(control != null) {
          control.warn(MessageFormat.format(Translator.get("truncToMaxLengthMsg"),
                                            new Object[]{name, new Integer(maxLength)}) + ":\n" + s
                                            , obj != null ? obj.toString() : null,
                                            "truncToMaxLength");
        } else if(logger.isEnabledFor(Level.WARN)) {
          logger.warn(name + " truncated (\"" + s + "\"): " + obj);
        }
      }
    }
    catch(UnsupportedEncodingException e) {
      // On an encoding failure the input is returned uncut.
      logger.error("Failed to determine the UTF-8 length of " + s, e);
      e.printStackTrace();
    }
    return s;
  }

  //------------ ProductDenotationDialog -------------------------------------------

  /**
   * Shows a product denotation mapping dialog, and return the result of asking the user.
   * Returns an unchanged object if a mapping was already defined.
   */
  public static DenotationMappingData showProductDenotationDialog(Component parent, DenotationMap denotationMap, String dispatcherDenotation) {
    // An existing mapping is returned at once, and no dialog is shown.
    DenotationMappingData data = denotationMap.getDispatcherMapping(dispatcherDenotation);
    if (data!=null) {
      if (logger.isInfoEnabled()) logger.info("product denotation dialog not necessary, mapping found: " + data);
      return data;
    }

    // The beep is off unless the setting is enabled.
    if (Settings.getBoolean("import.ask.denotation.sound.default", false)) {
      Toolkit toolkit = Toolkit.getDefaultToolkit();
      toolkit.beep();
    }
    ProductDenotationControl control = new ProductDenotationControl(denotationMap,dispatcherDenotation);
    JControl.showDialog(parent, control, "importUnknownQuestion");
    // Holds the mapping built by the OK action, or null when OK was never run.
    return control.getMappingData();
  }

  /**
   * Dialog content that asks the user to map an unknown dispatcher denotation to a product
   * denotation, optionally picked from a vehicle chooser.
   */
  static class ProductDenotationControl extends JControl {
    private JWindowButtonComponent windowButtonComponent;
    private WTextField productEdit;
    /**
     * Id of a vehicle chosen through the chooser; applyChanges clears it on every edit of the
     * product field, so only a choice made after the last manual edit is kept.
     */
    private Integer vehicleID;
    private DenotationMap denotationMap;
    /**
     * Stays null until the OK action runs.
     */
    private DenotationMappingData data = null;
    private String dispatcherDenotation;

    public ProductDenotationControl(DenotationMap _denotationMap, String _dispatcherDenotation) {
      denotationMap = _denotationMap;
      dispatcherDenotation = _dispatcherDenotation;

      this.setDiscardSize(true);
      Layouter l = new Layouter(this);
      l.setInsets(5, 5, 5, 5);

      l.add(new TMultiLineLabel("importUnknownQuestion", 2));
      l.setInsets(2, 2, 2, 2);


      JPanel p2 = new JPanel(null);
      Layouter l2 = new Layouter(p2);
      l2.setWeight(0.0, 0.0);

      l2.add(new TLabel("dispatcherSystem"));
      String dispatcherId = denotationMap.getDispatcherID();
      l2.add(new JLabel(dispatcherId!=null ? dispatcherId : ""));
      WTextField dispatcherEdit = new WTextField(12);
      // The dispatcher denotation is shown read-only; only the product field is editable.
      dispatcherEdit.setText(dispatcherDenotation);
      dispatcherEdit.setEditable(false);
      
      l2.add(dispatcherEdit);

      l2.newLine();
      l2.add(new TLabel("PRODUCT"), 2);
      l2.add(productEdit = new WTextField(12));

      final ChooseOpener vehicleChooseOpener = VCLShVehicleChooser.getVehicleChooser();
      // The chooser's applier unwraps nested Parametrizable parameters until it reaches the chosen
      // object, and only a VehicleOut changes the fields.
      vehicleChooseOpener.setApplier(new VetoableControlListener() {
        public Object commandRequest(ControlEvent evt) throws ControlVetoException {
          Object parameter = ((ParameterControlAction)evt.getSource()).getParameter();
          // Parameter entpacken:
          while (parameter instanceof Parametrizable) {
            parameter = ((Parametrizable)parameter).getParameter();
          }
          if (parameter instanceof VehicleOut) {
            VehicleOut v = (VehicleOut)parameter;
            // The text must be set before vehicleID: setting the text fires the DirtyListener,
            // whose applyChanges resets vehicleID to null.
            productEdit.setText(v.getDenotation());
            vehicleID = new Integer(v.getId());
          } else {
            if (logger.isEnabledFor(Level.WARN)) logger.warn("no vehicle selected: "+parameter);
          }
          return parameter;
        }
      });

      JButton chooseButton = SwingBuilder.getImageButton("chooseVehicle", Resource.get());
      l2.add(chooseButton);
      chooseButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent evt) {
          try {
            // The current product text is passed to the chooser, paired with the vehicle id when
            // one was already chosen.
            Object source = productEdit.getText();
            // Existiert schon eine ID?
            if (vehicleID!=null) source = new Object[] {source, vehicleID};
            vehicleChooseOpener.commandRequest(new ControlEvent(source));
          } catch (ControlVetoException e) {
            showErrorDialog(e);
          }
        }//ActionPerformed
      });

      p2 = Utilities.layoutNorthWest(p2);
      p2.setBorder(new TranslatedBorder("denotationMappingTitle"));
      
      // Every edit re-evaluates whether OK may be enabled, which also clears vehicleID.
      productEdit.getDocument().addDocumentListener(new DirtyListener() {
        public void onChange() { applyChanges(); }
      });

      l.newLine();
      l.add(p2);

      windowButtonComponent = new JWindowButtonComponent(40960);

      l.newLine();
      l.horizontalFill();
      l.setWeight(1.0, 0.0);
      l.setInsets(10,0,0,0);
      l.setAnchor(GridBagConstraints.EAST);
      l.add(windowButtonComponent);

      try {
        // On OK, builds the mapping from the trimmed product text and the chosen vehicle id,
        // replaces any existing mapping for the same key (logged at error level) and saves the
        // map. A failed save is only logged and the mapping still counts as made.
        installVetoableControlListener(new VCLCaller(new DefaultCallable() {
          public Object call(Object parameter) throws CallException {
            data = new DenotationMappingData(dispatcherDenotation, productEdit.getText().trim(), vehicleID);
            DenotationMappingData old = denotationMap.set(data);
            if (old!=null && logger.isEnabledFor(Level.ERROR)) logger.error("product denotation mapping "+old+" replaced by "+data);
            try {
              denotationMap.save();
            } catch (IOException e) {
              if (logger.isInfoEnabled()) logger.info("failed to save product denotation mapping: "+e);
              // No save, but ignore
            }
            return data;
          }
        }),new ControlAction("okAction", this));
      } catch (TooManyListenersException exc) {
        exc.printStackTrace();
      }
      // Run once at construction so that OK starts disabled while the product field is empty.
      applyChanges();
    }

    /**
     * Enables OK only when the trimmed product text is non-empty and the map has no product
     * mapping for it yet; a blank text counts as missing. While OK is disabled, its tooltip
     * explains why.
     */
    private void applyChanges() {
      vehicleID = null;
      DenotationMappingData mapping = null;
      String productDenotation = productEdit.getText().trim();
      if (productDenotation.length()>0) {
        mapping = denotationMap.getProductMapping(productDenotation);
        if (mapping!=null && logger.isDebugEnabled()) logger.debug("product denotation \""+productDenotation+"\" already defined: "+mapping);
      } else productDenotation = null;
      boolean enable = productDenotation!=null && mapping==null;
      getAction("okAction").setEnabled(enable);
      // The null check guards calls made before the button component has been created.
      if (windowButtonComponent!=null) {
        JButton button = windowButtonComponent.getOkButton();
        if (button instanceof TButton) ((TButton)button).setToolTipKey(enable ? null : "importUnknownDisabled.okToolTip");
      }
    }

    public DenotationMappingData getMappingData() {
      return data;
    }

    /**
     * Keeps the window button component connected and disconnected together with this control.
     */
    public void connect(Component ancestor) {
      super.connect(ancestor);
      if (windowButtonComponent!=null) windowButtonComponent.connect(this);
    }

    public void deconnect(Component ancestor) {
      super.deconnect(ancestor);
      if (windowButtonComponent!=null) windowButtonComponent.deconnect(this);
    }
  }
}

/*
 * Periodically pulls dispatch-system files from the configured import directory, converts each
 * into messages, resolves each message's vehicle to a fleet vehicle ID, and pushes the message to
 * the server as an order, as mini tours with their orders, or as a plain outgoing message. run()
 * serialises work on a shared lock, resolves the converter and optional denotation map, and hands
 * them to importMessages, which walks the files and calls importOrders, importTours or the fleet
 * API for each message. Fully handled files are deleted, while problem files are renamed with a
 * cause plus failed extension, and files already marked send.failed are retried before new ones.
 * The four created/assigned lists are reset at the start of every import pass.
 */
package com.zenriro.logiweb.tools.converter;

import com.zenriro.common.util.ApiUtilities;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.MessageFormat;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.Translator;
import com.zenriro.common.util.WildcardFilenameFilter;
import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.fleet.ApiFleet;
import com.zenriro.logiweb.api.fleet.OutgoingMessageIn;
import com.zenriro.logiweb.api.fleet.VehicleFilter;
import com.zenriro.logiweb.api.fleet.VehicleFilterByDenotation;
import com.zenriro.logiweb.api.fleet.VehicleFilterByVehicleId;
import com.zenriro.logiweb.api.fleet.VehicleKey;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.zenriro.logiweb.api.order.ApiOrder;
import com.zenriro.logiweb.api.order.MiniTourIn;
import com.zenriro.logiweb.api.order.MiniTourKey;
import com.zenriro.logiweb.api.order.MiniTourOut;
import com.zenriro.logiweb.api.order.OrderIn;
import com.zenriro.logiweb.api.order.OrderKey;
import com.zenriro.logiweb.api.order.OrderOut;
import com.zenriro.logiweb.tools.converter.data.ConvertException;
import com.zenriro.logiweb.tools.converter.data.ImportMessage;
import com.zenriro.logiweb.tools.converter.data.MessageConverter;
import com.zenriro.logiweb.tools.converter.data.Order;
import com.zenriro.logiweb.tools.converter.data.Tour;
import com.zenriro.logiweb.tools.converter.data.Tours;
import com.zenriro.logiweb.tools.converter.denotation.DenotationMap;
import com.zenriro.logiweb.tools.converter.denotation.DenotationMappingData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.TimerTask;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * TimerTask responsible for importing messages from a Dispatch System into Logiweb.
 * The messages are posted on Logiweb servers and possibly assigned to selected vehicles.
 * After successfully sending, the imported file is deleted.
 */
public class ImportTask extends TimerTask {

  private static final Logger logger = Logger.getLogger(ImportTask.class);

  /**
   * Static, so every ImportTask instance shares it: two scheduled tasks or an overlapping timer
   * run cannot import the same directory concurrently.
   */
  private static final Object LOCK = new Object() {};

  /** The Fleet API entry point */
  private ApiFleet fleetApi;

  /** The Order API entry point */
  private ApiOrder orderApi;

  /**
   * Owning converter UI: receives the import-active flag, warnings and errors, and is passed to
   * the utilities that build API objects and show the denotation dialog.
   */
  private JConverter control;

  /**
   * Record what the current pass created or assigned; importMessages clears them first, so they
   * only hold the latest pass. createdOrders receives OrderKey[] from importOrders but OrderOut
   * from importTours, and assignedOrders holds one Boolean per order from importOrders, switched
   * to TRUE once assigned.
   */
  private ArrayList createdTours = new ArrayList();
  private ArrayList createdOrders = new ArrayList();
  private ArrayList assignedOrders = new ArrayList();
  private ArrayList assignedTours = new ArrayList();

  /**
   * Files whose names end with this text are listed first on each pass and are exempt from the
   * rule that skips names ending in .failed.
   */
  public static final String SEND_FAILED_SUFFIX = "send.failed";

  /**
   * Requires an Api registered under the key API in CommonContext before construction; both entry
   * points are taken from it once and reused by every run.
   */
  public ImportTask(JConverter converter) {
    this.control = converter;
    Api api = (Api)CommonContext.get("API");
    this.fleetApi = api.getFleetApi();
    this.orderApi = api.getOrderApi();
  }

  /**
   * Imports all (new) messages from the Dispatcher directory (<code>import.dir</code>).
   */
  public void run() {
    // The import flag is set inside the lock and cleared on both exits below, so the UI sees the
    // task active for the whole pass.
    synchronized (LOCK) {
      this.control.setImportActive(true);

      // Treated as milliseconds, since it is compared with the elapsed millisecond time below; it
      // only decides whether this pass overran its schedule.
      int interval = Settings.getInt("import.interval");

      long time = System.currentTimeMillis();

      MessageConverter converter = ConverterUtilities.getCurrentConverter(this.control);
      // Without a converter there is nothing to parse the files with, so the pass ends without
      // touching the directory.
      if (converter == null) {
        this.control.setImportActive(false);
        return;
      }

      String version = ConverterUtilities.getCurrentVersion();

      String dispatcherID = Settings.get("system.id");

      DenotationMap denotationMap = null;
      // The mapping is only used when enabled for this system id; if loading fails the error is
      // reported and denotationMap stays null, so denotations from the files are then looked up
      // directly as vehicle denotations.
      if (Settings.getBoolean("map.vehicle.denotation." + dispatcherID, false)) {
        try {
          denotationMap = ConverterUtilities.getDenotationMap(dispatcherID);
        } catch (IOException e) {
          this.control.error("denotation mapping not available", e);
        }
      }

      // Only the exact value ask enables the interactive dialog for dispatcher denotations missing
      // from the map.
      boolean askUnknown = "ask".equals(Settings.get("map.vehicle.denotation." + dispatcherID + ".unknown"));

      int count = importMessages(converter, version, denotationMap, askUnknown);

      time = System.currentTimeMillis() - time;
      // Level escalates: DEBUG by default, INFO when anything was imported, WARN when the pass
      // took longer than the interval; e.g. 3 messages in 75000 ms with a 60000 ms interval log at
      // WARN. Nothing is logged when WARN itself is disabled.
      if (logger.isEnabledFor(Level.WARN)) {
        Level level = Level.DEBUG;
        if (count > 0) level = Level.INFO;
        if (time > interval) level = Level.WARN;
        if (logger.isEnabledFor(level)) {
          logger.log(level, Integer.toString(count) + " messages imported in "
          + (time / 1000F) + " seconds (scheduled interval: " + (interval / 1000) + " sec)");
        }
      }

      this.control.setImportActive(false);
    }
  }

  /**
   * Returns the number of orders, tours and plain messages sent. Any exception escaping a file
   * ends the whole pass in the catch blocks below, so later files wait for the next run.
   */
  private int importMessages(MessageConverter converter, String version, DenotationMap denotationMap, boolean askUnknown) {
    if(!this.createdTours.isEmpty()) this.createdTours.clear();
    if(!this.createdOrders.isEmpty()) this.createdOrders.clear();
    if(!this.assignedOrders.isEmpty()) this.assignedOrders.clear();
    if(!this.assignedTours.isEmpty()) this.assignedTours.clear();

    if (logger.isDebugEnabled()){
      logger.debug("importing messages for " + converter.getName() + " (" + version + ")...");
    }

    int count = 0;

    // Declared outside the try so the catch blocks can rename the file in progress; renameToFailed
    // ignores it while still null.
    File f = null;
    // the number of messages sent before the current file
    int countBeforeFile = 0;

    // Kept outside the try for error reports: holds the last message reached, which for an
    // ApiException is the one being sent.
    ImportMessage impMessage = null;
    try {
      File dir = new File(Settings.getFileName("import.dir", "."));

      // examine the directory to which the dispatching system is sending its messages
      File[] filesSendFailed = dir.listFiles(new WildcardFilenameFilter("*." + SEND_FAILED_SUFFIX));
      File[] filesNew = dir.listFiles(converter.getFilenameFilter(version));
      // listFiles yields null when the directory cannot be listed, so each null list counts as
      // zero; the combined array holds retries first, then new files.
      File[] files = new File[(filesSendFailed == null ? 0 : filesSendFailed.length) + (filesNew == null ? 0 : filesNew.length)];

      // An empty directory ends the pass with a count of zero.
      if (files == null || files.length == 0) return count;

      if (filesSendFailed != null) {
        if (logger.isDebugEnabled()) logger.debug("reading *." + SEND_FAILED_SUFFIX + " messages " + filesSendFailed.length);

        // consider the *.send.failed files first
        System.arraycopy(filesSendFailed, 0, files, 0, filesSendFailed.length);

        if (filesNew != null) System.arraycopy(filesNew, 0, files, filesSendFailed.length, filesNew.length);
      }
      else {
        if (filesNew != null) System.arraycopy(filesNew, 0, files, 0, filesNew.length);
      }

      if (logger.isDebugEnabled()) logger.debug("reading messages: " + files.length);

      for (int i = 0; i < files.length; i++) {
        // messages from each file are sent to the API
        f = files[i];
        countBeforeFile = count;

        // ignore directories, *.failed and *.temp files
        if (f.isDirectory() || (f.getName().endsWith(".failed") && !f.getName().endsWith(SEND_FAILED_SUFFIX)) || f.getName().endsWith(".tmp") || f.getName().endsWith(".temp")) continue;

        if (logger.isDebugEnabled()) logger.debug("reading message from file " + f + "...");

        // A ConvertException or IOException here aborts the pass and renames this file with cause
        // parse or read.
        ImportMessage[] messages = converter.readMessages(f, version);
        // Files yielding no message are renamed with cause unsupported instead of being deleted.
        if (messages == null || messages.length == 0) {
          if (logger.isInfoEnabled()) logger.info("no supported messages found in file " + f);
          renameToFailed(f, "unsupported");
          continue;
        }

        if (logger.isDebugEnabled()) logger.debug(Integer.toString(messages.length) + " messages found in file " + f);

        boolean missingDenotation = false;
        boolean unknownDenotation = false;

        // optionally process the messages in reverse order
        int start = 0;
        int end   = messages.length;
        int plus  = 1;

        // With reversal, three messages are visited at indices 2, 1, 0, because the loop runs
        // until j equals end, which is -1.
        if (Settings.getBoolean("import.order.reverse", false)) {
          start = messages.length-1;
          end   = -1;
          plus  = -1;
        }

        for (int j = start; j != end; j = j + plus) {
          impMessage = messages[j];
          // Null entries are skipped with a warning; the rest of the file is still processed.
          if (impMessage == null) {
            if (logger.isEnabledFor(Level.WARN)) logger.warn("empty message (#" + (j + 1) + ") read from " + f);
            continue;
          }

          String vehicle = null;
          Integer vehicleID = null;
          if (impMessage.getDispatcherVehicleDenotation() != null) {

            // Map path: the dispatcher denotation is translated to the latest product denotation
            // and a cached vehicle ID.
            if (denotationMap != null) {
              DenotationMappingData data = denotationMap.getDispatcherMapping(impMessage.getDispatcherVehicleDenotation());
              // Unmapped denotations only prompt the user when askUnknown is set; a dialog
              // returning null marks the denotation unknown.
              if (data == null && askUnknown) {
                data = ImportUtilities.showProductDenotationDialog(this.control, denotationMap, impMessage.getDispatcherVehicleDenotation());
              }
              if (data != null) {
                vehicle = data.getRecentProductDenotation();
                vehicleID = data.getProductVehicleID();
                // if vehicle id has not been stored previously, do it now
                if (vehicleID == null) {
                  vehicleID = this.getVehicleID(vehicle);
                  if (!(vehicleID == null && data.getState() == 2)) {
                    data.setProductVehicleID(vehicleID);

                    if (logger.isInfoEnabled()) {
                      if (vehicleID == null) {
                        logger.info("no vehicle \"" + vehicle + "\" found.");
                      }
                      else {
                        logger.info("state changed: " + data);
                      }
                    }
                    try{
                      // store the information to the mapping file
                      denotationMap.save();
                    } catch (IOException e) {
                      if (logger.isInfoEnabled()) logger.info("failed to save denotation mappings: " + e);
                    }
                  }
                }
              } else {
                // An unknown denotation leaves vehicle and vehicleID null, so the message also
                // takes the missing-ID branch below.
                unknownDenotation = true;
              }
            } else {
              // Without a map the dispatcher denotation is used as is and resolved by a paged
              // search.
              vehicle = impMessage.getDispatcherVehicleDenotation();
              vehicleID = this.getVehicleID(vehicle);
            }

            impMessage.setProductVehicleDenotation(vehicle);
            // The ID is only set when resolved; messages without one are reported further down
            // instead of sent.
            if (vehicleID != null) impMessage.setVehicleID(vehicleID.intValue());

            if (logger.isDebugEnabled()) {
              if (denotationMap != null) {
                logger.debug("importing message "
                  + impMessage.getDispatcherVehicleDenotation() + " -> "
                  + impMessage.getProductVehicleDenotation()
                  + (impMessage.isVehicleIDSupported() ? (" (" + impMessage.getVehicleID() + ")") : "")
                  + "...");
              } else {
                logger.debug("importing message from/to " + impMessage.getProductVehicleDenotation() + " (" + vehicleID + ")...");
              }
            }
          }
          else if (logger.isEnabledFor(Level.WARN)) {
            logger.warn("message without vehicle denotation: " + impMessage);
          }

          // The vehicle is fetched by ID with a page of size two, so a second match stays visible
          // and the helpers, which need exactly one vehicle supporting the required feature,
          // refuse to assign. Tours require feature 31 and orders feature 13; any other message
          // goes straight to the vehicle ID using the first vehicle returned.
          if (vehicleID != null) {
            VehicleFilter filter = new VehicleFilterByVehicleId(vehicleID.intValue());
            VehicleOut[] vOut = fleetApi.getVehicle(filter, new Page(0, 2), new Ordering());
            if (impMessage instanceof Tours) {
              count = importTours(
                  impMessage,
                  featureSupported(vOut, new int[] {31}),
                  vehicle, vehicleID, count);
            }
            else if (impMessage instanceof Order) {
              count = importOrders(
                  impMessage,
                  featureSupported(vOut, new int[] {13}),
                  vehicle, vehicleID, count);
            }
            else {
              // createMessage may return null, in which case nothing is sent and the count is
              // unchanged.
              OutgoingMessageIn msg = ImportUtilities.createMessage(impMessage, this.control, vOut[0]);

              if (msg != null) {
                fleetApi.sendMessage(new int[] {vehicleID.intValue()}, msg);
                count++;

                if (logger.isDebugEnabled()) {
                  logger.debug("message successfully sent: " + impMessage);
                }
              }
            }
          }
          else {
            if (logger.isEnabledFor(Level.ERROR)) {
              logger.error("failed to retrieve vehicle id " + (vehicle != null ? "for " + vehicle : "from " + f) + ", message: " + impMessage);
            }
            // A denotation without an ID and a message without any denotation get distinct
            // warnings; in both cases the file is later renamed rather than deleted.
            if (vehicle != null) {
              control.warn(MessageFormat.format(Translator.get("failedToRetrieveVehicleID"), new Object[] {vehicle}), Translator.get("msg") + ": " + impMessage, "failedToRetrieveVehicleID");
            }
            else {
              control.warn(MessageFormat.format(Translator.get("missingVehicleDenotation"), new Object[] {f}), Translator.get("msg") + ": " + impMessage, "missingVehicleDenotation");
            }
            // the whole file will not be deleted; continue with processing the remaining files
            missingDenotation = true;
          }
        } // each message

        // Any message without an ID renames the file with cause denotation, checked before the
        // unknown-denotation case. Otherwise the file is deleted, which also happens when
        // importOrders inserted an order but left it unassigned.
        if (missingDenotation) renameToFailed(f, "denotation");
        else {
          if (unknownDenotation) {
            renameToFailed(f, "unknown-denotation");
          }
          else if (!f.delete()) {
            if (logger.isEnabledFor(Level.ERROR)) {
              logger.error("failed to delete file " + f);
            }

            control.warn(MessageFormat.format(Translator.get("failedToDeleteFile"), new Object[] {f}), "failedToDeleteFile");

            // rename to failed, so it is not sent the next time
            renameToFailed(f, "delete");
          }
        }
      } // each file
    } catch (ApiException e) {
      if (logger.isEnabledFor(Level.ERROR)) {
        logger.error("failed import message to center: " + impMessage, e);
      }

      // files that already failed to be sent keep their name and are not reported again;
      // a file whose first messages were sent is not sent again, as they would be sent twice
      boolean partlySent = count > countBeforeFile;
      if (partlySent || !f.getName().endsWith(SEND_FAILED_SUFFIX)) {
        renameToFailed(f, partlySent ? "partly-sent" : "send");

        control.error(Translator.get("importApiError"),
          MessageFormat.format(Translator.get("importApiErrorDetails"), new Object[] {impMessage, e}));
      }
    } catch (ConvertException e) {
      if (logger.isEnabledFor(Level.ERROR)) {
        logger.error("failed to parse message from file: " + f, e);
      }

      renameToFailed(f, "parse");
      control.error(Translator.get("importParseError"), MessageFormat.format(Translator.get("importParseErrorDetails"), new Object[] {f, e}));
    } catch (IOException e) {
      if (logger.isEnabledFor(Level.ERROR)) {
        logger.error("failed to read message from file: " + f, e);
      }

      renameToFailed(f, "read");
      control.error(Translator.get("importReadError"), MessageFormat.format(Translator.get("importReadErrorDetails"), new Object[] {f, e}));
    } catch (Throwable t) {
      if (logger.isEnabledFor(Level.ERROR)) {
        logger.error("error while importing message from file '" + f + "': " + t, t);
      }

      renameToFailed(f, "other");
      control.error(Translator.get("importGeneralError"), MessageFormat.format(Translator.get("importGeneralErrorDetails"), new Object[] {f, t}));
    }

    return count;
  }

  /**
   * Inserts one order and, when _vOut holds exactly one vehicle, assigns it, optionally checks the
   * preview and sends it, adding one to the count. The key array itself is stored in
   * createdOrders, so replacing orderKey[0] after assign and send also updates that entry. With
   * zero or several vehicles the order stays inserted but unassigned, only a warning is logged,
   * and the count is returned unchanged.
   */
  private int importOrders(ImportMessage _impMessage, VehicleOut[] _vOut, String vehicle, Integer vehicleID, int _count) throws Exception {
    int count = _count;

    OrderIn order = ImportUtilities.createOrder(_impMessage, control);
    OrderOut orderResult;

    orderResult = orderApi.insertOrder(order);
    if (logger.isDebugEnabled()) logger.debug("order created: " + _impMessage);

    OrderKey[] orderKey = new OrderKey[]{orderResult.getKey()};
    this.createdOrders.add(orderKey);
    this.assignedOrders.add(Boolean.FALSE);

    if (_vOut != null && _vOut.length == 1) {
      VehicleKey vehicleKey = _vOut[0].getKey();

      OrderOut[] assignResult = orderApi.assignOrder(orderKey, vehicleKey);
      if (logger.isDebugEnabled()) logger.debug("order assigned to vehicle " + vehicle + " (#" + vehicleKey + "): " + _impMessage);
      // update value
      orderKey[0] = assignResult[0].getKey();
      this.assignedOrders.set(this.assignedOrders.size()-1, Boolean.TRUE);

      // check if all text is present in the order preview
      if (Settings.getBoolean("import.order.compare.preview", false)) {
        // Only the first 255 characters of the details are searched for in the preview; e.g. 300
        // characters are cut to 255 first. The cast relies on the caller's instanceof Order check,
        // and a failed preview call is only logged so the order is still sent.
        int maxlen = 255;
        String details = ((Order)_impMessage).getDetails();
        if (details != null && details.length() > 0) {
          if (details.length() > maxlen) {
            details = details.substring(0, maxlen);
          }
          try {
            String preview = orderApi.getOrderPreview(orderKey);
            if (preview != null && preview.indexOf(details) < 0) {
              control.warn(Translator.get("orderDetailsTooLong"),
                Translator.get("orderDetails") + ":\n" + details + "\n\n" +
                Translator.get("sendOrderPreviewTitle") + ":\n" + preview,
                "orderDetailsTooLong");
            }
          } catch (ApiException e) {
            logger.warn("error while comparing order details", e);
          }
        }
      }

      OrderOut[] sendResult = orderApi.sendOrder(orderKey);
      // update value
      orderKey[0] = sendResult[0].getKey();

      count++;

      if (logger.isDebugEnabled()) logger.debug("order successfully sent: " + _impMessage);
    }
    else if (logger.isEnabledFor(Level.WARN)) {
      String cause = null;
      if (_vOut != null && _vOut.length != 0) {
        cause = Integer.toString(_vOut.length) + " vehicles found";
      }
      else {
        cause = "vehicle not found";
      }
      logger.warn("failed to assign order to vehicle " + vehicle + " (#" + vehicleID + "): " + cause);
    }

    return count;
  }

  /**
   * Creates one mini tour per entry, pairing tours[i] with getTours()[i], so both arrays are
   * expected to match in length and order. Each tour is inserted, its orders inserted and
   * attached, then assigned to the single vehicle and sent, adding one to the count per tour.
   * Because _vOut is the same for every tour, the vehicle check either passes for all or throws on
   * the first tour before anything is inserted.
   */
  private int importTours(ImportMessage _impMessage, VehicleOut[] _vOut, String vehicle, Integer vehicleID, int _count) throws Exception {
    int count = _count;

    MiniTourIn[] tours = ImportUtilities.createTours(_impMessage, control);
    Tour[] arMsgTours = ((Tours)_impMessage).getTours();

    for (int i=0; i<tours.length; i++) {
      if (_vOut != null && _vOut.length == 1) {
        MiniTourIn tour = tours[i];

        OrderIn[] orders = ImportUtilities.createOrders(arMsgTours[i].getOrders(), control);

        MiniTourOut tourOut = orderApi.insertMiniTour(tour);
        this.createdTours.add(tourOut);

        OrderOut[] arOrderOut = new OrderOut[orders.length];
        for (int k=0; k<orders.length; k++) {
          arOrderOut[k] = orderApi.insertOrder(orders[k]);
          if (logger.isDebugEnabled()) logger.debug("orders created: " + orders[k]);
          this.createdOrders.add(arOrderOut[k]);
        }

        OrderKey[] orderKeys = ApiUtilities.getOrderKeys(arOrderOut);
        tourOut = orderApi.assignOrderToMiniTour(orderKeys, tourOut.getKey(), -1);
        System.out.println("assignOrdersToMiniTour: " + tourOut);

        VehicleKey vehicleKey = _vOut[0].getKey();
        // This array is stored in assignedTours and its first element is then replaced by the send
        // result, so that entry reflects the sent tour.
        MiniTourOut[] arTourOut = orderApi.assignMiniTour(new MiniTourKey[]{tourOut.getKey()}, vehicleKey);
        this.assignedTours.add(arTourOut);

        if (logger.isDebugEnabled()) logger.debug("tour assigned to vehicle " + vehicle + " (#" + vehicleKey + "): " + _impMessage);
        MiniTourOut[] sendResult = orderApi.sendMiniTour(ApiUtilities.getTourKeys(arTourOut));
        arTourOut[0] = sendResult[0];

        count++;

        if (logger.isDebugEnabled()) logger.debug("tour successfully sent: " + _impMessage);
      }
      else {
        String cause = null;
        if (_vOut != null && _vOut.length != 0) {
          cause = Integer.toString(_vOut.length) + " vehicles found";
        }
        else {
          cause = "vehicle not found";
        }
        if (logger.isEnabledFor(Level.WARN)) logger.warn("failed to assign order to vehicle " + vehicle + " (#" + vehicleID + "): " + cause);
        throw new IllegalStateException("tour not assigned to vehicle " + vehicle + " (#" + vehicleID + "): " + cause);
      }
    }
    return count;
  }

  /**
   * Pages through vehicles matching the denotation filter, 10 at a time, and returns the ID of the
   * first whose denotation equals the argument ignoring case. Paging stops on an empty page or one
   * shorter than 10; e.g. 23 candidates without a match need requests at starts 0, 10 and 20. Null
   * or blank denotations return null without an API call.
   */
  protected Integer getVehicleID(String denotation) throws ApiException {
    if (denotation == null || denotation.trim().length() == 0) return null;

    int count = 0;
    VehicleFilterByDenotation filter = new VehicleFilterByDenotation(denotation);

    int start = 0;
    int size  = 10;
    Page page  = new Page(start, size);
    Ordering ordering = new Ordering();

    while (true) {
      VehicleOut[] vehicles = fleetApi.getVehicle(filter, page, ordering);
      if (vehicles == null || vehicles.length == 0) break;

      for (int i = 0; i < vehicles.length; i++) {
        count++;

        if (denotation.equalsIgnoreCase(vehicles[i].getDenotation())) {
          int id = vehicles[i].getId();
          if (logger.isDebugEnabled()) {
            logger.debug("vehicle id for " + denotation + " found (" + count + "): " + id);
          }
          return new Integer(id);
        }
      }
      if(vehicles.length != size) break;
      start += size;
      page.setStart(start);
    }

    if (logger.isInfoEnabled()) {
      logger.info("vehicle " + denotation + " not found (" + count + ")");
    }
    return null;
  }

  /**
   * Renames f within its own directory to a name built by createUnambigiousFile with the extension
   * cause.failed, or failed when cause is null; e.g. cause parse gives parse.failed. A failed
   * rename is logged and reported to the UI, and the file keeps its name.
   */
  private void renameToFailed(File f, String cause) {
    if (f == null) return;
    String ext = "failed";
    if (cause != null) ext = cause + "." + ext;
    if (!f.renameTo(ConverterUtilities.createUnambigiousFile(f.getParentFile(), f.getName(), ext))) {
      if (logger.isEnabledFor(Level.WARN)) {
        logger.warn("failed to rename file " + f + (cause != null ? " (" + cause + ")" : ""));
      }

      control.warn(MessageFormat.format(Translator.get("failedToRenameFile"), new Object[] {f, (cause != null ? cause : "---")}), "failedToRenameFile");
    }
  }

  /**
  * Checks which of the given vehicles support the requested features.
  * @param arVOut [in] requested vehicle
  * @param arSuppFeat [in] feature ids to check
  * @return VehicleOut[] array of vehicles that supports any of requested supported features
  */
  public static VehicleOut[] featureSupported(VehicleOut[] arVOut, int[] arSuppFeat) {
    // A null input yields an empty array, which the callers treat as vehicle not found.
    if (arVOut == null) {
      if (logger.isDebugEnabled()) logger.debug("no vehicle for supported feature.");
      return new VehicleOut[0];
    }
    ArrayList listVOut = new ArrayList();
    // Each vehicle is added once per supported feature id, so with several ids it can appear more
    // than once; the callers pass one id each, giving at most one entry per vehicle.
    for (int i=0; i<arVOut.length; i++) {
      for (int j=0; j<arSuppFeat.length; j++) {
        if (arVOut[i].isFeatureSupported(arSuppFeat[j]) == true) {
          listVOut.add(arVOut[i]);
        } else {
          if (logger.isEnabledFor(Level.WARN)) {
            logger.debug("vehicle " + arVOut[i].getId() + " not support feature: " + arVOut[i].getSupportedFeatures());
          }
        }
      }
    }

    VehicleOut[] arRet = new VehicleOut[listVOut.size()];
    arRet = (VehicleOut[])listVOut.toArray(arRet);
    return arRet;
  }
}

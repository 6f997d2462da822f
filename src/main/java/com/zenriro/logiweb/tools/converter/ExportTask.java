package com.zenriro.logiweb.tools.converter;

import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.DateUtilities;
import com.zenriro.common.util.MessageFormat;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.fleet.ApiFleet;
import com.zenriro.logiweb.api.fleet.MessageFilter;
import com.zenriro.logiweb.api.fleet.MessageFilterAND;
import com.zenriro.logiweb.api.fleet.MessageFilterByInbound;
import com.zenriro.logiweb.api.fleet.MessageFilterByMessageId;
import com.zenriro.logiweb.api.fleet.MessageFilterBySendDate;
import com.zenriro.logiweb.api.fleet.MessageOut;
import com.zenriro.logiweb.api.fleet.VehicleFilter;
import com.zenriro.logiweb.api.fleet.VehicleFilterByVehicleId;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.zenriro.logiweb.api.order.ApiOrder;
import com.zenriro.logiweb.api.order.OrderStateFilter;
import com.zenriro.logiweb.api.order.OrderStateFilterByOrderStateId;
import com.zenriro.logiweb.api.order.OrderStateFilterByTimeStamp;
import com.zenriro.logiweb.api.order.OrderStateOut;
import com.zenriro.logiweb.tools.fleet.VehicleDTCOData;
import com.zenriro.logiweb.tools.converter.data.ConvertException;
import com.zenriro.logiweb.tools.converter.data.ExportMessage;
import com.zenriro.logiweb.tools.converter.data.MessageConverter;
import com.zenriro.logiweb.tools.converter.data.OrderStatus;
import com.zenriro.logiweb.tools.converter.denotation.DenotationMap;
import com.zenriro.logiweb.tools.converter.denotation.DenotationMappingData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.TimerTask;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Export timer task.
 * 
 */
public class ExportTask extends TimerTask
{
	/** Default initial interval for last message. */
	private static final int DEFAULT_INITIAL_DAYS = 1;
	
	/** Logger. */
	private static final Logger logger = Logger.getLogger(ExportTask.class);

	/** Lock to serialize exports. */
	private static final Object LOCK = new Object() {};
	
	/** Ordering by ID in ascending order. */
	private static Ordering fleetOrdering;
	
	/** Ordering by orderStateId in ascending order. */
	private static Ordering orderOrdering;
	
	/** Fleet API. */
	private ApiFleet fleetApi;

	/** Order API. */
	private ApiOrder orderApi;

	/** JConverter to access automaton. */
	private JConverter control;
	
	/** Save counter. */
	private int saveCounter;

    /** Save data? */
    private boolean save;

	/** Export flag: all messages. */
	private static final int ALL_MESSAGES = 1;

	/** Export flag: position messages. */
	private static final int POSITION_MESSAGES = 2;

	/** Export flag: free text messages. */
	private static final int FREETEXT_MESSAGES = 4;

	/** Export flag: status messages. */
	private static final int STATUS_MESSAGES = 8;

	/** Export flag: order status messages. */
	private static final int ORDER_STATUS_MESSAGES = 16;

	/** Export flag: vehicle data messages. */
	private static final int VEHICLE_DATA_MESSAGES = 32;

	static {
		// The paging loops advance by the IDs they have seen, so results must arrive in ascending
		// ID order.
		fleetOrdering = new Ordering();
		fleetOrdering.addProperty("Id", 0);
		orderOrdering = new Ordering();
		orderOrdering.addProperty("OrderStateId", 0);
	}	

	/**
	 * Constructor.
	 * 
	 * @param converter JConverter to access automaton
	 */
	public ExportTask(JConverter converter) {
		control = converter;
		// The "API" context entry must be set before the task is created.
		Api api = (Api)CommonContext.get("API");
		fleetApi = api.getFleetApi();
		orderApi = api.getOrderApi();
		// initialize save counter and flag
		save = Settings.getBoolean("settings.save", true);
		saveCounter = Settings.getInt("export.saveCounter", 50);
	}
	
	/**
	 * Task execution starts here.
	 */
	public void run() {
		// LOCK is static, so runs of all ExportTask instances are serialized. The export active
		// flag is set inside the lock and cleared on both exit paths.
		synchronized (LOCK) {
		    control.setExportActive(true);
			// get configured polling interval
			int interval = Settings.getInt("export.interval");

			// get current time (for performance logging)
			long time = System.currentTimeMillis();
			
			// get currently configured converter
			MessageConverter converter = ConverterUtilities.getCurrentConverter(control);
			if (converter == null) {
	            // no active converter, skip execution
	            control.setExportActive(false);
	            // The flag must be cleared before this early return, or exports would stay marked
	            // active.
	            return;
			}
			
			// initialize current version
			String version = ConverterUtilities.getCurrentVersion();
			
			// get dispatcher ID
            String dispatcherID = Settings.get("system.id"); 

            // initialize denotation map or load it (if configured for current dispatcher)
			DenotationMap denotationMap = null;
			// The mapping is loaded only when enabled for this dispatcher. If loading fails, the
			// error is reported and export continues without a map, so product denotations are
			// used. askUnknown needs exactly the value "ask".
			if (Settings.getBoolean("map.vehicle.denotation." + dispatcherID, false)) {
				try {
					denotationMap = ConverterUtilities.getDenotationMap(dispatcherID);
				} catch (IOException e) {
					control.error("denotation mapping not available", null, e);
				}
			}
			
			// ask for denotation mapping, if configured
			boolean askUnknown = "ask".equals(Settings.get("map.vehicle.denotation." + dispatcherID + ".unknown"));

			// export last messages
			int count = exportLastMessages(converter, version, denotationMap, askUnknown);
						
			// export last order states
			count += exportLastOrderStates(converter, version, denotationMap, askUnknown);
                        
            // calculate and log execution time
            time = System.currentTimeMillis() - time;
            // The level is DEBUG when nothing was exported, INFO when something was, and WARN when
            // the run took longer than the interval. The block runs only while WARN is enabled.
            if (logger.isEnabledFor(Level.WARN)) {
            	// prepare logging level
            	Level level = Level.DEBUG;
            	if (count > 0)
            		// something to log - log on INFO level
            		level = Level.INFO;
            	// interval is in milliseconds, like time. Example: an interval of 30000 and a run
            	// of 45000 ms logs at WARN with "scheduled interval: 30 sec".
            	if (time > interval)
            		// job takes longer than interval! --> log warning
            		level = Level.WARN;
            	// log
                if (logger.isEnabledFor(level))
                	logger.log(level, Integer.toString(count) + " messages exported in " + ((float)time / 1000) + " seconds (scheduled interval: " + (interval / 1000) + " sec)");
            }
            control.setExportActive(false);
		}
	}
	
	/**
	 * Load new messages and export them.
	 * 
	 * @param converter converter to use for export
	 * @param version dispatcher version
	 * @param denotationMap mapping map
	 * @param askUnknown ask for unknown denotations?
	 * @return number of messages exported
	 */
	private int exportLastMessages(MessageConverter converter, String version, DenotationMap denotationMap, boolean askUnknown) {
        // get dispatcher ID
        String dispatcherID = converter.getID(); 
		// initialize key to read and save
		String settingKey = "last.message." + dispatcherID;
		
        int count = 0;
        int expCount = 0;
        int msgId = Integer.MIN_VALUE;
        
    	// get ID of oldest downloadable message
    	try {
			// get next message ID
	    	msgId = getNextMessageID(dispatcherID); 
	    	if (msgId == Integer.MIN_VALUE)
	    		// ID failed, skip
	    		return 0;
	    	// get message until end or downloader is terminated
            if (logger.isDebugEnabled())
                logger.debug("exporting messages for " + converter.getName() + " (" + version + "), beginning with message #" + msgId + "...");
	    	
	    	// build export flags
	    	int exportFlags = buildExportFlags();
	    	
	    	// get supported message types for exported message
        	long supportedTypes = converter.getSupportedExportMessageTypes(version);
        	
        	// initialize export directory
	    	File dir = getExportDir();
	    	
	    	// initialize paging object
	    	Page page = new Page(0, Settings.getInt("export.page.size", 20));
	    	
			// initialize filter that filters out outbound
	    	MessageFilterByInbound inbound = null;
	    	if (!Settings.getBoolean("export.outbound", false))
	    		// outbound messages are not to export - initialize filter
	    		inbound = new MessageFilterByInbound(true);
	    	
	    	// When the service is not running, this is a one-time run that pages until no messages
	    	// remain. Otherwise paging stops as soon as the service stops, and reset stops it when
	    	// the setting key is cleared.
	    	boolean reset = false;
	    	// a one-time run (service stopped) exports all; a scheduled run stops with the service
	    	boolean once = !control.isServiceRunning();
	    	// iterate until no messages are available anymore
	    	while (!reset && (once || control.isServiceRunning())) {
				// initialize message filter by ID
		    	MessageFilter filter = new MessageFilterByMessageId(new Integer(msgId), null);
		    	// combine with inbound filter
		    	filter = new MessageFilterAND(filter, inbound);

		    	// retrieve message
				MessageOut[] messages = fleetApi.getMessage(filter, page, fleetOrdering);
	            if (messages == null || messages.length == 0)
	                // no messages, exit
	                break;
	            
	            // remember next ID to load
	            for (int i = 0; i < messages.length; i++) {
	                // msgId tracks the highest ID seen and is incremented after each page. The
	                // start ID, not the page index, moves through the results, so page 0 is always
	                // requested. Example: with page size 20, a page with IDs 100 to 119 leaves
	                // msgId at 119, and the next query starts at 120.
	                msgId = Math.max(msgId, messages[i].getId());

                    VehicleOut vehicleOut = null;
                    VehicleOut[] arVehicleOut = getVehicleOutData(messages[i]);
                    // Enhanced vehicle data is used only when the lookup returns exactly one
                    // vehicle. With none or several, the message is exported without it.
                    if((arVehicleOut != null) && (arVehicleOut.length >= 1)){
                        if(arVehicleOut.length == 1){
                            vehicleOut = arVehicleOut[0];
                        } else{
                            logger.info("there are more as one enhanced vehicle data");
                        }
                    } else {
                        logger.info("there are no enhanced vehicle data");
                    }
	                
	                // export message to file system and get result (is exported? --> true)
                    boolean b = exportMessage(dir, converter, version, messages[i], exportFlags, supportedTypes, denotationMap, askUnknown, vehicleOut);

	                // This check runs under the Settings lock. If the key was removed meanwhile,
	                // the run stops without writing it back, so the reset is kept. The message
	                // just handled is then not counted.
	                synchronized (Settings.getInstance()) {
		                // check, if program was reset
	            		if (Settings.get(settingKey) == null) {
                            reset = true;
                            break;
	            		}
                            
		                // save setting
		                setSettings(settingKey, msgId);
	            	}
	                // increment counters
	                count++;
	                // exportMessage also returns true for write failures, conversion failures and
	                // unknown denotations, so expCount counts handled messages. The ID is stored
	                // whether or not the message was exported, so skipped or failed messages are
	                // not fetched again.
	                if (b)
	                	// exported
	                	expCount++;
	            }
	            // get next message
	            msgId++;
	    	}
    	} catch (ApiException e) {
            if (logger.isEnabledFor(Level.ERROR)) {
                // msgId still at Integer.MIN_VALUE means the failure happened while determining
                // the start ID.
                if (msgId != Integer.MIN_VALUE)
                    logger.error("failed to get messages from center (from #" + msgId + ")", e);
                else
                    logger.error("failed to initialize next message id", e);
            }
            control.errorForExportPolling(Translator.get("exportApiError"), e.toString(), null);
    	} catch (Throwable t) {
            if (logger.isEnabledFor(Level.ERROR))
                logger.error("error while exporting message #" + msgId, t);
            control.error(Translator.get("exportGeneralError"), t.toString());
    	}
    	
    	// finally log
    	if (logger.isEnabledFor(Level.INFO)) {
    		Level level = Level.DEBUG;
    		if (count > 0)
    			level = Level.INFO;
	        if (logger.isEnabledFor(level))
	        	logger.log(level, Integer.toString(expCount) + " (of " + count + ") messages exported");
    	}
    	return expCount;
	}
	
	
	public boolean isStandardTxtMsg(String _state){
		boolean retBool = false;
		ArrayList<String> driverState = new ArrayList<String>();
		driverState.add("1");
		
		
		return retBool;
	}

	/**
	 * Get configured or oldest message ID.
	 * @throws ApiException
	 */
	protected int getNextMessageID(String dispatcherID) throws ApiException {
		String settingKey = "last.message." + dispatcherID;
		int id = Settings.getInt(settingKey, Integer.MIN_VALUE);
		// The setting holds the last handled ID, so fetching resumes one above it.
		if (id > Integer.MIN_VALUE)
			// configured, return
			return id + 1;

		int initialDays = Settings.getInt("export.initial.days", DEFAULT_INITIAL_DAYS);
    	MessageFilter filter = null;
		// A negative export.initial.days drops the date range and starts from the oldest message
		// the filter returns.
		if (initialDays < 0) {
			filter = new MessageFilter();
			if (logger.isEnabledFor(Level.ERROR))
				logger.error("retrieving ID of oldest message...");
    	} else {
	    	filter = new MessageFilterBySendDate(DateUtilities.getRelativeDay(-initialDays), DateUtilities.getTodayEnd());
	    	if (logger.isInfoEnabled())
	    		logger.info("retrieving ID of oldest message of the last " + initialDays + " days...");
    	}
    	// get oldest message matching the filter
        Page page = new Page(0, 1);
        MessageOut[] messages = fleetApi.getMessage(filter, page, fleetOrdering);
        // With no message in range, the unset marker Integer.MIN_VALUE is returned and nothing is
        // stored, so the caller skips the run.
        if (messages == null || messages.length == 0)
            // no messages
            return id;
        // return ID
        id = messages[0].getId();
		// On a first run the stored value is one below the oldest ID, because the next call adds 1
		// and then starts at that message. Example: oldest ID 1200 stores 1199 and returns 1200.
		setSettings(settingKey, id - 1, true);
        if (logger.isInfoEnabled())
        	logger.info("ID of oldest message: " + id);
        return id;
	}

	private int exportLastOrderStates(MessageConverter converter, String version, DenotationMap denotationMap, boolean askUnknown) {
        // get dispatcher ID
        String dispatcherID = converter.getID(); 
		// initialize key to read and save
		String settingKey = "last.orderState." + dispatcherID;
		
        int count = 0;
        int expCount = 0;
        int orderStateId = -1;
        
    	// get ID of oldest downloadable order state
    	try {
			// get next message ID
	    	orderStateId = getNextOrderStateID(dispatcherID); 
	    	// -1 is the unset marker returned by getNextOrderStateID when no order state is found.
	    	if (orderStateId == -1)
	    		// ID failed, skip
	    		return 0;
	    	// get message until end or downloader is terminated
            if (logger.isDebugEnabled())
                logger.debug("exporting order states for " + converter.getName() + " (" + version + "), beginning with order state #" + orderStateId + "...");
	    	
	    	// build export flags
	    	int exportFlags = buildExportFlags();
	    	
	    	// get supported message types for exported message
        	long supportedTypes = converter.getSupportedExportMessageTypes(version);
        	
        	// initialize export directory
	    	File dir = getExportDir();
	    	
	    	// initialize paging object
	    	Page page = new Page(0, Settings.getInt("export.page.size", 50));
	    	
	    	// iterate until no order states are available anymore (see exportLastMessages)
	    	boolean once = !control.isServiceRunning();
	    	while (once || control.isServiceRunning()) {
				// initialize message filter by ID
		    	OrderStateFilter filter = new OrderStateFilterByOrderStateId(new Integer(orderStateId), null);

		    	// retrieve message
		    	OrderStateOut[] orderStates = orderApi.getOrderState(filter, page, orderOrdering);
	            if (orderStates == null || orderStates.length == 0)
	                // no messages, exit
	                break;
	            
	            // remember next ID to load
	            for (int i = 0; i < orderStates.length; i++) {
	            	// The ID is taken from each entry rather than as a maximum, so the stored
	            	// value relies on the ascending ordering by OrderStateId. Unlike messages,
	            	// there is no reset check and no inbound filter here.
	            	orderStateId = orderStates[i].getStateId();
	                
	                // export message
	                boolean b = exportMessage(dir, converter, version, orderStates[i], exportFlags, supportedTypes, denotationMap, askUnknown, null);
	                
	                // save setting
	                setSettings(settingKey, orderStateId);
	                // increment counters
	                count++;
	                if (b)
	                	// exported
	                	expCount++;
	            }
	            // get next message
	            orderStateId++;
	    	}
    	} catch (ApiException e) {
            if (logger.isEnabledFor(Level.ERROR)) {
                if (orderStateId != -1)
                    logger.error("failed to get order states from center (from #" + orderStateId + ")", e);
                else
                    logger.error("failed to initialize next order state id", e);
            }
            control.errorForExportPolling(Translator.get("orderState.exportApiError"), e.toString(), null);
    	} catch (Throwable t) {
            if (logger.isEnabledFor(Level.ERROR))
                logger.error("error while exporting order state #" + orderStateId, t);
            control.error(Translator.get("orderState.exportGeneralError"), t.toString());
    	}
    	
    	// finally log
    	if (logger.isEnabledFor(Level.INFO)) {
    		Level level = Level.DEBUG;
    		if (count > 0)
    			level = Level.INFO;
	        if (logger.isEnabledFor(level))
	        	logger.log(level, Integer.toString(expCount) + " (of " + count + ") order states exported");
    	}
    	return expCount;
	}
	
	/**
	 * Get configured or oldest order state ID.
	 * @throws ApiException
	 */
	protected int getNextOrderStateID(String dispatcherID) throws ApiException {
		String settingKey = "last.orderState." + dispatcherID;
		int id = Settings.getInt(settingKey, -1);
		// Stored order state IDs are non-negative; -1 means no position has been stored yet.
		if (id >= 0)
			// configured, return
			return id + 1;
		
		int initialDays = Settings.getInt("export.initial.days", DEFAULT_INITIAL_DAYS);
		OrderStateFilter filter = null;
		if (initialDays < 0) {
			filter = new OrderStateFilter();
			if (logger.isEnabledFor(Level.ERROR))
				logger.error("retrieving ID of oldest order state...");
    	} else {
    		filter = new OrderStateFilterByTimeStamp(DateUtilities.getRelativeDay(-initialDays), DateUtilities.getTodayEnd());
	    	if (logger.isInfoEnabled())
	    		logger.info("retrieving ID of oldest order state of the last " + initialDays + " days...");
    	}
    	// get oldest order state matching the filter
        Page page = new Page(0, 1);
    	OrderStateOut[] orderStates = orderApi.getOrderState(filter, page, orderOrdering);
        if (orderStates == null || orderStates.length == 0)
            // no messages
            return id;
        // return ID
        id = orderStates[0].getStateId();
		// As for messages, one below the oldest ID is stored so that the next call starts at that
		// order state.
		setSettings(settingKey, id - 1, true);
		if (logger.isInfoEnabled())
			logger.info("ID of oldest order state: " + id);
        return id;
	}
	
	/**
	 * Get export directory.
	 * 
	 * @return directory
	 */
	private static File getExportDir() {
		// A missing export directory is created. The default is the working directory.
		File dir = new File(Settings.getFileName("export.dir", "."));
		if (!dir.isDirectory())
			dir.mkdirs();
		return dir;
	}
	
	/**
	 * Export single message to file system.
	 * 
	 * @param dir directory to export
	 * @param converter converter to use for conversion
	 * @param version dispatcher version
	 * @param msg message object to export
	 * @param exportFlags flags for export
	 * @param supportedTypes supported message types
	 * @param denotationMap mapping map
	 * @param askUnknown ask for unknown denotations?
	 * @param vOut enhanced vehicle data, may be null
	 * @return true, if message was exported
	 */
    private boolean exportMessage(File dir, MessageConverter converter, String version, Object msg, int exportFlags, long supportedTypes, DenotationMap denotationMap, boolean askUnknown, VehicleOut vOut)
    {
        // convert to export message
        try {
            ExportMessage message = ExportUtilities.createMessage(msg, vOut);
            if (logger.isDebugEnabled()) {
                // write debug
            	if (msg instanceof MessageOut) {
            		logger.debug("Loaded message:");
                	MessageOut m = (MessageOut)msg;
                                 
                    VehicleDTCOData dtcoData = null;
                    if(vOut != null){
                        dtcoData = new VehicleDTCOData(vOut);
                    }
                    
                	logger.debug(
                   			"\tid: " + m.getId() + "\n\t" + "" +                     			
						"denotation: " + m.getVehicleDenotation() + "\n\t" + 
						"type: " + m.getMessageType() + ", " + (m.isInbound() ? "inbound" : "outbound") + "\n\t" + 
						"send date: " + m.getSendDate() + "\n\t" + 
						"position: " + m.getPositionDesc() + ", " + m.getCountryOfPosition() + 
						"\n\t" + "description: " + m.getDescription() + "\n\t" +
						
						(vOut != null ? "driverIndent: " + vOut.getDriverIdentNumber() + "\n\t" +
						"driverstate: " + vOut.getStatusText() + "\n\t" +
						(dtcoData != null ? "driverstateupdate: " + dtcoData.getStateUpdated() + "\n\t" : "") : ""));
                            
                } else if (msg instanceof OrderStateOut) {
                	logger.debug("Loaded order state:");
                    OrderStateOut o = (OrderStateOut)msg;
                    logger.debug(
                    		"[" + o.getOrderId() + "] " + o.getExternalNumber() + ": " + o.getVehicleDenotation() + "\n\t" +
                    		"state: " + o.getOrderStateText() + "\n\t" +
                    		"position: " + o.getPositionDesc() + "\n\t" + 
                    		"time stamp: " + o.getTimeStamp());
                } else
                	logger.debug("Unexpected message object: " + msg);
                logger.debug("Converted to: " + message);
            }
    		
    		String debugType = "message";
    		if (message instanceof OrderStatus)
    			debugType = "order status";
    		// Objects other than MessageOut and OrderStateOut keep the ID -1 in the debug output.
    		int debugId = -1;
    		
    		// get ID of object for debugging
        	if (msg instanceof MessageOut) {
        		debugId = ((MessageOut)msg).getId();
        	} else if (msg instanceof OrderStateOut) {
        		debugId = ((OrderStateOut)msg).getStateId();
        	} else if (logger.isEnabledFor(Level.WARN))
        		logger.warn("unexpected message object to export: " + (msg != null ? msg.getClass().getName() : msg));

            // Filtered messages return false. After this point, every path returns true except
            // when the writer returns null.
            if (!exportRequested(message, exportFlags, supportedTypes)){
                // don't export this message (see config file)
                return false;
              
            }
            if (logger.isDebugEnabled())
        		logger.debug("exporting " + debugType + " #" + debugId + " ...");
   
    		
    		// map dispatcher vehicle denotation
    		if (denotationMap != null) {
    			DenotationMappingData data = denotationMap.getProductMapping(message.getProductVehicleDenotation(), message.getVehicleID());
    			// The dialog opens only for an unknown mapping when asking is configured. Its
    			// result may still be null.
    			if (data == null && askUnknown) {
   					// unknown denotation, ask user
    				data = ExportUtilities.showDispatcherVehicleIdDialog(control, denotationMap, message.getProductVehicleDenotation());
    			} 
    			if (data != null) {
					// set vehicle denotation - dispatcher specific
					message.setDispatcherVehicleDenotation(data.getDispatcherDenotation());
					
					// check for changed product denotation
					boolean changed = false;
					if (data.getProductVehicleID() != null && data.getProductDenotation() != null) {
						// A change is recorded only when the denotation matches neither the
						// current nor the recent product denotation, ignoring case.
						if (!data.getProductDenotation().equalsIgnoreCase(message.getProductVehicleDenotation()) && 
								!data.getRecentProductDenotation().equalsIgnoreCase(message.getProductVehicleDenotation())) {
							// vehicle denotation has changed
							if (logger.isInfoEnabled())
								logger.info("vehicle denotation (product) has been changed from \"" + data.getProductDenotation() + "\" to \"" + message.getProductVehicleDenotation() + "\".");
							data.setChangedProductDenotation(message.getProductVehicleDenotation());
							changed = true;
						}
					}
					
					// save vehicle ID of Logiweb Center / Product Denotation
					if (data.getProductVehicleID() == null) {
						// The center vehicle ID is recorded in the mapping the first time it is
						// seen.
						data.setProductVehicleID(new Integer(message.getVehicleID()));
						changed = true;
					}
					
					// The map is saved only when something changed. A save failure is only logged,
					// and the export goes on.
					if (changed) {
						try {
							denotationMap.save();
						} catch (IOException e) {
							if (logger.isInfoEnabled())
								logger.info("failed to save denotation mappings: " + e);
						}
					}
				}    			
    		} else
    			// no dispatcher vehicle denotation given, set product value
    			message.setDispatcherVehicleDenotation(message.getProductVehicleDenotation());
    		
    		// export message to separate file
            try {
                // A null file means the converter skipped the message, and the method returns
                // false.
                File file = converter.writeMessage(dir, version, message);
                if (file != null) {

                    // check for denotation
                	if (message.getDispatcherVehicleDenotation() == null) {
                		// leave empty file and stop
                		if (!askUnknown) {
	                		// The file is already written. Without asking, it gets the extension
	                		// "unknown-denotation.failed", and the warning names the new file, or
	                		// the original one if the rename failed.
	                		File f = renameToFailed(file, "unknown-denotation");
	                    	control.warn(
	                    			MessageFormat.format(Translator.get("exportUnknownDenotationError"), new Object[] {message.getProductVehicleDenotation(), f != null ? f : file}),
	                    					"export.unknown.denotation");
	                		// stop mapping
	                		return true;
                		}
                		// failed to ask user for vehicle denotation - rename
                		renameToFailed(file, "denotation");
                		// stop mapping
                		return true;
                	}
                    if (logger.isDebugEnabled())
                        logger.debug(debugType + " #" + debugId + " successfully written to file " + file);
                    return true;
                } else if (logger.isDebugEnabled())
                    logger.debug(debugType + " #" + debugId + ": skipped.");
            } catch (IOException e) {
                if (logger.isEnabledFor(Level.ERROR))
                    logger.error("failed to export " + debugType + " #" + debugId + " to file system", e);
                control.error(Translator.get("exportWriteError"), e.toString());
	            // A write failure still returns true, so the caller counts it as handled.
	            return true;
            }
            return false;
        } catch (ConvertException e) {
            logger.error("unexpected message object: " + msg, e);
            // A conversion failure also counts as handled.
            return true;
        }
    }
    
    /**
     * Build export flags based on configuration.
     * 
     * @return export flags - set all supported types mask of {@link #exportRequested(ExportMessage, int, long)}
     */
    private int buildExportFlags() {
    	int flags = 0;
    	// export.all overrides the individual flags, which are then not read.
    	if (Settings.getBoolean("export.all", false)) {
    		// export ALL messages
    		flags |= ALL_MESSAGES;
    		logger.debug("configured: export all messages");
    	} else {
    		// check position messages
    		if (Settings.getBoolean("export.position", false)) {
    			flags |= POSITION_MESSAGES;
    			logger.debug("configured: export position messages");
    		}
    		// check free text messages
    		if (Settings.getBoolean("export.freetext", false)) {
    			flags |= FREETEXT_MESSAGES;
    			logger.debug("configured: export free text messages");
    		}
    		// check status messages
    		if (Settings.getBoolean("export.status", false)) {
    			flags |= STATUS_MESSAGES;
    			logger.debug("configured: export status messages");
    		}
    		// check order status messages
    		if (Settings.getBoolean("export.orderstatus", false)) {
    			flags |= ORDER_STATUS_MESSAGES;
    			logger.debug("configured: export order status messages");
    		}
    		// check vehicle data messages
    		if (Settings.getBoolean("export.vehicledata", false)) {
    			flags |= VEHICLE_DATA_MESSAGES;
    			logger.debug("configured: export vehicle data messages");
    		}
    	}
    	return flags;
    }
    
    /**
     * Is a message of given type requested to export? This method checks
     * configured export flags and message type, and filters if exported
     * based on the supported message types by the concrete converter.
     * 
     * @param message message
     * @param exportFlags export flags
     * @param supportedTypes supported message types
     * @return true, if message is to be exported
     */
    private boolean exportRequested(ExportMessage message, int exportFlags, long supportedTypes) {
    	// get type
    	long type = message.getType();
        // check each type
    	boolean unsupported = false;
        // Message type bits and export flag bits are numbered differently: type 1 is free text, 2
        // position, 4 status, 8 order status and 0x10 vehicle data, while the flags use 2, 4, 8,
        // 16 and 32, with 1 meaning all. In each flag test "+" binds tighter than "&", so the
        // position test is exportFlags & 3. A type with several bits set returns true at the first
        // bit that is both supported by the converter and requested.
        if ((type & 2L) != 0) {
            // position message: check config and if type is supported by converter
        	if ((supportedTypes & 2L) != 0) {
        		// position message is supported by converter
        		if ((exportFlags & POSITION_MESSAGES +ALL_MESSAGES) != 0)
        			// export requested
        			return true;
        	} else
        		unsupported = true;
        }
        if ((type & 1L) != 0) {
            // freetext message
        	if ((supportedTypes & 1L) != 0) {
        		// free text message is supported by converter
        		if ((exportFlags & FREETEXT_MESSAGES +ALL_MESSAGES) != 0)
        			// export requested
        			return true;
        	} else
        		unsupported = true;            
        }
        if ((type & 4L) != 0) {
            // status message
        	if ((supportedTypes & 4L) != 0) {
        		// status message is supported by converter
        		if ((exportFlags & STATUS_MESSAGES +ALL_MESSAGES) != 0)
        			// export requested
        			return true;
        	} else
        		unsupported = true;            
        }
        if ((type & 8L) != 0) {
            // order status message
        	if ((supportedTypes & 8L) != 0) {
        		// order status message is supported by converter
        		if ((exportFlags & ORDER_STATUS_MESSAGES +ALL_MESSAGES) != 0) { 
        			// export requested, check order status
        			if (message instanceof OrderStatus) {
        				// filter order states, which are not mapped or not to export
        				OrderStatus orderStatus = (OrderStatus)message;
        				// Only order states 2 to 5 are exported. Any other state returns false
        				// even when order status export is requested. Messages with the order
        				// status bit that are not OrderStatus objects bypass this filter and are
        				// exported.
        				switch( orderStatus.getState() ) {
        				case 2:
        				case 3:
        				case 4:
        				case 5:
        					break;
        				default:
        					// skip order
        		            if (logger.isInfoEnabled()) {
        		            	String msgID = message.isMessageIDSupported() ? Integer.toString(message.getMessageID()) : "[unknown]"; 
        		                logger.info("unsupported order state \"" + orderStatus.getText() + "\": skip #" + msgID + ", type: " + message.getTypeName());
        		            }
        		            return false;
        				}
        			}
        			// order status supported, export message
        			return true;
        		}
        	} else
        		unsupported = true;            
        }
        if ((type & 0x10L) != 0) {
            // vehicle data message
        	if ((supportedTypes & 0x10L) != 0) {
        		// vehicle data message is supported by converter
        		if ((exportFlags & VEHICLE_DATA_MESSAGES +ALL_MESSAGES) != 0)
        			// export requested
        			return true;
        	} else
        		unsupported = true;            
        }
        
        // unsupported is set when any set type bit is not supported by the converter, so the log
        // reports that reason rather than the configuration.
        if (logger.isInfoEnabled()) {
        	String msgID = message.isMessageIDSupported() ? Integer.toString(message.getMessageID()) : "[unknown]"; 
        	String msgType = "message";
			if (message instanceof OrderStatus)
				msgType = "order status";
        	if (!unsupported)
        		logger.info("configured: skip " + msgType + " #" + msgID + ", type: " + message.getTypeName());
        	else
        		logger.info("unsupported type: skip " + msgType + " #" + msgID + ", type: " + message.getTypeName());
        }
        return false;
    }

    /**
     * Rename file to "failed".
     * 
	 * @param f file to rename
	 * @param cause real problem
	 * @return renamed file
     */
    private File renameToFailed(File f, String cause) {
    	// check input file
    	if (f == null)
    		// nothing to do
    		return null;
    	// build extension
    	String ext = "failed";
    	// The extension becomes cause + ".failed", for example "denotation.failed".
    	if (cause != null)
    		// optional add problem
    		ext = cause + "." + ext;
    	
    	// rename file to an unambiguous name with the failure extension
    	File ren = ConverterUtilities.createUnambigiousFile(f.getParentFile(), f.getName(), ext);
		if (!f.renameTo(ren)) {
            if (logger.isEnabledFor(Level.WARN))
                logger.warn("failed to rename file " + f + ((cause != null ? " (" + cause + ")" : "")));
	        control.warn(MessageFormat.format(Translator.get("failedToRenameFile"), new Object[] {f, cause != null ? cause : "---"}), "failedToRenameFile");
	        // Returns null when the rename fails; callers then fall back to the original file.
	        return null;
		} else
			return ren;
    }
    
    private int counter = 0;
	/**
	 * Set settings.
	 * 
	 * @param key key of setting
	 * @param value value to set
	 */
	private void setSettings(String key, int value) {
		setSettings(key, value, false);
	}
	
	/**
	 * Set settings.
	 * 
	 * @param key key of setting
	 * @param value value to set
	 * @param immediately immediately save?
	 */
	private void setSettings(String key, int value, boolean immediately) {
		// differs is read before the new value is stored. Because value is passed as the default,
		// an absent key reads as value and does not count as differing. export.saveCounter must
		// not be 0, or the modulo below throws ArithmeticException. When settings.save is false,
		// values are only kept in memory.
		boolean differs = Settings.getInt(key, value) != value;
		// store value in memory
		Settings.setInt(key, value);
		// check for save conditions
		if (save && (
				// immediate save requested and stored value differs
				(immediately && differs) ||
				// save counter reached?
				counter % saveCounter == 0))
			// save changed states to configuration
			Settings.save();
		// The counter is incremented after the check, so the first call saves. With the default of
		// 50, calls 1, 51, 101 and so on save. The counter belongs to this task and is shared by
		// the message and order state keys.
		counter++;
	} 
		
	private VehicleOut[] getVehicleOutData(MessageOut msgOut) throws Exception{
		// A null message yields null, which the caller treats as no enhanced data.
		if(msgOut == null) return null;
		
			    VehicleFilter vf = new VehicleFilterByVehicleId(msgOut.getVehicleId());
			    Page page = new Page(0, Settings.getInt("export.page.size", 20));
			    Ordering ordering = new Ordering();
			    // An empty ordering is used, and the number of results is bounded by the page
			    // size.
			    VehicleOut[] vehicleOut = fleetApi.getVehicle(vf, page, ordering);
			    return vehicleOut;
			}
}

package com.zenriro.logiweb.tools.converter.denotation;

import com.zenriro.common.util.CSVFormatter;
import com.zenriro.common.util.Settings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Manages mapping between product (vehicle) denotations in external database and LW system.
 */
public class DenotationMap {
	//
	private static final Logger logger = Logger.getLogger(DenotationMap.class);
	
	/** Dispatcher ID */
	private String id;
	
	/** Mappings file */
	private File file;
	
	/** All denotation mappings */
	private ArrayList/*DenotationMappingData*/ mappings;
	
	/** Synchronization lock */
	private Object LOCK = new Object() {};
	
	
	/**
	 * Loads the mapping file for the given dispatcher ID. If no mappings directory is configured
	 * or the file does not exist yet, the map starts empty.
	 */
	public DenotationMap(String dispatcherId) throws IOException {
		//
		id = dispatcherId;
		
		mappings = new ArrayList();
		
		//get denotation mappings file
		file = getDenotationMappingsFile(id);
		
		//read current content of the file
		load();
	}
	
	/**
	 * Clears the list first, so a missing file always leaves an empty map. Each record goes
	 * through set(), so a later line replaces an earlier one that has the same dispatcher or
	 * product denotation. Records loaded again get new IDs.
	 */
	private void load() throws IOException {
		//
		synchronized(LOCK) {
			//remove all mappings
			mappings.clear();
			
			//check whether file exists
			if(file == null || !file.exists()) return;
			
			FileReader fin = null;
			BufferedReader in = null;
			try {
				//number of read data records
				int count = 0;
				
				//open the file
				fin = new FileReader(file);
				in = new BufferedReader(fin);
				
				//read content of the file
				//(each line contains a single denotation mapping record)
				String str;
				// Lines that are empty or start with '#' are skipped. Lines without exactly five
				// values, or whose vehicle ID or state is not numeric, are logged and skipped
				// without stopping the load.
				while( (str = CSVFormatter.readLine(in)) != null ) {
					//is empty or comment line
					if(str.length() == 0 || str.charAt(0) == '#') continue;
					
					//parse the line
					String[] data = CSVFormatter.parse(str);
					if(data == null) continue;
					
					//check length of the array
					if(data.length == 5) {
						// set() takes LOCK again while load() already holds it. Java monitors are
						// reentrant, so this does not block.
						try {
							//create mapping record
							set(new DenotationMappingData(
								data[0], data[1], //denotations
								data[2], //new product denotation
								data[3] != null ? new Integer(data[3]) : null, //vehicle id
								Integer.parseInt(data[4]) //state
							));
							
							//record created successfully
							count++;
							
						} catch(NumberFormatException e) {
							//unexpected format of vehicle id or state value
							if(logger.isEnabledFor(Level.ERROR)) {
								logger.error("failed to create mapping: unexpected values type: " + e);
							}
						}
						
					} else {
						//expected 5 data values
						if(logger.isEnabledFor(Level.ERROR)) {
							logger.error("failed to create mapping: unexpected number of values (" + data.length + " != 5): " + str);
						}
					}
				}
				
				//total number of records that are read
				if(logger.isDebugEnabled()) { logger.debug(Integer.toString(count) + " mappings read from file " + file); }
				
			} finally {
				//close the file
				if(in != null) try { in.close(); } catch(IOException e) { if(logger.isDebugEnabled()) logger.debug(e); }
				if(fin != null) try { fin.close(); } catch(IOException e) { if(logger.isDebugEnabled()) logger.debug(e); }
			}
		}
	}
	
	/**
	 * Opening the FileWriter truncates the file before the lock is taken. Columns are written in
	 * the order load() reads them: dispatcher, product, changed product, vehicle ID, state.
	 */
	public void save() throws IOException {
		//
		FileWriter fout = new FileWriter(file);
		PrintWriter out = new PrintWriter(fout);
		try {
			//total number of saved mappings
			int count = 0;
			
			//synchronize data updating
			synchronized(LOCK) {
				//traverse through all mappings
				for(Iterator i=mappings.iterator(); i.hasNext();) {
					//get current mapping
					DenotationMappingData data = (DenotationMappingData) i.next();
					
					//write record to the file
					out.print(CSVFormatter.formatRow(new Object[] {
						data.getDispatcherDenotation(),
						data.getProductDenotation(),
						data.getChangedProductDenotation(),
						data.getProductVehicleID(),
						new Integer(data.getState()),
					}));
					
					//count of written mappings
					count++;
				}
			}
			// Flushing happens outside the lock. The list is only read while the lock is held.
			out.flush();
			
			//total count of stored mappings
			if(logger.isDebugEnabled()) { logger.debug(Integer.toString(count) + " mappings written to file " + file); }
			
		} finally {
			//close the file
			out.close();
			try {
				fout.close();
				
			} catch(IOException e) {
				if(logger.isDebugEnabled()) logger.debug(e);
			}
		}
	}
	
	/**
	 * Adds or replaces a mapping and returns the previous mapping with the same ID, or null. A
	 * null argument changes nothing. Removing the same-ID entry first keeps it from being found
	 * and logged as a conflict below. After that, at most one other mapping with the same
	 * dispatcher denotation and one with the same original product denotation are dropped. The new
	 * mapping is always appended last.
	 */
	public DenotationMappingData set(DenotationMappingData data) {
		//denotation mapping data can not be null
		if(data == null) return null;
		
		//denotation mapping existing with the same ID, if there is one
		DenotationMappingData old = null;
		synchronized(LOCK) {
			//search mapping
			int index = mappings.indexOf(data);
			if(index >= 0) {
				//remove mapping from the list
				old = (DenotationMappingData) mappings.remove(index);
			}
			
			//existing mapping for dispatcher denotation?
			DenotationMappingData otherDispatcher = getDispatcherMapping(data.getDispatcherDenotation());
			if(otherDispatcher != null) {
				//remove existing mapping
				mappings.remove(mappings.indexOf(otherDispatcher));
				if(logger.isEnabledFor(Level.WARN)) {
					logger.warn("mapping with dispatcher denotation " + data.getDispatcherDenotation() + " already exists: " + otherDispatcher + " replaced by " + data);
				}
			}
			//existing mapping for product denotation?
			DenotationMappingData otherProduct = getProductMapping(data.getProductDenotation(), false, null);
			if(otherProduct != null) {
				//remove existing mapping
				mappings.remove(mappings.indexOf(otherProduct));
				if(logger.isEnabledFor(Level.WARN)) {
					logger.warn("mapping with product denotation " + data.getProductDenotation() + " already exists: " + otherProduct + " replaced by " + data);
				}
			}
			
			//add new mapping
			mappings.add(data);
		}
		
		//if mapping with the same ID existed, return it
		return old;
	}
	
	/**
	 * Matching uses equals(), so only the mapping ID counts, not the denotations.
	 */
	public boolean remove(DenotationMappingData data) {
		//synchronize mappings list
		synchronized(LOCK) {
			//find data in the list
			int index = mappings.indexOf(data);
			if(index < 0) return false;
			
			//remove it from the list
			mappings.remove(index);
			if(logger.isDebugEnabled()) { logger.debug("mapping removed: " + data); }
			
			//data removed successfully
			return true;
		}
	}
	
	/**
	 * The argument is trimmed and compared case-insensitively with the stored value, which is not
	 * trimmed. A null or blank argument returns null. The first match in list order wins.
	 */
	public DenotationMappingData getDispatcherMapping(String dispatcherDenotation) {
		//dispatcher denotation can not be null
		if(dispatcherDenotation == null) return null;
		
		//trim the given dispatcher denotation
		dispatcherDenotation = dispatcherDenotation.trim();
		if(dispatcherDenotation.length() == 0) return null;
		
		//synchronize mappings list
		synchronized(LOCK) {
			//find mapping with the same dispatcher denotation
			for(Iterator i=mappings.iterator(); i.hasNext();) {
				//get current mappings data
				DenotationMappingData data = (DenotationMappingData) i.next();
				
				//does the mapping contain expected dispatcher denotation?
				if(dispatcherDenotation.equalsIgnoreCase(data.getDispatcherDenotation())) {
					//return current mapping
					return data;
				}
			}
		}
		
		//mapping not found for the given dispatcher denotation
		return null;
	}
	
	public DenotationMappingData getProductMapping(String productDenotation) {
		//find mapping with the same original or changed product denotation
		return getProductMapping(productDenotation, true, null);
	}
	
	public DenotationMappingData getProductMapping(int vehicleId) {
		//find mapping with the same vehicle ID
		return getProductMapping(null, false, new Integer(vehicleId));
	}
	
	public DenotationMappingData getProductMapping(String productDenotation, int vehicleId) {
		//find mapping with the same vehicle ID or original or changed product denotation
		return getProductMapping(productDenotation, true, new Integer(vehicleId));
	}
	
	/**
	 * If a vehicle ID is given, a mapping that has its own vehicle ID is decided by the ID alone.
	 * Mappings without a vehicle ID fall through to the denotation checks. Example: looking up
	 * vehicle 7 and "A" skips a mapping with vehicle 5 and denotation "A". The changed denotation
	 * is checked before the original.
	 */
	protected DenotationMappingData getProductMapping(String productDenotation, boolean compareChanged, Integer vehicleID) {
		//trim the given product denotation
		if(productDenotation != null) {
			productDenotation = productDenotation.trim();
			if(productDenotation.length() == 0) productDenotation = null;
		}
		
		//is vehicle ID or product denotation defined?
		if(vehicleID == null && productDenotation == null) return null;
		
		//synchronize mappings list
		synchronized(LOCK) {
			//find mapping with the same product denotation
			for(Iterator i=mappings.iterator(); i.hasNext();) {
				//get current mappings data
				DenotationMappingData data = (DenotationMappingData) i.next();
				
				//does the mapping contain expected vehicle ID?
				if(vehicleID != null) {
					//see if mapping has such defined
					Integer id = data.getProductVehicleID();
					
					//same value?
					if(id != null) {
						if(vehicleID.intValue() == id.intValue()) {
							return data;
						}
						
						//continue with next mapping
						continue;
					}
				}
				
				//does the mapping contain expected original (and changed denotation)?
				if(productDenotation != null) {
					//search in new product denotation
					if(compareChanged) {
						String newDenotation = data.getChangedProductDenotation();
						if(newDenotation != null && productDenotation.equalsIgnoreCase(newDenotation)) {
							return data;
						}
					}
					
					//search in old product denotation
					if(productDenotation.equalsIgnoreCase(data.getProductDenotation())) {
						return data;
					}
				}
			}
		}
		
		//mapping not found for the given product denotation or vehicle ID
		return null;
	}
	
	public DenotationMappingData[] getMappings() {
		//array of all denotaion mappings
		return (DenotationMappingData[]) mappings.toArray(
			new DenotationMappingData[mappings.size()] );
	}
	
	public String getDispatcherID() {
		//dispatcher ID of the denotation mapping
		return id;
	}
	
	
	/**
	 * Returns denotation mappings file for the given dispatcher ID.
	 * <br>
	 * The file is assumed in directory, which is set as 'denotation.mappings.dir' configuration
	 * value. In this directory, the file name should contain given dispatcher ID and string
	 * 'denotations-' in the beginning and extension ".map".<br>
	 * Method 'getDenotationMappingsFile(null)' will return null.
	 * Return of null is is also expected in case the default mappings directory is not
	 * defined.
	 */
	public static File getDenotationMappingsFile(String dispatcherId) {
		//dispatcher ID can not be null
		if(dispatcherId == null) return null;
		
		//denotation mappings directory name
		String dirName = Settings.getFileName("denotation.mappings.dir");
		// With no configured directory the result is null, and load() then leaves the map empty.
		// Example: dispatcher "X1" maps to "denotations-X1.map" in that directory.
		if(dirName == null) return null;
		
		//denotation mappings directory
		File dir = new File(dirName);
		
		//create the directory if not existing
		if(!dir.exists()) { dir.mkdirs(); }
		
		//return the file with given dispatcher ID
		return new File(dir, "denotations-" + dispatcherId + ".map");
	}
}

/*
 * Writes the known vehicle positions as a KML document: the fleet API is asked for the vehicles,
 * each one with a known position becomes a placemark, and the whole text replaces vehicles.kml.
 */
package com.zenriro.logiweb.fleet;

import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.fleet.VehicleOut;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.log4j.Logger;

/**
 * Exports the last positions of the vehicles as placemarks of a KML file, <code>vehicles.kml</code> in a directory.
 */
public class KMLAdapter {

	private static final Logger logger = Logger.getLogger(KMLAdapter.class);

	private final Api api;
	private final File file;

	public KMLAdapter(Api api, File dir) {
		this.api = api;
		this.file = new File(dir, "vehicles.kml");
	}

	/**
	 * Exports in a thread of its own.
	 */
	public void exportConcurrently() {
		// Returns at once; export only logs its errors.
		new Thread(new Runnable() {
			public void run() {
				export();
			}
		}, "KMLAdapter").start();
	}

	private void export() {
		try {
			// The file is opened only after the vehicles are fetched and the document is built, so
			// a failed fetch leaves the previous file in place.
			VehicleOut[] vehicles = api.getFleetApi().getVehicle(null, new Page(), new Ordering());
			StringBuffer sb = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
					+ "<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>\n");
			for (VehicleOut vehicle : vehicles) {
				if (vehicle.isPositionKnown()) {
					// Names and descriptions are XML-escaped; KML expects longitude before
					// latitude.
					sb.append("<Placemark><name>").append(StringEscapeUtils.escapeXml10(vehicle.getDenotation()))
							.append("</name><description>").append(StringEscapeUtils.escapeXml10(vehicle.getPositionDesc()))
							.append("</description><Point><coordinates>").append(vehicle.getLongitude()).append(',')
							.append(vehicle.getLatitude()).append("</coordinates></Point></Placemark>\n");
				}
			}
			sb.append("</Document></kml>\n");
			// Opened without append, so each export overwrites the file.
			Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
			try {
				out.write(sb.toString());
			} finally {
				out.close();
			}
		} catch (Exception e) {
			logger.error("cannot export to " + file, e);
		}
	}
}

package com.zenriro.logiweb.export;

import com.zenriro.common.util.CSVFormatter;
import com.zenriro.common.util.GPS;
import com.zenriro.logiweb.api.fleet.MessageOut;
import com.zenriro.logiweb.api.fleet.VehicleDataValueOfMessageOut;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;

/**
 * Exports received messages into files of a directory.
 */
public class DataExport {

	private static final Logger logger = Logger.getLogger(DataExport.class);

	/** The file of the directory that the CSV export appends to. */
	public static final String CSV_FILE = "messages.csv";

	private static final SimpleDateFormat RCV_DATE = new SimpleDateFormat("yyyyMMddHHmmss");
	private static final SimpleDateFormat CSV_DATE = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

	/**
	 * Writes a message into a file of its own, <code>&lt;message id&gt;.rcv</code> in the directory, in the RCV format
	 * of a version (7, 5 or 4): one line <code>MG&lt;version&gt;;vehicle;send date;message type;position;description;
	 * position description</code>. Version 4 knows no vehicle data: messages that carry them are left out.
	 */
	public static synchronized void writeMessageToRCV(File dir, MessageOut msg, int version, boolean onlyValidPosition) {
		VehicleDataValueOfMessageOut[] data = msg.getVehicleDataValue();
		if ((onlyValidPosition && !msg.isPositionKnown()) || (version < 5 && data != null && data.length > 0)) {
			return;
		}
		StringBuffer sb = new StringBuffer("MG").append(version)
				.append(';').append(msg.getVehicleDenotation())
				.append(';').append(RCV_DATE.format(msg.getSendDate()))
				.append(';').append(msg.getMessageType())
				.append(';').append(msg.isPositionKnown() ? new GPS(msg.getLongitude(), msg.getLatitude()).getRCV() : "")
				.append(';').append(msg.getDescription())
				.append(';').append(msg.getPositionDesc())
				.append(CSVFormatter.NEW_LINE);
		write(new File(dir, msg.getId() + ".rcv"), sb.toString(), false);
	}

	/**
	 * Appends a message as a row to the file {@link #CSV_FILE} of the directory: id, vehicle, send date, message type,
	 * description, longitude, latitude, position description.
	 */
	public static synchronized void appendMessageToCSV(File dir, MessageOut msg, boolean onlyValidPosition) {
		if (onlyValidPosition && !msg.isPositionKnown()) {
			return;
		}
		String[] position = msg.isPositionKnown() ? GPS.getCSVValues(msg.getLongitude(), msg.getLatitude())
				: GPS.getEmptyCSVValues();
		write(new File(dir, CSV_FILE), CSVFormatter.formatRow(new Object[] { msg.getId(), msg.getVehicleDenotation(),
				CSV_DATE.format(msg.getSendDate()), msg.getMessageType(), msg.getDescription(), position[0], position[1],
				msg.getPositionDesc() }), true);
	}

	private static void write(File file, String text, boolean append) {
		try {
			Writer out = new OutputStreamWriter(new FileOutputStream(file, append), "UTF-8");
			try {
				out.write(text);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			logger.error("cannot export to " + file, e);
		}
	}
}

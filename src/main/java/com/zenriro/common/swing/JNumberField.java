/*
 * Holds a number behind a text field, showing it through a DecimalFormat and parsing the typed
 * text back on demand. A dirty flag, raised by any document change, decides whether the getters
 * reparse the text or use the cached value; setNumber and setFormat redraw the text and then clear
 * it. When the document is a RestraintNumberDocument it is handed the same DecimalFormat as the
 * field.
 */
package com.zenriro.common.swing;

import com.zenriro.common.swing.document.RestraintNumberDocument;

import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * <p><font face="Tahoma, Verdana, Arial" size="-1"><b>Title</b>:<br> 
 * Номерное текстовое поле.</font> </p>
 * <p><font face="Tahoma, Verdana, Arial" size="-1"> <b>Description</b>:<br> 
 * Форматируемое поле ввода для отображения чисел.<br> 
 * Отображаемые значения всегда являются результатом 
 * форматирования числа методом <code>DecimalFormat.format()</code>.</font> </p>
 * 
 * <p><font face="Tahoma, Verdana, Arial" size="-1"> <b>Нововведение<sup>Т</sup></b>:<br> 
 * Управление форматом возлагается на экземпляр RestraintNumberDocument, 
 * установленый в данный объект через конструктор и изменяемый методом <tt>setFormat()</tt>. 
 * Причем, изменение этого формата оставляет без изменения числовое значение, содержащееся в объекте. 
 * При этом новый формат позволяет настроить точность округления отображаемого текста 
 * </p>
 */
public class JNumberField extends WTextField {
	/**
	 * Default pattern with three decimals; one instance is shared by every field until setFormat
	 * gives a field its own.
	 */
	private static DecimalFormat theirFormat = new DecimalFormat("0.000");

	private Number number;
	private DecimalFormat format = theirFormat;
	/**
	 * True when the text may differ from the cached number, so the next getter must parse it.
	 */
	private boolean dirty;

	public JNumberField() { this(null, 0); }
	public JNumberField(String text) { this(text, 0); }
	public JNumberField(int columns) { this(null, columns); }
	public JNumberField(String text, int columns) { this(new RestraintNumberDocument(-1, true, true), text, columns); }
	public JNumberField(Document doc, String text, int columns) {
		super(doc, text, columns);
		Document d = getDocument();
		if (d instanceof RestraintNumberDocument) ((RestraintNumberDocument)d).setFormat(format);
		d.addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) { dirty = true; }
			public void removeUpdate(DocumentEvent e) { dirty = true; }
			public void changedUpdate(DocumentEvent e) { dirty = true; }
		});
		// Set last so the first getter parses any initial text.
		dirty = true;
	}

	/**
	 * While dirty, each call reparses, since no getter clears the flag; empty text gives null and
	 * unparsable text throws ParseException.
	 */
	public Number getNumber() throws ParseException {
		if (dirty) {
			String text = getText();
			if ((text != null) && (text.length() != 0)) {
				number = format.parse(text);
			} else {
				number = null;
			}
		}
		return number;
	}

	/**
	 * The typed getters parse, narrow and cache the narrowed value, so text "3.7" makes getInteger
	 * store and return 3; when not dirty they convert the cached number instead and leave the
	 * cache as it was.
	 */
	public Byte getByte() throws ParseException {
		if (dirty) {
			String text = getText();
			if ((text != null) && (text.length() != 0)) {
				number = new Byte((byte)format.parse(text).byteValue());
			} else {
				number = null;
			}
		}
		return (number == null || number instanceof Byte) ? (Byte)number : new Byte(number.byteValue());
	}

	public Short getShort() throws ParseException {
		if (dirty) {
			String text = getText();
			if ((text != null) && (text.length() != 0)) {
				number = new Short((short)format.parse(text).shortValue());
			} else {
				number = null;
			}
		}
		return (number == null || number instanceof Short) ? (Short)number : new Short(number.shortValue());
	}

	public Integer getInteger() throws ParseException {
		if (dirty) {
			String text = getText();
			if ((text != null) && (text.length() != 0)) {
				number = new Integer((int)format.parse(text).intValue());
			} else {
				number = null;
			}
		}
		return (number == null || number instanceof Integer) ? (Integer)number : new Integer(number.intValue());
	}

	public Long getLong() throws ParseException {
		if (dirty) {
			String text = getText();
			if ((text != null) && (text.length() != 0)) {
				number = new Long((long)format.parse(text).longValue());
			} else {
				number = null;
			}
		}
		return (number == null || number instanceof Long) ? (Long)number : new Long(number.longValue());
	}

	public Float getFloat() throws ParseException {
		if (dirty) {
			String text = getText();
			if ((text != null) && (text.length() != 0)) {
				number = new Float((float)format.parse(text).floatValue());
			} else {
				number = null;
			}
		}
		return (number == null || number instanceof Float) ? (Float)number : new Float(number.floatValue());
	}

	public Double getDouble() throws ParseException {
		if (dirty) {
			String text = getText();
			if ((text != null) && (text.length() != 0)) {
				number = new Double((double)format.parse(text).doubleValue());
			} else {
				number = null;
			}
		}
		return (number == null || number instanceof Double) ? (Double)number : new Double(number.doubleValue());
	}

	/**
	 * Cleared after showValue, because the document listener sets the flag during the text change
	 * that showValue makes.
	 */
	public void setNumber(Number n) {
		number = n;
		showValue();
		dirty = false;
	}

	public void setNumber(byte n) { setNumber(new Byte(n)); }
	public void setNumber(short n) { setNumber(new Short(n)); }
	public void setNumber(int n) { setNumber(new Integer(n)); }
	public void setNumber(long n) { setNumber(new Long(n)); }
	public void setNumber(float n) { setNumber(new Float(n)); }
	public void setNumber(double n) { setNumber(new Double(n)); }

	public DecimalFormat getFormat() { return format; }
	/**
	 * The number is kept and only redrawn: 1.23456 under pattern "0.0" shows "1.2", yet getNumber
	 * still returns 1.23456 because dirty is cleared rather than reparsing the rounded text; typed
	 * text not yet read is replaced by the cached number.
	 */
	public void setFormat(DecimalFormat f) {
		format = f;
		Document d = getDocument();
		if (d instanceof RestraintNumberDocument) ((RestraintNumberDocument)d).setFormat(f);
		 showValue();
		dirty = false;
	}

	// Показывает текущее значение по установленному формату.
	private void showValue() { setText(number == null ? null : format.format(number.doubleValue())); }

	public boolean isDirty() { return dirty; }

	/* Метод-помощник для проверки корректности текущего значения. */
	public boolean isValidNumber() {
		String s = getText();
		if ((s == null) || (s.length() == 0)) return false;
		// Only the start of the text has to parse, as NumberFormat.parse(String) stops at the
		// first character it cannot use, so "12abc" counts as valid.
		try { format.parse(s); return true;	}
		catch (ParseException e) {
		}
		return false;
	}
}

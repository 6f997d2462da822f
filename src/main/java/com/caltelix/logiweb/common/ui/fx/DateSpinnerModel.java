/*
 * Holds a Date in an observable property and steps it by a whole number of days with Joda-Time.
 * nextValue and previousValue return new dates without changing the held value. Text conversion
 * defaults to a SimpleDateConverter built from the day date format.
 */
package com.caltelix.logiweb.common.ui.fx;

import com.zenriro.common.util.DateUtilities;
import com.caltelix.utils.Converter;
import com.caltelix.utils.SimpleDateConverter;

import java.util.Date;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

import org.joda.time.DateTime;

public class DateSpinnerModel implements SpinnerModel<Date> 
{
	public DateSpinnerModel(final Date value) 
	{
		this(value, 1);
	}

	public DateSpinnerModel(final Date value, final int stepWidth) 
	{
		// setValue is final, so this constructor call cannot reach a subclass override. Field
		// initializers have already run, so dateProperty exists here.
		setValue(value);
		this.stepWidth = stepWidth;
	}

	@Override
	public Date getValue() 
	{
		return dateProperty.getValue();
	}

	@Override
	public final void setValue(final Date value) 
	{
		dateProperty.set(value);
	}

	@Override
	public ObjectProperty<Date> valueProperty() 
	{
		return dateProperty;
	}

	@Override
	public Date nextValue() 
	{
		final DateTime dt = new DateTime(getValue());
		// Adds stepWidth days to the held date, keeping the time of day; with a step of 7, day 10
		// gives day 17. A null value makes Joda start from the current time.
		return dt.plusDays(stepWidth).toDate();
	}

	@Override
	public Date previousValue() 
	{
		final DateTime dt = new DateTime(getValue());
		return dt.minusDays(stepWidth).toDate();
	}

	@Override
	public Converter<Date> getConverter() 
	{
		return converter;
	}

	public void setConverter(final Converter<Date> converter) 
	{
		this.converter = converter;
	}

	protected int getStepWidth() 
	{
		return stepWidth;
	}

	protected void setStepWidth(final int stepWidth) 
	{
		this.stepWidth = stepWidth;
	}

	private final ObjectProperty<Date> dateProperty = new SimpleObjectProperty<>();
	private int stepWidth;
	private Converter<Date> converter = new SimpleDateConverter(DateUtilities.getDayDateFormat());
}

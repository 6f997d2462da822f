/*
 * A JTextBox that accepts only numbers within a min..max range. For a single-line TextField, a
 * text listener undoes any edit that is neither a parsable float nor one of the partial inputs
 * "-", "." or "-.". A focus-lost listener clamps an out-of-range value to min or max and takes the
 * focus back. The validity checks turn commas into dots and compare as floats. min and max are
 * volatile so that setMin and setMax are seen by the listeners.
 */
package com.caltelix.logiweb.common.ui.fx;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputControl;

public class JNumberField extends JTextBox
{
	private volatile Number		min;
	private volatile Number		max;
	
	public JNumberField()
	{
		// The default range is 0 to Integer.MAX_VALUE, both compared as floats.
		this(0, Integer.MAX_VALUE);
	}
	
	public JNumberField(Number min, Number max)
	{
		super();
		this.min = min;
		this.max = max;
		
		TextInputControl textField = getControl();
		// When lineCount > 1, createControl returns a TextArea and neither listener is installed.
		if(textField instanceof TextField)
		{
			textField.textProperty().addListener(new ChangeListener<String>() {
				public void changed(ObservableValue<? extends String> observable, final String oldValue, final String newValue) 
				{
					if(newValue != null && !newValue.isEmpty())
					{
						// For example, typing "a" after "12" reverts to "12", and so does typing a
						// comma, because "12," does not parse. "-" on its own is kept as a partial
						// number.
						if(!isItNumber(newValue) && !isPartialNumber(newValue))
						{
							textField.setText(oldValue);
						}
					}
				}
			});
			
			addFocusListener(new FocusListener() 
			{
				public void focusLost(FocusEvent e)
				{
					if(!isValueValid())
					{
						// Unparsable text also yields -1, so it is reset to min. For example, with
						// a range of 0..100, "150" yields 1 and becomes "100".
						switch(getValueInRange())
						{
							case -1:
								setText(min.toString());
								break;
							case 1:
								setText(max.toString());
								break;							
						}
						
						requestFocus();
					}
				}
				
				public void focusGained(FocusEvent e) {}
			});
		}
	}
	
	private boolean isPartialNumber(String value)
	{
		// Only these three exact strings count as in-progress input; "-," or "--" are rejected.
		return value.equals("-") || value.equals(".") || value.equals("-.");
	}
	
	private boolean isItNumber(String value)
	{
		try 
		{
			// Float.parseFloat also accepts forms such as "2f", "1e3" or "NaN", so these count as
			// numbers.
			Float.parseFloat(value);
		}
		catch(NumberFormatException ex)
		{
			return false;
		}
		
		return true;
	}
	
	public boolean isValueValid()
	{
		return isValidValue();
	} 
	
	private boolean isValidValue()
	{
		String newValue = getText();
		// Null or empty text counts as valid.
		if(newValue != null && !newValue.isEmpty())
		{
			// substitute comma with dot
			newValue = newValue.replace(",", ".");
			
			return isItNumber(newValue) && getValueInRange() == 0;
		}
		else
		{
			return true;
		}
	}
	
	public short getValueInRange()
	{
		if(getText() != null && getText().length() > 0)
		{
			float f = getMin().floatValue();
			String newValue = getText();
			if(newValue != null && newValue.length() > 0)
			{
				// substitute comma with dot
				newValue = newValue.replace(",", ".");
				if(!isItNumber(newValue))
				{
					// Unparsable text reports -1, the same result as a value below min.
					return -1;
				}
				f = Float.parseFloat(newValue);
				if(f < getMin().floatValue())
				{
					return -1;
				}
				else if(f > max.floatValue())
				{
					return 1;
				}
			}
		}
		
		return 0;
	}
	
	@Override
	protected String[] getStyleSheets()
	{
		return new String[] {"com/caltelix/logiweb/common/ui/fx/style/number-field.css"};
	}
	
	public Number getValue()
	{
		return getValue(min);
	}

	public Number getValue(Number defaultValue) 
	{
		try
		{
			// This parses the raw text without turning commas into dots, so "1,5" or empty text
			// returns the default value.
			return Float.parseFloat(getText());
		}
		catch(NumberFormatException e)
		{
			// The result is always a Float.
			return defaultValue.floatValue();
		}
	}
	
	public void setValue(Number value)
	{
		// The text is always in float form; for example, 5 becomes "5.0".
		setText(Float.toString(value.floatValue()));
	}
	
	public final Number getMin() 
	{
		return min;
	}
	
	public void setMax(Number max)
	{
		this.max = max;
	}
	
	public final Number getMax() 
	{
		return max;
	}
	
	public void setMin(Number min)
	{
		this.min = min;
	}

	@Override
	protected TextInputControl createControl()
	{
		return (lineCount > 1) ? new TextArea() : new TextField();
	}
}

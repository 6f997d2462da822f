package com.zenriro.common.swing;

import com.zenriro.common.util.DateUtilities;
import com.zenriro.common.util.Translator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;

/**
 * A JDateChooser is a component for selecting date/time values. The chooser
 * appears as a small text field which shows a human readable date with given format.
 * Next to the text field there is a small arrow button (JEdit) which opens a
 * popup that allows the user to edit the date. There is a design-as-you-go
 * time zone capability.
 */
public class JDateChooser extends JPanel
{
  /** Defines fine precision to milliseconds. */
  public static final int MILI = 1;
  /** Defines fine precision to seconds. */
  public static final int SEC = 2;
  /** Defines fine precision to minutes. */
  private static final int MIN = 0x4;
  /** Defines fine precision to hours. */
  private static final int HOUR = 0x8;
  /** Defines fine precision to days. */
  private static final int DAY = 0x10;
  /** Defines fine precision to months. */
  private static final int MON = 0x20;
  /** Defines fine precision to years. */
  private static final int YEAR = 0x40;

  /** Defines time properties. */
  public static final int TIME = HOUR | MIN;
  /** Defines date properties. */
  public static final int DATE = DAY | MON | YEAR;
  /** Defines combined date and time properties. */
  public static final int DATETIME = DATE | TIME;
  /** Defines property to show timezone. */
  public static final int ZONE = 0x100;

  /** Defines day begin default. */
  public static final int DAYBEGIN = 0;
  /** Defines day end default. */
  public static final int DAYEND = 24*3600000 - DAYBEGIN - 1000;

  /** This constant is fired as property change name when a new data is set. */
  public static final String DATE_PROPERTY = "date_property";

  /** Stores if the date chooser is enabled. */
  private boolean itsEnabled;
  /** Stores if the date chooser is editable. */
  private boolean itsEditable;
  /** Stores if the date chooser is deletable. */
  private boolean itsDeletable;
  /** Stores the current time precision type. */
  private int itsType;
  /** Stores the default time. */
  private int itsDefaultTime;
  /** Stores the default day time mask. */
  private int itsDefaultMask;

  /** Stores the data display area. */
  private WTextField itsEdDisplay;
  /** Stores the edit button. */
  private JButton itsBtnOpen;
  /** Stores the delete button. */
  private JButton itsBtnDelete;

  /** Stores the day/time edit popup menu. */
  private JPopupMenu itsEditPopup;
  /** Stores the info popup menu. */
  private JPopupMenu itsInfoPopup;

  /** Stores the edit panel. */
  private JEdit itsEdit;
  /** Stores the info panel. */
  private JInfo itsInfo;

  /** Stores the display formatter. */
  private SimpleDateFormat itsDisplayFormatter;
  /** Stores the info formatter. */
  private SimpleDateFormat itsInfoFormatter;

  /** Stores the current date. */
  private Date itsDate;
  /** Stores the user defined time zone. */
  private TimeZone itsUserTimeZone;
  /** Stores the current time zone. */
  private TimeZone itsLocalTimeZone;
  /** Stores the current time zone on array-side. */
  private int itsLocalTimeZoneIndex;

  /** GregorianCalendar helper instance. */
  private GregorianCalendar itsCalendar;

  /**
   * Defaults only; the constructor recomputes all four from minimumStep.
   */
  private int hourStep = 1;
  private int minStep = 1;
  private int secStep = 1;
  private int miliStep = 1;

  /**
   * Granularity in milliseconds (5 * 60 * 1000 = 300 000). The spinner steps are derived from it,
   * and the spinner results and the start value of an empty chooser are rounded to it.
   */
  private int minimumStep = 5*60*1000;   // rund alle 5 Minuten
    
  /** Stores the user defined text when itsDate is null. */
  private String defaultText = null;
  private String defaultTextKey = null;

  /** Constructor with date Precision MINUTES */
  public JDateChooser() { this(DATETIME, null);}

  /** Constructor with date Precision MINUTES */
  public JDateChooser(Date theDate){ this(DATETIME, theDate);}

  /** Constructor with Date = NULL **/
  public JDateChooser(int type){this(type, null);}

  /**
   * This constructor creates a new JDateChooser component using the
   * given Date and a default time format depending on the type
   * parameter. The type has to be either JDateChooser.DATE for only showing
   * the date component, or JDateChooser.DATETIME for including a preciser
   * time selector.
   * @param type Type describing format amount.
   * @param theDate Date of ctor.
   */
  public JDateChooser(int type, Date theDate)
  {
    itsType = type;

    // Steps derived from minimumStep = 300 000 ms: hourStep = max(0, 1) = 1, minStep = 5, secStep
    // = 300, miliStep = 300 000. The second and millisecond spinners therefore also move by five
    // minutes.
    hourStep = Math.max(minimumStep / (60*60*1000),1);
    minStep = Math.max(minimumStep / (60*1000),1);
    secStep = Math.max(minimumStep / 1000,1);
    miliStep = Math.max(minimumStep,1);
    
    setDefaultTime(JDateChooser.DAYBEGIN);
    setDefaultMask(itsType);

    // setup
    itsEdDisplay = new WTextField();
    // No border and not editable. The field only shows the formatted date or defaultText; edits go
    // through the popup.
    itsEdDisplay.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
    itsEdDisplay.setEditable(false);

    itsBtnOpen = new JButton(ZenriroIconFactory.createArrowIcon(SwingConstants.SOUTH, 9));
    itsBtnOpen.setHorizontalAlignment(SwingConstants.CENTER);
    itsBtnOpen.setVerticalAlignment(SwingConstants.CENTER);
    itsBtnOpen.setMargin(new Insets(0, 0, 0, 0));
    itsBtnOpen.setBorderPainted(false);

    itsBtnDelete = new JButton(ZenriroIconFactory.createDeleteIcon());
    itsBtnDelete.setMargin(new Insets(0, 0, 0, 0));
    itsBtnDelete.setBorderPainted(false);

    // layout
    setLayout(new GridBagLayout());

    GridBagConstraints c = new GridBagConstraints();
    c.weightx = 1.0;
    c.anchor = GridBagConstraints.EAST;
    add(itsEdDisplay, c);

    c.weightx = 0;
    c.fill = GridBagConstraints.BOTH;
    add(itsBtnOpen, c);
    add(itsBtnDelete, c);

    setBorder(BorderFactory.createEtchedBorder(Color.white, Color.gray));

    // popups
    itsEditPopup = new JPopupMenu();
    itsEditPopup.add(itsEdit = new JEdit());
    itsInfoPopup = new JPopupMenu();
    itsInfoPopup.add(itsInfo = new JInfo());

    itsBtnOpen.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        showEditPopup();
      }
    });

    itsBtnDelete.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        // Delete clears the date; setDate fires DATE_PROPERTY with the old value.
        setDate(null);
      }
    });

    MouseAdapter maOpen = new MouseAdapter()
    {
      public void mouseReleased(MouseEvent evt)
      {
        // A left release on the panel or the display opens the editor. The buttons get only the
        // right-click listener, because the open button's ActionListener already handles left
        // clicks.
        if ((evt.getModifiers() & MouseEvent.BUTTON1_MASK) != 0)
          if (itsBtnOpen.isEnabled())
            showEditPopup();
      }
    };

    MouseAdapter maInfo = new MouseAdapter()
    {
      public void mouseReleased(MouseEvent evt)
      {
        // A right release anywhere on the chooser, including both buttons, shows the info popup.
        if ((evt.getModifiers() & MouseEvent.BUTTON3_MASK) != 0)
          showInfoPopup();
      }
    };

    addMouseListener(maOpen);
    addMouseListener(maInfo);
    itsEdDisplay.addMouseListener(maOpen);
    itsEdDisplay.addMouseListener(maInfo);
    itsBtnOpen.addMouseListener(maInfo);
    itsBtnDelete.addMouseListener(maInfo);

    // set initial time zone display enabled
    setEnabled(true);
    // setEnabled(true) above ran while both flags were still false and left the buttons disabled;
    // these calls enable them.
    setEditable(true);
    setDeletable(true);

    // The user zone stays the JVM default. The local zone becomes the table entry with the same
    // raw offset and daylight use, or GMT.
    itsUserTimeZone = TimeZone.getDefault();
    // display() runs here before the formatters exist. This works only because itsDate stays null
    // until setDate at the end of the constructor.
    setLocalTimeZone(itsUserTimeZone);

    // create formatter
    itsDisplayFormatter = new SimpleDateFormat(createDisplayFormatString(itsType));
    itsInfoFormatter = new SimpleDateFormat(createInfoFormatString(itsType));

    // setup calendar instance
    itsCalendar = new GregorianCalendar();

    // set initial date
    setDate(theDate);
  }

  /**
   * Overloaded updateUI to update the edit field column size.
   */
  public void updateUI()
  {
    // JPanel's constructor calls updateUI before these fields exist, so everything except
    // super.updateUI() is skipped until the display field is built.
    if (itsEdDisplay != null)
    {
      // update formatter
      itsDisplayFormatter = new SimpleDateFormat(createDisplayFormatString(itsType));
      itsInfoFormatter = new SimpleDateFormat(createInfoFormatString(itsType));

      // When a translation key is set, it is looked up again so the placeholder text follows a UI
      // refresh.
      if (defaultTextKey != null)
        defaultText = Translator.get(defaultTextKey);

      // update display
      display();
    }

    super.updateUI();
  }

  /**
   * This method sets the date for this chooser.
   * @param theDate Date to set.
   */
  public void setDate(Date theDate)
  {
    Date old = itsDate;
    itsDate = theDate;

    // The display is refreshed before listeners are notified. No event is sent when old and new
    // are non-null and equal.
    display();

    firePropertyChange(DATE_PROPERTY, old, itsDate);
  }

  /**
   * This method returns the currently selected date from this chooser.
   * @return Currently selected date or null.
   */
  public Date getDate()
  {
    return itsDate;
  }

  /**
   * This method sets the current time zone.
   * @param theTimeZone Current time zone.
   */
  public void setLocalTimeZone(TimeZone theTimeZone)
  {
    // Falls back to GMT when no entry matches; the first entry with the same raw offset and
    // daylight use wins. theTimeZone must not be null.
    itsLocalTimeZone = theirGMTTimeZone;

    for (int i = 0; i < theirTimeZones.length; i++)
      if (theTimeZone.getRawOffset() == theirTimeZones[i].getRawOffset() &&
          theTimeZone.useDaylightTime() == theirTimeZones[i].useDaylightTime())
      {
        itsLocalTimeZone = theirTimeZones[i];
        itsLocalTimeZoneIndex = i;
        break;
      }

    display();
  }

  /**
   * This method sets a given string for display when the value itsDate is null.
   * @param s String to display
   */
  public void setDefaultText(String s)
  {
    defaultText = s;
    display();
  }

  /**
   * This method gets a given string for display when the value itsDate is null.
   */
  public String getDefaultText()
  {
    return defaultText;
  }

  /**
   * This method sets a key for gettext for display when the value itsDate is null.
   * @param key Translation key of the text to display
   */
  public void setDefaultTextKey(String key)
  {
    defaultTextKey = key;
    setDefaultText(Translator.get(defaultTextKey));
  }

  /**
   * This method gets the key for display when the value itsDate is null.
   */
  public String getDefaultTextKey()
  {
    return defaultTextKey;
  }

  /**
   * This function displays a date string of the given date with the
   * given time zone and the precision type in the components display area.
   */
  private void display()
  {
    if (itsDate != null)
    {
      // set correct time zone
      itsDisplayFormatter.setTimeZone(itsLocalTimeZone);

      // update edit field
      itsEdDisplay.setText(itsDisplayFormatter.format(itsDate));
    }
    else
      itsEdDisplay.setText(defaultText);
  }

  /**
   * This function returns the currently set local time zone.
   */
  public TimeZone getLocalTimeZone()
  {
    return itsLocalTimeZone;
  }

  /**
   * This method sets the editability of this chooser.
   * @param editable Editability state.
   */
  public void setEditable(boolean editable)
  {
    itsEditable = editable;
    // The open button is active only when the chooser is both editable and enabled.
    itsBtnOpen.setEnabled(editable && itsEnabled);
  }

  public void setEditable(boolean editable, boolean deletable)
  {
    setEditable(editable);
    // With this overload the delete button stays visible even when not deletable; it is only
    // disabled.
    setDeletable(deletable, true);
  }

  /**
   * This method returns the editability state of this chooser.
   * @return Current editability state of the chooser.
   */
  public boolean isEditable()
  {
    return itsEditable;
  }

  /**
   * This method sets the enability of this chooser.
   * @param enabled Enability state.
   */
  public void setEnabled(boolean enabled)
  {
    itsEnabled = enabled;
    itsEdDisplay.setEnabled(enabled);

    // Enabling restores the buttons from the stored editable and deletable flags. Disabling turns
    // both off without changing those flags. Only the child widgets change; the stored flag backs
    // isEnabled().
    if (enabled)
    {
      itsBtnOpen.setEnabled(isEditable());
      itsBtnDelete.setEnabled(isDeletable());
    }
    else
    {
      itsBtnOpen.setEnabled(enabled);
      itsBtnDelete.setEnabled(enabled);
    }
  }

  /**
   * This method returns the enability state of this chooser.
   * @return Current enability state of the chooser.
   */
  public boolean isEnabled()
  {
    return itsEnabled;
  }

  /**
   * This method sets the deletability of this chooser.
   * @param deletable Deletability state.
   */
  public void setDeletable(boolean deletable)
  {
    // Here the delete button is hidden whenever it is not deletable.
    setDeletable(deletable, deletable);
  }

  /**
   * This method sets the deletability of this chooser.
   * @param deletable Deletability state.
   * @param visible visible state
   */
  public void setDeletable(boolean deletable, boolean visible)
  {
    itsDeletable = deletable;
    itsBtnDelete.setEnabled(deletable && itsEnabled);
    itsBtnDelete.setVisible(visible);
  }

  /**
   * This method returns the deletability state of this chooser.
   * @return Current deletability state of the chooser.
   */
  public boolean isDeletable()
  {
    return itsDeletable;
  }

  /**
   * This method sets the default day presentation time.
   * @param defaultTime Default value between 0 and 86400000.
   */
  public void setDefaultTime(int defaultTime)
  {
    itsDefaultTime = defaultTime;
  }

  /**
   * This method returns the default day presentation time.
   * @return Default value between 0 and 86400000.
   */
  public int getDefaultTime()
  {
    return itsDefaultTime;
  }

  /**
   * This method sets the default day time mask.
   * @param defaultMask Default time mask.
   */
  public void setDefaultMask(int defaultMask)
  {
    itsDefaultMask = defaultMask;
  }

  /**
   * This method returns the default day time mask.
   * @return Default time mask.
   */
  public int setDefaultMask()
  {
    return itsDefaultMask;
  }

  /**
   * This method creates a date with the currently defined time mask.
   * @param date Source date.
   * @return Created date.
   */
  public Date createMaskDate(Date date)
  {
    return createMaskDate(itsDefaultMask, date);
  }

  /**
   * This method creates a date with the declared time mask.
   * @param mask Mask to set.
   * @param date Source date.
   * @return Created date.
   */
  public Date createMaskDate(int mask, Date date)
  {
    // Works on a copy, so the argument is left as it is; date must not be null.
    Date d = new Date(date.getTime());
    // Fields are read and set in the chooser's local zone. This changes the shared itsCalendar;
    // the edit panel resets it through changePrivate afterwards.
    itsCalendar.setTimeZone(itsLocalTimeZone);
    itsCalendar.setTime(d);

    // Fields whose bit is absent from mask are filled from the default time, in milliseconds since
    // midnight, one unit at a time. DAYEND = 86 400 000 - 0 - 1000 = 86 399 000 splits as follows.
    // 86 399 000 / 3 600 000 = 23 h, remainder 3 599 000. 3 599 000 / 60 000 = 59 min, remainder
    // 59 000. 59 000 / 1000 = 59 s, remainder 0 ms, giving 23:59:59.000. With mask DATETIME only
    // seconds and milliseconds are replaced; with DATE all four time fields are.
    int time = getDefaultTime();

    if ((mask & HOUR) == 0)
      itsCalendar.set(Calendar.HOUR_OF_DAY, time / (60 * 60 * 1000));

    time %= 60 * 60 * 1000;

    if ((mask & MIN) == 0)
      itsCalendar.set(Calendar.MINUTE, time / (60 * 1000));

    time %= 60 * 1000;

    if ((mask & SEC) == 0)
      itsCalendar.set(Calendar.SECOND, time / 1000);

    time %= 1000;

    if ((mask & MILI) == 0)
      itsCalendar.set(Calendar.MILLISECOND, time);

    d.setTime(itsCalendar.getTime().getTime());

    return d;
  }

  /**
   * This method shows the edit popup.
   */
  private void showEditPopup()
  {
    // A mouse release on the panel also calls this, so the button state decides whether a disabled
    // or non-editable chooser opens.
    if (!itsBtnOpen.isEnabled())
      return;

    // Refreshes the working values before the popup shows, so it reflects the current date and
    // zone.
    itsEdit.changed();
    showPopup(itsEditPopup);
    itsEdit.requestFocus();
  }

  /**
   * This method shows the info popup.
   */
  private void showInfoPopup()
  {
    // No popup without a date; JInfo.changed() returns false then.
    if (itsInfo.changed())
      showPopup(itsInfoPopup);
  }

  /**
   * This method shows the given popup menu.
   * @param menu Popup menu to show.
   */
  private void showPopup(JPopupMenu menu)
  {
    Utilities.showPopup(this, menu);
  }

  /**
   * This method creates a date display format string including the
   * specified precision type.
   * @param type Type describing format amount.
   * @return Formatted date format string.
   */
  private String createDisplayFormatString(int type)
  {
    StringBuffer format = new StringBuffer();
    int col = 0;

    // Column estimate for the display field: date 6, time 3, 5 or 7, zone 2. DATETIME gives 6 + 3
    // = 9; DATETIME | SEC | ZONE gives 6 + 5 + 2 = 13.
    if ((type & DATE) != 0)
    {
      format.append(DateUtilities.getLongDateFormatString());

      // A space separates the date from what follows whenever type has more than the date bits.
      if (type != DATE)
        format.append(' ');

      col += 6;
    }

    if ((type & TIME) != 0)
    {
      // Seconds and milliseconds appear only when an hour or minute bit is also set, since TIME
      // includes neither SEC nor MILI.
      if ((type & MILI) != 0)
      {
        format.append(DateUtilities.getHHMMSSMILIFormatString());
        col += 7;
      }
      else
      if ((type & SEC) != 0)
      {
        format.append(DateUtilities.getLongTimeFormatString());
        col += 5;
      }
      else
      {
        format.append(DateUtilities.getShortTimeFormatString());
        col += 3;
      }
    }

    if ((type & ZONE) != 0)
    {
      format.append(" z");
      col += 2;
    }

    // Side effect: sizes the display field, so itsEdDisplay must exist before this is called.
    itsEdDisplay.setColumns(col);

    return format.toString();
  }

  /**
   * This method creates a date display format string including the
   * specified precision type. It displays the info times.
   * @param type Precision type.
   * @return Formatted date format string.
   */
  private String createInfoFormatString(int type)
  {
    StringBuffer format = new StringBuffer();

    // create fixed type date format
    if ((type & DATE) != 0)
    {
      format.append(DateUtilities.getLongDateFormatString());
      format.append(' ');
    }

    // Unlike the display format, the info format always has a time part and the zone, whatever the
    // type.
    if ((type & MILI) != 0)
      format.append(DateUtilities.getHHMMSSMILIFormatString());
    else
    if ((type & SEC) != 0)
      format.append(DateUtilities.getLongTimeFormatString());
    else
      format.append(DateUtilities.getShortTimeFormatString());

    // timezone
    format.append(" z");

    return format.toString();
  }

  /**
   * This customizable panel is used in the editing popup to allow
   * manipulation of the date.
   */
  class JEdit extends JPanel
  {
    /** Stores the user info label. */
    private JLabel user;
    /** Stores the local info label. */
    private JLabel local;
    /** Stores the gmt info label. */
    private JLabel gmt;

    /** Stores the year edit field. */
    private JRestraintNumberField
      year;
    /** Stores the months. */
    private WTextField month;
    /** Stores the day edit field. */
    private JTable day;
    /** Stores the hour edit field. */
    private JRestraintNumberField
      hour;
    /** Stores the minute edit field. */
    private JRestraintNumberField
      minute;
    /** Stores the seconds edit field. */
    private JRestraintNumberField
      second;
    /** Stores the milliseconds edit field. */
    private JRestraintNumberField
      mili;

    /** Stores the timezone edit field. */
    private JTextField zone;
    /** Stores the timezone spinner. */
    private JSpin zoneSpin;

    /** Stores the edited date value. */
    private Date date;
    /** Stores the working timezone. */
    private TimeZone timezone;
    /** Stores the timezone index. */
    private int timezoneIndex;

    /** Stores the week offset for the calendar. */
    private int weekOffset;
    /** Stores the day of week. */
    private int dayOfWeek;
    /** Stores the day of month. */
    private int dayOfMonth;
    /** Stores the month of year. */
    private int monthOfYear;
    /** Stores the leapyear status. */
    private boolean leapYear;

    /** OK button. */
    private TButton ok;
    /** Today button. */
    private TButton today;
    /** Stores the date text field. */
    private WTextField current;

    /**
     * Inner class to validate a set of textfields.
     */
    class NumberValidator implements FocusListener
    {
      /** Stores the allowed minimum. */
      private final int min;
      /** Stores the allowed maximum. */
      private final int max;

      /**
       * Constructor.
       * @param min Allowed minimum.
       * @param max Allowed maximum.
       */
      public NumberValidator(int min, int max)
      {
        this.min = min;
        this.max = max;
      }

      /**
       * This method is invoked when the specified component gets focus.
       * @param e FocusEvent indicating that the component gained the focus.
       */
      public void focusGained(FocusEvent e)
      {
        ((JRestraintNumberField)e.getComponent()).selectAll();
      }

      /**
       * This method is invoked when the specified component loses focus.
       * @param e FocusEvent indicating that the component lost the focus.
       */
      public void focusLost(FocusEvent e)
      {
        Component c = e.getComponent();

        if (c instanceof JRestraintNumberField)
        {
          JRestraintNumberField jrnf = (JRestraintNumberField)c;
          int v = jrnf.getInteger();

          if (v < min)
            v = min;
          if (v > max)
            v = max;

          jrnf.setValue(v);

          if (e.getOppositeComponent() instanceof JRestraintNumberField)
            ((JRestraintNumberField)e.getOppositeComponent()).selectAll();
        }
      }
    }

    /**
     * dd.MM.yyyy, the 10-character shape that isDate checks for.
     */
    private SimpleDateFormat cur_format = new SimpleDateFormat("dd.MM.yyyy");

    /**
     * This constructor creates an edit panel for the predefined data type.
     */
    public JEdit()
    {
      setLayout(new GridBagLayout());

      GridBagConstraints c = new GridBagConstraints();
      c.fill = GridBagConstraints.HORIZONTAL;

      hour = new JRestraintNumberField(0, 23, 2);
      minute = new JRestraintNumberField(0, 59, 2);
      second = new JRestraintNumberField(0, 59, 2);
      mili = new JRestraintNumberField(0, 999, 3);

      hour.setSelectWhenFocused(true);
      minute.setSelectWhenFocused(true);
      second.setSelectWhenFocused(true);
      mili.setSelectWhenFocused(true);

      hour.setFormat(theirXXFormat);
      minute.setFormat(theirXXFormat);
      second.setFormat(theirXXFormat);
      mili.setFormat(theirXXXFormat);

      user = new JLabel();
      local = new JLabel();
      gmt = new JLabel();

      year = new JRestraintNumberField(0, 2100, 4);
      year.setSelectWhenFocused(true);
      year.setFormat(theirXXXXFormat);

      month = new WTextField(9);
      day = new WTable(new CalendarModel())
          {
            // Columns are re-fitted whenever the table is laid out, so the seven day columns share
            // the width.
            public void setBounds(int x, int y, int width, int height)
            {
              super.setBounds(x, y, width, height);
              sizeColumnsToFit(JTable.AUTO_RESIZE_ALL_COLUMNS);
            }
          };


      // Seven columns match CalendarModel; the minimum width keeps day numbers readable.
      for (int i = 0; i < 7; i++)
      {
        day.getColumnModel().getColumn(i).setPreferredWidth(32);
        day.getColumnModel().getColumn(i).setMinWidth(32);
      }
      c.gridx = 0;
      c.gridy = 0;

      c.gridx = 0;
      c.gridy = 1;

      c.gridx = 0;
      c.gridy = 2;

      if ((itsType & DATE) != 0)
      {
        final JSpin yearPanel = new JSpin(year);
        yearPanel.getDown().setFocusable(false);
        yearPanel.getUp().setFocusable(false);
        final int current_year = (new GregorianCalendar()).get(Calendar.YEAR);
        year.getDocument().addDocumentListener
        (
          new DirtyListener()
          {
            public void onChange()
            {
              int y = year.intValue(current_year);
              itsCalendar.set(Calendar.YEAR, y);
              date.setTime(itsCalendar.getTime().getTime());
              // false: the year field is not rewritten. Swing does not allow changing a document
              // from inside its own listener, and rewriting would also disturb typing.
              changePrivate(false);
            }
          }
        );

        // On focus loss the year is clamped to 2000–2100, narrower than the field's own 0–2100
        // range. The year spinner and the date text field use the same lower bound of 2000.
        year.addFocusListener(new NumberValidator(2000, 2100));

        yearPanel.getUp().addActionListener
        (
          new ActionListener()
          {
            public void actionPerformed(ActionEvent evt)
            {
              // Checked against the value shown in the field, so the year spinner stays within
              // 2000–2100.
              if (year.intValue(current_year) < 2100)
              {
                itsCalendar.roll(Calendar.YEAR, true);
                date.setTime(itsCalendar.getTime().getTime());
                changePrivate(true);
              }
            }
          }
        );

        yearPanel.getDown().addActionListener
        (
          new ActionListener()
          {
            public void actionPerformed(ActionEvent evt)
            {
              if (year.intValue(current_year) > 2000)
              {
                itsCalendar.roll(Calendar.YEAR, false);
                date.setTime(itsCalendar.getTime().getTime());
                changePrivate(true);
              }
            }
          }
        );

        final JSpin monthPanel = new JSpin(month);
        monthPanel.getDown().setFocusable(false);
        monthPanel.getUp().setFocusable(false);

         final StringBuffer sb = new StringBuffer();

         month.addKeyListener (
                                new KeyListener()
                                {
                                 public void keyTyped(KeyEvent e)
                                 {
                                  // Type-ahead. The typed character is appended to the prefix, and
                                  // the first month name starting with it (ignoring case) fills
                                  // the field. The caret sits after the typed part. A character
                                  // that matches no name is removed again. All key events are
                                  // consumed, so typing cannot put free text into the field.
                                  sb.append(e.getKeyChar());
                                  boolean checked = false;

                                  for (String str : mv)
                                  {
                                   if (str.toUpperCase().startsWith(sb.toString().toUpperCase()))
                                   {
                                    month.setText(str);
                                    month.setCaretPosition(sb.length());
                                    month.repaint();
                                    checked = true;
                                    break;
                                  }
                                 }
                                 if (!checked)
                                 sb.deleteCharAt(sb.length() - 1);

                                 e.consume();
                                }
                                 public void keyReleased(KeyEvent e)
                                 {
                                 // Ctrl+A restarts the type-ahead prefix and selects the whole
                                 // name.
                                 if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_A)
                                 {
                                   sb.delete(0,10);
                                   month.setCaretPosition(0);
                                   ((WTextField)e.getComponent()).selectAll();
                                 }
                                   e.consume();
                                 }
                                 public void keyPressed(KeyEvent e)
                                {
                                  e.consume();
                                }
                                }
                               );

         month.addFocusListener(
                                new FocusListener()
                                {
                                 public void focusLost(FocusEvent e)
                                 {
                                  // The month index is the position of the shown name in mv, which
                                  // equals Calendar.MONTH (0 to 11).
                                  itsCalendar.set(Calendar.MONTH,mv.indexOf(month.getText()));
                                  date.setTime(itsCalendar.getTime().getTime());
                                  changePrivate(false);
                                }
                                 public void focusGained(FocusEvent e)
                                {
                                sb.delete(0,10);
                                month.setCaretPosition(0);
                                ((WTextField)e.getComponent()).selectAll();
                                }
                                }
                               );


        monthPanel.getUp().addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent evt)
          {
            // add carries into the year and clamps the day to the new month's length: 31 January
            // plus one month gives 28 or 29 February.
            itsCalendar.add(GregorianCalendar.MONTH, 1);
            date.setTime(itsCalendar.getTime().getTime());
            changePrivate(true);
          }
        });

        monthPanel.getDown().addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent evt)
          {
            itsCalendar.add(GregorianCalendar.MONTH, -1);
            date.setTime(itsCalendar.getTime().getTime());
            changePrivate(true);
          }
        });


        JPanel ymPanel = new JPanel( new BorderLayout(0,0) );
        ymPanel.add(monthPanel, BorderLayout.CENTER);
        ymPanel.add(yearPanel, BorderLayout.EAST);

        c.gridx = 0;
        c.gridy = 3;
        add(ymPanel, c);

        // Single-cell selection and a fixed header, because the column order is tied to
        // weekOffset.
        day.setCellSelectionEnabled(true);
        day.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        day.getTableHeader().setResizingAllowed(false);
        day.getTableHeader().setReorderingAllowed(false);

        c.gridx = 0;
        c.gridy = 4;
        // The header is added by hand because the table is not inside a scroll pane, which would
        // otherwise supply it.
        add(day.getTableHeader(), c);

        c.gridx = 0;
        c.gridy = 5;
        MouseListener m1;
        day.addMouseListener(m1 = new MouseAdapter()
        {
            public void mouseReleased(MouseEvent e)
            {
                // JTable selects the cell on mouse press, so by release the clicked cell is
                // already selected.
                switchDay(day.getSelectedRow(), day.getSelectedColumn());
            }
        });
        add(day, c);
        day.setPreferredSize(new Dimension(150, day.getPreferredSize().height));
        day.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        // Not focusable, so keyboard focus stays on the text and spinner fields.
        day.setFocusable(false);
      }

      current = new WTextField();
      current.setBorder(BorderFactory.createLineBorder(Color.BLACK));
      current.setMargin(new Insets(0, 2, 0, 2));

      // date is still null while the panel is built, so the field starts empty; changed() fills it
      // when the popup opens.
      if (date != null)
      {
        cur_format.setTimeZone(itsLocalTimeZone);
        current.setText(cur_format.format(date));
      }
      else
        current.setText("");

      current.addFocusListener
      (
        new FocusListener()
        {
           // February is listed with 29 days. The check below accepts 29 February only when the
           // year is divisible by 4, e.g. 29.02.2004 but not 29.02.2001.
           int days[] = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

           boolean isDate(String value)
           {
            boolean flag = false;

            if (!value.equals(""))
            {
             try
             {
              // Dots and colons are both accepted as separators. The value must be exactly 10
              // characters in three parts, so day and month need two digits: "1.2.2004" is
              // rejected.
              String date[] = value.replace('.', ':').split(":");
              int testDate[] = new int[3];

              flag = true;
              if (value.length() != 10) flag = false;
              if (date.length != 3) flag = false;

              for (int i = 0; i < 3; i++)
               testDate[i] = Integer.parseInt(date[i]);

              // Years before 2000 are rejected, the same lower bound as the year spinner.
              if (testDate[2] < 2000) flag = false;
              if ((testDate[1] < 1) || (testDate[1] > 12)) flag = false;
              if ((testDate[0] < 1) || (testDate[0] > days[testDate[1] - 1])) flag = false;
              if (testDate[1] == 2 && testDate[0] > 28)
              {
               if ((testDate[2]%4) != 0) flag = false;
              }
            }
            catch (Exception e)
            {
             // Non-numeric parts, too few parts, or a month outside 1 to 12 (which indexes past
             // days) end here and give false.
             flag = false;
            }
           }
            return flag;
          }

          public void focusLost( FocusEvent e)
          {
           try
           {
            if (isDate(current.getText()))
            {
             Date d = cur_format.parse(current.getText());
             // Read back in the formatter's own zone so day, month and year match what was typed.
             GregorianCalendar gc = new GregorianCalendar(cur_format.getTimeZone());
             gc.setTime(d);

             // Only the date is taken over; the time of day in itsCalendar is kept.
             itsCalendar.set(Calendar.DATE, gc.get(Calendar.DATE));
             itsCalendar.set(Calendar.MONTH, gc.get(Calendar.MONTH));
             itsCalendar.set(Calendar.YEAR, gc.get(Calendar.YEAR));
             date.setTime(itsCalendar.getTime().getTime());

             month.setText((String) mv.elementAt(itsCalendar.get(Calendar.MONTH)));
             month.repaint();
             year.setValue(itsCalendar.get(Calendar.YEAR));
             year.repaint();

             // Same Monday-first selection arithmetic as in changePrivate.
             dayOfWeek = itsCalendar.get(Calendar.DAY_OF_WEEK);
             dayOfMonth = itsCalendar.get(Calendar.DAY_OF_MONTH);
             dayOfWeek = dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - 2;
             dayOfMonth--;
             weekOffset = dayOfWeek - dayOfMonth % 7;
             if (weekOffset < 0) weekOffset = 7 - (dayOfMonth % 7 - dayOfWeek);
    				 int selRow = (dayOfMonth + weekOffset) / 7;
             int selCol = (dayOfMonth + weekOffset) % 7;
             day.getSelectionModel().setSelectionInterval(selRow, selRow);
             day.getColumnModel().getSelectionModel().setSelectionInterval(selCol, selCol);
             day.repaint();

             changePrivate(true);
            }
            else
            {
             // Invalid or empty input is discarded and the field shows the working date again.
             current.setText(cur_format.format(date));
             current.repaint();
            }
          }
          catch (ParseException e1)
          {
           current.setText(cur_format.format(date));
           current.repaint();
          }
         }

         public void focusGained(FocusEvent e)
         {
          ((WTextField)e.getComponent()).selectAll();
         }
        }
      );

      JPanel time = new JPanel( new FlowLayout(FlowLayout.CENTER, 5, 0) );
      time.add(current, BorderLayout.WEST);

      if ((itsType & TIME) != 0)
      {
        final JSpin hourSpin = new JSpin(hour);
        hourSpin.getDown().setFocusable(false);
        hourSpin.getUp().setFocusable(false);
        hour.getDocument().addDocumentListener
        (
          new DirtyListener()
          {
            public void onChange()
            {
              itsCalendar.set(Calendar.HOUR_OF_DAY, hour.intValue(0));
              date.setTime(itsCalendar.getTime().getTime());
              // As with the year listener, no edit field is rewritten while the user types.
              changePrivate(false);
            }
          }
        );

        hourSpin.getUp().addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent evt)
          {
            itsCalendar.add(GregorianCalendar.HOUR_OF_DAY, hourStep);
            // After each spinner step the value is rounded down to a multiple of minimumStep (300
            // 000 ms). Minute up from 10:07 adds 5 to reach 10:12, then rounds to 10:10. The
            // rounding works on epoch milliseconds. Every offset in the zone table is a multiple
            // of 30 minutes, so the result also lands on local five-minute marks.
            date.setTime(itsCalendar.getTime().getTime() / minimumStep * minimumStep);
            changePrivate(true);
          }
        });

        hourSpin.getDown().addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent evt)
          {
            itsCalendar.add(GregorianCalendar.HOUR_OF_DAY, -hourStep);
            date.setTime(itsCalendar.getTime().getTime() / minimumStep * minimumStep);
            changePrivate(true);
          }
        });

        time.add(hourSpin);
        time.add(new JLabel(" : "));

        final JSpin minuteSpin = new JSpin(minute);
        minuteSpin.getDown().setFocusable(false);
        minuteSpin.getUp().setFocusable(false);
        minute.getDocument().addDocumentListener
        (
          new DirtyListener()
          {
            public void onChange()
            {
              itsCalendar.set(Calendar.MINUTE, minute.intValue(0));
              date.setTime(itsCalendar.getTime().getTime());
              changePrivate(false);
            }
          }
        );

        minuteSpin.getUp().addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent evt)
          {
            itsCalendar.add(GregorianCalendar.MINUTE, minStep);
            date.setTime(itsCalendar.getTime().getTime() / minimumStep * minimumStep);
            changePrivate(true);
          }
        });

        minuteSpin.getDown().addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent evt)
          {
            itsCalendar.add(GregorianCalendar.MINUTE, -minStep);
            date.setTime(itsCalendar.getTime().getTime() / minimumStep * minimumStep);
            changePrivate(true);
          }
        });

        time.add(minuteSpin);
      }

      if ((itsType & SEC) != 0)
      {
        time.add(new JLabel(" : "));

        final JSpin secondSpin = new JSpin(second);
        second.getDocument().addDocumentListener
        (
          new DirtyListener()
          {
            public void onChange()
            {
              itsCalendar.set(Calendar.SECOND, second.intValue(0));
              date.setTime(itsCalendar.getTime().getTime());
              changePrivate(false);
            }
          }
        );

        secondSpin.getUp().addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent evt)
          {
            itsCalendar.add(GregorianCalendar.SECOND, secStep);
            date.setTime(itsCalendar.getTime().getTime() / minimumStep * minimumStep);
            changePrivate(true);
          }
        });

        secondSpin.getDown().addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent evt)
          {
            itsCalendar.add(GregorianCalendar.SECOND, -secStep);
            date.setTime(itsCalendar.getTime().getTime() / minimumStep * minimumStep);
            changePrivate(true);
          }
        });

        time.add(secondSpin);
      }

      if ((itsType & MILI) != 0)
      {
        time.add(new JLabel(" , "));

        final JSpin miliSpin = new JSpin(mili);
        mili.getDocument().addDocumentListener
        (
          new DirtyListener()
          {
            public void onChange()
            {
              itsCalendar.set(Calendar.MILLISECOND, mili.intValue(0));
              date.setTime(itsCalendar.getTime().getTime());
              changePrivate(false);
            }
          }
        );

        miliSpin.getUp().addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent evt)
          {
            itsCalendar.add(GregorianCalendar.MILLISECOND, miliStep);
            date.setTime(itsCalendar.getTime().getTime() / minimumStep * minimumStep);
            changePrivate(true);
          }
        });

        miliSpin.getDown().addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent evt)
          {
            itsCalendar.add(GregorianCalendar.MILLISECOND, -miliStep);
            date.setTime(itsCalendar.getTime().getTime() / minimumStep * minimumStep);
            changePrivate(true);
          }
        });

        time.add(miliSpin);
      }

      c.gridx = 0;
      c.gridy = 6;

      today = new TButton("today");
      today.setMargin(new Insets(0, 1, 0, 0));
      today.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent evt)
        {
          Date now = new Date();
          // today commits the current time at once, and setDate fires DATE_PROPERTY, while the
          // popup stays open. The working copy follows so further edits start from now.
          setDate(now);
          date.setTime(now.getTime());
          changePrivate(true);
        }
      });

      time.add(today, BorderLayout.EAST);
      add(time, c);


      // Read only; the zone changes only through its spinner.
      zone = new WTextField(15);
      zone.setEditable(false);
      zoneSpin = new JSpin(zone);
      zoneSpin.getDown().setFocusable(false);
      zoneSpin.getUp().setFocusable(false);

      zoneSpin.getUp().addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent evt)
        {
          // Up steps back in the list (index - 1); down steps forward.
          switchTimezone(-1);
        }
      });

      zoneSpin.getDown().addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent evt)
        {
          switchTimezone(1);
        }
      });

      c.gridx = 0;
      c.gridy = 7;
      add(zoneSpin, c);

      ok = new TButton("ok");
      TButton cancel = new TButton("cancel");
      ok.setMargin(new Insets(0, 0, 0, 0));
      cancel.setMargin(ok.getMargin());

	  JPanel btnPanel = new JPanel(new BorderLayout(0,0));
      btnPanel.add(ok, BorderLayout.CENTER);
	  btnPanel.add(cancel, BorderLayout.EAST);

      ok.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent evt)
        {
          // The zone is applied first so that display() inside setDate formats in the chosen zone.
          // setLocalTimeZone resolves it through theirTimeZones by raw offset and daylight use.
          setLocalTimeZone(timezone);
          setDate(date);

          itsEditPopup.setVisible(false);
          itsBtnOpen.requestFocus();
        }
      });

      cancel.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent evt)
        {
          // Cancel only hides the popup. The working date and zone are dropped, and changed()
          // rebuilds them on the next open.
          itsEditPopup.setVisible(false);
          itsBtnOpen.requestFocus();
        }
      });

      c.gridx = 0;
      c.gridy = 8;
      add(btnPanel, c);
    }

    /**
     * Focus goes to OK when the popup opens.
     */
    public void requestFocus()
    {
      ok.requestFocus();
    }

    /**
     * This function will be called when the edit popup will be opened. It
     * updates the spinner and the editxfields.
     */
    public void changed()
    {
      // Copies itsDate, so edits in the popup leave the committed value unchanged until OK.
      if (itsDate != null)
        date = new Date(itsDate.getTime());
      else
      {
        // With no committed date the popup starts from now rounded down to minimumStep, so
        // 10:07:42 becomes 10:05:00. createMaskDate then replaces the fields outside the default
        // mask with the default time.
        date = createMaskDate(new Date(System.currentTimeMillis() / minimumStep * minimumStep));
      }

      // The working zone and index start from the chooser's current zone.
      timezone = itsLocalTimeZone;
      timezoneIndex = itsLocalTimeZoneIndex;

      changePrivate(true);
    }

    /**
     * This method will be called when a time parameter changed.
     * it updates the information labels and the calendar.
     * @param updateEditFields Update all edit components.
     */
    private void changePrivate(boolean updateEditFields)
    {
      // update information
      itsCalendar.setTime(date);
      // setTime comes first, then the zone. The instant stays the same and the fields below are
      // recomputed in the working zone.
      itsCalendar.setTimeZone(timezone);

      dayOfWeek = itsCalendar.get(Calendar.DAY_OF_WEEK);
      dayOfMonth = itsCalendar.get(Calendar.DAY_OF_MONTH);
      monthOfYear = itsCalendar.get(Calendar.MONTH);
      leapYear = itsCalendar.isLeapYear(itsCalendar.get(Calendar.YEAR));

      // Calendar numbers Sunday 1 to Saturday 7. This maps Monday to 0 and Sunday to 6, matching
      // the Monday-first columns of CalendarModel. dayOfMonth then becomes zero-based.
      dayOfWeek = dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - 2;
      dayOfMonth--;

      // weekOffset is the Monday-based column of the 1st of the month. Example: the 10th
      // (dayOfMonth 9) falls on a Monday (0). Then 0 - 9 % 7 = -2, so the next line gives 7 - 2 =
      // 5, and the 1st is a Saturday. The second line is the modulo-7 correction for a negative
      // difference.
      weekOffset = dayOfWeek - dayOfMonth % 7;
      if (weekOffset < 0) weekOffset = 7 - (dayOfMonth % 7 - dayOfWeek);

      // properties values
      itsDisplayFormatter.setTimeZone(itsUserTimeZone);
      user.setText(itsUserTimeZone.getID() + " " + itsDisplayFormatter.format(date));

      itsDisplayFormatter.setTimeZone(timezone);
      local.setText(timezone.getID() + " " + itsDisplayFormatter.format(date));

      itsDisplayFormatter.setTimeZone(theirGMTTimeZone);
      gmt.setText(theirGMTTimeZone.getID() + " " + itsDisplayFormatter.format(date));

      // calendar widget
      int selRow = (dayOfMonth + weekOffset) / 7;
      int selCol = (dayOfMonth + weekOffset) % 7;
      day.getSelectionModel().setSelectionInterval(selRow, selRow);
      day.getColumnModel().getSelectionModel().setSelectionInterval(selCol, selCol);
      day.repaint();

      // properties components
      if (updateEditFields)
      {
        month.setText((String) mv.elementAt(itsCalendar.get(Calendar.MONTH)));
        year.setValue(itsCalendar.get(Calendar.YEAR));
        hour.setValue(itsCalendar.get(Calendar.HOUR_OF_DAY));
        minute.setValue(itsCalendar.get(Calendar.MINUTE));
        second.setValue(itsCalendar.get(Calendar.SECOND));
        mili.setValue(itsCalendar.get(Calendar.MILLISECOND));
      }

      // theirTZMap holds pairs, with the ID at 2i and the label at 2i + 1, so index i shows the
      // label at 2i + 1.
      zone.setText(theirTZMap[timezoneIndex * 2 + 1]);
      // Disabling the spinner ends keeps timezoneIndex inside theirTimeZones for switchTimezone;
      // up moves toward index 0.
      zoneSpin.getUp().setEnabled(timezoneIndex > 0);
      zoneSpin.getDown().setEnabled(timezoneIndex < theirTimeZones.length - 1);

      // The date text field stays blank while the chooser holds no committed date, even though the
      // working date has a value.
      if (itsDate != null)
      {
        cur_format.setTimeZone(itsLocalTimeZone);
        current.setText(cur_format.format(date));
      }
      else
        current.setText("");

      current.repaint();

    }

    /**
     * This function returns the integer value in the given table cell. That
     * integer value respects the selected timezone and month.
     * @param row Row of the cell.
     * @param column Column of cell.
     */
    public Object getValueAt(int row, int column)
    {
      // Day number as text, or null for cells outside the month.
      int day = getDay(row, column);

      if (day == 0)
        return null;
      else
        return Integer.toString(day);
    }

    /**
     * This function returns the day of the selected month.
     * @param row Row of the cell.
     * @param column Column of cell.
     * @return Day for this cell.
     */
    private int getDay(int row, int column)
    {
      // Inverse of the weekOffset layout. With weekOffset 5, row 0 column 5 is day 1 and row 1
      // column 0 is day 3. Cells before the 1st or past the month's length give 0, which
      // getValueAt turns into an empty cell.
      int day = row * 7 + column - weekOffset + 1;

      if (day < 1)
        return 0;

      boolean inMonth = false;

      switch (monthOfYear + 1)
      {
        case 1:
        case 3:
        case 5:
        case 7:
        case 8:
        case 10:
        case 12:
          inMonth = day <= 31;
          break;

        case 2:
          inMonth = leapYear ? day <= 29 : day <= 28;
          break;

        case 4:
        case 6:
        case 9:
        case 11:
          inMonth = day <= 30;
          break;
      }

      if (!inMonth)
        return 0;

      return day;
    }

    /**
     * This function is called when another day was selected.
     * @param row Row of the cell.
     * @param col Column of cell.
     */
    private void switchDay(int row, int col)
    {
      int s = getDay(day.getSelectedRow(), day.getSelectedColumn());

      // A click on an empty cell clears the selection and leaves the date unchanged.
      if (s == 0)
        day.clearSelection();
      else
      {
        // dayOfMonth is zero-based, so the move is s - (dayOfMonth + 1) days. From the 10th
        // (dayOfMonth 9), clicking 15 adds 5. Only the day changes; the time of day stays.
        itsCalendar.add(GregorianCalendar.DAY_OF_YEAR, s - dayOfMonth - 1);
        date.setTime(itsCalendar.getTime().getTime());
        changePrivate(true);
      }
    }

    /**
     * This function is called when another timezone was selected.
     * @param d Relative movement.
     */
    private void switchTimezone(int d)
    {
      timezoneIndex += d;

      TimeZone old = timezone;
      timezone = theirTimeZones[timezoneIndex];

      // adjust date
      itsCalendar.setTimeZone(old);
      // Offset of the old zone at the current calendar date. It is taken before the calendar is
      // switched to the new zone.
      int co = old.getOffset
      (
        itsCalendar.get(Calendar.ERA),
        itsCalendar.get(Calendar.YEAR),
        itsCalendar.get(Calendar.MONTH),
        itsCalendar.get(Calendar.DAY_OF_MONTH),
        itsCalendar.get(Calendar.DAY_OF_WEEK),
        itsCalendar.get(Calendar.MILLISECOND)
      );

      itsCalendar.setTimeZone(timezone);
      int no = timezone.getOffset
      (
        itsCalendar.get(Calendar.ERA),
        itsCalendar.get(Calendar.YEAR),
        itsCalendar.get(Calendar.MONTH),
        itsCalendar.get(Calendar.DAY_OF_MONTH),
        itsCalendar.get(Calendar.DAY_OF_WEEK),
        itsCalendar.get(Calendar.MILLISECOND)
      );

      // Shifts the instant by the old offset minus the new one, so the wall-clock fields read the
      // same in the new zone. Moving from GMT (0) to GMT+01:00 (3 600 000 ms) subtracts one hour,
      // and 10:00 still shows as 10:00.
      date.setTime(date.getTime() + co - no);
      changePrivate(true);
    }
  }

  /**
   * This model provides data access for the calendar table.
   */
  class CalendarModel
      extends AbstractTableModel
      implements TranslationProvider
  {
    /** {@inheritDoc} */
    public int getColumnCount()
    {
      return 7;
    }

    /** {@inheritDoc} */
    public int getRowCount()
    {
      // Six weeks of seven columns fit any month. The latest start column is 6, and 6 + 31 days =
      // 37 cells out of 42.
      return 6;
    }

    /** {@inheritDoc} */
    public String getColumnName(int column)
    {
      return getTranslation(column);
    }

    /** {@inheritDoc} */
    public String getTranslation(int column)
    {
      if (column >= 0 && column < 7)
      {
        DateFormatSymbols sym = new DateFormatSymbols();
        String[] days = sym.getShortWeekdays();

        // getShortWeekdays indexes Sunday as 1 through Saturday as 7, and index 0 holds no
        // weekday. Columns 0 to 5 take entries 2 to 7 and column 6 takes Sunday, giving the same
        // Monday-first order as changePrivate.
        if (column == 6)
          return days[1];
        else
          return days[column + 2];
      }

      return null;
    }

    /** {@inheritDoc} */
    public Object getValueAt(int row, int column)
    {
      // Cell values come from the edit panel's current month layout.
      return itsEdit.getValueAt(row, column);
    }
  }

  /**
   * Creates a nice spin panel for a given component.
   */
  static class JSpin extends JPanel
  {
    private JButton up, down;

    /**
     * The wrapped component spans both rows on the left; the up and down buttons are stacked on
     * the right and repeat while held.
     */
    public JSpin(Component c)
    {
      super(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.fill = GridBagConstraints.BOTH;
      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.weightx = 1;
      gbc.weighty = 1;
      gbc.gridheight = 2;
      add(c, gbc);
      gbc.gridheight = 1;
      gbc.weightx = 0;
      gbc.weighty = 0;

      gbc.gridx = 1;
      gbc.gridy = 0;
      add(up = new JRepeatButton(ZenriroIconFactory.createArrowIcon(SwingConstants.NORTH, 7)), gbc);
      gbc.gridx = 1;
      gbc.gridy = 1;
      add(down = new JRepeatButton(ZenriroIconFactory.createArrowIcon(SwingConstants.SOUTH, 7)), gbc);

      up.setPreferredSize(new Dimension(18, 10));
      down.setPreferredSize(new Dimension(18, 10));
    }

    public JButton getUp()
    {
      return up;
    }

    public JButton getDown()
    {
      return down;
    }
  }

  /**
   * JRepeatButton will fire multiple ActionEvents if the button is pressed and held
   * down. The inital delay and the interval between events is (currently) not
   * settable and hard-code to 200ms and 200ms respectively.
   */
  static class JRepeatButton extends JButton
  {
    private Timer timer;

    public JRepeatButton()
    {
      this(null, null);
    }

    public JRepeatButton(Icon icon)
    {
      this(null, icon);
    }

    public JRepeatButton(String text)
    {
      this(text, null);
    }

    public JRepeatButton(String text, Icon icon)
    {
      super(text, icon);
      // The timer reuses the button's own action forwarding listener. While the button is held,
      // every registered ActionListener runs once per 200 ms tick, on top of the normal click on
      // release. A Swing Timer's initial delay defaults to its delay, so the first repeat comes
      // 200 ms after the press.
      timer = new Timer(200, actionListener);

      addChangeListener(new ChangeListener()
      {
        public void stateChanged(ChangeEvent e)
        {
          // Repeats only while the mouse is down and still over the button. Releasing, or dragging
          // off the button, clears armed or pressed and stops the timer.
          if (getModel().isArmed() && getModel().isPressed())
            timer.start();
          else if (timer.isRunning())
            timer.stop();
        }
      });
    }
  }

  /**
   * This panel shows information.
   */
  class JInfo extends JPanel
  {
    /** Stores the user info label. */
    private JLabel user;
    /** Stores the local info label. */
    private JLabel local;
    /** Stores the gmt info label. */
    private JLabel gmt;

    /**
     * This constructor creates this simple information panel.
     */
    public JInfo()
    {
      // Three rows: user zone, local zone, GMT.
      setLayout(new GridLayout(3, 1, 0, 0));

      add(user = new JLabel());
      add(local = new JLabel());
      add(gmt = new JLabel());

      addMouseListener(new MouseAdapter()
      {
        public void mouseReleased(MouseEvent evt)
        {
          // Any click on the info panel closes its popup.
          itsInfoPopup.setVisible(false);
        }
      });
    }

    /**
     * This method is invoked to let the information panel update
     * its internal components.
     */
    public boolean changed()
    {
      // update labels
      if (itsDate != null)
      {
        itsInfoFormatter.setTimeZone(itsUserTimeZone);
        user.setText(itsUserTimeZone.getID() + ": " + itsInfoFormatter.format(itsDate));

        itsInfoFormatter.setTimeZone(itsLocalTimeZone);
        local.setText(itsLocalTimeZone.getID() + ": " + itsInfoFormatter.format(itsDate));

        itsInfoFormatter.setTimeZone(theirGMTTimeZone);
        gmt.setText(theirGMTTimeZone.getID() + ": " + itsInfoFormatter.format(itsDate));

        return true;
      }
      else
      {
        user.setText(null);
        local.setText(null);
        gmt.setText(null);

        return false;
      }
    }
  }


public static class MonthsComboBoxModel extends DefaultComboBoxModel
{
 public MonthsComboBoxModel()
 {
  super(mv);
 }
}

  /** Map for timezone data. */
  private static String[]
    theirTZMap =
    {
      "GMT", "GMT, Africa/Casablanca",
      "ECT", "GMT+01:00, Madrid, Paris",
      "EET", "GMT+02:00, Cairo",
      "EAT", "GMT+03:00, Kuwait, Riyadh",
      "Iran", "GMT+03:30, Tehran",
      "NET", "GMT+04:00, Moscow, Yerevan",
      "PLT", "GMT+05:00, Islamabad, Karachi",
      "IST", "GMT+05:30, Mumbai, Calcutta",
      "BST", "GMT+06:00, Dacca",
      "VST", "GMT+07:00, Bangkok",
      "CTT", "GMT+08:00, Shanghai",
      "JST", "GMT+09:00, Tokyo",
      "ACT", "GMT+09:30, Adelaide",
      "AET", "GMT+10:00, Sydney",
      "SST", "GMT+11:00, Pacific/Guadalcanal",
      "NST", "GMT+12:00, Pacific/Auckland",
      "MIT", "GMT-11:00, Pacific/Apia",
      "HST", "GMT-10:00, Pacific/Honolulu",
      "AST", "GMT-09:00, Anchorage",
      "PST", "GMT-08:00, Los_Angeles",
      "MST", "GMT-07:00, Denver",
      "CST", "GMT-06:00, Chicago",
      "EST", "GMT-05:00, New_York",
      "PRT", "GMT-04:00, Halifax",
      "CNT", "GMT-03:30, Newfoundland",
      "AGT", "GMT-03:00, Buenos Aires",
      "BET", "GMT-02:00, Mid atlantik",
      "CAT", "GMT-01:00, Azores"
    };

  /** Array representation of above map. */
  private static TimeZone[] theirTimeZones;
  /** Greenwich mean time. */
  private static TimeZone theirGMTTimeZone;

    /** Stores the month names in order to fill the comboboxes. */
    private static Vector<String> mv = new Vector<String>();

  /** Formatter for the two digit numbers. */
  private static DecimalFormat theirXXFormat = new DecimalFormat("00");
  /** Formatter for the three digit numbers. */
  private static DecimalFormat theirXXXFormat = new DecimalFormat("000");
  /** Formatter for the 4-digit number. */
  private static DecimalFormat theirXXXXFormat = new DecimalFormat("0000");

  /**
   * Static initializations.
   */
  static
  {
    // Even entries of theirTZMap are zone IDs and odd entries are labels; theirTimeZones[i] comes
    // from entry 2i. Entry order is the spinner order. This block comes after the field
    // initializers, so theirTZMap and mv are already set when it runs.
    theirTimeZones = new TimeZone[theirTZMap.length / 2];

    for (int i = 0; i < theirTZMap.length / 2; i++)
      theirTimeZones[i] = TimeZone.getTimeZone(theirTZMap[i * 2]);

    // The first entry must stay GMT. It is the fallback in setLocalTimeZone and the source of the
    // GMT label lines.
    theirGMTTimeZone = theirTimeZones[0];

        DateFormatSymbols sym = new DateFormatSymbols();
        String [] month = sym.getMonths();
        // The position in mv equals Calendar.MONTH (0 to 11), which the edit fields use for
        // lookup.
        for (int i = 0; i < month.length; i++)
        {
            String s = month[i];
            mv.add(s);
        }
  }
}

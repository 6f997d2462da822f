/*
 * Turns a set of value lists into the label components of one chart axis, lays them out beside the
 * plotter's drawing area, and draws the ticks, base line, grid, zero line, heading boxes and 3D
 * floor. Data flows from update(ValueList[]), which builds one row of label texts per category or
 * per scale step, to update(String[][]), which replaces the child ChartLabels, and on to
 * doLayout(). doLayout() positions the labels and writes scalePixels, plotter.area and
 * plotter.origin, which the paint methods then read. The setters compare, store and call update(),
 * which only re-runs the layout, so new label texts or alignments appear only after the next data
 * update. Without a plotter, or before any labels exist, layout and painting do nothing.
 */
package com.zenriro.common.chart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

public class Axis extends JPanel
{
  /**
   * Used only to report the correction of infinite scale bounds in update(ValueList[]).
   */
  private static final Logger logger = Logger.getLogger(Axis.class);

  /*****************************************************************************
  * Tick and Label Alignment                                                   *
  *****************************************************************************/

  public static final int X_AXIS      = 0;
  public static final int Y_AXIS      = 1;

  /**
   * SCALE_VALUES gives one label row per list index (categories sitting between ticks), while
   * SCALE_DECIMAL gives a numeric scale whose labels sit on the ticks, one scaleInterval apart.
   */
  public static final int SCALE_VALUES  = 0;
  public static final int SCALE_DECIMAL = 1;

  public static final int HORIZONTAL        = SwingConstants.HORIZONTAL;
  public static final int VERTICAL          = SwingConstants.VERTICAL;

  /**
   * LONG_TICKS gives ticks as long as the label area only under SCALE_VALUES; in every other case
   * ticks are SHORT_TICK_LENGTH long.
   */
  public static final int NO_TICKS          = 0;
  public static final int SHORT_TICKS       = 1;
  public static final int LONG_TICKS        = 2;

  /**
   * Tick length in pixels, also used as the inset that keeps the first label of each row clear of
   * the ticks.
   */
  private static final int SHORT_TICK_LENGTH = 2;

  /*****************************************************************************
  * Properties                                                                 *
  *****************************************************************************/

  // Ausrichtung
  private int style;

  // Labels
  private ChartLabel[][] valueLabels = null;

  // Skalierungseinstellungen
  private int scaleStyle;
  /**
   * With percentScale the decimal scale starts at zero, runs to the largest percentage and carries
   * a "%" unit; otherwise it spans the data minimum and maximum.
   */
  private boolean percentScale = true;
  private boolean doFloatScale = false;
  /**
   * When false, update(ValueList[]) recomputes scaleInterval from the data, numberOfTicks and
   * tickMultiple, overwriting any interval set by a setter.
   */
  private boolean fixedInterval = true;
  /**
   * Step between neighbouring scale labels in value units; POSITIVE_INFINITY means no interval has
   * been computed yet.
   */
  private double scaleInterval = 10;
  private int numberOfTicks = 1;
  private double tickMultiple = 10.0;
  private boolean scaleWithMeasurement = false;

  // Faktoren für die bevorzugte Grösse der Skala
  private double preferredScaleWidthFactor = 1;
  /**
   * Both factors scale the preferred label-area sizes, and the result is truncated to int.
   */
  private double preferredScaleHeightFactor = 1;

  // Darstellung der X-Achse
  public static final int VALUE = 0;
  public static final int DESCRIPTION = 1;
  public static final int PERCENTAGE = 2;
  /**
   * Each entry picks what one label level shows, and the levels follow this order; with n value
   * lists a label row holds n times labelOrder.length texts.
   */
  private int[] labelOrder = {VALUE};               // auf welcher Ebene sollen welche Werte stehen
  private String[] labelHeadings = null;            // Beschriftung der Ebenen
  /**
   * One label per heading level, with null for levels without a heading; index j matches position
   * j inside each label row.
   */
  private ChartLabel[] headingLabels = null;        // Beschriftungsebenen
  private Color bottomColor = null;
  private Color axisColor = Color.black;
  private Color headingBoxColor = Color.black;
  private Color tickColor = Color.black;
  /**
   * A null gridLine means no grid; a null gridZeroLine means the zero line falls back to gridLine
   * or is not drawn.
   */
  private LineStyle gridLine = null;
  private LineStyle gridZeroLine = null;
  private int labelOrientation = HORIZONTAL;
  private int tickStyle = Axis.SHORT_TICKS;

  // Daten
  protected Plotter plotter = null;                 // Zuordnung zu einem Plotter
  /**
   * Pixel distance between neighbouring labels or ticks, written by doLayout() and read by every
   * paint method.
   */
  protected int scalePixels = 0;
  /**
   * Label index at which the zero or origin line is drawn; 0 for SCALE_VALUES and the number of
   * negative labels for SCALE_DECIMAL.
   */
  protected int originIndex = 0;
  private boolean originAtZero = true;              // Ursprung immer bei Null
  /**
   * Value of the first non-negative decimal label; a multiple of lowestCommonMultipleForOrigin
   * when the origin is not pinned to zero and no negative labels exist.
   */
  private double originValue = 0;                   // nur bei non-originAtZero relevant
  private double lowestCommonMultipleForOrigin = 1; // nur bei non-originAtZero relevant


  /*****************************************************************************
  * Konstruktoren                                                              *
  *****************************************************************************/
  public Axis(int style)
  {
    // Defaults to a numeric scale.
    this(style, SCALE_DECIMAL);
  }

  public Axis(int style, int scaleStyle)
  {
    // Null layout manager, so every child label is placed by hand in doLayout().
    super(null);

    // Only a Y axis starts with a light grey grid and a black zero line; an X axis starts with
    // none.
    if(style == Axis.Y_AXIS)
    {
      gridLine = new LineStyle(Color.lightGray);
      gridZeroLine = new LineStyle(Color.black);
    }

    setOpaque(false);
    // The style field starts at 0 (X_AXIS) and scaleStyle at 0 (SCALE_VALUES), so these setters
    // only trigger a relayout when the argument differs; without a plotter that relayout returns
    // at once.
    setStyle(style);
    setScaleStyle(scaleStyle);
  }


  /*****************************************************************************
  * Zugriffsmethoden                                                           *
  *****************************************************************************/
  /* Ermittelt den Wert je Pixel */
  public double getValuePerPixel()
  {
    // Divides pixels by value units, so the result is pixels per value unit: 84 pixels per step
    // with an interval of 20 gives 4.2. With an infinite interval the result is 0.
    return scalePixels / scaleInterval;
  }

  /* Ermittelt die aktuelle Skalengröße in Pixel */
  public int getScaleWidth()
  {
    return scalePixels;
  }

  /* Legt die Ausrichtungsart der Achse fest */
  public void setStyle(int s)
  {
    if(style == s)
      return;

    style = s;

    update();
  }

  /* Ermittelt die Ausrichtungsart der Achse */
  public int getStyle()
  {
    return style;
  }

  /* Legt die Skalenart der Achse fest */
  public void setScaleStyle(int s)
  {
    if(scaleStyle == s)
      return;

    scaleStyle = s;

    update();
  }

  /* Ermittelt die Skalenart der Achse */
  public int getScaleStyle()
  {
    return scaleStyle;
  }

  /* Legt die prozentuale Skalierung der Achse fest */
  public void setPercentScale(boolean b)
  {
    if(percentScale == b)
      return;

    percentScale = b;

    update();
  }

  /* Legt die prozentuale Skalierung mit einer festen Abteilung fest */
  public void setPercentScale(boolean b, double interval)
  {
    // The equality check runs before validation, and this form always switches to a fixed
    // interval, so later data updates keep it.
    if (percentScale == b && fixedInterval && scaleInterval == interval) return;
    if (interval <= 0) throw new IllegalArgumentException("interval must be greater than 0.0: " + interval);

    percentScale = b;
    fixedInterval = true;
    scaleInterval = interval;

    update();
  }

  /* Legt eine Werte-Skalierung mit der angegebenen Anzahl Ticks fest */
  public void setValueScale(int numOfTicks)
  {
    setValueScale(numOfTicks, 10);
  }

  /* Legt eine Werte-Skalierung mit Anzahl Ticks und Tick-Vielfachem fest */
  public void setValueScale(int numOfTicks, double tickMul)
  {
    if (!percentScale && !fixedInterval
        && numberOfTicks == numOfTicks
        && tickMultiple == tickMul) return;

    percentScale = false;
    fixedInterval = false;
    // Tick counts of zero or below are raised to 1, since the count is later used as a divisor.
    numberOfTicks = (numOfTicks > 0) ? numOfTicks : 1;
    tickMultiple = tickMul;
    // Marks the interval as not yet computed until the next data update derives it.
    scaleInterval = Double.POSITIVE_INFINITY;

    update();
  }

  /* Ermittelt zurück ob die Prozent-Skalierung eingestellt ist */
  public boolean getPercentScale()
  {
    return percentScale;
  }

  /* Legt fest, ob die Skalierungswerte mit Nachkommestellen dargestellt werden */
  public void setFloatScale(boolean b)
  {
    if(doFloatScale == b)
      return;

    doFloatScale = b;

    update();
  }

  /* Legt fest, ob die Skalierungswerte mit Nachkommastellen dargestellt werden, und setzt das Intervall */
  public void setFloatScale(boolean b, double interval)
  {
    // Does not touch fixedInterval, so under a value scale the next data update replaces this
    // interval.
    if (doFloatScale == b && scaleInterval == interval) return;
    if (interval <= 0) throw new IllegalArgumentException("interval must be greater than 0.0: " + interval);

    doFloatScale = b;
    scaleInterval = interval;

    update();
  }

  /* Ermittelt zurück ob Skalierungswerte mit Nachkommstellen dargestellt werden */
  public boolean getFloatScale()
  {
    return doFloatScale;
  }

  /* Setzt Intervall für die Skalierung */
  public void setScaleInterval(double d)
  {
    // Same as above: effective on a fixed interval, replaced on the next data update otherwise.
    if (scaleInterval == d) return;
    if (d <= 0) throw new IllegalArgumentException("interval must be greater than 0.0: " + d);

    scaleInterval = d;

    update();
  }

  /* Ermittelt Intervall für die Skalierung */
  public double getScaleInterval()
  {
    return scaleInterval;
  }

  /* Bei nur einer Werteliste wird die Einheit an der Skala angezeigt */
  public void setScaleWithMeasurement(boolean b)
  {
    if(scaleWithMeasurement == b)
      return;

    scaleWithMeasurement = b;

    update();
  }

  /* Ermittelt ob die Einheit an der Skala angezeigt wird */
  public boolean getScaleWithMeasurement()
  {
    return scaleWithMeasurement;
  }

  /* Legt die Anordnung der einzelen Listen-Werte-Elemente auf dem Bildschirm fest */
  public void setLabelOrder(int[] order)
  {
    // Takes effect only on the next data update, which builds texts per level; update() here only
    // re-lays out the existing labels.
    labelOrder = order;

    update();
  }

  /* Ermittelt die Anordnung der einzelen Listen-Werte-Elemente auf dem Bildschirm */
  public int[] getLabelOrder()
  {
    return labelOrder;
  }

  /* Legt die Anordnung und Beschriftung der einzelen Listen-Werte-Elemente auf dem Bildschirm fest */
  public void setLabelOrder(int[] order, String[] heading)
  {
    // Stored without its own relayout, because setLabelHeadings() triggers one.
    labelOrder = order;
    setLabelHeadings(heading);
  }

  /* Setzt die Beschriftungen der Ebenen */
  public void setLabelHeadings(String[] heading)
  {
    // Heading alignment is chosen from labelOrientation and style as they are now; a later
    // orientation or style change does not rebuild these labels.
    labelHeadings = heading;

    if(labelHeadings == null)
    {
      headingLabels = null;
    }
    else
    {
      headingLabels = new ChartLabel[labelHeadings.length];

      int align = SwingConstants.LEFT;
      int label_ori = SwingConstants.TOP;

      // Horizontal headings are left-aligned on the X axis and centred on the Y axis; vertical
      // ones use WEST and are centred on the X axis.
      if (labelOrientation == HORIZONTAL)
      {
        if(style == Y_AXIS)
          align = SwingConstants.CENTER;
      }
      else
      {
        label_ori = SwingConstants.WEST;
        if(style == X_AXIS)
          align = SwingConstants.CENTER;
      }

      // Null headings leave null slots, so the level keeps its position but gets no box.
      for(int i=0; i<headingLabels.length; i++)
        if(labelHeadings[i] != null)
          headingLabels[i] = new ChartLabel(labelHeadings[i], label_ori, align);
    }

    update();
  }

  /* Ermittelt die Beschriftungen der Ebenen */
  public String[] getLabelHeadings()
  {
    return labelHeadings;
  }

  /* Setzt die Bodenfarbe für 3D rechts */
  public void setBottomColor(Color c)
  {
    // Compared by reference; the colour fills the 3D floor in paintBackground(), and null disables
    // that floor.
    if(bottomColor == c)
      return;

    bottomColor = c;

    update();
  }

  /* Ermittelt die Bodenfarbe für 3D rechts */
  public Color getBottomColor()
  {
    return bottomColor;
  }

  /* Setzt die Tick-Darstellung */
  public void setTickStyle(int s)
  {
    if(tickStyle == s)
      return;

    tickStyle = s;

    update();
  }

  /* Ermittelt die Tick-Darstellung */
  public int getTickStyle()
  {
    return tickStyle;
  }

  /* Setzt Achsenfarbe */
  public void setAxisColor(Color c)
  {
    if(axisColor == c)
      return;

    axisColor = c;

    update();
  }

  /* Ermittelt Achsenfarbe */
  public Color getAxisColor()
  {
    return axisColor;
  }

  /* Setzt Saylenfarbe */
  public void setHeadingBoxColor(Color c)
  {
    if(headingBoxColor == c)
      return;

    headingBoxColor = c;

    update();
  }

  /* Ermittelt Saylenfarbe */
  public Color getHeadingBoxColor()
  {
    return headingBoxColor;
  }

  /* Setzt Tick-Farbe */
  public void setTickColor(Color c)
  {
    if(tickColor == c)
      return;

    tickColor = c;

    update();
  }

  /* Ermittelt Tick-Farbe */
  public Color getTickColor()
  {
    return tickColor;
  }

  /* Setzt das Aussehen des Grids */
  public void setGrid(LineStyle grid)
  {
    // Uses the same style for grid and zero line.
    setGrid(grid, grid);
  }

  /* Setzt das Aussehen des Grids und der Null-Linie */
  public void setGrid(LineStyle grid, LineStyle zeroGrid)
  {
    gridLine = grid;
    gridZeroLine = zeroGrid;
    update();
  }

  /* Ermittelt das Aussehen des Grids */
  public LineStyle getGrid()
  {
    return gridLine;
  }

  /* Setzt das Aussehen der Null-Linie */
  public void setZeroGrid(LineStyle zeroGrid)
  {
    gridZeroLine = zeroGrid;
    update();
  }

  /* Ermittelt das Aussehen der Null-Linie */
  public LineStyle getZeroGrid()
  {
    return gridZeroLine;
  }

  /* Setzt die Ausrichtung der Beschriftungen */
  public void setLabelOrientation(int o)
  {
    if(o == labelOrientation)
      return;

    labelOrientation = o;

    update();
  }

  /* Ermittelt die Ausrichtung der Beschriftungen */
  public int getLabelOrientation()
  {
    return labelOrientation;
  }

  /* Setzt den Ursprung als Vielfaches */
  public void setOriginToMultiple(double lowestCommonMultiple)
  {
    // A multiple of zero or below switches back to an origin pinned at zero.
    lowestCommonMultipleForOrigin = lowestCommonMultiple;
    originAtZero = (lowestCommonMultipleForOrigin <= 0);

    update();
  }

  /* Setzt den Ursprung immer auf die Null */
  public void setOriginToZero()
  {
    // The early return avoids a needless relayout.
    if (originAtZero) return;

    originAtZero = true;
    update();
  }

  /* True wenn Ursprung immer automatisch bei Null liegt */
  public boolean isOriginAtZero()
  {
    return originAtZero;
  }

  /* Wird von Grafiken mit eigenem Achsenursprung benutzt */
  public double getOriginOffset()
  {
    // Only meaningful after a decimal data update, which computes originValue.
    return originValue;
  }


  /*****************************************************************************
  * Daten aktualisieren                                                        *
  *****************************************************************************/
  public void update(ValueArray values)
  {
    // Converts the array into its value lists and builds labels from them.
    update(values.getValueLists());
  }

  public void update(ValueList values)
  {
    // Wraps the single list so it is handled like a set of one.
    update(new ValueList[]{values});
  }

  /**
   * Builds the label texts for either scale style and hands them to update(String[][]), which
   * replaces the label components. SCALE_VALUES walks all lists in parallel by index, giving one
   * row per index. SCALE_DECIMAL derives min, max and, for a value scale without a fixed interval,
   * scaleInterval, then emits one single-text row per scale step and records originIndex and
   * originValue.
   */
  public void update(ValueList[] values)
  {
    // Referenzen initialisieren
    ArrayList texts = new ArrayList();

    // Kalkulation je nach Skalierungsart
    if(scaleStyle == SCALE_VALUES)
    {
      // Boolean für fertige Senario
      boolean[] finished = new boolean[values.length];
      // Marks lists whose entries are used up; shorter lists simply stop adding texts to later
      // rows.
      for(int i = 0; i < finished.length; i++)
        finished[i] = false;

      // Initialisierung
      int index = 0;
      // Each row keeps one slot block per list so positions line up across rows even when a list
      // has run out.
      int length = values.length;
      boolean percent = false;

      // Gibt es eine Prozentklasse
      for(int i = 0; i < labelOrder.length && percent == false; i++)
        if(labelOrder[i] == PERCENTAGE)
          percent = true;

      // Prozentwerte neu berechnen
      if(percent)
        for(int i = 0; i < values.length; i++)
          values[i].calcPercentage();

      // Senario-Schleife
      while(true)
      {
        // Einlesevariable auf aktuelle Zeile
        String[] valueTexts = new String[length * labelOrder.length];

        // Spalten-Schleife
        for(int i = 0; i < length; i++)
        {
          // Falls diese Senario abgeschlossen abschliessen
          if(finished[i] == true)
            continue;

          // Falls mehr Daten nicht vorhanden sind
          if(index >= values[i].size())
          {
            // A list whose index has passed its size contributes nothing to this or any later row;
            // its slots stay null.
            finished[i] = true;
            continue;
          }

          // Aktuelles Senario einlesen
          String mmt = values[i].getMeasurement();
          // A null value also leaves its slots in this row null.
          Value v = values[i].getValue(index);

          if(v != null)
          {
            // Werte in Textarray einlesen
            for(int j=0; j<labelOrder.length; j++)
            {
              switch(labelOrder[j])
              {
                case Axis.VALUE :
                  // Slot i*labelOrder.length+j holds level j of list i; with two lists and order
                  // {VALUE, DESCRIPTION}, list 1's description goes to slot 3.
                  valueTexts[i * labelOrder.length + j] = v.printValue(mmt);
                  break;
                case Axis.DESCRIPTION :
                  valueTexts[i * labelOrder.length + j] = v.getDescription();
                  break;
                case Axis.PERCENTAGE :
                  valueTexts[i * labelOrder.length + j] = v.printPercentage();
                  break;
              }
            }
          }
        }

        // Fertig Variablen auf fertig setzen
        boolean breakLoop = true;

        // The end test runs after the row is filled, so the row built when every list has run out
        // is discarded rather than added.
        for(int i = 0; i < finished.length &&
                       breakLoop == true; i++)
        {
          if(finished[i] == false)
            breakLoop = false;
        }

        // Wenn breakLoop = true Schleife abbrechen
        if(breakLoop == true)
        {
          // Category labels have no negative part, so the origin sits at the first label.
          originIndex = 0;
          break;
        }

        // Textreihe hinzufügen
        if(style == X_AXIS)
          texts.add(valueTexts);
        else
          texts.add(0, valueTexts);

        // Index erhöhen
        index++;
      }
    }
    else
    {
      // Min and Max berechnen
      double min = Double.POSITIVE_INFINITY;
      // Both start at the opposite infinity so the first value sets them; in percent mode min
      // stays at positive infinity, which suppresses every negative label below.
      double max = Double.NEGATIVE_INFINITY;
      boolean timeScaleValues = false;
      String mmt = null;

      // Min und Max berechnen
      if(percentScale == true)
      {
        for(int i=0; i<values.length; i++)
        {
          // Percentages are recalculated before their maximum is taken, so the scale reflects the
          // current values.
          values[i].calcPercentage();
          max = Math.max(max, ChartUtilities.getMaximumPercentage(values[i]));
        }
        mmt = "%";
      }
      else
      {
        boolean hasValues = false;
        // Starts true and is cleared by the first non-TimeValue; hasValues then clears it when
        // every list was empty.
        timeScaleValues = true;

        for(int i=0; i<values.length; i++)
        {
          // anpassen, da es bei einem leeren Array Exceptions gibt, > 0
          if(values[i].size() == 0)
            continue;
          hasValues = true;
          // Empty lists are skipped because their minimum and maximum cannot be taken.
          min = Math.min(min, ChartUtilities.getMinimum(values[i]));
          max = Math.max(max, ChartUtilities.getMaximum(values[i]));

          // Vereinfachung: Nur wenn alle TimeValues vorliegen, wird Time-Scaling genutzt
          if(timeScaleValues)
          {
            Iterator j = values[i].iterator();
            while(timeScaleValues && j.hasNext())
            {
              if(!(j.next() instanceof TimeValue))
                timeScaleValues = false;
            }
          }
        }

        // Es wurden keine Werte gelesen, also kein TimeScaling
        timeScaleValues = timeScaleValues & hasValues;

        if(!fixedInterval)
        {
          // Interval neu berechnen
          if(hasValues == true)
          {
            // The lower bound for the tick computation: pulled down to zero when the origin is
            // pinned there, or else lowered to the largest multiple of
            // lowestCommonMultipleForOrigin not above a positive minimum (multiple 50, minimum 137
            // gives 100).
            double tmp_min = min;

            if (originAtZero || (lowestCommonMultipleForOrigin <= 0))
            {
              tmp_min = Math.min(tmp_min, 0);
            }
            else
            {
              if (tmp_min > 0)
                tmp_min = lowestCommonMultipleForOrigin * ((int)(tmp_min / lowestCommonMultipleForOrigin));
            }

            if (tmp_min < 0)
            {
              // Splits numberOfTicks between the negative and positive parts in proportion to
              // their ranges, each getting at least one: min -20, max 80 and 5 ticks give 1
              // negative and 4 positive ticks.
              long noNegTicks = Math.max(1, Math.round(numberOfTicks * (-tmp_min) / (Math.max(max, 0) - tmp_min)));
              long noPosTicks = Math.max(1, numberOfTicks - noNegTicks);

              if ((int)(tmp_min / noNegTicks) % tickMultiple > 0.)
                tmp_min = noNegTicks * tickMultiple * ((int)(tmp_min / (noNegTicks * tickMultiple)) + 1);
              // Rounds the maximum up to a multiple of noPosTicks*tickMultiple when the per-tick
              // share is not a multiple of tickMultiple; in the example 80/4 = 20 is one, so the
              // span stays 100 and the interval becomes 20.
              double tmp_max = ((int)(max / noPosTicks) % tickMultiple > 0.)
                  ? noPosTicks * tickMultiple * ((int)(max / (noPosTicks * tickMultiple)) + 1) : max;

              double diff = tmp_max - tmp_min;
              scaleInterval = diff / numberOfTicks;
            }
            else
            {
              // Without negatives the span from tmp_min to max is rounded up to the next multiple
              // of numberOfTicks*tickMultiple: min 3 (pulled to 0), max 47, 5 ticks and multiple
              // 10 give a span of 50 and an interval of 10.
              if ((int)(tmp_min / numberOfTicks) % tickMultiple > 0.)
                tmp_min = numberOfTicks * tickMultiple * ((int)(tmp_min / (numberOfTicks * tickMultiple)) - 1);
              double diff = max - tmp_min;
              diff = numberOfTicks * tickMultiple * ((int)(diff / (numberOfTicks * tickMultiple)) + 1);
              scaleInterval = diff / numberOfTicks;
            }
          }
          else
            scaleInterval = Double.POSITIVE_INFINITY;
        }

        // Einheit nur bei genau einer Werteliste
        mmt = scaleWithMeasurement && values.length == 1 ? values[0].getMeasurement() : null;
      }

      // Achsendarstellung
      final double min_tmp = min;
      // The unpadded data bounds; min_tmp is needed later to place a non-zero origin.
      final double max_tmp = max;
      // Pads both ends by one interval so the outermost labels lie beyond the data: max 47 with
      // interval 10 becomes 57, which emits labels up to 50.
      min -= scaleInterval;
      max += scaleInterval;

      // Bei Bedarf unendliche Min/Max-Werte korrigieren
      if (min == Double.NEGATIVE_INFINITY || max == Double.POSITIVE_INFINITY)
      {
        // An infinite bound is replaced by two intervals beyond zero or beyond the other bound,
        // and the replacement is logged at info level.
        if (min == Double.NEGATIVE_INFINITY && max == Double.POSITIVE_INFINITY)
        {
          min = -2 * scaleInterval;
          max = +2 * scaleInterval;
          if (logger.isInfoEnabled())
          {
            logger.info("min-Korrektur: -Infinity -> " + min);
            logger.info("max-Korrektur: Infinity -> " + max);
          }
        }
        else if (max == Double.POSITIVE_INFINITY)
        {
          max = Math.max(0, min) + 2 * scaleInterval;
          if (logger.isInfoEnabled())
            logger.info("max-Korrektur: Infinity -> " + max);
        }
        else
        {
          min = Math.min(0, max) - 2 * scaleInterval;
          if (logger.isInfoEnabled())
            logger.info("min-Korrektur: -Infinity -> " + min);
        }
      }

      // Negative Anteile
      for(double current = -scaleInterval; current > min; current -= scaleInterval)
      {
        // Negative labels run from one step below zero while above the padded minimum, prepended
        // so the rows end in ascending order; TimeValue data is printed as times, everything else
        // via Value.printValue.
        String valStr = timeScaleValues ? TimeValue.printTime(Math.round(current), true) : Value.printValue(current, doFloatScale, mmt);
        texts.add(0, new String[]{valStr});
      }

      // Nullstelle
      originIndex = texts.size();
      // originIndex is the number of negative labels, i.e. the row index of the zero label. A
      // shifted origin applies only when it is enabled and no negatives exist: multiple 50 and
      // data minimum 137 give originValue 100.
      if(originAtZero || originIndex > 0 ||
          lowestCommonMultipleForOrigin <= 0)
      {
        originValue = 0;
      }
      else
      {
        originValue = lowestCommonMultipleForOrigin * (int)(min_tmp / lowestCommonMultipleForOrigin);
      }

      // Positive Anteile
      for(double current = originValue; current < max; current += scaleInterval)
      {
        // Positive labels start at originValue and stop before the padded maximum: from 100 with
        // step 20 and max 210 they give 100 to 200.
        String valStr = timeScaleValues ? TimeValue.printTime(Math.round(current), true) : Value.printValue(current, doFloatScale, mmt);
        texts.add(new String[]{valStr});
      }

      // Eine einzelne Beschriftung wird nicht dargestellt
      if(texts.size() == 1)
        texts.clear();
    }

    // Beschriftung
    update((String[][])texts.toArray(new String[texts.size()][]));
  }

  /**
   * Replaces every child component with new ChartLabels built from the texts, re-adds the headings
   * that removeAll() drops, and re-lays out. Horizontal labels are centred on the X axis and
   * right-aligned on the Y axis; vertical labels use WEST and are right-aligned on the X axis.
   */
  protected void update(String[][] valueTexts)
  {
    // Textaktualisierung
    valueLabels = new ChartLabel[valueTexts.length][];

    int align = SwingConstants.CENTER;
    int label_ori = SwingConstants.TOP;

    if (labelOrientation == HORIZONTAL)
    {
      if(style == Y_AXIS)
        align = SwingConstants.RIGHT;
    }
    else
    {
      label_ori = SwingConstants.WEST;
      if(style == X_AXIS)
        align = SwingConstants.RIGHT;
    }

    for(int i=0; i<valueTexts.length; i++)
    {
      valueLabels[i] = new ChartLabel[valueTexts[i].length];
      for(int j=0; j<valueTexts[i].length; j++)
      {
        valueLabels[i][j] = new ChartLabel(valueTexts[i][j], label_ori, align);
      }

      // Positive Nullstelle Einschränkung
      if(valueTexts[i].length > 0 &&
          scaleStyle == SCALE_DECIMAL &&
          tickStyle == SHORT_TICKS)
      {
        if(labelOrientation == VERTICAL &&
            style == Y_AXIS)
        {
          valueLabels[i][0].setInsets(0, SHORT_TICK_LENGTH, SHORT_TICK_LENGTH, SHORT_TICK_LENGTH);
        }
        else if(labelOrientation == HORIZONTAL &&
            style == X_AXIS)
        {
          valueLabels[i][0].setInsets(SHORT_TICK_LENGTH, SHORT_TICK_LENGTH, 0, SHORT_TICK_LENGTH);
        }
        else
        {
          valueLabels[i][0].setInsets(0, SHORT_TICK_LENGTH, 0, SHORT_TICK_LENGTH + 2);
        }
      }
    }

    // Buttons einlesen
    removeAll();
    for(int i=0; i<valueLabels.length; i++)
    {
      for(int j=0; j<valueLabels[i].length; j++)
      {
        add(valueLabels[i][j]);
      }
    }

    if(headingLabels != null)
    {
      for(int i=0; i<headingLabels.length; i++)
      {
        if(headingLabels[i] != null)
          add(headingLabels[i]);
      }
    }

    // Lays the new components out at once, so bounds and plotter values match the new labels.
    update();
  }

  /**
   * Every setter ends here; it only re-lays out the existing labels and does not rebuild their
   * texts.
   */
  protected void update()
  {
    doLayout();
  }


  /*****************************************************************************
  * Grafik                                                                     *
  *****************************************************************************/
  protected void paintComponent(Graphics g)
  {
  }

  protected void paintForeground(Graphics g)
  {
    // Draws heading boxes, ticks and the base line on top of the chart. It relies on scalePixels
    // and plotter.area from the last doLayout() and does nothing before labels exist.
    if(plotter == null || valueLabels == null || valueLabels.length == 0)
      return;

    // Achsenbeschriftungen
    if(style == X_AXIS)
    {
      int axis_y = plotter.area.y + plotter.area.height;
      int x2 = plotter.area.x + plotter.area.width;

      // Achsenbeschriftungen
      if(headingLabels != null)
      {
        g.setColor(headingBoxColor);

        // Heading boxes start left of the drawing area by the widest heading and stack downward
        // one label level at a time; the first level is one pixel shorter, and the right side is
        // left open to the area edge.
        int x3 = plotter.area.x - getPreferredHeadingWidth();
        int y1 = axis_y;

        for(int j=0; j<headingLabels.length; j++)
        {
          int y2 = y1 + getMaxPreferredLabelHeight(j);
          if(j == 0)
            y2--;

          if(headingLabels[j] != null)
          {
            g.drawLine(x3, y1, x2, y1);
            g.drawLine(x3, y1, x3, y2);
            g.drawLine(x3, y2, x2, y2);
          }

          y1 = y2;
        }
      }

      // Ticks
      if(tickStyle != NO_TICKS)
      {
        g.setColor(tickColor);

        int tickLength;

        // Long ticks reach across the whole label area only under SCALE_VALUES, where they
        // separate categories.
        if(scaleStyle == Axis.SCALE_DECIMAL ||
            tickStyle != LONG_TICKS)
        {
          tickLength = SHORT_TICK_LENGTH;
        }
        else
        {
          tickLength = getPreferredScaleHeight();
        }

        int x = plotter.area.x;
        // One tick per label, scalePixels apart; under SCALE_VALUES the extra tick after the loop
        // closes the last category, so n categories get n+1 ticks.
        for(int i=0; i<valueLabels.length; i++, x += scalePixels)
        {
          g.drawLine(x, axis_y, x, axis_y + tickLength);
        }

        if(scaleStyle == Axis.SCALE_VALUES)
        {
          g.drawLine(x, axis_y, x, axis_y + tickLength);
        }
      }

      // Horizontale Grundlinie
      g.setColor(axisColor);
      g.drawLine(plotter.area.x, axis_y, x2, axis_y);
    }
    else     // if(style == Y_AXIS)
    {
      // Achsenbeschriftungen
      if(headingLabels != null)
      {
        g.setColor(headingBoxColor);

        int y1 = plotter.area.y;
        // On the Y axis each heading level is a column extending leftward from the area edge by
        // that level's widest label, running from the top of the area down through the heading row
        // below it.
        int y2 = plotter.area.y + plotter.area.height + getPreferredHeadingHeight();
        int x2 = plotter.area.x;

        for(int j=0; j<headingLabels.length; j++)
        {
          int x1 = x2 - getMaxPreferredLabelWidth(j);

          if(headingLabels[j] != null)
          {
            g.drawLine(x1, y1, x1, y2);
            g.drawLine(x1, y2, x2, y2);
            g.drawLine(x2, y1, x2, y2);
          }

          x2 = x1;
        }
      }

      // Ticks
      if(tickStyle != NO_TICKS)
      {
        g.setColor(tickColor);

        int tickLength;

        if(scaleStyle == Axis.SCALE_DECIMAL ||
            tickStyle != LONG_TICKS)
        {
          tickLength = SHORT_TICK_LENGTH;
        }
        else
        {
          tickLength = getPreferredScaleWidth();
        }

        // Ticks go upward from the bottom edge of the area, matching the bottom-to-top order
        // doLayout() uses for labels.
        int y = plotter.area.y + plotter.area.height;
        for(int i=0; i<valueLabels.length; i++, y -= scalePixels)
        {
          g.drawLine(plotter.area.x - tickLength, y, plotter.area.x, y);
        }

        if(scaleStyle == Axis.SCALE_VALUES)
        {
          g.drawLine(plotter.area.x - tickLength, y, plotter.area.x, y);
        }
      }

      // Vertikale Grundlinie
      g.setColor(axisColor);
      g.drawLine(plotter.area.x, plotter.area.y, plotter.area.x, plotter.area.y  + plotter.area.height);
    }
  }

  /**
   * Draws the zero line at originIndex steps from the area's origin edge, using gridZeroLine if
   * set and gridLine otherwise. This covers the flat case, where paintBackground() skips the
   * origin line.
   */
  protected void paintFinishBackground(Graphics g)
  {
    if(plotter == null || valueLabels == null || valueLabels.length == 0)
      return;

    // Nullachse
    if(style == X_AXIS)
    {
      int x = plotter.area.x + originIndex * scalePixels;

      if(gridZeroLine != null)
      {
        gridZeroLine.draw(g, x, plotter.area.y, x, plotter.area.y + plotter.area.height);
      }
      else if(gridLine != null)
      {
        gridLine.draw(g, x, plotter.area.y, x, plotter.area.y + plotter.area.height);
      }
    }
    else           // if(style == Y_AXIS)
    {
      int y = plotter.area.y + plotter.area.height - originIndex * scalePixels;

      if(gridZeroLine != null)
      {
        gridZeroLine.draw(g, plotter.area.x, y, plotter.area.x + plotter.area.width, y);
      }
      else if(gridLine != null)
      {
        gridLine.draw(g, plotter.area.x, y, plotter.area.x + plotter.area.width, y);
      }
    }
  }

  /**
   * Scratch arrays reused by drawRhomboid(), so each call overwrites the previous corners.
   */
  private int[] xPoints = new int[4];
  private int[] yPoints = new int[4];

  /**
   * Fills a parallelogram in bottomColor whose back edge is shifted right and up by depth. For the
   * X-axis floor, height 0 and width (count-1)*scalePixels give a strip leaning back from the base
   * line.
   */
  protected void drawRhomboid(Graphics g, Color c, int x, int y, int width, int height, int depth)
  {
    g.setColor(bottomColor);

    xPoints[0] = x;
    yPoints[0] = y;
    xPoints[1] = xPoints[0] + depth;
    yPoints[1] = yPoints[0] - depth;
    xPoints[2] = xPoints[1] + width;
    yPoints[2] = yPoints[1] + height;
    xPoints[3] = xPoints[0] + width;
    yPoints[3] = yPoints[0] + height;

    g.fillPolygon(xPoints, yPoints, 4);
  }

  /**
   * Draws the grid and 3D floor behind the chart. count is the number of grid lines: one per
   * label, plus one under SCALE_VALUES so that every category is bounded on both sides.
   */
  protected void paintBackground(Graphics g)
  {
    if(plotter == null || valueLabels == null || valueLabels.length == 0)
      return;

    int depth3D = plotter.get3DDepth();
    int count = valueLabels.length;

    if(scaleStyle == Axis.SCALE_VALUES)
    {
      count++;
    }

    if(style == X_AXIS)
    {
      int y1 = plotter.area.y;
      int y2 = plotter.area.y + plotter.area.height;
      int x1 = plotter.area.x;

      // 3D-Boden
      if(depth3D > 0 && scaleStyle == Axis.SCALE_VALUES && bottomColor != null)
        drawRhomboid(g, bottomColor, x1, y2, (count - 1) * scalePixels, 0, depth3D);

      if(gridLine != null)
      {
        int x = x1;

        // In 3D the grid lies on a back plane shifted right and up by depth3D; the back plane's
        // top and bottom edges and the left diagonal are drawn first.
        if(depth3D > 0)
        {
          y1 -= depth3D;
          y2 -= depth3D;
          x += depth3D;

          int x3 = x + (count - 1) * scalePixels;

          gridLine.draw(g, x, y1, x3, y1);
          gridLine.draw(g, x, y2, x3, y2);
          gridLine.draw(g, x - depth3D, y1 + depth3D, x, y1);
        }

        for(int i=0; i<count; i++, x += scalePixels)
        {
          // At the origin with a zero style the flat grid line is skipped, because
          // paintFinishBackground() draws it later; in 3D the zero line and both diagonals are
          // drawn here in the zero style.
          if(i == originIndex && gridZeroLine != null)
          {
            if(depth3D > 0)
            {
              gridZeroLine.draw(g, x, y1, x, y2);
              gridZeroLine.draw(g, x - depth3D, y1 + depth3D, x, y1);
              gridZeroLine.draw(g, x - depth3D, y2 + depth3D, x, y2);
            }
          }
          else
          {
            gridLine.draw(g, x, y1, x, y2);

            if(depth3D > 0)
            {
              // Every grid line gets a diagonal from the front base line to the back plane; the
              // top diagonal is added only at the origin.
              gridLine.draw(g, x - depth3D, y2 + depth3D, x, y2);
              if(i == originIndex)
              {
                gridLine.draw(g, x - depth3D, y1 + depth3D, x, y1);
              }
            }
          }
        }
      }
      else if(gridZeroLine != null)
      {
        // With no grid only the zero line is drawn, and in 3D the back-plane frame and floor edges
        // are outlined in axisColor around it.
        int x = x1 + originIndex * scalePixels;

        if(depth3D > 0)
        {
          y1 -= depth3D;
          y2 -= depth3D;
          x += depth3D;

          g.setColor(axisColor);

          int x3 = plotter.area.x + depth3D;
          int x4 = x3 + (count - 1) * scalePixels;
          g.drawLine(x3, y1, x3, y2);
          g.drawLine(x4, y1, x4, y2);
          g.drawLine(x3 - depth3D, y2 + depth3D, x3, y2);
          g.drawLine(x4 - depth3D, y2 + depth3D, x4, y2);
          g.drawLine(x3, y2, x4, y2);

          gridZeroLine.draw(g, x - depth3D, y1 + depth3D, x, y1);
          gridZeroLine.draw(g, x - depth3D, y2 + depth3D, x, y2);
        }

        gridZeroLine.draw(g, x, y1, x, y2);
      }
    }
    else     // if(style == Y_AXIS)
    {
      int x1 = plotter.area.x;
      int x2 = plotter.area.x + plotter.area.width;

      // 3D-Boden
      if(depth3D > 0 && scaleStyle == Axis.SCALE_VALUES && bottomColor != null)
      {
        // The Y-axis floor is a vertical strip of the category height leaning back along the left
        // edge.
        int height = (count - 1) * scalePixels;
        drawRhomboid(g, bottomColor, x1, plotter.area.y + plotter.area.height - height, 0, height, depth3D);
      }

      if(gridLine != null)
      {
        int y = plotter.area.y + plotter.area.height;

        if(depth3D > 0)
        {
          x1 += depth3D;
          x2 += depth3D;
          y -= depth3D;

          // Same back-plane scheme as the X axis, turned: horizontal grid lines climb from the
          // bottom by scalePixels, each with a diagonal to the front.
          int y3 = y - (count - 1) * scalePixels;
          gridLine.draw(g, x1, y3, x1, y);
          gridLine.draw(g, x2, y3, x2, y);
          gridLine.draw(g, x2 - depth3D, y + depth3D, x2, y);
        }

        for(int i=0; i<count; i++, y -= scalePixels)
        {
          if(i == originIndex && gridZeroLine != null)
          {
            if(depth3D > 0)
            {
              gridZeroLine.draw(g, x1, y, x2, y);
              gridZeroLine.draw(g, x1 - depth3D, y + depth3D, x1, y);
              gridZeroLine.draw(g, x2 - depth3D, y + depth3D, x2, y);
            }
          }
          else
          {
            gridLine.draw(g, x1, y, x2, y);

            if(depth3D > 0)
            {
              gridLine.draw(g, x1 - depth3D, y + depth3D, x1, y);
              if(i == originIndex)
              {
                gridLine.draw(g, x2 - depth3D, y + depth3D, x2, y);
              }
            }
          }
        }
      }
      else if(gridZeroLine != null)
      {
        // The zero line sits originIndex steps above the bottom, moved onto the back plane in 3D.
        int y = plotter.area.y + plotter.area.height - originIndex * scalePixels;

        if(depth3D > 0)
        {
          x1 += depth3D;
          x2 += depth3D;
          y -= depth3D;

          g.setColor(axisColor);

          int y1 = plotter.area.y + plotter.area.height - depth3D;
          int y2 = y1 - (count - 1) * scalePixels;
          g.drawLine(x1, y1, x1, y2);
          g.drawLine(x2, y1, x2, y2);
          g.drawLine(x1 - depth3D, y1 + depth3D, x1, y1);
          g.drawLine(x2 - depth3D, y1 + depth3D, x2, y1);
          g.drawLine(x1, y1, x2, y1);

          gridZeroLine.draw(g, x1, y, x1 - depth3D, y + depth3D);
          gridZeroLine.draw(g, x2, y, x2 - depth3D, y + depth3D);
        }

        gridZeroLine.draw(g, x1, y, x2, y);
      }
    }
  }


  /*****************************************************************************
  * Layout                                                                     *
  *****************************************************************************/
  public void setPreferredScaleWidthFactor(double f)
  {
    preferredScaleWidthFactor = f;
  }

  public double getPreferredScaleWidthFactor()
  {
    return preferredScaleWidthFactor;
  }

  /**
   * The X axis lays labels side by side, so width is the label count times the widest label plus
   * one pixel. The Y axis stacks label levels side by side, so width is the sum of each level's
   * widest label. Returns 0 before any labels exist.
   */
  public int getPreferredScaleWidth()
  {
    if (valueLabels == null) return 0;

    int max = 0;

    if(style == X_AXIS)
    {
      max = valueLabels.length * getMaxPreferredLabelWidth() + 1;
    }
    else
    {
      int len = (valueLabels.length > 0) ? valueLabels[0].length : 0;
      for(int row=0; row<len; row++)
      {
        max += getMaxPreferredLabelWidth(row);
      }
    }

    return (int)(preferredScaleWidthFactor * max);
  }

  /**
   * The widest label at position row across all label rows, including that level's heading; it
   * requires every row to have an entry at that position, which the rows built by
   * update(ValueList[]) all have.
   */
  protected int getMaxPreferredLabelWidth(int row)
  {
    int max = 0;

    for(int i=0; i<valueLabels.length; i++)
      max = Math.max(max, valueLabels[i][row].getPreferredSize().width);

    if(headingLabels != null && row < headingLabels.length && headingLabels[row] != null)
      max = Math.max(max, headingLabels[row].getPreferredSize().width);

    return max;
  }

  /**
   * The widest label of any position in any row, used to size X-axis cells and reserve half a
   * label at the scale's end.
   */
  protected int getMaxPreferredLabelWidth()
  {
    if (valueLabels == null) return 0;

    int max = 0;

    for (int i = 0; i < valueLabels.length; ++i)
      for (int j = 0; j < valueLabels[i].length; ++j)
        max = Math.max(max, valueLabels[i][j].getPreferredSize().width);

    return max;
  }

  /**
   * Width reserved left of the X axis for heading boxes; 0 when there are no headings.
   */
  public int getPreferredHeadingWidth()
  {
    if(headingLabels == null)
      return 0;

    int max = 0;

    for(int i=0; i<headingLabels.length; i++)
      if(headingLabels[i] != null)
        max = Math.max(max, headingLabels[i].getPreferredSize().width);

    return max;
  }

  public void setPreferredScaleHeightFactor(double f)
  {
    preferredScaleHeightFactor = f;
  }

  public double getPreferredScaleHeightFactor()
  {
    return preferredScaleHeightFactor;
  }

  /**
   * Mirror of getPreferredScaleWidth(): on the X axis label levels are stacked, so their tallest
   * heights are summed; on the Y axis the label count is multiplied by the tallest label.
   */
  public int getPreferredScaleHeight()
  {
    if (valueLabels == null) return 0;

    int max = 0;

    if(style == X_AXIS)
    {
      int len = (valueLabels.length > 0) ? valueLabels[0].length : 0;
      for(int row=0; row<len; row++)
      {
        max += getMaxPreferredLabelHeight(row);
      }
    }
    else
    {
      max = valueLabels.length * getMaxPreferredLabelHeight();
    }

    return (int)(preferredScaleHeightFactor * max);
  }

  /**
   * Height counterpart of getMaxPreferredLabelWidth(int), with the same requirement on row
   * lengths.
   */
  protected int getMaxPreferredLabelHeight(int row)
  {
    int max = 0;

    for(int i=0; i<valueLabels.length; i++)
      max = Math.max(max, valueLabels[i][row].getPreferredSize().height);

    if(headingLabels != null && row < headingLabels.length && headingLabels[row] != null)
      max = Math.max(max, headingLabels[row].getPreferredSize().height);

    return max;
  }

  protected int getMaxPreferredLabelHeight()
  {
    if (valueLabels == null) return 0;

    int max = 0;

    for (int i = 0; i < valueLabels.length; ++i)
      for (int j = 0; j < valueLabels[i].length; ++j)
        max = Math.max(max, valueLabels[i][j].getPreferredSize().height);

    return max;
  }

  /**
   * Height reserved below the Y axis for its heading row; 0 when there are no headings.
   */
  public int getPreferredHeadingHeight()
  {
    if(headingLabels == null)
      return 0;

    int max = 0;

    for(int i=0; i<headingLabels.length; i++)
      if(headingLabels[i] != null)
        max = Math.max(max, headingLabels[i].getPreferredSize().height);

    return max;
  }

  /**
   * Places every label and heading and publishes the scale geometry to the plotter. Each axis
   * writes its own half of plotter.area (X: x and width; Y: y and height) and of plotter.origin,
   * and reads only the other axis's preferred size, so the order in which the two axes lay out
   * does not matter for their offsets.
   */
  public void doLayout()
  {
    if (plotter == null || valueLabels == null) return;

    Dimension d = getSize();

    if(style == X_AXIS)
    {
      // Left margin: the wider of the Y-axis label area and the heading boxes.
      int off = Math.max((plotter.yAxis != null ? plotter.yAxis.getPreferredScaleWidth() : 0), getPreferredHeadingWidth());
      // The 3D depth is kept free at the right for the back plane.
      int width = d.width - off - plotter.get3DDepth();
      int height;
      int x, y;

      // Skaleneinheit ermitteln
      if(scaleStyle == Axis.SCALE_VALUES)
      {
        // Tick Offset reduzieren
        width--;

        // Skalierung auf Pixel rechnen
        if(valueLabels.length > 0)
          width /= valueLabels.length;
      }
      else
      {
        // Scaleoffsets bereinigen
        width -= getMaxPreferredLabelWidth() / 2;

        // Skalierung auf Pixel rechnen
        if(valueLabels.length > 1)
          width /= valueLabels.length - 1;
      }

      // Startpunkte
      height = getPreferredScaleHeight();
      x = off;
      y = d.height - height;
      // Shifts each decimal label left by half a step so it is centred on its tick.
      int off2 = scaleStyle == Axis.SCALE_DECIMAL ? width / 2 : 0;

      int tmp_x = x;

      // Buttons setzen
      for(int i=0; i<valueLabels.length; i++)
      {
        int y2 = y;

        // The levels of one label stack downward from the bottom of the panel, each as tall as the
        // tallest label at that level.
        for(int j=0; j<valueLabels[i].length; j++)
        {
          height = getMaxPreferredLabelHeight(j);
          valueLabels[i][j].setBounds(x - off2, y2, width, height);
          y2 += height;
        }

        x += width;
      }

      // Verschiebung aufheben
      if(scaleStyle == Axis.SCALE_DECIMAL)
        x -= width;

      // Bezugswerte an Plotter weitergeben
      scalePixels = width;
      plotter.area.x = tmp_x;
      plotter.area.width = x - tmp_x;

      // Nullpunkt
      plotter.origin.x = tmp_x + originIndex * scalePixels;

      // Headlines setzen
      if(headingLabels != null)
      {
        width = getPreferredHeadingWidth();
        // Headings sit left of the area, one per level, aligned with the label levels.
        x = plotter.area.x - width;

        for(int j=0; j<headingLabels.length; j++)
        {
          height = getMaxPreferredLabelHeight(j);
          if(headingLabels[j] != null)
            headingLabels[j].setBounds(x, y, width, height);
          y += height;
        }
      }
    }
    else     // if(style == Y_AXIS)
    {
      // Bottom margin: the taller of the X-axis label area and the heading row.
      int off = Math.max((plotter.xAxis != null ? plotter.xAxis.getPreferredScaleHeight() : 0), getPreferredHeadingHeight());
      int width = getPreferredScaleWidth();
      int height = d.height - off - plotter.get3DDepth();
      int x, y;

      // Skaleneinheit ermitteln
      if(scaleStyle == Axis.SCALE_VALUES)
      {
        // Skalierung auf Pixel rechnen
        if(valueLabels.length > 0)
          height /= valueLabels.length;
      }
      else
      {
        // Scaleoffsets bereinigen
        height -= getMaxPreferredLabelHeight() / 2;

        // Skalierung auf Pixel rechnen
        if(valueLabels.length > 1)
          height /= valueLabels.length - 1;
      }

      // Startpunkte
      x = 0;
      y = d.height - off;
      int off2 = scaleStyle == Axis.SCALE_DECIMAL ? height / 2 : 0;

      int tmp_y = y;

      // Buttons setzen
      for(int i=0; i<valueLabels.length; i++)
      {
        // Labels climb from the bottom, so row 0 is the lowest. Within a row the levels are placed
        // right to left starting at the preferred width, so level 0 lies next to the axis line.
        y -= height;
        int x2 = x + width;

        for(int j=0; j<valueLabels[i].length; j++)
        {
          int width2 = getMaxPreferredLabelWidth(j);
          x2 -= width2;
          valueLabels[i][j].setBounds(x2, y + off2, width2, height);
        }
      }

      // Verschiebung aufheben
      if(scaleStyle == Axis.SCALE_DECIMAL)
        y += height;

      // Bezugswerte an Plotter weitergeben
      scalePixels = height;
      plotter.area.y = y;
      plotter.area.height = tmp_y - y;

      // Nullpunkt
      plotter.origin.y = tmp_y - originIndex * scalePixels;

      // Headlines setzen
      if(headingLabels != null)
      {
        // Headings go below the area, one per level, each under its label column, right to left.
        x += width;
        y = plotter.area.y + plotter.area.height;
        height = getPreferredHeadingHeight();

        for(int j=0; j<headingLabels.length; j++)
        {
          width = getMaxPreferredLabelWidth(j);
          x -= width;
          if(headingLabels[j] != null)
            headingLabels[j].setBounds(x, y, width, height);
        }
      }
    }
  }
}

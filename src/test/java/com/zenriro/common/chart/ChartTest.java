package com.zenriro.common.chart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Bar, line and pie charts drawn as a caller sets them up: each value list scales the chart, so that what is drawn
 * is proportional to the values.
 */
class ChartTest
{
    /** the chart shown in a window of 400 x 300 and painted into an image */
    private static BufferedImage paint(final JComponent chart) throws Exception
    {
        final BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame();
            frame.getContentPane().add(chart);
            chart.setPreferredSize(new Dimension(400, 300));
            frame.pack();
            frame.setVisible(true);
            Graphics2D g = image.createGraphics();
            chart.paint(g);
            g.dispose();
            frame.dispose();
        });
        return image;
    }

    /** the number of pixels of this colour in the column x */
    private static int height(BufferedImage image, int x, Color color)
    {
        int n = 0;
        for (int y = 0; y < image.getHeight(); y++)
            if (image.getRGB(x, y) == color.getRGB())
                n++;
        return n;
    }

    /** the number of pixels of this colour in the image */
    private static int area(BufferedImage image, Color color)
    {
        int n = 0;
        for (int x = 0; x < image.getWidth(); x++)
            n += height(image, x, color);
        return n;
    }

    /** the first column from the left that holds this colour */
    private static int column(BufferedImage image, Color color)
    {
        for (int x = 0; x < image.getWidth(); x++)
            if (height(image, x, color) > 0)
                return x;
        return -1;
    }

    /** the mean row of the pixels of this colour */
    private static double row(BufferedImage image, Color color)
    {
        double sum = 0;
        int n = 0;
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                if (image.getRGB(x, y) == color.getRGB())
                {
                    sum += y;
                    n++;
                }
        return sum / n;
    }

    private static ValueList flat(double value, Color color)
    {
        return new ValueList(new FloatValue[] { new FloatValue(value), new FloatValue(value), new FloatValue(value) }, color, "l", null);
    }

    @Test
    void barsAreAsHighAsTheirValuesAndLinesAndSectorsAreDrawn() throws Exception
    {
        BarChart bar = new BarChart();
        bar.setValues(new ValueList(new IntValue[] { new IntValue(100, "a", Color.red), new IntValue(200, "b", Color.blue),
            new IntValue(400, "c", Color.green) }));
        bar.setLegendEnabled(true);
        BufferedImage image = paint(bar);
        int red = height(image, column(image, Color.red) + 3, Color.red);
        int blue = height(image, column(image, Color.blue) + 3, Color.blue);
        int green = height(image, column(image, Color.green) + 3, Color.green);
        assertTrue(red > 30);
        assertEquals(2.0, blue / (double) red, 0.1);
        assertEquals(4.0, green / (double) red, 0.1);

        // on a value scale the flat lines of 10, 20 and 40 lie 10 and 20 units apart
        LineChart line = new LineChart();
        line.set3DEnabled(false);
        line.getYAxis().setPercentScale(false);
        line.setValues(new ValueList[] { flat(10, Color.red), flat(20, Color.blue), flat(40, Color.green) });
        image = paint(line);
        double y10 = row(image, Color.red), y20 = row(image, Color.blue), y40 = row(image, Color.green);
        assertTrue(y10 - y20 > 10);
        assertEquals(2.0, (y20 - y40) / (y10 - y20), 0.1);

        PieChart pie = new PieChart();
        pie.setValues(new ValueList(new TimeValue[] { new TimeValue(3600, "a", Color.red), new TimeValue(3 * 3600, "b", Color.blue) }));
        image = paint(pie);
        int redArea = area(image, Color.red), blueArea = area(image, Color.blue);
        assertTrue(redArea > 1000);
        assertEquals(3.0, blueArea / (double) redArea, 0.15);
    }

    @Test
    void aShownLabelIsLaidOutAnewWithItsNewText() throws Exception
    {
        final ChartLabel label = new ChartLabel("short", ChartLabel.NORTH, ChartLabel.CENTER);
        final JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            frame.getContentPane().add(label, BorderLayout.NORTH);
            frame.setSize(400, 100);
            frame.setVisible(true);
        });
        SwingUtilities.invokeAndWait(() -> label.setText("a much longer text\nin two lines"));
        SwingUtilities.invokeAndWait(() -> {}); // the queued layout runs
        SwingUtilities.invokeAndWait(() -> {
            assertTrue(label.isValid());
            assertEquals(label.getPreferredSize().height, label.getHeight());
            frame.dispose();
        });
    }
}

package com.zenriro.common.chart;

/** Top- or bottom-axis free text label. 
  * Use \n for multiple lines */
public class ChartTitle extends ChartLabel {
    public ChartTitle() {
        this(null, NORTH, CENTER);
    }
    
    public ChartTitle(String text) {
        this(text, NORTH, CENTER);
    }
    
    public ChartTitle(String text, int orientation) {
        this(text, orientation, CENTER);
    }
    
    public ChartTitle(String text, int orientation, int alignment) {
        // Text is set last, so the earlier setters rebuild an empty label and return early.
        setInsets(10, 20, 5, 20); // top, left, bottom, right
        setFont(Chart.getDefaultLargeFont());
        setOrientation(orientation);
        setAlignment(alignment);

        setText(text);
    }

    /**
     * Reapplies the large title font after a look-and-feel change, replacing the medium default
     * that ChartLabel.updateUI sets.
     */
    public void updateUI() {
        super.updateUI();
        setFont(Chart.getDefaultLargeFont());
    }    
}

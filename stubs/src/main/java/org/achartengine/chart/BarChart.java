// Stand-in for AChartEngine's org.achartengine.chart.BarChart (achartengine, which no registry
// serves).
package org.achartengine.chart;

/**
 * The bar chart; ChartFactory.getBarChartView draws one.
 */
public final class BarChart {

    private BarChart() {
    }

    /**
     * DEFAULT puts the series' bars for one x side by side.
     */
    public enum Type {
        DEFAULT
    }
}

// Stand-in for AChartEngine's org.achartengine.chart.PointStyle (achartengine, which no registry
// serves).
package org.achartengine.chart;

/**
 * How a line chart marks its points.
 */
public enum PointStyle {
    CIRCLE
}

// Stand-in for AChartEngine's org.achartengine.GraphicalView (achartengine, which no registry
// serves).
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.Map;

/**
 * A view that draws a dataset as bars or as lines, as its renderer says: the plot sits inside the
 * margins, with room kept below it for the x labels. It takes no touch: zoom, pan and clicks are
 * off in every chart here.
 */
public class GraphicalView extends View {

    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final boolean bars;
    private final Paint paint = new Paint();

    /**
     * Takes the dataset and renderer directly, while AChartEngine's public view is built from a
     * chart object.
     */
    GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer,
                  boolean bars) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
        this.bars = bars;
    }

    /**
     * Draws no legend, whatever isShowLegend says, and handles no touches, so the zoom and pan
     * settings do nothing; AChartEngine draws the legend when it is shown and zooms or pans on
     * touch when enabled.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.reset();
        paint.setAntiAlias(renderer.isAntialiasing());

        canvas.drawColor(renderer.getMarginsColor());

        int[] margins = renderer.getMargins();
        float textSize = renderer.getLabelsTextSize();
        boolean xLabelled = renderer.getXLabels() > 0 || !renderer.getXTextLabels().isEmpty();
        float left = margins[1];
        float top = margins[0] + textSize / 2;
        float right = getWidth() - margins[3];
        float bottom = getHeight() - margins[2] - (xLabelled ? textSize * 1.6f : 0);
        if (right <= left || bottom <= top) {
            return;
        }

        // Ranges of the first scale, for the grid and labels.
        double[] xRange = xRange(0);
        double[] yRange = yRange(0);

        // The y range is split here into yLabels equal steps, so labels can be uneven numbers such
        // as 0.33; AChartEngine instead picks rounded label values near the requested count.
        int yLabels = renderer.getYLabels();
        if (yLabels > 0) {
            paint.setTextSize(textSize);
            paint.setTextAlign(renderer.getYLabelsAlign());
            for (int i = 0; i <= yLabels; i++) {
                double value = yRange[0] + (yRange[1] - yRange[0]) * i / yLabels;
                float y = toY(value, yRange, top, bottom);
                if (renderer.isShowGridY()) {
                    paint.setColor(renderer.getGridColor());
                    canvas.drawLine(left, y, right, y, paint);
                }
                paint.setColor(renderer.getYLabelsColor(0));
                canvas.drawText(format(value), left - renderer.getYLabelsPadding(), y + textSize / 3, paint);
            }
        }

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        for (Map.Entry<Double, String> label : renderer.getXTextLabels().entrySet()) {
            float x = toX(label.getKey(), xRange, left, right);
            if (renderer.isShowCustomTextGrid() || renderer.isShowGridX()) {
                paint.setColor(renderer.getGridColor());
                canvas.drawLine(x, top, x, bottom, paint);
            }
            paint.setColor(renderer.getXLabelsColor());
            canvas.drawText(label.getValue(), x, bottom + textSize * 1.3f, paint);
        }
        int xLabels = renderer.getXLabels();
        for (int i = 0; i < xLabels; i++) {
            double value = xRange[0] + (xRange[1] - xRange[0]) * i / Math.max(1, xLabels - 1);
            paint.setColor(renderer.getXLabelsColor());
            canvas.drawText(format(value), toX(value, xRange, left, right), bottom + textSize * 1.3f, paint);
        }

        int count = Math.min(dataset.getSeriesCount(), renderer.getSeriesRendererCount());
        for (int s = 0; s < count; s++) {
            XYSeries series = dataset.getSeriesAt(s);
            XYSeriesRenderer seriesRenderer = renderer.getSeriesRendererAt(s);
            int scale = series.getScaleNumber();
            double[] sx = xRange(scale);
            double[] sy = yRange(scale);
            if (bars) {
                drawBars(canvas, series, seriesRenderer, s, count, sx, sy, left, top, right, bottom);
            } else {
                drawLine(canvas, series, seriesRenderer, sx, sy, left, top, right, bottom);
            }
        }

        if (renderer.isShowAxes()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(0);
            paint.setColor(renderer.getAxesColor());
            canvas.drawLine(left, top, left, bottom, paint);
            canvas.drawLine(left, bottom, right, bottom, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    private void drawBars(Canvas canvas, XYSeries series, XYSeriesRenderer seriesRenderer, int index, int count,
                          double[] xRange, double[] yRange, float left, float top, float right, float bottom) {
        double span = xRange[1] - xRange[0];
        float slot = (float) ((right - left) / (span > 0 ? span : 1));
        float groupWidth = (float) (slot / (1 + renderer.getBarSpacing()));
        float barWidth = groupWidth / count;
        double baseValue = yRange[0] <= 0 && yRange[1] >= 0 ? 0 : yRange[0];
        float base = toY(baseValue, yRange, top, bottom);
        for (int i = 0; i < series.getItemCount(); i++) {
            float center = toX(series.getX(i), xRange, left, right);
            float barLeft = center - groupWidth / 2 + index * barWidth;
            float y = toY(series.getY(i), yRange, top, bottom);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(seriesRenderer.getColor());
            canvas.drawRect(barLeft, Math.min(y, base), barLeft + barWidth, Math.max(y, base), paint);
            if (seriesRenderer.isDisplayChartValues()) {
                drawValue(canvas, seriesRenderer, series.getY(i), barLeft + barWidth / 2, y);
            }
        }
    }

    private void drawLine(Canvas canvas, XYSeries series, XYSeriesRenderer seriesRenderer,
                          double[] xRange, double[] yRange, float left, float top, float right, float bottom) {
        int n = series.getItemCount();
        if (n == 0) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            float x = toX(series.getX(i), xRange, left, right);
            float y = toY(series.getY(i), yRange, top, bottom);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        paint.setColor(seriesRenderer.getColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(seriesRenderer.getLineWidth());
        canvas.drawPath(path, paint);

        for (int i = 0; i < n; i++) {
            float x = toX(series.getX(i), xRange, left, right);
            float y = toY(series.getY(i), yRange, top, bottom);
            if (seriesRenderer.getPointStyle() == PointStyle.CIRCLE) {
                paint.setStyle(seriesRenderer.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
                canvas.drawCircle(x, y, renderer.getPointSize(), paint);
            }
            if (seriesRenderer.isDisplayChartValues()) {
                drawValue(canvas, seriesRenderer, series.getY(i), x, y);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
    }

    private void drawValue(Canvas canvas, XYSeriesRenderer seriesRenderer, double value, float x, float y) {
        Paint.Style style = paint.getStyle();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(seriesRenderer.getColor());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(seriesRenderer.getChartValuesTextSize());
        canvas.drawText(format(value), x, y - seriesRenderer.getChartValuesSpacing(), paint);
        paint.setStyle(style);
    }

    /** The renderer's x range for a scale, or the data's where it set none. */
    private double[] xRange(int scale) {
        double min = renderer.getXAxisMin(scale);
        double max = renderer.getXAxisMax(scale);
        if (Double.isNaN(min) || Double.isNaN(max)) {
            double[] data = dataRange(scale, true);
            min = Double.isNaN(min) ? data[0] : min;
            max = Double.isNaN(max) ? data[1] : max;
        }
        return new double[]{min, max};
    }

    /** The renderer's y range for a scale, or the data's where it set none. */
    private double[] yRange(int scale) {
        double min = renderer.getYAxisMin(scale);
        double max = renderer.getYAxisMax(scale);
        if (Double.isNaN(min) || Double.isNaN(max)) {
            double[] data = dataRange(scale, false);
            min = Double.isNaN(min) ? data[0] : min;
            max = Double.isNaN(max) ? data[1] : max;
        }
        return new double[]{min, max};
    }

    private double[] dataRange(int scale, boolean x) {
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            if (series.getScaleNumber() != scale) {
                continue;
            }
            for (int i = 0; i < series.getItemCount(); i++) {
                double v = x ? series.getX(i) : series.getY(i);
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        if (min > max) {
            return new double[]{0, 1};
        }
        return new double[]{min, max};
    }

    private static float toX(double value, double[] range, float left, float right) {
        double span = range[1] - range[0];
        return span == 0 ? (left + right) / 2 : (float) (left + (value - range[0]) / span * (right - left));
    }

    private static float toY(double value, double[] range, float top, float bottom) {
        double span = range[1] - range[0];
        return span == 0 ? (top + bottom) / 2 : (float) (bottom - (value - range[0]) / span * (bottom - top));
    }

    /** A whole number without decimals, any other with at most two. */
    private static String format(double value) {
        if (value == Math.rint(value) && !Double.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(Math.round(value * 100) / 100.0);
    }
}

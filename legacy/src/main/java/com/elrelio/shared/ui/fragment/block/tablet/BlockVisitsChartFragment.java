/*
 * Shows visit statistics as a bar chart in a dashboard block. getData loads a StatsBean through
 * ContentManager, keeps it in the statsBean field and records any failure as an expectionType.
 * onGetDataFinished then builds the chart from that field. buildDataset turns each series into an
 * XYSeries, and buildRenderer sets the axes, sparse date labels and per-series styling. After the
 * base post-execute handling, processOnPostExecute shows specific empty-view messages for the
 * not-ready and not-enough-data results.
 */
package com.elrelio.shared.ui.fragment.block.tablet;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.KeyValueBean;
import com.elrelio.shared.bean.StatsBean;
import com.elrelio.shared.bean.StatsDataBean;
import com.elrelio.shared.bean.StatsSerieBean;
import com.elrelio.shared.data.ContentManager;
import com.elrelio.shared.exception.ApiException;
import com.elrelio.shared.exception.DataNotReadyException;
import com.elrelio.shared.exception.NoDataException;
import com.elrelio.shared.exception.NoInternetConnectionException;
import com.elrelio.shared.exception.NotEnoughDataException;
import com.elrelio.shared.exception.UnauthorizedException;
import com.elrelio.shared.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.shared.util.DateUtils;
import com.elrelio.shared.util.ResultType;
import com.elrelio.shared.util.Utils;

import java.util.ArrayList;
import java.util.Date;

import org.achartengine.ChartFactory;
import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class BlockVisitsChartFragment extends BaseDashboardBlockFragment<StatsBean> {

    /**
     * Holds the chart view. It is created in onCreateView and filled in onGetDataFinished, so
     * onCreateView has to run before data arrives.
     */
    private LinearLayout chartLayout;
    /**
     * Holds the last statistics loaded without error. getData sets it, and buildDataset and
     * buildRenderer read it instead of the result passed to onGetDataFinished.
     */
    private StatsBean statsBean;

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_block_visits_chart, null);

        // The chart container is built in code, fills the inflated container and gets the general
        // padding on all four sides.
        chartLayout = new LinearLayout(getActivity());
        chartLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int padding = getActivity().getResources().getDimensionPixelSize(R.dimen.general_padding);
        chartLayout.setPadding(padding, padding, padding, padding);
        ((LinearLayout) root.findViewById(R.id.container)).addView(chartLayout);
        return root;
    }

    /**
     * Builds one XYSeries per StatsSerieBean. The data point's index is the x value, and the j-th
     * key/value of each data point is the y value of series j. Each data point must carry at least
     * as many key values as there are series, and each value must parse as a double, or
     * parseDouble throws NumberFormatException.
     */
    private XYMultipleSeriesDataset buildDataset() {
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();

        ArrayList<StatsDataBean> values = statsBean.getData();

        XYSeries[] seriesArray = new XYSeries[statsBean.getSeries().size()];

        int i;

        //create all xyseries <=> statsBean.getSeries().size()
        for (i = 0; i < statsBean.getSeries().size(); i++) {
            // The second argument is the scale index, so series i is drawn against scale i, which
            // matches the per-scale axis limits set in buildRenderer.
            seriesArray[i] = new XYSeries(((StatsSerieBean) statsBean.getSeries().get(i)).getName(), i);
        }

        for (i = 0; i < values.size(); i++) {
            StatsDataBean statsDataBean = values.get(i);
            for (int j = 0; j < seriesArray.length; j++) {
                // Example: with two series and a data point at index 3 whose key values are "12"
                // and "7", series 0 gets (3, 12) and series 1 gets (3, 7).
                seriesArray[j].add(i, Double.parseDouble(((KeyValueBean) statsDataBean.getKeyValues().get(j)).getValue()));
            }
        }

        for (i = 0; i < statsBean.getSeries().size(); i++) {
            dataset.addSeries(seriesArray[i]);
        }
        return dataset;
    }

    private XYMultipleSeriesRenderer buildRenderer() {
        // The renderer is sized for one scale per series, so the per-index axis limits below have
        // a slot for each series.
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer(statsBean.getSeries().size());
        renderer.setMarginsColor(Color.WHITE);
        renderer.setShowLegend(false);
        renderer.setShowAxes(true);
        renderer.setAntialiasing(true);
        renderer.setZoomEnabled(false);
        renderer.setPanEnabled(false);
        renderer.setClickEnabled(false);
        renderer.setExternalZoomEnabled(false);
        renderer.setBarSpacing(0.5);
        // Only the left margin is set, to 20dp in pixels, which leaves room for the right-aligned
        // y labels.
        renderer.setMargins(new int[]{0, Utils.convertDpToPx(context, 20), 0, 0});

        renderer.setShowGrid(false);
        renderer.setShowGridY(true);

        renderer.setYLabels(5);
        renderer.setYLabelsAlign(Paint.Align.RIGHT);
        renderer.setYLabelsPadding(8);
        // Zero automatic x labels, so the only x labels are the date labels added in the loop
        // below.
        renderer.setXLabels(0);

        Date date;
        String key;
        int i;

        // Labels the first point, the last point and every quarter step in between, but skips a
        // step that falls within one step of the end. For 10 points the step is 10/4 = 2: indices
        // 0, 2, 4 and 6 get labels, 8 is skipped because 10 - 8 = 2 is not above 2, and 9 gets the
        // last label. With fewer than 4 points the step is 0, so only the first and last points
        // are labelled.
        for (i = 0; i < statsBean.getData().size(); i++) {
            key = ((StatsDataBean) statsBean.getData().get(i)).getKey();
            // Each data key is parsed as an API date string, and any label is shown as day and
            // month.
            date = DateUtils.getInstance().parseAPIDate(key);

            if (i == 0) {
                renderer.addXTextLabel(i, DateUtils.getInstance().formatDateDayMonth(date));
            } else if ((statsBean.getData().size() / 4 > 0) && (i % (statsBean.getData().size() / 4) == 0) && (statsBean.getData().size() - i > (statsBean.getData().size() / 4))) {
                renderer.addXTextLabel(i, DateUtils.getInstance().formatDateDayMonth(date));
            } else if (i == (statsBean.getData().size() - 1)) {
                renderer.addXTextLabel(i, DateUtils.getInstance().formatDateDayMonth(date));
            }
        }

        renderer.setAxesColor(Color.parseColor("#000000"));
        renderer.setXLabelsColor(Color.parseColor("#000000"));
        renderer.setYLabelsColor(0, Color.parseColor("#000000"));
        renderer.setGridColor(Color.parseColor("#dedede"));

        renderer.setLabelsTextSize(Utils.convertDpToPx(context, 10));
        for (i = 0; i < statsBean.getSeries().size(); i++) {
            renderer.setYAxisMin(((StatsSerieBean) statsBean.getSeries().get(i)).getMinY(), i);
            // The top of each scale is raised to 1.2 times the series maximum, so a maxY of 50
            // gives 60. This leaves headroom above the tallest bar for its value text.
            renderer.setYAxisMax(((StatsSerieBean) statsBean.getSeries().get(i)).getMaxY() + ((StatsSerieBean) statsBean.getSeries().get(i)).getMaxY() * 0.2f, i);

            // The x range runs from -1 to the point count, so with n points at x = 0..n-1 there is
            // one empty slot on each side of the bars.
            renderer.setXAxisMin(-1, i);
            renderer.setXAxisMax(statsBean.getData().size(), i);

            XYSeriesRenderer r = new XYSeriesRenderer();
            // Each bar shows its own value as text, at the same size as the axis labels.
            r.setDisplayChartValues(true);
            r.setChartValuesTextSize(Utils.convertDpToPx(context, 10));
            r.setColor(Color.parseColor("#eb782d"));
            renderer.addSeriesRenderer(r);
        }

        return renderer;
    }

    @Override
    protected void onGetDataFinished(StatsBean result) {
        // Both builders read statsBean rather than result.
        chartLayout.addView(ChartFactory.getBarChartView(context, buildDataset(), buildRenderer(), BarChart.Type.DEFAULT));
    }

    @Override
    protected StatsBean getData() {
        StatsBean bean = null;
        try {
            // On any caught exception, statsBean keeps its previous value and bean stays null;
            // only expectionType records which failure it was.
            statsBean = ContentManager.getInstance(getActivity()).getStatsVisits(null);
            bean = statsBean;
        } catch (ApiException e) {
            expectionType = ResultType.API_ERROR;
        } catch (NoInternetConnectionException e) {
            expectionType = ResultType.NO_INTERNET;
        } catch (NoDataException e) {
            expectionType = ResultType.NO_DATA;
        } catch (UnauthorizedException e) {
            expectionType = ResultType.UNAUTHORIZED;
        } catch (NotEnoughDataException e) {
            expectionType = ResultType.NOT_ENOUGH_DATA;
        } catch (DataNotReadyException e) {
            expectionType = ResultType.DATA_NOT_READY;
        }
        return bean;
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return null;
    }

    @Override
    protected void onGetDataEmpty() {

    }


    @Override
    protected void processOnPostExecute() {
        super.processOnPostExecute();
        // Runs after the base handling, so for these two result types it replaces the view state
        // with the empty view and a dedicated message, and hides the error and content views.
        if (expectionType == ResultType.DATA_NOT_READY) {
            emptyTitle1.setText(context.getString(R.string.dashboard_my_network_stats_first_login));
            emptyView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
        } else if (expectionType == ResultType.NOT_ENOUGH_DATA) {
            emptyTitle1.setText(context.getString(R.string.dashboard_my_network_stats_new_member));
            emptyView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onGetDataFailed() {
    }

    @Override
    protected boolean isDataEmpty(StatsBean bean) {
        // This block never reports a non-null result as empty.
        return false;
    }


    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_visits_chart;
    }

    @Override
    protected void onEmptyButtonClick() {

    }
}

/*
 * Fetches network statistics for a dashboard block and draws them as a line chart with
 * achartengine. getData runs the request, keeps the result in bean and records a ResultType for
 * each failure; processOnPostExecute then shows special empty messages for data not ready and for
 * not enough data. onGetDataFinished builds a dataset and a renderer from the same bean and adds
 * the chart view to the layout. The bean is saved in onSaveInstanceState and restored in init.
 */
package com.elrelio.android.ui.fragment.block.tablet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elrelio.android.R;
import com.elrelio.android.ui.fragment.block.BaseDashboardBlockFragment;
import com.elrelio.core.bean.KeyValueBean;
import com.elrelio.core.bean.StatsBean;
import com.elrelio.core.bean.StatsDataBean;
import com.elrelio.core.bean.StatsSerieBean;
import com.elrelio.core.data.ContentManager;
import com.elrelio.core.exception.ApiException;
import com.elrelio.core.exception.DataNotReadyException;
import com.elrelio.core.exception.NoDataException;
import com.elrelio.core.exception.NoInternetConnectionException;
import com.elrelio.core.exception.NotEnoughDataException;
import com.elrelio.core.exception.ResultType;
import com.elrelio.core.exception.UnauthorizedException;
import com.elrelio.core.util.common.DateUtils;
import com.elrelio.core.util.common.Utils;

import java.util.ArrayList;
import java.util.Date;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class BlockNetworkChartFragment extends
        BaseDashboardBlockFragment<StatsBean> {

    private LinearLayout chartLayout;

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_block_network_chart, null);

        chartLayout = (LinearLayout) root.findViewById(R.id.chart);

        return root;
    }

    /**
     * Makes one XYSeries per bean series, with series i on scale i, and fills it by data point:
     * point j gets x = j and y = the i-th key value of data item j parsed as a double. Every data
     * item must therefore hold a parseable key value at each series index. Example: two series and
     * three data items give two series of three points each, at x 0, 1 and 2.
     */
    private XYMultipleSeriesDataset buildDataset() {

        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();

        ArrayList<StatsDataBean> values = bean.getData();

        // Set Series
        XYSeries[] series = new XYSeries[bean.getSeries().size()];
        for (int i = 0; i < bean.getSeries().size(); i++) {
            series[i] = new XYSeries(bean.getSeries().get(i).getName(), i);
        }

        for (int j = 0; j < values.size(); j++) {
            StatsDataBean data = values.get(j);

            for (int i = 0; i < series.length; i++) {
                series[i].add(
                        j,
                        Double.parseDouble(data.getKeyValues().get(i)
                                .getValue()));
            }
        }

        for (int i = 0; i < bean.getSeries().size(); i++) {
            dataset.addSeries(series[i]);
        }

        return dataset;
    }

    private XYMultipleSeriesRenderer buildRenderer() {

        // One scale per series matches the scale numbers given in buildDataset, so each series
        // gets its own Y range from its min and max.
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer(
                bean.getSeries().size());

        renderer.setMarginsColor(Color.WHITE);
        renderer.setShowLegend(false);
        renderer.setShowAxes(true);
        renderer.setAntialiasing(true);
        renderer.setZoomEnabled(false);
        renderer.setPanEnabled(false);
        renderer.setClickEnabled(false);
        renderer.setExternalZoomEnabled(false);
        renderer.setMargins(new int[]{0, -1, 0, 0});
        renderer.setShowGrid(false);
        // Numeric axis labels are turned off; the X axis shows only the date labels added below.
        renderer.setYLabels(0);
        renderer.setXLabels(0);


        // Labels the first point, the last point, and every point at a multiple of a quarter of
        // the count that lies more than a quarter from the end. With 10 points the step is 2,
        // giving labels at 0, 2, 4, 6 and 9; 8 is skipped because only 2 points follow it. With
        // fewer than 4 points the step is 0, so only the first and last are labelled.
        for (int j = 0; j < bean.getData().size(); j++) {
            String key = bean.getData().get(j).getKey();

            // Each data key is an API date string, shown as day and month.
            Date date = DateUtils.getInstance().parseAPIDate(key);

            if (j == 0) {
                renderer.addXTextLabel(
                        j,
                        "    "
                                + DateUtils.getInstance()
                                .formatDateDayMonth(date));
            } else if (bean.getData().size() / 4 > 0
                    && j % (bean.getData().size() / 4) == 0
                    && bean.getData().size() - j > bean.getData()
                    .size() / 4) {
                renderer.addXTextLabel(
                        j,
                        DateUtils.getInstance().formatDateDayMonth(
                                date));
            } else if (j == bean.getData().size() - 1) {
                renderer.addXTextLabel(
                        j,
                        DateUtils.getInstance()
                                .formatDateDayMonth(date)
                                + "    ");
            }
        }

        renderer.setAxesColor(Color.parseColor("#000000"));
        renderer.setXLabelsColor(Color.parseColor("#000000"));
        renderer.setGridColor(Color.parseColor("#dedede"));
        renderer.setShowCustomTextGrid(true);
        // Text, point and line sizes are given in dp and converted to pixels for this screen.
        renderer.setLabelsTextSize(Utils.convertDpToPx(context, 10));
        renderer.setPointSize(Utils.convertDpToPx(context, 2));

        for (int i = 0; i < bean.getSeries().size(); i++) {

            renderer.setYAxisMin(bean.getSeries().get(i).getMinY(), i);
            renderer.setYAxisMax(bean.getSeries().get(i).getMaxY(), i);

            // X runs from -1 to the point count, which leaves one empty unit on each side of
            // points 0 to count-1.
            renderer.setXAxisMin(-1, i);
            renderer.setXAxisMax(bean.getData().size(), i);
            XYSeriesRenderer seriesRenderer = new XYSeriesRenderer();
            seriesRenderer.setDisplayChartValues(true);
            seriesRenderer.setChartValuesTextSize(Utils.convertDpToPx(context, 10));
            seriesRenderer.setChartValuesSpacing(Utils.convertDpToPx(context, 8));

            // Only the first two series get set colors; any further series keep the renderer
            // default.
            if (i == 0) {
                seriesRenderer.setColor(Color.parseColor("#1080e2"));
            }
            if (i == 1) {
                seriesRenderer.setColor(Color.parseColor("#eb782d"));
            }

            seriesRenderer.setPointStyle(PointStyle.CIRCLE);
            seriesRenderer.setFillPoints(true);
            seriesRenderer.setLineWidth(Utils.convertDpToPx(context, 2));
            renderer.addSeriesRenderer(seriesRenderer);
        }

        return renderer;
    }

    @Override
    protected void onGetDataFinished(StatsBean result) {

        // getData sets bean, so result and bean are the same object after a success; when bean is
        // null, no chart is added.
        if (bean != null) {
            GraphicalView mChartView = ChartFactory.getLineChartView(context,
                    buildDataset(), buildRenderer());

            chartLayout.addView(mChartView);
        }
    }

    @Override
    protected StatsBean getData() {
        // Stores the result in bean as well as returning it. Each caught failure records its
        // ResultType in expectionType and returns null, and processOnPostExecute reads that type.
        try {
            bean = ContentManager.getInstance(getActivity()).getStatsNetwork(null);
            return bean;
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
        return null;
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Restores the bean saved by onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.containsKey(TAG_BLOCK_BEAN)) {
            bean = savedInstanceState.getParcelable(TAG_BLOCK_BEAN);
        }

        disableModulePermanent = true;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_network_chart;
    }

    @Override
    protected void onEmptyButtonClick() {

    }

    @Override
    protected void onGetDataFailed() {
    }

    @Override
    protected boolean isDataEmpty(StatsBean result) {
        return false;
    }

    @Override
    protected void onGetDataEmpty() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putParcelable(TAG_BLOCK_BEAN, bean);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void processOnPostExecute() {
        super.processOnPostExecute();

        // Runs after the base handling and overrides it for two results: the empty view is shown
        // with a message for data not yet ready or for a new member without enough data, and the
        // error and content views are hidden.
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
}

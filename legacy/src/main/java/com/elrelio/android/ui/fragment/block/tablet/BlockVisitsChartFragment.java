/*
 * Shows visit statistics as a bar chart on a dashboard block, using AChartEngine inside a padded
 * LinearLayout that is created in code. getData loads the stats into the inherited bean field.
 * Once loading completes, onGetDataFinished builds a dataset and a renderer from that bean and
 * adds the chart view. Load failures are recorded in expectionType. processOnPostExecute turns the
 * data-not-ready and not-enough-data cases into an empty view with a specific message. The bean is
 * saved as a Parcelable, and init restores it when the fragment is recreated.
 */
package com.elrelio.android.ui.fragment.block.tablet;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class BlockVisitsChartFragment extends BaseDashboardBlockFragment<StatsBean> {

    /**
     * Holds the chart view that is added once data arrives; it is filled in code because the
     * inflated layout only provides the container.
     */
    private LinearLayout chartLayout;

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        // The null parent means the layout's root layout params are ignored, so the chart holder
        // sets MATCH_PARENT itself below.
        View v = inflater.inflate(R.layout.fragment_block_visits_chart, null);
        chartLayout = new LinearLayout(getActivity());
        chartLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int padding = getActivity().getResources().getDimensionPixelSize(R.dimen.general_padding);
        chartLayout.setPadding(padding, padding, padding, padding);
        ((LinearLayout) v.findViewById(R.id.container)).addView(chartLayout);
        return v;
    }

    /**
     * Builds one XYSeries per stats series, then adds one point per data entry to each series: x
     * is the entry's index and y is that entry's value for the series. Each entry must supply
     * key/value pairs in the same order as the series list, and every value must parse as a
     * double, or a NumberFormatException is thrown.
     */
    private XYMultipleSeriesDataset buildDataset() {
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        ArrayList<StatsDataBean> values = bean.getData();

        XYSeries[] seriesArray = new XYSeries[bean.getSeries().size()];

        int y;
        for (y = 0; y < bean.getSeries().size(); y++) {
            // The second argument is the series' scale index, which matches the per-scale Y-axis
            // limits set in buildRenderer.
            seriesArray[y] = new XYSeries(bean.getSeries().get(y).getName(), y);
        }

        for (int i = 0; i < values.size(); i++) {
            StatsDataBean statsDataBean = values.get(i);
            for (y = 0; y < seriesArray.length; y++) {
                seriesArray[y].add(i, Double.parseDouble(statsDataBean.getKeyValues().get(y).getValue()));
            }
        }
        for (y = 0; y < bean.getSeries().size(); y++) dataset.addSeries(seriesArray[y]);

        return dataset;
    }

    /**
     * Configures a static, non-interactive chart with no legend and Y grid lines only, and sparse
     * date labels on the X axis. It also sets each scale's axis ranges and an orange
     * value-labelled renderer per series.
     */
    private XYMultipleSeriesRenderer buildRenderer() {
        XYMultipleSeriesRenderer xyMultipleSeriesRenderer = new XYMultipleSeriesRenderer(bean.getSeries().size());
        xyMultipleSeriesRenderer.setMarginsColor(Color.WHITE);
        xyMultipleSeriesRenderer.setShowLegend(false);
        xyMultipleSeriesRenderer.setShowAxes(true);
        xyMultipleSeriesRenderer.setAntialiasing(true);
        xyMultipleSeriesRenderer.setZoomEnabled(false);
        xyMultipleSeriesRenderer.setPanEnabled(false);
        xyMultipleSeriesRenderer.setClickEnabled(false);
        xyMultipleSeriesRenderer.setExternalZoomEnabled(false);
        xyMultipleSeriesRenderer.setBarSpacing(0.5);
        xyMultipleSeriesRenderer.setMargins(new int[]{0, Utils.convertDpToPx(context, 20), 0, 0});

        xyMultipleSeriesRenderer.setShowGrid(false);
        xyMultipleSeriesRenderer.setShowGridY(true);

        xyMultipleSeriesRenderer.setYLabels(5);
        xyMultipleSeriesRenderer.setYLabelsAlign(Paint.Align.RIGHT);
        xyMultipleSeriesRenderer.setYLabelsPadding(8);
        // Disables automatic X labels so that only the text labels added in the loop below are
        // shown.
        xyMultipleSeriesRenderer.setXLabels(0);

        // Labels the first entry, every quarter step, and the last entry. For example, with 10
        // entries the step is 10/4 = 2, giving labels at 0, 2, 4, 6 and 9. Index 8 is skipped
        // because only 2 entries remain after it, which is not more than the step, so it would
        // crowd the final label.
        for (int i = 0; i < bean.getData().size(); i++) {
            String key = bean.getData().get(i).getKey();
            Date date = DateUtils.getInstance().parseAPIDate(key);
            if (i == 0) {
                xyMultipleSeriesRenderer.addXTextLabel(i, DateUtils.getInstance().formatDateDayMonth(date));
            } else if (bean.getData().size()/4 > 0 && i%(bean.getData().size()/4)==0 && bean.getData().size()-i > bean.getData().size()/4) {
                xyMultipleSeriesRenderer.addXTextLabel(i, DateUtils.getInstance().formatDateDayMonth(date));
            } else if (i == bean.getData().size()-1) {
                xyMultipleSeriesRenderer.addXTextLabel(i, DateUtils.getInstance().formatDateDayMonth(date));
            }
        }

        xyMultipleSeriesRenderer.setAxesColor(Color.parseColor("#000000"));
        xyMultipleSeriesRenderer.setXLabelsColor(Color.parseColor("#000000"));
        xyMultipleSeriesRenderer.setYLabelsColor(0, Color.parseColor("#000000"));
        xyMultipleSeriesRenderer.setGridColor(Color.parseColor("#dedede"));
        xyMultipleSeriesRenderer.setLabelsTextSize(Utils.convertDpToPx(context, 10));

        XYSeriesRenderer r;
        for (int i = 0; i < bean.getSeries().size(); i++) {
            xyMultipleSeriesRenderer.setYAxisMin(bean.getSeries().get(i).getMinY(), i);
            float roundValue = bean.getSeries().get(i).getMaxY();
            // Adds 20% headroom above the series maximum so the value labels drawn above the bars
            // fit, for example a maxY of 50 gives an axis max of 60.
            xyMultipleSeriesRenderer.setYAxisMax(roundValue + (bean.getSeries().get(i).getMaxY() * 0.2f), i);
            // The X range runs from -1 to the entry count so the bars at indexes 0 to size-1 each
            // keep a one-unit margin from the chart edges.
            xyMultipleSeriesRenderer.setXAxisMin(-1, i);
            xyMultipleSeriesRenderer.setXAxisMax(bean.getData().size(), i);

            r = new XYSeriesRenderer();
            r.setDisplayChartValues(true);
            r.setChartValuesTextSize(Utils.convertDpToPx(context, 10));
            r.setColor(Color.parseColor("#eb782d"));
            xyMultipleSeriesRenderer.addSeriesRenderer(r);
        }
        return xyMultipleSeriesRenderer;
    }

    @Override
    protected void onGetDataFinished(StatsBean result) {
        // Builds the chart from the bean field that getData assigned, not from the result
        // parameter.
        chartLayout.addView(ChartFactory.getBarChartView(context, buildDataset(), buildRenderer(), BarChart.Type.DEFAULT));
    }

    /**
     * Stores the loaded stats in bean so later steps and state saving can use them. Each known
     * failure is mapped to a ResultType in expectionType and the method returns null. Other
     * exceptions are not caught here.
     */
    @Override
    protected StatsBean getData(){
        try{
            bean = ContentManager.getInstance(getActivity()).getStatsVisits(null);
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
    protected void processOnPostExecute() {
        // The base handling runs first, so the view visibilities set below take effect for these
        // two result types.
        super.processOnPostExecute();
        if (expectionType == ResultType.DATA_NOT_READY) {
            emptyTitle1.setText(context.getString(R.string.dashboard_my_network_stats_first_login));
            emptyView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
        } else if (expectionType == ResultType.NOT_ENOUGH_DATA) {
            emptyTitle1.setText( context.getString(R.string.dashboard_my_network_stats_new_member));
            emptyView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
        }
    }

    @Override
    protected View.OnClickListener getBlockActionListener() {
        return null;
    }

    @Override
    protected void onGetDataEmpty() {

    }

    @Override
    protected void onGetDataFailed() {

    }

    /**
     * Never reports the loaded stats as empty. Empty states here come from the exception types
     * handled in processOnPostExecute.
     */
    @Override
    protected boolean isDataEmpty(StatsBean bean) {
        return false;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_visits_chart;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(TAG_BLOCK_BEAN)) {
                bean = savedInstanceState.getParcelable(TAG_BLOCK_BEAN);
            }
        }
        disableModulePermanent = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(TAG_BLOCK_BEAN, bean);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onEmptyButtonClick() {

    }
}

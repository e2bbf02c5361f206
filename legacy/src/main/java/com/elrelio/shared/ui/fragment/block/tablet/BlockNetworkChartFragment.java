/*
 * Draws a line chart of network statistics inside a dashboard block. getData fetches a StatsBean
 * through ContentManager, keeps it in statsBean, and records each known failure as a ResultType in
 * expectionType. onGetDataFinished then builds a dataset and a renderer from the stored bean and
 * adds the resulting chart view to the chart layout. processOnPostExecute replaces the base
 * handling with an explanatory empty-state message when the data is not ready or not sufficient.
 * There is one series for each entry of getSeries, and a point's x value is its index in getData.
 */
package com.elrelio.shared.ui.fragment.block.tablet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elrelio.shared.R;
import com.elrelio.shared.bean.StatsBean;
import com.elrelio.shared.bean.StatsDataBean;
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
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class BlockNetworkChartFragment extends BaseDashboardBlockFragment<StatsBean> {

    private LinearLayout chartLayout;
    /**
     * Set by getData and read by buildDataset and buildRenderer, so the chart can only be built
     * after a successful fetch.
     */
    private StatsBean statsBean;

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_block_network_chart, null);
        this.chartLayout = (LinearLayout) root.findViewById(R.id.chart);
        return root;
    }

    /**
     * Series i is created with scale number i, so each series is drawn on its own y axis. The j-th
     * key value of every data entry feeds series j: with two series and entries ("3","5"),
     * ("4","6"), series 0 gets (0,3),(1,4) and series 1 gets (0,5),(1,6). Values that do not parse
     * as doubles throw NumberFormatException.
     */
    private XYMultipleSeriesDataset buildDataset() {
        final XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        final ArrayList<StatsDataBean> values = this.statsBean.getData();

        final XYSeries[] seriesArray = new XYSeries[this.statsBean.getSeries().size()];

        for (int i=0; i<this.statsBean.getSeries().size(); i++) {
            seriesArray[i] = new XYSeries(this.statsBean.getSeries().get(i).getName(), i);
        }

        for (int i=0; i<values.size(); i++) {
            final StatsDataBean data = values.get(i);
            for (int j=0; j<seriesArray.length; j++) {
                seriesArray[j].add(i, Double.parseDouble(data.getKeyValues().get(j).getValue()));
            }
        }

        // Series are added in index order, so dataset series i lines up with renderer i.
        for (int i=0; i<this.statsBean.getSeries().size(); i++) {
            dataset.addSeries(seriesArray[i]);
        }

        return dataset;
    }

    private XYMultipleSeriesRenderer buildRenderer() {
        // The scale count equals the series count, matching the scale numbers given to the series
        // in buildDataset.
        final XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer(this.statsBean.getSeries().size());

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
        // Disable the default labels, custom X labels are added below
        renderer.setYLabels(0);
        renderer.setXLabels(0);

        for (int i=0; i<this.statsBean.getData().size(); i++) {
            final String data = this.statsBean.getData().get(i).getKey();
            // Each data key is parsed as an API date and used only for the axis labels.
            final Date date = DateUtils.getInstance().parseAPIDate(data);

            /*
             *  Labels the first and last points and every quarter of the data in between.
             *  With fewer than four points there are no quarter labels.
             */
            if(i == 0) {
                renderer.addXTextLabel(i, "    " + DateUtils.getInstance().formatDateDayMonth(date));
            } else if (this.statsBean.getData().size() / 4 > 0 && i % (this.statsBean.getData().size() / 4) ==  0 && this.statsBean.getData().size() - i > this.statsBean.getData().size() / 4) {
                renderer.addXTextLabel(i, DateUtils.getInstance().formatDateDayMonth(date));
            } else if (i == this.statsBean.getData().size() - 1) {
                renderer.addXTextLabel(i, DateUtils.getInstance().formatDateDayMonth(date) + "    ");
            }
        }

        renderer.setAxesColor(Color.parseColor("#000000"));
        renderer.setXLabelsColor(Color.parseColor("#000000"));
        renderer.setGridColor(Color.parseColor("#dedede"));
        renderer.setShowCustomTextGrid(true);
        renderer.setLabelsTextSize(Utils.convertDpToPx(this.context, 10));
        renderer.setPointSize(Utils.convertDpToPx(this.context, 2));

        for (int i=0; i<this.statsBean.getSeries().size(); i++) {
            renderer.setYAxisMin(this.statsBean.getSeries().get(i).getMinY(), i);
            renderer.setYAxisMax(this.statsBean.getSeries().get(i).getMaxY(), i);

            // Setting the x range from -1 to size leaves one unit of space before the first point
            // and after the last.
            renderer.setXAxisMin(-1, i);
            renderer.setXAxisMax(this.statsBean.getData().size(), i);

            final XYSeriesRenderer r = new XYSeriesRenderer();

            r.setDisplayChartValues(true);
            r.setChartValuesTextSize(Utils.convertDpToPx(this.context, 10));
            r.setChartValuesSpacing(Utils.convertDpToPx(this.context, 8));
            // Only the first two series get explicit colors; any further series keep
            // XYSeriesRenderer's default color.
            if (i == 0) {
                r.setColor(Color.parseColor("#1080e2"));
            }
            if (i == 1) {
                r.setColor(Color.parseColor("#eb782d"));
            }
            r.setPointStyle(PointStyle.CIRCLE);
            r.setFillPoints(true);
            r.setLineWidth(Utils.convertDpToPx(this.context, 2));

            renderer.addSeriesRenderer(r);
        }

        return renderer;
    }

    @Override
    protected void onGetDataFinished(StatsBean result) {
        final XYMultipleSeriesDataset dataset = buildDataset();
        final XYMultipleSeriesRenderer renderer = buildRenderer();
        final GraphicalView chartView = ChartFactory.getLineChartView(this.context, dataset, renderer);
        this.chartLayout.addView(chartView);
    }

    @Override
    protected StatsBean getData() {
        // Returns null when one of the listed exceptions is caught, leaving the reason in
        // expectionType; any other exception propagates.
        StatsBean stats = null;
        try {
            this.statsBean = ContentManager.getInstance(getActivity()).getStatsNetwork(null);
            stats = this.statsBean;
        } catch (final ApiException e) {
            this.expectionType = ResultType.API_ERROR;
        } catch (final NoInternetConnectionException e) {
            this.expectionType = ResultType.NO_INTERNET;
        } catch (final NoDataException e) {
            this.expectionType = ResultType.NO_DATA;
        } catch (final UnauthorizedException e) {
            this.expectionType = ResultType.UNAUTHORIZED;
        } catch (NotEnoughDataException e) {
            this.expectionType = ResultType.NOT_ENOUGH_DATA;
        } catch (DataNotReadyException e) {
            this.expectionType = ResultType.DATA_NOT_READY;
        }
        return stats;
    }

    @Override
    protected void processOnPostExecute() {
        // The base handling runs first, and these two result types then override it with an empty
        // view carrying a specific message, hiding the error and content views.
        super.processOnPostExecute();
        if(this.expectionType == ResultType.DATA_NOT_READY) {
            this.emptyTitle1.setText(this.context.getString(R.string.dashboard_my_network_stats_first_login));
            this.emptyView.setVisibility(View.VISIBLE);
            this.errorView.setVisibility(View.GONE);
            this.contentView.setVisibility(View.GONE);
        } else if (this.expectionType == ResultType.NOT_ENOUGH_DATA) {
            this.emptyTitle1.setText(this.context.getString(R.string.dashboard_my_network_stats_new_member));
            this.emptyView.setVisibility(View.VISIBLE);
            this.errorView.setVisibility(View.GONE);
            this.contentView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) { }

    @Override
    protected View.OnClickListener getBlockActionListener() { return null; }

    @Override
    protected void onGetDataFailed() { } // N.A.

    @Override
    protected void onGetDataEmpty() { } // N.A.

    @Override
    protected void onEmptyButtonClick() { } // N.A.

    @Override
    protected boolean isDataEmpty(StatsBean datas) { // N.A.
        return false;
    }

    @Override
    protected int getEmptyViewRes() {
        return R.layout.item_block_empty_network_chart;
    }
}

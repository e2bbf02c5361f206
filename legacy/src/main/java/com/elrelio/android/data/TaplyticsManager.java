package com.elrelio.android.data;

import android.content.Context;

import com.elrelio.core.util.common.VLog;

import java.util.Collections;
import java.util.Map;

/**
 * The app's A/B experiments. The experiment service is not part of this build: no variation is
 * ever received, so every experiment runs its baseline, and events are only logged.
 */
public final class TaplyticsManager {

    private static final String TAG = "ELRELIO_TL";

    /**
     * The two branches of an experiment.
     */
    public interface IExperiment {
        void baselineVariation(Context context, String analyticsContext, Map<String, Object> parameters);

        void experimentVariation(Context context, String analyticsContext, Map<String, Object> parameters);
    }

    private static boolean loaded;

    private TaplyticsManager() {
    }

    /**
     * Called once the features of the member allow experiments.
     */
    public static void init(Context context) {
        loaded = true;
        VLog.d(TAG, "experiments on (baseline only)");
    }

    public static boolean isTaplyticsLoaded() {
        return loaded;
    }

    /**
     * Opens the visits screen of the member's experiment group: the baseline.
     */
    public static void getVisitsScreen(IExperiment experiment, Context context, String analyticsContext) {
        experiment.baselineVariation(context, analyticsContext, Collections.<String, Object>emptyMap());
    }

    public static void logEvent(String event) {
        VLog.d(TAG, "event " + event);
    }
}

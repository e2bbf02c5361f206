package com.elrelio.phoenix.android.job;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.home.HomeActivity;
import com.elrelio.phoenix.android.modules.job.homeJob.JobFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home's jobs tab once its answer has come. */
@RunWith(RobolectricTestRunner.class)
public class JobHomeTest {

    @Test
    public void theLoadedJobsTabShowsNoError() {
        try (AppRun run = JobsTest.jobHome()) {
            run.text("Senior Android developer");
            List<String> texts = null;
            for (Fragment f : ((HomeActivity) run.current).getSupportFragmentManager().getFragments()) {
                if (f instanceof JobFragment) texts = AppRun.textsOf(f.getView());
                // the empty suggestions' button stays hidden beside the suggestions
                if (f instanceof JobFragment) assertFalse(f.getView().findViewById(R.id.suggestion_empty_button).isShown());
            }
            assertTrue(String.valueOf(texts), texts.contains("1 saved jobs"));
            assertFalse(texts.toString(), texts.toString().contains("Something went wrong"));
        }
    }
}

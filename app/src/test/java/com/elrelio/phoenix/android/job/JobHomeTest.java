/*
 * Checks the home's jobs tab after its data has loaded, under Robolectric. Each test starts from
 * JobsTest.jobHome, waits for a seeded offer title, then finds the JobFragment among
 * HomeActivity's fragments and reads its view. One test checks the texts the tab shows and the
 * hidden empty-suggestions button. The other, on a 360x640dp screen, checks that the first
 * suggestion's title lies within the scroll view's visible height.
 */
package com.elrelio.phoenix.android.job;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.home.HomeActivity;
import com.elrelio.phoenix.android.modules.job.homeJob.JobFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home's jobs tab once its answer has come. */
@RunWith(RobolectricTestRunner.class)
public class JobHomeTest {

    @Test
    public void theLoadedJobsTabShowsNoError() {
        // try-with-resources closes the run when the test ends, even if an assertion fails.
        try (AppRun run = JobsTest.jobHome()) {
            run.text("Senior Android developer");
            // Stays null unless some fragment is a JobFragment, so the checks below fail when the
            // tab is absent.
            List<String> texts = null;
            // Every fragment is visited, so if several are JobFragments, the last one's texts are
            // kept.
            for (Fragment f : ((HomeActivity) run.current).getSupportFragmentManager().getFragments()) {
                if (f instanceof JobFragment) texts = AppRun.textsOf(f.getView());
                // the empty suggestions' button stays hidden beside the suggestions
                if (f instanceof JobFragment) assertFalse(f.getView().findViewById(R.id.suggestion_empty_button).isShown());
            }
            assertTrue(String.valueOf(texts), texts.contains("1 saved jobs"));
            // The check runs on the joined list, so the error text is caught even inside a longer
            // string.
            assertFalse(texts.toString(), texts.toString().contains("Something went wrong"));
        }
    }

    /** On a phone the first suggestion's title shows in the tab without scrolling, and the others are in it to scroll to. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneTheSuggestionsShowTheirTitles() {
        try (AppRun run = JobsTest.jobHome()) {
            run.text("Senior Android developer");
            View tab = null;
            for (Fragment f : ((HomeActivity) run.current).getSupportFragmentManager().getFragments()) {
                if (f instanceof JobFragment) tab = f.getView();
            }
            // The search is scoped to first_suggestion because each suggestion's title has the
            // same job_offer_title id.
            View title = tab.findViewById(R.id.first_suggestion).findViewById(R.id.job_offer_title);
            ViewGroup scroll = (ViewGroup) title.getParent();
            while (!(scroll instanceof NestedScrollView)) scroll = (ViewGroup) scroll.getParent();
            Rect at = new Rect();
            // Gets the title's bounds in its own coordinates; the next call moves them into the
            // scroll view's coordinates, so bottom can be compared with the scroll view's height.
            title.getDrawingRect(at);
            scroll.offsetDescendantRectToMyCoords(title, at);
            // height() > 0 keeps a collapsed title from passing. For example, bottom 540 in a
            // scroll view 600 high passes, and 650 fails.
            assertTrue(at + " in " + scroll.getHeight(), title.isShown() && at.height() > 0 && at.bottom <= scroll.getHeight());
            // The second and third titles only need to be shown, not inside the visible height,
            // since they may need scrolling.
            for (int id : new int[]{R.id.second_suggestion, R.id.third_suggestion}) {
                assertTrue(tab.findViewById(id).findViewById(R.id.job_offer_title).isShown());
            }
        }
    }
}

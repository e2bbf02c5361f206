package com.elrelio.phoenix.android.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrelio.backend.Backend;
import com.elrelio.phoenix.android.AppRun;
import com.elrelio.phoenix.android.R;
import com.elrelio.phoenix.android.modules.company.homeCompany.companySectors.CompanySectorActivity;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The company directory of the home's companies tab and its sectors, signed in as the seeded main member. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CompanyDirectoryTest {

    /** The first top list of the directory, which shows its first company's details. */
    private static View top(AppRun run) {
        return ((ViewGroup) run.await(View.class, v -> v.getId() == R.id.home_company_top_companies_pager)).getChildAt(0);
    }

    /** Shows the details of the company of this rank (companies_top_1 ... 3) in the first top list. */
    private static List<String> showRank(AppRun run, int logo) {
        top(run).findViewById(logo).performClick();
        return AppRun.textsOf(top(run.settle()));
    }

    private static AppRun clickSector(AppRun run, String sector) {
        run.await(TextView.class, v -> v.getId() == R.id.sector_name && v.isShown() && sector.contentEquals(v.getText())).performClick();
        return run.settle();
    }

    /** The companies tab with a company in each of the nine sectors, the last three beyond the six that the home lists. */
    private static AppRun everySector() {
        AppRun run = new AppRun();
        for (int sector = 4; sector <= 9; sector++) {
            JsonObject c = Backend.store().list("companies").get(2).getAsJsonObject().deepCopy();
            c.addProperty("uuid", "c-sector-" + sector);
            c.addProperty("name", "Company " + sector);
            c.addProperty("sectorId", String.valueOf(sector));
            Backend.store().list("companies").add(c);
        }
        run.signInToHome("alice.martin@example.com", "Alice-2024!").tab(2);
        return run;
    }

    @Test
    public void theDirectoryAndItsSectorsListCompanies() {
        try (AppRun run = everySector()) {
            run.text("Best rated");
            // the three companies of every sector, one after the other
            Set<String> all = new HashSet<>();
            for (int logo : new int[]{R.id.companies_top_1, R.id.companies_top_2, R.id.companies_top_3}) {
                all.addAll(showRank(run, logo));
            }
            assertTrue(all.toString(), all.containsAll(List.of("Norvel Systems", "Brightwave Bank", "Kestrel Logistics")));

            // a sector of the home's list
            clickSector(run, "Logistics");
            List<String> logistics = showRank(run, R.id.companies_top_1);
            assertTrue(logistics.toString(), logistics.contains("Kestrel Logistics"));
            assertFalse(logistics.toString(), logistics.contains("Norvel Systems"));
            assertFalse(top(run).findViewById(R.id.companies_top_2).isShown());

            // a sector chosen from the full list
            Activity home = run.current;
            clickSector(run, "3 more sectors");
            assertEquals(CompanySectorActivity.class, run.current.getClass());
            run.text("Banking");
            run.text("Logistics");
            run.clickText("Software");
            ShadowActivity sectors = shadowOf(run.current);
            assertTrue(run.current.isFinishing());
            shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent,
                    sectors.getResultCode(), sectors.getResultIntent());
            run.current = home;
            List<String> software = showRank(run, R.id.companies_top_1);
            assertTrue(software.toString(), software.contains("Norvel Systems"));
            assertFalse(software.toString(), software.contains("Kestrel Logistics"));
        }
    }

    /** The sectors' screen that cannot load shows its error, without the list. */
    @Test
    public void sectorsThatCannotLoadShowNoList() {
        try (AppRun run = everySector()) {
            Backend.stop();
            clickSector(run, "3 more sectors");
            run.await(View.class, v -> v.getId() == R.id.error_fallback && v.isShown());
            assertFalse(run.current.findViewById(R.id.sector_rv).isShown());
        }
    }
}

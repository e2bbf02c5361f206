/*
 * Eight pooled threads each parse one fixed timestamp 2000 times through DateUtils and count
 * results that are null or differ from the expected instant. Every count must then be zero.
 */
package com.elrelio.android.message;

import static org.junit.Assert.assertEquals;

import com.elrelio.core.util.common.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The message lists read their dates on several background threads at once: each thread's
 * DateUtils parses its own dates (one SimpleDateFormat shared by the threads mixed their fields).
 */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsThreadsTest {

    @Test
    public void parsesOnSeveralThreadsAtOnce() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(8);
        try {
            List<Future<Integer>> results = new ArrayList<>();
            for (int t = 0; t < 8; t++) {
                final int day = t + 1;
                results.add(pool.submit((Callable<Integer>) () -> {
                    String raw = "2024-04-0" + day + "T1" + day + ":30:00+0000";
                    // Date.UTC counts years from 1900 and months from 0, so for day 3 the string
                    // 2024-04-03T13:30:00+0000 must equal Date.UTC(124, 3, 3, 13, 30, 0).
                    long expected = Date.UTC(124, 3, day, 10 + day, 30, 0);
                    int wrong = 0;
                    for (int i = 0; i < 2000; i++) {
                        Date parsed = DateUtils.getInstance().parseAPIDate(raw);
                        if (parsed == null || parsed.getTime() != expected) wrong++;
                    }
                    return wrong;
                }));
            }
            for (Future<Integer> result : results) {
                // get blocks until that thread ends and rethrows anything it threw.
                assertEquals(0, (int) result.get());
            }
        } finally {
            pool.shutdown();
        }
    }
}

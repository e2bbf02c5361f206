/*
 * Shows the activity_tests layout. When the launching intent carries a title extra, that text
 * becomes both the window title and the text of test_text_view.
 */
package com.elrelio.phoenix.android.utils;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elrelio.phoenix.android.R;

public class TestActivity extends AppCompatActivity {

    public static final String EXTRA_TITLE = "title";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tests);

        final String testTitle = getIntent().getStringExtra(EXTRA_TITLE);
        // Without the extra, neither the title nor the text view is changed.
        if (null != testTitle) {
            setTitle(testTitle);

            TextView tv = findViewById(R.id.test_text_view);
            tv.setText(testTitle);
        }
    }

}

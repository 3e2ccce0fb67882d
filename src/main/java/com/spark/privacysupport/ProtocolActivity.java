/*
 * Shows one protocol page from the intent extras: the title goes to the window title, and the
 * content is parsed as HTML into a padded TextView wrapped in a ScrollView so long text can
 * scroll.
 */
package com.spark.privacysupport;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * description: 协议页面，显示 extras 中的 title 和 content(HTML)
 */
public class ProtocolActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        TextView contentTv = new TextView(this);
        // 16 dp converted to pixels with the screen density, e.g. 32 px at density 2.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        contentTv.setPadding(padding, padding, padding, padding);
        contentTv.setText(Html.fromHtml(getIntent().getStringExtra("content")));
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(contentTv);
        setContentView(scrollView);
    }
}

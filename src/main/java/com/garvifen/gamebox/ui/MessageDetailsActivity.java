/*
 * Opens the web page named by the intent's url extra inside this activity, with JavaScript on,
 * under a title taken from the title extra.
 */
package com.garvifen.gamebox.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvifen.gamebox.R;

/**
 * A web page: the `url` extra, under the `title` extra.
 */
public class MessageDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        String title = getIntent().getStringExtra("title");
        // A missing title extra shows as an empty title rather than passing null on.
        initTitle(title == null ? "" : title);
        WebView web = findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links the page follows load in this WebView instead of being
        // handed to an outside browser.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra("url"));
    }
}

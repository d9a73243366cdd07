/*
 * Shows a web page under a title, both taken from the extras of the launching intent. The "title"
 * and "url" keys in start() and onCreate must stay the same.
 */
package com.alrevo.maigcfinger.common.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractWebViewBinding;
import app.ui.activity.SwipeBackActivity;

import com.alrevo.maigcfinger.R;

public class WebActivity extends SwipeBackActivity {

    public AbstractWebViewBinding binding;


    /**
     * Packs title and url under the keys that onCreate reads back, then starts the screen from the
     * given context.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");

        binding.title.setText(title);
        binding.webview.loadUrl(url);

        // Runs right after loadUrl is issued and clears this WebView's back history and saved form
        // data.
        binding.webview.clearHistory();
        binding.webview.clearFormData();
    }
}

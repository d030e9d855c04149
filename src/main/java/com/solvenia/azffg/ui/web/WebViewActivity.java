package com.solvenia.azffg.ui.web;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvenia.azffg.R;
import com.solvenia.azffg.utils.AndroidXunJS;
import com.wzq.mvvmsmart.utils.SPUtils;

/**
 * Shows the "url" extra, or with an "id" extra the stored pay page ("payurl") for that plan id.
 * The page reaches the app through AndroidXunJS, named "android".
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        findViewById(R.id.back_image).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new AndroidXunJS(this), "android");
        String id = getIntent().getStringExtra("id");
        webView.loadUrl(id == null ? getIntent().getStringExtra("url") : SPUtils.getInstance().getString("payurl") + id);
    }
}

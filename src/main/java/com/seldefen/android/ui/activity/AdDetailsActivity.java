/*
 * Shows a detail page for one news item. onCreate binds the title and WebView, then starts
 * AdDetailsLoadTask on a background thread with the newsId taken from the launching Intent.
 * addImageStyle is a helper that returns HTML with an injected rule that stretches images to the
 * page width.
 */
package com.seldefen.android.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldefen.android.R;
import com.seldefen.android.api.request.TextInfo;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class AdDetailsActivity extends BaseActivity {
    TextView titleView;
    WebView contentWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addetails);
        initViews();
        // This is null when the Intent has no "newsId" extra, and it goes into the request
        // unchanged.
        String newsId = getIntent().getStringExtra("newsId");
        TextInfo textInfo = new TextInfo();
        textInfo.newsId = newsId;
        new Thread(new AdDetailsLoadTask(this, textInfo)).start();
    }

    private void initViews() {
        ImageView closeButton = (ImageView) findViewById(R.id.iv);
        if (closeButton != null) {
            closeButton.setOnClickListener(new AdDetailsCloseClickListener(this));
        }
        titleView = (TextView) findViewById(R.id.tv_title);
        contentWebView = (WebView) findViewById(R.id.wv);
    }

    /**
     * 在 head 中加入样式，使图片宽度适应屏幕
     */
    final String addImageStyle(String html) {
        Document document = Jsoup.parse(html);
        // Jsoup.parse always produces a head element, so the style is added exactly once even when
        // the input has no head tag.
        for (Element append : document.getElementsByTag("head")) {
            append.append("<style>img{width:100% !important;height:auto !important;}</style>");
        }
        // Returns the whole re-serialized document, including any html, head and body tags that
        // Jsoup added.
        return document.toString();
    }
}

/*
 * Shows a fixed page chosen by the intent's "type" extra, under a matching title. "agreement" sets
 * the user agreement title and loads a fixed web page into the WebView in single-column layout
 * with UTF-8 as the default encoding. "FAQ" only sets the title. The back control is wired to
 * DetailBackListener.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renberen.volunteer.request.ResponseListener;

public class DetailActivity extends Activity implements ResponseListener {
    ImageView backButton;
    private TextView titleView;
    private WebView contentView;
    private String type;

    @Override
    public void onResponse(final short requestId) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // The extra has to be present, because equals is called on it. A value other than the two
        // handled leaves the layout's default title and an empty WebView.
        type = getIntent().getStringExtra("type");

        titleView = (TextView)findViewById(R.id.topTitle);
        contentView = (WebView)findViewById(R.id.content);

        if (type.equals("agreement")) {
            titleView.setText("用户协议");

            contentView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            WebSettings webSettings = contentView.getSettings();
            webSettings.setDefaultTextEncodingName("UTF-8");
            contentView.loadUrl("http://www.portal.example/voagreement.html");
        }

        if (type.equals("FAQ")) {
            titleView.setText("常见问题");
        }

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnTouchListener(new DetailBackListener(this));
    }

}

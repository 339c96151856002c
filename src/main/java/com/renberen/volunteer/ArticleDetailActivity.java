/*
 * Shows one article whose id arrives in the intent extra "id". onCreate registers with the shared
 * ApiManager and requests the article. Request 702 fills the title and publish time, and renders
 * the HTML body in a WebView.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renberen.volunteer.model.Article;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;

public class ArticleDetailActivity extends Activity implements ResponseListener {
	private ApiManager requestManager;
	private RelativeLayout progressLayout;
	private LinearLayout contentLayout;
	private TextView titleText;
	private TextView timeText;
	private WebView contentView;
	private String articleId;
	ImageView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.article_detail);

		requestManager = ApiManager.getInstance();
		requestManager.init(this, this);

		articleId = getIntent().getStringExtra("id");

		progressLayout = (RelativeLayout) findViewById(R.id.progressBar);
		contentLayout = (LinearLayout) findViewById(R.id.contentLinearLayout);
		// The content stays hidden until the 702 reply swaps it with the progress layout.
		contentLayout.setVisibility(View.GONE);
		titleText = (TextView) findViewById(R.id.title);
		timeText = (TextView) findViewById(R.id.time);
		contentView = (WebView) findViewById(R.id.content);

		requestManager.loadArticleDetail(true, ApiManager.appId, articleId);
		backButton=(ImageView)findViewById(R.id.back);
		backButton.setOnTouchListener(new ArticleDetailBackListener(this));
		
	}

	@Override
	public void onResponse(short requestId) {
		switch (requestId) {
		case 702:
			progressLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
			Article article = requestManager.getArticle().getData();
			titleText.setText(article.getTitle());
			// The time is prefixed with a "Published:" label.
			timeText.setText("发布时间："+article.getTime());
			// Single-column layout fits the HTML body to the screen width; UTF-8 is the default
			// encoding for the text.
			contentView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			contentView.getSettings().setDefaultTextEncodingName("UTF-8");
			// With a base URL the body is taken as it is, so '%' and '#' need no escaping.
			contentView.loadDataWithBaseURL(null, article.getContent(), "text/html", "UTF-8",
					null);
			break;
		default:
			break;
		}
	}

}

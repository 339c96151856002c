/*
 * Shows the details of one activity fetched by id and lets the user submit it for publicity.
 * onCreate registers with the shared ApiManager, hides the content behind a progress layout and
 * requests the detail. onResponse then dispatches on the request id: for 205 it fills the text
 * views with the received detail, and for 1103 it reports the outcome of a publicity submission.
 * The touch listeners on the back and publicity buttons each receive this activity.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renberen.volunteer.model.Activities;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;

public class PublicityActivitiesDetailActivity extends Activity implements
        ResponseListener {

    /**
     * The shared ApiManager singleton; after onResponse names a request id, results are read from
     * it by getter.
     */
    ApiManager requestManager;

    private RelativeLayout progressLayout;
    private LinearLayout contentLayout;
    /**
     * The detail model last received; it stays null until request 205 is answered.
     */
    private Activities activity;
    private TextView nameView;
    private TextView areaView;
    private TextView typeView;
    private TextView targetView;
    private TextView recruitStatusView;
    private TextView recruitDateView;
    private TextView activityDateView;
    private TextView serviceTimeView;
    private TextView contentView;
    ImageView backButton;
    TextView publicityButton;

    /**
     * Taken from the launching Intent's "id" extra and sent with the detail request.
     */
    String activityId;

    @Override
    public void onResponse(short requestId) {
        switch (requestId) {
        case 205:
            // The progress layout is swapped for the content only once the detail exists, so empty
            // fields are never shown.
            progressLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            activity = requestManager.getActivityDetail().getData();
            nameView.setText(activity.getActivityname());
            areaView.setText(activity.getFwarea());
            typeView.setText(activity.getActivitytype());
            targetView.setText(activity.getFwdx());
            recruitStatusView.setText(activity.getZmqk());
            recruitDateView.setText(activity.getZmrq());
            activityDateView.setText(activity.getHdrq());
            serviceTimeView.setText(activity.getFwtime());
            contentView.setText(activity.getFwcontent());
            break;
        case 1103:
            // A result of 1 means the submission succeeded; the server message is shown on both
            // paths.
            if(requestManager.getSubmitPublicityRes().getResult() == 1){
                Toast.makeText(PublicityActivitiesDetailActivity.this, requestManager.getSubmitPublicityRes().getMessage(), Toast.LENGTH_SHORT).show();
                // Result code 1103 makes PublicityActivitiesListActivity reset its paging and
                // reload its list.
                setResult(1103);
                finish();
            } else {
                Toast.makeText(PublicityActivitiesDetailActivity.this, requestManager.getSubmitPublicityRes().getMessage(), Toast.LENGTH_SHORT).show();
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publicityactivities_detail);

        requestManager = ApiManager.getInstance();
        // Registers this activity, as both context and ResponseListener, with the shared manager
        // before the first request is made.
        requestManager.init(this, this);
        activityId = getIntent().getStringExtra("id");

        progressLayout = (RelativeLayout) findViewById(R.id.progressBar);
        contentLayout = (LinearLayout) findViewById(R.id.contentLinearLayout);
        // Kept hidden until request 205 is answered.
        contentLayout.setVisibility(View.GONE);
        nameView = (TextView) findViewById(R.id.name);
        areaView = (TextView) findViewById(R.id.fwarea);
        typeView = (TextView) findViewById(R.id.activitytype);
        targetView = (TextView) findViewById(R.id.fwdx);
        recruitStatusView = (TextView) findViewById(R.id.zmqk);
        recruitDateView = (TextView) findViewById(R.id.zmrq);
        activityDateView = (TextView) findViewById(R.id.hdrq);
        serviceTimeView = (TextView) findViewById(R.id.fwtime);
        contentView = (TextView) findViewById(R.id.fwcontent);
        // The current user's id from ApiManager.userId is sent along with the activity id.
        requestManager.loadActivityDetail(true, activityId, ApiManager.userId);

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnTouchListener(new PublicityDetailBackTouchListener(this));

        publicityButton = (TextView) findViewById(R.id.publicity);
        publicityButton.setOnTouchListener(new PublicityDetailSubmitTouchListener(this));
    }
}

/*
 * Displays the volunteer's credential card from data ApiManager already holds; no request is made
 * here. onCreate reads the VolunteerInfo from the last volunteer-info response, loads the photo
 * and QR code image URLs through Universal Image Loader, and fills the text fields. That response
 * has to be loaded before this screen opens, because getData is read directly without a check.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.model.VolunteerInfo;

public class CredentialsActivity extends Activity {

    ImageView backButton;
    private ImageView avatarView;
    private ImageView qrCodeView;
    private ApiManager apiClient;
    private TextView nameView;
    private TextView sexView;
    private TextView addressView;
    private TextView insertTimeView;
    private TextView numberView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credentials);

        apiClient = ApiManager.getInstance();

        avatarView = (ImageView) findViewById(R.id.pic);
        qrCodeView = (ImageView) findViewById(R.id.qrCode);
        nameView = (TextView) findViewById(R.id.zyzname);
        sexView = (TextView) findViewById(R.id.sex);
        addressView = (TextView) findViewById(R.id.address);
        insertTimeView = (TextView) findViewById(R.id.insertTime);
        numberView = (TextView) findViewById(R.id.zyznumber);

        VolunteerInfo info = this.apiClient.getVolunteerInfoRes().getData();

        // Both images are scaled to fill their views exactly and are cached on disk by the image
        // loader.
        ImageLoader.getInstance().displayImage(info.getImageUrl(), avatarView, new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc(true).build());
        ImageLoader.getInstance().displayImage(info.getEwmUrl(), qrCodeView, new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY).cacheOnDisc(true).build());

        nameView.setText(info.getZyzname());
        sexView.setText(info.getSex());
        addressView.setText(info.getAddress());
        insertTimeView.setText(info.getInsertTime());
        numberView.setText(info.getZyznumber());

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnTouchListener(new CredentialsBackListener(this));
    }

}

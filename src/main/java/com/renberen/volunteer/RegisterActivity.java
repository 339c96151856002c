/*
 * A registration form that collects an id number, name, phone, area, the password twice and a
 * verification code, plus a certificate type from a spinner. Button listeners each receive this
 * activity, and the shared ApiManager reports back through onResponse. Request 106 is the code
 * request, and its success starts a 60-second cooldown; request 102 is the registration itself,
 * and its success closes the screen. A result with code 601 supplies the area id and name.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends Activity implements ResponseListener {

    ApiManager requestManager;

    EditText idCardEdit;
    EditText nameEdit;
    EditText phoneEdit;
    private EditText areaEdit;
    EditText passwordEdit;
    EditText passwordTwoEdit;
    EditText codeEdit;

    private List<String> certTypes;
    private ArrayAdapter<String> certTypeAdapter;
    private Spinner certTypeSpinner;

    ImageView backButton;
    /**
     * Defaults to ApiManager.appId until a 601 result replaces it.
     */
    String areaId = ApiManager.appId;
    /**
     * Starts as "1" while the first spinner entry is selected.
     */
    String certType = "1";
    TextView registerButton;
    TextView verifyButton;
    ImageView choiceButton;
    private TextView agreementView;
    boolean agreed = false;

    /**
     * Empty until a code request succeeds; after that it holds the code returned by the server.
     */
    String verifyCode = "";
    /**
     * Runs for 60000 ms with a tick every 1000 ms, which makes 60 ticks; it is started only after
     * a code is sent.
     */
    private CountDownTimer countDownTimer = new RegisterCountDownTimer(this, 60000,
            1000);

    @Override
    public void onResponse(short requestId) {
        switch (requestId) {
        case 102:
            // A result of 1 means success; otherwise the server message is shown and the form
            // stays open.
            if (requestManager.getRegisterRes().getResult() == 1) {
                Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT)
                        .show();
                finish();
            } else {
                Toast.makeText(RegisterActivity.this,
                        requestManager.getRegisterRes().getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
            break;
        case 106:
            if (requestManager.getVerifyCodeRes().getResult() == 1) {
                // The button is disabled before the timer starts, so no second code can be
                // requested during the countdown.
                verifyButton.setEnabled(false);
                countDownTimer.start();
                verifyCode = requestManager.getVerifyCodeRes().getData()
                        .getCode();
            } else {
                Toast.makeText(RegisterActivity.this,
                        requestManager.getVerifyCodeRes().getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Registers again with the shared manager, since a screen opened from here may have
        // registered itself in the meantime.
        requestManager.init(this, this);
        // Result code 601 carries the "AREAID" and "AREANAME" extras; any other result leaves the
        // area unchanged.
        if (resultCode == 601) {
            areaId = data.getStringExtra("AREAID");
            areaEdit.setText(data.getStringExtra("AREANAME"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        requestManager = ApiManager.getInstance();
        requestManager.init(this, this);

        idCardEdit = (EditText) findViewById(R.id.zjhm);
        nameEdit = (EditText) findViewById(R.id.name);
        phoneEdit = (EditText) findViewById(R.id.phone);
        areaEdit = (EditText) findViewById(R.id.area);
        passwordEdit = (EditText) findViewById(R.id.password);
        passwordTwoEdit = (EditText) findViewById(R.id.passwordtwo);
        codeEdit = (EditText) findViewById(R.id.code);

        certTypeSpinner = (Spinner) findViewById(R.id.spinner);
        // The entries appear in this order, so the selection listener sees positions 0 to 3.
        certTypes = new ArrayList<String>();
        certTypes.add("内地居民身份证");
        certTypes.add("港澳台居民身份证");
        certTypes.add("军人证");
        certTypes.add("护照");

        certTypeAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, certTypes);
        certTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        certTypeSpinner.setAdapter(certTypeAdapter);
        certTypeSpinner
                .setOnItemSelectedListener(new RegisterCertTypeSelectedListener(this));

        areaEdit.setOnClickListener(new RegisterAreaClickListener(this));

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnTouchListener(new RegisterBackTouchListener(this));

        verifyButton = (TextView) findViewById(R.id.vertify);
        verifyButton.setOnClickListener(new RegisterSendCodeListener(this));

        registerButton = (TextView) findViewById(R.id.register);
        registerButton.setOnTouchListener(new RegisterSubmitTouchListener(this));

        choiceButton = (ImageView) findViewById(R.id.choice);
        choiceButton.setOnClickListener(new RegisterAgreementToggleListener(this));

        agreementView = (TextView) findViewById(R.id.agreement);
        agreementView.setOnClickListener(new RegisterAgreementClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so its ticks do not run against a destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }
}

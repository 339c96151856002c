/*
 * A password reset screen where the user enters an account, a new password twice and a code.
 * Request 107 returns the code, disables the send button and starts a 60-second countdown. Request
 * 108 returns the reset result and closes the screen on success. Both results are read from the
 * shared ApiManager.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;

public class RetrievePasswordActivity extends Activity implements
        ResponseListener {

    ApiManager requestManager;

    EditText accountEdit;
    EditText passwordEdit;
    EditText passwordTwoEdit;
    EditText securityCodeEdit;

    ImageView backButton;
    TextView submitButton;
    TextView verifyButton;

    /**
     * Empty until request 107 succeeds; after that it holds the code from the server.
     */
    String verifyCode = "";
    /**
     * Runs for 60000 ms in 1000 ms ticks, 60 in all, and is cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer = new RetrieveCountDownTimer(this, 60000,
            1000);

    @Override
    public void onResponse(short requestId) {
        switch (requestId) {
        case 108:
            // A result of 1 means success; the server message is shown on both paths, but only
            // success closes the screen.
            if (requestManager.getRetrievePasswordRes().getResult() == 1) {
                Toast.makeText(this,
                        requestManager.getRetrievePasswordRes().getMessage(),
                        Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this,
                        requestManager.getRetrievePasswordRes().getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
            break;
        case 107:
            if (requestManager.getRetrieveCodeRes().getResult() == 1) {
                // The button is disabled before the countdown starts, so no further code can be
                // requested while it runs.
                verifyButton.setEnabled(false);
                countDownTimer.start();
                verifyCode = requestManager.getRetrieveCodeRes().getData()
                        .getCode();
            } else {
                Toast.makeText(this,
                        requestManager.getRetrieveCodeRes().getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrievepassword);

        requestManager = ApiManager.getInstance();
        // Registers with the shared manager before any listener can trigger a request.
        requestManager.init(this, this);

        accountEdit = (EditText) findViewById(R.id.account);
        passwordEdit = (EditText) findViewById(R.id.password);
        passwordTwoEdit = (EditText) findViewById(R.id.passwordtwo);
        securityCodeEdit = (EditText) findViewById(R.id.securityCode);

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnTouchListener(new RetrievePasswordBackTouchListener(this));

        verifyButton = (TextView) findViewById(R.id.vertify);
        verifyButton.setOnClickListener(new RetrievePasswordSendCodeListener(this));

        submitButton = (TextView) findViewById(R.id.submit);
        submitButton.setOnTouchListener(new RetrieveSubmitTouchListener(this));
    }

    @Override
    protected void onDestroy() {
        // Cancelled so the timer does not keep ticking against a finished activity.
        countDownTimer.cancel();
        super.onDestroy();
    }
}

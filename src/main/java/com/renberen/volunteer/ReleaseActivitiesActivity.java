/*
 * A form for publishing a new activity, with text fields, a two-entry type spinner, and four date
 * fields that each have their own touch listener. onCreateDialog makes a date picker for id 1 and
 * a 24-hour time picker for id 2, and both report to the two listener fields. The shared
 * ApiManager answers the submission with request 1101, which shows the server message and closes
 * the screen on success.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReleaseActivitiesActivity extends Activity implements
        ResponseListener {

    ApiManager requestManager;

    EditText activityNameEdit;
    EditText activityPlaceEdit;
    EditText recruitmentEdit;
    EditText serviceTimeEdit;
    EditText recorderEdit;
    EditText durationEdit;
    EditText recruitStartEdit;
    EditText recruitEndEdit;
    EditText activityStartEdit;
    EditText activityEndEdit;

    private List<String> types;
    private ArrayAdapter<String> typeAdapter;
    private Spinner typeSpinner;

    ImageView backButton;
    /**
     * Defaults to ApiManager.appId.
     */
    private String activityType = ApiManager.appId;

    TextView saveButton;

    int pickerId;
    /**
     * Starts at 0, the first spinner entry.
     */
    int typeIndex = 0;
    String pendingValue = "";

    /**
     * Built once per activity and passed to every date dialog that onCreateDialog creates.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new ReleaseDateSetListener(this);

    TimePickerDialog.OnTimeSetListener timeSetListener = new ReleaseTimeSetListener(this);

    @Override
    protected Dialog onCreateDialog(int id) {
        // One snapshot of the current time seeds both dialogs; onCreateDialog runs only the first
        // time an id is shown and the dialog is reused afterwards, so the start values are those
        // from when it first opened.
        Calendar c = Calendar.getInstance();
        switch (id) {
        case 1:
            // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so the month
            // passes straight through.
            DatePickerDialog dateDialog = new DatePickerDialog(this,
                    dateSetListener, c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            return dateDialog;

        case 2:
            // The final true selects the 24-hour clock, matching HOUR_OF_DAY's range of 0 to 23.
            TimePickerDialog timeDialog = new TimePickerDialog(this,
                    timeSetListener, c.get(Calendar.HOUR_OF_DAY),
                    c.get(Calendar.MINUTE), true);
            return timeDialog;
        }

        // Any other id falls back to the base class.
        return super.onCreateDialog(id);
    }

    @Override
    public void onResponse(short requestId) {
        switch (requestId) {
        case 1101:
            // A result of 1 closes the form; the server message is shown either way.
            if (requestManager.getActivitySubmitRes().getResult() == 1) {
                Toast.makeText(this, requestManager.getActivitySubmitRes()
                        .getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, requestManager.getActivitySubmitRes()
                        .getMessage(), Toast.LENGTH_SHORT).show();
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_releaseactivities);

        requestManager = ApiManager.getInstance();
        // Registers this activity with the shared manager before any submission is made.
        requestManager.init(this, this);

        activityNameEdit = (EditText) findViewById(R.id.activityName);
        activityPlaceEdit = (EditText) findViewById(R.id.activityPlace);
        recruitmentEdit = (EditText) findViewById(R.id.recruitment);
        serviceTimeEdit = (EditText) findViewById(R.id.serviceTime);
        recorderEdit = (EditText) findViewById(R.id.recorder);
        durationEdit = (EditText) findViewById(R.id.duration);

        typeSpinner = (Spinner) findViewById(R.id.spinner);
        types = new ArrayList<String>();
        // Index 0 is the short-term type and index 1 the long-term type.
        types.add("短期活动");
        types.add("长期活动");

        typeAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, types);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);
        typeSpinner
                .setOnItemSelectedListener(new ReleaseTypeSelectedListener(this));

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnTouchListener(new ReleaseBackTouchListener(this));

        recruitStartEdit = (EditText) findViewById(R.id.recruitStartTime);
        recruitStartEdit
                .setOnTouchListener(new ReleaseDatePickerOneTouchListener(this));

        recruitEndEdit = (EditText) findViewById(R.id.recruitEndTime);
        recruitEndEdit
                .setOnTouchListener(new ReleaseDatePickerTwoTouchListener(this));

        activityStartEdit = (EditText) findViewById(R.id.activityStartTime);
        activityStartEdit
                .setOnTouchListener(new ReleaseDatePickerThreeTouchListener(this));

        activityEndEdit = (EditText) findViewById(R.id.activityEndTime);
        activityEndEdit
                .setOnTouchListener(new ReleaseDatePickerFourTouchListener(this));

        saveButton = (TextView) findViewById(R.id.save);
        saveButton.setOnTouchListener(new ReleaseSubmitTouchListener(this));
    }

}

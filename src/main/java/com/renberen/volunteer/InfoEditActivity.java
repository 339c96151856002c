/*
 * Edits the volunteer profile held by the shared ApiManager. onCreate binds the views, hides the
 * form and requests option lists for five codes. onResponse with 603 copies the record into the
 * text fields and builds five spinners, each selecting the option whose text equals the record's
 * value and remembering that option's id. onCreateDialog starts the date picker from the stored
 * birthday, and an activity result of 601 replaces the address. onResponse with 105 reports the
 * save; on success it sets result 105 for the caller and finishes.
 */
package com.renberen.volunteer;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.renberen.volunteer.display.StorageHelper;
import com.renberen.volunteer.common.image.ImageLoader2;
import com.renberen.volunteer.display.CommonUtils;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;
import com.renberen.volunteer.model.BaseInfos;
import com.renberen.volunteer.model.VolunteerInfo;
import com.renberen.volunteer.model.response.BaseInfosListRes;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class InfoEditActivity extends Activity implements ResponseListener {

	/**
	 * Shared loop counter, reset to 0 before each of the five option loops in onResponse.
	 */
	private int index;
	/**
	 * Set by the 603 branch of onResponse, which must run before onCreateDialog reads it; an empty
	 * string makes the picker open on today's date.
	 */
	String birthday;

	ApiManager manager;
	VolunteerInfo volunteerInfo;
	BaseInfosListRes baseInfos;

	private RelativeLayout progressBar;
	private LinearLayout contentLayout;

	private ImageView headImage;
	private TextView zyznumberView;
	private TextView documentTypeView;
	private TextView idNumberView;
	EditText zyznameEdit;
	private Spinner sexSpinner;
	private int sexPosition;
	EditText birthdayEdit;
	EditText hometownEdit;
	private Spinner countrySpinner;
	private int countryPosition;
	private Spinner politicalSpinner;
	private int politicalPosition;
	private Spinner educationSpinner;
	private int educationPosition;
	private Spinner nationSpinner;
	private int nationPosition;
	private EditText addressEdit;
	EditText phoneEdit;
	EditText graduatedEdit;
	EditText specialtyEdit;
	EditText jobTitleEdit;
	EditText zyzpostEdit;

	private List<String> sexOptions;
	private ArrayAdapter<String> sexAdapter;
	/**
	 * sexId, countryId, politicalId, educationId, nationId and addressId hold the server ids
	 * behind the shown choices; being package-private, they are reachable from other classes in
	 * this package.
	 */
	String sexId;
	private List<String> countryOptions;
	private ArrayAdapter<String> countryAdapter;
	String countryId;
	private List<String> politicalOptions;
	private ArrayAdapter<String> politicalAdapter;
	String politicalId;
	private List<String> educationOptions;
	private ArrayAdapter<String> educationAdapter;
	String educationId;
	private List<String> nationOptions;
	private ArrayAdapter<String> nationAdapter;
	String nationId;
	String addressId;

	ImageView backButton;
	TextView saveButton;

	/**
	 * Builds the birthday picker for dialog id 1, starting at the parsed birthday, or at today
	 * when birthday is empty; any other id goes to the default implementation.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		final Calendar c = Calendar.getInstance();
		if (!birthday.equals("")) {
			c.setTime(CommonUtils.parseDate(birthday));
		}
		switch (id) {
		case 1: {
			// Calendar.MONTH is zero-based, the same convention DatePickerDialog uses for its
			// month argument, so it is passed through unchanged; a March birthday gives 2.
			return new DatePickerDialog(this, dateSetListener,
					c.get(Calendar.YEAR), c.get(Calendar.MONTH),
					c.get(Calendar.DAY_OF_MONTH));
		}
		}
		return super.onCreateDialog(id);

	}

	/**
	 * Created as a field initializer, so it already exists when onCreateDialog first hands it to a
	 * picker.
	 */
	DatePickerDialog.OnDateSetListener dateSetListener = new InfoEditDateSetListener(
			this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		manager.init(this, this);
		// 601 carries the picked area: its id goes to addressId, and its name is shown in the
		// address field. data is read without a null check, so this result must come with an
		// Intent.
		if (resultCode == 601) {
			addressId = data.getStringExtra("AREAID");
			addressEdit.setText(data.getStringExtra("AREANAME"));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_edit);
		manager = ApiManager.getInstance();
		manager.init(this, this);
		progressBar = (RelativeLayout) findViewById(R.id.progressBar);
		contentLayout = (LinearLayout) findViewById(R.id.contentLinearLayout);
		contentLayout.setVisibility(View.GONE);

		headImage = (ImageView) findViewById(R.id.head);
		zyznumberView = (TextView) findViewById(R.id.zyznumber);
		documentTypeView = (TextView) findViewById(R.id.documenTtype);
		idNumberView = (TextView) findViewById(R.id.idNumber);
		zyznameEdit = (EditText) findViewById(R.id.zyzname);
		sexSpinner = (Spinner) findViewById(R.id.sexSpinner);
		birthdayEdit = (EditText) findViewById(R.id.birthday);
		hometownEdit = (EditText) findViewById(R.id.homeTown);
		countrySpinner = (Spinner) findViewById(R.id.countrySpinner);
		politicalSpinner = (Spinner) findViewById(R.id.politicalAffiliationSpinner);
		educationSpinner = (Spinner) findViewById(R.id.educationSpinner);
		nationSpinner = (Spinner) findViewById(R.id.nationSpinner);
		addressEdit = (EditText) findViewById(R.id.address);
		phoneEdit = (EditText) findViewById(R.id.phone);
		graduatedEdit = (EditText) findViewById(R.id.graduated);
		specialtyEdit = (EditText) findViewById(R.id.specialty);
		jobTitleEdit = (EditText) findViewById(R.id.jobTitle);
		zyzpostEdit = (EditText) findViewById(R.id.zyzpost);

		// The five comma-separated codes match the getXB, getMZ, getGJ, getZZMM and getWHCD lists
		// that onResponse reads from manager.getBaseInfos.
		manager.loadBaseInfos(true, "XB,MZ,GJ,ZZMM,WHCD");

		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnTouchListener(new InfoEditBackTouchListener(this));
		saveButton = (TextView) findViewById(R.id.save);
		saveButton.setOnTouchListener(new InfoEditSaveTouchListener(this));
	}

	@Override
	public void onResponse(short requestId) {
		switch (requestId) {
		case 603:
			progressBar.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);

			volunteerInfo = manager.getVolunteerInfoRes().getData();
			int length = StorageHelper.screenWidth * 1 / 10;
			LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(
					length, length);
			headImage.setLayoutParams(imageLayoutParams);
			ImageLoader2.loadImage(this, headImage,
					volunteerInfo.getImageUrl(), length, length);
			zyznumberView.setText(volunteerInfo.getZyznumber());
			documentTypeView.setText(volunteerInfo.getDocumenTtype());
			idNumberView.setText(volunteerInfo.getIdNumber());
			zyznameEdit.setText(volunteerInfo.getZyzname());
			// Kept for onCreateDialog, which parses it to position the date picker.
			birthday = volunteerInfo.getBirthday();
			birthdayEdit.setText(volunteerInfo.getBirthday());
			hometownEdit.setText(volunteerInfo.getHomeTown());
			addressEdit.setText(volunteerInfo.getAddress());
			// The id is stored apart from the shown name; onActivityResult replaces both together.
			addressId = volunteerInfo.getAddressID();
			phoneEdit.setText(volunteerInfo.getPhone());
			graduatedEdit.setText(volunteerInfo.getGraduated());
			specialtyEdit.setText(volunteerInfo.getSpecialty());
			jobTitleEdit.setText(volunteerInfo.getJobTitle());
			zyzpostEdit.setText(volunteerInfo.getZyzpost());
			baseInfos = manager.getBaseInfos();
			sexOptions = new ArrayList<String>();
			// Matching rule, the same for all five lists: if the record's value is empty, entry 0
			// and its id are chosen; otherwise the last entry whose text equals the value wins.
			// For options [A, B, C] and value B, position 1 is selected. If a non-empty value
			// matches nothing, the position and id keep their earlier values: 0 and null on the
			// first response.
			index = 0;
			for (BaseInfos baseInfo : baseInfos.getXB()) {
				if (volunteerInfo.getSex().equals("") && index == 0) {
					sexPosition = index;
					sexId = baseInfo.getId();
				}
				sexOptions.add(baseInfo.getValue());
				if (baseInfo.getValue().equals(volunteerInfo.getSex())) {
					sexPosition = index;
					sexId = baseInfo.getId();
				}
				index++;
			}
			sexAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, sexOptions);
			sexAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sexSpinner.setAdapter(sexAdapter);
			// Uses the index found by the loop above; the selection listener is attached only
			// after this initial selection.
			sexSpinner.setSelection(sexPosition, true);
			sexSpinner.setOnItemSelectedListener(new SexSelectListener(this));

			countryOptions = new ArrayList<String>();
			index = 0;
			for (BaseInfos baseInfo : baseInfos.getGJ()) {
				if (volunteerInfo.getCountry().equals("") && index == 0) {
					countryPosition = index;
					countryId = baseInfo.getId();
				}
				countryOptions.add(baseInfo.getValue());
				if (baseInfo.getValue().equals(volunteerInfo.getCountry())) {
					countryPosition = index;
					countryId = baseInfo.getId();
				}
				index++;
			}
			countryAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, countryOptions);
			countryAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			countrySpinner.setAdapter(countryAdapter);
			countrySpinner.setSelection(countryPosition, true);
			countrySpinner.setOnItemSelectedListener(new CountrySelectListener(
					this));

			politicalOptions = new ArrayList<String>();
			index = 0;
			for (BaseInfos baseInfo : baseInfos.getZZMM()) {
				if (volunteerInfo.getPoliticalAffiliation().equals("")
						&& index == 0) {
					politicalPosition = index;
					politicalId = baseInfo.getId();
				}
				politicalOptions.add(baseInfo.getValue());
				if (baseInfo.getValue().equals(
						volunteerInfo.getPoliticalAffiliation())) {
					politicalPosition = index;
					politicalId = baseInfo.getId();
				}
				index++;
			}
			politicalAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, politicalOptions);
			politicalAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			politicalSpinner.setAdapter(politicalAdapter);
			politicalSpinner.setSelection(politicalPosition, true);
			politicalSpinner
					.setOnItemSelectedListener(new PoliticalSelectListener(
							this));

			educationOptions = new ArrayList<String>();
			index = 0;
			for (BaseInfos baseInfo : baseInfos.getWHCD()) {
				if (volunteerInfo.getEducation().equals("") && index == 0) {
					educationPosition = index;
					educationId = baseInfo.getId();
				}
				educationOptions.add(baseInfo.getValue());
				if (baseInfo.getValue().equals(volunteerInfo.getEducation())) {
					educationPosition = index;
					educationId = baseInfo.getId();
				}
				index++;
			}
			educationAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, educationOptions);
			educationAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			educationSpinner.setAdapter(educationAdapter);
			educationSpinner.setSelection(educationPosition, true);
			educationSpinner
					.setOnItemSelectedListener(new EducationSelectListener(
							this));

			nationOptions = new ArrayList<String>();
			index = 0;
			for (BaseInfos baseInfo : baseInfos.getMZ()) {
				if (volunteerInfo.getNation().equals("") && index == 0) {
					nationPosition = index;
					nationId = baseInfo.getId();
				}
				nationOptions.add(baseInfo.getValue());
				if (baseInfo.getValue().equals(volunteerInfo.getNation())) {
					nationPosition = index;
					nationId = baseInfo.getId();
				}
				index++;
			}
			nationAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, nationOptions);
			nationAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			nationSpinner.setAdapter(nationAdapter);
			nationSpinner.setSelection(nationPosition, true);
			nationSpinner.setOnItemSelectedListener(new NationSelectListener(
					this));

			// These listeners are attached only here, after birthday and addressId have been set
			// from the record.
			addressEdit.setOnTouchListener(new AreaTouchListener(this));
			birthdayEdit.setOnTouchListener(new InfoEditShowDialogListener(this));
			break;
		case 105:
			// Result 1 means success: result 105 tells InfoActivity to reload, and finish closes
			// the form. Any other result shows the server's message and leaves the form open for
			// another try.
			if (manager.getVolunteerSaveRes().getResult() == 1) {
				Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
				setResult(105);
				InfoEditActivity.this.finish();
			} else {
				Toast.makeText(this, manager.getVolunteerSaveRes().getMessage(),
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
}

/*
 * Save button for the profile edit screen. On release it reads the text fields and checks only the
 * phone number. It then builds a new VolunteerInfo from those texts, the ids the select listeners
 * stored on the activity, and addressId, and passes it to the activity's ApiManager to save.
 * Pressing shows the pressed image, and every release restores the normal one, including a release
 * whose input fails the check.
 */
package com.renberen.volunteer;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.renberen.volunteer.display.CommonUtils;
import com.renberen.volunteer.model.VolunteerInfo;

class InfoEditSaveTouchListener implements View.OnTouchListener {

	final InfoEditActivity activity;

	InfoEditSaveTouchListener(InfoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// 获得事件类型
		int eventAction = event.getAction();

		switch(eventAction)
		{
		// 若为按下动作触发事件
		case MotionEvent.ACTION_DOWN :
			activity.saveButton.setBackgroundResource(R.drawable.button_red_press);

			break;

			// 若为抬起动作触发事件
		case MotionEvent.ACTION_UP :{
			activity.saveButton.setBackgroundResource(R.drawable.button_red_normal);

			String zyzname = activity.zyznameEdit.getText().toString();
			// Birthday is read back from its field rather than from activity.birthday.
			String birthday = activity.birthdayEdit.getText().toString();
			String hometown = activity.hometownEdit.getText().toString();
			String phone = activity.phoneEdit.getText().toString();
			String graduated = activity.graduatedEdit.getText().toString();
			String specialty = activity.specialtyEdit.getText().toString();
			String jobTitle = activity.jobTitleEdit.getText().toString();
			String zyzpost = activity.zyzpostEdit.getText().toString();

			if(!CommonUtils.isPhoneNumber(phone)) {
				Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
				// This break only leaves the switch, so nothing is saved, yet the event is still
				// reported as handled.
				break;
			}

			VolunteerInfo volunteerInfo = new VolunteerInfo();
			// The new object keeps the volunteer id of the record the activity loaded.
			volunteerInfo.setVolId(activity.volunteerInfo.getVolId());
			volunteerInfo.setZyzname(zyzname);
			// sexId, countryId, politicalId, educationId and nationId hold whatever the spinner
			// listeners last stored.
			volunteerInfo.setSex(activity.sexId);
			volunteerInfo.setBirthday(birthday);
			volunteerInfo.setHomeTown(hometown);
			volunteerInfo.setCountry(activity.countryId);
			volunteerInfo.setPoliticalAffiliation(activity.politicalId);
			volunteerInfo.setEducation(activity.educationId);
			volunteerInfo.setNation(activity.nationId);
			volunteerInfo.setAddress(activity.addressId);
			volunteerInfo.setPhone(phone);
			volunteerInfo.setGraduated(graduated);
			volunteerInfo.setSpecialty(specialty);
			volunteerInfo.setJobTitle(jobTitle);
			volunteerInfo.setZyzpost(zyzpost);

			activity.manager.saveVolunteerInfo(volunteerInfo);
			
			break;
		}
		default : break;
		}

		// 返回真代表此事件已经处理
		return true;
	}
}

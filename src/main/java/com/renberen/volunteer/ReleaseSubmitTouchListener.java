/*
 * Touch handler for the release-activity save button. Press and release swap its red image. On
 * release, ten text fields are read and checked in order, and the first empty or malformed one
 * shows a toast and stops. When all pass, an Activities request is filled from the fields, the
 * spinner's typeIndex and the static ApiManager.userId, then passed to the request manager's
 * submitActivity.
 */
package com.renberen.volunteer;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.renberen.volunteer.model.request.Activities;
import com.renberen.volunteer.request.ApiManager;

class ReleaseSubmitTouchListener implements View.OnTouchListener{

	final ReleaseActivitiesActivity activity;
	
	ReleaseSubmitTouchListener(ReleaseActivitiesActivity activity)
	{
		this.activity = activity;
	}
	
	public boolean onTouch(View v, MotionEvent event)
	{
		 switch (event.getAction())
	     {
	     case MotionEvent.ACTION_DOWN:
	    	 this.activity.saveButton.setBackgroundResource(R.drawable.button_red_press);
	    	 break;
	     case MotionEvent.ACTION_UP:
		    	this.activity.saveButton.setBackgroundResource(R.drawable.button_red_normal);
		         // Texts are read raw, and the checks below trim only to test emptiness. The
		         // submitted strings keep any surrounding spaces.
		         String activityName = this.activity.activityNameEdit.getText().toString();
		         String activityPlace = this.activity.activityPlaceEdit.getText().toString();
		         String recruitment = this.activity.recruitmentEdit.getText().toString();
		         String serviceTime = this.activity.serviceTimeEdit.getText().toString();
		         String recorder = this.activity.recorderEdit.getText().toString();
		         String duration = this.activity.durationEdit.getText().toString();
		         String recruitStart = this.activity.recruitStartEdit.getText().toString();
		         String recruitEnd = this.activity.recruitEndEdit.getText().toString();
		         String activityStart = this.activity.activityStartEdit.getText().toString();
		         String activityEnd = this.activity.activityEndEdit.getText().toString();
		         // An all-space field counts as empty and fails here.
		         if (activityName.trim().length() == 0) {
		           Toast.makeText(this.activity, "请输入活动名称", Toast.LENGTH_SHORT).show();
		         }else if(activityPlace.trim().length() == 0) {
 		           Toast.makeText(this.activity, "请输入活动地点", Toast.LENGTH_SHORT).show();
 		         }else if(recruitment.trim().length() == 0) {
 		           Toast.makeText(this.activity, "请输入招募人数", Toast.LENGTH_SHORT).show();
 		         }else if(!recruitment.matches("[0-9]{1,9}")) {
 		           Toast.makeText(this.activity, "请输入正确的招募人数", Toast.LENGTH_SHORT).show();
 		         }else if(serviceTime.trim().length() == 0) {
 		           Toast.makeText(this.activity, "请输入服务时间", Toast.LENGTH_SHORT).show();
 		         }else if(recorder.trim().length() == 0) {
 		           Toast.makeText(this.activity, "请输入时长记录人", Toast.LENGTH_SHORT).show();
 		         }else if(duration.trim().length() == 0) {
 		           Toast.makeText(this.activity, "请输入服务时长", Toast.LENGTH_SHORT).show();
 		         }else if(recruitStart.trim().length() == 0) {
 		           // The four time fields are written by ReleaseTimeSetListener as a date and a
 		           // time. Only emptiness is checked here.
 		           Toast.makeText(this.activity, "请选择招募开始时间", Toast.LENGTH_SHORT).show();
 		         }else if(recruitEnd.trim().length() == 0) {
 		           Toast.makeText(this.activity, "请选择招募结束时间", Toast.LENGTH_SHORT).show();
 		         }else if(activityStart.trim().length() == 0) {
 		           Toast.makeText(this.activity, "请选择活动开始时间", Toast.LENGTH_SHORT).show();
 		         }else if(activityEnd.trim().length() == 0) {
 		           Toast.makeText(this.activity, "请选择活动结束时间", Toast.LENGTH_SHORT).show();
 		         }else{
		        Activities activities = new Activities();
		         activities.setActivityEndTime(activityEnd);
		         activities.setActivityName(activityName);
		         activities.setActivityPlace(activityPlace);
		         activities.setActivityStartTime(activityStart);
		         activities.setDuration(duration);
		         activities.setRecorder(recorder);
		         activities.setRecruitEndTime(recruitEnd);
		         // This cannot throw, because the pattern check above already required 1 to 9
		         // digits.
		         activities.setRecruitment(Integer.parseInt(recruitment));
		         activities.setRecruitStartTime(recruitStart);
		         activities.setServiceTime(serviceTime);
		         // typeIndex is the zero-based spinner position stored by
		         // ReleaseTypeSelectedListener.
		         activities.setActivityType(this.activity.typeIndex);
		         // This is a static field, read at the moment of release.
		         activities.setUserId(ApiManager.userId);
		         this.activity.requestManager.submitActivity(activities);
 		         }
		         
	    }
		// Every action is consumed, including moves and cancels.
		return true;
	}
	
}

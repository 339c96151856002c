/*
 * Ties one volunteer's button to removing that volunteer. On release it stores the ApiManager
 * instance in the adapter's requestManager, registers the adapter for the reply, and calls
 * removeOrgVolunteer with the volunteer id and ApiManager.userId. Pressed and normal looks come
 * from the agree_press and agree_normal drawables.
 */
package com.renberen.volunteer.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renberen.volunteer.R;
import com.renberen.volunteer.model.Volunteer;
import com.renberen.volunteer.request.ApiManager;

/**
 * Presses the delete button: shows the pressed image while held, and sends the delete request when
 * the finger lifts.
 */
class VolunteerDeleteTouchListener implements View.OnTouchListener
{
    final VolunteerAdapter adapter;

    private final TextView button;

    private final Volunteer volunteer;

    VolunteerDeleteTouchListener(VolunteerAdapter volunteerAdapter, TextView button, Volunteer volunteer)
    {
        adapter = volunteerAdapter;
        this.button = button;
        this.volunteer = volunteer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                button.setBackgroundResource(R.drawable.agree_press);
                break;

            case MotionEvent.ACTION_UP:
                button.setBackgroundResource(R.drawable.agree_normal);

                adapter.requestManager = ApiManager.getInstance();
                adapter.requestManager.init(adapter.activity, adapter);
                adapter.requestManager.removeOrgVolunteer(volunteer.getId(), ApiManager.userId);
                break;

            // A cancelled gesture, for example when a parent list takes over to scroll, restores
            // the normal image without sending anything.
            case MotionEvent.ACTION_CANCEL:
                button.setBackgroundResource(R.drawable.agree_normal);
                break;

            default:
                break;
        }

        // Consuming every event keeps the button's own click handling from running, so this method
        // alone decides when the request is sent.
        return true;
    }
}

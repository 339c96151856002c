/*
 * Returns the tapped area to whichever screen started the activity: its id and name go into a
 * result intent under "AREAID" and "AREANAME", and then the activity closes.
 */
package com.renberen.volunteer.adapter;

import android.content.Intent;
import android.view.View;

import com.renberen.volunteer.model.Area;

class AreaItemClickListener implements View.OnClickListener
{
    final AreaAdapter adapter;
    private final Area area;

    AreaItemClickListener(AreaAdapter areaAdapter, Area area)
    {
        adapter = areaAdapter;
        this.area = area;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent();
        intent.putExtra("AREAID", area.getId());
        intent.putExtra("AREANAME", area.getName());
        // result code for an area selection
        adapter.activity.setResult(601, intent);
        // setResult has to come before finish so the caller receives this intent when the activity
        // ends.
        adapter.activity.finish();
    }
}

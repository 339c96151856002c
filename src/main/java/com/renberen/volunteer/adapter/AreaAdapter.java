/*
 * Lists areas for a picker screen. setAreas stores the list and triggers a rebind, and getView
 * fills one recycled row per area. Each row gets an AreaItemClickListener that hands the chosen
 * area back to the hosting activity. Rows are styled by the area's type string: type "0" rows lose
 * their background and are disabled, and type "3" rows use smaller gray text.
 */
package com.renberen.volunteer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renberen.volunteer.R;
import com.renberen.volunteer.model.Area;

import java.util.List;

public class AreaAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private List<Area> areas;
    /**
     * Package-visible so AreaItemClickListener can set the result on this activity and finish it.
     */
    Activity activity;

    public AreaAdapter(Activity _activity)
    {
        inflater = LayoutInflater.from(_activity);
        activity = _activity;
    }

    public void setAreas(List<Area> areas)
    {
        this.areas = areas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // Returns 0 until setAreas has been given a non-null list.
        return areas!=null? areas.size():0;
    }

    @Override
    public Object getItem(int position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        AreaViewHolder viewHolder;

        // A fresh row is inflated and its child views are looked up once, then cached in the
        // view's tag; a recycled row reuses that holder.
        if(view == null)
        {
            view = inflater.inflate(R.layout.area_item, null);

            viewHolder = new AreaViewHolder(this);

            viewHolder.container = (LinearLayout) view.findViewById(R.id.linearLayout);
            viewHolder.nameView = (TextView) view.findViewById(R.id.name);

            view.setTag(viewHolder);
        }
        else
        {
            viewHolder = (AreaViewHolder) view.getTag();
        }

        Area area = areas.get(position);

        viewHolder.nameView.setText(area.getName());

        // type "0" entries are not selectable
        if(area.getType().equals("0"))
        {
            // Resource id 0 removes the background, and a disabled view swallows taps without
            // firing its click listener.
            viewHolder.container.setBackgroundResource(0);
            view.setEnabled(false);
        }
        else
        {
            // Each branch sets both properties because a recycled row may still carry the opposite
            // state from an area it showed earlier.
            viewHolder.container.setBackgroundResource(R.color.white);
            view.setEnabled(true);
        }

        if(area.getType().equals("3"))
        {
            viewHolder.nameView.setTextSize(14);
            viewHolder.nameView.setTextColor(activity.getResources().getColor(R.color.darkgray));
        }
        else
        {
            viewHolder.nameView.setTextSize(16);
            viewHolder.nameView.setTextColor(activity.getResources().getColor(R.color.black));
        }

        // A new listener is bound on every call, so a recycled row always selects the area it
        // currently shows.
        view.setOnClickListener(new AreaItemClickListener(this, area));

        return view;
    }
}

/*
 * Renders a feed of circle posts, each row showing an avatar, text, a picture grid, praise state,
 * comments and action buttons. getView builds fresh child adapters for every row and binds
 * listeners that share this adapter's requestManager field. Each listener takes the ApiManager
 * instance, calls init with this adapter as the response listener, then sends a request.
 * ApiManager later calls onResponse with a request id; onResponse toasts the server message and
 * asks the host activity, which must implement RefreshCallback, to reload.
 */
package com.renberen.volunteer.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.renberen.core.widget.ListViewForScrollView;
import com.renberen.core.widget.NoScrollGridView;
import com.renberen.volunteer.R;
import com.renberen.volunteer.display.StorageHelper;
import com.renberen.volunteer.model.Circle;
import com.renberen.volunteer.request.ApiManager;
import com.renberen.volunteer.request.ResponseListener;

import java.util.Arrays;
import java.util.List;

public class CircleAdapter extends BaseAdapter implements ResponseListener
{
    private LayoutInflater inflater;
    private List<Circle> circles;
    /**
     * Package-visible because the listener classes use it for dialogs, toasts and request setup.
     */
    Activity activity;

    /**
     * Stays null until a listener sends the first request; onResponse reads results through it, so
     * it must be set before any reply is handled.
     */
    ApiManager requestManager;

    public CircleAdapter(Activity activity)
    {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    // sizes a nested list view so that all of its rows are shown
    private void fitListViewHeight(ListView listView)
    {
        ListAdapter listAdapter = listView.getAdapter();

        if(listAdapter!=null)
        {
            int totalHeight = 0;

            // Each row is created without recycling and measured with the list's width as an upper
            // bound and an unspecified height (spec 0), so its natural height is counted.
            for(int i=0; i<listAdapter.getCount(); i++)
            {
                View view = listAdapter.getView(i, null, listView);

                view.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST), 0);

                totalHeight += view.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();

            // Dividers sit only between rows, so n rows add n-1 dividers: three 40-pixel rows with
            // 2-pixel dividers give 120 + 4 = 124. An empty adapter gives a height of 0.
            params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));

            listView.setLayoutParams(params);
        }
    }

    public void setCircles(List<Circle> circles)
    {
        this.circles = circles;
        notifyDataSetChanged();
    }

    @Override
    public void onResponse(short requestId)
    {
        // Each id is paired with the result getter it reads from the shared requestManager; any
        // other id is ignored.
        switch (requestId)
        {
            case 1003:
                Toast.makeText(activity, requestManager.getDeleteCircleRes().getMessage(), Toast.LENGTH_SHORT).show();
                ((RefreshCallback) activity).refresh();
                break;
            case 1004:
                Toast.makeText(activity, requestManager.getPraiseRes().getMessage(), Toast.LENGTH_SHORT).show();
                // A praise reloads the list only when the server result is 1, while the delete,
                // cancel-praise and comment cases reload whatever the result.
                if(requestManager.getPraiseRes().getResult()==1)
                {
                    ((RefreshCallback) activity).refresh();
                }
                break;
            case 1005:
                Toast.makeText(activity, requestManager.getCancelPraiseRes().getMessage(), Toast.LENGTH_SHORT).show();
                ((RefreshCallback) activity).refresh();
                break;
            case 1006:
                Toast.makeText(activity, requestManager.getCommentRes().getMessage(), Toast.LENGTH_SHORT).show();
                ((RefreshCallback) activity).refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public int getCount()
    {
        // Returns 0 until setCircles supplies a list.
        return circles!=null? circles.size():0;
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
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        CircleViewHolder viewHolder;

        // Child views are looked up once on inflation and kept in the tag, so a recycled row only
        // rebinds contents and listeners.
        if(view == null)
        {
            view = inflater.inflate(R.layout.circle_item, null);

            viewHolder = new CircleViewHolder(this);

            viewHolder.picture = (ImageView)view.findViewById(R.id.picture);
            viewHolder.nameView = (TextView)view.findViewById(R.id.name);
            viewHolder.timeView = (TextView)view.findViewById(R.id.time);
            viewHolder.contentView = (TextView)view.findViewById(R.id.content);
            viewHolder.gridView = (NoScrollGridView)view.findViewById(R.id.gridView);
            viewHolder.praiserView = (TextView)view.findViewById(R.id.praiser);
            viewHolder.shareButton = (ImageView)view.findViewById(R.id.share);
            viewHolder.praiseButton = (ImageView)view.findViewById(R.id.praise);
            viewHolder.commentButton = (ImageView)view.findViewById(R.id.comment);
            viewHolder.listView = (ListViewForScrollView)view.findViewById(R.id.listView);
            viewHolder.commentLayout = (RelativeLayout)view.findViewById(R.id.commentRelativeLayout);
            viewHolder.commentInput = (EditText)view.findViewById(R.id.commentContent);
            viewHolder.saveButton = (TextView)view.findViewById(R.id.save);
            viewHolder.deleteButton = (TextView)view.findViewById(R.id.delete);

            view.setTag(viewHolder);
        }
        else
        {
            viewHolder = (CircleViewHolder)view.getTag();
        }

        Circle circle = circles.get(position);

        viewHolder.nameView.setText(circle.getName());
        viewHolder.timeView.setText(circle.getTime());
        viewHolder.contentView.setText(circle.getContent());
        // Html.fromHtml renders the praiser names in blue, followed by a fixed suffix in the
        // default color.
        viewHolder.praiserView.setText(Html.fromHtml("<font color='#017eff'>"+circle.getPraiser()+"</font>"+"觉得很赞"));

        // A value of "1" shows the pressed icon and a tap cancels the praise; any other value
        // shows the normal icon and a tap praises. The listener is replaced on each bind so a
        // recycled row acts on its current circle.
        if(circle.getIsPraised().equals("1"))
        {
            viewHolder.praiseButton.setBackgroundResource(R.drawable.praise_press);
            viewHolder.praiseButton.setOnClickListener(new CircleCancelPraiseClickListener(this, circle));
        }
        else
        {
            viewHolder.praiseButton.setBackgroundResource(R.drawable.praise_normal);
            viewHolder.praiseButton.setOnClickListener(new CirclePraiseClickListener(this, circle));
        }

        // The image field holds comma-separated entries: an empty string hides the grid, while
        // "a.jpg,b.jpg" gives a two-picture grid. A new grid adapter is built on each bind.
        if(circle.getImage().equals(""))
        {
            viewHolder.gridView.setVisibility(View.GONE);
        }
        else
        {
            viewHolder.gridView.setVisibility(View.VISIBLE);

            PictureGridAdapter adapter = new PictureGridAdapter(activity);
            viewHolder.gridView.setAdapter(adapter);
            adapter.setPictures(Arrays.asList(circle.getImage().split(",")));
        }

        ImageLoader imageLoader = ImageLoader.getInstance();
        // The avatar is stretched to fill its view exactly and cached on disk by the image loader.
        DisplayImageOptions options = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY_STRETCHED).cacheOnDisc(true).build();
        imageLoader.displayImage(circle.getPicture(), viewHolder.picture, options);

        // The avatar is a square one tenth of the screen width, for example 108 by 108 pixels on a
        // 1080-pixel-wide screen.
        int height = StorageHelper.screenWidth*1/10;
        viewHolder.picture.setLayoutParams(new LinearLayout.LayoutParams(height, height));

        // Comments get a fresh adapter on each bind, and the list's height is then fixed so every
        // comment shows inside the row.
        CommentAdapter adapter = new CommentAdapter(activity);
        viewHolder.listView.setAdapter(adapter);
        adapter.setComments(circle.getCommentList());
        fitListViewHeight(viewHolder.listView);

        viewHolder.shareButton.setOnClickListener(new CircleShareClickListener(this, circle));

        // The comment icon only reveals the input area; the save button's listener is the one that
        // sends the text.
        viewHolder.commentButton.setOnTouchListener(new CommentIconTouchListener(this, viewHolder.commentButton, viewHolder.commentLayout));

        viewHolder.saveButton.setOnTouchListener(new CommentSendTouchListener(this, viewHolder.commentInput, circle));

        // only the publisher may delete a circle
        if(circle.getPublishId().equals(ApiManager.infoId))
        {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            viewHolder.deleteButton.setOnClickListener(new CircleDeleteClickListener(this, circle));
        }
        else
        {
            // The button has to be hidden again explicitly, because a recycled row may have shown
            // it for the publisher's own circle.
            viewHolder.deleteButton.setVisibility(View.GONE);
        }

        return view;
    }
}

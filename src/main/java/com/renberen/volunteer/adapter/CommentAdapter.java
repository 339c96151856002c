/*
 * Renders a circle's comments as single text rows reading "commentator：content", with the name in
 * blue and the content in gray. Both parts go through toFullWidth before they are placed in the
 * HTML string given to Html.fromHtml.
 */
package com.renberen.volunteer.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renberen.volunteer.R;
import com.renberen.volunteer.model.Comment;

import java.util.List;

public class CommentAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private List<Comment> comments;
    private Activity activity;

    public CommentAdapter(Activity activity)
    {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    // maps printable ASCII characters to their full-width forms
    public static String toFullWidth(String text)
    {
        char[] chars = text.toCharArray();

        // Only code points 33 to 126 shift by 65248 into the full-width block, so 'A' (65) becomes
        // 65313 and '1' (49) becomes 65297. A space becomes the ideographic space, and every other
        // character, including non-ASCII, is left as it is. Since '<' and '&' shift too,
        // Html.fromHtml treats them as plain characters.
        for(int i=0;i<chars.length;i++)
        {
            if(chars[i] == ' ')
            {
                chars[i] = '　';
            }
            else if(chars[i] > ' ' && chars[i] < '\177')
            {
                chars[i] = (char)(chars[i] + 65248);
            }
        }

        return new String(chars);
    }

    public void setComments(List<Comment> comments)
    {
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // Returns 0 until setComments supplies a list.
        return comments!=null? comments.size():0;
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
        CommentViewHolder viewHolder;

        if(view == null)
        {
            view = inflater.inflate(R.layout.comment_item, null);

            viewHolder = new CommentViewHolder(this);

            viewHolder.contentView = (TextView)view.findViewById(R.id.content);

            view.setTag(viewHolder);
        }
        else
        {
            viewHolder = (CommentViewHolder)view.getTag();
        }

        Comment comment = comments.get(position);

        // Both the name and the content are converted again on every bind.
        viewHolder.contentView.setText(Html.fromHtml("<font color='#017eff'>"+toFullWidth(comment.getCommentator())+"</font>"+"<font color='#555555'>："+toFullWidth(comment.getContent())+"</font>"));

        return view;
    }
}

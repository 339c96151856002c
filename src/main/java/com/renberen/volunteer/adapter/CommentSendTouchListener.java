/*
 * Posts a comment when the send button is released. Blank or whitespace-only input only shows a
 * toast. Otherwise the soft keyboard is hidden, the adapter's requestManager is set and registered
 * for the reply, the untrimmed text is sent with ApiManager.infoId and the circle id, and the
 * input is cleared.
 */
package com.renberen.volunteer.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.renberen.volunteer.model.Circle;
import com.renberen.volunteer.request.ApiManager;

class CommentSendTouchListener implements View.OnTouchListener
{
    private final EditText editText;
    private final Circle circle;

    final CircleAdapter adapter;

    CommentSendTouchListener(CircleAdapter circleAdapter, EditText editText, Circle circle)
    {
        adapter = circleAdapter;
        this.editText = editText;
        this.circle = circle;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_UP:
                if(editText.getText().toString().trim().length()==0)
                {
                    Toast.makeText(adapter.activity, "请输入评论内容", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // peekDecorView returns null when the window has no decor yet, and then the
                    // keyboard step is skipped; the decor view's token names the window to hide
                    // the keyboard from.
                    View view = adapter.activity.getWindow().peekDecorView();
                    if(view!=null)
                    {
                        InputMethodManager inputMethodManager = (InputMethodManager) adapter.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                    adapter.requestManager = ApiManager.getInstance();
                    adapter.requestManager.init(adapter.activity, adapter);
                    // The text is read here, before the field is cleared below, so " hi " is sent
                    // exactly as typed, spaces included.
                    adapter.requestManager.comment(ApiManager.infoId, circle.getId(), editText.getText().toString());

                    // The field is cleared right after sending, before any reply arrives.
                    editText.setText("");
                }

                break;

            default:
                break;
        }

        // Consuming down and move events as well means only this handler reacts to the button.
        return true;
    }
}

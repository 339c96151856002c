/*
 * Circle entry of MyFragment: it starts CircleListActivity from the fragment with no extras and no
 * userId check.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

class MyCircleClickListener implements View.OnClickListener
{
    final MyFragment fragment;

    MyCircleClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(fragment.getActivity(), CircleListActivity.class);
        fragment.startActivity(intent);
    }
}

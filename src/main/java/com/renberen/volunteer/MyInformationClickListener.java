/*
 * Information entry of MyFragment: it starts InformationListActivity from the fragment with no
 * extras and no userId check.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

class MyInformationClickListener implements View.OnClickListener
{
    final MyFragment fragment;

    MyInformationClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), InformationListActivity.class);
        fragment.startActivity(intent);
    }
}

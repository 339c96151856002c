/*
 * About entry of the More fragment: it starts AboutActivity through the fragment, using the
 * fragment's activity as the Intent context.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

class MoreAboutClickListener implements View.OnClickListener
{
    final MoreFragment fragment;

    MoreAboutClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(fragment.getActivity(), AboutActivity.class);
        fragment.startActivity(intent);
    }
}

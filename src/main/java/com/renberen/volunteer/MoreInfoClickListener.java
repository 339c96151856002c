/*
 * Personal info entry of the More fragment. An empty ApiManager.userId opens LoginActivity and any
 * other value opens InfoActivity. Both are started with plain startActivity from the fragment, so
 * no request code is involved.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

import com.renberen.volunteer.request.ApiManager;

class MoreInfoClickListener implements View.OnClickListener
{
    final MoreFragment fragment;

    MoreInfoClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        if (ApiManager.userId.equals("")) {
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.getActivity(), InfoActivity.class);
            fragment.startActivity(intent);
        }
    }
}

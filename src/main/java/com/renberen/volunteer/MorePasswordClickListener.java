/*
 * Change-password entry of the More fragment. It opens LoginActivity when ApiManager.userId is
 * empty and PasswordActivity otherwise. Both are started with plain startActivity from the
 * fragment, so no result comes back here.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

import com.renberen.volunteer.request.ApiManager;

class MorePasswordClickListener implements View.OnClickListener
{
    final MoreFragment fragment;

    MorePasswordClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        if (ApiManager.userId.equals("")) {
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.getActivity(), PasswordActivity.class);
            fragment.startActivity(intent);
        }
    }
}

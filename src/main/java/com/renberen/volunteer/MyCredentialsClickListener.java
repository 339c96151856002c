/*
 * Credentials entry of MyFragment: it starts CredentialsActivity from the fragment with no extras
 * and no userId check.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

class MyCredentialsClickListener implements View.OnClickListener
{
    final MyFragment fragment;

    MyCredentialsClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), CredentialsActivity.class);
        fragment.startActivity(intent);
    }
}

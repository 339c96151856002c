/*
 * FAQ entry of the More fragment: it opens DetailActivity with "type" set to the String "FAQ",
 * unlike the int "type" extras that other listeners send to list screens.
 */
package com.renberen.volunteer;

import android.content.Intent;
import android.view.View;

class MoreFaqClickListener implements View.OnClickListener
{
    final MoreFragment fragment;

    MoreFaqClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(fragment.getActivity(), DetailActivity.class);
        intent.putExtra("type", "FAQ");
        fragment.startActivity(intent);
    }
}

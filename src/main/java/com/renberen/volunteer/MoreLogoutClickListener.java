/*
 * Logout entry of the More fragment: it shows an AlertDialog that asks for confirmation. The
 * positive button goes to LogoutConfirmClickListener and the negative one to
 * LogoutCancelClickListener, and each gets this listener so it can reach the fragment.
 */
package com.renberen.volunteer;

import android.app.AlertDialog;
import android.view.View;

class MoreLogoutClickListener implements View.OnClickListener
{
    final MoreFragment fragment;

    MoreLogoutClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setMessage("确定注销吗？")
                .setPositiveButton("确定", new LogoutConfirmClickListener(this))
                .setNegativeButton("取消", new LogoutCancelClickListener(this))
                .show();
    }
}

/*
 * Negative button of the logout confirmation dialog. Its onClick does nothing, so tapping it only
 * lets the AlertDialog dismiss itself.
 */
package com.renberen.volunteer;

import android.content.DialogInterface;

class LogoutCancelClickListener implements DialogInterface.OnClickListener
{
    final MoreLogoutClickListener owner;

    LogoutCancelClickListener(MoreLogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}

/*
 * Positive button of the logout dialog. It reaches the More fragment's activity through the owning
 * MoreLogoutClickListener, clears the stored user preferences, finishes that activity and starts
 * the app's launch activity again.
 */
package com.renberen.volunteer;

import android.content.DialogInterface;
import android.content.Intent;

import com.renberen.volunteer.display.PrefsHelper;

class LogoutConfirmClickListener implements DialogInterface.OnClickListener
{
    final MoreLogoutClickListener owner;

    LogoutConfirmClickListener(MoreLogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        PrefsHelper.clearUserPrefs(owner.fragment.getActivity());

        owner.fragment.getActivity().finish();

        // 重新启动应用
        Intent launchIntent = owner.fragment.getActivity().getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(owner.fragment.getActivity().getBaseContext().getPackageName());
        // FLAG_ACTIVITY_CLEAR_TOP means that if the launch activity already runs in the task, that
        // instance is used and every activity above it is removed.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.fragment.getActivity().startActivity(launchIntent);
    }
}

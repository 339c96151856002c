/*
 * Handles the negative button of the delete dialog; it takes no action, so a tap only dismisses
 * the dialog, as AlertDialog does by default.
 */
package com.renberen.volunteer.adapter;

import android.content.DialogInterface;

class CircleDeleteCancelListener implements android.content.DialogInterface.OnClickListener
{
    final CircleDeleteClickListener deleteListener;

    CircleDeleteCancelListener(CircleDeleteClickListener circleDeleteClickListener)
    {
        deleteListener = circleDeleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}

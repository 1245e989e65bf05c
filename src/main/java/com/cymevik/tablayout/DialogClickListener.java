package com.cymevik.tablayout;

import android.content.DialogInterface;

/**
 * Dialog click listener that does nothing.
 */
class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Does nothing when clicked, for dialog buttons that need a listener but no action.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

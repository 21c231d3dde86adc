package com.ixtatia.sdk.android;

import android.content.Context;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

// A dialog of a list for scripts, whose buttons report their clicks to a listener.
public class ListAlertDialog extends AlertDialog {
    public ListAlertDialog(Context context) {
        super(context);
    }

    public interface ButtonClickListener {
        void onButtonClick(ListAlertDialog dialog, Button button);
    }
}

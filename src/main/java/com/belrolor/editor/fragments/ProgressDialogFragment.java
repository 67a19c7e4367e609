/*
 * Builds a blocking wait message. getInstance returns a fragment that is not cancelable, so the
 * back key and outside taps cannot dismiss it. onCreateDialog then creates the ProgressDialog in
 * the host activity.
 */
package com.belrolor.editor.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * The "please wait" dialog shown while a crop is saved.
 */
public class ProgressDialogFragment extends DialogFragment {

    public static ProgressDialogFragment getInstance() {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.setCancelable(false);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        return dialog;
    }
}

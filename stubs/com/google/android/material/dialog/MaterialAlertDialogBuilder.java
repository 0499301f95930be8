package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;

import appcompat.AlertParams;

/** Stand-in for Material's MaterialAlertDialogBuilder: builds a framework AlertDialog from its params. */
public class MaterialAlertDialogBuilder {
    public final AlertParams params;

    public MaterialAlertDialogBuilder(Context context) {
        this.params = new AlertParams(context);
    }

    public AlertDialog create() {
        // This gives a framework AlertDialog with no Material theming; MaterialAlertDialogBuilder
        // gives an AppCompat AlertDialog with a Material background.
        return new AlertDialog.Builder(params.context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .setNegativeButton(params.negativeButtonText, params.negativeButtonListener)
                .create();
    }
}

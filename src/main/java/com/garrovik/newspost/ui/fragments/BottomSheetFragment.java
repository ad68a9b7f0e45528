/*
 * Bottom sheet dialog fragment that applies the BottomSheetDialogTheme style; onCreateDialog
 * builds the dialog with getTheme(), so the login, profile and report sheets that extend it share
 * that style.
 */
package com.garrovik.newspost.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.garrovik.newspost.R;

public class BottomSheetFragment extends BottomSheetDialogFragment {

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), getTheme());
    }
}

/*
 * Bottom sheet dialog fragment that matches BottomSheetFragment except that it applies the
 * DarkBottomSheetDialogTheme style, which onCreateDialog passes to the dialog through getTheme().
 */
package com.garrovik.newspost.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.garrovik.newspost.R;

public class DarkBottomSheetFragment extends BottomSheetDialogFragment {

    @Override
    public int getTheme() {
        return R.style.DarkBottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), getTheme());
    }
}

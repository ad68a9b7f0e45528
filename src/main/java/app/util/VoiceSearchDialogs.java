package app.util;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.algolia.instantsearch.voice.ui.c_2;
import com.garrovik.newspost.R;
import com.garrovik.newspost.utils.DialogTag;

import permission.PermissionDialogFragment;

public final class VoiceSearchDialogs {
    public static final Companion Companion = new Companion();

    @SuppressLint("UseRequireInsteadOfGet")
    public static View getPositiveButton(FragmentManager fragmentManager) {
        return Companion.getPositiveButton(fragmentManager);
    }

    public static void showVoiceSearch(FragmentManager fragmentManager) {
        Companion.showVoiceDialog(fragmentManager);
    }


    public static final class Companion {
        /**
         * Returns null when nothing is registered under the Permission tag, or when the fragment
         * there is another type.
         */
        public final PermissionDialogFragment findPermissionDialog(FragmentManager supportFragmentManager) {
            Fragment fragment = supportFragmentManager.i0(DialogTag.Permission.name());
            return fragment instanceof PermissionDialogFragment ? (PermissionDialogFragment) fragment : null;
        }

        @SuppressLint({"UseRequireInsteadOfGet"})
        public final View getPositiveButton(FragmentManager supportFragmentManager) {
            PermissionDialogFragment fragment = findPermissionDialog(supportFragmentManager);
            View dialogView = fragment.j0();
            View findViewById = dialogView.findViewById(R.id.positive);
            return findViewById;
        }

        public final com.algolia.instantsearch.voice.ui.c_2 findVoiceDialog(FragmentManager supportFragmentManager) {
            Fragment fragment = supportFragmentManager.i0(DialogTag.Voice.name());
            return fragment instanceof c_2 ? (c_2) fragment : null;
        }

        /**
         * Any permission dialog is handled first, and an existing voice dialog is reused rather
         * than a second one being created.
         */
        public final void showVoiceDialog(FragmentManager supportFragmentManager) {
            androidx.fragment.app.c_2 permissionDialog = findPermissionDialog(supportFragmentManager);
            if (permissionDialog != null) {
                permissionDialog.k2();
            }

            c_2 voiceDialog = findVoiceDialog(supportFragmentManager);
            if (voiceDialog == null) {
                voiceDialog = new c_2();
            }
            voiceDialog.B2("Phone case", "Running shoes");
            String name = DialogTag.Voice.name();
            // The tag passed here is the one findVoiceDialog searches for, so later calls find
            // this same instance.
            voiceDialog.x2(supportFragmentManager, name);
        }


        private Companion() {
        }
    }


}

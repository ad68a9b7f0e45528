/*
 * Shows either the voice input dialog or, when recording audio is not permitted, a dialog asking
 * for that permission. Both dialogs are found again by fixed fragment tags. The static methods
 * forward to a single Companion instance, which holds the lookup and show logic. Showing the voice
 * dialog first dismisses any permission dialog found, so the two are not on screen together.
 */
package app.util;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.algolia.instantsearch.voice.ui.Voice;
import com.algolia.instantsearch.voice.ui.VoiceInputDialogFragment;
import com.algolia.instantsearch.voice.ui.VoicePermissionDialogFragment;
import com.garrovik.newspost.R;
import com.garrovik.newspost.utils.DialogTag;

public final class VoiceSearchDialogs {
    public static final Companion Companion = new Companion();

    @SuppressLint("UseRequireInsteadOfGet")
    public static View getPositiveButton(FragmentManager fragmentManager) {
        return Companion.getPositiveButton(fragmentManager);
    }

    public static void showVoiceSearch(FragmentManager fragmentManager) {
        Companion.showVoiceDialog(fragmentManager);
    }

    /**
     * Without the record permission the permission dialog opens, with it the voice dialog.
     */
    public static void showVoiceOrPermissionDialog(FragmentActivity activity) {
        if (Voice.isRecordAudioPermissionGranted(activity)) {
            Companion.showVoiceDialog(activity.getSupportFragmentManager());
        } else {
            Companion.showPermissionDialog(activity.getSupportFragmentManager());
        }
    }


    public static final class Companion {
        /**
         * Returns null when no fragment has the Permission tag or the tagged fragment is of
         * another type.
         */
        public final VoicePermissionDialogFragment findPermissionDialog(FragmentManager supportFragmentManager) {
            Fragment fragment = supportFragmentManager.findFragmentByTag(DialogTag.Permission.name());
            return fragment instanceof VoicePermissionDialogFragment ? (VoicePermissionDialogFragment) fragment : null;
        }

        @SuppressLint({"UseRequireInsteadOfGet"})
        public final View getPositiveButton(FragmentManager supportFragmentManager) {
            // Looks up the positive button inside the dialog's own view.
            VoicePermissionDialogFragment fragment = findPermissionDialog(supportFragmentManager);
            View dialogView = fragment.getView();
            return dialogView.findViewById(R.id.positive);
        }

        public final VoiceInputDialogFragment findVoiceDialog(FragmentManager supportFragmentManager) {
            Fragment fragment = supportFragmentManager.findFragmentByTag(DialogTag.Voice.name());
            // Returns null when nothing carries the Voice tag or the tagged fragment is of another
            // type.
            return fragment instanceof VoiceInputDialogFragment ? (VoiceInputDialogFragment) fragment : null;
        }

        public final void showVoiceDialog(FragmentManager supportFragmentManager) {
            DialogFragment permissionDialog = findPermissionDialog(supportFragmentManager);
            if (permissionDialog != null) {
                permissionDialog.dismiss();
            }

            // An existing tagged voice dialog is reused rather than a second one being created.
            VoiceInputDialogFragment voiceDialog = findVoiceDialog(supportFragmentManager);
            if (voiceDialog == null) {
                voiceDialog = new VoiceInputDialogFragment();
            }
            // Suggestions are set on every call, including on an instance that is already showing.
            voiceDialog.setSuggestions("Phone case", "Running shoes");
            String name = DialogTag.Voice.name();
            // The tag passed here is the one findVoiceDialog searches for, so later calls find
            // this same instance, which is shown only when it is not already.
            if (!voiceDialog.isAdded()) {
                voiceDialog.show(supportFragmentManager, name);
            }
        }

        /**
         * Shown under the tag and class findPermissionDialog looks for.
         */
        public final void showPermissionDialog(FragmentManager supportFragmentManager) {
            // A new instance is created on each call, with no check for one already showing.
            new VoicePermissionDialogFragment().show(supportFragmentManager, DialogTag.Permission.name());
        }

        private Companion() {
        }
    }


}

/*
 * Profile bottom sheet for the signed-in user that shows the name, email and avatar from Firebase,
 * with shortcuts to feedback, settings, notifications and favorites. While its view exists it
 * listens to FirebaseAuth. When the current user becomes null, as after the logout link deletes
 * the local profile and signs out, the listener dismisses the sheet and has the HomeActivity host
 * restore its search view and show a Logged out snackbar. The listener is added in onViewCreated
 * and removed in onDestroyView.
 */
package com.garrovik.newspost.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.User;
import com.garrovik.newspost.ui.favorites.FavoritesActivity;
import com.garrovik.newspost.ui.home.HomeActivity;
import com.garrovik.newspost.ui.notifications.NotificationsActivity;
import com.garrovik.newspost.ui.setttings.SettingsActivity;

import app.ui.ProfileFragmentBinding;
import feedback.FeedbackEmail;

public class ProfileFragment extends BottomSheetFragment {

    private ProfileFragmentBinding binding;
    private FirebaseAuth auth;
    /**
     * Kept so that onDestroyView removes the same listener instance that was added.
     */
    private FirebaseAuth.AuthStateListener authListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProfileFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        auth = FirebaseAuth.getInstance();
        FirebaseAuth.AuthStateListener listener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
                if (firebaseAuth.getCurrentUser() == null) {
                    // The host is read before dismiss(), and a null host, as when the fragment is
                    // detached, skips the UI update.
                    HomeActivity homeActivity = (HomeActivity) getActivity();
                    dismiss();
                    if (homeActivity != null) {
                        homeActivity.attachSearchView();
                        Snackbar snackbar = Snackbar.make(homeActivity.binding.rootLayout, "Logged out", Snackbar.LENGTH_SHORT);
                        snackbar.setAnchorView(homeActivity.binding.anchorView);
                        snackbar.show();
                    }
                }
            }
        };
        auth.addAuthStateListener(listener);
        authListener = listener;
        binding.logoutText.setOnClickListener(this::logOut);
        FirebaseUser firebaseUser = auth.getCurrentUser();
        // If no user is signed in, the fields keep their layout defaults.
        if (firebaseUser != null) {
            binding.nameText.setText(firebaseUser.getDisplayName());
            binding.emailText.setText(firebaseUser.getEmail());
            Glide.with(getActivity()).load(firebaseUser.getPhotoUrl()).into(binding.avatar);
        }
        binding.feedbackLayout.setOnClickListener(this::contactAdmin);
        binding.settingsLayout.setOnClickListener(this::openSettings);
        binding.notificationLayout.setOnClickListener(this::openNotifications);
        binding.favLayout.setOnClickListener(this::openFavorites);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        auth.removeAuthStateListener(authListener);
    }

    private void logOut(View view) {
        // The local profile row is deleted before signOut, while getCurrentUser still returns the
        // user; signOut then fires the auth listener above.
        User.deleteUser(auth.getCurrentUser());
        auth.signOut();
    }

    private void contactAdmin(View view) {
        dismiss();
        new FeedbackEmail.Builder(getActivity())
                .recipient("admin@company.example")
                .withDefaults()
                .build()
                .send();
    }


    private void openSettings(View view) {
        dismiss();
        Intent launchNewIntent = new Intent(getActivity(), SettingsActivity.class);
        getActivity().startActivity(launchNewIntent);
    }

    private void openNotifications(View view) {
        dismiss();
        Intent launchNewIntent = new Intent(getActivity(),
                NotificationsActivity.class);
        getActivity().startActivity(launchNewIntent);
    }

    private void openFavorites(View view) {
        // Unlike the other shortcuts, this one starts the activity first, applies the slide
        // animation right after, and dismisses last.
        startActivity(new Intent(getActivity(), FavoritesActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        dismiss();
    }
}

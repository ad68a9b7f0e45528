/*
 * Login bottom sheet that offers three sign-in choices, each tied to a different view in the
 * layout. A click dismisses the sheet and starts the FirebaseUI sign-in flow, limited to one
 * provider (Twitter, Facebook or Google), from the hosting activity with request code 100. The
 * result therefore comes back to that activity's onActivityResult rather than to this fragment, so
 * the activity must check for code 100.
 */
package com.garrovik.newspost.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.auth.AuthUI;

import java.util.Arrays;
import java.util.List;

import app.ui.SigninFragmentBinding;

public class LoginFragment extends BottomSheetFragment {

    private SigninFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is returned so the dialog fragment uses it as the sheet content; the
        // binding is kept for the listeners set in onViewCreated.
        binding = SigninFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                List<AuthUI.IdpConfig> providers = Arrays.asList(
                        new AuthUI.IdpConfig.TwitterBuilder().build());

                // Started on the activity rather than on the fragment, so the result still has a
                // receiver after the sheet has been dismissed.
                requireActivity().startActivityForResult(
                        AuthUI.getInstance().createSignInIntentBuilder().setAvailableProviders(providers).build(),
                        100);
            }
        });

        binding.profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // This provider is built with the email and public_profile permissions, while the
                // other two use their builders' defaults.
                List<AuthUI.IdpConfig> providers = Arrays.asList(
                        new AuthUI.IdpConfig.FacebookBuilder()
                                .setPermissions(Arrays.asList("email", "public_profile"))
                                .build());

                requireActivity().startActivityForResult(
                        AuthUI.getInstance().createSignInIntentBuilder().setAvailableProviders(providers).build(),
                        100);
            }
        });

        binding.secondaryProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                List<AuthUI.IdpConfig> providers = Arrays.asList(
                        new AuthUI.IdpConfig.GoogleBuilder().build());

                requireActivity().startActivityForResult(
                        AuthUI.getInstance().createSignInIntentBuilder().setAvailableProviders(providers).build(),
                        100);
            }
        });
    }
}

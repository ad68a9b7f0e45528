/*
 * Report bottom sheet for one article: the user picks a report type from a radio group, writes a
 * reason for two of the types, and submits. A Report object built in onViewCreated collects the
 * article id from the arguments, the local profile's server id, the type and the reason as the
 * listeners fire. Submit stores the report locally and starts SyncUserService, which sends stored
 * reports to the server. The button stays disabled until a type is picked, and for the two types
 * that need a reason until that text is longer than five characters.
 */
package com.garrovik.newspost.ui.fragments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.garrovik.newspost.NewsPost;
import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.Report;
import com.garrovik.newspost.data.models.User;
import com.garrovik.newspost.service.SyncUserService;

import app.ui.ReportActivityBinding;

public class ReportFragment extends BottomSheetFragment {
    ReportActivityBinding binding;
    private String reportType;
    /**
     * Created anew each time the view is made, so a recreated sheet starts with an empty report.
     */
    private Report report;
    /**
     * The last picked button, kept so its tint can be set back to grey when another one is picked.
     */
    private RadioButton selectedButton;

    // The no-argument constructor rebuilds the sheet; the article id travels in its arguments.
    public ReportFragment() {
    }

    /**
     * Read back with requireArguments in onViewCreated.
     */
    public ReportFragment(long articleId) {
        Bundle args = new Bundle();
        args.putLong("articleId", articleId);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ReportActivityBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        report = new Report();
        report.setArticleid(requireArguments().getLong("articleId"));
        User user = User.getUser(FirebaseAuth.getInstance().getCurrentUser());
        // With no local profile the report carries user id 0.
        report.setUserid(user != null ? user.getServerid() : 0);
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both reason fields are hidden first, so that only the one for the newly picked
                // type is shown again below.
                if (binding.emailLayout.getVisibility() == View.VISIBLE) {
                    binding.emailLayout.setVisibility(View.GONE);
                }
                if (binding.othersLayout.getVisibility() == View.VISIBLE) {
                    binding.othersLayout.setVisibility(View.GONE);
                }

                RadioButton radioButton = group.findViewById(checkedId);
                if (radioButton.isChecked()) {
                    // Tint swap example: picking B after A turns A to grey_60 and B to blue_dark,
                    // and selectedButton becomes B.
                    if (selectedButton != null) {
                        selectedButton.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.grey_60)));
                    }
                    selectedButton = radioButton;
                    radioButton.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.blue_dark)));

                    // The type that gets sent is the button's visible label text.
                    reportType = radioButton.getText().toString();

                    // Copyright and other reports need a written reason before submitting
                    if (radioButton.getId() == binding.copyrightRadioButton.getId() || radioButton.getId() == binding.othersRadioButton.getId()) {
                        if (radioButton.getId() == binding.copyrightRadioButton.getId()) {
                            // Clearing the field runs its TextWatcher with empty text, which
                            // disables submit until a new reason is typed.
                            binding.emailEditText.setText("");
                            binding.btnSubmit.setBackgroundColor(getResources().getColor(R.color.grey_40));

                            if (binding.emailLayout.getVisibility() == View.GONE) {
                                binding.emailLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (radioButton.getId() == binding.othersRadioButton.getId()) {
                            binding.othersEditText.setText("");
                            binding.btnSubmit.setBackgroundColor(getResources().getColor(R.color.grey_40));

                            if (binding.othersLayout.getVisibility() == View.GONE) {

                                binding.othersLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Types without a reason make submit active at once, and send none.
                        report.setReason(null);
                        binding.btnSubmit.setBackgroundColor(getResources().getColor(R.color.blue_dark));
                        binding.btnSubmit.setEnabled(true);
                    }
                }
                // Runs on every change outside the isChecked branch, so it takes reportType from
                // the most recently checked button.
                report.setType(reportType);
            }
        });

        binding.emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The reason must be longer than five characters: with five typed the button is
                // grey and disabled, and with six it turns blue, is enabled, and the text is
                // stored as the reason.
                if (charSequence.toString().length() > 5) {
                    report.setReason(charSequence.toString());
                    binding.btnSubmit.setBackgroundColor(getResources().getColor(R.color.blue_dark));
                    binding.btnSubmit.setEnabled(true);
                } else {
                    binding.btnSubmit.setBackgroundColor(getResources().getColor(R.color.grey_40));
                    binding.btnSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.othersEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.toString().length() > 5) {
                    report.setReason(charSequence.toString());
                    binding.btnSubmit.setBackgroundColor(getResources().getColor(R.color.blue_dark));
                    binding.btnSubmit.setEnabled(true);
                } else {
                    binding.btnSubmit.setBackgroundColor(getResources().getColor(R.color.grey_40));
                    binding.btnSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Toast.makeText(requireContext(), "Report submitted", Toast.LENGTH_SHORT).show();

                // Stored locally before the service starts; the service reads stored reports
                // through Report.get and sends each one.
                Report.insert(report);

                // Uses the application instance as context, so the service is started even though
                // this sheet has just been dismissed.
                Intent syncService = new Intent(NewsPost.getInstance(), SyncUserService.class);
                NewsPost.getInstance().startService(syncService);
            }
        });
        // Submit stays off until a type is chosen.
        binding.btnSubmit.setEnabled(false);
    }
}

/*
 * Shows a no-connection screen whose retry button refetches Firebase Remote Config and then moves
 * on to IntroSliderActivity, either at once or after the app's own config request succeeds. The
 * binding from onCreate is shared by the retry handler and both callbacks, which switch between
 * the progress bar and the no-connection layout. Retry hides the layout and shows progress, and a
 * failed app config request brings the layout back so the user can tap again.
 */
package com.garrovik.newspost.ui.nointernet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ui.AbstractNoConnectionBinding;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.garrovik.newspost.NewsPost;
import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.AppPrefs;
import com.garrovik.newspost.data.remote.api.NewsPostApi;
import com.garrovik.newspost.ui.intro.IntroSliderActivity;

public class NoItemInternetImageActivity extends AppCompatActivity {

    AbstractNoConnectionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates activity_nointernet and keeps the generated binding, which every later view
        // toggle goes through.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nointernet);

        setupRetryButton();
    }

    private void setupRetryButton() {

        // Starts in the waiting-for-retry state: no spinner, message visible.
        binding.progressBar.setVisibility(View.GONE);
        binding.noConnectionLayout.setVisibility(View.VISIBLE);


        binding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            binding.progressBar.setVisibility(View.VISIBLE);
            binding.noConnectionLayout.setVisibility(View.GONE);

           fetchConfigAndProceed();


            }
        });
    }


    public void fetchConfigAndProceed(){
        // An interval of 0 seconds asks Remote Config to fetch from the server rather than reuse a
        // cached result; the listener is tied to this activity.
        FirebaseRemoteConfig.getInstance().fetch(0).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                // Fetched values only take effect after activate, so a failed fetch leaves the
                // earlier values active; the navigation below runs either way.
                if (task.isSuccessful()) {
                    FirebaseRemoteConfig.getInstance().activate();
                }

                AppPrefs prefs = AppPrefs.getAppPrefs();
                if (prefs.isCategoriesUpdate()) {
                    Intent intent = new Intent(NoItemInternetImageActivity.this, IntroSliderActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the task, so back cannot return to
                    // the no-connection screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    finish();
                } else {
                    NewsPost.getInstance().getApi().fetchConfigs(new NewsPostApi.ConfigCallback() {
                        @Override
                        public void onSuccess() {
                            Intent intent = new Intent(NoItemInternetImageActivity.this, IntroSliderActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            finish();
                        }

                        @Override
                        public void onComplete(boolean noconnection) {

                            // Restores the retry screen that was hidden when the button was
                            // tapped; the noconnection flag is not read.
                            binding.progressBar.setVisibility(View.GONE);
                            binding.noConnectionLayout.setVisibility(View.VISIBLE);


                        }
                    });

                 }
            }
        });

    }
}

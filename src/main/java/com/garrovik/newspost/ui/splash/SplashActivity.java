package com.garrovik.newspost.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.ViewModelLazy;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.garrovik.newspost.NewsPost;
import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.AppPrefs;
import com.garrovik.newspost.data.remote.api.NewsPostApi;
import com.garrovik.newspost.ui.home.HomeActivity;
import com.garrovik.newspost.ui.intro.IntroSliderActivity;
import com.garrovik.newspost.ui.nointernet.NoItemInternetImageActivity;

import fh.i_2;
import fh.v_2;

import rh.j_2;
import rh.n_2;

/**
 * Splash screen that waits for the view model's minimum time, then after a further delay routes to
 * the intro, home or no-internet screen and finishes itself.
 */
public final class SplashActivity extends HiltBaseActivity {

  private final SplashViewModel getViewModel() {
    return (SplashViewModel) viewModel.getValue();
  }

  /**
   * The view model is built on first getViewModel() call and lives in this activity's
   * ViewModelStore, so its start time survives configuration changes.
   */
  private final i_2 viewModel = new ViewModelLazy(n_2.a(SplashViewModel.class), new ViewModelStoreGetter(this), new DefaultFactoryGetter(this));

  /**
   * Posting on the main looper keeps navigation on the UI thread; onPause clears this handler's
   * queue.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());


  private final qh.a_2<v_2> initCallback = new RouteAction();

  private final class RouteAction extends j_2 implements qh.a_2 {
      RouteAction() {
          super(0);
      }

      /**
    * Launch appropriate next screen based on certain conditions
    */
      @Override
      public Object b() {
          route();
          return v_2.a;
      }

      public final void route() {
          routeToNextScreen();
      }
  }

  private final void postNavigation() {
    // Navigation fires 1500 ms after the minimum time has passed, unless onPause removes it first.
    handler.postDelayed(() -> initCallback.b(), 1500L);
  }

  private final void awaitPreDraw() {
    final View content = findViewById(android.R.id.content);

      // Returning false cancels the pending draw, so content stays undrawn until
      // isMinimumTimeElapsed is true.
      content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
          boolean z = false;
          if (SplashActivity.this.getViewModel().isMinimumTimeElapsed()) {
            // The listener removes itself so navigation is posted only once.
            content.getViewTreeObserver().removeOnPreDrawListener(this);
            postNavigation();
            z = true;
          }
          return z;
        }
      });
  }

  private final void routeToNextScreen() {
    // When the stored version code differs from 18, both update flags are cleared so routing
    // treats categories and configs as not updated.
    if (AppPrefs.getAppPrefs().getAppVersionCode() != 18) {
      AppPrefs.getAppPrefs().setAppVersionCode(18);
      AppPrefs.getAppPrefs().setCategoriesUpdate(false);
      AppPrefs.getAppPrefs().setConfigsUpdated(false);
    }
    // The task result is not inspected, so success and failure of the Remote Config task route the
    // same way.
    FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(this, (tasks) -> {
      final SplashActivity activity = SplashActivity.this;
      rh.i_2.e(tasks, "it");
      // A new API instance is installed on every routing run, replacing any earlier one.
      NewsPost.Companion.getInstance().setApi(new NewsPostApi());
      // Categories updated leads to home, fetching configs first when the configs flag is set;
      // otherwise the configs fetch decides between intro and no-internet.
      if (AppPrefs.getAppPrefs().isCategoriesUpdate()) {

        if (!AppPrefs.getAppPrefs().isConfigsUpdated()) {
          Intent intent = new Intent(activity, HomeActivity.class);
          activity.startActivity(intent);
          z2.a_2.a(activity);
          activity.finish();
          return;
        } else {
          NewsPostApi api = NewsPost.Companion.getInstance().getApi();
          rh.i_2.c(api);
          api.fetchConfigs(new NewsPostApi.ConfigCallback() {
            @Override
            public void onSuccess() {
              AppPrefs.getAppPrefs().setConfigsUpdated(false);
              Intent intent = new Intent(activity, HomeActivity.class);
              activity.startActivity(intent);
              z2.a_2.a(activity);
              activity.finish();
            }

            @Override
            public void onComplete(boolean success) {
              Intent intent = new Intent(activity, HomeActivity.class);
              activity.startActivity(intent);
              z2.a_2.a(activity);
              activity.finish();
            }
          });
        }

      } else {
        NewsPostApi api = NewsPost.Companion.getInstance().getApi();
        rh.i_2.c(api);
        api.fetchConfigs(new NewsPostApi.ConfigCallback() {
          @Override
          public void onSuccess() {
            Intent intent = new Intent(activity, IntroSliderActivity.class);
            activity.startActivity(intent);
            z2.a_2.a(activity);
            activity.finish();
          }

          @Override
          public void onComplete(boolean success) {
            Intent intent = new Intent(activity, NoItemInternetImageActivity.class);
            activity.startActivity(intent);
            z2.a_2.a(activity);
            activity.finish();
          }
        });
      }
    });
  }

  private static final boolean shouldKeepSplash() {
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    j0.b_2 splashScreen = j0.b_2.b.a(this);
    super.onCreate(savedInstanceState);
    if (h0.a_2.c()) {
      // shouldKeepSplash always returns true, so the system splash never dismisses itself;
      // finishing the activity ends it.
      splashScreen.c(() -> shouldKeepSplash());
    } else {
      setContentView(R.layout.splash_layout);
    }
    awaitPreDraw();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // A null token removes every pending callback and message on this handler, including the
    // delayed navigation.
    handler.removeCallbacksAndMessages(null);
  }



}

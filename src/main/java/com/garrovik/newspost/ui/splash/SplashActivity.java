/*
 * Holds the launch screen until its view model is more than five seconds old, then waits 1500 ms
 * more and routes onward. A pre-draw listener polls SplashViewModel and, once the time is up,
 * posts RouteAction on a main-thread handler; onPause drops that pending post and onResume posts
 * it again. Routing fetches Remote Config, installs a fresh NewsPostApi and picks the home, intro
 * or no-internet screen from the two update flags in AppPrefs.
 */
package com.garrovik.newspost.ui.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.BuildCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.ViewModelLazy;
import androidx.preference.PreferenceManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.garrovik.newspost.NewsPost;
import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.AppPrefs;
import com.garrovik.newspost.data.remote.api.NewsPostApi;
import com.garrovik.newspost.ui.home.HomeActivity;
import com.garrovik.newspost.ui.intro.IntroSliderActivity;
import com.garrovik.newspost.ui.nointernet.NoItemInternetImageActivity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SplashActivity extends HiltBaseActivity {

  private final SplashViewModel getViewModel() {
    return (SplashViewModel) viewModel.getValue();
  }

  /**
   * The view model lives in the activity's ViewModelStore, so its start time survives a
   * configuration change and a rotation does not restart the five-second wait.
   */
  private final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SplashViewModel.class), new ViewModelStoreGetter(this), new DefaultFactoryGetter(this));

  /**
   * Bound to the main looper, so the routing callback runs on the UI thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  /** Whether onPause dropped the posted navigation, which onResume then posts again. */
  private boolean navigationDropped;


  private final Function0<Unit> initCallback = new RouteAction();

  private final class RouteAction extends Lambda implements Function0 {
      RouteAction() {
          super(0);
      }

      /**
    * Launch appropriate next screen based on certain conditions
    */
      @Override
      public Object invoke() {
          route();
          return Unit.INSTANCE;
      }

      public final void route() {
          routeToNextScreen();
      }
  }

  private final void postNavigation() {
    // Navigation fires 1500 ms after the minimum time has passed, unless onPause removes it first.
    // onResume then posts it again.
    handler.postDelayed(() -> initCallback.invoke(), 1500L);
  }

  private final void awaitPreDraw() {
    final View content = findViewById(android.R.id.content);

      content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
          boolean proceed = false;
          // Returning false cancels the pending frame, so drawing is held back until the minimum
          // time has passed; the listener then removes itself, so navigation is posted once.
          // Example: view model created at 0 ms, drawing resumes on the first pre-draw after 5000
          // ms, routing about 1500 ms later.
          if (SplashActivity.this.getViewModel().isMinimumTimeElapsed()) {
            content.getViewTreeObserver().removeOnPreDrawListener(this);
            postNavigation();
            proceed = true;
          }
          return proceed;
        }
      });
  }

  private final void routeToNextScreen() {
    // Whenever the stored version code is not 18, it is set to 18 and both flags are cleared,
    // which sends this launch down the intro branch below.
    if (AppPrefs.getAppPrefs().getAppVersionCode() != 18) {
      AppPrefs.getAppPrefs().setAppVersionCode(18);
      AppPrefs.getAppPrefs().setCategoriesUpdate(false);
      AppPrefs.getAppPrefs().setConfigsUpdated(false);
    }
    // The task result is not inspected, so success and failure of the Remote Config task route the
    // same way.
    // The listener is not tied to the activity, so a fetch that ends while it is stopped still
    // routes.
    FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener((tasks) -> {
      final SplashActivity activity = SplashActivity.this;
      Intrinsics.checkNotNullParameter(tasks, "it");
      // A new NewsPostApi is installed on every completion before either branch reads it back, so
      // the checkNotNull calls below find it set.
      NewsPost.Companion.getInstance().setApi(new NewsPostApi());
      if (AppPrefs.getAppPrefs().isCategoriesUpdate()) {

        if (!AppPrefs.getAppPrefs().isConfigsUpdated()) {
          Intent intent = new Intent(activity, HomeActivity.class);
          activity.startActivity(intent);
          SlideTransition.play(activity);
          activity.finish();
          return;
        } else {
          NewsPostApi api = NewsPost.Companion.getInstance().getApi();
          Intrinsics.checkNotNull(api);
          api.fetchConfigs(new NewsPostApi.ConfigCallback() {
            @Override
            public void onSuccess() {
              // Clearing the flag makes the next launch skip the config fetch and go straight
              // home.
              AppPrefs.getAppPrefs().setConfigsUpdated(false);
              Intent intent = new Intent(activity, HomeActivity.class);
              activity.startActivity(intent);
              SlideTransition.play(activity);
              activity.finish();
            }

            @Override
            public void onComplete(boolean noconnection) {
              // Both callbacks start HomeActivity; the noconnection argument is not read.
              Intent intent = new Intent(activity, HomeActivity.class);
              activity.startActivity(intent);
              SlideTransition.play(activity);
              activity.finish();
            }
          });
        }

      } else {
        // Categories not yet updated: a fetch reaching onSuccess opens the intro slider, while
        // onComplete opens the no-internet screen.
        NewsPostApi api = NewsPost.Companion.getInstance().getApi();
        Intrinsics.checkNotNull(api);
        api.fetchConfigs(new NewsPostApi.ConfigCallback() {
          @Override
          public void onSuccess() {
            Intent intent = new Intent(activity, IntroSliderActivity.class);
            activity.startActivity(intent);
            SlideTransition.play(activity);
            activity.finish();
          }

          @Override
          public void onComplete(boolean noconnection) {
            Intent intent = new Intent(activity, NoItemInternetImageActivity.class);
            activity.startActivity(intent);
            SlideTransition.play(activity);
            activity.finish();
          }
        });
      }
    });
  }

  private static final boolean shouldKeepSplash() {
    // Always returns true, so the keep-on-screen condition set in onCreate never reports that the
    // splash may be dismissed.
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The theme the settings stored, applied at launch as the settings apply it.
    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
    // Example: autotheme unset gives MODE_NIGHT_FOLLOW_SYSTEM; autotheme false with theme unset or
    // "light" gives MODE_NIGHT_NO; any other theme string gives MODE_NIGHT_YES.
    AppCompatDelegate.setDefaultNightMode(settings.getBoolean("autotheme", true) ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        : "light".equals(settings.getString("theme", "light")) ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
    // The splash screen library requires installSplashScreen before super.onCreate.
    SplashScreen splashScreen = SplashScreen.Companion.installSplashScreen(this);
    super.onCreate(savedInstanceState);
    // Android 12 and later draw the system splash, so the splash layout is set only on older
    // versions.
    if (BuildCompat.isAtLeastS()) {
      splashScreen.setKeepOnScreenCondition(() -> shouldKeepSplash());
    } else {
      setContentView(R.layout.splash_layout);
    }
    awaitPreDraw();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Posted runnables are messages with what 0: the navigation is still pending.
    navigationDropped = handler.hasMessages(0);
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The full 1500 ms delay restarts: a pause 1000 ms after posting still waits 1500 ms after
    // resume.
    if (navigationDropped) {
      postNavigation();
    }
  }



}

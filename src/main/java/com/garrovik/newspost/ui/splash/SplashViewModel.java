package com.garrovik.newspost.ui.splash;

import android.app.Application;
import android.os.SystemClock;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * SplashViewModel tracks how long the splash screen has been shown.
 */
public final class SplashViewModel extends AndroidViewModel {

    public SplashViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

  /**
   * Taken once at creation; uptimeMillis ignores wall-clock changes.
   */
  private final long startTimeMillis = SystemClock.uptimeMillis();

  /**
   * Has minimum time passed? The minimum time is to show the splash screen.
   *
   * @return true when more than five seconds have passed since this view model was created
   */
  public final boolean isMinimumTimeElapsed() {
    // Strictly greater: created at 10000 ms, this returns true from 15001 ms on.
    return (SystemClock.uptimeMillis() - startTimeMillis) > 5000L;
    }
}

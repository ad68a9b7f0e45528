package com.garrovik.newspost.ui.splash;

/**
 * The component from HiltBaseActivity.generatedComponent() is cast to this type to inject SplashActivity.
 */
public interface SplashInjector {
  void inject(SplashActivity activity);
}

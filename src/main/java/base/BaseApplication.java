package base;

import android.app.Application;
import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManager;

import di.AppComponent;

/**
 * Base of the application class: keeps the application context for static callers, and holds
 * the application's Hilt component (di.AppComponent), as Hilt's activities ask of it.
 */
public class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    private static Context appContext;

    private final Object component = new AppComponent(this);

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public Object generatedComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }
}

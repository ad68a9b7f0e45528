package base;

import android.app.Application;
import android.content.Context;

/**
 * Base of the application class: keeps the application context for static callers.
 */
public class BaseApplication extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }
}

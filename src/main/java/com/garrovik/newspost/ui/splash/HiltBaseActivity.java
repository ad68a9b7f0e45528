package com.garrovik.newspost.ui.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base activity that creates the Hilt activity component on first use and injects the splash
 * activity once a context is available.
 */
public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager {
    // Must be volatile because creation of the type happens in a synchronized block while it can be accessed
    // outside it (without locking). Due to non-atomic read/write operations this can lead to semi-uninitialized structure
    // gets exposed to other Threads, which it can not handle for the sake of performance.
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltBaseActivity() {
        super();

        // Registered in the constructor so the listener is in place before any context callback
        // can fire.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                        this,
                        super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component manager for this activity, creating it on first use.
     */
    public final ActivityComponentManager getComponentManager() {
        // The unlocked check skips the lock after creation; the second check inside the lock stops
        // two threads each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager for this activity to use.
     *
     * <p>Override this to add additional behavior to the returned component manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectIfNeeded() {
        // The flag makes injection run at most once even if the context listener fires again.
        if (!injected) {
            injected = true;
            ((SplashInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

}

/*
 * Supplies Hilt's runtime with the component objects it asks for. The application object gives a
 * builder of retained components. Each retained component keeps one retained lifecycle and hands
 * out activity components, and each activity component serves as its own builder. The application
 * passed in here reaches every activity component through the enclosing instance.
 */
package di;

import android.app.Activity;
import android.app.Application;

import com.garrovik.newspost.ui.splash.SplashActivity;
import com.garrovik.newspost.ui.splash.SplashInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;

/**
 * The application's Hilt components, written by hand as HiltBaseActivity is (no code generation):
 * the application's builds a retained component for each activity, which builds that activity's.
 * The activity's injects the splash (it has no injected members) and gives Hilt's view model
 * factory, with no Hilt view models.
 */
public final class AppComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    private final Application application;

    public AppComponent(Application application) {
        this.application = application;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each build() of this builder makes a fresh RetainedComponent, so every retained scope
        // gets its own lifecycle object.
        return RetainedComponent::new;
    }

    final class RetainedComponent implements GeneratedComponent, ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * Created once per retained component and returned unchanged by
         * getActivityRetainedLifecycle, so the activities under one retained scope share it.
         */
        private final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new activity component on every request; nothing is cached across activities.
            return new ActivityComponentImpl();
        }
    }

    /**
     * An inner class of AppComponent rather than of RetainedComponent, so it reads the application
     * field directly.
     */
    final class ActivityComponentImpl implements GeneratedComponent, ActivityComponent, ActivityComponentBuilder,
            SplashInjector, DefaultViewModelFactories.ActivityEntryPoint {
        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // The activity is not kept, because nothing in this component depends on it.
            return this;
        }

        @Override
        public ActivityComponent build() {
            return this;
        }

        @Override
        public void inject(SplashActivity activity) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The empty key set means no view model is created through a Hilt component, which is
            // why no component builder is passed.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, Collections.emptySet(), null);
        }
    }
}

/*
 * Hands a ViewModelLazy the activity's default ViewModel factory as a no-argument Kotlin function,
 * so the factory is only requested when the view model is first created.
 */
package com.garrovik.newspost.ui.splash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DefaultFactoryGetter extends Lambda implements Function0 {
    final ComponentActivity activity;

    public DefaultFactoryGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}

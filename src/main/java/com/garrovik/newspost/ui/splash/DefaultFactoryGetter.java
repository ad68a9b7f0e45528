package com.garrovik.newspost.ui.splash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import rh.j_2;

/**
 * Hands the activity's default ViewModel factory to the lazy view model when it is built.
 */
public final class DefaultFactoryGetter extends j_2 implements qh.a_2 {
    final ComponentActivity activity;

    public DefaultFactoryGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory b() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}

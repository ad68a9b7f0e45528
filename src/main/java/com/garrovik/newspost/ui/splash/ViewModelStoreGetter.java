package com.garrovik.newspost.ui.splash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import rh.i_2;
import rh.j_2;

/**
 * Hands the activity's ViewModelStore to the lazy view model, so the model lives as long as that
 * store.
 */
public final class ViewModelStoreGetter extends j_2 implements qh.a_2 {
    final ComponentActivity activity;

    public ViewModelStoreGetter(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore b() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        i_2.d(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}

/*
 * Fragment base holding a visible flag set by callers, plus empty onShown and onHidden hooks that
 * subclasses may override.
 */
package com.garrovik.newspost.ui.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    private boolean visible;

    public void onShown() {
    }

    public void onHidden() {

    }


    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}

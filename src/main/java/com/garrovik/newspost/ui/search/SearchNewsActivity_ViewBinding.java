/*
 * Binds the search screen's views by id into SearchNewsActivity's fields and forwards taps on the
 * floating action button to onFabClick. Each lookup throws if no view has that id, naming the
 * field or method in its message.
 */
package com.garrovik.newspost.ui.search;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.garrovik.newspost.R;

public class SearchNewsActivity_ViewBinding implements Unbinder {

    private View fabButton;

    public SearchNewsActivity_ViewBinding(final SearchNewsActivity target, View source) {
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.floating_search_view, "field 'searchView'", FloatingSearchView.class);

        fabButton = Utils.findRequiredView(source, R.id.floating_action_button, "method 'onFabClick'");
        // The debouncing listener drops repeated taps that arrive before the first one has been
        // handled.
        fabButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFabClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}

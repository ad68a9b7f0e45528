package com.garrovik.newspost.ui.home.fragments.stories;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.widget.i0_2;
import com.facebook.litho.x3_2;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaJustify;
import com.garrovik.newspost.R;

import stories.StoriesContext;
import app.stories.StoriesHorizontalList;

import k7.g_2;

import app.ui.AbstractFabListBinding;

import rh.i_2;

import app.widgets.ErrorComponent;

/**
 * Full-screen stories screen for one category. The category comes from the intent extra "TAG" and
 * is also used as the toolbar title.
 */
public final class StoriesActivity extends AppCompatActivity {
    public AbstractFabListBinding binding;

    public String category;

    /**
     * The list and the error component are given the same StoriesContext instance. The list is
     * built with an empty query and is filtered only by the category.
     */
    private final void setUpComponent() {
        StoriesContext storyContext = new StoriesContext(null);
        ComponentContext context = new ComponentContext(this);
        g_2 rootComponent = g_2.Q3(context)
                .V0(false)
                .b1(true)
                .U1(StoriesHorizontalList.create(new g7.p_2(this))
                        .category(getCategory())
                        .query("")
                        .storiesContext(storyContext)
                        .fullScreen(true)
                        .a())
                .h1(ErrorComponent.create(context)
                        .storiesContext(storyContext))
                .x1(x3_2.Q3(context).J0(i0_2.M3(context)
                                .O(50.0f).A0(50.0f)
                                .c0(YogaEdge.BOTTOM, 60f))
                        .j1(YogaJustify.CENTER)
                        .K0(YogaAlign.CENTER).m())
                .M1(k7.b_2.h()
                        .c(1)
                        .d(false)
                        .b(2)
                        .a())
                .m();
        getBinding().listView.setComponent(rootComponent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before anything else in onCreate, because getBinding is read by
        // the toolbar setup and by setUpComponent.
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_stories));
        setSupportActionBar(getBinding().toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.t(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.r(true);
        }
        String stringExtra = getIntent().getStringExtra("TAG");
        i_2.c(stringExtra);
        i_2.d(stringExtra, "intent.getStringExtra(Constants.TAG)!!");
        // The category is stored before setUpComponent runs, because the list builder reads it
        // through getCategory.
        setCategory(stringExtra);
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.v(getCategory());
        }
        // This runs last, because it needs both the binding and the category to be set.
        setUpComponent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        i_2.e(menuItem, "item");
        // Only this item id triggers back navigation. The super result is still returned for every
        // item.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * This returns the field once set. Before onCreate assigns it, control reaches i_2.q and then
     * returns null.
     */
    public final AbstractFabListBinding getBinding() {
        AbstractFabListBinding abstractFabListBinding = this.binding;
        if (abstractFabListBinding != null) {
            return abstractFabListBinding;
        }
        i_2.q("binding");
        return null;
    }

    public final String getCategory() {
        String str = this.category;
        if (str != null) {
            return str;
        }
        i_2.q("category");
        return null;
    }

    public final void setBinding(AbstractFabListBinding abstractFabListBinding) {
        i_2.e(abstractFabListBinding, "<set-?>");
        this.binding = abstractFabListBinding;
    }

    public final void setCategory(String str) {
        i_2.e(str, "<set-?>");
        this.category = str;
    }
}

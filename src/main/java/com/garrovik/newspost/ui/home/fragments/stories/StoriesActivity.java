/*
 * Shows the stories of one category, named by the intent's "TAG" extra, as a two-column Litho grid
 * on a data-bound screen. The toolbar is titled with that category and navigates up. onCreate
 * stores the binding and the category in that order, then setUpComponent builds the list and
 * installs it in the binding's listView. binding and category start unset and their getters throw
 * until they are set, so setUpComponent only works once onCreate has stored both.
 */
package com.garrovik.newspost.ui.home.fragments.stories;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.Row;
import com.facebook.litho.sections.SectionContext;
import com.facebook.litho.sections.widget.GridRecyclerConfiguration;
import com.facebook.litho.sections.widget.RecyclerCollectionComponent;
import com.facebook.litho.widget.Progress;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaJustify;
import com.garrovik.newspost.R;

import app.stories.RetryRefresh;
import app.stories.StoriesHorizontalList;

import app.ui.AbstractFabListBinding;

import kotlin.jvm.internal.Intrinsics;

import app.widgets.ErrorComponent;

public final class StoriesActivity extends AppCompatActivity {
    /**
     * Holds the activity_stories binding; onCreate assigns it through setBinding before the
     * toolbar or list view is read.
     */
    public AbstractFabListBinding binding;

    /**
     * Category taken from the "TAG" extra; it feeds both the toolbar title and the list's category
     * filter.
     */
    public String category;

    /**
     * The list and the error component are given the same RetryRefresh instance. The list is
     * built with an empty query and is filtered only by the category.
     */
    private final void setUpComponent() {
        RetryRefresh refresh = new RetryRefresh(null);
        ComponentContext context = new ComponentContext(this);
        // disablePTR(true) turns off the collection's pull-to-refresh, and clipToPadding(false)
        // lets grid cells draw into the padding. The loading row centres a 50 by 50 dip spinner
        // with a 60 dip bottom margin. The grid is vertical, not reversed, with two columns.
        RecyclerCollectionComponent rootComponent = RecyclerCollectionComponent.create(context)
                .clipToPadding(false)
                .disablePTR(true)
                .section(StoriesHorizontalList.create(new SectionContext(this))
                        .setCategoryName(getCategory())
                        .setQuery("")
                        .setRefresh(refresh)
                        .setExpanded(true)
                        .build())
                .errorComponent(ErrorComponent.create(context)
                        .refresh(refresh))
                .loadingComponent(Row.create(context).child(Progress.create(context)
                                .heightDip(50.0f).widthDip(50.0f)
                                .marginDip(YogaEdge.BOTTOM, 60f))
                        .justifyContent(YogaJustify.CENTER)
                        .alignItems(YogaAlign.CENTER).build())
                .recyclerConfiguration(GridRecyclerConfiguration.create()
                        .orientation(LinearLayoutManager.VERTICAL)
                        .reverseLayout(false)
                        .numColumns(2)
                        .build())
                .build();
        getBinding().listView.setComponent(rootComponent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating and storing the binding first is what lets the following getBinding calls
        // return instead of throwing.
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_stories));
        setSupportActionBar(getBinding().toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        // A missing "TAG" extra makes checkNotNull throw here, so the activity cannot come up
        // without a category.
        String categoryExtra = getIntent().getStringExtra("TAG");
        Intrinsics.checkNotNull(categoryExtra);
        Intrinsics.checkNotNullExpressionValue(categoryExtra, "intent.getStringExtra(Constants.TAG)!!");
        setCategory(categoryExtra);
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setTitle(getCategory());
        }
        // Runs last because it reads both getBinding and getCategory.
        setUpComponent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The toolbar's up arrow behaves as back; the item still goes to super, whose result is
        // returned.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * This returns the field once set. Before onCreate assigns it, control reaches
     * Intrinsics.throwUninitializedPropertyAccessException and then
     * returns null.
     */
    public final AbstractFabListBinding getBinding() {
        AbstractFabListBinding abstractFabListBinding = this.binding;
        if (abstractFabListBinding != null) {
            return abstractFabListBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Returns the category once it is set; before that throwUninitializedPropertyAccessException
     * throws, so the return null is not reached.
     */
    public final String getCategory() {
        String category = this.category;
        if (category != null) {
            return category;
        }
        Intrinsics.throwUninitializedPropertyAccessException("category");
        return null;
    }

    public final void setBinding(AbstractFabListBinding abstractFabListBinding) {
        // Both setters throw on null through checkNotNullParameter.
        Intrinsics.checkNotNullParameter(abstractFabListBinding, "<set-?>");
        this.binding = abstractFabListBinding;
    }

    public final void setCategory(String category) {
        Intrinsics.checkNotNullParameter(category, "<set-?>");
        this.category = category;
    }
}

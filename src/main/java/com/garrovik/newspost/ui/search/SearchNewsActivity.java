package com.garrovik.newspost.ui.search;

import app.util.AppUtils;
import app.util.VoiceSearchDialogs;
import app.news.NewsFragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.google.gson.Gson;
import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.Item;
import com.garrovik.newspost.data.models.TopLevel;
import com.garrovik.newspost.data.models.TrendingItem;
import com.garrovik.newspost.data.remote.api.NewsPostApi;
import com.garrovik.newspost.utils.VoiceSearchType;

import java.util.List;

import r2.g_2;

/**
 * Search screen. Query changes, suggestion picks and voice results all end in a NewsFragment for
 * the chosen query.
 */
public class SearchNewsActivity extends AppCompatActivity
        implements NewsPostApi.SuggestionsCallback,
        FloatingSearchView.e0_2, FloatingSearchView.z_2,
        FloatingSearchView.d0_2,
        NewsPostApi.TrendingCallback,
        g_2.a_2 {

    @BindView
    Toolbar mToolbar;
    @BindView
    FloatingSearchView searchView;

    public LinearLayoutManager layoutManager;
    NewsFragment currentFragment;

    private NewsPostApi newsPostApi;
    private List<TrendingItem> trendingItems;
    private int tabIndex;

    /**
     * Used once from onCreate for the launch query. Later searches go through showSearchQuery.
     */
    private void showSearchResults(String query, int tabIndex) {
        mToolbar.setTitle(query);
        searchView.T();
        FragmentTransaction transaction = getSupportFragmentManager().m();
        currentFragment = NewsFragment.newInstance(query, tabIndex);
        transaction.b(R.id.container_fragment, currentFragment);
        transaction.h(null);
        transaction.j();
        // Queries carry spaces as "+", so "world+cup" is titled "world cup".
        searchView.setSearchBarTitle(query.replace("+", " "));
    }

    private void showSearchQuery(String query) {
        mToolbar.setTitle(query);
        searchView.T();
        getFragmentManager().popBackStack();
        FragmentTransaction transaction = getSupportFragmentManager().m();
        // Later searches reuse the tab index from the launching intent.
        currentFragment = NewsFragment.newInstance(query, tabIndex);
        transaction.s(R.id.container_fragment, currentFragment);
        transaction.h(null);
        transaction.j();
        searchView.setSearchBarTitle(query.replace("+", " "));
    }

    //Suggestions Click Callback
    @Override
    public void D(SearchSuggestion searchSuggestion) {
        showSearchQuery(searchSuggestion.getBody());
    }

    //Trending Items Callback
    @Override
    public void onItems(List<Item> items) {
        // The converted list is cached for loadTrendingItems and the voice dialog even when it is
        // not displayed. The null check covers a failed conversion.
        trendingItems = AppUtils.itemsToTrendingItems(items);
        if (searchView.d0() && trendingItems != null) {
            searchView.U();
            searchView.m0(trendingItems);
        }
    }

    //Query Change Callback
    @Override
    public void M(String s, String s1) {
        // Only acts when the text actually changed. Runs of whitespace become "+", so "world  cup"
        // becomes "world+cup".
        if (!s.equals(s1)) {
            String query = s1.replaceAll("\\s+", "+");
            // A blank query falls back to trending items. While offline, nothing is requested.
            if (!query.trim().isEmpty() && AppUtils.isNetworkConnected()) {
                newsPostApi.fetchSuggestions(query, this);
            } else if (AppUtils.isNetworkConnected()) {
                loadTrendingItems();
            }
        }
    }

    //Search Suggestions Callback
    @Override
    public void onSuggestions(TopLevel topLevel) {
        searchView.U();
        searchView.m0(AppUtils.suggestionsToTrendingItems(topLevel.getCompleteSuggestion()));
    }

    //Search in Suggestions Callback
    @Override
    public void x(String s) {
        showSearchQuery(s);
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // finish() makes Back always leave this screen, even when super only popped a search
        // result.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        ButterKnife.bind(this);
        newsPostApi = new NewsPostApi();

        setSupportActionBar(mToolbar);
        i0().r(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.F2(RecyclerView.VERTICAL);

        searchView.setOnFocusChangeListener(this);
        searchView.setOnQueryChangeListener(this::M);
        searchView.setOnSearchListener(this);
        searchView.setOnBindSuggestionCallback(new u2.a_2.c_2() {
            @Override
            public void a(View suggestionView, ImageView leftIcon, TextView textView, SearchSuggestion item, int itemPosition) {
                leftIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_trending));
                textView.setText(item.getBody());
                textView.setTextColor(getResources().getColor(R.color.grey_60));

            }
        });
        String query = getIntent().getStringExtra("query");
        // Tab defaults to 0. The intent must carry a "query" extra, since showSearchResults calls
        // replace on it.
        tabIndex = getIntent().getIntExtra("tab", 0);
        searchView.setOnMenuItemClickListener(new FloatingSearchView.c0_2() {
            @Override
            public void a(MenuItem item) {
            }
        });
        searchView.setOnHomeActionClickListener(new FloatingSearchView.a0_2() {
            @Override
            public void a() {
                onBackPressed();
                finish();
            }
        });
        searchView.setOnMenuItemClickListener(new FloatingSearchView.c0_2() {
            @Override
            public void a(MenuItem item) {
                if (item.getItemId() == R.id.action_voice_rec) {
                    DialogFragment voiceToTextDialogFragment;
                    // When the check fails, a dialog tagged Permission is shown. Otherwise a Voice
                    // dialog gets up to three cached trending items, e.g. 5 cached give the first
                    // three, and 0 or null give none.
                    if (!s2.c_2.b(SearchNewsActivity.this)) {
                        voiceToTextDialogFragment = new s2.g_2();
                        voiceToTextDialogFragment.x2(getSupportFragmentManager(), VoiceSearchType.Permission.name());
                    } else {
                        voiceToTextDialogFragment = new com.algolia.instantsearch.voice.ui.c_2();
                        if (trendingItems != null && trendingItems.size() >= 3) {
                            ((com.algolia.instantsearch.voice.ui.c_2) voiceToTextDialogFragment).B2(trendingItems.get(0).getBody(),
                                    trendingItems.get(1).getBody(),
                                    trendingItems.get(2).getBody());
                        } else if (trendingItems != null && trendingItems.size() >= 2) {
                            ((com.algolia.instantsearch.voice.ui.c_2) voiceToTextDialogFragment).B2(trendingItems.get(0).getBody(),
                                    trendingItems.get(1).getBody());
                        } else if (trendingItems != null && trendingItems.size() >= 1) {
                            ((com.algolia.instantsearch.voice.ui.c_2) voiceToTextDialogFragment).B2(trendingItems.get(0).getBody());
                        }
                        voiceToTextDialogFragment.x2(getSupportFragmentManager(), VoiceSearchType.Voice.name());
                    }

                }
            }
        });

        // The launch query is shown before trending items load, so the search view starts with
        // results.
        showSearchResults(query, tabIndex);

        loadTrendingItems();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_news, menu);
        return true;
    }

    @OnClick
    public void onFabClick() {
        if (currentFragment != null) {
            currentFragment.refresh();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_search) {
            searchView.T();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (s2.c_2.c(requestCode, grantResults)) {
            if (s2.c_2.a(grantResults)) {
                VoiceSearchDialogs.showVoiceSearch(getSupportFragmentManager());
            } else if (s2.c_2.f(this)) {
                s2.c_2.j(this, VoiceSearchDialogs.getPositiveButton(getSupportFragmentManager()));
            } else {
                s2.c_2.g(VoiceSearchDialogs.getPositiveButton(getSupportFragmentManager()));

            }
        }
    }

    @Override
    public void r() {

    }

    @Override
    public void s() {

    }

    @Override
    public void v(String[] results) {
        Log.e("VOICESEARCH", new Gson().toJson(results));
        // Only the first voice result is searched. An empty array is ignored.
        if (results.length > 0) {
            showSearchQuery(results[0]);
        }
    }

    /**
     * A cached non-empty list is reused without a network call. Offline with no cache, nothing is
     * shown.
     */
    public void loadTrendingItems() {
        if (trendingItems != null && trendingItems.size() > 0) {
            showTrendingSuggestions();
        } else {
            if (AppUtils.isNetworkConnected()) {
                newsPostApi.fetchTrendingKeywords(this::onItems);
            }
        }
    }

    public void showTrendingSuggestions() {
        if (searchView.d0()) {
            searchView.U();
            searchView.m0(trendingItems);
        }
    }
}

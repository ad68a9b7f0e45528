/*
 * Hosts search results for a query passed in the launching intent, plus a floating search bar that
 * offers trending keywords when it gains focus or its text is empty, and completion suggestions
 * while typing. Submitting, picking a suggestion or speaking a phrase replaces the shown
 * NewsFragment with a new one for that query and the tab index read at start. Trending keywords
 * are fetched once and cached in trendingItems, which also supplies example phrases to the voice
 * dialog. API replies arrive through the callback interfaces the activity implements.
 */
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
import com.garrovik.newspost.utils.DialogTag;

import java.util.List;

import com.algolia.instantsearch.voice.VoiceSpeechRecognizer;
import com.algolia.instantsearch.voice.ui.Voice;
import com.algolia.instantsearch.voice.ui.VoiceInputDialogFragment;
import com.algolia.instantsearch.voice.ui.VoicePermissionDialogFragment;
import com.arlib.floatingsearchview.suggestions.SearchSuggestionsAdapter;

public class SearchNewsActivity extends AppCompatActivity
        implements NewsPostApi.SuggestionsCallback,
        FloatingSearchView.OnSearchListener, FloatingSearchView.OnFocusChangeListener,
        FloatingSearchView.OnQueryChangeListener,
        NewsPostApi.TrendingCallback,
        VoiceSpeechRecognizer.ResultsListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.floating_search_view)
    FloatingSearchView searchView;

    public LinearLayoutManager layoutManager;
    /**
     * Most recently shown results fragment; the floating action button refreshes it, and it stays
     * null until the first results are shown.
     */
    NewsFragment currentFragment;

    private NewsPostApi newsPostApi;
    /**
     * Cache of trending keywords; null until the first fetch returns, after which
     * loadTrendingItems reuses it instead of calling the API again.
     */
    private List<TrendingItem> trendingItems;
    /**
     * Tab passed with the starting intent, reused for every later search so new results open on
     * the same tab.
     */
    private int tabIndex;

    /**
     * Called once from onCreate: adds the first results fragment on top of the container and
     * records it on the back stack.
     */
    private void showSearchResults(String query, int tabIndex) {
        mToolbar.setTitle(query);
        searchView.clearSearchFocus();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        currentFragment = NewsFragment.newInstance(query, tabIndex);
        transaction.add(R.id.container_fragment, currentFragment);
        transaction.addToBackStack(null);
        transaction.commit();
        // Queries may carry + in place of spaces; the bar title shows them as spaces, so
        // world+news reads as world news.
        searchView.setSearchBarTitle(query.replace("+", " "));
    }

    private void showSearchQuery(String query) {
        mToolbar.setTitle(query);
        searchView.clearSearchFocus();
        // Pops the previous search entry before the replace, so each new search takes the place of
        // the last one instead of stacking up.
        getSupportFragmentManager().popBackStack();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        currentFragment = NewsFragment.newInstance(query, tabIndex);
        transaction.replace(R.id.container_fragment, currentFragment);
        transaction.addToBackStack(null);
        transaction.commit();
        searchView.setSearchBarTitle(query.replace("+", " "));
    }

    //Suggestions Click Callback
    @Override
    public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
        showSearchQuery(searchSuggestion.getBody());
    }

    //Trending Items Callback
    @Override
    public void onItems(List<Item> items) {
        trendingItems = AppUtils.itemsToTrendingItems(items);
        // Suggestions are swapped in only if the bar is still focused when the reply arrives; the
        // converted list is cached either way.
        if (searchView.isSearchBarFocused() && trendingItems != null) {
            searchView.clearSuggestions();
            searchView.swapSuggestions(trendingItems);
        }
    }

    //Query Change Callback
    @Override
    public void onSearchTextChanged(String oldQuery, String newQuery) {
        if (!oldQuery.equals(newQuery)) {
            // Runs of whitespace become a single +, so world  news becomes world+news. Only empty
            // text yields an empty query: three spaces turn into + and are still sent for
            // suggestions.
            String query = newQuery.replaceAll("\\s+", "+");
            if (!query.trim().isEmpty() && AppUtils.isNetworkConnected()) {
                // Both branches need a connection; offline, typing leaves the current suggestions
                // as they are.
                newsPostApi.fetchSuggestions(query, this);
            } else if (AppUtils.isNetworkConnected()) {
                loadTrendingItems();
            }
        }
    }

    //Search Suggestions Callback
    @Override
    public void onSuggestions(TopLevel topLevel) {
        // Completion suggestions replace the list whatever the focus state and are not cached,
        // unlike trending items.
        searchView.clearSuggestions();
        searchView.swapSuggestions(AppUtils.suggestionsToTrendingItems(topLevel.getCompleteSuggestion()));
    }

    //Search in Suggestions Callback
    @Override
    public void onSearchAction(String currentQuery) {
        showSearchQuery(currentQuery);
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        // Fills mToolbar and searchView and wires the floating action button through
        // SearchNewsActivity_ViewBinding; it must run before any of those fields is used.
        ButterKnife.bind(this);
        newsPostApi = new NewsPostApi();

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        searchView.setOnFocusChangeListener(this);
        searchView.setOnQueryChangeListener(this::onSearchTextChanged);
        searchView.setOnSearchListener(this);
        // Every suggestion row, trending or completion, gets the trending icon and the same grey
        // text.
        searchView.setOnBindSuggestionCallback(new SearchSuggestionsAdapter.OnBindSuggestionCallback() {
            @Override
            public void onBindSuggestion(View suggestionView, ImageView leftIcon, TextView textView, SearchSuggestion item, int itemPosition) {
                leftIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_trending));
                textView.setText(item.getBody());
                textView.setTextColor(getResources().getColor(R.color.grey_60));

            }
        });
        String query = getIntent().getStringExtra("query");
        // A missing tab extra means tab 0.
        tabIndex = getIntent().getIntExtra("tab", 0);
        searchView.setOnMenuItemClickListener(new FloatingSearchView.OnMenuItemClickListener() {
            @Override
            public void onActionMenuItemSelected(MenuItem item) {
            }
        });
        searchView.setOnHomeActionClickListener(new FloatingSearchView.OnHomeActionClickListener() {
            @Override
            public void onHomeClicked() {
                onBackPressed();
                finish();
            }
        });
        searchView.setOnMenuItemClickListener(new FloatingSearchView.OnMenuItemClickListener() {
            @Override
            public void onActionMenuItemSelected(MenuItem item) {
                if (item.getItemId() == R.id.action_voice_rec) {
                    DialogFragment voiceToTextDialogFragment;
                    // Without record-audio permission the permission dialog opens; otherwise the
                    // voice input dialog opens with up to three trending keywords as example
                    // phrases, so two cached items give two phrases and an empty or missing cache
                    // gives none.
                    if (!Voice.isRecordAudioPermissionGranted(SearchNewsActivity.this)) {
                        voiceToTextDialogFragment = new VoicePermissionDialogFragment();
                        voiceToTextDialogFragment.show(getSupportFragmentManager(), DialogTag.Permission.name());
                    } else {
                        voiceToTextDialogFragment = new VoiceInputDialogFragment();
                        if (trendingItems != null && trendingItems.size() >= 3) {
                            ((VoiceInputDialogFragment) voiceToTextDialogFragment).setSuggestions(trendingItems.get(0).getBody(),
                                    trendingItems.get(1).getBody(),
                                    trendingItems.get(2).getBody());
                        } else if (trendingItems != null && trendingItems.size() >= 2) {
                            ((VoiceInputDialogFragment) voiceToTextDialogFragment).setSuggestions(trendingItems.get(0).getBody(),
                                    trendingItems.get(1).getBody());
                        } else if (trendingItems != null && trendingItems.size() >= 1) {
                            ((VoiceInputDialogFragment) voiceToTextDialogFragment).setSuggestions(trendingItems.get(0).getBody());
                        }
                        voiceToTextDialogFragment.show(getSupportFragmentManager(), DialogTag.Voice.name());
                    }

                }
            }
        });

        // Trending items are requested after the first results are shown; they only appear while
        // the bar is focused.
        showSearchResults(query, tabIndex);

        loadTrendingItems();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_news, menu);
        return true;
    }

    @OnClick(R.id.floating_action_button)
    public void onFabClick() {
        // Does nothing until a results fragment exists.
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
            searchView.clearSearchFocus();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only the record-audio request: granted opens voice search, a denial that can
        // still be explained shows the rationale, and otherwise manual instructions are shown,
        // both with a button from VoiceSearchDialogs.
        if (Voice.isRecordPermissionWithResults(requestCode, grantResults)) {
            if (Voice.isPermissionGranted(grantResults)) {
                VoiceSearchDialogs.showVoiceSearch(getSupportFragmentManager());
            } else if (Voice.shouldExplainPermission(this)) {
                Voice.showPermissionRationale(this, VoiceSearchDialogs.getPositiveButton(getSupportFragmentManager()));
            } else {
                Voice.showPermissionManualInstructions(VoiceSearchDialogs.getPositiveButton(getSupportFragmentManager()));

            }
        }
    }

    @Override
    public void onFocus() {
        // Focusing the bar shows trending keywords, from the cache when it holds any.
        loadTrendingItems();
    }

    @Override
    public void onFocusCleared() {

    }

    @Override
    public void onResults(String[] results) {
        Log.e("VOICESEARCH", new Gson().toJson(results));
        // Only the first recognised phrase is searched; an empty result array leaves the screen as
        // it is.
        if (results.length > 0) {
            showSearchQuery(results[0]);
        }
    }

    public void loadTrendingItems() {
        // Uses the cache when it holds at least one item; otherwise requests keywords if
        // connected, with onItems handling the reply. Offline with an empty cache, nothing is
        // shown.
        if (trendingItems != null && trendingItems.size() > 0) {
            showTrendingSuggestions();
        } else {
            if (AppUtils.isNetworkConnected()) {
                newsPostApi.fetchTrendingKeywords(this::onItems);
            }
        }
    }

    public void showTrendingSuggestions() {
        // Skipped when the bar is unfocused; the next onFocus calls back here.
        if (searchView.isSearchBarFocused()) {
            searchView.clearSuggestions();
            searchView.swapSuggestions(trendingItems);
        }
    }
}

/*
 * Shows story rows in a LithoView that onCreateView makes empty; loadStories later fills it with a
 * recycler of StoriesCategoriesList built from the stored story tags.
 */
package stories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;
import com.facebook.litho.sections.SectionContext;
import com.facebook.litho.sections.widget.RecyclerCollectionComponent;
import com.garrovik.newspost.data.models.AppConfigs;
import com.garrovik.newspost.ui.fragments.BaseFragment;

import java.util.ArrayList;

import app.stories.StoriesCategoriesList;

/** Home's stories page: a row of stories for each stored story category, built when the page is first reached. */
public class StoriesFragment extends BaseFragment {
    private LithoView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new LithoView(requireContext());
        return listView;
    }

    /**
     * Needs onCreateView to have run, as listView is set only there; each call replaces the shown
     * component with a new list.
     */
    public void loadStories() {
        ComponentContext c = new ComponentContext(requireContext());
        listView.setComponent(RecyclerCollectionComponent.create(c)
                .section(StoriesCategoriesList.create(new SectionContext(c))
                        .setTags(new ArrayList<>(AppConfigs.getStoryTags())).build())
                .build());
    }
}

/*
 * Shows a dark bottom-sheet menu for one story with report, two share rows and a close row.
 * setStory must run before the view is created: it stores the story and copies its fUrl into url,
 * which both share handlers read. onCreateView inflates the binding and onViewCreated attaches the
 * click handlers, each of which dismisses the sheet.
 */
package detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import helper.ShareHelper;

import com.garrovik.newspost.data.models.Stories;
import com.garrovik.newspost.ui.fragments.DarkBottomSheetFragment;
import com.garrovik.newspost.ui.fragments.ReportFragment;

import app.ui.AbstractStoryMenuBinding;

import kotlin.jvm.internal.Intrinsics;

public final class StoryDetailFragment extends DarkBottomSheetFragment {

    public final AbstractStoryMenuBinding getMenuFragmentBinding() {
        AbstractStoryMenuBinding abstractStoryMenuBinding = this.menuFragmentBinding;
        if (abstractStoryMenuBinding != null) {
            return abstractStoryMenuBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("menuFragmentBinding");
            return null;
        }
    }

    public final void setMenuFragmentBinding(AbstractStoryMenuBinding abstractStoryMenuBinding) {
        this.menuFragmentBinding = abstractStoryMenuBinding;
    }

    public AbstractStoryMenuBinding menuFragmentBinding;
    private Stories story;
    /**
     * A null story or null fUrl throws here, so this path sets url only together with story.
     */
    public final void setStory(Stories article) {
        Intrinsics.checkNotNullParameter(article, "article");
        this.story = article;
        String fUrl = article.getFUrl();
        Intrinsics.checkNotNullExpressionValue(fUrl, "article.fUrl");
        setUrl(fUrl);
    }

    /**
     * Throws if neither setStory nor setUrl has run; the null return is never reached.
     */
    public final String getUrl() {
        String url = this.url;
        if (url != null) {
            return url;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("url");
            return null;
        }
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    public String url;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        AbstractStoryMenuBinding binding = AbstractStoryMenuBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        setMenuFragmentBinding(binding);
        return getMenuFragmentBinding().getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Report passes the story id to a ReportFragment shown on the activity's fragment manager,
        // then dismisses this menu.
        getMenuFragmentBinding().reportLayout.setOnClickListener((view1) -> {
            //ReportFragment
            ReportFragment reportFragment = new ReportFragment(story.getStoryid());
            reportFragment.show(requireActivity().getSupportFragmentManager(),reportFragment.getTag());
            dismiss();
        });
        // This row hands the url and the current activity to ShareHelper instead of building an
        // intent here; requireActivity throws if the fragment is detached.
        getMenuFragmentBinding().saveLaterLayout.setOnClickListener((view1 -> {
            //Share
            dismiss();
            ShareHelper.INSTANCE.share(getUrl(),requireActivity());
        }));
        // Sends the url as plain text through ACTION_SEND and lets the system chooser pick the
        // target app.
        getMenuFragmentBinding().shareLayout.setOnClickListener((view1) -> {
            //Share
            dismiss();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Article");
            sendIntent.putExtra(Intent.EXTRA_TEXT, getUrl());
            startActivity(Intent.createChooser(sendIntent, "Share Article"));
        });
        // Close only dismisses the sheet.
        getMenuFragmentBinding().closeText.setOnClickListener((view1) -> {
            dismiss();
        });
    }
}

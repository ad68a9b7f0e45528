package app.ui.media;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.garrovik.newspost.R;
import com.garrovik.newspost.ui.fragments.BaseFragment;

/**
 * An ad page: an Audience Network banner in the middle of the page, loaded the first time the page
 * is shown.
 */
public class FacebookAdFragment extends BaseFragment {
    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(inflater.getContext());
        adView = new AdView(inflater.getContext(), getString(R.string.facebook_banner), AdSize.RECTANGLE_HEIGHT_250);
        page.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return page;
    }

    @Override
    public void onShown() {
        if (adView != null && !getVisible()) {
            setVisible(true);
            adView.loadAd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adView.destroy();
        adView = null;
        setVisible(false);
    }
}

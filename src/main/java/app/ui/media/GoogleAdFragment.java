package app.ui.media;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrovik.newspost.R;
import com.garrovik.newspost.ui.fragments.BaseFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * An ad page: a Google banner in the middle of the page, loaded the first time the page is shown.
 */
public class GoogleAdFragment extends BaseFragment {
    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout page = new FrameLayout(inflater.getContext());
        adView = new AdView(inflater.getContext());
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(getString(R.string.admob_banner));
        page.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return page;
    }

    @Override
    public void onShown() {
        if (adView != null && !getVisible()) {
            setVisible(true);
            adView.loadAd(new AdRequest.Builder().build());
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

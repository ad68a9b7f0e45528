package ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.litho.EventHandler;
import com.garrovik.newspost.NewsPost;
import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.lithoevents.AdsEvent;
import com.google.android.gms.ads.AdRequest;

import java.util.List;

/**
 * Loads the ads of a feed page's placeholders (AppUtils.insertAdPlaceholders): an Audience Network
 * native ad for each banner one (adtype 2, view type 7) and a Google native ad for each native one
 * (adtype 1, view type 5). Each ad is set on its placeholder, and the ads handler tells the list.
 */
public final class AdLoader {
    public void loadAds(List<Integer> bannerPositions, List<Integer> nativePositions, List<Article> articles,
            EventHandler<AdsEvent> adsHandler) {
        Context context = NewsPost.getContext();
        for (int position : bannerPositions) {
            Article placeholder = articles.get(position);
            NativeAd ad = new NativeAd(context, context.getString(R.string.facebook_native));
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                @Override public void onMediaDownloaded(Ad loaded) { }
                @Override public void onError(Ad loaded, AdError error) { }
                @Override public void onAdLoaded(Ad loaded) {
                    placeholder.setNativeAd(ad);
                    if (adsHandler != null) adsHandler.dispatchEvent(new AdsEvent());
                }
                @Override public void onAdClicked(Ad loaded) { }
                @Override public void onLoggingImpression(Ad loaded) { }
            }).build());
        }
        for (int position : nativePositions) {
            Article placeholder = articles.get(position);
            new com.google.android.gms.ads.AdLoader.Builder(context, context.getString(R.string.admob_native))
                    .forNativeAd(ad -> {
                        placeholder.setUnifiedNativeAd(ad);
                        if (adsHandler != null) adsHandler.dispatchEvent(new AdsEvent());
                    })
                    .build().loadAd(new AdRequest.Builder().build());
        }
    }
}

/*
 * Sizes ad cards and fills a LinearLayout container with a rendered native ad. bindNativeAd picks
 * a branch from the model's viewType. For 7, it renders the model's nativeAd through the Audience
 * Network NativeAdView using theme and resource colors. For any other value, it inflates
 * item_google_ad into the container and hands unifiedNativeAd to its TemplateView. Binding only
 * ever adds views, so clearAds is the only member here that empties the container.
 */
package feed.cards

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.util.AppUtils
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdView
import com.facebook.ads.NativeAdViewAttributes
import com.facebook.litho.ComponentContext
import com.facebook.litho.ComponentLayout
import com.facebook.litho.Size
import com.facebook.litho.utils.MeasureUtils
import com.garrovik.newspost.R
import com.garrovik.newspost.data.models.Article
import com.garrovik.newspost.ui.view.ads.TemplateView

/**
 * Helper object for ad-related layout operations.
 */
object AdLayoutHelper {
    /**
     * Measure ad component
     */
    fun measureAd(
        componentContext: ComponentContext,
        layout: ComponentLayout,
        width: Int,
        height: Int,
        size: Size
    ) {
        // Square aspect ratio
        MeasureUtils.measureWithAspectRatio(width, height, 1.0f, size)
    }

    /**
     * Bind native ad to view
     */
    @JvmStatic
    fun bindNativeAd(
        componentContext: ComponentContext,
        view: LinearLayout,
        model: Article
    ) {
        // Every color is looked up from the current context on each bind, and Color.WHITE is
        // passed as the fallback argument for the theme attribute.
        val themeSurfaceVariantColor = AppUtils.getThemeColor(
            componentContext.androidContext,
            R.attr.colorSurfaceVariant,
            Color.WHITE
        )

        val titleColor = ContextCompat.getColor(
            componentContext.androidContext,
            R.color.ad_title
        )
        val bodyColor = ContextCompat.getColor(
            componentContext.androidContext,
            R.color.ic_color
        )
        val buttonColor = ContextCompat.getColor(
            componentContext.androidContext,
            R.color.button_color
        )

        // If the ad object that matches the branch is null, the container is left unchanged. For
        // example, viewType 7 with nativeAd null adds nothing, even when unifiedNativeAd is set.
        if (model.viewType == 7) {
            // Facebook ad
            model.nativeAd?.let { nativeAd: NativeAd ->
                val attributes = NativeAdViewAttributes(componentContext.androidContext)
                    .setBackgroundColor(themeSurfaceVariantColor)
                    .setTitleTextColor(titleColor)
                    .setDescriptionTextColor(bodyColor)
                    .setButtonColor(Color.TRANSPARENT)
                    .setButtonBorderColor(buttonColor)
                    .setButtonTextColor(buttonColor)
                // The attributes above give an outlined button: a transparent fill, with the
                // border and the text both in buttonColor.
                val adView = NativeAdView.render(
                    view.context,
                    nativeAd,
                    attributes
                )
                // Each bind appends one view, so binding the same container twice without clearAds
                // leaves two ad views stacked in it.
                view.addView(adView)
            }
        } else {
            // Google ad
            model.unifiedNativeAd?.let { ad ->
                val inflater = view.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Passing view as the root makes inflate attach the layout to it and return view
                // itself, so the cast and the findViewById below both operate on the container.
                val adView = inflater.inflate(
                    R.layout.item_google_ad,
                    view
                ) as LinearLayout
                val template: TemplateView = adView.findViewById(
                    R.id.my_template
                )
                template.setNativeAd(ad)
            }
        }
    }

    /**
     * Clear all ads from view
     */
    @JvmStatic
    fun clearAds(componentContext: ComponentContext, view: LinearLayout) {
        // This removes every child, whichever branch of bindNativeAd added it.
        view.removeAllViews()
    }

    fun isAdsEnabled(): Boolean = true

    /**
     * Create ad container
     */
    @JvmStatic
    fun createAdContainer(context: Context): LinearLayout {
        return LinearLayout(context)
    }
}

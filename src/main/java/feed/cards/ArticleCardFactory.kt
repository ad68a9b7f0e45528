/*
 * Turns each feed Article into a Litho component and routes taps on articles to ArticleUtils.
 * createCard hands off to buildCard, which branches on viewType. 5 or 7 gives an ad card around
 * AdsItemComponent, 6 gives a related card around BradaTro fed with the trending list, and any
 * other value gives a regular article card. A regular card stacks a viewType-specific body from
 * buildContentSection above a source-and-age label with a more button, and ArticleCardSpec
 * supplies its click handlers. Every non-empty card uses the same Card styling and sits alone
 * inside an outer Row.
 */
package feed.cards

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.DrawableCompat
import app.bradatro.ArticleUtils
import app.util.AppUtils
import androidx.appcompat.content.res.AppCompatResources
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.litho.Column
import com.facebook.litho.Component
import com.facebook.litho.ComponentContext
import com.facebook.litho.Row
import com.facebook.litho.fresco.FrescoImage
import com.facebook.litho.widget.Card
import com.facebook.litho.widget.Image
import com.facebook.litho.widget.Text
import com.facebook.yoga.YogaAlign
import com.facebook.yoga.YogaEdge
import com.facebook.yoga.YogaJustify
import com.facebook.yoga.YogaPositionType
import com.garrovik.newspost.R
import com.garrovik.newspost.data.models.Article
import talsabex.SliderImageComponent

/**
 * Factory for creating article card components.
 * Encapsulates all component-building logic for the feed.
 */
object ArticleCardFactory {

    /**
     * Build an article card component
     */
    @JvmStatic
    fun createCard(
        componentContext: ComponentContext,
        article: Article,
        trendingArticles: List<Article>,
        isCarousel: Boolean
    ): Component? {
        // This always returns a built component even though the declared type is nullable. Only
        // the argument order differs from buildCard.
        return buildCard(article, componentContext, trendingArticles, isCarousel)
    }

    /**
     * Chooses between the video detail screen and the news detail screen. In both cases it passes
     * the Android context held by the ComponentContext.
     */
    fun handleClick(componentContext: ComponentContext, article: Article, trendingArticles: List<Article>, isCarousel: Boolean, isMasonry: Boolean) {
        // Only a viewType 1 article shown outside both carousel and masonry layouts opens the
        // video detail. For example, viewType 1 with isCarousel true goes to the news detail
        // instead.
        if (article.viewType == 1 && !isCarousel && !isMasonry) {
            ArticleUtils.openVideoDetail(article, trendingArticles, componentContext.getAndroidContext())
        } else {
            // Every other case ends here, including viewType 1 inside a carousel or masonry
            // layout, with isCarousel passed on.
            ArticleUtils.openNewsDetailFromContext(
                article, trendingArticles, isCarousel, componentContext.getAndroidContext()
            )
        }
    }

    fun openArticleDetail(componentContext: ComponentContext, article: Article) {
        // Precondition: the ComponentContext must wrap an AppCompatActivity, or this cast throws
        // ClassCastException.
        val context = componentContext.getAndroidContext() as AppCompatActivity
        ArticleUtils.openArticleDialog(article, context)
    }


    /**
     * Build card based on article type
     */
    private fun buildCard(
        model: Article,
        c: ComponentContext,
        trendingArticles: List<Article>,
        isCarousel: Boolean
    ): Component {
        // Check if this is an ad item (viewType 5 or 7)
        return when {
            // Ad view types are tested first, so viewType 5 and 7 never reach the article layout
            // code.
            model.viewType == 5 || model.viewType == 7 -> buildAdCard(model, c)
            // Only this path uses trendingArticles and isCarousel; the ad and article builders
            // ignore them.
            model.viewType == 6 -> buildRelatedCard(model, c, trendingArticles, isCarousel)
            else -> buildArticleCard(model, c)
        }
    }

    /**
     * Build ad card component
     */
    private fun buildAdCard(model: Article, c: ComponentContext): Component {
        // When neither ad object is present, an empty Column keeps the list slot filled with a
        // component that shows nothing.
        return if (model.unifiedNativeAd == null && model.nativeAd == null) {
            // Empty placeholder
            Column.create(c).build()
        } else {
            // The ad area has a fixed height of 355dp, while the related card's height follows
            // AppUtils.heightPercent(40) instead.
            val adContent = Row.create(c)
                .child(
                    AdsItemComponent.create(c)
                        .model(model)
                        .widthPercent(100.0f)
                )
                .backgroundAttr(R.attr.colorSurfaceVariant)
                .heightDip(355.0f)
                .widthDip(-1.0f)
            // Ad card container
            val card = Card.create(c)
                .content(adContent)
                .marginDip(YogaEdge.HORIZONTAL, 10f)
                .marginDip(YogaEdge.VERTICAL, 5f)
                .cornerRadiusDip(10f)
                .cardBackgroundColorAttr(R.attr.colorSurfaceVariant)
                .clippingColorAttr(android.R.attr.windowBackground)
                .backgroundColor(c.getColor(R.color.transparent))
            // The single-child outer Row matches the wrapper returned by the other card builders.
            Row.create(c)
                .child(card)
                .build()
        }
    }

    /**
     * Build article card component
     */
    private fun buildArticleCard(model: Article, c: ComponentContext): Component {
        // Content section (title + thumbnail/image)
        val cardContent = buildContentSection(c, model)

        // Icon row at bottom
        val moreIcon = AppCompatResources.getDrawable(
            c.getAndroidContext(), R.drawable.ic_more
        )
        // The !! throws NullPointerException if ic_more cannot be loaded. The wrapped drawable is
        // the one that gets tinted and displayed.
        val wrappedMoreIcon = DrawableCompat.wrap(moreIcon!!)
        val iconTint = c.getColor(R.color.grey_60)
        DrawableCompat.setTint(wrappedMoreIcon, iconTint)
        // The more button is absolutely positioned at the right edge, so it overlays the label
        // pill instead of taking space in the row. The label text uses sourcetitle, or the title
        // when sourcetitle is null, followed by a bullet and AppUtils.timeAgo(datetime).
        val iconRow =
            Row.create(c)
                .marginDip(YogaEdge.HORIZONTAL, 18f)
                .marginDip(YogaEdge.BOTTOM, 20f)
                .widthDip(-1.0f)
                .child(
                    Row.create(c)
                        .backgroundRes(R.drawable.label_bg)
                        .paddingDip(YogaEdge.VERTICAL, 5f)
                        .paddingDip(YogaEdge.HORIZONTAL, 10f)
                        .child(
                            FrescoImage.create(c)
                                .controller(buildImageRequest(model.icon))
                                .alignSelf(YogaAlign.CENTER)
                                .widthPx(AppUtils.widthPercent(4))
                                .heightPx(AppUtils.widthPercent(4))
                                .marginDip(YogaEdge.RIGHT, 12f)
                                .roundingParams(RoundingParams.asCircle())
                        )
                        .child(
                            Text.create(c, 0, R.style.TextAppearance_Material3_LabelLarge)
                                .alignSelf(YogaAlign.CENTER)
                                .text(
                                    (if (model.sourcetitle != null) model.sourcetitle else model.title) +
                                        " • " +
                                        AppUtils.timeAgo(model.datetime)
                                )
                                .typeface(Typeface.create("sans-serif-light", Typeface.NORMAL))
                        )
                )
                .child(
                    Image.create(c)
                        .drawable(wrappedMoreIcon)
                        .positionType(YogaPositionType.ABSOLUTE)
                        .paddingDip(YogaEdge.ALL, 5f)
                        .backgroundRes(R.drawable.icon_bg)
                        .clickHandler(ArticleCardSpec.onMoreClick(c))
                        .positionDip(YogaEdge.RIGHT, 0f)
                )

        // The surface-variant fill is set on the body column itself, so the content section and
        // the label row share one background inside the card.
        val cardBody = Column.create(c)
            .backgroundAttr(R.attr.colorSurfaceVariant)
            .child(cardContent)
            .child(iconRow)

        // Card container with background
        val card = Card.create(c)
            .content(cardBody)
            .marginDip(YogaEdge.HORIZONTAL, 10f)
            .marginDip(YogaEdge.VERTICAL, 5f)
            .cornerRadiusDip(10f)
            .cardBackgroundColorAttr(R.attr.colorSurfaceVariant)
            .clippingColorAttr(android.R.attr.windowBackground)
            .backgroundColor(c.getColor(R.color.transparent))
            .clickHandler(ArticleCardSpec.onClick(c))
            .build()
        // Taps on the card and taps on the more icon go to separate handlers: onClick on the Card,
        // onMoreClick on the icon.
        return Row.create(c)
            .child(card)
            .build()
    }

    /**
     * Build content section with text and image
     */
    private fun buildContentSection(
        c: ComponentContext,
        article: Article
    ): Row.Builder {
        // A builder is returned instead of a built component so buildArticleCard can nest it.
        // hasAmpLink treats a null, empty or whitespace-only ampCdn as no link.
        val container = Row.create(c)
        // An AMP link shows the flash badge in the corner
        val hasAmpLink =
            article.ampCdn != null && article.ampCdn.trim().isNotEmpty()

        // viewType 8, 3 and 1 get a vertical media column. 0 gets a text column beside a small
        // thumbnail. Every other value gets only the title.
        when (article.viewType) {
            8, 3, 1 -> {
                val row = Column.create(c)
                // 8 and 1 show a single thumbnail, while 3 shows a slider over article.images
                // instead.
                if (article.viewType == 8 || article.viewType == 1) {
                    if (article.viewType == 1) {
                        // This writes back into the model, so the Article's thumbnail field is
                        // replaced for every later reader. The new value is built from the video
                        // id that AppUtils.extractVideoId takes from article.link.
                        article.thumbnail =
                            "https://img.youtube.com/vi/" + AppUtils.extractVideoId(article.link) + "/mqdefault.jpg"
                    }
                    // The thumbnail is URL-decoded before it goes to Fresco; the viewType 0 branch
                    // decodes it the same way.
                    val thumbnailUrl = AppUtils.urlDecode(article.thumbnail)
                    // The image and its container both use AppUtils.heightPercent(30), the same
                    // height the viewType 3 slider gets, so media blocks line up across types.
                    val thumbnailContainer = Row.create(c)
                        .justifyContent(YogaJustify.CENTER)
                        .widthPercent(100.0f)
                        .heightPx(AppUtils.heightPercent(30))
                        .child(
                            FrescoImage.create(c)
                                .controller(buildImageRequest(thumbnailUrl))
                                .placeholderImageRes(R.drawable.bg_gradient)
                                .widthPercent(100.0f)
                                .heightPx(AppUtils.heightPercent(30))
                        )
                    // Video cards layer a centered play icon and an optional duration chip over
                    // the thumbnail. Absolute positioning keeps both of them on top of the image.
                    if (article.viewType == 1) {
                        thumbnailContainer
                            .child(
                                Image.create(c)
                                    .drawableRes(R.drawable.ic_play)
                                    .positionType(YogaPositionType.ABSOLUTE)
                                    .widthPx(AppUtils.heightPercent(5))
                                    .heightPx(AppUtils.heightPercent(5))
                                    .alignSelf(YogaAlign.CENTER)
                            )
                        // A null or blank duration becomes an empty string without calling
                        // convertYouTubeDuration.
                        val videoDuration: String =
                            if (article.duration != null && article.duration.trim().isNotEmpty()) {
                                AppUtils.convertYouTubeDuration(article.duration)
                            } else {
                                ""
                            }
                        // This check also drops the chip when the conversion itself returns blank
                        // text.
                        if (videoDuration.trim().isNotEmpty()) {
                            // The chip sits at the thumbnail's bottom-left, offset by
                            // AppUtils.heightPercent(1) pixels from both edges, as white text on a
                            // dark background.
                            thumbnailContainer.child(
                                Text.create(c)
                                    .text(videoDuration)
                                    .textColor(Color.WHITE)
                                    .paddingDip(YogaEdge.ALL, 5f)
                                    .backgroundColor(
                                        c.getColor(
                                            android.R.color.background_dark
                                        )
                                    )
                                    .positionType(YogaPositionType.ABSOLUTE)
                                    .positionPx(YogaEdge.LEFT, AppUtils.heightPercent(1))
                                    .positionPx(YogaEdge.BOTTOM, AppUtils.heightPercent(1))
                            )
                        }
                    }
                    row.child(thumbnailContainer)
                } else {
                    row.child(
                        SliderImageComponent.create(c)
                            .widthPercent(100.0f)
                            .heightPx(AppUtils.heightPercent(30))
                            .images(article.images)
                    )
                }
                // All three media types share this title row below the image or slider, limited to
                // four lines of HTML-parsed text.
                row.child(
                    Row.create(c)
                        .marginDip(YogaEdge.VERTICAL, 10f)
                        .marginDip(YogaEdge.HORIZONTAL, 12f)
                        .child(
                            Text.create(
                                c, R.attr.textAppearanceHeadline6, 0
                            )
                                .text(parseHtml(article.title))
                                .textColorAttr(R.attr.colorOnPrimaryContainer)
                                .typeface(Typeface.create("sans-serif-light", Typeface.NORMAL))
                                .widthPercent(100.0f)
                                .maxLines(4)
                        )
                )
                // The column is added first so the flash badge added next stacks above it.
                container.child(row)
                // The badge is a child of the outer container, not of the column, placed
                // absolutely at its top-right with an inset of AppUtils.heightPercent(1).
                if (hasAmpLink) {
                    val pulseDrawable = AppCompatResources.getDrawable(
                        c.getAndroidContext(),
                        R.drawable.amp_flash_circle
                    )
                    // The !! throws if amp_flash_circle cannot be loaded. The white tint makes the
                    // badge stand out against the image.
                    val wrappedPulse = DrawableCompat.wrap(pulseDrawable!!)
                    DrawableCompat.setTint(wrappedPulse, c.getColor(R.color.white))
                    container.child(
                        Image.create(c)
                            .drawable(wrappedPulse)
                            .positionType(YogaPositionType.ABSOLUTE)
                            .widthPx(AppUtils.heightPercent(2))
                            .heightPx(AppUtils.heightPercent(2))
                            .positionPx(YogaEdge.RIGHT, AppUtils.heightPercent(1))
                            .positionPx(YogaEdge.TOP, AppUtils.heightPercent(1))
                    )
                }
            }

            // Horizontal layout with 12dp margins: a text column sized by
            // AppUtils.widthPercent(62) next to a thumbnail sized by widthPercent(38) with
            // 12-pixel rounded corners.
            0 -> {
                // Only the first tag is shown. When tags is null or empty, the label is empty.
                val tag: String = if (!article.tags.isNullOrEmpty()) article.tags[0] else ""
                // trimIndent only strips indentation shared by all lines of the tag and drops a
                // blank first or last line. A single-line tag keeps its inner text.
                container
                    .marginDip(YogaEdge.ALL, 12f)
                    .child(
                        Column.create(c)
                            .widthPx(AppUtils.widthPercent(62))
                            .marginDip(YogaEdge.RIGHT, 4f)
                            .child(
                                Text.create(c, 0, R.style.TextAppearance_Material3_LabelLarge)
                                    .text(tag.trimIndent())
                                    .typeface(Typeface.create("monospace", Typeface.NORMAL))
                                    .textStyle(Typeface.NORMAL)
                                    .maxLines(1)
                            )
                            .child(
                                Text.create(
                                    c, R.attr.textAppearanceHeadline6, 0
                                )
                                    .textColorAttr(R.attr.colorOnPrimaryContainer)
                                    .marginDip(YogaEdge.TOP, 10f)
                                    .text(parseHtml(article.title))
                                    .typeface(Typeface.create("sans-serif-light", Typeface.NORMAL))
                                    .widthPercent(100.0f)
                                    .maxLines(4)
                            )
                    )
                    .child(
                        FrescoImage.create(c)
                            .controller(buildImageRequest(AppUtils.urlDecode(article.thumbnail)))
                            .placeholderImageRes(R.drawable.bg_gradient)
                            .widthPx(AppUtils.widthPercent(38))
                            .heightPx(AppUtils.heightPercent(12))
                            .roundingParams(RoundingParams.fromCornersRadius(12f))
                    )
                // This is the same badge as in the media branch, placed at the top-right of this
                // row's container.
                if (hasAmpLink) {
                    val pulseDrawable = AppCompatResources.getDrawable(
                        c.getAndroidContext(),
                        R.drawable.amp_flash_circle
                    )
                    val wrappedPulse = DrawableCompat.wrap(pulseDrawable!!)
                    DrawableCompat.setTint(wrappedPulse, c.getColor(R.color.white))
                    container.child(
                        Image.create(c)
                            .drawable(wrappedPulse)
                            .positionType(YogaPositionType.ABSOLUTE)
                            .widthPx(AppUtils.heightPercent(2))
                            .heightPx(AppUtils.heightPercent(2))
                            .positionPx(YogaEdge.RIGHT, AppUtils.heightPercent(1))
                            .positionPx(YogaEdge.TOP, AppUtils.heightPercent(1))
                    )
                }
            }

            else -> {
                // Any viewType not matched above, including unexpected values, gets a title-only
                // body with no image and no flash badge, even when ampCdn is set.
                container
                    .child(
                        Row.create(c)
                            .marginDip(YogaEdge.VERTICAL, 10f)
                            .marginDip(YogaEdge.HORIZONTAL, 12f)
                            .child(
                                Text.create(
                                    c, R.attr.textAppearanceHeadline6, 0
                                )
                                    .text(parseHtml(article.title))
                                    .textColorAttr(R.attr.colorOnPrimaryContainer)
                                    .typeface(Typeface.create("sans-serif-light", Typeface.NORMAL))
                                    .widthPercent(100.0f)
                                    .maxLines(4)
                            )
                    )
            }
        }
        return container
    }

    /**
     * Parse HTML in text
     */
    private fun parseHtml(text: String): Spanned {
        // FROM_HTML_MODE_LEGACY on API 24 and above gives the same block spacing as the
        // single-argument call used on older versions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            @Suppress("DEPRECATION")
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(text)
        }
    }

    /**
     * Build image request for the given URL
     */
    private fun buildImageRequest(url: String?): DraweeController? {
        // A new controller is built on every call, and a null url is passed to setUri unchanged.
        return Fresco.newDraweeControllerBuilder().setUri(url).build()
    }

    /**
     * Build related/trending card
     */
    private fun buildRelatedCard(
        article: Article,
        componentContext: ComponentContext,
        trendingArticles: List<Article>,
        isCarousel: Boolean
    ): Component {
        // Create the BradaTro component
        val bradaTro = Row.create(componentContext)
            .child(
                BradaTro.create(componentContext)
                    .isNews(!isCarousel)
                    .model(article)
                    .articles(trendingArticles)
                    .widthPercent(100.0f)
            )
            .backgroundAttr(R.attr.colorSurfaceVariant)
            .heightPx(AppUtils.heightPercent(40))
            .widthDip(-1.0f)
        // Wrap in card container
        val card = Card.create(componentContext)
            .content(bradaTro)
            .marginDip(YogaEdge.HORIZONTAL, 10f)
            .marginDip(YogaEdge.VERTICAL, 5f)
            .cornerRadiusDip(10f)
            .cardBackgroundColorAttr(R.attr.colorSurfaceVariant)
            .clippingColorAttr(android.R.attr.windowBackground)
            .backgroundColor(componentContext.getColor(R.color.transparent))
            .build()
        // BradaTro receives isNews as the inverse of isCarousel, plus the article and the trending
        // list. Its row height scales with the screen through AppUtils.heightPercent(40) inside
        // the shared Card styling.
        return Row.create(componentContext)
            .child(card)
            .build()
    }
}

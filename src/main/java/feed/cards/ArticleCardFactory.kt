package feed.cards

import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.DrawableCompat
import app.bradatro.ArticleUtils
import app.util.AppUtils
import com.facebook.litho.h_2
import com.facebook.litho.m_2
import com.facebook.litho.p_2
import com.facebook.litho.widget.e1_2
import com.facebook.litho.widget.w_2
import com.facebook.litho.x3_2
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
    fun create2(
        componentContext: p_2,
        article: Article,
        trendingArticles: List<Article>,
        isCarousel: Boolean
    ): com.facebook.litho.m_2? {
        // Never null from this path, because buildCard yields a component for every view type.
        return buildCard(article, componentContext, trendingArticles, isCarousel)
    }

    fun handleClick(componentContext: p_2, article: Article, trendingArticles: List<Article>, isCarousel: Boolean, isMasonry: Boolean) {
        // A video article (type 1) opens the video detail only as a plain feed item. Inside a
        // carousel or a masonry grid it opens the regular news detail instead.
        if (article.viewType == 1 && !isCarousel && !isMasonry) {
            ArticleUtils.openVideoDetail(article, trendingArticles, componentContext.e())
        } else {
            ArticleUtils.openNewsDetailFromContext(
                article, trendingArticles, isCarousel, componentContext.e()
            )
        }
    }

    fun openArticleDetail(componentContext: p_2, article: Article) {
        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        val context = componentContext.e() as AppCompatActivity
        ArticleUtils.openArticleDialog(article, context)
    }


    /**
     * Build card based on article type
     */
    private fun buildCard(
        model: Article,
        c: com.facebook.litho.p_2,
        trendingArticles: List<Article>,
        isCarousel: Boolean
    ): com.facebook.litho.m_2 {
        // Check if this is an ad item (viewType 5 or 7)
        return when {
            // Ad types are checked first, so types 5 and 7 never reach the article layouts. Both
            // ad types share one card; the choice between Facebook and Google happens later, when
            // the ad is bound.
            model.viewType == 5 || model.viewType == 7 -> buildAdCard(model, c)
            // Only the related card uses trendingArticles and isCarousel. The other card builders
            // ignore them.
            model.viewType == 6 -> buildRelatedCard(model, c, trendingArticles, isCarousel)
            else -> buildArticleCard(model, c)
        }
    }

    /**
     * Build ad card component
     */
    private fun buildAdCard(model: Article, c: com.facebook.litho.p_2): m_2 {
        // With neither ad object present, an empty component is returned, so no ad content is
        // built for this item.
        return if (model.unifiedNativeAd == null && model.nativeAd == null) {
            // Empty placeholder
            h_2.R3(c).m()
        } else {
            val adContent = x3_2.Q3(c)
                .J0(
                    AdsItemComponent.create(c)
                        .model(model)
                        .G0(100.0f)
                )
                .g(R.attr.colorSurfaceVariant)
                .O(355.0f)
                .A0(-1.0f)
            // Ad card container
            val card = com.facebook.litho.widget.c_2.M3(c)
                .e1(adContent)
                .c0(YogaEdge.HORIZONTAL, 10f)
                .c0(YogaEdge.VERTICAL, 5f)
                .j1(10f)
                .V0(R.attr.colorSurfaceVariant)
                .b1(android.R.attr.windowBackground)
                .i(c.g(R.color.transparent))
            x3_2.Q3(c)
                .J0(card)
                .m()
        }
    }

    /**
     * Build article card component
     */
    private fun buildArticleCard(model: Article, c: com.facebook.litho.p_2): m_2 {
        // Content section (title + thumbnail/image)
        val cardContent = buildContentSection(c, model)

        // Icon row at bottom
        val moreIcon = f.a_2.b(
            c.e(), R.drawable.ic_more
        )
        // The drawable is wrapped before tinting so that DrawableCompat.setTint also works on API
        // levels without native drawable tinting.
        val wrappedMoreIcon = DrawableCompat.wrap(moreIcon!!)
        val iconTint = c.g(R.color.grey_60)
        DrawableCompat.setTint(wrappedMoreIcon, iconTint)
        // The label shows the source title, or the article title when sourcetitle is null,
        // followed by the relative time. The more button is absolutely positioned at the right
        // edge, so it overlaps the label rather than pushing it aside.
        val iconRow =
            x3_2.Q3(c)
                .c0(YogaEdge.HORIZONTAL, 18f)
                .c0(YogaEdge.BOTTOM, 20f)
                .A0(-1.0f)
                .J0(
                    x3_2.Q3(c)
                        .j(R.drawable.label_bg)
                        .h0(YogaEdge.VERTICAL, 5f)
                        .h0(YogaEdge.HORIZONTAL, 10f)
                        .J0(
                            e7.b_2.M3(c)
                                .O0(buildImageRequest(model.icon))
                                .b(YogaAlign.CENTER)
                                .A0(AppUtils.widthPercent(4))
                                .O(AppUtils.widthPercent(4))
                                .c0(YogaEdge.RIGHT, 12f)
                                .e1(n5.d_2.a())
                        )
                        .J0(
                            e1_2.N3(c, 0, R.style.TextAppearance_Material3_LabelLarge)
                                .b(YogaAlign.CENTER)
                                .h1(
                                    (if (model.sourcetitle != null) model.sourcetitle else model.title) +
                                        " • " +
                                        AppUtils.timeAgo(model.datetime)
                                )
                                .z1(Typeface.create("sans-serif-light", Typeface.NORMAL))
                        )
                )
                .J0(
                    w_2.M3(c)
                        .O0(wrappedMoreIcon)
                        .u0(YogaPositionType.ABSOLUTE)
                        .h0(YogaEdge.ALL, 5f)
                        .j(R.drawable.icon_bg)
                        .y(ArticleCardSpec.onMoreClick(c))
                        .n0(YogaEdge.RIGHT, 0f)
                )

        val cardBody = h_2.R3(c)
            .g(R.attr.colorSurfaceVariant)
            .J0(cardContent)
            .J0(iconRow)

        // Card container with background
        val card = com.facebook.litho.widget.c_2.M3(c)
            .e1(cardBody)
            .c0(YogaEdge.HORIZONTAL, 10f)
            .c0(YogaEdge.VERTICAL, 5f)
            .j1(10f)
            .V0(R.attr.colorSurfaceVariant)
            .b1(android.R.attr.windowBackground)
            .i(c.g(R.color.transparent))
            .y(ArticleCardSpec.onClick(c))
            .m()
        return x3_2.Q3(c)
            .b1(card)
            .m()
    }

    /**
     * Build content section with text and image
     */
    private fun buildContentSection(
        c: com.facebook.litho.p_2,
        article: Article
    ): x3_2.a_2 {
        // The layout depends on viewType. Types 8, 3 and 1 put an image area before the title,
        // type 0 puts text beside a thumbnail, and any other type shows the title only.
        val container = x3_2.Q3(c)
        // An AMP link shows the flash badge in the corner
        val hasContent =
            article.ampCdn != null && article.ampCdn.trim().isNotEmpty()

        // Type 8 shows a single thumbnail, type 1 a video thumbnail with play icon and optional
        // duration, and type 3 an image slider over article.images.
        when (article.viewType) {
            8, 3, 1 -> {
                val row = h_2.R3(c)
                if (article.viewType == 8 || article.viewType == 1) {
                    if (article.viewType == 1) {
                        // This overwrites the model's thumbnail, so later reads of
                        // article.thumbnail see the URL derived from the video id in the link.
                        article.thumbnail =
                            "https://img.youtube.com/vi/" + AppUtils.extractVideoId(article.link) + "/mqdefault.jpg"
                    }
                    // The URL is decoded before loading. For type 1 that is the derived video
                    // thumbnail set just above.
                    val thumbnailUrl = AppUtils.urlDecode(article.thumbnail)
                    val thumbnailContainer = x3_2.Q3(c)
                        .j1(YogaJustify.CENTER)
                        .G0(100.0f)
                        .O(AppUtils.heightPercent(30))
                        .J0(
                            e7.b_2.M3(c)
                                .O0(buildImageRequest(thumbnailUrl))
                                .J(R.drawable.bg_gradient)
                                .G0(100.0f)
                                .O(AppUtils.heightPercent(30))
                        )
                    // The play icon and the duration badge are absolutely positioned and added
                    // after the image, so they sit on top of it.
                    if (article.viewType == 1) {
                        thumbnailContainer
                            .J0(
                                w_2.M3(c)
                                    .V0(R.drawable.ic_play)
                                    .u0(YogaPositionType.ABSOLUTE)
                                    .A0(AppUtils.heightPercent(5))
                                    .O(AppUtils.heightPercent(5))
                                    .b(YogaAlign.CENTER)
                            )
                        // The conversion runs only on a non-blank duration. Otherwise an empty
                        // string is used, which suppresses the badge below.
                        val videoDuration: String =
                            if (article.duration != null && article.duration.trim().isNotEmpty()) {
                                AppUtils.convertYouTubeDuration(article.duration)
                            } else {
                                ""
                            }
                        // The result is checked again, because a non-blank input can still convert
                        // to a blank string.
                        if (videoDuration.trim().isNotEmpty()) {
                            thumbnailContainer.J0(
                                e1_2.M3(c)
                                    .h1(videoDuration)
                                    .j1(-1)
                                    .h0(YogaEdge.ALL, 5f)
                                    .i(
                                        c.g(
                                            android.R.color.background_dark
                                        )
                                    )
                                    .u0(YogaPositionType.ABSOLUTE)
                                    .n0(YogaEdge.LEFT, AppUtils.heightPercent(1))
                                    .n0(YogaEdge.BOTTOM, AppUtils.heightPercent(1))
                            )
                        }
                    }
                    // The thumbnail container is added only after its overlays are attached, so
                    // the finished stack goes into the row.
                    row.J0(thumbnailContainer)
                } else {
                    row.J0(
                        SliderImageComponent.create(c)
                            .G0(100.0f)
                            .O(AppUtils.heightPercent(30))
                            .model(article.images)
                    )
                }
                // The title is parsed as HTML and clipped to four lines.
                row.J0(
                    x3_2.Q3(c)
                        .c0(YogaEdge.VERTICAL, 10f)
                        .c0(YogaEdge.HORIZONTAL, 12f)
                        .J0(
                            e1_2.N3(
                                c, R.attr.textAppearanceHeadline6, 0
                            )
                                .h1(parseHtml(article.title))
                                .n1(R.attr.colorOnPrimaryContainer)
                                .z1(Typeface.create("sans-serif-light", Typeface.NORMAL))
                                .G0(100.0f)
                                .e1(4)
                        )
                )
                container.J0(row)
                // The AMP flash badge is added to the outer container after the row. Its absolute
                // position puts it in the top-right corner over the image.
                if (hasContent) {
                    val pulseDrawable = f.a_2.b(
                        c.e(),
                        R.drawable.amp_flash_circle
                    )
                    val wrappedPulse = DrawableCompat.wrap(pulseDrawable!!)
                    DrawableCompat.setTint(wrappedPulse, c.g(R.color.white))
                    container.J0(
                        w_2.M3(c)
                            .O0(wrappedPulse)
                            .u0(YogaPositionType.ABSOLUTE)
                            .A0(AppUtils.heightPercent(2))
                            .O(AppUtils.heightPercent(2))
                            .n0(YogaEdge.RIGHT, AppUtils.heightPercent(1))
                            .n0(YogaEdge.TOP, AppUtils.heightPercent(1))
                    )
                }
            }

            0 -> {
                // Only the first tag is shown. When tags is null, the label is empty.
                val tag: String = if (article.tags != null) article.tags[0] else ""
                container
                    .c0(YogaEdge.ALL, 12f)
                    .J0(
                        h_2.R3(c)
                            .A0(AppUtils.widthPercent(62))
                            .c0(YogaEdge.RIGHT, 4f)
                            .J0(
                                e1_2.N3(c, 0, R.style.TextAppearance_Material3_LabelLarge)
                                    .h1(tag.trimIndent())
                                    .z1(Typeface.create("monospace", Typeface.NORMAL))
                                    .x1(0)
                                    .e1(1)
                            )
                            .J0(
                                e1_2.N3(
                                    c, R.attr.textAppearanceHeadline6, 0
                                )
                                    .n1(R.attr.colorOnPrimaryContainer)
                                    .c0(YogaEdge.TOP, 10f)
                                    .h1(parseHtml(article.title))
                                    .z1(Typeface.create("sans-serif-light", Typeface.NORMAL))
                                    .G0(100.0f)
                                    .e1(4)
                            )
                    )
                    .J0(
                        e7.b_2.M3(c)
                            .O0(buildImageRequest(AppUtils.urlDecode(article.thumbnail)))
                            .J(R.drawable.bg_gradient)
                            .A0(AppUtils.widthPercent(38))
                            .O(AppUtils.heightPercent(12))
                            .e1(n5.d_2.b(12f))
                    )
                // This is the same corner badge as the image layouts, pinned over the type 0 card.
                if (hasContent) {
                    val pulseDrawable = f.a_2.b(
                        c.e(),
                        R.drawable.amp_flash_circle
                    )
                    val wrappedPulse = DrawableCompat.wrap(pulseDrawable!!)
                    DrawableCompat.setTint(wrappedPulse, c.g(R.color.white))
                    container.J0(
                        w_2.M3(c)
                            .O0(wrappedPulse)
                            .u0(YogaPositionType.ABSOLUTE)
                            .A0(AppUtils.heightPercent(2))
                            .O(AppUtils.heightPercent(2))
                            .n0(YogaEdge.RIGHT, AppUtils.heightPercent(1))
                            .n0(YogaEdge.TOP, AppUtils.heightPercent(1))
                    )
                }
            }

            else -> {
                // No image: a padded title is the whole content.
                container
                    .J0(
                        x3_2.Q3(c)
                            .c0(YogaEdge.VERTICAL, 10f)
                            .c0(YogaEdge.HORIZONTAL, 12f)
                            .J0(
                                e1_2.N3(
                                    c, R.attr.textAppearanceHeadline6, 0
                                )
                                    .h1(parseHtml(article.title))
                                    .n1(R.attr.colorOnPrimaryContainer)
                                    .z1(Typeface.create("sans-serif-light", Typeface.NORMAL))
                                    .G0(100.0f)
                                    .e1(4)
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
        // From API 24 the mode-taking overload is used with legacy mode. Older releases only have
        // the single-argument form, which parses the same way.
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
    private fun buildImageRequest(url: String?): j5.a_2? {
        // A null URL is passed through unchanged. The image components above show their
        // placeholder background in that case.
        return e5.c_2.e().J(url).build()
    }

    /**
     * Build related/trending card
     */
    private fun buildRelatedCard(
        article: Article,
        componentContext: com.facebook.litho.p_2,
        trendingArticles: List<Article>,
        isCarousel: Boolean
    ): com.facebook.litho.m_2 {
        // Create the BradaTro component
        val bradaTro = x3_2.Q3(componentContext)
            .J0(
                BradaTro.create(componentContext)
                    .section(isCarousel)
                    .article(article)
                    .articles(trendingArticles)
                    .G0(100.0f)
                    .article(article)
            )
            .g(R.attr.colorSurfaceVariant)
            .O(AppUtils.heightPercent(40))
            .A0(-1.0f)
        // Wrap in card container
        val card = com.facebook.litho.widget.c_2.M3(componentContext)
            .e1(bradaTro)
            .c0(YogaEdge.HORIZONTAL, 10f)
            .c0(YogaEdge.VERTICAL, 5f)
            .j1(10f)
            .V0(R.attr.colorSurfaceVariant)
            .b1(android.R.attr.windowBackground)
            .i(componentContext.g(R.color.transparent))
            .m()
        return x3_2.Q3(componentContext)
            .b1(card)
            .m()
    }
}

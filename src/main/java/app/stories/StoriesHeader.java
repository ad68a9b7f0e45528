package app.stories;

import android.content.Intent;
import android.graphics.Color;

import app.util.AppUtils;
import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.Row;
import com.facebook.litho.widget.Text;
import com.facebook.litho.widget.TextAlignment;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaPositionType;
import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.Stories;
import com.garrovik.newspost.ui.home.fragments.stories.StoriesActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the header row, a "Stories" title and a "View More" link, above a horizontal list of
 * StoriesFeed.
 */
public final class StoriesHeader {


    public static final StoriesHeader instance = new StoriesHeader();

    private StoriesHeader() {
    }


    @NotNull
    public static final Component createHeader(
            @NotNull ComponentContext c,
            @NotNull String tag, @NotNull List<? extends Stories> stories) {

        // The list content is a section, so it is built with a section context wrapping c.
        g7.p_2 sectionContext = new g7.p_2(c);
        // The horizontal list shows a StoriesFeed built from the same stories passed in.
        Component horizontalList = k7.g_2.Q3(c)
                .h0(YogaEdge.VERTICAL, 5f)
                .V0(false)
                .b1(true)
                .U1(StoriesFeed.create(sectionContext).setStories((List) stories).a())
                .M1(k7.d_2.h()
                        .b(0)
                        .d(Integer.MAX_VALUE)
                        .c(false)
                        .a())
                .O(AppUtils.dpToPx(50))
                .A0(-1f)
                .O0(true)
                .m();

        Column.Builder builder = Column.R3(c)
                .c0(YogaEdge.LEFT, 12f)
                .c0(YogaEdge.BOTTOM, 12f)
                .c0(YogaEdge.TOP, 12f)
                .i(c.e().getResources().getColor(R.color.transparent));

        // The "View More" text is placed absolutely at the right edge; its click goes to
        // StoriesLayout.onClick, which opens StoriesActivity for this tag.
        Row.Builder builder2 = Row.Q3(c)
                .J0(Row.Q3(c)
                        .c0(YogaEdge.LEFT, 15f)

                        .i(Color.RED)
                        .b(YogaAlign.CENTER)
                        .A0(3f)
                        .O(15f))
                .J0(Text.N3(c, R.attr.textAppearanceTitleMedium, 0)
                        .K0(TextAlignment.LAYOUT_START)
                        .h1("Stories")
                        .c0(YogaEdge.LEFT, 10f)
                        .b(YogaAlign.CENTER)

                        .c0(YogaEdge.BOTTOM, 12f)
                        .c0(YogaEdge.TOP, 12f)
                        .e1(1)
                        .p1(18f))

                .J0(Text.N3(c, R.attr.textAppearanceTitleSmall, 0).y(StoriesLayout.onClick(c))

                        .K0(TextAlignment.LAYOUT_END)

                        .h1("View More")
                        .c0(YogaEdge.RIGHT, 20f)

                        .b(YogaAlign.CENTER)
                        .c0(YogaEdge.BOTTOM, 12f)
                        .c0(YogaEdge.TOP, 12f)
                        .e1(1)
                        .n0(YogaEdge.RIGHT, 0f)

                        .u0(YogaPositionType.ABSOLUTE)
                        .p1(14f));

        // One column: the header row first, then the horizontal list.
        Component build = builder
                .J0(builder2)
                .e1(horizontalList).m();
        return build;
    }

    public static final void startStoriesActivity(
            @NotNull ComponentContext c, String tag) {

        Intent intent = new Intent(c.e(), StoriesActivity.class);
        // The tag travels under the extra key "TAG"; the receiving screen has to read the same
        // key.
        intent.putExtra("TAG", tag);
        c.e().startActivity(intent);
    }
}

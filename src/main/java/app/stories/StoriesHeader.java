/*
 * Builds the stories header, a column with a title row above a horizontally scrolling list of
 * stories that snaps to the center. The list is a RecyclerCollectionComponent whose section is a
 * StoriesFeed built from the given stories. The row's "View More" text carries the click handler
 * from StoriesLayout.onClick. StoriesLayout dispatches that click to startStoriesActivity with its
 * tag. The class holds no state of its own, and both methods are static.
 */
package app.stories;

import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AppUtils;
import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.Row;
import com.facebook.litho.sections.SectionContext;
import com.facebook.litho.sections.widget.ListRecyclerConfiguration;
import com.facebook.litho.sections.widget.RecyclerCollectionComponent;
import com.facebook.litho.widget.SnapUtil;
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

public final class StoriesHeader {


    public static final StoriesHeader instance = new StoriesHeader();

    private StoriesHeader() {
    }


    @NotNull
    public static final Component createHeader(
            @NotNull ComponentContext c,
            @NotNull String tag, @NotNull List<? extends Stories> stories) {

        // StoriesFeed is built from a SectionContext, so one is wrapped around the component
        // context.
        SectionContext sectionContext = new SectionContext(c);
        // Height is fixed at 50 dp, turned into pixels by AppUtils.dpToPx. A 5 dp padding sits
        // above and below the list, and clipToPadding(false) lets items draw into it.
        // Pull-to-refresh is disabled. The raw List cast lets the wildcard-typed list reach
        // setStories, which takes List<Stories>.
        Component horizontalList = RecyclerCollectionComponent.create(c)
                .paddingDip(YogaEdge.VERTICAL, 5f)
                .clipToPadding(false)
                .disablePTR(true)
                .section(StoriesFeed.create(sectionContext).setStories((List) stories).build())
                .recyclerConfiguration(ListRecyclerConfiguration.create()
                        .orientation(LinearLayoutManager.HORIZONTAL)
                        .snapMode(SnapUtil.SNAP_TO_CENTER)
                        .reverseLayout(false)
                        .build())
                .heightPx(AppUtils.dpToPx(50))
                .widthDip(-1f)
                .canMeasureRecycler(true)
                .build();

        // Outer container, with 12 dp margins on the left, top and bottom. Both children are
        // stacked vertically inside it.
        Column.Builder column = Column.create(c)
                .marginDip(YogaEdge.LEFT, 12f)
                .marginDip(YogaEdge.BOTTOM, 12f)
                .marginDip(YogaEdge.TOP, 12f)
                .backgroundColor(c.getAndroidContext().getResources().getColor(R.color.transparent));

        // Row children, in order: a red bar, 3 by 15 dp and centered vertically; the "Stories"
        // title, one line at 18 sp; and "View More". "View More" is positioned absolutely at the
        // row's right edge with a 20 dp margin, so it stays at the end however long the title is.
        Row.Builder headerRow = Row.create(c)
                .child(Row.create(c)
                        .marginDip(YogaEdge.LEFT, 15f)

                        .backgroundColor(Color.RED)
                        .alignSelf(YogaAlign.CENTER)
                        .widthDip(3f)
                        .heightDip(15f))
                .child(Text.create(c, R.attr.textAppearanceTitleMedium, 0)
                        .alignment(TextAlignment.LAYOUT_START)
                        .text("Stories")
                        .marginDip(YogaEdge.LEFT, 10f)
                        .alignSelf(YogaAlign.CENTER)

                        .marginDip(YogaEdge.BOTTOM, 12f)
                        .marginDip(YogaEdge.TOP, 12f)
                        .maxLines(1)
                        .textSizeSp(18f))

                .child(Text.create(c, R.attr.textAppearanceTitleSmall, 0).clickHandler(StoriesLayout.onClick(c))

                        .alignment(TextAlignment.LAYOUT_END)

                        .text("View More")
                        .marginDip(YogaEdge.RIGHT, 20f)

                        .alignSelf(YogaAlign.CENTER)
                        .marginDip(YogaEdge.BOTTOM, 12f)
                        .marginDip(YogaEdge.TOP, 12f)
                        .maxLines(1)
                        .positionDip(YogaEdge.RIGHT, 0f)

                        .positionType(YogaPositionType.ABSOLUTE)
                        .textSizeSp(14f));

        // Title row first, list second, so the header text sits above the scrolling stories.
        return column
                .child(headerRow)
                .child(horizontalList).build();
    }

    /**
     * Called from StoriesLayout's click dispatch. The tag travels to StoriesActivity as the "TAG"
     * extra, and the activity is started from the component's Android context.
     */
    public static final void startStoriesActivity(
            @NotNull ComponentContext c, String tag) {

        Intent intent = new Intent(c.getAndroidContext(), StoriesActivity.class);
        intent.putExtra("TAG", tag);
        c.getAndroidContext().startActivity(intent);
    }
}

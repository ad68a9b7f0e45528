/*
 * Builds the layout and behaviour behind StoriesCategoryItem. initRefresh supplies the starting
 * RetryRefresh. buildLayout lays out a column with a header row (a red bar, the category title and
 * an absolutely placed "View More" text) over a horizontal RecyclerCollectionComponent that shows
 * StoriesHorizontalList for the tag. openStories starts StoriesActivity for the tag's category,
 * and RefreshListener is the callback type held by RetryRefresh.
 */
package app.stories;

import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.Row;
import com.facebook.litho.StateValue;
import com.facebook.litho.sections.SectionContext;
import com.facebook.litho.sections.widget.ListRecyclerConfiguration;
import com.facebook.litho.sections.widget.RecyclerCollectionComponent;
import com.facebook.litho.widget.Progress;
import com.facebook.litho.widget.SnapUtil;
import com.facebook.litho.widget.Text;
import com.facebook.litho.widget.TextAlignment;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaJustify;
import com.facebook.yoga.YogaPositionType;
import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.StoryTag;
import com.garrovik.newspost.ui.home.fragments.stories.StoriesActivity;

import app.util.AppUtils;
import app.widgets.ErrorComponent;

public final class StoriesCategoryItemSpec {
    public static final StoriesCategoryItemSpec INSTANCE = new StoriesCategoryItemSpec();

    private StoriesCategoryItemSpec() {
    }

    public static final void initRefresh(ComponentContext c, StateValue<RetryRefresh> refresh) {
        // The listener starts as null; only the holder object is created here, and that same
        // object is shared afterwards.
        refresh.set(new RetryRefresh(null));
    }

    public static final Component buildLayout(ComponentContext c, StoryTag tag, RetryRefresh refresh) {
        // The section tree needs a SectionContext, so one is made here from the component context.
        SectionContext sectionContext = new SectionContext(c);
        // The same refresh holder goes to the horizontal list section and to the error component,
        // so a listener placed on it through one is seen through the other. Pull-to-refresh is
        // off, and the list scrolls horizontally and snaps to the centre.
        RecyclerCollectionComponent.Builder listBuilder = RecyclerCollectionComponent.create(c).paddingDip(YogaEdge.VERTICAL, 5.0f).clipToPadding(false).disablePTR(true)
                .section(StoriesHorizontalList.create(sectionContext).setCategoryName(tag.getCategoryName()).setQuery("").setRefresh(refresh).build())
                .errorComponent(ErrorComponent.create(c).refresh(refresh).heightPx(AppUtils.heightPercent(50))).recyclerConfiguration(ListRecyclerConfiguration.create().orientation(LinearLayoutManager.HORIZONTAL).snapMode(SnapUtil.SNAP_TO_CENTER).reverseLayout(false).build());
        Row.Builder loadingRow = Row.create(c);
        Component.Builder loadingIcon = Progress.create(c).heightDip(30.0f).widthDip(30.0f);
        YogaEdge bottom = YogaEdge.BOTTOM;
        Row.Builder centeredRow = loadingRow.child(loadingIcon.marginDip(bottom, 60.0f)).justifyContent(YogaJustify.CENTER);
        YogaAlign center = YogaAlign.CENTER;
        // While loading, a centred 30dp progress spinner with a 60dp bottom margin is shown. The
        // list height comes from AppUtils.heightPercent(50).
        RecyclerCollectionComponent storiesList = listBuilder.loadingComponent(centeredRow.alignItems(center).build()).heightPx(AppUtils.heightPercent(50)).widthDip(-1.0f).canMeasureRecycler(true).build();
        Component.Builder columnBuilder = Column.create(c);
        YogaEdge left = YogaEdge.LEFT;
        Component.Builder paddedColumn = ((Column.Builder) columnBuilder.marginDip(left, 12.0f))
                .marginDip(bottom, 12.0f);
        YogaEdge top = YogaEdge.TOP;
        Column.Builder column = ((Column.Builder) paddedColumn.marginDip(top, 12.0f))
                .backgroundColor(c.getAndroidContext().getResources().getColor(R.color.transparent));
        // Header: red accent bar followed by the category title
        Row.Builder headerRow = Row.create(c).child(Row.create(c).marginDip(left, 15.0f).backgroundColor(Color.RED).alignSelf(center).widthDip(3.0f).heightDip(15.0f))
                .child(Text.create(c, R.attr.textAppearanceTitleMedium, 0).alignment(TextAlignment.LAYOUT_START)
                .text(tag.getCategoryName()).marginDip(left, 10.0f).marginDip(bottom, 12.0f).alignSelf(center).marginDip(top, 12.0f).maxLines(1).textSizeSp(18.0f));
        // The click handler is created from this component's context, so clicks reach
        // StoriesCategoryItem.dispatchOnEventImpl and then openStories with this item's tag.
        Component.Builder viewMore = Text.create(c, R.attr.textAppearanceTitleSmall, 0).clickHandler(StoriesCategoryItem.createClickHandler(c)).alignment(TextAlignment.LAYOUT_END)
                .text("View More");
        YogaEdge right = YogaEdge.RIGHT;
        // Absolute positioning at right 0 pins "View More" to the end of the header row whatever
        // the title's width.
        return column.child(headerRow.child(((Text.Builder) viewMore.marginDip(right, 20.0f))
                .marginDip(bottom, 12.0f).marginDip(top, 12.0f).alignSelf(center).maxLines(1).positionDip(right, 0.0f).positionType(YogaPositionType.ABSOLUTE)
                .textSizeSp(14.0f))).child(storiesList).build();
    }

    public static final void openStories(ComponentContext c, StoryTag tag) {
        // Only the category name string is passed, under the extra key "TAG", not the StoryTag
        // object.
        Intent intent = new Intent(c.getAndroidContext(), StoriesActivity.class);
        intent.putExtra("TAG", tag.getCategoryName());
        c.getAndroidContext().startActivity(intent);
    }

    public static interface RefreshListener {
        public void onRefresh();
    }

}

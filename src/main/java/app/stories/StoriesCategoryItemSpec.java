package app.stories;

import android.content.Intent;

import com.facebook.litho.e4_2;
import com.facebook.litho.p_2;
import com.facebook.litho.widget.e1_2;
import com.facebook.litho.widget.f1_2;
import com.facebook.litho.widget.i0_2;
import com.facebook.litho.x3_2;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaJustify;
import com.facebook.yoga.YogaPositionType;
import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.StoryTag;
import com.garrovik.newspost.ui.home.fragments.stories.StoriesActivity;

import app.util.AppUtils;
import app.widgets.ErrorComponent;

/**
 * Layout and actions for a category row.
 */
public final class StoriesCategoryItemSpec {
    public static final StoriesCategoryItemSpec INSTANCE = new StoriesCategoryItemSpec();

    private StoriesCategoryItemSpec() {
    }

    /**
     * The listener is null, so the RetryRefresh stored here carries no callback.
     */
    public static final void initRefresh(p_2 c, e4_2<RetryRefresh> refresh) {
        refresh.b(new RetryRefresh(null));
    }

    /**
     * `tag` must be non-null, because its category name is read several times.
     */
    public static final com.facebook.litho.m_2 buildLayout(p_2 c, StoryTag tag, RetryRefresh refresh) {
        g7.p_2 sectionContext = new g7.p_2(c);
        // The list and the error view get the same RetryRefresh. The query is always the empty
        // string. The error view and the list both use `AppUtils.heightPercent(50)`, so the row
        // keeps the same height in either case.
        k7.g_2.a_2 listBuilder = k7.g_2.Q3(c).h0(YogaEdge.VERTICAL, 5.0f).V0(false).b1(true)
                .U1(StoriesHorizontalList.create(sectionContext).setCategoryName(tag.getCategoryName()).setQuery("").setRefresh(refresh).a())
                .h1(ErrorComponent.create(c).setRefresh(refresh).O(AppUtils.heightPercent(50))).M1(k7.d_2.h().b(0).d(Integer.MAX_VALUE).c(false).a());
        // Loading row: a 30×30 icon with a 60 bottom margin, centred horizontally and vertically.
        x3_2.a_2 loadingRow = x3_2.Q3(c);
        com.facebook.litho.m_2.b_2 loadingIcon = (i0_2.a_2) i0_2.M3(c).O(30.0f).A0(30.0f);
        YogaEdge bottom = YogaEdge.BOTTOM;
        x3_2.a_2 centeredRow = loadingRow.J0(loadingIcon.c0(bottom, 60.0f)).j1(YogaJustify.CENTER);
        YogaAlign center = YogaAlign.CENTER;
        k7.g_2 storiesList = listBuilder.x1(centeredRow.K0(center).m()).O(AppUtils.heightPercent(50)).A0(-1.0f).O0(true).m();
        com.facebook.litho.m_2.b_2 columnBuilder = com.facebook.litho.h_2.R3(c);
        YogaEdge left = YogaEdge.LEFT;
        com.facebook.litho.m_2.b_2 paddedColumn = (com.facebook.litho.h_2.a_2) ((com.facebook.litho.h_2.a_2) columnBuilder.c0(left, 12.0f))
                .c0(bottom, 12.0f);
        YogaEdge top = YogaEdge.TOP;
        // Column padding is 12 on the left, bottom and top, with no right padding.
        com.facebook.litho.h_2.a_2 column = ((com.facebook.litho.h_2.a_2) paddedColumn.c0(top, 12.0f))
                .i(c.e().getResources().getColor(R.color.transparent));
        // Header: red accent bar followed by the category title
        x3_2.a_2 headerRow = x3_2.Q3(c).J0(((x3_2.a_2) x3_2.Q3(c).c0(left, 15.0f).i(-65536).b(center).A0(3.0f)).O(15.0f))
                .J0(((e1_2.a_2) e1_2.N3(c, R.attr.textAppearanceTitleMedium, 0).K0(f1_2.LAYOUT_START)
                .h1(tag.getCategoryName()).c0(left, 10.0f).c0(bottom, 12.0f).b(center).c0(top, 12.0f)).e1(1).p1(18.0f));
        // Clicks go through StoriesCategoryItem's handler to `openStories` for that item's tag.
        com.facebook.litho.m_2.b_2 viewMore = e1_2.N3(c, R.attr.textAppearanceTitleSmall, 0).y(StoriesCategoryItem.createClickHandler(c)).K0(f1_2.LAYOUT_END)
                .h1("View More");
        YogaEdge right = YogaEdge.RIGHT;
        // "View More" is absolutely positioned at right 0. It takes no space in the header row, so
        // the title keeps the row's width.
        com.facebook.litho.h_2 layout = column.J0(headerRow.J0(((e1_2.a_2) ((e1_2.a_2) ((e1_2.a_2) viewMore.c0(right, 20.0f))
                .c0(bottom, 12.0f).c0(top, 12.0f).b(center).e1(1).n0(right, 0.0f)).u0(YogaPositionType.ABSOLUTE))
                .p1(14.0f))).e1(storiesList).m();
        return layout;
    }

    /**
     * The extra key "TAG" carries the category name, and StoriesActivity must read the same key.
     * `tag` must be non-null.
     */
    public static final void openStories(p_2 c, StoryTag tag) {
        Intent intent = new Intent(c.e(), StoriesActivity.class);
        intent.putExtra("TAG", tag.getCategoryName());
        c.e().startActivity(intent);
    }

    public static interface RefreshListener {
        public void onRefresh();
    }

}

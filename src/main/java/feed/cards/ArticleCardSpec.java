package feed.cards;

import com.facebook.litho.ClickEvent;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.EventHandler;

/** The click handlers of a feed card: the card opens its article, the more button the article sheet. */
public final class ArticleCardSpec {
    private ArticleCardSpec() {
    }

    public static EventHandler<ClickEvent> onClick(ComponentContext c) {
        return NewsItemComponent.clickHandler(c);
    }

    public static EventHandler<ClickEvent> onMoreClick(ComponentContext c) {
        return NewsItemComponent.moreClickHandler(c);
    }
}

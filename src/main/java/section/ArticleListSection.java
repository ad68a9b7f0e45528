/*
 * Turns a list of articles into a Litho section of feed cards. The builder fills the fields, and
 * createChildren hands a copy of the list, reversed when asked, to a DataDiffSection. Each row's
 * render event comes back through dispatchOnEventImpl to onRender, which builds a
 * NewsItemComponent. createChildren also hooks the screen's ScrollCallback, so a scroll request
 * becomes requestFocus on this section.
 */
package section;

import com.facebook.litho.EventHandler;
import com.facebook.litho.HasEventDispatcher;
import com.facebook.litho.annotations.Comparable;
import com.facebook.litho.sections.Children;
import com.facebook.litho.sections.Section;
import com.facebook.litho.sections.SectionContext;
import com.facebook.litho.sections.common.DataDiffSection;
import com.facebook.litho.sections.common.RenderEvent;
import com.facebook.litho.widget.ComponentRenderInfo;
import com.facebook.litho.widget.RenderInfo;
import com.garrovik.newspost.data.models.Article;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import feed.cards.NewsItemComponent;
import scroll.ScrollCallback;

/**
 * A list of articles already at hand (favourites, notifications), one feed card each; reverse shows
 * them last first. The screen scrolls it through dataModel. Cards of a notification list open their
 * article as a notification (which deletes it).
 */
public final class ArticleListSection extends Section {
    /**
     * The caller's list is never changed here, and each card gets it whole, in its original order,
     * as the articles to move between.
     */
    @Comparable(type = 5)
    List<Article> article;
    @Comparable(type = 13)
    ScrollCallback dataModel;
    @Comparable(type = 3)
    boolean reverse;
    @Comparable(type = 3)
    boolean shouldBookmark;
    @Comparable(type = 3)
    boolean fromNotification;

    private ArticleListSection() {
        super("ArticleListSection");
    }

    public static Builder create(SectionContext c) {
        return new Builder(c, new ArticleListSection());
    }

    public static EventHandler<RenderEvent<Article>> renderEventHandler(SectionContext c) {
        // The id here must match the one dispatchOnEventImpl checks, and params[0] carries the
        // context that onRender receives.
        return newEventHandler(ArticleListSection.class, "ArticleListSection", c, -1172416699, new Object[]{c});
    }

    private RenderInfo onRender(HasEventDispatcher dispatcher, SectionContext c, Article model) {
        // The handler's dispatcher is the section that created it, so this cast gives access to
        // that section's article list and notification flag.
        ArticleListSection section = (ArticleListSection) dispatcher;
        return ComponentRenderInfo.create()
                .component(NewsItemComponent.create(c).article(model).articles(section.article)
                        .isFromNotication(section.fromNotification).build())
                .build();
    }

    @Override
    protected Object dispatchOnEventImpl(EventHandler eventHandler, Object eventState) {
        // Any other event is ignored and yields null.
        if (eventHandler.id != -1172416699) {
            return null;
        }
        RenderEvent renderEvent = (RenderEvent) eventState;
        return onRender(eventHandler.mHasEventDispatcher, (SectionContext) eventHandler.params[0], (Article) renderEvent.model);
    }

    @Override
    protected Children createChildren(SectionContext c) {
        if (dataModel != null) {
            // This replaces any earlier listener on every children pass, so the screen's scroll
            // requests reach the section built last.
            dataModel.setListener(position -> requestFocus(c, position));
        }
        // The list is copied so reversing cannot reorder the caller's list, and a null list gives
        // no cards. For example, articles A, B, C with reverse show as C, B, A, while each card's
        // articles stay A, B, C.
        List<Article> items = new ArrayList<>(article == null ? Collections.emptyList() : article);
        if (reverse) {
            Collections.reverse(items);
        }
        return Children.create()
                .child(DataDiffSection.<Article>create(c).data(items).key("articles").renderEventHandler(renderEventHandler(c)))
                .build();
    }

    public static final class Builder extends Section.Builder<Builder> {
        ArticleListSection section;

        private Builder(SectionContext c, ArticleListSection section) {
            super(c, section);
            this.section = section;
        }

        @Override
        public ArticleListSection build() {
            // Returns the one instance made in create, so a second build() gives the same section
            // as the first.
            return section;
        }

        @Override
        public Builder getThis() {
            return this;
        }

        public Builder article(List<Article> article) {
            section.article = article;
            return this;
        }

        public Builder dataModel(ScrollCallback dataModel) {
            section.dataModel = dataModel;
            return this;
        }

        public Builder reverse(boolean reverse) {
            section.reverse = reverse;
            return this;
        }

        /** Marks a list of saved articles; their sheet reads the saved state from the store itself. */
        public Builder shouldBookmark(boolean shouldBookmark) {
            section.shouldBookmark = shouldBookmark;
            return this;
        }

        public Builder fromNotification(boolean fromNotification) {
            section.fromNotification = fromNotification;
            return this;
        }
    }
}

package sections;

import com.facebook.litho.sections.SectionContext;
import com.garrovik.newspost.data.models.Article;

import java.util.List;

import scroll.ScrollCallback;
import section.ArticleListSection;

/** The notifications' list: an ArticleListSection whose cards open their article as a notification. */
public final class ListSections {
    private ListSections() {
    }

    public static Builder create(SectionContext c) {
        return new Builder(ArticleListSection.create(c).fromNotification(true));
    }

    public static final class Builder {
        private final ArticleListSection.Builder section;

        private Builder(ArticleListSection.Builder section) {
            this.section = section;
        }

        public Builder items(List<Article> items) {
            section.article(items);
            return this;
        }

        public Builder callback(ScrollCallback callback) {
            section.dataModel(callback);
            return this;
        }

        /** Cards keep their size as the list changes; Litho's recycler measures them itself. */
        public Builder setHasFixedSize(boolean hasFixedSize) {
            return this;
        }

        public ArticleListSection build() {
            return section.build();
        }
    }
}

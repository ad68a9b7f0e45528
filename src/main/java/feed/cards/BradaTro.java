/*
 * Litho mount component that shows one slider view, inflated by BradaTroHelper and filled from an
 * article, a list of articles and a news flag. Callers set all three props through the Builder,
 * which records each one in a BitSet so build() can reject a missing prop. The framework gets
 * views from onCreateMountContent and keeps up to ten pooled. It binds the current props in
 * onMount and calls unbind in onUnmount, while isEquivalentTo compares the same three props to
 * decide whether a new instance differs from the old one.
 */
package feed.cards;

import android.content.Context;
import android.view.View;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.InterStagePropsContainer;
import com.facebook.litho.SpecGeneratedComponent;
import com.facebook.litho.annotations.Comparable;
import com.garrovik.newspost.data.models.Article;

import java.util.BitSet;
import java.util.List;

/**
 * Mount component whose content is the view from BradaTroHelper.createView. All three props must
 * be set through the Builder before build() returns it.
 */
public final class BradaTro extends SpecGeneratedComponent {
    /**
     * In this class only onMount and isEquivalentTo read the three props, and the Builder writes
     * them directly.
     */
    @Comparable(type = 5)
    List<Article> articles;
    @Comparable(type = 3)
    boolean isNews;
    @Comparable(type = 13)
    Article model;

    /**
     * Private, so instances come only from create, which wraps a fresh one in a Builder.
     */
    private BradaTro() {
        super("BradaTro");
    }

    public static BradaTro.Builder create(ComponentContext c) {
        return create(c, 0, 0);
    }

    public static BradaTro.Builder create(ComponentContext c, int defStyleAttr, int defStyleRes) {
        return new BradaTro.Builder(c, defStyleAttr, defStyleRes, new BradaTro());
    }

    @Override
    protected void onMount(ComponentContext c, Object content, InterStagePropsContainer interStageProps) {
        // The cast holds because onCreateMountContent always returns the inflated slider view.
        BradaTroHelper.bind(c, (View) content, model, articles, isNews);
    }

    @Override
    public MountType getMountType() {
        return MountType.VIEW;
    }

    @Override
    protected void onUnmount(ComponentContext c, Object content, InterStagePropsContainer interStageProps) {
        BradaTroHelper.unbind(c, (View) content);
    }

    @Override
    protected int poolSize() {
        // Up to ten inflated views can be kept for reuse, and a reused view is bound again in
        // onMount with the new instance's props.
        return 10;
    }

    @Override
    protected boolean canPreallocate() {
        // Lets the framework create pooled views ahead of the first mount.
        return true;
    }

    @Override
    protected Object onCreateMountContent(Context context) {
        return BradaTroHelper.createView(context);
    }

    @Override
    public boolean isEquivalentTo(Component other) {
        // Requires the exact class BradaTro, then compares articles and model null-safely with
        // equals and isNews with ==. For example, two instances with null articles, equal models
        // and the same flag are equivalent, and List.equals treats separate lists with equal
        // elements as the same.
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            if (BradaTro.class == otherClass) {
                BradaTro that = (BradaTro) other;
                List<Article> list = articles;
                if (list != null ? !list.equals(that.articles) : that.articles != null) {
                    return false;
                }
                if (isNews != that.isNews) {
                    return false;
                }
                Article article = model;
                Article otherArticle = that.model;
                if (article != null ? !article.equals(otherArticle) : otherArticle != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    public static final class Builder extends Component.Builder<BradaTro.Builder> {
        BradaTro component;
        /**
         * Order matters: each setter sets the bit at its name's index here (articles 0, isNews 1,
         * model 2), and build() passes these names with the count 3.
         */
        private final String[] requiredProps = {"articles", "isNews", "model"};
        private final BitSet required = new BitSet(3);

        /**
         * Clearing the bits makes each builder start with every required prop unset.
         */
        private Builder(ComponentContext c, int defStyleAttr, int defStyleRes, BradaTro component) {
            super(c, defStyleAttr, defStyleRes, component);
            this.component = component;
            required.clear();
        }

        public BradaTro.Builder articles(List<Article> articles) {
            component.articles = articles;
            required.set(0);
            return this;
        }

        @Override
        protected void setComponent(Component component) {
            // Replaces the target component without touching the bits already set.
            this.component = (BradaTro) component;
        }

        @Override
        public BradaTro build() {
            // checkArgs rejects the build when any of the three bits is unset. Setting only
            // articles and model leaves bit 1 clear, so isNews must be called even to pass false.
            checkArgs(3, required, requiredProps);
            return component;
        }

        @Override
        public BradaTro.Builder getThis() {
            return this;
        }

        public BradaTro.Builder isNews(boolean isNews) {
            component.isNews = isNews;
            required.set(1);
            return this;
        }

        public BradaTro.Builder model(Article model) {
            component.model = model;
            required.set(2);
            return this;
        }
    }
}

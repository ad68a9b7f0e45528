package feed.cards;

import android.content.Context;
import android.view.View;

import com.facebook.litho.m_2;
import com.facebook.litho.p_2;
import com.facebook.litho.v_2;
import com.garrovik.newspost.data.models.Article;

import java.util.BitSet;
import java.util.List;

/**
 * Mount component whose content is the view from BradaTroHelper.createView. All three props must
 * be set through the Builder before m() returns it.
 */
public final class BradaTro extends m_2 {
    @y6.a_2(type = 5)
    List<Article> articles;
    @y6.a_2(type = 3)
    boolean isNews;
    @y6.a_2(type = 13)
    Article model;

    private BradaTro() {
        super("BradaTro");
    }

    public static BradaTro.Builder create(p_2 c) {
        return create(c, 0, 0);
    }

    public static BradaTro.Builder create(p_2 c, int defStyleAttr, int defStyleRes) {
        BradaTro.Builder builder = new BradaTro.Builder();
        builder.init(c, defStyleAttr, defStyleRes, new BradaTro());
        return builder;
    }

    @Override
    protected void G1(p_2 c, Object content) {
        // The cast holds because o1 always returns the inflated slider view.
        BradaTroHelper.bind(c, (View) content, model, articles, isNews);
    }

    @Override
    public v_2.a_2 Y() {
        return v_2.a_2.VIEW;
    }

    @Override
    protected void d2(p_2 c, Object content) {
        BradaTroHelper.unbind(c, (View) content);
    }

    @Override
    protected int g2() {
        return 10;
    }

    @Override
    protected boolean n() {
        return true;
    }

    @Override
    protected Object o1(Context context) {
        return BradaTroHelper.createView(context);
    }

    @Override
    public boolean b(m_2 other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            if (BradaTro.class == otherClass) {
                BradaTro that = (BradaTro) other;
                if (j3() == that.j3()) {
                    return true;
                }
                List<Article> list = articles;
                // A null list equals only another null. Otherwise List.equals compares element by
                // element, so two distinct lists of equal articles count as the same props.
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

    public static final class Builder extends m_2.b_2<BradaTro.Builder> {
        BradaTro component;
        /**
         * Order matters: each setter sets the bit at its name's index here (articles 0, isNews 1,
         * model 2), and m() passes these names with the count 3.
         */
        private final String[] requiredProps = {"articles", "isNews", "model"};
        private final BitSet required = new BitSet(3);

        private void init(p_2 c, int defStyleAttr, int defStyleRes, BradaTro component) {
            super.Y(c, defStyleAttr, defStyleRes, component);
            this.component = component;
            // Cleared so that bits set for an earlier component do not count for this one.
            required.clear();
        }

        public BradaTro.Builder articles(List<Article> articles) {
            component.articles = articles;
            required.set(0);
            return this;
        }

        @Override
        protected void L1(m_2 component) {
            // Throws ClassCastException for any other component type.
            this.component = (BradaTro) component;
        }

        @Override
        public BradaTro m() {
            m_2.b_2.n(3, required, requiredProps);
            return component;
        }

        @Override
        public BradaTro.Builder L() {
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

/*
 * Static helpers behind BradaTro: createView inflates the item_slider layout, bind fills it
 * through ArticleUtils, and unbind leaves the view unchanged.
 */
package feed.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.litho.ComponentContext;
import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.Article;

import java.util.List;

import app.bradatro.ArticleUtils;

public final class BradaTroHelper{

    private BradaTroHelper() {}

    public static final BradaTroHelper INSTANCE = new BradaTroHelper();

    public static final View createView(Context c) {
        // Inflates with no parent, so the view is returned unattached for the framework to mount.
        return LayoutInflater.from(c).inflate(R.layout.item_slider, null);
    }


    public static final void bind(
            ComponentContext c,
            View view,
            Article model,
            List<? extends Article> articles,
            boolean isNews
    ) {
        // A true flag binds an image slider and false a video slider, both with the same model and
        // list.
        if(isNews)
            ArticleUtils.bindImageSlider(model, view, (List) articles);
        else
            ArticleUtils.bindVideoSlider(model, view, (List) articles);
    }

    public static final void unbind(
            ComponentContext c,
            View view) {

    }
}

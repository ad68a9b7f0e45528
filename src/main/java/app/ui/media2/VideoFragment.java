package app.ui.media2;

import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.Article;

/**
 * A page of the video pager: the article pager's video page on the black layout.
 */
public class VideoFragment extends app.ui.media.VideoFragment {

    public VideoFragment() {
    }

    public VideoFragment(Article article) {
        super(article);
    }

    @Override
    protected int getLayout() {
        return R.layout.youtube_black_fragment;
    }
}

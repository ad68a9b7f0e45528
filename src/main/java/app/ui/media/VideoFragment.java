package app.ui.media;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.ui.fragments.BaseFragment;

/**
 * A video page of the article pager: the video's thumbnail, title, date, duration, channel and
 * description. Shown (or its play button tapped), it plays the video in the YouTube player page,
 * muted while AppUtils.isMuted; hidden, it stops it and shows the thumbnail again.
 */
public class VideoFragment extends BaseFragment {

    public VideoFragment() {
    }

    public VideoFragment(Article article) {
        Bundle args = new Bundle();
        args.putSerializable("article", article);
        setArguments(args);
    }

    protected int getLayout() {
        return R.layout.youtube_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Article article = (Article) requireArguments().getSerializable("article");
        Glide.with(this).load(article.getThumbnail()).into((ImageView) view.findViewById(R.id.image));
        Glide.with(this).load(article.getIcon()).into((ImageView) view.findViewById(R.id.iv_channel));
        ((TextView) view.findViewById(R.id.title)).setText(article.getTitle());
        ((TextView) view.findViewById(R.id.date)).setText(article.getDatetime());
        ((TextView) view.findViewById(R.id.duration)).setText(article.getDuration());
        ((TextView) view.findViewById(R.id.tv_author)).setText(article.getAuthor());
        ((TextView) view.findViewById(R.id.detail_desc)).setText(article.getContent());
        view.findViewById(R.id.btn_play).setOnClickListener(v -> onShown());
    }

    /** The player page of a YouTube link (watch?v=ID, youtu.be/ID or embed/ID). */
    private String playerUrl() {
        Uri link = Uri.parse(((Article) requireArguments().getSerializable("article")).getLink());
        String id = link.getQueryParameter("v") != null ? link.getQueryParameter("v") : link.getLastPathSegment();
        return "https://www.youtube.com/embed/" + id + "?autoplay=1&mute=" + (AppUtils.isMuted ? 1 : 0);
    }

    @Override
    public void onShown() {
        if (getView() == null || getVisible()) return;
        setVisible(true);
        WebViewFragment player = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("URL", playerUrl());
        args.putBoolean("NIGHTMODE", false);
        player.setArguments(args);
        getChildFragmentManager().beginTransaction().replace(R.id.youtube_fragment, player).commitNowAllowingStateLoss();
        getView().findViewById(R.id.image).setVisibility(View.GONE);
        getView().findViewById(R.id.btn_play).setVisibility(View.GONE);
    }

    @Override
    public void onHidden() {
        if (getView() == null || !getVisible()) return;
        setVisible(false);
        Fragment player = getChildFragmentManager().findFragmentById(R.id.youtube_fragment);
        getChildFragmentManager().beginTransaction().remove(player).commitNowAllowingStateLoss();
        getView().findViewById(R.id.image).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.btn_play).setVisibility(View.VISIBLE);
    }
}

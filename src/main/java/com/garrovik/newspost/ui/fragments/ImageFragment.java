/*
 * Shows one image from a URL in a zoomable PhotoView. newInstance stores the URL in the arguments
 * bundle under the key URL, so the value is still there when the fragment is rebuilt. onCreateView
 * inflates the layout, binds the view with ButterKnife and hands the URL to Glide.
 */
package com.garrovik.newspost.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.garrovik.newspost.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ImageFragment extends Fragment {
    @BindView(R.id.article_image_view)
    PhotoView imageViews;

    public static ImageFragment newInstance(String url) {
        ImageFragment imageFragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString("URL", url);
        imageFragment.setArguments(args);
        return imageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.image_fragment, container, false);
        // Binding must run before Glide uses imageViews, since the field stays null until it is
        // bound here.
        ButterKnife.bind(this, view);
        String url = getArguments().getString("URL");
        Glide.with(getActivity())
                .load(url)
                .into(imageViews);

        return view;
    }
}

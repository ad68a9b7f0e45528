package podcasts;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrovik.newspost.R;
import com.garrovik.newspost.ui.fragments.BaseFragment;

/** Home's podcasts page: the app has no podcast source, so the page shows its title. */
public class PodcastsFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(requireContext());
        view.setGravity(Gravity.CENTER);
        view.setText(R.string.podcasts);
        return view;
    }
}

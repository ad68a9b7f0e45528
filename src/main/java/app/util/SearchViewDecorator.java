/*
 * Finds the profile icon in a floating search view's menu and shows the signed-in user's photo
 * there, or an outline account icon when no one is signed in. Only menu children that are
 * ImageViews are considered.
 */
package app.util;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.util.view.MenuView;
import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.garrovik.newspost.R;

public final class SearchViewDecorator {
    public static final SearchViewDecorator INSTANCE = new SearchViewDecorator();

    private SearchViewDecorator() {
    }


    public final void decorateProfileIcon(FloatingSearchView floatingSearchView) {
        MenuView menu = floatingSearchView.findViewById(R.id.menu_view);
        final int size = menu.getChildCount();
        final int padding = 8;

        for (int i = 0; i < size; i++) {
            final View v = menu.getChildAt(i);
            if (v instanceof ImageView) {
                final ImageView view = (ImageView) v;
                // The profile item is identified only by its content description text.
                if (view.getContentDescription().equals("User Profile")) {
                    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                    if (null != user) {
                        // Converts 8 dp to pixels for the current display; at density 2.0 this
                        // gives 16 px on each side, which insets the photo inside the button.
                        int px = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, padding,
                                floatingSearchView.getContext().getResources().getDisplayMetrics()
                        );
                        v.setPadding(px, px, px, px);

                        // Glide loads the photo URL into this view asynchronously, cropped to a
                        // circle.
                        Glide.with(v)
                                .load(user.getPhotoUrl())
                                .circleCrop().into(((ImageView) v));
                    } else {
                        view.setImageDrawable(view.getContext().getDrawable(R.drawable.account_circle_outline));
                    }

                }
            }
        }
    }

    public final void decorateSearchView(FloatingSearchView floatingSearchView) {
        decorateProfileIcon(floatingSearchView);
    }
}

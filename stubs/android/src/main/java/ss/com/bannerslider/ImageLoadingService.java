// Stand-in for Banner-Slider 2.x (com.ss.bannerslider:bannerslider, not served): see Slider.
package ss.com.bannerslider;

import android.widget.ImageView;

/** Stand-in for Banner-Slider 2.x's ImageLoadingService (not served): loads a slide's image into its view. */
public interface ImageLoadingService {
    void loadImage(String url, ImageView imageView);

    void loadImage(int resource, ImageView imageView);

    void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView);
}

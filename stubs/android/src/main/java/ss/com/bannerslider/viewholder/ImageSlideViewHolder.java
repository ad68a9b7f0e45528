// Stand-in for Banner-Slider 2.x (com.ss.bannerslider:bannerslider, not served): see Slider.
package ss.com.bannerslider.viewholder;

import android.widget.ImageView;

import ss.com.bannerslider.Slider;

/**
 * Stand-in for Banner-Slider 2.x's ImageSlideViewHolder (not served): one slide's view, whose image
 * the service given to Slider.init loads; with no service the slide keeps its URL as its tag only.
 */
public class ImageSlideViewHolder {
    public final ImageView imageView;

    public ImageSlideViewHolder(ImageView imageView) {
        this.imageView = imageView;
    }

    public void bindImageSlide(String url) {
        imageView.setTag(url);
        if (Slider.getImageLoadingService() != null) {
            Slider.getImageLoadingService().loadImage(url, imageView);
        }
    }

    public void bindImageSlide(int resource) {
        imageView.setImageResource(resource);
    }
}

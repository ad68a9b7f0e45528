// Stand-in for Banner-Slider 2.x (com.ss.bannerslider:bannerslider, not served): see Slider.
package ss.com.bannerslider.adapters;

import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/** Stand-in for Banner-Slider 2.x's SliderAdapter (not served): the slides a Slider shows. */
public abstract class SliderAdapter {
    public abstract int getItemCount();

    public abstract void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder);
}

/*
 * Prepares and presents news articles: it turns an article's JSON content into typed display
 * blocks, pulls up to five thumbnailed articles into a view type 6 slider entry at the head of a
 * feed list, and binds that entry to a ViewPager2 with dots, captions and a timed auto-scroll. The
 * open methods turn a feed that begins with such a slider back into a plain article list, store it
 * on the NewsPost instance and start a detail activity. Rebinding a slider view replaces the page
 * callback kept in a view tag, and each slider article keeps its own Handler and Runnable, so
 * restarting the scroll cancels the earlier loop. Native ads held by feed entries of view types 5
 * and 7 are released through destroyAds.
 */
package app.bradatro;

import app.util.AppUtils;
import app.util.ImageLoader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import text.TextFormatter;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.garrovik.newspost.NewsPost;
import com.garrovik.newspost.R;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.Image;
import com.garrovik.newspost.data.models.Notification;
import com.garrovik.newspost.ui.newsdetail.NewsDetailActivity;
import com.garrovik.newspost.ui.videodetail.VideoDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import detail.ArticleDetailFragment;

import java.util.ArrayList;
import java.util.List;

import articles.ArticleItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleUtils {
    /**
     * Rebuilds the page indicator from scratch on every call: size outline dots of 15 by 15 pixels
     * with 10 pixel margins, and only the dot at pos filled. With size 0 the layout is just
     * emptied.
     */
    private static void showDots(LinearLayout layout_dots, int size, int pos) {

        ImageView[] dots = new ImageView[size];
        layout_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(layout_dots.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
            params.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_circle_outline);
            layout_dots.addView(dots[i]);
        }
        if (dots.length > 0) {
            dots[pos].setImageResource(R.drawable.shape_circle);
        }
    }


    /**
     * Moves up to five articles that have a non-blank thumbnail out of data and into one new
     * slider entry, which is inserted at index 0. The slider's Image items keep a reference to
     * their source article, and the open methods use that to rebuild the full list.
     */
    public static void addSliderHeader(List<Article> data) {
        List<Image> articleImages = new ArrayList<>();
        int count = 0;
        // Each pass takes at most one article, the first in list order with a thumbnail. count
        // caps the passes at ten, which ends the loop when fewer than five articles qualify.
        // Example: 8 articles, 3 with thumbnails; passes one to three take them, and passes four
        // to ten find nothing.
        while (articleImages.size() < 5 && data.size() > 0 && count < 10) {
            count++;
            Image sliderImage = new Image();
            for (int i = 0; i < data.size(); i++) {
                Article article = data.get(i);
                if (article.getThumbnail() != null && !article.getThumbnail().trim().isEmpty()) {
                    sliderImage.image = article.getThumbnail();
                    sliderImage.name = article.getTitle();
                    sliderImage.brief = article.getSourcetitle();
                    sliderImage.siteicon = article.getIcon();
                    sliderImage.article = article;
                    articleImages.add(sliderImage);
                    // Breaking right after the removal keeps the shifted index from skipping an
                    // entry, and the next pass scans again from the start.
                    data.remove(i);
                    break;
                }
            }
        }
        // The slider entry is added even when no article qualified, so data always gains one
        // element at the front. In the example above, data ends with 8 - 3 + 1 = 6 entries. The
        // bind methods do nothing for an empty image list.
        Article slider = new Article();
        slider.setImage(articleImages);
        slider.setViewType(6);
        data.add(0, slider);

    }

    /**
     * Only view type 5 (unified native ad) and view type 7 (native ad) entries are touched, and a
     * null ad is skipped. Calls run one at a time, locked on the ArticleUtils class.
     */
    public static synchronized void destroyAds(List<Article> articles) {
        for (Article article : articles) {
            if (article.getViewType() == 5) {
                if (article.getUnifiedNativeAd() != null)
                    article.getUnifiedNativeAd().destroy();
            } else if (article.getViewType() == 7) {
                if (article.getNativeAd() != null)
                    article.getNativeAd().destroy();
            }
        }


    }

    /**
     * data must not be empty. If it starts with a slider, the slider's own articles come first,
     * then all of data, then the slider entry is removed. Example: slider of s1, s2, s3 with data
     * [slider, a, b] gives [s1, s2, s3, slider, a, b], and removing index 3 leaves [s1, s2, s3, a,
     * b].
     */
    public static void openNewsDetail(Article article, List<Article> data, View container, boolean noti) {
        int index = -1;
        ArrayList<Article> articles = new ArrayList<>();
        if (data.get(0).getViewType() == 6) {
            for (Image articleImage : data.get(0).getImage()) {
                articles.add(articleImage.article);
            }
            // After addAll the slider entry sits directly behind its own images, so its index
            // equals the image count.
            index = data.get(0).getImage().size();
        }
        articles.addAll(data);
        if (index != -1) {
            articles.remove(index);
        }
        // A leading type 20 entry is dropped from the list handed to the detail screen.
        if (articles.get(0).getViewType() == 20) {
            articles.remove(0);
        }

        Intent intent = new Intent(container.getContext(), NewsDetailActivity.class);
        // The whole list goes through the NewsPost instance, not the intent. Only the chosen
        // article and the flag travel as extras, and the article's key is spelled "postion".
        NewsPost.getInstance().setArticles(articles);
        intent.putExtra("postion", article);
        intent.putExtra("noti", noti);
        container.getContext().startActivity(intent);
        // The notification record is deleted only after the activity has been started, and only
        // when noti is set.
        if (noti)
            Notification.delete(article);
    }

    /**
     * Same flattening and launch as openNewsDetail, for callers that hold a Context instead of a
     * view.
     */
    public static void openNewsDetailFromContext(Article article, List<Article> data, boolean noti, Context context) {
        int index = -1;
        ArrayList<Article> articles = new ArrayList<>();
        if (data.get(0).getViewType() == 6) {
            for (Image articleImage : data.get(0).getImage()) {
                articles.add(articleImage.article);
            }
            index = data.get(0).getImage().size();
        }
        articles.addAll(data);
        if (index != -1) {
            articles.remove(index);
        }
        if (articles.get(0).getViewType() == 20) {
            articles.remove(0);
        }

        Intent intent = new Intent(context, NewsDetailActivity.class);
        NewsPost.getInstance().setArticles(articles);
        intent.putExtra("postion", article);
        intent.putExtra("noti", noti);
        context.startActivity(intent);
        if (noti)
            Notification.delete(article);
    }

    /**
     * Same flattening as openNewsDetail, but it opens VideoDetailActivity with the article under
     * "video" and takes no notification flag.
     */
    public static void openVideoDetail(Article article, List<Article> data, Context context) {

        int index = -1;
        ArrayList<Article> articles = new ArrayList<>();
        if (data.get(0).getViewType() == 6) {
            for (Image articleImage : data.get(0).getImage()) {
                articles.add(articleImage.article);
            }
            index = data.get(0).getImage().size();
        }
        articles.addAll(data);
        if (index != -1) {
            articles.remove(index);
        }
        if (articles.get(0).getViewType() == 20) {
            articles.remove(0);
        }

        Intent intent = new Intent(context, VideoDetailActivity.class);
        NewsPost.getInstance().setArticles(articles);
        intent.putExtra("video", article);
        context.startActivity(intent);
    }

    /**
     * Turns the JSON in content into display blocks: a type 20 header always comes first, then one
     * block per recognised single-key entry. Entries with blank values are skipped outright and do
     * not reset inParagraph, so paragraphs on either side of one still merge.
     */
    public static void buildArticleTypes(Article article) {
        List<ArticleItem> articleItems = new ArrayList<>();
        ArticleItem header = new ArticleItem();
        header.setType(20);
        articleItems.add(header);
        List<String> images = new ArrayList<>();
        try {
            // If content is not valid JSON or has no "data" array, the JSONException is caught.
            // The article still gets the header-only block list, an empty image list and its date.
            JSONObject jsonObject = new JSONObject(article.getContent());
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            boolean firstParagraph = true;
            // inParagraph is 1 while the last added block is a paragraph, which makes the next "p" entry
            // append to it.
            int inParagraph = 0;
            // entryCount counts every non-blank entry, including skipped or merged ones and unknown keys.
            int entryCount = 0;
            boolean adDisplayed = false;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                boolean add = true;
                // Only the first key of each entry is read; any other keys in the same object are
                // ignored.
                String key = object.keys().next();
                String value = object.getString(key);
                ArticleItem articleItem = new ArticleItem();
                articleItem.setText(value);
                // A blank value produces no block and does not count toward entryCount.
                if (!value.trim().isEmpty()) {
                    switch (key) {
                        case "t":
                            articleItem.setType(1);
                            inParagraph = 0;
                            break;
                        case "im":
                            images.add(value);
                            // i is the position in the raw array, including blank entries. An
                            // image at position 0 goes into images but gets no type 5 block; an
                            // image anywhere later gets both.
                            if (i != 0) {
                                articleItem.setType(5);
                            } else {
                                add = false;
                            }
                            inParagraph = 0;
                            break;
                        case "p":
                            // the first paragraph is shown as heading, consecutive paragraphs are merged
                            if (firstParagraph) {
                                articleItem.setType(10);
                                firstParagraph = false;
                            } else if (inParagraph == 1) {
                                if (!value.trim().isEmpty()) {
                                    ArticleItem item = articleItems.get(articleItems.size() - 1);
                                    item.setText(item.getText() + "\n" + value);
                                }
                                add = false;

                            } else {
                                articleItem.setType(3);
                            }
                            inParagraph = 1;
                            break;
                        case "y":
                            articleItem.setType(4);
                            inParagraph = 0;
                            break;
                        case "ta":
                            articleItem.setType(8);
                            inParagraph = 0;
                            break;
                        case "h":
                            articleItem.setType(7);
                            inParagraph = 0;
                            break;
                        case "i":
                            articleItem.setType(2);
                            inParagraph = 0;
                            break;
                        default:
                            add = false;
                            inParagraph = 0;
                            break;
                    }
                    entryCount++;
                    if (add)
                        articleItems.add(articleItem);
                    // insert a single ad slot after the fourth non-empty block
                    if (entryCount >= 4 && !adDisplayed) {
                        // Merged paragraphs count too. For p, p, p, t, the second and third p join
                        // the heading and the ad comes right after the t block, although only two
                        // blocks were added by then.
                        ArticleItem adItem = new ArticleItem();
                        adItem.setType(9);
                        articleItems.add(adItem);
                        adDisplayed = true;
                        // Resetting inParagraph keeps a paragraph after the ad from being appended
                        // to the block above the ad.
                        inParagraph = 0;
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // These setters run even after a parse failure, so the article's lists are always
        // replaced.
        article.setImages(images);
        article.setArticleTypes(articleItems);
        article.setDate(AppUtils.parseDate(article.getDatetime()));
    }


    /**
     * Shows the article in a new ArticleDetailFragment dialog on the activity's support fragment
     * manager. The tag passed is whatever getTag returns on the fresh fragment.
     */
    public static void openArticleDialog(Article article, AppCompatActivity appCompatActivity) {
        ArticleDetailFragment dialogFragment = new ArticleDetailFragment();
        dialogFragment.setArticle(article);
        dialogFragment.show(appCompatActivity.getSupportFragmentManager(), dialogFragment.getTag());
    }

    /**
     * Binds a slider entry's Image list to the pager, using a new adapter on every bind. If the
     * list is empty, nothing in view is changed. Tapping a page opens news detail for that page's
     * article, with list flattened as in openNewsDetail.
     */
    public static void bindImageSlider(Article article, View view, List<Article> list) {
        LinearLayout layout_dots = view.findViewById(R.id.layout_dots);
        ViewPager2 pager = view.findViewById(R.id.pager);
        SliderAdapter adapter = new SliderAdapter(new ArrayList<>());
        if (article.getImage().size() > 0) {
            adapter.setImages(article.getImage());
            pager.setAdapter(adapter);
            pager.setCurrentItem(0);

            TextView title = view.findViewById(R.id.title);
            TextView brief = view.findViewById(R.id.brief);

            // The first page's caption, icon and dots are set here. Later pages are set by the
            // page callback, which reads the same Image list by position.
            title.setText(TextFormatter.format(article.getImage().get(0).name, true));
            brief.setText(article.getImage().get(0).brief);
            CircleImageView sourceImage = view.findViewById(R.id.source_img);
            Glide.with(view).load(article.getImage().get(0).siteicon).into(sourceImage);
            showDots(layout_dots, adapter.getItemCount(), 0);
            // Keeps the title, source, icon and dots in step with the page shown, whether swiped
            // or auto-scrolled, in place of the callback of an article bound to this pager before.
            replaceSliderCallback(pager, new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    title.setText(TextFormatter.format(article.getImage().get(position).name, true));
                    brief.setText(article.getImage().get(position).brief);
                    Glide.with(view).load(article.getImage().get(position).siteicon).into(sourceImage);
                    showDots(layout_dots, adapter.getItemCount(), position);

                }
            });
            adapter.setOnItemClickListener(new SliderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Image articleImage, int pos) {
                    ArticleUtils.openNewsDetail(articleImage.article, list, view, false);
                }
            });
            // The loop is tied to this slider article, so binding the same article again restarts
            // it rather than adding a second loop.
            startAutoScroll(adapter.getItemCount(), article, pager);
        }
    }

    /**
     * Same binding as bindImageSlider. The only difference is that a tapped page opens the video
     * detail screen.
     */
    public static void bindVideoSlider(Article article, View view, List<Article> list) {
        LinearLayout layout_dots = view.findViewById(R.id.layout_dots);
        ViewPager2 pager = view.findViewById(R.id.pager);
        SliderAdapter adapter = new SliderAdapter(new ArrayList<>());
        if (article.getImage().size() > 0) {
            adapter.setImages(article.getImage());
            pager.setAdapter(adapter);
            pager.setCurrentItem(0);

            TextView title = view.findViewById(R.id.title);
            TextView brief = view.findViewById(R.id.brief);
            title.setText(TextFormatter.format(article.getImage().get(0).name, true));
            brief.setText(article.getImage().get(0).brief);
            CircleImageView sourceImage = view.findViewById(R.id.source_img);
            Glide.with(view).load(article.getImage().get(0).siteicon).into(sourceImage);
            showDots(layout_dots, adapter.getItemCount(), 0);
            replaceSliderCallback(pager, new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    title.setText(TextFormatter.format(article.getImage().get(position).name, true));
                    brief.setText(article.getImage().get(position).brief);
                    Glide.with(view).load(article.getImage().get(position).siteicon).into(sourceImage);
                    showDots(layout_dots, adapter.getItemCount(), position);

                }
            });
            adapter.setOnItemClickListener(new SliderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Image articleImage, int pos) {
                    // This flattening matches openVideoDetail but does not drop a leading type 20
                    // entry.
                    int index = -1;
                    ArrayList<Article> articles = new ArrayList<>();
                    if (list.get(0).getViewType() == 6) {
                        for (Image image : list.get(0).getImage()) {
                            articles.add(image.article);
                        }
                        index = list.get(0).getImage().size();
                    }
                    articles.addAll(list);
                    if (index != -1) {
                        articles.remove(index);
                    }

                    Intent intent = new Intent(view.getContext(), VideoDetailActivity.class);
                    NewsPost.getInstance().setArticles(articles);
                    intent.putExtra("video", articleImage.article);
                    view.getContext().startActivity(intent);
                }
            });
            startAutoScroll(adapter.getItemCount(), article, pager);
        }
    }

    /** Registers callback on pager in place of the one an earlier bind registered there. */
    private static void replaceSliderCallback(ViewPager2 pager, ViewPager2.OnPageChangeCallback callback) {
        // The callback is kept in a tag keyed by the pager id. Unregistering the old one stops a
        // recycled view from keeping callbacks of earlier articles, which would index their own
        // image lists by the new positions.
        Object old = pager.getTag(R.id.pager);
        if (old != null) pager.unregisterOnPageChangeCallback((ViewPager2.OnPageChangeCallback) old);
        pager.setTag(R.id.pager, callback);
        pager.registerOnPageChangeCallback(callback);
    }

    /**
     * Advances the pager by one page every 6 seconds, wrapping to page 0. The Handler is created
     * once per article and then reused, and the Runnable is stored on the article so it can post
     * itself again.
     */
    private static void startAutoScroll(int size, Article article, ViewPager2 pager) {
        if (article.getHandler() == null)
            article.setHandler(new Handler());
        // Clearing everything queued on the handler cancels a loop started by an earlier bind, so
        // two loops never step the same article at once.
        article.getHandler().removeCallbacksAndMessages(null);
        article.setRunnable(new Runnable() {
            @Override
            public void run() {
                // The pager's context is cast to Activity. Once that activity is finishing or
                // destroyed, the runnable stops posting itself and the loop ends.
                Activity activity = ((Activity) pager.getContext());
                if (!activity.isFinishing() && !activity.isDestroyed()) {

                    int pos = pager.getCurrentItem();
                    pos = pos + 1;
                    // Example with size 3: from page 2, pos becomes 3, which is not below 3, so it
                    // wraps to 0.
                    if (pos >= size) pos = 0;
                    pager.setCurrentItem(pos);
                    article.getHandler().postDelayed(article.getRunnable(), 6000);
                }
            }
        });
        // The first run comes after 100 ms and already moves from page 0 to page 1. After that,
        // each step waits 6000 ms.
        article.getHandler().postDelayed(article.getRunnable(), 100);
    }

    /**
     * RecyclerView adapter that shows one Image per page, loading its image and passing taps on
     * the ripple layout to the listener.
     */
    public static class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderViewHolder> {

        private OnItemClickListener listener;
        private Context context;

        /**
         * Held by reference and swapped without notifying the pager. The bind methods call
         * setImages before setAdapter, so the pager sees the list from the start.
         */
        private List<Image> images;

        public SliderAdapter(List<Image> images) {

            this.images = images;
        }

        @Override
        public void onBindViewHolder(SliderViewHolder holder, int position) {
            ImageLoader.load(images.get(position).image, holder.image);
            // position is captured when the page is bound. The listener is read on each click, so
            // it may be set after binding; taps before that are ignored.
            holder.ripple.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, images.get(position), position);
                    }
                }
            });

        }

        @Override
        public SliderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Reassigned on every view creation from the parent, then used to inflate the page
            // layout.
            context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.item_slider_image, parent, false);
            return new SliderViewHolder(view);
        }

        public void setImages(List<Image> images) {
            this.images = images;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        // Slider ViewHolder
        class SliderViewHolder extends RecyclerView.ViewHolder {

            /**
             * Target for the page image loaded in onBindViewHolder.
             */
            private ImageView image;
            /**
             * The layout with id lyt_parent, which receives the page's click listener.
             */
            MaterialRippleLayout ripple;

            SliderViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.image);
                ripple = itemView.findViewById(R.id.lyt_parent);
            }

        }

        /**
         * Receives the tapped view, the Image shown on that page and its adapter position.
         */
        private interface OnItemClickListener {
            void onItemClick(View view, Image articleImage, int position);
        }
    }
}

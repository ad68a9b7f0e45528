/*
 * Holds one news item as an ObjectBox entity that is also Serializable. It mixes stored feed data
 * with per-screen state such as the view type, ad objects, a Handler and a Runnable.
 * ArticleCursor.put reads the stored fields through the getters, so getIcon and getThumbnail
 * decide what icon and thumbnail text is saved, and put writes the assigned id back through setId.
 * Equality and hashing depend only on the link, compared without case. The stories list is a
 * ToMany relation bound to this instance, which put hands to ObjectBox after the article row is
 * saved.
 */
package com.garrovik.newspost.data.models;

import android.os.Handler;
import android.view.View;

import com.facebook.ads.NativeAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Transient;
import io.objectbox.relation.ToMany;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import articles.ArticleItem;

@Entity
public class Article implements Serializable {

    /**
     * Primary key. ArticleCursor.put sends it as the id to store and replaces it with the id the
     * store returns, so an unsaved article holds 0 here until its first put.
     */
    private long Id;
    /**
     * Set by ArticleCursor.attachEntity after each put; the ToMany in stories relies on this store
     * reference to load and save its related objects.
     */
    transient BoxStore __boxStore;
    private long articleId;
    private long uniqueId;
    private Date date;
    private String datetime;
    private String updatetime;
    private String author;
    private String title;
    private boolean hasAd;
    private String content;
    private String unread;
    private String starred;
    private String source;
    private String sourcetitle;
    private String thumbnail;
    private String icon;
    private String uid;
    private String link;
    private String tag;
    private String readablity;
    private String videoDescription;
    private String amp;
    private String cdnAmp;
    private String duration;
    /**
     * keywords, tags and hasAd have no write in ArticleCursor.put, so they are kept only in memory
     * and through Java serialization.
     */
    private List<String> keywords;
    private List<String> tags;
    private List<String> images;
    /**
     * Transient fields are skipped both by Java serialization and by ObjectBox. These hold UI and
     * ad state built at runtime, so a deserialized or reloaded article has them null or zero.
     */
    private transient List<ArticleItem> articleTypes;
    private transient List<Image> image;
    private transient int viewType;

    private transient Runnable runnable;
    /**
     * The annotation keeps this out of the database, but because it is not transient it still
     * survives Java serialization.
     */
    @Transient
    private int adtype;
    private long serverId;
    private long userid;
    private boolean issyncRequired;
    private boolean isDeleted;
    private boolean isWeb;

    private boolean isFav;
    private transient Handler handler;
    private transient NativeAd nativeAd;
    private transient View nativeAdView;
    private transient com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd;

    /**
     * Bound to this instance and to the relation declared in Article_. ArticleCursor.put passes
     * whatever list getStories returns to checkApplyToManyToDb.
     */
    private List<Stories> stories = new ToMany<>(this, Article_.stories);

    @Override
    public boolean equals(Object obj) {
        // True only when obj is an Article whose link is non-null and matches this link ignoring
        // case. If this link is null, equalsIgnoreCase(null) returns false, so a null link on
        // either side gives false.
        boolean equals = false;
        if (obj instanceof Article) {
            Article compare = (Article) obj;
            if (compare.getLink() != null) {
                equals = (compare.getLink().equalsIgnoreCase(this.link));
            }
        }
        return equals;
    }

    /** Follows equals: the link, ignoring case. */
    @Override
    public int hashCode() {
        // Locale.ROOT keeps the hash the same whatever the device locale; under a Turkish locale,
        // for example, "I" would otherwise lowercase to a dotless i and change the hash.
        return link == null ? 0 : link.toLowerCase(Locale.ROOT).hashCode();
    }

    public int getAdtype() {
        return adtype;
    }

    public String getAmp() {
        return amp;
    }

    public String getAmpCdn() {
        // Reads the remote-config boolean "cdn" on every call, so the result can change once new
        // remote values are activated. When the flag is on and cdnAmp has non-whitespace text,
        // cdnAmp is returned. Otherwise amp is returned, and it may be null. For example, with the
        // flag on and cdnAmp set to "  ", the method falls back to amp.
        if (FirebaseRemoteConfig.getInstance().getBoolean("cdn")) {
            if (cdnAmp != null && !cdnAmp.trim().isEmpty()) {
                return cdnAmp;
            }
        }
        return amp;
    }

    public long getArticleId() {
        return articleId;
    }

    public List<ArticleItem> getArticleTypes() {
        return articleTypes;
    }

    public String getAuthor() {
        return author;
    }

    public String getCdnAmp() {
        return cdnAmp;
    }

    public String getContent() {
        return content;
    }

    public Date getDate() {
        return date;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDuration() {
        return duration;
    }

    public Handler getHandler() {
        return handler;
    }

    public String getIcon() {
        if (icon != null) {
            if (icon.startsWith("https://") || icon.startsWith("http://")) {
                return icon;
            }
        }
        if (icon != null) {
            if (!icon.trim().isEmpty()) {
                return "https://cdn.feedsite.example/siteicons/" + icon;
            }
        }

        return null;
    }

    public long getId() {
        return Id;
    }

    public List<Image> getImage() {
        return image;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public String getLink() {
        return link;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public View getNativeAdView() {
        return nativeAdView;
    }

    public String getReadablity() {
        return readablity;
    }

    public Runnable getRunnable() {
        return runnable;
    }

    public long getServerId() {
        return serverId;
    }

    public String getSource() {
        return source;
    }

    public String getSourcetitle() {
        return sourcetitle;
    }

    public String getStarred() {
        return starred;
    }

    public List<Stories> getStories() {
        return stories;
    }

    public String getTag() {
        return tag;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getThumbnail() {
        // Resolves the same way as getIcon but against the app image base. For example, "a/b.jpg"
        // gains that prefix and "" yields null. put saves the resolved form, so a blank thumbnail
        // is stored as null.
        if (thumbnail != null) {
            if (thumbnail.startsWith("https://") || thumbnail.startsWith("http://")) {
                return thumbnail;
            }
        }
        if (thumbnail != null) {
            if (!thumbnail.trim().isEmpty()) {
                return "https://www.devsite.example/images/app/" + thumbnail;
            }
        }

        return null;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public com.google.android.gms.ads.nativead.NativeAd getUnifiedNativeAd() {
        return unifiedNativeAd;
    }

    public long getUniqueId() {
        return uniqueId;
    }

    public String getUnread() {
        return unread;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public long getUserid() {
        return userid;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isFav() {
        return isFav;
    }

    public boolean isHasAd() {
        return hasAd;
    }

    public boolean isIssyncRequired() {
        return issyncRequired;
    }

    public boolean isTitleEmpty() {
        // True for null and for a title made only of whitespace, such as "  ".
        if (title == null) {
            return true;
        } else if (title.trim().isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isWeb() {
        return isWeb;
    }

    public void setAdtype(int adtype) {
        this.adtype = adtype;
    }

    public void setAmp(String amp) {
        this.amp = amp;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public void setArticleTypes(List<ArticleItem> articleTypes) {
        this.articleTypes = articleTypes;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCdnAmp(String cdnAmp) {
        this.cdnAmp = cdnAmp;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * ArticleCursor stores this as epoch milliseconds, apart from the datetime and updatetime
     * strings.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setHasAd(boolean hasAd) {
        this.hasAd = hasAd;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * ArticleCursor.put calls this with the id the store assigned, so after a put getId is
     * non-zero.
     */
    public void setId(long id) {
        Id = id;
    }

    public void setImage(List<Image> image) {
        this.image = image;
    }

    /**
     * Saved as one string column through StringConvertor.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIssyncRequired(boolean issyncRequired) {
        this.issyncRequired = issyncRequired;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setNativeAdView(View nativeAdView) {
        this.nativeAdView = nativeAdView;
    }

    public void setReadablity(String readablity) {
        this.readablity = readablity;
    }

    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourcetitle(String sourcetitle) {
        this.sourcetitle = sourcetitle;
    }

    public void setStarred(String starred) {
        this.starred = starred;
    }

    /**
     * The list passed in replaces the ToMany created when the object was built.
     */
    public void setStories(List<Stories> stories) {
        this.stories = stories;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnifiedNativeAd(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
        this.unifiedNativeAd = unifiedNativeAd;
    }

    public void setUniqueId(long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setWeb(boolean web) {
        isWeb = web;
    }
}

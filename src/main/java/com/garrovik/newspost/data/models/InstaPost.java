/*
 * Gson model for a JSON object describing an embeddable post: author, provider, HTML snippet,
 * thumbnail and size fields. Each field is bound by @SerializedName to a snake_case key, while the
 * Java fields carry an m prefix. Getters and setters only copy values, with no validation.
 * Renaming a Java field is harmless, but changing a @SerializedName string changes which key is
 * read.
 */
package com.garrovik.newspost.data.models;

import com.google.gson.annotations.SerializedName;

public class InstaPost {

    /**
     * Boxed Long rather than long, so a missing or null JSON value stays null instead of becoming
     * 0; callers must null-check before unboxing.
     */
    @SerializedName("author_id")
    private Long mAuthorId;
    @SerializedName("author_name")
    private String mAuthorName;
    @SerializedName("author_url")
    private String mAuthorUrl;
    /**
     * Declared as Object so any JSON type is accepted; with Gson a number arrives as a Double, a
     * string as a String and null as null.
     */
    @SerializedName("height")
    private Object mHeight;
    /**
     * Raw HTML markup as sent in the JSON; nothing here parses or escapes it.
     */
    @SerializedName("html")
    private String mHtml;
    @SerializedName("media_id")
    private String mMediaId;
    @SerializedName("provider_name")
    private String mProviderName;
    @SerializedName("provider_url")
    private String mProviderUrl;
    @SerializedName("thumbnail_height")
    private Long mThumbnailHeight;
    @SerializedName("thumbnail_url")
    private String mThumbnailUrl;
    @SerializedName("thumbnail_width")
    private Long mThumbnailWidth;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("type")
    private String mType;
    @SerializedName("version")
    private String mVersion;
    @SerializedName("width")
    private Long mWidth;

    public Long getAuthorId() {
        return mAuthorId;
    }

    public void setAuthorId(Long authorId) {
        mAuthorId = authorId;
    }

    public String getAuthorName() {
        return mAuthorName;
    }

    public void setAuthorName(String authorName) {
        mAuthorName = authorName;
    }

    public String getAuthorUrl() {
        return mAuthorUrl;
    }

    public void setAuthorUrl(String authorUrl) {
        mAuthorUrl = authorUrl;
    }

    /**
     * Returns the untyped height, so callers need an instanceof check before using it as a number.
     */
    public Object getHeight() {
        return mHeight;
    }

    public void setHeight(Object height) {
        mHeight = height;
    }

    public String getHtml() {
        return mHtml;
    }

    public void setHtml(String html) {
        mHtml = html;
    }

    public String getMediaId() {
        return mMediaId;
    }

    public void setMediaId(String mediaId) {
        mMediaId = mediaId;
    }

    public String getProviderName() {
        return mProviderName;
    }

    public void setProviderName(String providerName) {
        mProviderName = providerName;
    }

    public String getProviderUrl() {
        return mProviderUrl;
    }

    public void setProviderUrl(String providerUrl) {
        mProviderUrl = providerUrl;
    }

    public Long getThumbnailHeight() {
        return mThumbnailHeight;
    }

    public void setThumbnailHeight(Long thumbnailHeight) {
        mThumbnailHeight = thumbnailHeight;
    }

    public String getThumbnailUrl() {
        return mThumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        mThumbnailUrl = thumbnailUrl;
    }

    public Long getThumbnailWidth() {
        return mThumbnailWidth;
    }

    public void setThumbnailWidth(Long thumbnailWidth) {
        mThumbnailWidth = thumbnailWidth;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    public Long getWidth() {
        return mWidth;
    }

    public void setWidth(Long width) {
        mWidth = width;
    }

}

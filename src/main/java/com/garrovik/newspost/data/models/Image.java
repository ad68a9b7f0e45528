/*
 * Holds an image link, name, site icon, brief text and related Article.
 */
package com.garrovik.newspost.data.models;

public class Image {
    public String image;
    public String name;
    public String siteicon;
    public Article article;
    public String brief;
}

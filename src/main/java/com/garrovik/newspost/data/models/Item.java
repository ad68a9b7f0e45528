/*
 * Simple XML fills its title from the item element, leaving it null when the element is missing.
 */
package com.garrovik.newspost.data.models;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One trending keyword of the feed.
 */
@Root(name = "item", strict = false)
public class Item {
    @Element(name = "title", required = false)
    private String title;

    public String getTitle() {
        return title;
    }
}

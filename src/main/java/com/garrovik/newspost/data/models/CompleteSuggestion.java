/*
 * Maps a CompleteSuggestion XML element with Simple XML, keeping the data attribute of its nested
 * suggestion element.
 */
package com.garrovik.newspost.data.models;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "CompleteSuggestion")
public class CompleteSuggestion {

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    /**
     * Required, so parsing fails when the attribute is absent.
     */
    @Path("suggestion")
    @Attribute(name = "data", required = true)
    private String suggestion;
}

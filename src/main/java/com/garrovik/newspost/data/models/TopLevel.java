/*
 * Maps an XML document whose root element is "toplevel" onto a list of CompleteSuggestion entries,
 * using Simple XML annotations.
 */
package com.garrovik.newspost.data.models;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "toplevel")
public class TopLevel {
    /**
     * Inline means each entry sits directly under the root element, with no wrapping list element.
     */
    @ElementList(inline = true)
    private List<CompleteSuggestion> CompleteSuggestion;

    public List<CompleteSuggestion> getCompleteSuggestion() {
        return CompleteSuggestion;
    }

    public void setCompleteSuggestion(List<CompleteSuggestion> completeSuggestion) {
        CompleteSuggestion = completeSuggestion;
    }
}

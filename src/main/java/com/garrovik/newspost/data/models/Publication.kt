/*
 * Pairs an ordered list of text items with a language string.
 */
package com.garrovik.newspost.data.models

data class Publication(val readingOrder: List<TextItem>, val lang: String)

/*
 * Holds a text string together with a location string and an integer occurrence.
 */
package com.garrovik.newspost.data.models

data class TextItem(val text: String, val location: String, val occurrence: Int)

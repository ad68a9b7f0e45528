package com.garrovik.newspost.utils;

/**
 * The fragment tags of the voice-search dialogs: each dialog is shown and found under its name.
 */
public enum DialogTag {
    Permission,
    Voice
}

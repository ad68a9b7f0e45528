/*
 * Final, empty class: it cannot be extended and an instance carries no data.
 */
package com.garrovik.newspost.data.models.lithoevents;

public final class ErrorEvent {
}

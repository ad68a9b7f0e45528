package com.garrovik.newspost.ui.talsabex.ads;

import ads.OnShowAdCompleteListener;

/**
 * Listener that does nothing when showing an ad is complete.
 */
public final class EmptyShowAdCompleteListener implements OnShowAdCompleteListener {
    /**
     * Package-private, so only classes in this package create it.
     */
    EmptyShowAdCompleteListener() {
    }

    /**
     * Do nothing.
     */
    @Override
    public void onShowAdComplete() {
    }
}

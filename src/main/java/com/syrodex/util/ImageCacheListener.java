package com.syrodex.util;

import java.util.Map;

/** Told when a set of images is cached (remote URL to local file) or caching failed. */
public interface ImageCacheListener {
    /**
     * Keys are the remote URLs, values the local file paths.
     */
    void onImagesCached(Map<String, String> cachedUrls);

    void onImagesFailedToCache(String error);
}

package com.syrodex.util;

import java.util.Map;

/** Told how caching a native ad's images and video went. */
public interface VideoCacheListener extends ImageCacheListener {
    /**
     * Reported apart from the image callbacks, so each kind succeeds or fails on its own.
     */
    void onVideoCached(Map<String, String> cachedUrls);

    void onVideoFailedToCache(String error);
}

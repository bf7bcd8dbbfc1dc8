// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.cache.CacheFactory: remembers which
// cache manager the app chose for every player.
package com.shuyu.gsyvideoplayer.cache;

public final class CacheFactory {

    private static Class<?> cacheManager;

    private CacheFactory() {
    }

    public static void setCacheManager(Class<?> cacheManager) {
        CacheFactory.cacheManager = cacheManager;
    }
}

// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.cache.ProxyCacheManager: names the
// proxy cache (cache while playing) for CacheFactory. The stand-in player streams without a
// cache.
package com.shuyu.gsyvideoplayer.cache;

public class ProxyCacheManager {
}

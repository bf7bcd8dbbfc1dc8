// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.player.PlayerFactory: remembers which
// playback kernel the app chose for every player.
package com.shuyu.gsyvideoplayer.player;

public final class PlayerFactory {

    private static Class<?> playManager;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<?> playManager) {
        PlayerFactory.playManager = playManager;
    }
}

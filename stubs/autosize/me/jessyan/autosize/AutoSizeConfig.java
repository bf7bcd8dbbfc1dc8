// Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSizeConfig: the global AutoSize
// settings. The stand-in does no screen adaptation (dp and sp keep the device's own density), so
// the settings are only kept.
package me.jessyan.autosize;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean excludeFontScale;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Whether sp sizes ignore the system font scale. */
    public AutoSizeConfig setExcludeFontScale(boolean exclude) {
        excludeFontScale = exclude;
        return this;
    }
}

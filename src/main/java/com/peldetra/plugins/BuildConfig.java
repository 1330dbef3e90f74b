package com.peldetra.plugins;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

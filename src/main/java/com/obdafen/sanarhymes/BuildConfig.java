package com.obdafen.sanarhymes;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}

package com.zalribex.jczyt;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

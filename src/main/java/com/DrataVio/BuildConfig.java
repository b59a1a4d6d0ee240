package com.DrataVio;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

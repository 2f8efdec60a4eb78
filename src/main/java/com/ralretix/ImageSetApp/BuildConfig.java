package com.ralretix.ImageSetApp;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

package com.alralix.tvislam;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}

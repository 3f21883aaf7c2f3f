package com.draralia.socialpedia;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

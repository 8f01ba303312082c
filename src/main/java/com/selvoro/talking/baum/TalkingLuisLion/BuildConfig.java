package com.selvoro.talking.baum.TalkingLuisLion;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

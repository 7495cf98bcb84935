package SylaLio.English;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

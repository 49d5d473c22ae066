package obg1.PhoftffewgafProvsdfghjk;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

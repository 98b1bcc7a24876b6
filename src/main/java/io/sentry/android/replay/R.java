package io.sentry.android.replay;

public final class R {

    public static final class id {
        public static int sentry_privacy = 2131230799;

        private id() {
        }
    }

    private R() {
    }
}

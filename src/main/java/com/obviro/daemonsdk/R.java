package com.obviro.daemonsdk;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static final int ic_daemon = 2131623951;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int acount_open = 2131820575;
        public static final int acount_type = 2131820576;
        public static final int app_name = 2131820612;
        public static final int content_authority = 2131820722;

        private string() {
        }
    }
}

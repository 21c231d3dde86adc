package com.ixtatia.sdk;

public final class R {
    private R() {}

    public static final class id {
        private id() {}
        public static int iv_icon = 2131230916;
        public static int tv = 2131231047;
        public static int tv_app_name = 2131231049;
    }

    public static final class layout {
        private layout() {}
        public static int activity_splash = 2131427362;
        public static int float_toast = 2131427364;
    }

    public static final class drawable {
        private drawable() {}
        public static int bg_splash_window = 2131165265;
        public static int float_toast_bg = 2131165274;
        public static int icon = 2131165276;
    }

    public static final class string {
        private string() {}
        public static int accessibility_service_description = 2131558433;
        public static int app_name = 2131558435;
    }

    public static final class raw {
        private raw() {}
        public static int keep = 2131492864;
    }

    public static final class style {
        private style() {}
        public static int AppTheme = 2131623941;
    }

    public static final class xml {
        private xml() {}
        public static int accessibility_service_config = 2131755008;
        public static int file_paths = 2131755009;
        public static int method = 2131755010;
    }
}

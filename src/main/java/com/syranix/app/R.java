package com.syranix.app;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int ic_launcher_background = 0x7f070095;
        public static int ic_launcher_foreground = 0x7f070096;
        public static int splash = 0x7f0700ea;

        private drawable() {
        }
    }

    public static final class layout {
        public static int activity_main = 0x7f0b001e;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0001;
        public static int ic_launcher_background = 0x7f0d0002;
        public static int ic_launcher_foreground = 0x7f0d0003;
        public static int ic_launcher_round = 0x7f0d0004;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f0f001c;
        public static int custom_url_scheme = 0x7f0f002e;
        public static int package_name = 0x7f0f00a3;
        public static int press_back_again_to_exit = 0x7f0f00a9;
        public static int title_activity_main = 0x7f0f00b1;

        private string() {
        }
    }

    public static final class color {
        public static int ic_launcher_background = 0x7f050062;

        private color() {
        }
    }

    public static final class xml {
        public static int config = 0x7f120000;
        public static int file_paths = 0x7f120001;

        private xml() {
        }
    }

    public static final class style {
        public static int AppTheme = 0x7f10000b;
        public static int AppTheme_NoActionBar = 0x7f10000c;
        public static int AppTheme_NoActionBarLaunch = 0x7f10000d;

        private style() {
        }
    }
}

package com.fn.adsdk.gdt;

public final class R {
    /**
     * 本地资源
     */
    public static final class xml {

        public static final int gdt_file_path = com.fn.adsdk.multiple.R.xml.gdt_file_path;
    }

    public static final class string {

        public static final int app_name = com.fn.adsdk.multiple.R.string.app_name;
    }

    public static final class drawable {
        public static final int gdt_ic_back = com.fn.adsdk.multiple.R.drawable.gdt_ic_back;

        public static final int gdt_ic_browse = com.fn.adsdk.multiple.R.drawable.gdt_ic_browse;

        public static final int gdt_ic_download = com.fn.adsdk.multiple.R.drawable.gdt_ic_download;

        public static final int gdt_ic_enter_fullscreen = com.fn.adsdk.multiple.R.drawable.gdt_ic_enter_fullscreen;

        public static final int gdt_ic_exit_fullscreen = com.fn.adsdk.multiple.R.drawable.gdt_ic_exit_fullscreen;

        public static final int gdt_ic_express_back_to_port = com.fn.adsdk.multiple.R.drawable.gdt_ic_express_back_to_port;

        public static final int gdt_ic_express_close = com.fn.adsdk.multiple.R.drawable.gdt_ic_express_close;

        public static final int gdt_ic_express_enter_fullscreen = com.fn.adsdk.multiple.R.drawable.gdt_ic_express_enter_fullscreen;

        public static final int gdt_ic_express_pause = com.fn.adsdk.multiple.R.drawable.gdt_ic_express_pause;

        public static final int gdt_ic_express_play = com.fn.adsdk.multiple.R.drawable.gdt_ic_express_play;

        public static final int gdt_ic_express_volume_off = com.fn.adsdk.multiple.R.drawable.gdt_ic_express_volume_off;

        public static final int gdt_ic_express_volume_on = com.fn.adsdk.multiple.R.drawable.gdt_ic_express_volume_on;

        public static final int gdt_ic_native_back = com.fn.adsdk.multiple.R.drawable.gdt_ic_native_back;

        public static final int gdt_ic_native_download = com.fn.adsdk.multiple.R.drawable.gdt_ic_native_download;

        public static final int gdt_ic_native_volume_off = com.fn.adsdk.multiple.R.drawable.gdt_ic_native_volume_off;

        public static final int gdt_ic_native_volume_on = com.fn.adsdk.multiple.R.drawable.gdt_ic_native_volume_on;

        public static final int gdt_ic_pause = com.fn.adsdk.multiple.R.drawable.gdt_ic_pause;

        public static final int gdt_ic_play = com.fn.adsdk.multiple.R.drawable.gdt_ic_play;

        public static final int gdt_ic_progress_thumb_normal = com.fn.adsdk.multiple.R.drawable.gdt_ic_progress_thumb_normal;

        public static final int gdt_ic_replay = com.fn.adsdk.multiple.R.drawable.gdt_ic_replay;

        public static final int gdt_ic_seekbar_background = com.fn.adsdk.multiple.R.drawable.gdt_ic_seekbar_background;

        public static final int gdt_ic_seekbar_progress = com.fn.adsdk.multiple.R.drawable.gdt_ic_seekbar_progress;

        public static final int gdt_ic_volume_off = com.fn.adsdk.multiple.R.drawable.gdt_ic_volume_off;

        public static final int gdt_ic_volume_on = com.fn.adsdk.multiple.R.drawable.gdt_ic_volume_on;
    }
}

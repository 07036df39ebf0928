package com.zenrolio.foundation.advertising.admob;

public final class R {
    private R() {
    }

    public static final class color {
        public static int native_primary = 2131034809;
        public static int native_rating_start = 2131034810;
        public static int native_text_color = 2131034811;

        private color() {
        }
    }

    public static final class drawable {
        public static int ad_badge = 2131165289;
        public static int btn_install = 2131165354;
        public static int btn_install_normal = 2131165355;
        public static int btn_install_pressed = 2131165356;
        public static int ic_native_ad_remove_ads = 2131165520;

        private drawable() {
        }
    }

    public static final class id {
        public static int ad_app_icon = 2131361866;
        public static int ad_body = 2131361867;
        public static int ad_call_to_action = 2131361868;
        public static int ad_frame = 2131361871;
        public static int ad_headline = 2131361872;
        public static int ad_label = 2131361873;
        public static int ad_media = 2131361874;
        public static int ad_secondary = 2131361876;
        public static int ad_stars = 2131361877;
        public static int background = 2131361925;
        public static int content = 2131362023;
        public static int middle = 2131362289;
        public static int native_ad_view = 2131362327;
        public static int remove_ads = 2131362397;
        public static int remove_ads_container = 2131362398;
        public static int row_two = 2131362418;

        private id() {
        }
    }

    public static final class layout {
        public static int app_open_ad_presentation_layout = 2131558443;
        public static int native_ad_remove_ads_wrapper = 2131558575;
        public static int native_ad_template_medium = 2131558576;
        public static int native_ad_template_small = 2131558577;

        private layout() {
        }
    }

    public static final class string {
        public static int admob_async = 2131886108;

        private string() {
        }
    }

    public static final class style {
        public static int NativeAd = 2131951975;
        public static int NativeAd_AdLabel = 2131951976;
        public static int NativeAd_Body = 2131951977;
        public static int NativeAd_CallToAction = 2131951978;
        public static int NativeAd_Headline = 2131951979;
        public static int NativeAd_Secondary = 2131951980;

        private style() {
        }
    }
}

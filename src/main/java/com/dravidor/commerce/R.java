package com.dravidor.commerce;

public final class R {
    private R() {}

    public static final class layout {
        public static final int applovin_card_view = 2131492921;
        public static final int applovin_card_media_view = 2131492919;
        public static final int applovin_card_replay_overlay = 2131492920;
        public static final int toast_layout = 2131493090;
        public static final int ogurybanner_layout_50h = 2131493046;
        public static final int ogurybanner_layout_250h = 2131493045;
        public static final int ogurybanner_layout_auto = 2131493047;
        public static final int oad_close_layer_framelayout_layout = 2131493044;
        public static final int translucence_layer_framelayout_layout = 2131493091;

        private layout() {}
    }
    public static final class style {
        public static final int TranslucentTheme = 2131886643;
        public static final int OguryTheme = 2131886329;

        private style() {}
    }
    public static final class xml {

        private xml() {}

        public static final int network_security_config = 2132017153;
    }
    public static final class id {
        public static final int applovin_media_image = 2131296424;
        public static final int applovin_card_content_layout = 2131296410;
        public static final int applovin_card_action_button = 2131296403;
        public static final int applovin_card_overlay_learn_more_layout = 2131296414;
        public static final int applovin_card_overlay_learn_more_image = 2131296413;
        public static final int applovin_card_overlay_learn_more_text = 2131296415;
        public static final int applovin_card_outer_layout = 2131296412;
        public static final int view = 2131297206;
        public static final int applovin_card_overlay_replay_layout = 2131296417;
        public static final int applovin_card_overlay_replay_text = 2131296418;
        public static final int applovin_media_replay_overlay = 2131296425;
        public static final int applovin_card_video_ad_view = 2131296423;
        public static final int applovin_card_overlay_replay_image = 2131296416;
        public static final int applovin_card_title_layout = 2131296421;
        public static final int applovin_card_description_layout = 2131296411;
        public static final int applovin_card_app_icon = 2131296405;
        public static final int applovin_card_title = 2131296420;
        public static final int applovin_card_bottom_bar_layout = 2131296406;
        public static final int applovin_card_star_rating = 2131296419;
        public static final int applovin_card_app_description_text_view = 2131296404;
        public static final int applovin_card_caption = 2131296409;
        public static final int applovin_card_bottom_bar_left_layout = 2131296407;
        public static final int applovin_card_bottom_bar_right_layout = 2131296408;
        public static final int applovin_card_top_bar_layout = 2131296422;

        private id() {}
        public static final int toast_tv = 2131297070;
        public static final int toast_tv_sec = 2131297071;

        public static final int adsdk_toast_loading = 2131296395;
        public static final int toast_iv = 2131297069;
        public static final int bannerView = 2131296435;
        public static final int adsdk_toast_close = 2131296394;
        public static final int aube_close_btn = 2131296430;
    }

    public static final class dimen {

        private dimen() {}

        public static final int banner_height = 2131165270;
        public static final int leaderboard_width = 2131165370;
        public static final int mrect_height = 2131165377;
        public static final int skyscraper_height = 2131165574;
        public static final int mrect_width = 2131165378;
        public static final int banner_width = 2131165271;
        public static final int spinner_text_size = 2131165576;
        public static final int leaderboard_height = 2131165369;
        public static final int native_main_image_height = 2131165541;
        public static final int sample_text_size = 2131165563;
        public static final int title_size = 2131165582;
        public static final int skyscraper_width = 2131165575;
        public static final int detail_text_size = 2131165340;
    }

    public static final class string {
        public static final int strobe = 2131821214;
        public static final int ad_unit_id_rewarded_video = 2131820591;
        public static final int ad_unit_id_leaderboard = 2131820587;
        public static final int unity_app_key = 2131821253;
        public static final int amazon_app_key = 2131820610;
        public static final int ad_unit_id = 2131820584;
        public static final int led_settings = 2131820895;
        public static final int ad_type = 2131820582;
        public static final int avoid_pkg = 2131820622;
        public static final int ad_unit_id_banner = 2131820585;
        public static final int ad_unit_id_rewarded_rich_media = 2131820590;
        public static final int basic_settings = 2131820631;
        public static final int ad_unit_id_native = 2131820589;
        public static final int swipe_text = 2131821221;
        public static final int ad_unit_name = 2131820592;
        public static final int app_name = 2131820612;
        public static final int show_ad = 2131821195;
        public static final int http_privacy_policy = 2131820847;
        public static final int ad_unit_id_interstitial = 2131820586;
        public static final int switch_layout = 2131821223;
        public static final int PrivacyPolicy = 2131820545;
        public static final int learn_more = 2131820894;
        public static final int timer = 2131821240;
        public static final int save = 2131821162;
        public static final int native_privacy_information_icon_image = 2131820957;
        public static final int ad_unit_hint = 2131820583;
        public static final int keywords = 2131820886;
        public static final int native_icon_image = 2131820955;
        public static final int quick_switch_settings = 2131821076;
        public static final int add_ad_unit_title = 2131820596;
        public static final int other_settings = 2131821001;
        public static final int ad_unit_name_hint = 2131820593;
        public static final int ad_unit_id_mrect = 2131820588;
        public static final int native_main_image = 2131820956;
        public static final int load_ad = 2131820908;
        public static final int add_ad_unit_button = 2131820595;
        public static final int refresh_ad = 2131821096;
        private string() {}
    }

    public static final class drawable {
        public static final int adsdk_close = 2131230813;
        public static final int adsdk_toast_anim = 2131230814;
        public static final int adsdk_toast_loading = 2131230815;
        public static final int applovin_card_replay = 2131230818;
        public static final int aube_ad_close = 2131230820;
        public static final int applovin_card_learn_more = 2131230816;
        public static final int applovin_card_unmuted = 2131230819;
        public static final int applovin_card_muted = 2131230817;

        private drawable() {}
    }

}

package com.obviro.permission;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int pIcon = 2130969260;
        public static final int pTitle = 2130969261;
    }

    public static final class color {
        private color() {
        }

        public static final int white = 2131100205;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ad_dialog_background = 2131230812;
        public static final int bg_alert_title = 2131230823;
        public static final int bg_alert_white = 2131230824;
        public static final int bg_request_list = 2131230835;
        public static final int bg_round3_white = 2131230836;
        public static final int bg_round8_white = 2131230837;
        public static final int btn_round_yellow = 2131230852;
    }

    public static final class id {
        private id() {
        }

        public static final int btn_apply = 2131296450;
        public static final int guide_icon = 2131296618;
        public static final int holder_bottom = 2131296624;
        public static final int iv_close = 2131296669;
        public static final int iv_left_icon = 2131296680;
        public static final int iv_top_pic = 2131296711;
        public static final int layout_top = 2131296721;
        public static final int per_dis = 2131296860;
        public static final int per_list = 2131296861;
        public static final int right_icon = 2131296896;
        public static final int tv_desc = 2131297126;
        public static final int tv_dialog_title = 2131297127;
        public static final int tv_title = 2131297190;
        public static final int view_bg = 2131297207;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_request_permission = 2131492908;
        public static final int dialog_call_request_list = 2131492950;
        public static final int dialog_permission_guide = 2131492956;
        public static final int dialog_permission_request_list = 2131492957;
        public static final int view_permission_item = 2131493105;
        public static final int view_permission_prompt_new = 2131493106;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int hand = 2131623943;
        public static final int ic_correct = 2131623950;
        public static final int ic_permission_answer_call = 2131623957;
        public static final int ic_permission_contact = 2131623958;
        public static final int ic_permission_draw_overlay = 2131623959;
        public static final int ic_permission_phone_state = 2131623960;
        public static final int ic_permisson_sdcard_wr = 2131623961;
        public static final int ic_pop_close = 2131623962;
        public static final int ic_pop_close2 = 2131623963;
        public static final int ic_pop_popup = 2131623964;
        public static final int ic_reminder_more_notcheck = 2131623965;
        public static final int png_pop_pic_1 = 2131623968;
        public static final int set_default = 2131623971;
        public static final int set_switch_on = 2131623972;
    }

    public static final class string {
        private string() {
        }

        public static final int alter_window_title = 2131820609;
        public static final int app_name = 2131820612;
        public static final int apply = 2131820614;
        public static final int enable_call_flash_need_permission = 2131820798;
        public static final int enable_call_flash_need_permission_old = 2131820799;
        public static final int enable_notification_need_permission = 2131820800;
        public static final int grant_permissions_desc = 2131820839;
        public static final int notification_title = 2131820991;
        public static final int open_set_deault = 2131820998;
        public static final int permission_answer_phone_desc = 2131821022;
        public static final int permission_answer_phone_title = 2131821023;
        public static final int permission_call_desc = 2131821024;
        public static final int permission_cancel = 2131821025;
        public static final int permission_close = 2131821026;
        public static final int permission_denied_msg_default = 2131821027;
        public static final int permission_draw_overlay_desc = 2131821028;
        public static final int permission_draw_overlay_title = 2131821029;
        public static final int permission_ok = 2131821030;
        public static final int permission_phone_state_desc = 2131821031;
        public static final int permission_phone_state_title = 2131821032;
        public static final int permission_read_contract_desc = 2131821033;
        public static final int permission_read_contract_title = 2131821034;
        public static final int permission_required = 2131821035;
        public static final int permission_sdcard_wr_desc = 2131821036;
        public static final int permission_sdcard_wr_title = 2131821037;
        public static final int permission_set_phone = 2131821038;
        public static final int permission_set_phone_desc = 2131821039;
        public static final int permission_setting = 2131821040;
    }

    public static final class style {
        private style() {
        }

        public static final int CustomDialog = 2131886313;
        public static final int Theme_Transparent = 2131886595;
        public static final int Theme_notAnimation = 2131886596;
        public static final int TranslucentTheme = 2131886643;
        public static final int notAnimation = 2131886828;
        public static final int translucent = 2131886830;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] PermissionItem = {2130969260, 2130969261};
        public static final int PermissionItem_pIcon = 0;
        public static final int PermissionItem_pTitle = 1;
    }
}

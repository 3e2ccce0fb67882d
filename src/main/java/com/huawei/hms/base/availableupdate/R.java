package com.huawei.hms.base.availableupdate;

public final class R {

    private R() {
    }

    public static final class color {

        public static final int emui_color_gray_1 = 2131034201;
        public static final int emui_color_gray_10 = 2131034202;

        public static final int emui_color_gray_7 = 2131034203;

        public static final int upsdk_color_gray_1 = 2131034711;

        public static final int upsdk_color_gray_10 = 2131034712;

        public static final int upsdk_color_gray_7 = 2131034713;

        private color() {
        }
    }

    public static final class dimen {

        public static final int upsdk_margin_l = 2131100232;

        public static final int upsdk_margin_m = 2131100233;

        public static final int upsdk_margin_xs = 2131100234;

        public static final int upsdk_master_body_2 = 2131100235;

        public static final int upsdk_master_subtitle = 2131100236;

        private dimen() {
        }
    }

    public static final class drawable {

        public static final int upsdk_cancel_bg = 2131165365;

        public static final int upsdk_cancel_normal = 2131165366;

        public static final int upsdk_cancel_pressed_bg = 2131165367;

        public static final int upsdk_third_download_bg = 2131165368;

        private drawable() {
        }
    }

    public static final class id {

        public static final int action = 2131230768;

        public static final int allsize_textview = 2131230793;

        public static final int appsize_textview = 2131230797;

        public static final int cancel_bg = 2131230831;

        public static final int cancel_imageview = 2131230833;

        public static final int content_layout = 2131230858;

        public static final int content_textview = 2131230859;

        public static final int divider = 2131230885;

        public static final int download_info_progress = 2131230886;

        public static final int enable_service_text = 2131230899;

        public static final int hms_message_text = 2131230929;

        public static final int hms_progress_bar = 2131230930;

        public static final int hms_progress_text = 2131230931;

        public static final int name_layout = 2131231022;

        public static final int name_textview = 2131231023;
        public static final int scroll_layout = 2131231087;

        public static final int size_layout = 2131231107;

        public static final int third_app_dl_progress_text = 2131231170;

        public static final int third_app_dl_progressbar = 2131231171;

        public static final int third_app_warn_text = 2131231172;

        public static final int version_layout = 2131231195;

        public static final int version_textview = 2131231196;

        private id() {
        }
    }

    public static final class layout {

        public static final int activity_endisable_service = 2131427357;

        public static final int hms_download_progress = 2131427379;

        public static final int upsdk_app_dl_progress_dialog = 2131427455;
        public static final int upsdk_ota_update_view = 2131427456;

        private layout() {
        }
    }

    public static final class string {

        public static final int ag_sdk_cbg_root = 2131689504;

        public static final int hms_abort = 2131689584;

        public static final int hms_abort_message = 2131689585;

        public static final int hms_bindfaildlg_message = 2131689586;

        public static final int hms_bindfaildlg_title = 2131689587;

        public static final int hms_cancel = 2131689588;

        public static final int hms_cancel_after_cancel = 2131689589;

        public static final int hms_cancel_install_message = 2131689590;

        public static final int hms_check_failure = 2131689591;

        public static final int hms_checking = 2131689592;

        public static final int hms_confirm = 2131689593;

        public static final int hms_download_failure = 2131689594;

        public static final int hms_download_no_space = 2131689595;

        public static final int hms_download_retry = 2131689596;

        public static final int hms_downloading_loading = 2131689597;

        public static final int hms_install = 2131689598;

        public static final int hms_install_after_cancel = 2131689599;

        public static final int hms_install_message = 2131689600;
        public static final int hms_is_spoof = 2131689601;

        public static final int hms_retry = 2131689605;

        public static final int hms_spoof_hints = 2131689606;

        public static final int hms_update = 2131689607;

        public static final int hms_update_continue = 2131689608;

        public static final int hms_update_message = 2131689609;

        public static final int hms_update_message_new = 2131689610;

        public static final int hms_update_nettype = 2131689611;

        public static final int hms_update_title = 2131689612;

        public static final int upsdk_app_download_info_new = 2131689710;
        public static final int upsdk_app_download_installing = 2131689711;
        public static final int upsdk_app_size = 2131689712;
        public static final int upsdk_app_version = 2131689713;

        public static final int upsdk_appstore_install = 2131689714;


        public static final int upsdk_cancel = 2131689715;
        public static final int upsdk_checking_update_prompt = 2131689716;

        public static final int upsdk_choice_update = 2131689717;

        public static final int upsdk_detail = 2131689718;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131689719;
        public static final int upsdk_mobile_dld_warn = 2131689720;
        public static final int upsdk_no_available_network_prompt_toast = 2131689721;
        public static final int upsdk_ota_app_name = 2131689722;
        public static final int upsdk_ota_cancel = 2131689723;
        public static final int upsdk_ota_force_cancel_new = 2131689724;

        public static final int upsdk_ota_notify_updatebtn = 2131689725;

        public static final int upsdk_ota_title = 2131689726;
        public static final int upsdk_storage_utils = 2131689727;

        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131689728;

        public static final int upsdk_third_app_dl_install_failed = 2131689729;

        public static final int upsdk_third_app_dl_sure_cancel_download = 2131689730;

        public static final int upsdk_update_check_no_new_version = 2131689731;

        private string() {
        }
    }

    public static final class style {

        public static final int Base_Translucent = 2131755282;

        private style() {
        }
    }
}

package com.ixtatia.editor;

public final class R {
    private R() {
    }

    public static final class color {
        public static int accent = 2131034137;
        public static int divider_color = 2131034162;
        public static int surface = 2131034197;
        public static int surface_variant = 2131034198;
        public static int text_hint = 2131034205;
        public static int text_primary = 2131034206;
        public static int text_secondary = 2131034207;

    }

    public static final class dimen {
        public static int card_radius = 2131099729;
        public static int chip_padding_v = 2131099733;
        public static int divider = 2131099743;
        public static int icon_size = 2131099754;
        public static int log_padding_h = 2131099758;
        public static int padding_card = 2131099774;
        public static int padding_h = 2131099775;
        public static int search_padding_h = 2131099776;
        public static int settings_padding_h = 2131099777;
        public static int settings_row_height = 2131099778;
        public static int settings_section_bottom = 2131099779;
        public static int settings_section_top = 2131099780;
        public static int settings_version_top = 2131099781;
        public static int text_arrow = 2131099782;
        public static int text_body = 2131099783;
        public static int text_caption = 2131099784;
        public static int text_hint = 2131099785;
        public static int text_small = 2131099786;

    }

    public static final class drawable {
        public static int bg_btn_accent = 2131165263;
        public static int bg_license_segment = 2131165264;
        public static int bg_splash_window = 2131165265;
        public static int ic_settings = 2131165275;
        public static int icon = 2131165276;
        public static int lua_editor_other = 2131165277;
        public static int lua_file = 2131165278;
        public static int lua_find = 2131165279;
        public static int lua_folder = 2131165280;
        public static int lua_other = 2131165281;
        public static int lua_preview = 2131165282;
        public static int lua_redo = 2131165283;
        public static int lua_return_arrow = 2131165284;
        public static int lua_run = 2131165285;
        public static int lua_three_line = 2131165286;
        public static int lua_undo = 2131165287;
        public static int lua_xml = 2131165288;

    }

    public static final class id {
        public static int btn_activate = 2131230812;
        public static int btn_copy = 2131230813;
        public static int btn_official = 2131230814;
        public static int btn_paste = 2131230815;
        public static int btn_share = 2131230816;
        public static int chip_tag = 2131230828;
        public static int div_dev = 2131230854;
        public static int et_search = 2131230869;
        public static int et_seg1 = 2131230870;
        public static int et_seg2 = 2131230871;
        public static int et_seg3 = 2131230872;
        public static int et_seg4 = 2131230873;
        public static int input_area = 2131230899;
        public static int item_about = 2131230903;
        public static int item_check_update = 2131230904;
        public static int item_debug_port = 2131230905;
        public static int item_dev = 2131230906;
        public static int item_disable_dev = 2131230907;
        public static int item_doc = 2131230908;
        public static int item_group = 2131230909;
        public static int item_help = 2131230910;
        public static int item_license = 2131230911;
        public static int item_logcat = 2131230912;
        public static int item_privacy = 2131230913;
        public static int item_run_mode = 2131230914;
        public static int machine_id_area = 2131230927;
        public static int premium_badge = 2131230958;
        public static int rv_log = 2131230968;
        public static int spacer = 2131230994;
        public static int sw_accessibility = 2131231015;
        public static int sw_debug = 2131231016;
        public static int sw_free_root = 2131231017;
        public static int sw_overlay = 2131231018;
        public static int tv_about_version = 2131231048;
        public static int tv_count = 2131231050;
        public static int tv_debug_port = 2131231051;
        public static int tv_dev_status = 2131231052;
        public static int tv_empty = 2131231053;
        public static int tv_expire_date = 2131231054;
        public static int tv_expire_remain = 2131231055;
        public static int tv_ip = 2131231056;
        public static int tv_machine_id = 2131231057;
        public static int tv_machine_id_hint = 2131231058;
        public static int tv_remaining = 2131231059;
        public static int tv_run_mode = 2131231060;
        public static int tv_title = 2131231061;
        public static int tv_version = 2131231062;
        public static int tv_version_bottom = 2131231063;

    }

    public static final class layout {
        public static int activity_about = 2131427356;
        public static int activity_dev_settings = 2131427357;
        public static int activity_help = 2131427358;
        public static int activity_license = 2131427359;
        public static int activity_logcat = 2131427360;
        public static int activity_settings = 2131427361;
        public static int lua_spinner_item = 2131427365;

    }

    public static final class raw {
        public static int keep = 2131492864;

    }

    public static final class string {
        public static int about_app_name = 2131558427;
        public static int about_content = 2131558428;
        public static int about_copyright = 2131558429;
        public static int about_license = 2131558430;
        public static int about_privacy = 2131558431;
        public static int about_title = 2131558432;
        public static int accessibility_service_description = 2131558433;
        public static int app_name = 2131558435;
        public static int dev_disable = 2131558436;
        public static int dev_entry = 2131558437;
        public static int help_doc = 2131558438;
        public static int help_doc_desc = 2131558439;
        public static int help_group = 2131558440;
        public static int help_group_desc = 2131558441;
        public static int help_no_qq = 2131558442;
        public static int help_title = 2131558443;
        public static int license_title = 2131558444;
        public static int logcat_auto_scroll = 2131558445;
        public static int logcat_clear = 2131558446;
        public static int logcat_clear_history = 2131558447;
        public static int logcat_copied = 2131558448;
        public static int logcat_copy = 2131558449;
        public static int logcat_empty = 2131558450;
        public static int logcat_no_log = 2131558451;
        public static int logcat_search = 2131558452;
        public static int logcat_share = 2131558453;
        public static int logcat_share_cancel = 2131558454;
        public static int logcat_share_confirm = 2131558455;
        public static int logcat_share_msg = 2131558456;
        public static int logcat_title = 2131558457;
        public static int privacy_agree = 2131558458;
        public static int privacy_dialog_message = 2131558459;
        public static int privacy_exit = 2131558460;
        public static int privacy_title = 2131558461;
        public static int privacy_view = 2131558462;
        public static int settings_about_item = 2131558464;
        public static int settings_accessibility = 2131558465;
        public static int settings_cache_cleared = 2131558466;
        public static int settings_check_update = 2131558467;
        public static int settings_checking = 2131558468;
        public static int settings_clear_cache = 2131558469;
        public static int settings_clear_cache_msg = 2131558470;
        public static int settings_debug = 2131558471;
        public static int settings_debug_enable = 2131558472;
        public static int settings_debug_port = 2131558473;
        public static int settings_dev_enabled = 2131558474;
        public static int settings_dev_title = 2131558475;
        public static int settings_features = 2131558476;
        public static int settings_general = 2131558477;
        public static int settings_help = 2131558478;
        public static int settings_ip = 2131558479;
        public static int settings_license = 2131558480;
        public static int settings_logcat = 2131558481;
        public static int settings_no_root = 2131558482;
        public static int settings_no_update = 2131558483;
        public static int settings_overlay = 2131558484;
        public static int settings_remote_dev = 2131558485;
        public static int settings_remote_free_root = 2131558486;
        public static int settings_reset = 2131558487;
        public static int settings_reset_msg = 2131558488;
        public static int settings_run_mode_list = 2131558489;
        public static int settings_run_mode_title = 2131558490;
        public static int settings_support = 2131558491;
        public static int settings_title = 2131558492;
        public static int update_exit = 2131558494;
        public static int update_later = 2131558495;
        public static int update_no_browser = 2131558496;
        public static int update_now = 2131558497;
        public static int update_skip = 2131558498;
        public static int update_title = 2131558499;
        public static int update_title_with_ver = 2131558500;

    }

    public static final class style {
        public static int AppTheme = 2131623941;
        public static int AppTheme_DayNight = 2131623942;
        public static int DialogTheme = 2131624103;

    }

    public static final class xml {
        public static int network_security_config = 2131755011;

    }
}

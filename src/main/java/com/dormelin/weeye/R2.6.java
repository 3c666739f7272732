package com.dormelin.weeye;

/**
 * Holds the nested id class, whose constants are resource identifiers.
 */
public final class R2 {

    /**
     * Every member is a public static final int set from a literal, so each is a compile-time
     * constant. That lets it serve as a switch case label or an annotation argument. The compiler
     * also copies the number into every class that reads it. A class compiled against an older
     * value keeps that older number until it is rebuilt as well, so a renumbering here only takes
     * effect everywhere once all users are recompiled.
     */
    public static final class id {
        /**
         * The values form one unbroken run, each one higher than the line before. They follow the
         * names sorted by character code, which puts capitals before lower case and "_" after
         * them, so scrollView sorts ahead of scrollable. This first entry is 0xcef, or 3311. The
         * last, zero_corner_chip, is 0xeb1, or 3761. That gives 3761 - 3311 + 1 = 451 constants
         * with no gaps and no repeats.
         */
        public static final int scale_precise_ruler = 0xcef;
        public static final int scale_ruler = 0xcf0;
        public static final int scale_ruler0 = 0xcf1;
        public static final int scale_ruler1 = 0xcf2;
        public static final int scale_ruler2 = 0xcf3;
        public static final int scale_ruler3 = 0xcf4;
        public static final int scale_ruler4 = 0xcf5;
        public static final int scale_ruler_layout = 0xcf6;
        public static final int scale_thermometer = 0xcf7;
        public static final int scale_time = 0xcf8;
        public static final int scan_4g_add_btn = 0xcf9;
        public static final int scan_add_4g_img = 0xcfa;
        public static final int scan_add_btn = 0xcfb;
        public static final int scan_add_img = 0xcfc;
        public static final int scan_camera_name = 0xcfd;
        public static final int scan_camera_type = 0xcfe;
        public static final int scoll_termp = 0xcff;
        public static final int screen = 0xd00;
        /**
         * scroll, scrollView, scrollable and scrollview are four separate constants. scrollView
         * (0xd04) and scrollview (0xd06) differ only in letter case. Java names are
         * case-sensitive, so using one in place of the other still compiles but yields a different
         * id.
         */
        public static final int scroll = 0xd01;
        public static final int scrollIndicatorDown = 0xd02;
        public static final int scrollIndicatorUp = 0xd03;
        public static final int scrollView = 0xd04;
        public static final int scrollable = 0xd05;
        public static final int scrollview = 0xd06;
        public static final int sdImg = 0xd07;
        public static final int sd_capacity_layout = 0xd08;
        public static final int sd_layout = 0xd09;
        public static final int sdv_alarm = 0xd0a;
        public static final int sdv_icon = 0xd0b;
        public static final int sdv_preview = 0xd0c;
        public static final int search_badge = 0xd0d;
        public static final int search_bar = 0xd0e;
        public static final int search_book_contents_failed = 0xd0f;
        public static final int search_book_contents_succeeded = 0xd10;
        public static final int search_button = 0xd11;
        public static final int search_close_btn = 0xd12;
        public static final int search_edit_frame = 0xd13;
        public static final int search_go_btn = 0xd14;
        public static final int search_mag_icon = 0xd15;
        public static final int search_plate = 0xd16;
        public static final int search_progress = 0xd17;
        public static final int search_src_text = 0xd18;
        public static final int search_voice_btn = 0xd19;
        /**
         * selectAllImgId (0xd1a) and select_all_img (0xd1b) are not aliases of each other; each
         * holds its own value.
         */
        public static final int selectAllImgId = 0xd1a;
        public static final int select_all_img = 0xd1b;
        public static final int select_all_layout = 0xd1c;
        public static final int select_dialog_listview = 0xd1d;
        public static final int select_img = 0xd1e;
        public static final int select_layout = 0xd1f;
        public static final int selected = 0xd20;
        public static final int selected_view = 0xd21;
        public static final int selection_type = 0xd22;
        public static final int ser_version_info_layout = 0xd23;
        public static final int ser_version_layout = 0xd24;
        public static final int ser_version_text = 0xd25;
        public static final int server_recyclerview = 0xd26;
        public static final int server_tv = 0xd27;
        public static final int server_wifi_content_tv = 0xd28;
        public static final int server_wifi_tv = 0xd29;
        public static final int settingTitles = 0xd2a;
        public static final int setting_aliasText = 0xd2b;
        public static final int setting_alias_ok = 0xd2c;
        public static final int share_btn = 0xd2d;
        public static final int share_layout = 0xd2e;
        public static final int shortcut = 0xd2f;
        public static final int showCustom = 0xd30;
        public static final int showHome = 0xd31;
        public static final int showTitle = 0xd32;
        public static final int sides = 0xd33;
        public static final int sin = 0xd34;
        /**
         * Entries ending in _L are separate constants from their unsuffixed partners, and usually
         * sit one above them. For example, single_play_song is 0xd35 and single_play_song_L is
         * 0xd36. They are not always adjacent: single_playback_video is 0xd45 and
         * single_playback_video_L is 0xd47, because single_playback_videoView sorts between them.
         * Do not derive one from the other by adding 1.
         */
        public static final int single_play_song = 0xd35;
        public static final int single_play_song_L = 0xd36;
        public static final int single_play_tool_bottom = 0xd37;
        public static final int single_playback_calendar = 0xd38;
        public static final int single_playback_calendar_L = 0xd39;
        public static final int single_playback_camera = 0xd3a;
        public static final int single_playback_camera_L = 0xd3b;
        public static final int single_playback_frame = 0xd3c;
        public static final int single_playback_imgBtn_refresh = 0xd3d;
        public static final int single_playback_ll_REC = 0xd3e;
        public static final int single_playback_pause = 0xd3f;
        public static final int single_playback_pause_L = 0xd40;
        public static final int single_playback_scale = 0xd41;
        public static final int single_playback_title_bar = 0xd42;
        public static final int single_playback_title_l = 0xd43;
        public static final int single_playback_tool_bottom = 0xd44;
        public static final int single_playback_video = 0xd45;
        public static final int single_playback_videoView = 0xd46;
        public static final int single_playback_video_L = 0xd47;
        public static final int single_playback_voice = 0xd48;
        public static final int single_playback_voice_L = 0xd49;
        public static final int single_playback_waite_dialog = 0xd4a;
        public static final int single_preview_bit_rate = 0xd4b;
        public static final int single_preview_camera = 0xd4c;
        public static final int single_preview_camera_L = 0xd4d;
        public static final int single_preview_frame = 0xd4e;
        public static final int single_preview_ll_REC = 0xd4f;
        public static final int single_preview_record = 0xd50;
        public static final int single_preview_record_L = 0xd51;
        public static final int single_preview_tool_bottom = 0xd52;
        public static final int single_preview_video = 0xd53;
        public static final int single_preview_video_L = 0xd54;
        public static final int single_preview_voice = 0xd55;
        public static final int single_preview_voice_L = 0xd56;
        public static final int single_video_layout = 0xd57;
        public static final int single_video_palyback = 0xd58;
        public static final int single_video_preview = 0xd59;
        public static final int skipCollapsed = 0xd5a;
        public static final int sleep_loaction_layout = 0xd5b;
        public static final int sleep_methmod = 0xd5c;
        public static final int sleep_mode_recycler = 0xd5d;
        public static final int sleep_rv = 0xd5e;
        public static final int slide = 0xd5f;
        public static final int slidingmenumain = 0xd60;
        public static final int smallLabel = 0xd61;
        public static final int snackbar_action = 0xd62;
        public static final int snackbar_text = 0xd63;
        public static final int snap = 0xd64;
        public static final int snapMargins = 0xd65;
        public static final int song_loading_iv = 0xd66;
        public static final int song_recyclerView = 0xd67;
        public static final int sound_bar = 0xd68;
        public static final int spacer = 0xd69;
        public static final int special_effects_controller_view_tag = 0xd6a;
        public static final int speech_volume = 0xd6b;
        public static final int splash_img = 0xd6c;
        public static final int spline = 0xd6d;
        public static final int split = 0xd6e;
        public static final int split_action_bar = 0xd6f;
        public static final int spread = 0xd70;
        public static final int spread_inside = 0xd71;
        public static final int square = 0xd72;
        public static final int squeeze = 0xd73;
        public static final int src_atop = 0xd74;
        public static final int src_in = 0xd75;
        public static final int src_over = 0xd76;
        public static final int ssb_duration = 0xd77;
        public static final int ssb_volume = 0xd78;
        public static final int ssid_text = 0xd79;
        public static final int standard = 0xd7a;
        public static final int start = 0xd7b;
        public static final int startHorizontal = 0xd7c;
        public static final int startToEnd = 0xd7d;
        public static final int startVertical = 0xd7e;
        public static final int start_Button = 0xd7f;
        public static final int start_layout = 0xd80;
        public static final int staticLayout = 0xd81;
        public static final int staticPostLayout = 0xd82;
        public static final int status_bar_latest_event_content = 0xd83;
        public static final int status_img = 0xd84;
        /**
         * status_layour (0xd85) and status_layout (0xd86) are both present as separate values.
         * Code that reads one is unaffected by the other.
         */
        public static final int status_layour = 0xd85;
        public static final int status_layout = 0xd86;
        public static final int status_tv = 0xd87;
        public static final int stop = 0xd88;
        public static final int stretch = 0xd89;
        public static final int submenuarrow = 0xd8a;
        public static final int submitRegisterBtn = 0xd8b;
        public static final int submit_area = 0xd8c;
        public static final int submit_tv = 0xd8d;
        public static final int suggest_num = 0xd8e;
        public static final int swipe_refresh_layout = 0xd8f;
        public static final int switch_eventRecord = 0xd90;
        public static final int switch_force_4g = 0xd91;
        public static final int switch_light = 0xd92;
        public static final int switch_lock = 0xd93;
        public static final int switch_lowPowerMode = 0xd94;
        public static final int switch_onvif = 0xd95;
        public static final int switch_pir = 0xd96;
        public static final int switch_pwd = 0xd97;
        public static final int switch_rtsp = 0xd98;
        public static final int tabMode = 0xd99;
        public static final int tab_alarm = 0xd9a;
        public static final int tab_alarm_sys = 0xd9b;
        public static final int tab_layout = 0xd9c;
        public static final int table = 0xd9d;
        /**
         * The tag_ entries from here to 0xdaa are ordinary members of the same run, with no
         * separate numbering of their own. They shift like any other entry if names are inserted
         * before them.
         */
        public static final int tag_accessibility_actions = 0xd9e;
        public static final int tag_accessibility_clickable_spans = 0xd9f;
        public static final int tag_accessibility_heading = 0xda0;
        public static final int tag_accessibility_pane_title = 0xda1;
        public static final int tag_on_apply_window_listener = 0xda2;
        public static final int tag_on_receive_content_listener = 0xda3;
        public static final int tag_on_receive_content_mime_types = 0xda4;
        public static final int tag_screen_reader_focusable = 0xda5;
        public static final int tag_state_description = 0xda6;
        public static final int tag_transition_group = 0xda7;
        public static final int tag_unhandled_key_event_manager = 0xda8;
        public static final int tag_unhandled_key_listeners = 0xda9;
        public static final int tag_window_insets_animation_callback = 0xdaa;
        public static final int tem_hun_layout = 0xdab;
        public static final int temp_desc = 0xdac;
        public static final int test_checkbox_android_button_tint = 0xdad;
        public static final int test_checkbox_app_button_tint = 0xdae;
        public static final int test_radiobutton_android_button_tint = 0xdaf;
        public static final int test_radiobutton_app_button_tint = 0xdb0;
        public static final int text = 0xdb1;
        public static final int text2 = 0xdb2;
        public static final int textCity = 0xdb3;
        public static final int textEnd = 0xdb4;
        public static final int textSpacerNoButtons = 0xdb5;
        public static final int textSpacerNoTitle = 0xdb6;
        public static final int textStart = 0xdb7;
        public static final int textTop = 0xdb8;
        /**
         * textView through textView5 run 0xdb9 to 0xdbd. The digit in a name is not an offset from
         * textView's value: textView2 is 0xdba, one above it, not two.
         */
        public static final int textView = 0xdb9;
        public static final int textView2 = 0xdba;
        public static final int textView3 = 0xdbb;
        public static final int textView4 = 0xdbc;
        public static final int textView5 = 0xdbd;
        public static final int textWord = 0xdbe;
        public static final int text_account = 0xdbf;
        public static final int text_arm = 0xdc0;
        public static final int text_bind = 0xdc1;
        public static final int text_desc = 0xdc2;
        public static final int text_down_status = 0xdc3;
        public static final int text_end_time = 0xdc4;
        public static final int text_error = 0xdc5;
        public static final int text_fri_check = 0xdc6;
        public static final int text_fri_time = 0xdc7;
        public static final int text_input_end_icon = 0xdc8;
        public static final int text_input_error_icon = 0xdc9;
        public static final int text_input_start_icon = 0xdca;
        public static final int text_light = 0xdcb;
        public static final int text_location = 0xdcc;
        public static final int text_mirror = 0xdcd;
        public static final int text_mon_check = 0xdce;
        public static final int text_mon_time = 0xdcf;
        public static final int text_motion_type = 0xdd0;
        public static final int text_name = 0xdd1;
        public static final int text_nickname = 0xdd2;
        public static final int text_nickname_title = 0xdd3;
        public static final int text_none_device = 0xdd4;
        public static final int text_nonecnting_tips = 0xdd5;
        public static final int text_owner = 0xdd6;
        public static final int text_pwd = 0xdd7;
        public static final int text_sat_check = 0xdd8;
        public static final int text_sat_time = 0xdd9;
        public static final int text_sleep = 0xdda;
        public static final int text_sn = 0xddb;
        public static final int text_sn_title = 0xddc;
        public static final int text_sound_bar = 0xddd;
        public static final int text_start_time = 0xdde;
        public static final int text_step_first = 0xddf;
        public static final int text_step_last = 0xde0;
        public static final int text_step_sec = 0xde1;
        public static final int text_sun_check = 0xde2;
        public static final int text_sun_time = 0xde3;
        public static final int text_tem = 0xde4;
        public static final int text_thu_check = 0xde5;
        public static final int text_thu_time = 0xde6;
        public static final int text_time = 0xde7;
        public static final int text_time_layout = 0xde8;
        public static final int text_time_left = 0xde9;
        public static final int text_title = 0xdea;
        public static final int text_tue_check = 0xdeb;
        public static final int text_tue_time = 0xdec;
        public static final int text_type_v = 0xded;
        public static final int text_view_album_name = 0xdee;
        public static final int text_view_error = 0xdef;
        /**
         * text_warning (0xdf0) and text_worning (0xdf4) are distinct values, four apart, as are
         * text_error (0xdc5) and text_view_error (0xdef). The spelling used at a call site decides
         * which id it gets.
         */
        public static final int text_warning = 0xdf0;
        public static final int text_week = 0xdf1;
        public static final int text_wen_check = 0xdf2;
        public static final int text_wen_time = 0xdf3;
        public static final int text_worning = 0xdf4;
        public static final int textinput_counter = 0xdf5;
        public static final int textinput_error = 0xdf6;
        public static final int textinput_helper_text = 0xdf7;
        public static final int textinput_placeholder = 0xdf8;
        public static final int textinput_prefix_text = 0xdf9;
        public static final int textinput_suffix_text = 0xdfa;
        public static final int time = 0xdfb;
        public static final int time_content_layout = 0xdfc;
        public static final int time_event_recycler = 0xdfd;
        public static final int time_info_h = 0xdfe;
        public static final int time_info_v = 0xdff;
        public static final int time_recyclerView = 0xe00;
        public static final int time_switchchk = 0xe01;
        public static final int timepicker = 0xe02;
        public static final int title = 0xe03;
        public static final int titleDividerNoCustom = 0xe04;
        public static final int title_layout = 0xe05;
        public static final int title_tem_desc = 0xe06;
        public static final int title_template = 0xe07;
        public static final int toggle = 0xe08;
        public static final int toolbar = 0xe09;
        public static final int top = 0xe0a;
        public static final int topPanel = 0xe0b;
        public static final int top_layout = 0xe0c;
        public static final int top_line = 0xe0d;
        public static final int top_title = 0xe0e;
        public static final int top_title_view = 0xe0f;
        public static final int top_view = 0xe10;
        public static final int top_wifi = 0xe11;
        public static final int touch_outside = 0xe12;
        public static final int track_list_view = 0xe13;
        public static final int transitionToEnd = 0xe14;
        public static final int transitionToStart = 0xe15;
        public static final int transition_current_scene = 0xe16;
        public static final int transition_layout_save = 0xe17;
        public static final int transition_position = 0xe18;
        public static final int transition_scene_layoutid_cache = 0xe19;
        public static final int transition_transform = 0xe1a;
        public static final int translation = 0xe1b;
        public static final int triangle = 0xe1c;
        public static final int tv_ap_desc = 0xe1d;
        public static final int tv_appDebug = 0xe1e;
        public static final int tv_battery_remain = 0xe1f;
        public static final int tv_bellLock = 0xe20;
        public static final int tv_bellName = 0xe21;
        public static final int tv_bell_name = 0xe22;
        public static final int tv_body_level = 0xe23;
        public static final int tv_buy_cloud = 0xe24;
        public static final int tv_call_time = 0xe25;
        public static final int tv_callcall = 0xe26;
        public static final int tv_cancel = 0xe27;
        public static final int tv_cancelMatches = 0xe28;
        public static final int tv_change_wifi = 0xe29;
        public static final int tv_charm = 0xe2a;
        public static final int tv_check_network = 0xe2b;
        public static final int tv_common_wifi_level = 0xe2c;
        public static final int tv_common_wifi_name = 0xe2d;
        public static final int tv_dayOverplus = 0xe2e;
        public static final int tv_day_night_status = 0xe2f;
        public static final int tv_delete = 0xe30;
        public static final int tv_device_tips = 0xe31;
        public static final int tv_distribution_ap = 0xe32;
        public static final int tv_find_device = 0xe33;
        public static final int tv_help = 0xe34;
        public static final int tv_init_device = 0xe35;
        public static final int tv_lowPower = 0xe36;
        public static final int tv_message = 0xe37;
        public static final int tv_message_time = 0xe38;
        public static final int tv_mimi6c_wifi_name = 0xe39;
        public static final int tv_mini6c_4g_flow = 0xe3a;
        public static final int tv_mini6c_4g_level = 0xe3b;
        public static final int tv_mini6c_4g_operator = 0xe3c;
        public static final int tv_mini6c_4g_phone = 0xe3d;
        public static final int tv_mini6c_wifi_level = 0xe3e;
        public static final int tv_mode = 0xe3f;
        public static final int tv_mode_land = 0xe40;
        public static final int tv_msg = 0xe41;
        public static final int tv_name = 0xe42;
        public static final int tv_netInfo = 0xe43;
        public static final int tv_next = 0xe44;
        public static final int tv_noAlarmTime = 0xe45;
        public static final int tv_other_mode = 0xe46;
        public static final int tv_playback = 0xe47;
        public static final int tv_powerFrom = 0xe48;
        public static final int tv_powerOverpluse = 0xe49;
        public static final int tv_preview = 0xe4a;
        public static final int tv_progress = 0xe4b;
        public static final int tv_prompt = 0xe4c;
        public static final int tv_pwd_chk = 0xe4d;
        public static final int tv_register_cloud = 0xe4e;
        public static final int tv_repeat = 0xe4f;
        public static final int tv_retry = 0xe50;
        public static final int tv_search_failed = 0xe51;
        public static final int tv_send_verification = 0xe52;
        public static final int tv_size = 0xe53;
        public static final int tv_smart_desc = 0xe54;
        public static final int tv_smart_wifi = 0xe55;
        public static final int tv_sn = 0xe56;
        public static final int tv_speak_volume_status = 0xe57;
        public static final int tv_ssid = 0xe58;
        public static final int tv_startMatches = 0xe59;
        public static final int tv_status = 0xe5a;
        public static final int tv_talkedTime = 0xe5b;
        public static final int tv_time = 0xe5c;
        public static final int tv_turn180 = 0xe5d;
        public static final int tv_update_content = 0xe5e;
        public static final int tv_user_policy = 0xe5f;
        public static final int tv_voice = 0xe60;
        public static final int tv_voice_status = 0xe61;
        public static final int tv_volume = 0xe62;
        public static final int tv_wait_time = 0xe63;
        public static final int tv_wifiStrength = 0xe64;
        public static final int tv_wifi_name = 0xe65;
        public static final int tv_wifi_type = 0xe66;
        public static final int txtName = 0xe67;
        public static final int txt_time = 0xe68;
        public static final int txt_time_v = 0xe69;
        public static final int unchecked = 0xe6a;
        public static final int uniform = 0xe6b;
        public static final int unlabeled = 0xe6c;
        public static final int up = 0xe6d;
        /**
         * The updata_ group (0xe6e to 0xe73) and the update_ group (0xe74 to 0xe7a) do not
         * overlap. updata_device_img holds 0xe6e while update_device_img holds 0xe74, so swapping
         * the prefix silently selects another id.
         */
        public static final int updata_device_img = 0xe6e;
        public static final int updata_device_layout = 0xe6f;
        public static final int updata_device_text = 0xe70;
        public static final int updata_progress = 0xe71;
        public static final int updata_right_layout = 0xe72;
        public static final int updata_text = 0xe73;
        public static final int update_device_img = 0xe74;
        public static final int update_device_layout = 0xe75;
        public static final int update_dot = 0xe76;
        public static final int update_hot = 0xe77;
        public static final int update_layout = 0xe78;
        public static final int update_progress = 0xe79;
        public static final int update_text = 0xe7a;
        public static final int useLogo = 0xe7b;
        /**
         * useaccount_text (0xe7c) and useraccount_text (0xe81) are different constants, five
         * apart. user_layout, user_recycle_rl, user_recycle_text and user_text sort between them,
         * since "_" has a lower character code than "a".
         */
        public static final int useaccount_text = 0xe7c;
        public static final int user_layout = 0xe7d;
        public static final int user_recycle_rl = 0xe7e;
        public static final int user_recycle_text = 0xe7f;
        public static final int user_text = 0xe80;
        public static final int useraccount_text = 0xe81;
        public static final int uuid_text = 0xe82;
        public static final int validity_tv = 0xe83;
        public static final int value = 0xe84;
        public static final int verification_et = 0xe85;
        public static final int version_arrow = 0xe86;
        public static final int version_loading = 0xe87;
        public static final int version_text = 0xe88;
        public static final int version_tv = 0xe89;
        public static final int vertical = 0xe8a;
        public static final int video_mask_precise_layout = 0xe8b;
        public static final int video_pic_btn = 0xe8c;
        public static final int video_time_layout = 0xe8d;
        public static final int video_time_precise_layout = 0xe8e;
        public static final int video_view = 0xe8f;
        public static final int view_alpha = 0xe90;
        public static final int view_offset_helper = 0xe91;
        public static final int view_pager = 0xe92;
        public static final int view_single_playback = 0xe93;
        public static final int view_single_preview = 0xe94;
        public static final int view_tmp = 0xe95;
        public static final int view_tree_lifecycle_owner = 0xe96;
        public static final int view_tree_saved_state_registry_owner = 0xe97;
        public static final int view_tree_view_model_store_owner = 0xe98;
        public static final int viewfinder_view = 0xe99;
        public static final int viewpage = 0xe9a;
        public static final int visible = 0xe9b;
        public static final int visible_removing_fragment_view_tag = 0xe9c;
        public static final int webview = 0xe9d;
        public static final int wide = 0xe9e;
        public static final int wifi_4g_content = 0xe9f;
        public static final int wifi_add_btn = 0xea0;
        public static final int wifi_add_layout = 0xea1;
        public static final int wifi_add_text = 0xea2;
        public static final int wifi_connect_tv = 0xea3;
        public static final int wifi_content = 0xea4;
        public static final int wifi_content_tv = 0xea5;
        public static final int wifi_name_et = 0xea6;
        public static final int wifi_name_tv = 0xea7;
        public static final int wifi_scan_text = 0xea8;
        public static final int wifi_tx = 0xea9;
        public static final int withText = 0xeaa;
        public static final int withinBounds = 0xeab;
        public static final int wrap = 0xeac;
        public static final int wrap_content = 0xead;
        public static final int wv_policy = 0xeae;
        public static final int year = 0xeaf;
        public static final int year_buy_btn = 0xeb0;
        /**
         * The run ends here at 0xeb1, so a name sorting after this one would take 0xeb2 to keep it
         * unbroken. A name slotted into the middle under the same ordering moves every later value
         * up by one. That changes numbers other classes may already have inlined. Two constants
         * sharing a value would make a switch that names both fail to compile with a duplicate
         * case label.
         */
        public static final int zero_corner_chip = 0xeb1;
    }

}

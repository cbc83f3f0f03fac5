/*
 * Maps each string resource name to an int ID, so code fetches text through the Android resource
 * APIs by a checked constant instead of a literal key. Every value has the upper half 0x7f0f,
 * which in the standard Android ID layout is package byte 0x7f and type byte 0x0f, and the low 16
 * bits are the entry index. Indices rise in the character order of the names, from 0x0000 to
 * 0x0168, with four indices that no constant here uses. The class keeps no state and needs no call
 * order.
 */
package com.ixrirel.wine;

/**
 * All 357 fields are static final ints initialized with literals, which makes them compile-time
 * constants: javac writes the number itself into each class that reads, say, R$string.app_name, so
 * a new value reaches those classes only after they are recompiled, and a switch on these fields
 * compiles to case labels with fixed numbers.
 */
public final class R$string {
  /**
   * The abc_ prefix sorts before every other name here, so this group takes indices 0x00 through
   * 0x26, 39 constants in a row with no gap.
   */
  public static final int abc_action_bar_home_description = 0x7f0f0000;

  public static final int abc_action_bar_up_description = 0x7f0f0001;

  public static final int abc_action_menu_overflow_description = 0x7f0f0002;

  public static final int abc_action_mode_done = 0x7f0f0003;

  public static final int abc_activity_chooser_view_see_all = 0x7f0f0004;

  public static final int abc_activitychooserview_choose_application = 0x7f0f0005;

  public static final int abc_capital_off = 0x7f0f0006;

  public static final int abc_capital_on = 0x7f0f0007;

  public static final int abc_font_family_body_1_material = 0x7f0f0008;

  public static final int abc_font_family_body_2_material = 0x7f0f0009;

  public static final int abc_font_family_button_material = 0x7f0f000a;

  public static final int abc_font_family_caption_material = 0x7f0f000b;

  public static final int abc_font_family_display_1_material = 0x7f0f000c;

  public static final int abc_font_family_display_2_material = 0x7f0f000d;

  public static final int abc_font_family_display_3_material = 0x7f0f000e;

  public static final int abc_font_family_display_4_material = 0x7f0f000f;

  public static final int abc_font_family_headline_material = 0x7f0f0010;

  public static final int abc_font_family_menu_material = 0x7f0f0011;

  public static final int abc_font_family_subhead_material = 0x7f0f0012;

  public static final int abc_font_family_title_material = 0x7f0f0013;

  public static final int abc_menu_alt_shortcut_label = 0x7f0f0014;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f0f0015;

  public static final int abc_menu_delete_shortcut_label = 0x7f0f0016;

  public static final int abc_menu_enter_shortcut_label = 0x7f0f0017;

  public static final int abc_menu_function_shortcut_label = 0x7f0f0018;

  public static final int abc_menu_meta_shortcut_label = 0x7f0f0019;

  public static final int abc_menu_shift_shortcut_label = 0x7f0f001a;

  public static final int abc_menu_space_shortcut_label = 0x7f0f001b;

  public static final int abc_menu_sym_shortcut_label = 0x7f0f001c;

  public static final int abc_prepend_shortcut_label = 0x7f0f001d;

  public static final int abc_search_hint = 0x7f0f001e;

  public static final int abc_searchview_description_clear = 0x7f0f001f;

  public static final int abc_searchview_description_query = 0x7f0f0020;

  public static final int abc_searchview_description_search = 0x7f0f0021;

  public static final int abc_searchview_description_submit = 0x7f0f0022;

  public static final int abc_searchview_description_voice = 0x7f0f0023;

  public static final int abc_shareactionprovider_share_with = 0x7f0f0024;

  public static final int abc_shareactionprovider_share_with_application = 0x7f0f0025;

  public static final int abc_toolbar_collapse_description = 0x7f0f0026;

  /**
   * agree_service at 0x27 is the first name after the abc_ run, because ab sorts before ag.
   */
  public static final int agree_service = 0x7f0f0027;

  /**
   * Decimal form for logs and stack traces: 0x7f0f0000 is 2131689472, so app_name at index 0x28
   * (40) is 2131689512.
   */
  public static final int app_name = 0x7f0f0028;

  public static final int app_tip = 0x7f0f0029;

  /**
   * appbar_scrolling_view_behavior comes after app_tip because at the fourth character the
   * underscore (0x5F) sorts below the letter b (0x62), the byte comparison that decides order
   * throughout this class.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f0f002a;

  public static final int behavior_recyclerview = 0x7f0f002b;

  public static final int behavior_sample_header = 0x7f0f002c;

  public static final int behavior_sample_title = 0x7f0f002d;

  public static final int bind_now = 0x7f0f002e;

  public static final int bind_phone_tip = 0x7f0f002f;

  public static final int bind_vcode = 0x7f0f0030;

  public static final int bottom_sheet_behavior = 0x7f0f0031;

  public static final int btn_close = 0x7f0f0032;

  public static final int btn_mod_pwd_ok = 0x7f0f0033;

  public static final int btn_mod_pwd_save = 0x7f0f0034;

  public static final int btn_pay_records = 0x7f0f0035;

  public static final int button_ok = 0x7f0f0036;

  /**
   * Index 0x37 is used by no constant in this class: button_ok ends at 0x36 and
   * character_counter_pattern starts at 0x38, so IDs here are not dense and no ID may be derived
   * by adding an offset to a neighbour.
   */
  public static final int character_counter_pattern = 0x7f0f0038;

  public static final int close_flash = 0x7f0f0039;

  public static final int copy_right = 0x7f0f003a;

  public static final int dialog_cancel = 0x7f0f003b;

  public static final int dialog_ok = 0x7f0f003c;

  /**
   * The drawer_menu_ entries run from 0x3d to 0x48, twelve in all; the bs_ subgroup sits between
   * bankcard and myaddress because bs sorts after ba and before my.
   */
  public static final int drawer_menu_bankcard = 0x7f0f003d;

  public static final int drawer_menu_bs_about_us = 0x7f0f003e;

  public static final int drawer_menu_bs_feedback = 0x7f0f003f;

  public static final int drawer_menu_bs_logout = 0x7f0f0040;

  public static final int drawer_menu_bs_version = 0x7f0f0041;

  public static final int drawer_menu_myaddress = 0x7f0f0042;

  public static final int drawer_menu_mycar = 0x7f0f0043;

  public static final int drawer_menu_oilcard = 0x7f0f0044;

  public static final int drawer_menu_rightscard = 0x7f0f0045;

  public static final int drawer_menu_serviceorder = 0x7f0f0046;

  public static final int drawer_menu_setting = 0x7f0f0047;

  public static final int drawer_menu_shoporder = 0x7f0f0048;

  public static final int editor_cancel = 0x7f0f0049;

  public static final int editor_complete = 0x7f0f004a;

  public static final int editor_drag_to_delete = 0x7f0f004b;

  public static final int editor_handle = 0x7f0f004c;

  public static final int editor_release_to_delete = 0x7f0f004d;

  public static final int editor_restore = 0x7f0f004e;

  public static final int editor_title = 0x7f0f004f;

  public static final int fgh_mask_bottom = 0x7f0f0050;

  public static final int fgh_mask_top_pull = 0x7f0f0051;

  public static final int fgh_mask_top_release = 0x7f0f0052;

  public static final int fgh_text_game_over = 0x7f0f0053;

  public static final int fgh_text_loading = 0x7f0f0054;

  /**
   * fgh_text_loading_failed (0x55) comes before fgh_text_loading_finish (0x56) because they first
   * differ at a versus i, and the plain fgh_text_loading (0x54) precedes both as a prefix of each.
   */
  public static final int fgh_text_loading_failed = 0x7f0f0055;

  public static final int fgh_text_loading_finish = 0x7f0f0056;

  public static final int forget_pwd = 0x7f0f0057;

  public static final int forget_pwd_first_step = 0x7f0f0058;

  public static final int forget_pwd_sec_step = 0x7f0f0059;

  public static final int form_date = 0x7f0f005a;

  public static final int form_frame = 0x7f0f005b;

  public static final int form_host = 0x7f0f005c;

  public static final int form_oilcard = 0x7f0f005d;

  public static final int form_tel = 0x7f0f005e;

  public static final int form_verifiyCode = 0x7f0f005f;

  public static final int fragmentation_stack_help = 0x7f0f0060;

  public static final int fragmentation_stack_view = 0x7f0f0061;

  /**
   * fragmentation_stack_help and fragmentation_stack_view take 0x60 and 0x61 and gallery follows
   * at 0x62, so a group boundary is simply where the next name sorts, with no spacing left between
   * groups.
   */
  public static final int gallery = 0x7f0f0062;

  public static final int getcode = 0x7f0f0063;

  public static final int gif_tag = 0x7f0f0064;

  public static final int guide_jump = 0x7f0f0065;

  public static final int hint_bind_phone = 0x7f0f0066;

  public static final int hint_invcode = 0x7f0f0067;

  public static final int hint_loginname = 0x7f0f0068;

  public static final int hint_my_location = 0x7f0f0069;

  public static final int hint_password = 0x7f0f006a;

  public static final int hint_phone = 0x7f0f006b;

  public static final int hint_reset = 0x7f0f006c;

  public static final int hint_search = 0x7f0f006d;

  public static final int hint_set_pwd = 0x7f0f006e;

  public static final int hint_set_pwd_confirm = 0x7f0f006f;

  public static final int hint_vcode = 0x7f0f0070;

  /**
   * hit_form_choose follows every hint_ entry, at 0x71 after hint_vcode at 0x70, since hin sorts
   * before hit; the near-identical prefixes are separate constants, so lookups must use the exact
   * field.
   */
  public static final int hit_form_choose = 0x7f0f0071;

  public static final int hit_form_host = 0x7f0f0072;

  public static final int hit_form_tel = 0x7f0f0073;

  public static final int hit_num = 0x7f0f0074;

  public static final int image_view_describe = 0x7f0f0075;

  public static final int invited_code = 0x7f0f0076;

  public static final int invited_code_eidt_cond = 0x7f0f0077;

  public static final int invited_code_eidt_hint = 0x7f0f0078;

  public static final int invited_fri = 0x7f0f0079;

  public static final int invited_material = 0x7f0f007a;

  public static final int load_end = 0x7f0f007b;

  public static final int load_failed = 0x7f0f007c;

  public static final int loading = 0x7f0f007d;

  /**
   * login (0x7e) precedes login_agree_service (0x7f) because a name sorts before any longer name
   * that starts with it.
   */
  public static final int login = 0x7f0f007e;

  public static final int login_agree_service = 0x7f0f007f;

  public static final int login_agree_service_protocal = 0x7f0f0080;

  /**
   * mod_pwd, mod_pwd_again and mod_pwd_confirm take 0x81 to 0x83, the plain name first because it
   * is a prefix of the other two.
   */
  public static final int mod_pwd = 0x7f0f0081;

  public static final int mod_pwd_again = 0x7f0f0082;

  public static final int mod_pwd_confirm = 0x7f0f0083;

  public static final int msg_camera_framework_bug = 0x7f0f0084;

  public static final int my = 0x7f0f0085;

  public static final int my_higher = 0x7f0f0086;

  public static final int my_inv_tip = 0x7f0f0087;

  public static final int my_invcode = 0x7f0f0088;

  public static final int my_oil_cards = 0x7f0f0089;

  public static final int next = 0x7f0f008a;

  public static final int no_data_tip = 0x7f0f008b;

  /**
   * no_data_tip2 (0x8c) precedes no_data_tip_for_invited (0x8d) because the digit 2 (0x32) sorts
   * below the underscore (0x5F).
   */
  public static final int no_data_tip2 = 0x7f0f008c;

  public static final int no_data_tip_for_invited = 0x7f0f008d;

  public static final int no_network = 0x7f0f008e;

  public static final int num_1 = 0x7f0f008f;

  public static final int num_2 = 0x7f0f0090;

  public static final int ok = 0x7f0f0091;

  /**
   * A second unused index lies here: ok is 0x91 and ope_add_cards is 0x93, so 0x92 belongs to no
   * constant in this class.
   */
  public static final int ope_add_cards = 0x7f0f0093;

  public static final int ope_default = 0x7f0f0094;

  public static final int ope_del = 0x7f0f0095;

  public static final int ope_mod = 0x7f0f0096;

  public static final int ope_set_default = 0x7f0f0097;

  /**
   * open_flash (0x98) lands after all ope_ entries because ope_ and open differ at the fourth
   * character, where the underscore sorts below n.
   */
  public static final int open_flash = 0x7f0f0098;

  public static final int order_no = 0x7f0f0099;

  public static final int order_price = 0x7f0f009a;

  public static final int p_p_and = 0x7f0f009b;

  public static final int password_toggle_content_description = 0x7f0f009c;

  public static final int path_password_eye = 0x7f0f009d;

  public static final int path_password_eye_mask_strike_through = 0x7f0f009e;

  public static final int path_password_eye_mask_visible = 0x7f0f009f;

  public static final int path_password_strike_through = 0x7f0f00a0;

  /**
   * The pay_ entries fill 0xa1 to 0xaf, fifteen in a row; pay_error falls between pay_e_tip and
   * pay_go because after pay_e the underscore sorts below r, and pay_s_btn precedes pay_success
   * for the same reason.
   */
  public static final int pay_e_btn = 0x7f0f00a1;

  public static final int pay_e_tip = 0x7f0f00a2;

  public static final int pay_error = 0x7f0f00a3;

  public static final int pay_go = 0x7f0f00a4;

  public static final int pay_now = 0x7f0f00a5;

  public static final int pay_price = 0x7f0f00a6;

  public static final int pay_price2 = 0x7f0f00a7;

  public static final int pay_result_callback_msg = 0x7f0f00a8;

  public static final int pay_result_tip = 0x7f0f00a9;

  public static final int pay_s_btn = 0x7f0f00aa;

  public static final int pay_s_tip = 0x7f0f00ab;

  public static final int pay_success = 0x7f0f00ac;

  public static final int pay_tip = 0x7f0f00ad;

  public static final int pay_type = 0x7f0f00ae;

  public static final int pay_type_wx = 0x7f0f00af;

  /**
   * permission_name_ constants occupy nine consecutive indices, 0xb0 to 0xb8, in the order of
   * their suffixes.
   */
  public static final int permission_name_calendar = 0x7f0f00b0;

  public static final int permission_name_camera = 0x7f0f00b1;

  public static final int permission_name_contacts = 0x7f0f00b2;

  public static final int permission_name_location = 0x7f0f00b3;

  public static final int permission_name_microphone = 0x7f0f00b4;

  public static final int permission_name_phone = 0x7f0f00b5;

  public static final int permission_name_sensors = 0x7f0f00b6;

  public static final int permission_name_sms = 0x7f0f00b7;

  public static final int permission_name_storage = 0x7f0f00b8;

  public static final int phoenix_message_max_number = 0x7f0f00b9;

  public static final int phoenix_message_min_number = 0x7f0f00ba;

  /**
   * phoenix_message_min_number (0xba) is followed by phone (0xbb) because e sorts below n at the
   * fifth character; names that look related need not be neighbours, and unrelated ones may be.
   */
  public static final int phone = 0x7f0f00bb;

  /**
   * pickerview_ takes eight indices, 0xbc to 0xc3, and picture_ follows at 0xc4 because picke
   * sorts before pictu.
   */
  public static final int pickerview_cancel = 0x7f0f00bc;

  public static final int pickerview_day = 0x7f0f00bd;

  public static final int pickerview_hours = 0x7f0f00be;

  public static final int pickerview_minutes = 0x7f0f00bf;

  public static final int pickerview_month = 0x7f0f00c0;

  public static final int pickerview_seconds = 0x7f0f00c1;

  public static final int pickerview_submit = 0x7f0f00c2;

  public static final int pickerview_year = 0x7f0f00c3;

  /**
   * The picture_ group is 28 constants from 0xc4 to 0xdf; picture_camera_roll (0xc7) comes before
   * picture_cancel (0xc8) since cam sorts before can, so the order is by characters, not by words.
   */
  public static final int picture_all_audio = 0x7f0f00c4;

  public static final int picture_audio_empty = 0x7f0f00c5;

  public static final int picture_camera = 0x7f0f00c6;

  public static final int picture_camera_roll = 0x7f0f00c7;

  public static final int picture_cancel = 0x7f0f00c8;

  public static final int picture_completed = 0x7f0f00c9;

  public static final int picture_done_front_num = 0x7f0f00ca;

  public static final int picture_empty = 0x7f0f00cb;

  public static final int picture_empty_audio_title = 0x7f0f00cc;

  public static final int picture_empty_title = 0x7f0f00cd;

  public static final int picture_jurisdiction = 0x7f0f00ce;

  public static final int picture_long_chart = 0x7f0f00cf;

  public static final int picture_min_img_num = 0x7f0f00d0;

  public static final int picture_pause_audio = 0x7f0f00d1;

  public static final int picture_photograph = 0x7f0f00d2;

  public static final int picture_play_audio = 0x7f0f00d3;

  public static final int picture_please_select = 0x7f0f00d4;

  public static final int picture_preview = 0x7f0f00d5;

  public static final int picture_prompt = 0x7f0f00d6;

  public static final int picture_prompt_content = 0x7f0f00d7;

  public static final int picture_quit_audio = 0x7f0f00d8;

  public static final int picture_record_video = 0x7f0f00d9;

  public static final int picture_rule = 0x7f0f00da;

  public static final int picture_save_error = 0x7f0f00db;

  public static final int picture_save_success = 0x7f0f00dc;

  public static final int picture_stop_audio = 0x7f0f00dd;

  public static final int picture_take_picture = 0x7f0f00de;

  public static final int picture_tape = 0x7f0f00df;

  public static final int press_again_exit = 0x7f0f00e0;

  public static final int register = 0x7f0f00e1;

  public static final int register_agree_service = 0x7f0f00e2;

  public static final int register_privacy = 0x7f0f00e3;

  public static final int register_user = 0x7f0f00e4;

  public static final int roadside_rescue_bd_note = 0x7f0f00e5;

  public static final int sava = 0x7f0f00e6;

  public static final int scan_code = 0x7f0f00e7;

  public static final int scan_failed_tip = 0x7f0f00e8;

  public static final int search_menu_title = 0x7f0f00e9;

  public static final int select_all = 0x7f0f00ea;

  public static final int service_protocol = 0x7f0f00eb;

  /**
   * Two more indices go unused: service_protocol is 0xeb and share_title is 0xee, so 0xec and 0xed
   * belong to no constant here. With 0x37 and 0x92 these make the four gaps that leave 357
   * constants across 361 indices.
   */
  public static final int share_title = 0x7f0f00ee;

  public static final int speed_task_inv = 0x7f0f00ef;

  public static final int speed_task_progress = 0x7f0f00f0;

  /**
   * srl_ entries span 0xf1 to 0x101, seventeen constants, crossing from two to three hex digits in
   * the low half without any break in order.
   */
  public static final int srl_component_falsify = 0x7f0f00f1;

  public static final int srl_content_empty = 0x7f0f00f2;

  public static final int srl_footer_failed = 0x7f0f00f3;

  public static final int srl_footer_finish = 0x7f0f00f4;

  public static final int srl_footer_loading = 0x7f0f00f5;

  public static final int srl_footer_nothing = 0x7f0f00f6;

  public static final int srl_footer_pulling = 0x7f0f00f7;

  public static final int srl_footer_refreshing = 0x7f0f00f8;

  public static final int srl_footer_release = 0x7f0f00f9;

  public static final int srl_header_failed = 0x7f0f00fa;

  public static final int srl_header_finish = 0x7f0f00fb;

  public static final int srl_header_loading = 0x7f0f00fc;

  public static final int srl_header_pulling = 0x7f0f00fd;

  public static final int srl_header_refreshing = 0x7f0f00fe;

  public static final int srl_header_release = 0x7f0f00ff;

  public static final int srl_header_secondary = 0x7f0f0100;

  public static final int srl_header_update = 0x7f0f0101;

  /**
   * status_bar_notification_info_overflow comes after every srl_ name because r sorts below t at
   * the second character.
   */
  public static final int status_bar_notification_info_overflow = 0x7f0f0102;

  public static final int stock_purchase = 0x7f0f0103;

  public static final int stock_purchase_tip1 = 0x7f0f0104;

  public static final int stock_purchase_tip2 = 0x7f0f0105;

  public static final int stock_rec_1 = 0x7f0f0106;

  public static final int stock_rec_2 = 0x7f0f0107;

  public static final int stock_rec_3 = 0x7f0f0108;

  public static final int stock_rec_4 = 0x7f0f0109;

  public static final int store_login = 0x7f0f010a;

  /**
   * Names with capitals sort by character code too, where uppercase letters (0x41 to 0x5A) sit
   * below lowercase ones; store_login (0x10a) still precedes strNetworkTipsCancelBtn (0x10b)
   * because the two differ first at o versus r, before any capital appears.
   */
  public static final int strNetworkTipsCancelBtn = 0x7f0f010b;

  public static final int strNetworkTipsConfirmBtn = 0x7f0f010c;

  public static final int strNetworkTipsMessage = 0x7f0f010d;

  public static final int strNetworkTipsTitle = 0x7f0f010e;

  public static final int strNotificationClickToContinue = 0x7f0f010f;

  public static final int strNotificationClickToInstall = 0x7f0f0110;

  public static final int strNotificationClickToRetry = 0x7f0f0111;

  public static final int strNotificationClickToView = 0x7f0f0112;

  public static final int strNotificationDownloadError = 0x7f0f0113;

  /**
   * strNotificationDownloadSucc (0x114) comes before strNotificationDownloading (0x115) because
   * capital S (0x53) sorts below lowercase i (0x69); a case-insensitive sort would put the pair
   * the other way round.
   */
  public static final int strNotificationDownloadSucc = 0x7f0f0114;

  public static final int strNotificationDownloading = 0x7f0f0115;

  public static final int strNotificationHaveNewVersion = 0x7f0f0116;

  public static final int strToastCheckUpgradeError = 0x7f0f0117;

  /**
   * Likewise strToastCheckUpgradeError (0x117) precedes strToastCheckingUpgrade (0x118), as
   * capital U sorts below lowercase i.
   */
  public static final int strToastCheckingUpgrade = 0x7f0f0118;

  public static final int strToastYourAreTheLatestVersion = 0x7f0f0119;

  /**
   * The strUpgradeDialog entries are nine consecutive constants, 0x11a to 0x122, and the whole str
   * group holds 24, starting at 0x10b.
   */
  public static final int strUpgradeDialogCancelBtn = 0x7f0f011a;

  public static final int strUpgradeDialogContinueBtn = 0x7f0f011b;

  public static final int strUpgradeDialogFeatureLabel = 0x7f0f011c;

  public static final int strUpgradeDialogFileSizeLabel = 0x7f0f011d;

  public static final int strUpgradeDialogInstallBtn = 0x7f0f011e;

  public static final int strUpgradeDialogRetryBtn = 0x7f0f011f;

  public static final int strUpgradeDialogUpdateTimeLabel = 0x7f0f0120;

  public static final int strUpgradeDialogUpgradeBtn = 0x7f0f0121;

  public static final int strUpgradeDialogVersionLabel = 0x7f0f0122;

  public static final int submit = 0x7f0f0123;

  public static final int task_progress = 0x7f0f0124;

  /**
   * The text_ entries run from 0x125 to 0x12e, ten constants in suffix order.
   */
  public static final int text_cancel = 0x7f0f0125;

  public static final int text_chongpai = 0x7f0f0126;

  public static final int text_edit = 0x7f0f0127;

  public static final int text_finish = 0x7f0f0128;

  public static final int text_hide_model = 0x7f0f0129;

  public static final int text_next = 0x7f0f012a;

  public static final int text_rotate_ing = 0x7f0f012b;

  public static final int text_show_model = 0x7f0f012c;

  public static final int text_tag_ing = 0x7f0f012d;

  public static final int text_tumo_ing = 0x7f0f012e;

  public static final int toast_message = 0x7f0f012f;

  /**
   * The tt_appdownloader_ block is the largest run here, 49 constants from 0x130 to 0x160 with no
   * gap; its notification_ subgroup alone covers 29 of them, 0x13e to 0x15a.
   */
  public static final int tt_appdownloader_button_cancel_download = 0x7f0f0130;

  public static final int tt_appdownloader_button_queue_for_wifi = 0x7f0f0131;

  public static final int tt_appdownloader_button_start_now = 0x7f0f0132;

  public static final int tt_appdownloader_download_percent = 0x7f0f0133;

  public static final int tt_appdownloader_download_remaining = 0x7f0f0134;

  public static final int tt_appdownloader_download_unknown_title = 0x7f0f0135;

  public static final int tt_appdownloader_duration_hours = 0x7f0f0136;

  public static final int tt_appdownloader_duration_minutes = 0x7f0f0137;

  public static final int tt_appdownloader_duration_seconds = 0x7f0f0138;

  public static final int tt_appdownloader_jump_unknown_source = 0x7f0f0139;

  public static final int tt_appdownloader_label_cancel = 0x7f0f013a;

  public static final int tt_appdownloader_label_cancel_directly = 0x7f0f013b;

  public static final int tt_appdownloader_label_ok = 0x7f0f013c;

  public static final int tt_appdownloader_label_reserve_wifi = 0x7f0f013d;

  public static final int tt_appdownloader_notification_download = 0x7f0f013e;

  public static final int tt_appdownloader_notification_download_complete_open = 0x7f0f013f;

  /**
   * with_install (0x140) sorts before without_install (0x141) because after with the underscore is
   * compared against o and is lower.
   */
  public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f0f0140;

  public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f0f0141;

  public static final int tt_appdownloader_notification_download_continue = 0x7f0f0142;

  public static final int tt_appdownloader_notification_download_delete = 0x7f0f0143;

  public static final int tt_appdownloader_notification_download_failed = 0x7f0f0144;

  public static final int tt_appdownloader_notification_download_install = 0x7f0f0145;

  public static final int tt_appdownloader_notification_download_open = 0x7f0f0146;

  public static final int tt_appdownloader_notification_download_pause = 0x7f0f0147;

  public static final int tt_appdownloader_notification_download_restart = 0x7f0f0148;

  public static final int tt_appdownloader_notification_download_resume = 0x7f0f0149;

  public static final int tt_appdownloader_notification_download_space_failed = 0x7f0f014a;

  public static final int tt_appdownloader_notification_download_waiting_net = 0x7f0f014b;

  public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f0f014c;

  /**
   * notification_downloading (0x14d) follows every notification_download_ name, including
   * download_waiting_wifi at 0x14c, because the underscore sorts below i.
   */
  public static final int tt_appdownloader_notification_downloading = 0x7f0f014d;

  public static final int tt_appdownloader_notification_install_finished_open = 0x7f0f014e;

  public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f0f014f;

  public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f0f0150;

  public static final int tt_appdownloader_notification_no_internet_error = 0x7f0f0151;

  public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f0f0152;

  public static final int tt_appdownloader_notification_paused_in_background = 0x7f0f0153;

  public static final int tt_appdownloader_notification_pausing = 0x7f0f0154;

  public static final int tt_appdownloader_notification_prepare = 0x7f0f0155;

  public static final int tt_appdownloader_notification_request_btn_no = 0x7f0f0156;

  public static final int tt_appdownloader_notification_request_btn_yes = 0x7f0f0157;

  public static final int tt_appdownloader_notification_request_message = 0x7f0f0158;

  public static final int tt_appdownloader_notification_request_title = 0x7f0f0159;

  public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f0f015a;

  /**
   * resume_in_wifi (0x15b) comes after the whole notification_ run because n sorts before r.
   */
  public static final int tt_appdownloader_resume_in_wifi = 0x7f0f015b;

  public static final int tt_appdownloader_tip = 0x7f0f015c;

  public static final int tt_appdownloader_wifi_recommended_body = 0x7f0f015d;

  public static final int tt_appdownloader_wifi_recommended_title = 0x7f0f015e;

  public static final int tt_appdownloader_wifi_required_body = 0x7f0f015f;

  public static final int tt_appdownloader_wifi_required_title = 0x7f0f0160;

  /**
   * After the tt_ block the remaining names run without a gap from user_login at 0x161 to the last
   * constant.
   */
  public static final int user_login = 0x7f0f0161;

  public static final int vcode = 0x7f0f0162;

  public static final int vertify_access = 0x7f0f0163;

  public static final int vertify_failed = 0x7f0f0164;

  public static final int wx = 0x7f0f0165;

  public static final int wx_login = 0x7f0f0166;

  public static final int wx_moments = 0x7f0f0167;

  /**
   * The last and highest index is 0x168 (360), so the range holds 361 possible entries, of which
   * this class declares 357; in decimal this ID is 2131689472 + 360 = 2131689832.
   */
  public static final int zxing_app_name = 0x7f0f0168;

  /**
   * Empty private constructor: every member is static, so no instance is needed, and no other
   * class can create one.
   */
  private R$string() {
  }
}

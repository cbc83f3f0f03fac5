/*
 * Holds one int ID for each resource of the mipmap type, the handles that code passes to the
 * Android resource APIs in place of a file name. Every value shares the upper half 0x7f0d and only
 * the low 16 bits vary, following the standard Android ID layout of package byte (0x7f), type byte
 * (0x0d) and entry index. The 97 entries run without a gap from index 0x0000 to 0x0060, numbered
 * in the character order of their names. There is no state and no call order; the class is only a
 * table of constants.
 */
package com.ixrirel.wine;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated from outside. Its fields are static final ints set from literals, so the Java
 * compiler copies each number into every class that reads it, and a changed value here reaches
 * those classes only after they are recompiled.
 */
public final class R$mipmap {
  public static final int amap_bus = 0x7f0d0000;

  public static final int amap_car = 0x7f0d0001;

  public static final int amap_end = 0x7f0d0002;

  public static final int amap_man = 0x7f0d0003;

  public static final int amap_ride = 0x7f0d0004;

  public static final int amap_start = 0x7f0d0005;

  public static final int amap_through = 0x7f0d0006;

  public static final int bg_empty1 = 0x7f0d0007;

  public static final int bg_inv_1 = 0x7f0d0008;

  public static final int bg_inv_2 = 0x7f0d0009;

  public static final int bg_inv_3 = 0x7f0d000a;

  public static final int bg_inv_4 = 0x7f0d000b;

  public static final int bg_inv_bt1 = 0x7f0d000c;

  public static final int bg_inv_bt2 = 0x7f0d000d;

  public static final int bg_inv_des = 0x7f0d000e;

  public static final int bg_inv_title1 = 0x7f0d000f;

  public static final int bg_inv_title2 = 0x7f0d0010;

  public static final int bg_my = 0x7f0d0011;

  public static final int bg_pay = 0x7f0d0012;

  public static final int bg_share = 0x7f0d0013;

  public static final int bg_tab1 = 0x7f0d0014;

  public static final int bg_v = 0x7f0d0015;

  public static final int checked = 0x7f0d0016;

  public static final int ic_400 = 0x7f0d0017;

  public static final int ic_about_us = 0x7f0d0018;

  public static final int ic_arrow_right2 = 0x7f0d0019;

  public static final int ic_arrow_right_w = 0x7f0d001a;

  public static final int ic_avatar = 0x7f0d001b;

  public static final int ic_b_phone = 0x7f0d001c;

  public static final int ic_b_sms = 0x7f0d001d;

  public static final int ic_back_black = 0x7f0d001e;

  public static final int ic_bulb_tip = 0x7f0d001f;

  public static final int ic_close_action = 0x7f0d0020;

  public static final int ic_close_nor = 0x7f0d0021;

  public static final int ic_close_pre = 0x7f0d0022;

  public static final int ic_hand = 0x7f0d0023;

  public static final int ic_hotstore_dist = 0x7f0d0024;

  public static final int ic_hotstore_ordernum = 0x7f0d0025;

  public static final int ic_inv_code = 0x7f0d0026;

  public static final int ic_invcode = 0x7f0d0027;

  public static final int ic_item_default = 0x7f0d0028;

  public static final int ic_label = 0x7f0d0029;

  /**
   * Logs print IDs in decimal: 0x7f0d0000 is 2131558400, so ic_launcher at index 0x2a (42) is
   * 2131558442.
   */
  public static final int ic_launcher = 0x7f0d002a;

  public static final int ic_launcher_foreground = 0x7f0d002b;

  public static final int ic_launcher_round = 0x7f0d002c;

  public static final int ic_line_w = 0x7f0d002d;

  public static final int ic_logo = 0x7f0d002e;

  public static final int ic_logout_close = 0x7f0d002f;

  public static final int ic_mysup_code = 0x7f0d0030;

  public static final int ic_mysup_name = 0x7f0d0031;

  public static final int ic_no_data = 0x7f0d0032;

  public static final int ic_notice = 0x7f0d0033;

  public static final int ic_pay_e = 0x7f0d0034;

  public static final int ic_pay_s = 0x7f0d0035;

  public static final int ic_phone = 0x7f0d0036;

  public static final int ic_pri = 0x7f0d0037;

  public static final int ic_pri2 = 0x7f0d0038;

  public static final int ic_pwd = 0x7f0d0039;

  public static final int ic_raiders = 0x7f0d003a;

  public static final int ic_scan_wine = 0x7f0d003b;

  public static final int ic_select_area = 0x7f0d003c;

  public static final int ic_setting = 0x7f0d003d;

  public static final int ic_share_moments = 0x7f0d003e;

  public static final int ic_share_save = 0x7f0d003f;

  public static final int ic_share_wx = 0x7f0d0040;

  public static final int ic_store_nav = 0x7f0d0041;

  public static final int ic_store_tel = 0x7f0d0042;

  public static final int ic_trans = 0x7f0d0043;

  public static final int ic_upgrade = 0x7f0d0044;

  public static final int ic_wine_box = 0x7f0d0045;

  public static final int ic_wines = 0x7f0d0046;

  public static final int ic_zcode = 0x7f0d0047;

  public static final int icon_avatar = 0x7f0d0048;

  /**
   * Names sort by character, not by number, so loading_10 (0x7f0d004a) directly follows loading_1
   * and loading_2 only comes at 0x7f0d004d; a frame sequence must name each loading_N constant
   * rather than add N to loading_1.
   */
  public static final int loading_1 = 0x7f0d0049;

  public static final int loading_10 = 0x7f0d004a;

  public static final int loading_11 = 0x7f0d004b;

  public static final int loading_12 = 0x7f0d004c;

  public static final int loading_2 = 0x7f0d004d;

  public static final int loading_3 = 0x7f0d004e;

  public static final int loading_4 = 0x7f0d004f;

  public static final int loading_5 = 0x7f0d0050;

  public static final int loading_6 = 0x7f0d0051;

  public static final int loading_7 = 0x7f0d0052;

  public static final int loading_8 = 0x7f0d0053;

  public static final int loading_9 = 0x7f0d0054;

  public static final int login_bg = 0x7f0d0055;

  public static final int login_bgs = 0x7f0d0056;

  public static final int no_tenant = 0x7f0d0057;

  public static final int splash_bottom = 0x7f0d0058;

  /**
   * Each tabN and tabN_press pair sits on consecutive indices, e.g. tab1 at 0x5b and tab1_press at
   * 0x5c, only because a name with a suffix sorts right after its base name.
   */
  public static final int tab0 = 0x7f0d0059;

  public static final int tab0_press = 0x7f0d005a;

  public static final int tab1 = 0x7f0d005b;

  public static final int tab1_press = 0x7f0d005c;

  public static final int tab2 = 0x7f0d005d;

  public static final int tab2_press = 0x7f0d005e;

  public static final int tip_bottom_sheet_bg = 0x7f0d005f;

  public static final int uncheck = 0x7f0d0060;

  /**
   * Private and empty: every member is static, so no instance is needed, and no other class can
   * create one.
   */
  private R$mipmap() {
  }
}

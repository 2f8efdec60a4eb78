/*
 * Maps layout names to fixed int values as compile-time constants, so any class using them takes
 * in the values when it is compiled and needs compiling again after a value here changes. The 29
 * values run without a gap from 0x7f030000 to 0x7f03001c. They rise in the same order as the
 * names, which are listed alphabetically.
 */
package com.ralretix.ImageSetApp;

public final class LayoutResources {
	
	/**
	 * This is the lowest value. Each later entry is one higher, so an entry's value is 0x7f030000
	 * plus its position counted from zero.
	 */
	public static final int abs__action_bar_home                 = 0x7f030000; 
	public static final int abs__action_bar_tab                  = 0x7f030001;
	public static final int abs__action_bar_tab_bar_view         = 0x7f030002;
	public static final int abs__action_bar_title_item           = 0x7f030003;
	public static final int abs__action_menu_item_layout         = 0x7f030004;
	public static final int abs__action_menu_layout              = 0x7f030005;
	public static final int abs__action_mode_bar                 = 0x7f030006;
	public static final int abs__action_mode_close_item          = 0x7f030007;
	public static final int abs__activity_chooser_view           = 0x7f030008;
	public static final int abs__activity_chooser_view_list_item = 0x7f030009;
	public static final int abs__list_menu_item_checkbox         = 0x7f03000a;
	public static final int abs__list_menu_item_icon             = 0x7f03000b;
	public static final int abs__list_menu_item_radio            = 0x7f03000c;
	public static final int abs__popup_menu_item_layout          = 0x7f03000d;
	public static final int abs__screen_action_bar               = 0x7f03000e;
	public static final int abs__screen_action_bar_overlay       = 0x7f03000f;
	public static final int abs__screen_simple                   = 0x7f030010;
	public static final int abs__screen_simple_overlay_action_mode = 0x7f030011;
	public static final int abs__search_dropdown_item_icons_2line = 0x7f030012;
	public static final int abs__search_view                     = 0x7f030013;
	public static final int abs__simple_dropdown_hint            = 0x7f030014;
	/**
	 * The names without the abs__ prefix start here at 0x7f030015, the 22nd value, and continue
	 * the same count with no break.
	 */
	public static final int animageurl                           = 0x7f030015;
	public static final int error                                = 0x7f030016;
	public static final int loadinglulz                          = 0x7f030017;
	public static final int main                                 = 0x7f030018;
	public static final int savedimagesactivity                  = 0x7f030019;
	public static final int sherlock_spinner_dropdown_item       = 0x7f03001a;
	public static final int sherlock_spinner_item                = 0x7f03001b;
	/**
	 * The highest value, 0x7f03001c, is 28 above the first, which matches 29 entries. The next
	 * value not taken by any entry here is 0x7f03001d.
	 */
	public static final int view_image_layout                    = 0x7f03001c;
}

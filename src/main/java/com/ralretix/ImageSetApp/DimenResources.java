/*
 * Fifteen int constants sharing the 0x7f08 prefix, with low values 0x00 through 0x0e. They are
 * listed alphabetically, so the numbers run out of order; abs__config_prefDialogWidth holds the
 * lowest value, 0x7f080000.
 */
package com.ralretix.ImageSetApp;

public final class DimenResources {
	public static final int abs__action_bar_default_height = 0x7f080001;
	public static final int abs__action_bar_icon_vertical_padding = 0x7f080002;
	/**
	 * Title and subtitle values run title size 0x03, subtitle size 0x04, subtitle top margin 0x05
	 * and subtitle bottom margin 0x06, which is not their declared order.
	 */
	public static final int abs__action_bar_subtitle_bottom_margin = 0x7f080006;
	public static final int abs__action_bar_subtitle_text_size = 0x7f080004;
	public static final int abs__action_bar_subtitle_top_margin = 0x7f080005;
	public static final int abs__action_bar_title_text_size = 0x7f080003;
	public static final int abs__action_button_min_width = 0x7f080007;
	public static final int abs__config_prefDialogWidth = 0x7f080000;
	/**
	 * The dialog min-width pair is adjacent, major at 0x0d then minor at 0x0e.
	 */
	public static final int abs__dialog_min_width_major = 0x7f08000d;
	public static final int abs__dialog_min_width_minor = 0x7f08000e;
	public static final int abs__dropdownitem_icon_width = 0x7f08000a;
	public static final int abs__dropdownitem_text_padding_left = 0x7f080008;
	public static final int abs__dropdownitem_text_padding_right = 0x7f080009;
	public static final int abs__search_view_preferred_width = 0x7f08000c;
	public static final int abs__search_view_text_min_width = 0x7f08000b;
}

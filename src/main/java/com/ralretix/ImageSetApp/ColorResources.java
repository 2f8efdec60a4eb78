/*
 * Ten int constants holding 0x7f070000 to 0x7f070009. Each name ending in _dark has a _light twin
 * whose value is one higher, for example background 0x00 and 0x01.
 */
package com.ralretix.ImageSetApp;

public final class ColorResources {
	public static final int abs__background_holo_dark = 0x7f070000;
	public static final int abs__background_holo_light = 0x7f070001;
	public static final int abs__bright_foreground_disabled_holo_dark = 0x7f070004;
	public static final int abs__bright_foreground_disabled_holo_light = 0x7f070005;
	public static final int abs__bright_foreground_holo_dark = 0x7f070002;
	public static final int abs__bright_foreground_holo_light = 0x7f070003;
	public static final int abs__primary_text_disable_only_holo_dark = 0x7f070006;
	public static final int abs__primary_text_disable_only_holo_light = 0x7f070007;
	public static final int abs__primary_text_holo_dark = 0x7f070008;
	public static final int abs__primary_text_holo_light = 0x7f070009;
}

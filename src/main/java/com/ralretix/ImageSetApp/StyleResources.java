/*
 * Names each style and theme by a compile-time int constant. The 89 values cover 0x7f0b0000 to
 * 0x7f0b0058 once each, so no two names here share a value. The list is sorted by name while the
 * values are not, so neighbouring lines can be far apart in value. Plain, Light and Inverse forms
 * of a style usually sit close together in value but not at one fixed offset, so each form must be
 * named rather than computed from another.
 */
package com.ralretix.ImageSetApp;

public final class StyleResources {
    /**
     * This entry is first in the list but holds 0x7f0b0046. That places it between
     * TextAppearance_Sherlock_Widget_DropDownItem (0x7f0b0045) and TextAppearance_Sherlock_Small
     * (0x7f0b0047).
     */
    public static final int Sherlock___TextAppearance_Small                 = 0x7f0b0046;
    /**
     * The three Sherlock___Theme values are 0x7f0b0051 for the base, 0x7f0b0052 for Light and
     * 0x7f0b0053 for DarkActionBar, which is listed before Light.
     */
    public static final int Sherlock___Theme                                = 0x7f0b0051;
    public static final int Sherlock___Theme_DarkActionBar                  = 0x7f0b0053;
    public static final int Sherlock___Theme_Light                          = 0x7f0b0052;
    /**
     * Sherlock___Widget_ActionBar (0x7f0b0001) and Widget_Sherlock_ActionBar (0x7f0b0002) differ
     * only in the order of their name parts, and they are separate values.
     */
    public static final int Sherlock___Widget_ActionBar                     = 0x7f0b0001;
    public static final int Sherlock___Widget_ActionMode                    = 0x7f0b0016;
    public static final int Sherlock___Widget_ActivityChooserView           = 0x7f0b001e;
    public static final int Sherlock___Widget_Holo_DropDownItem             = 0x7f0b0029;
    public static final int Sherlock___Widget_Holo_ListView                 = 0x7f0b0026;
    public static final int Sherlock___Widget_Holo_Spinner                  = 0x7f0b0023;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView    = 0x7f0b0033;
    /**
     * In value, TextAppearance_Sherlock (0x7f0b004a) is followed by two SearchResult groups:
     * 0x7f0b004b to 0x7f0b004d for the plain set and 0x7f0b004e to 0x7f0b0050 for the Light set.
     */
    public static final int TextAppearance_Sherlock                         = 0x7f0b004a;
    public static final int TextAppearance_Sherlock_Light_SearchResult      = 0x7f0b004e;
    /**
     * In each SearchResult set, Subtitle is one above Title though it is listed first. In the
     * Light set, Subtitle is 0x7f0b0050 and Title is 0x7f0b004f.
     */
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 0x7f0b0050;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 0x7f0b004f;
    public static final int TextAppearance_Sherlock_Light_Small             = 0x7f0b0048;
    /**
     * Light PopupMenu_Large (0x7f0b0041) and Light PopupMenu_Small (0x7f0b0043) each sit one above
     * their plain forms further down, 0x7f0b0040 and 0x7f0b0042.
     */
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 0x7f0b0041;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 0x7f0b0043;
    public static final int TextAppearance_Sherlock_SearchResult            = 0x7f0b004b;
    public static final int TextAppearance_Sherlock_SearchResult_Subtitle   = 0x7f0b004d;
    public static final int TextAppearance_Sherlock_SearchResult_Title      = 0x7f0b004c;
    public static final int TextAppearance_Sherlock_Small                   = 0x7f0b0047;
    /**
     * The ActionBar text appearances fill 0x7f0b0036 to 0x7f0b003a. Menu is 0x7f0b0036, Title is
     * 0x7f0b0037 with its Inverse at 0x7f0b0038, and Subtitle is 0x7f0b0039 with its Inverse at
     * 0x7f0b003a.
     */
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu   = 0x7f0b0036;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 0x7f0b0039;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 0x7f0b003a;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title  = 0x7f0b0037;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 0x7f0b0038;
    /**
     * For ActionMode, the Title pair is 0x7f0b003b and 0x7f0b003c and the Subtitle pair is
     * 0x7f0b003d and 0x7f0b003e. Here too, Subtitle is listed ahead of the lower Title values.
     */
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 0x7f0b003d;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 0x7f0b003e;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title  = 0x7f0b003b;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 0x7f0b003c;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint     = 0x7f0b0049;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem      = 0x7f0b0045;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu         = 0x7f0b003f;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large  = 0x7f0b0040;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small  = 0x7f0b0042;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 0x7f0b0044;
    /**
     * Theme_Sherlock (0x7f0b0054), Light (0x7f0b0055) and Light_DarkActionBar (0x7f0b0056) are in
     * order. Light_NoActionBar (0x7f0b0058) is listed before NoActionBar (0x7f0b0057), and
     * 0x7f0b0058 is the highest value in the class.
     */
    public static final int Theme_Sherlock                                  = 0x7f0b0054;
    public static final int Theme_Sherlock_Light                            = 0x7f0b0055;
    public static final int Theme_Sherlock_Light_DarkActionBar              = 0x7f0b0056;
    public static final int Theme_Sherlock_Light_NoActionBar                = 0x7f0b0058;
    public static final int Theme_Sherlock_NoActionBar                      = 0x7f0b0057;
    /**
     * Widget holds 0x7f0b0000, the lowest value.
     */
    public static final int Widget                                          = 0x7f0b0000;
    /**
     * Widget_Sherlock_ActionBar (0x7f0b0002) and Widget_Sherlock_Light_ActionBar (0x7f0b0004)
     * differ by 2, with ActionBar_Solid at 0x7f0b0003 between them. Adding one to a plain style
     * therefore does not give its Light form. Light Solid follows at 0x7f0b0005 and its Inverse at
     * 0x7f0b0006.
     */
    public static final int Widget_Sherlock_ActionBar                       = 0x7f0b0002;
    public static final int Widget_Sherlock_ActionBar_Solid                 = 0x7f0b0003;
    /**
     * TabView, TabBar and TabText each have a plain, a Light and a Light Inverse form in three
     * consecutive values. TabView takes 0x7f0b0007 to 0x7f0b0009, TabBar takes 0x7f0b000a to
     * 0x7f0b000c and TabText takes 0x7f0b000d to 0x7f0b000f.
     */
    public static final int Widget_Sherlock_ActionBar_TabBar                = 0x7f0b000a;
    public static final int Widget_Sherlock_ActionBar_TabText               = 0x7f0b000d;
    public static final int Widget_Sherlock_ActionBar_TabView               = 0x7f0b0007;
    /**
     * ActionButton and its CloseMode and Overflow forms each pair plain with Light one apart:
     * 0x7f0b0010 with 0x7f0b0011, 0x7f0b0012 with 0x7f0b0013, and 0x7f0b0014 with 0x7f0b0015.
     */
    public static final int Widget_Sherlock_ActionButton                    = 0x7f0b0010;
    public static final int Widget_Sherlock_ActionButton_CloseMode          = 0x7f0b0012;
    public static final int Widget_Sherlock_ActionButton_Overflow           = 0x7f0b0014;
    /**
     * Widget_Sherlock_ActionMode (0x7f0b0017) is followed by Light_ActionMode (0x7f0b0018) and its
     * Inverse (0x7f0b0019). The Sherlock___ form sits just below at 0x7f0b0016.
     */
    public static final int Widget_Sherlock_ActionMode                      = 0x7f0b0017;
    public static final int Widget_Sherlock_ActivityChooserView             = 0x7f0b001f;
    public static final int Widget_Sherlock_Button_Small                    = 0x7f0b0021;
    public static final int Widget_Sherlock_DropDownItem_Spinner            = 0x7f0b002a;
    public static final int Widget_Sherlock_Light_ActionBar                 = 0x7f0b0004;
    public static final int Widget_Sherlock_Light_ActionBar_Solid           = 0x7f0b0005;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse   = 0x7f0b0006;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar          = 0x7f0b000b;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse  = 0x7f0b000c;
    public static final int Widget_Sherlock_Light_ActionBar_TabText         = 0x7f0b000e;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 0x7f0b000f;
    public static final int Widget_Sherlock_Light_ActionBar_TabView         = 0x7f0b0008;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 0x7f0b0009;
    public static final int Widget_Sherlock_Light_ActionButton              = 0x7f0b0011;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode    = 0x7f0b0013;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow      = 0x7f0b0015;
    public static final int Widget_Sherlock_Light_ActionMode                = 0x7f0b0018;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse         = 0x7f0b0019;
    public static final int Widget_Sherlock_Light_ActivityChooserView       = 0x7f0b0020;
    public static final int Widget_Sherlock_Light_Button_Small               = 0x7f0b0022;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner       = 0x7f0b002b;
    /**
     * ListPopupWindow is 0x7f0b001a plain and 0x7f0b001b Light. PopupMenu follows the same pattern
     * at 0x7f0b001c and 0x7f0b001d.
     */
    public static final int Widget_Sherlock_Light_ListPopupWindow           = 0x7f0b001b;
    public static final int Widget_Sherlock_Light_ListView_DropDown         = 0x7f0b0028;
    public static final int Widget_Sherlock_Light_PopupMenu                 = 0x7f0b001d;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode    = 0x7f0b002d;
    /**
     * ProgressBar and ProgressBar_Horizontal alternate plain and Light: 0x7f0b002e, 0x7f0b002f,
     * 0x7f0b0030, 0x7f0b0031.
     */
    public static final int Widget_Sherlock_Light_ProgressBar               = 0x7f0b002f;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal    = 0x7f0b0031;
    /**
     * SearchAutoCompleteTextView has three forms: Sherlock___ at 0x7f0b0033, plain at 0x7f0b0034
     * and Light at 0x7f0b0035.
     */
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 0x7f0b0035;
    /**
     * The Spinner_DropDown_ActionBar pair is 0x7f0b0024 plain and 0x7f0b0025 Light. It comes just
     * after Sherlock___Widget_Holo_Spinner at 0x7f0b0023.
     */
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 0x7f0b0025;
    public static final int Widget_Sherlock_ListPopupWindow                 = 0x7f0b001a;
    public static final int Widget_Sherlock_ListView_DropDown               = 0x7f0b0027;
    public static final int Widget_Sherlock_PopupMenu                       = 0x7f0b001c;
    public static final int Widget_Sherlock_PopupWindow_ActionMode          = 0x7f0b002c;
    public static final int Widget_Sherlock_ProgressBar                     = 0x7f0b002e;
    public static final int Widget_Sherlock_ProgressBar_Horizontal          = 0x7f0b0030;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView      = 0x7f0b0034;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar      = 0x7f0b0024;
    /**
     * This entry and TextAppearance_Sherlock_Widget_TextView_SpinnerItem (0x7f0b0044) share most
     * of a name, but they are separate values.
     */
    public static final int Widget_Sherlock_TextView_SpinnerItem            = 0x7f0b0032;
}

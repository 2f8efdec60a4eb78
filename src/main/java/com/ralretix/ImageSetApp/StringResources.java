/*
 * Names each text string by a compile-time int constant. The 98 values cover 0x7f0a0000 to
 * 0x7f0a0061 once each, so no two names here share a value. They mostly rise in source order, but
 * several neighbouring pairs are listed opposite to their values. Code must therefore name each
 * string it wants rather than reach a partner by adding or subtracting one. Similar names are also
 * separate values, for example tags and tags2, or setTags and setTagsTo.
 */
package com.ralretix.ImageSetApp;

public final class StringResources {
    /**
     * The 13 abs__ strings take the first values, 0x7f0a0000 to 0x7f0a000c, so app_name is the
     * 14th at 0x7f0a000d.
     */
    public static final int abs__action_bar_home_description                = 0x7f0a0000;
    public static final int abs__action_bar_up_description                  = 0x7f0a0001;
    public static final int abs__action_menu_overflow_description           = 0x7f0a0002;
    public static final int abs__action_mode_done                           = 0x7f0a0003;
    public static final int abs__activity_chooser_view_see_all              = 0x7f0a0004;
    public static final int abs__activitychooserview_choose_application     = 0x7f0a0005;
    public static final int abs__shareactionprovider_share_with             = 0x7f0a0006;
    public static final int abs__shareactionprovider_share_with_application = 0x7f0a0007;
    public static final int abs__searchview_description_search              = 0x7f0a0008;
    public static final int abs__searchview_description_query               = 0x7f0a0009;
    public static final int abs__searchview_description_clear               = 0x7f0a000a;
    public static final int abs__searchview_description_submit              = 0x7f0a000b;
    public static final int abs__searchview_description_voice               = 0x7f0a000c;
    public static final int app_name                                        = 0x7f0a000d;
    public static final int menu_settings                                   = 0x7f0a000e;
    /**
     * Of the three pref_ names at the top, only pref_Questionable and pref_Explicit have _summary
     * partners. Each partner sits one above its name: 0x7f0a0010 with 0x7f0a0011, and 0x7f0a0012
     * with 0x7f0a0013.
     */
    public static final int pref_Safe                                       = 0x7f0a000f;
    public static final int pref_Questionable                               = 0x7f0a0010;
    public static final int pref_Questionable_summary                       = 0x7f0a0011;
    public static final int pref_Explicit                                   = 0x7f0a0012;
    public static final int pref_Explicit_summary                           = 0x7f0a0013;
    public static final int pref_ratings                                    = 0x7f0a0014;
    public static final int pref_update_setting                             = 0x7f0a0015;
    /**
     * refreshThumbnail (0x7f0a0016), viewDetails (0x7f0a0017) and saveImage (0x7f0a0018) are
     * separate from refresh, viewInfo and save near the end, and from imageSaved at 0x7f0a002d.
     */
    public static final int refreshThumbnail                                = 0x7f0a0016;
    public static final int viewDetails                                     = 0x7f0a0017;
    public static final int saveImage                                       = 0x7f0a0018;
    /**
     * setTags (0x7f0a001a) is listed before tags (0x7f0a0019) though it is one higher. cancel and
     * ok just below have the same swap, with 0x7f0a001c listed before 0x7f0a001b.
     */
    public static final int setTags                                         = 0x7f0a001a;
    public static final int tags                                            = 0x7f0a0019;
    public static final int cancel                                          = 0x7f0a001c;
    public static final int ok                                              = 0x7f0a001b;
    public static final int reloadingThumbnail                              = 0x7f0a001d;
    public static final int information                                     = 0x7f0a001e;
    public static final int filesize                                        = 0x7f0a001f;
    public static final int fullHeight                                      = 0x7f0a0020;
    public static final int fullWidth                                       = 0x7f0a0021;
    public static final int score                                           = 0x7f0a0022;
    public static final int board                                           = 0x7f0a0023;
    public static final int tags2                                           = 0x7f0a0024;
    /**
     * Each Title here is one below its Message: 0x7f0a0025 and 0x7f0a0026. The externalChecking
     * pair (0x7f0a0029, 0x7f0a002a) and the noExternal pair (0x7f0a002b, 0x7f0a002c) follow the
     * same pattern.
     */
    public static final int fileExistsTitle                                 = 0x7f0a0025;
    public static final int fileExistsMessage                               = 0x7f0a0026;
    public static final int yes                                             = 0x7f0a0027;
    public static final int no                                              = 0x7f0a0028;
    public static final int externalCheckingTitle                           = 0x7f0a0029;
    public static final int externalCheckingMessage                         = 0x7f0a002a;
    public static final int noExternalTitle                                 = 0x7f0a002b;
    public static final int noExternalMessage                               = 0x7f0a002c;
    public static final int imageSaved                                      = 0x7f0a002d;
    public static final int overwriteFailed                                 = 0x7f0a002e;
    public static final int canceledSavingImg                               = 0x7f0a002f;
    public static final int fileDLing                                       = 0x7f0a0030;
    /**
     * width is 0x7f0a0032 and height is 0x7f0a0031, so this pair is listed against value order.
     * fullHeight (0x7f0a0020) and fullWidth (0x7f0a0021) are listed in value order. All four are
     * separate values.
     */
    public static final int width                                           = 0x7f0a0032;
    public static final int height                                          = 0x7f0a0031;
    public static final int stillLoadingimg                                 = 0x7f0a0033;
    public static final int alreadySavingImg                                = 0x7f0a0034;
    /**
     * The two lines are separate strings at 0x7f0a0035 and 0x7f0a0036, and each must be fetched on
     * its own.
     */
    public static final int savedErrorLine1                                 = 0x7f0a0035;
    public static final int savedErrorLine2                                 = 0x7f0a0036;
    public static final int delete                                          = 0x7f0a0037;
    public static final int deleted                                         = 0x7f0a0038;
    public static final int failedToDelete                                  = 0x7f0a0039;
    /**
     * loading (0x7f0a003a) is a different value from reloadingThumbnail (0x7f0a001d) and from
     * stillLoadingimg (0x7f0a0033).
     */
    public static final int loading                                         = 0x7f0a003a;
    public static final int errorRefreshThumb                               = 0x7f0a003b;
    /**
     * sfwSummaryOn is 0x7f0a003c and sfwSummaryOff is 0x7f0a003d, but keepDlSummaryOff is
     * 0x7f0a0045 and keepDlSummaryOn is 0x7f0a0046. The On string is the lower value in one pair
     * and the higher in the other, so picking between them by a flag plus an offset would give the
     * wrong text for one pair.
     */
    public static final int sfwSummaryOn                                    = 0x7f0a003c;
    public static final int sfwSummaryOff                                   = 0x7f0a003d;
    public static final int sfwMode                                         = 0x7f0a003e;
    public static final int boards                                          = 0x7f0a003f;
    public static final int konaChanSummary                                 = 0x7f0a0040;
    public static final int yandereSummary                                  = 0x7f0a0041;
    public static final int danbooruSummary                                 = 0x7f0a0042;
    public static final int imgViewRes                                      = 0x7f0a0043;
    public static final int imgSaveRes                                      = 0x7f0a0044;
    public static final int keepDlSummaryOff                                = 0x7f0a0045;
    public static final int keepDlSummaryOn                                 = 0x7f0a0046;
    public static final int keepDlTitle                                     = 0x7f0a0047;
    public static final int advanced                                        = 0x7f0a0048;
    /**
     * These two rise in source order, 0x7f0a0049 then 0x7f0a004a. Their Title strings just below
     * are swapped: the Img title is 0x7f0a004c and the Thumb title is 0x7f0a004b.
     */
    public static final int deleteThumbCacheOnExit                          = 0x7f0a0049;
    public static final int deleteImgCacheOnExit                            = 0x7f0a004a;
    public static final int deleteImgCacheOnExitTitle                       = 0x7f0a004c;
    public static final int deleteThumbCacheOnExitTitle                     = 0x7f0a004b;
    /**
     * In the next three pairs the Title is listed first and holds the higher value: useOldDlMethod
     * 0x7f0a004e over 0x7f0a004d, checkExt 0x7f0a0050 over 0x7f0a004f, and showCorrupted
     * 0x7f0a0052 over 0x7f0a0051. galImgScaling breaks this pattern, with Title 0x7f0a0053 below
     * Summary 0x7f0a0054.
     */
    public static final int useOldDlMethodTitle                             = 0x7f0a004e;
    public static final int useOldDlMethodSummary                           = 0x7f0a004d;
    public static final int checkExtTitle                                   = 0x7f0a0050;
    public static final int checkExtSummary                                 = 0x7f0a004f;
    public static final int showCorruptedTitle                              = 0x7f0a0052;
    public static final int showCorruptedSummary                            = 0x7f0a0051;
    public static final int galImgScalingTitle                              = 0x7f0a0053;
    public static final int galImgScalingSummary                            = 0x7f0a0054;
    /**
     * save is 0x7f0a0055, refresh is 0x7f0a0057 and viewInfo is 0x7f0a0056, so these three are
     * listed out of value order.
     */
    public static final int save                                            = 0x7f0a0055;
    public static final int refresh                                         = 0x7f0a0057;
    public static final int viewInfo                                        = 0x7f0a0056;
    public static final int loadMore                                        = 0x7f0a0058;
    /**
     * setTagsTo (0x7f0a0059) is a different value from setTags (0x7f0a001a).
     */
    public static final int setTagsTo                                       = 0x7f0a0059;
    public static final int delCache                                        = 0x7f0a005a;
    public static final int savedImages                                     = 0x7f0a005b;
    public static final int rating                                          = 0x7f0a005c;
    public static final int errorConnecting                                 = 0x7f0a005d;
    public static final int nothingHere                                     = 0x7f0a005e;
    public static final int viewImage                                       = 0x7f0a005f;
    public static final int loadPrevPage                                    = 0x7f0a0060;
    /**
     * onFirstPage holds 0x7f0a0061, the highest value. It is 97 above the first entry, which
     * matches 98 entries with none skipped.
     */
    public static final int onFirstPage                                     = 0x7f0a0061;
}

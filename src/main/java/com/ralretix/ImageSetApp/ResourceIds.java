/*
 * Gives ids as named compile-time int constants, so they can serve as switch case labels, and
 * users take the values in when they are compiled. The 68 values cover every number from
 * 0x7f050000 to 0x7f050043 exactly once, so no two names here share an id. The lines follow name
 * order rather than value order, so finding a name from its value needs a search of the whole
 * list.
 */
package com.ralretix.ImageSetApp;

public final class ResourceIds {
	
	/**
	 * abs__action_bar (0x7f050020) is one above abs__action_bar_container (0x7f05001f) even though
	 * it is listed first, so related names need not have ordered values.
	 */
	public static final int abs__action_bar                	= 0x7f050020; 
	public static final int abs__action_bar_container      	= 0x7f05001f;
	public static final int abs__action_bar_subtitle       	= 0x7f050011;
	public static final int abs__action_bar_title          	= 0x7f050010;
	public static final int abs__action_context_bar        	= 0x7f050021; 
	public static final int abs__action_menu_divider       	= 0x7f05000c; 
	public static final int abs__action_menu_presenter     	= 0x7f05000d; 
	public static final int abs__action_mode_bar           	= 0x7f050025;
	public static final int abs__action_mode_bar_stub      	= 0x7f050024;
	public static final int abs__action_mode_close_button  	=  0x7f050014;
	public static final int abs__activity_chooser_view_content = 0x7f050015; 
	public static final int abs__checkbox      				= 0x7f05001c;
	public static final int abs__content       				= 0x7f050022;
	public static final int abs__default_activity_button	= 0x7f050018; 
	public static final int abs__expand_activities_button   = 0x7f050016; 
	public static final int abs__home          				= 0x7f05000a;
	public static final int abs__icon          				= 0x7f05001a;
	public static final int abs__image         				= 0x7f050017;
	public static final int abs__imageButton   				= 0x7f050012;
	public static final int abs__list_item     				= 0x7f050019; 
	public static final int abs__progress_circular = 		0x7f05000e; 
	public static final int abs__progress_horizontal =      0x7f05000f; 
	public static final int abs__radio         				= 0x7f05001d;
	/**
	 * The abs__search_ ids, together with edit_query (0x7f050026) and abs__submit_area
	 * (0x7f05002f), fill 0x7f050026 to 0x7f050031 with no other ids among them.
	 */
	public static final int abs__search_badge 				= 0x7f050028;
	public static final int abs__search_bar 				= 0x7f050027;
	public static final int abs__search_button = 			0x7f050029;
	public static final int abs__search_close_btn       	= 0x7f05002e;
	public static final int abs__search_edit_frame 		 	= 0x7f05002a;
	public static final int abs__search_go_btn      		= 0x7f050030;
	public static final int abs__search_mag_icon    		= 0x7f05002b;
	public static final int abs__search_plate    			= 0x7f05002c;
	public static final int abs__search_src_text    		= 0x7f05002d;
	public static final int abs__search_voice_btn 			= 0x7f050031;
	public static final int abs__shortcut      				= 0x7f05001e;
	public static final int abs__split_action_bar 			= 0x7f050023;
	public static final int abs__submit_area       			= 0x7f05002f;
	public static final int abs__textButton    				= 0x7f050013;
	public static final int abs__title         				= 0x7f05001b;
	public static final int abs__up            				= 0x7f05000b;
	/**
	 * adView, gridView, gallery and webView (0x7f050037 to 0x7f05003a), together with imageView,
	 * imglayTV1, progressBar, textView and errorDescription, fill the run from 0x7f050032 to
	 * 0x7f05003a.
	 */
	public static final int adView             				=  0x7f050037;
	public static final int disableHome        				= 0x7f050009;
	public static final int edit_query    					= 0x7f050026;
	public static final int errorDescription       			= 0x7f050036;
	public static final int gallery          				= 0x7f050039;
	public static final int gridView              			= 0x7f050038;
	public static final int homeAsUp              			= 0x7f050006;
	public static final int imageView       				= 0x7f050032;
	public static final int imglayTV1             			= 0x7f050033;
	public static final int listMode           				= 0x7f050002;
	/**
	 * This menu_settings (0x7f050041) is a separate constant from StringResources.menu_settings
	 * (0x7f0a000e). Swapping one for the other changes which id is passed.
	 */
	public static final int menu_settings       			= 0x7f050041;
	public static final int normal             				= 0x7f050001;
	/**
	 * The eight option_ ids hold 0x7f05003b to 0x7f050040 and 0x7f050042 to 0x7f050043.
	 * menu_settings sits at 0x7f050041 between them, so a range test over the option_ values would
	 * also match menu_settings.
	 */
	public static final int option_DeleteCache      		= 0x7f05003f;
	public static final int option_ViewDled 				= 0x7f050040;
	public static final int option_loadMore      			= 0x7f05003d;
	public static final int option_loadPrev       			= 0x7f05003c;
	public static final int option_refresh       			= 0x7f05003b;
	public static final int option_save_image       		= 0x7f050042;
	public static final int option_setTags       			= 0x7f05003e;
	public static final int option_view_info       			= 0x7f050043;
	public static final int progressBar           			= 0x7f050034;
	public static final int showCustom            			= 0x7f050008;
	public static final int showHome           				= 0x7f050005;
	public static final int showTitle             			= 0x7f050007;
	public static final int tabMode            				= 0x7f050003;
	public static final int textView                 		= 0x7f050035;
	public static final int useLogo            				= 0x7f050004;
	public static final int webView  						= 0x7f05003a;
	/**
	 * The ten lowest values, 0x7f050000 to 0x7f050009, belong to wrap_content, normal, listMode,
	 * tabMode, useLogo, showHome, homeAsUp, showTitle, showCustom and disableHome.
	 */
	public static final int wrap_content       				= 0x7f050000;
}

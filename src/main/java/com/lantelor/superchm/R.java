package com.lantelor.superchm;

public final class R {
    /**
     * Array resource IDs. 2131492864 is 0x7F0C0000, so type 0x0C, entry 0; the four entries run 0 to
     * 3.
     */
    public static final class array {
        public static final int book_order_name = 2131492866;
        public static final int book_order_value = 2131492867;
        public static final int encoding_name = 2131492864;
        public static final int encoding_value = 2131492865;
    }

    /**
     * Each ID packs a package byte (0x7F), a type byte and a 16-bit entry index as 0xPPTTEEEE.
     * Attributes use type 0x01: actionBarDivider = 2130771982 = 0x7F01000E, entry 14. The 98 entries
     * cover 0 to 97 with no gaps, but the fields are sorted by name, not by ID. Every field is a
     * constant variable, so each class that reads one gets the number copied in when it is compiled.
     * If a value here changes, classes that were not rebuilt still point at the old resource.
     */
    public static final class attr {
        public static final int actionBarDivider = 2130771982;
        public static final int actionBarItemBackground = 2130771983;
        public static final int actionBarSize = 2130771981;
        public static final int actionBarSplitStyle = 2130771979;
        public static final int actionBarStyle = 2130771978;
        public static final int actionBarTabBarStyle = 2130771975;
        public static final int actionBarTabStyle = 2130771974;
        public static final int actionBarTabTextStyle = 2130771976;
        public static final int actionBarWidgetTheme = 2130771980;
        public static final int actionButtonStyle = 2130772026;
        public static final int actionDropDownStyle = 2130772025;
        public static final int actionMenuTextAppearance = 2130771984;
        public static final int actionMenuTextColor = 2130771985;
        public static final int actionModeBackground = 2130771988;
        public static final int actionModeCloseButtonStyle = 2130771987;
        public static final int actionModeCloseDrawable = 2130771990;
        public static final int actionModePopupWindowStyle = 2130771992;
        public static final int actionModeShareDrawable = 2130771991;
        public static final int actionModeSplitBackground = 2130771989;
        public static final int actionModeStyle = 2130771986;
        public static final int actionOverflowButtonStyle = 2130771977;
        public static final int actionSpinnerItemStyle = 2130772031;
        public static final int activatedBackgroundIndicator = 2130772039;
        public static final int activityChooserViewStyle = 2130772038;
        public static final int background = 2130771970;
        public static final int backgroundSplit = 2130771971;
        public static final int backgroundStacked = 2130772047;
        public static final int buttonStyleSmall = 2130771993;
        public static final int customNavigationLayout = 2130772048;
        public static final int displayOptions = 2130772042;
        public static final int divider = 2130771973;
        public static final int dividerVertical = 2130772024;
        public static final int dropDownHintAppearance = 2130772040;
        public static final int dropDownListViewStyle = 2130772028;
        public static final int dropdownListPreferredItemHeight = 2130772030;
        public static final int expandActivityOverflowButtonDrawable = 2130772063;
        public static final int headerBackground = 2130772057;
        public static final int height = 2130771972;
        public static final int homeAsUpIndicator = 2130772027;
        public static final int homeLayout = 2130772049;
        public static final int horizontalDivider = 2130772055;
        /**
         * This is the attribute named icon, not the drawable of the same name in R$drawable. The two
         * share a name but not an ID.
         */
        public static final int icon = 2130772045;
        public static final int iconifiedByDefault = 2130772064;
        public static final int indeterminateProgressStyle = 2130772051;
        public static final int initialActivityCount = 2130772062;
        public static final int itemBackground = 2130772058;
        public static final int itemIconDisabledAlpha = 2130772060;
        public static final int itemPadding = 2130772053;
        public static final int itemTextAppearance = 2130772054;
        public static final int listPopupWindowStyle = 2130772037;
        public static final int listPreferredItemHeightSmall = 2130772018;
        public static final int listPreferredItemPaddingLeft = 2130772019;
        public static final int listPreferredItemPaddingRight = 2130772020;
        public static final int logo = 2130772046;
        public static final int navigationMode = 2130772041;
        public static final int popupMenuStyle = 2130772029;
        public static final int preserveIconSpacing = 2130772061;
        public static final int progressBarPadding = 2130772052;
        public static final int progressBarStyle = 2130772050;
        /**
         * This is the highest attribute ID: 2130772065 = 0x7F010061, entry 97.
         */
        public static final int queryHint = 2130772065;
        public static final int searchAutoCompleteTextView = 2130772004;
        public static final int searchDropdownBackground = 2130772005;
        public static final int searchResultListItemHeight = 2130772015;
        public static final int searchViewCloseIcon = 2130772006;
        public static final int searchViewEditQuery = 2130772010;
        public static final int searchViewEditQueryBackground = 2130772011;
        public static final int searchViewGoIcon = 2130772007;
        public static final int searchViewSearchIcon = 2130772008;
        public static final int searchViewTextField = 2130772012;
        public static final int searchViewTextFieldRight = 2130772013;
        public static final int searchViewVoiceIcon = 2130772009;
        public static final int selectableItemBackground = 2130771994;
        public static final int spinnerDropDownItemStyle = 2130772003;
        public static final int spinnerItemStyle = 2130772002;
        public static final int subtitle = 2130772044;
        public static final int subtitleTextStyle = 2130771969;
        public static final int textAppearanceLargePopupMenu = 2130771996;
        public static final int textAppearanceListItemSmall = 2130772021;
        public static final int textAppearanceSearchResultSubtitle = 2130772017;
        public static final int textAppearanceSearchResultTitle = 2130772016;
        public static final int textAppearanceSmall = 2130771998;
        public static final int textAppearanceSmallPopupMenu = 2130771997;
        public static final int textColorPrimary = 2130771999;
        public static final int textColorPrimaryDisableOnly = 2130772000;
        public static final int textColorPrimaryInverse = 2130772001;
        public static final int textColorSearchUrl = 2130772014;
        public static final int title = 2130772043;
        /**
         * This is the lowest attribute ID: 2130771968 = 0x7F010000, entry 0.
         */
        public static final int titleTextStyle = 2130771968;
        public static final int verticalDivider = 2130772056;
        public static final int windowActionBar = 2130772033;
        public static final int windowActionBarOverlay = 2130772034;
        public static final int windowActionModeOverlay = 2130772035;
        public static final int windowAnimationStyle = 2130772059;
        public static final int windowContentOverlay = 2130771995;
        public static final int windowMinWidthMajor = 2130772022;
        public static final int windowMinWidthMinor = 2130772023;
        public static final int windowNoTitle = 2130772032;
        public static final int windowSplitActionBar = 2130772036;
    }

    /**
     * Boolean resource IDs, type 0x07. 2131165184 = 0x7F070000, and the eight entries run 0 to 7 with
     * no gaps.
     */
    public static final class bool {
        public static final int abs__action_bar_embed_tabs = 2131165184;
        public static final int abs__action_bar_expanded_action_views_exclusive = 2131165186;
        public static final int abs__config_actionMenuItemAllCaps = 2131165188;
        public static final int abs__config_allowActionMenuItemTextWithIcon = 2131165189;
        public static final int abs__config_showMenuShortcutsWhenKeyboardPresent = 2131165187;
        public static final int abs__split_action_bar_is_narrow = 2131165185;
        public static final int ga_autoActivityTracking = 2131165190;
        public static final int ga_reportUncaughtExceptions = 2131165191;
    }

    /**
     * Colour resource IDs, type 0x08, entries 0 to 17 (0x7F080000 to 0x7F080011). The ID order differs
     * from the field order. For example, chm_title_color is entry 6, ahead of chm_black1 at entry 7.
     */
    public static final class color {
        public static final int abs__background_holo_dark = 2131230720;
        public static final int abs__background_holo_light = 2131230721;
        public static final int abs__bright_foreground_disabled_holo_dark = 2131230724;
        public static final int abs__bright_foreground_disabled_holo_light = 2131230725;
        public static final int abs__bright_foreground_holo_dark = 2131230722;
        public static final int abs__bright_foreground_holo_light = 2131230723;
        /**
         * Entries 14 to 17 come after every other colour in ID order, even though their names sort
         * among the abs__ colours.
         */
        public static final int abs__primary_text_disable_only_holo_dark = 2131230734;
        public static final int abs__primary_text_disable_only_holo_light = 2131230735;
        public static final int abs__primary_text_holo_dark = 2131230736;
        public static final int abs__primary_text_holo_light = 2131230737;
        public static final int chm_black1 = 2131230727;
        public static final int chm_text_light = 2131230728;
        public static final int chm_title_color = 2131230726;
        public static final int text_bg = 2131230732;
        public static final int toc_color = 2131230729;
        public static final int toc_color_none = 2131230730;
        public static final int view_bg = 2131230731;
        public static final int view_transparent = 2131230733;
    }

    /**
     * Dimension resource IDs, type 0x05, entries 0 to 18. 2131034112 = 0x7F050000. The ambilwarna_
     * dimensions hold entries 0 to 3, and abs__config_prefDialogWidth is entry 4.
     */
    public static final class dimen {
        public static final int abs__config_prefDialogWidth = 2131034116;
        public static final int abs__action_bar_default_height = 2131034117;
        public static final int abs__action_bar_icon_vertical_padding = 2131034118;
        public static final int abs__action_bar_subtitle_bottom_margin = 2131034122;
        public static final int abs__action_bar_subtitle_text_size = 2131034120;
        public static final int abs__action_bar_subtitle_top_margin = 2131034121;
        public static final int abs__action_bar_title_text_size = 2131034119;
        public static final int abs__action_button_min_width = 2131034123;
        public static final int abs__dialog_min_width_major = 2131034129;
        public static final int abs__dialog_min_width_minor = 2131034130;
        public static final int abs__dropdownitem_icon_width = 2131034126;
        public static final int abs__dropdownitem_text_padding_left = 2131034124;
        public static final int abs__dropdownitem_text_padding_right = 2131034125;
        public static final int abs__search_view_preferred_width = 2131034128;
        public static final int abs__search_view_text_min_width = 2131034127;
        public static final int ambilwarna_hsvHeight = 2131034112;
        public static final int ambilwarna_hsvWidth = 2131034113;
        public static final int ambilwarna_hueWidth = 2131034114;
        public static final int ambilwarna_spacer = 2131034115;
    }

    /**
     * Drawable resource IDs, type 0x02. 2130837504 = 0x7F020000 is entry 0, and zoom_out_normal at
     * 2130837671 = 0x7F0200A7 is entry 167. That makes 168 drawables with no gaps, and here the IDs
     * rise in name order. IDs are assigned anew on each build, so anything that outlives the build,
     * such as preferences or files, should hold a resource name rather than one of these numbers.
     */
    public static final class drawable {
        /**
         * This is the first drawable entry, 0x7F020000. Every later drawable ID is this value plus its
         * entry index.
         */
        public static final int abs__ab_bottom_solid_dark_holo = 2130837504;
        public static final int abs__ab_bottom_solid_inverse_holo = 2130837505;
        public static final int abs__ab_bottom_solid_light_holo = 2130837506;
        public static final int abs__ab_bottom_transparent_dark_holo = 2130837507;
        public static final int abs__ab_bottom_transparent_light_holo = 2130837508;
        public static final int abs__ab_share_pack_holo_dark = 2130837509;
        public static final int abs__ab_share_pack_holo_light = 2130837510;
        public static final int abs__ab_solid_dark_holo = 2130837511;
        public static final int abs__ab_solid_light_holo = 2130837512;
        public static final int abs__ab_solid_shadow_holo = 2130837513;
        public static final int abs__ab_stacked_solid_dark_holo = 2130837514;
        public static final int abs__ab_stacked_solid_light_holo = 2130837515;
        public static final int abs__ab_stacked_transparent_dark_holo = 2130837516;
        public static final int abs__ab_stacked_transparent_light_holo = 2130837517;
        public static final int abs__ab_transparent_dark_holo = 2130837518;
        public static final int abs__ab_transparent_light_holo = 2130837519;
        public static final int abs__activated_background_holo_dark = 2130837520;
        public static final int abs__activated_background_holo_light = 2130837521;
        public static final int abs__btn_cab_done_default_holo_dark = 2130837522;
        public static final int abs__btn_cab_done_default_holo_light = 2130837523;
        public static final int abs__btn_cab_done_focused_holo_dark = 2130837524;
        public static final int abs__btn_cab_done_focused_holo_light = 2130837525;
        public static final int abs__btn_cab_done_holo_dark = 2130837526;
        public static final int abs__btn_cab_done_holo_light = 2130837527;
        public static final int abs__btn_cab_done_pressed_holo_dark = 2130837528;
        public static final int abs__btn_cab_done_pressed_holo_light = 2130837529;
        public static final int abs__cab_background_bottom_holo_dark = 2130837530;
        public static final int abs__cab_background_bottom_holo_light = 2130837531;
        public static final int abs__cab_background_top_holo_dark = 2130837532;
        public static final int abs__cab_background_top_holo_light = 2130837533;
        public static final int abs__ic_ab_back_holo_dark = 2130837534;
        public static final int abs__ic_ab_back_holo_light = 2130837535;
        public static final int abs__ic_cab_done_holo_dark = 2130837536;
        public static final int abs__ic_cab_done_holo_light = 2130837537;
        public static final int abs__ic_clear = 2130837538;
        public static final int abs__ic_clear_disabled = 2130837539;
        public static final int abs__ic_clear_holo_light = 2130837540;
        public static final int abs__ic_clear_normal = 2130837541;
        public static final int abs__ic_clear_search_api_disabled_holo_light = 2130837542;
        public static final int abs__ic_clear_search_api_holo_light = 2130837543;
        public static final int abs__ic_commit_search_api_holo_dark = 2130837544;
        public static final int abs__ic_commit_search_api_holo_light = 2130837545;
        public static final int abs__ic_go = 2130837546;
        public static final int abs__ic_go_search_api_holo_light = 2130837547;
        public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837548;
        public static final int abs__ic_menu_moreoverflow_holo_light = 2130837549;
        public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837550;
        public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837551;
        public static final int abs__ic_menu_share_holo_dark = 2130837552;
        public static final int abs__ic_menu_share_holo_light = 2130837553;
        public static final int abs__ic_search = 2130837554;
        public static final int abs__ic_search_api_holo_light = 2130837555;
        public static final int abs__ic_voice_search = 2130837556;
        public static final int abs__ic_voice_search_api_holo_light = 2130837557;
        public static final int abs__item_background_holo_dark = 2130837558;
        public static final int abs__item_background_holo_light = 2130837559;
        public static final int abs__list_activated_holo = 2130837560;
        public static final int abs__list_divider_holo_dark = 2130837561;
        public static final int abs__list_divider_holo_light = 2130837562;
        public static final int abs__list_focused_holo = 2130837563;
        public static final int abs__list_longpressed_holo = 2130837564;
        public static final int abs__list_pressed_holo_dark = 2130837565;
        public static final int abs__list_pressed_holo_light = 2130837566;
        public static final int abs__list_selector_background_transition_holo_dark = 2130837567;
        public static final int abs__list_selector_background_transition_holo_light = 2130837568;
        public static final int abs__list_selector_disabled_holo_dark = 2130837569;
        public static final int abs__list_selector_disabled_holo_light = 2130837570;
        public static final int abs__list_selector_holo_dark = 2130837571;
        public static final int abs__list_selector_holo_light = 2130837572;
        public static final int abs__menu_dropdown_panel_holo_dark = 2130837573;
        public static final int abs__menu_dropdown_panel_holo_light = 2130837574;
        public static final int abs__progress_bg_holo_dark = 2130837575;
        public static final int abs__progress_bg_holo_light = 2130837576;
        public static final int abs__progress_horizontal_holo_dark = 2130837577;
        public static final int abs__progress_horizontal_holo_light = 2130837578;
        public static final int abs__progress_medium_holo = 2130837579;
        public static final int abs__progress_primary_holo_dark = 2130837580;
        public static final int abs__progress_primary_holo_light = 2130837581;
        public static final int abs__progress_secondary_holo_dark = 2130837582;
        public static final int abs__progress_secondary_holo_light = 2130837583;
        public static final int abs__search_dropdown_dark = 2130837584;
        public static final int abs__search_dropdown_light = 2130837585;
        public static final int abs__spinner_48_inner_holo = 2130837586;
        public static final int abs__spinner_48_outer_holo = 2130837587;
        public static final int abs__spinner_ab_default_holo_dark = 2130837588;
        public static final int abs__spinner_ab_default_holo_light = 2130837589;
        public static final int abs__spinner_ab_disabled_holo_dark = 2130837590;
        public static final int abs__spinner_ab_disabled_holo_light = 2130837591;
        public static final int abs__spinner_ab_focused_holo_dark = 2130837592;
        public static final int abs__spinner_ab_focused_holo_light = 2130837593;
        public static final int abs__spinner_ab_holo_dark = 2130837594;
        public static final int abs__spinner_ab_holo_light = 2130837595;
        public static final int abs__spinner_ab_pressed_holo_dark = 2130837596;
        public static final int abs__spinner_ab_pressed_holo_light = 2130837597;
        public static final int abs__tab_indicator_ab_holo = 2130837598;
        public static final int abs__tab_selected_focused_holo = 2130837599;
        public static final int abs__tab_selected_holo = 2130837600;
        public static final int abs__tab_selected_pressed_holo = 2130837601;
        public static final int abs__tab_unselected_pressed_holo = 2130837602;
        public static final int abs__textfield_search_default_holo_dark = 2130837603;
        public static final int abs__textfield_search_default_holo_light = 2130837604;
        public static final int abs__textfield_search_right_default_holo_dark = 2130837605;
        public static final int abs__textfield_search_right_default_holo_light = 2130837606;
        public static final int abs__textfield_search_right_selected_holo_dark = 2130837607;
        public static final int abs__textfield_search_right_selected_holo_light = 2130837608;
        public static final int abs__textfield_search_selected_holo_dark = 2130837609;
        public static final int abs__textfield_search_selected_holo_light = 2130837610;
        public static final int abs__textfield_searchview_holo_dark = 2130837611;
        public static final int abs__textfield_searchview_holo_light = 2130837612;
        public static final int abs__textfield_searchview_right_holo_dark = 2130837613;
        public static final int abs__textfield_searchview_right_holo_light = 2130837614;
        public static final int abs__toast_frame = 2130837615;
        public static final int ambilwarna_arrow_down = 2130837616;
        public static final int ambilwarna_arrow_right = 2130837617;
        public static final int ambilwarna_cursor = 2130837618;
        public static final int ambilwarna_hue = 2130837619;
        public static final int ambilwarna_target = 2130837620;
        public static final int backward = 2130837621;
        public static final int backward_disable = 2130837622;
        public static final int backward_normal = 2130837623;
        public static final int bookcover1 = 2130837624;
        public static final int bookcover2 = 2130837625;
        public static final int bookmark = 2130837626;
        public static final int bookmark_disable = 2130837627;
        public static final int bookmark_normal = 2130837628;
        public static final int bookmark_tab = 2130837629;
        public static final int bookmark_undo = 2130837630;
        public static final int bookmark_undo_normal = 2130837631;
        public static final int brightness = 2130837632;
        public static final int buy = 2130837633;
        public static final int check = 2130837634;
        public static final int close = 2130837635;
        public static final int down = 2130837636;
        public static final int encode = 2130837637;
        public static final int find = 2130837638;
        public static final int folder = 2130837639;
        public static final int forward = 2130837640;
        public static final int forward_disable = 2130837641;
        public static final int forward_normal = 2130837642;
        public static final int full_screen = 2130837643;
        public static final int home = 2130837644;
        /**
         * This is the drawable named icon, not R$attr.icon. Both are plain ints, so passing one where
         * the other is expected still compiles but looks up a different resource.
         */
        public static final int icon = 2130837645;
        public static final int mode = 2130837646;
        public static final int next = 2130837647;
        public static final int next_disable = 2130837648;
        public static final int next_normal = 2130837649;
        public static final int orientation = 2130837650;
        public static final int previous = 2130837651;
        public static final int previous_disable = 2130837652;
        public static final int previous_normal = 2130837653;
        public static final int quit = 2130837654;
        public static final int scan = 2130837655;
        public static final int search = 2130837656;
        public static final int search_disable = 2130837657;
        public static final int search_normal = 2130837658;
        public static final int setting = 2130837659;
        public static final int toc = 2130837660;
        public static final int toc_disable = 2130837661;
        public static final int toc_normal = 2130837662;
        public static final int toc_tab = 2130837663;
        public static final int up = 2130837664;
        public static final int view_port = 2130837665;
        public static final int zoom_in = 2130837666;
        public static final int zoom_in_disable = 2130837667;
        public static final int zoom_in_normal = 2130837668;
        public static final int zoom_out = 2130837669;
        public static final int zoom_out_disable = 2130837670;
        /**
         * This is the last drawable entry, 167 (0xA7). A drawable added with a name sorting before
         * this one would take an index inside the current range.
         */
        public static final int zoom_out_normal = 2130837671;
    }

    /**
     * Each value is 0x7f (app package) in the top byte, 0x06 (id type) in the next byte, and an entry
     * index in the low 16 bits. For example, 2131099648 is 0x7f060000, so wrap_content is entry 0, and
     * abs__action_bar, 40 above it, is entry 0x28. Entries run densely from 0 to 124, one per field,
     * with no repeats.
     */
    public static final class id {
        /**
         * These are compile-time constants, so javac copies each value into every class that reads it.
         * A class compiled against an older set keeps the stale numbers until it is rebuilt.
         */
        public static final int abs__action_bar = 2131099688;
        public static final int abs__action_bar_container = 2131099687;
        public static final int abs__action_bar_subtitle = 2131099673;
        public static final int abs__action_bar_title = 2131099672;
        public static final int abs__action_context_bar = 2131099689;
        public static final int abs__action_menu_divider = 2131099660;
        public static final int abs__action_menu_presenter = 2131099661;
        public static final int abs__action_mode_bar = 2131099693;
        public static final int abs__action_mode_bar_stub = 2131099692;
        public static final int abs__action_mode_close_button = 2131099676;
        public static final int abs__activity_chooser_view_content = 2131099677;
        public static final int abs__checkbox = 2131099684;
        public static final int abs__content = 2131099690;
        public static final int abs__default_activity_button = 2131099680;
        public static final int abs__expand_activities_button = 2131099678;
        public static final int abs__home = 2131099658;
        public static final int abs__icon = 2131099682;
        public static final int abs__image = 2131099679;
        public static final int abs__imageButton = 2131099674;
        public static final int abs__list_item = 2131099681;
        public static final int abs__progress_circular = 2131099662;
        public static final int abs__progress_horizontal = 2131099663;
        public static final int abs__radio = 2131099685;
        public static final int abs__search_badge = 2131099696;
        public static final int abs__search_bar = 2131099695;
        public static final int abs__search_button = 2131099697;
        public static final int abs__search_close_btn = 2131099702;
        public static final int abs__search_edit_frame = 2131099698;
        public static final int abs__search_go_btn = 2131099704;
        public static final int abs__search_mag_icon = 2131099699;
        public static final int abs__search_plate = 2131099700;
        public static final int abs__search_src_text = 2131099701;
        public static final int abs__search_voice_btn = 2131099705;
        public static final int abs__shortcut = 2131099686;
        public static final int abs__split_action_bar = 2131099691;
        public static final int abs__submit_area = 2131099703;
        public static final int abs__textButton = 2131099675;
        public static final int abs__title = 2131099683;
        public static final int abs__up = 2131099659;
        /**
         * Fields are sorted by name but values are not, so a neighbouring field's value says nothing
         * about this one. For example, ad_view is entry 75 while ambilwarna_dialogView just below it
         * is entry 58.
         */
        public static final int ad_view = 2131099723;
        public static final int ambilwarna_cursor = 2131099710;
        public static final int ambilwarna_dialogView = 2131099706;
        public static final int ambilwarna_pref_widget_kotak = 2131099715;
        public static final int ambilwarna_state = 2131099712;
        public static final int ambilwarna_target = 2131099711;
        public static final int ambilwarna_viewContainer = 2131099707;
        public static final int ambilwarna_viewHue = 2131099709;
        public static final int ambilwarna_viewSatBri = 2131099708;
        public static final int ambilwarna_warnaBaru = 2131099714;
        public static final int ambilwarna_warnaLama = 2131099713;
        public static final int bookmark_list = 2131099743;
        public static final int bookmark_title = 2131099716;
        public static final int brightness_mask = 2131099719;
        public static final int btn_backward = 2131099753;
        public static final int btn_backward_option = 2131099767;
        public static final int btn_bookmark = 2131099755;
        public static final int btn_brightness = 2131099759;
        public static final int btn_brightness_confirm = 2131099722;
        public static final int btn_brightness_default = 2131099721;
        public static final int btn_buy = 2131099770;
        public static final int btn_encoding = 2131099761;
        public static final int btn_find = 2131099756;
        public static final int btn_folder_cancel = 2131099735;
        public static final int btn_folder_ok = 2131099734;
        public static final int btn_forward = 2131099754;
        public static final int btn_full_screen = 2131099758;
        public static final int btn_full_screen_option = 2131099768;
        public static final int btn_mode = 2131099760;
        public static final int btn_next = 2131099748;
        public static final int btn_next_option = 2131099769;
        public static final int btn_orientation = 2131099762;
        public static final int btn_previous = 2131099747;
        public static final int btn_quit = 2131099766;
        public static final int btn_scan = 2131099771;
        public static final int btn_screen_auto = 2131099763;
        public static final int btn_screen_landscape = 2131099765;
        public static final int btn_screen_portrait = 2131099764;
        public static final int btn_search = 2131099757;
        public static final int btn_setting = 2131099772;
        public static final int btn_toc = 2131099751;
        public static final int btn_zoom_in = 2131099749;
        public static final int btn_zoom_out = 2131099750;
        public static final int chmWebView = 2131099717;
        public static final int chm_cover = 2131099724;
        public static final int chm_list = 2131099738;
        public static final int chm_size = 2131099726;
        public static final int chm_time = 2131099727;
        public static final int chm_title = 2131099725;
        public static final int disableHome = 2131099657;
        public static final int edit_query = 2131099694;
        public static final int find_close = 2131099728;
        public static final int find_next = 2131099731;
        public static final int find_pre = 2131099730;
        public static final int find_text = 2131099729;
        public static final int folder_current = 2131099732;
        public static final int folder_icon = 2131099736;
        public static final int folder_list = 2131099733;
        public static final int folder_path = 2131099671;
        public static final int folder_title = 2131099737;
        public static final int homeAsUp = 2131099654;
        /**
         * The top byte of every value here is 0x7f, so any of them is accepted as a key by
         * View.setTag(int, Object), which throws IllegalArgumentException for keys whose top byte is
         * below 2.
         */
        public static final int key_bookmark = 2131099670;
        public static final int key_bookmark_view_tag = 2131099669;
        public static final int key_chm_meta = 2131099664;
        public static final int key_chm_view_tag = 2131099665;
        public static final int key_search_meta = 2131099668;
        public static final int key_toc_node = 2131099666;
        public static final int key_toc_view_tag = 2131099667;
        /**
         * normal, listMode, tabMode, useLogo, showHome, homeAsUp, showTitle, showCustom and
         * disableHome hold resource ids in entries 1 to 9. These numbers are not the enum or flag
         * values that the same names may carry elsewhere.
         */
        public static final int listMode = 2131099650;
        public static final int loading_mask = 2131099718;
        public static final int normal = 2131099649;
        public static final int root_menu = 2131099752;
        public static final int search_btn = 2131099741;
        public static final int search_list = 2131099739;
        public static final int search_text = 2131099740;
        public static final int search_title = 2131099742;
        public static final int seekbar_brightness = 2131099720;
        public static final int showCustom = 2131099656;
        public static final int showHome = 2131099653;
        public static final int showTitle = 2131099655;
        public static final int tabMode = 2131099651;
        public static final int toc_list = 2131099744;
        public static final int toc_more = 2131099746;
        public static final int toc_title = 2131099745;
        public static final int useLogo = 2131099652;
        /**
         * Ids are reassigned whenever resources are added or removed, so an id stored across builds,
         * for example in saved preferences, may later name a different view.
         */
        public static final int wrap_content = 2131099648;
    }

    public static final class integer {
        /**
         * This is the resource id, not the count; Resources.getInteger returns the count.
         */
        public static final int abs__max_action_buttons = 2131296256;
    }

    /**
     * The type byte is 0x03: 2130903040 is 0x7f030000, so abs__action_bar_home is entry 0 and
     * toc_item, 36 higher, is the last of 37 dense entries. These values go to setContentView or
     * LayoutInflater.inflate, which resolve them to layout XML at runtime. Any plain int compiles
     * there, so passing an id or string field by mistake only fails when it runs.
     */
    public static final class layout {
        public static final int abs__action_bar_home = 2130903040;
        public static final int abs__action_bar_tab = 2130903041;
        public static final int abs__action_bar_tab_bar_view = 2130903042;
        public static final int abs__action_bar_title_item = 2130903043;
        public static final int abs__action_menu_item_layout = 2130903044;
        public static final int abs__action_menu_layout = 2130903045;
        public static final int abs__action_mode_bar = 2130903046;
        public static final int abs__action_mode_close_item = 2130903047;
        public static final int abs__activity_chooser_view = 2130903048;
        public static final int abs__activity_chooser_view_list_item = 2130903049;
        public static final int abs__list_menu_item_checkbox = 2130903050;
        public static final int abs__list_menu_item_icon = 2130903051;
        public static final int abs__list_menu_item_radio = 2130903052;
        public static final int abs__popup_menu_item_layout = 2130903053;
        public static final int abs__screen_action_bar = 2130903054;
        public static final int abs__screen_action_bar_overlay = 2130903055;
        public static final int abs__screen_simple = 2130903056;
        public static final int abs__screen_simple_overlay_action_mode = 2130903057;
        public static final int abs__search_dropdown_item_icons_2line = 2130903058;
        public static final int abs__search_view = 2130903059;
        public static final int abs__simple_dropdown_hint = 2130903060;
        public static final int ambilwarna_dialog = 2130903061;
        public static final int ambilwarna_pref_widget = 2130903062;
        public static final int bookmark_item = 2130903063;
        public static final int chm = 2130903064;
        public static final int chm_item = 2130903065;
        public static final int find_box = 2130903066;
        public static final int folder = 2130903067;
        public static final int folder_item = 2130903068;
        public static final int main = 2130903069;
        public static final int search = 2130903070;
        public static final int search_box = 2130903071;
        public static final int search_item = 2130903072;
        public static final int sherlock_spinner_dropdown_item = 2130903073;
        public static final int sherlock_spinner_item = 2130903074;
        public static final int toc = 2130903075;
        public static final int toc_item = 2130903076;
    }

    /**
     * Type 0x0d: 2131558400 is 0x7f0d0000, so menu_chm and menu_main are entries 0 and 1.
     * MenuInflater.inflate loads them.
     */
    public static final class menu {
        public static final int menu_chm = 2131558400;
        public static final int menu_main = 2131558401;
    }

    /**
     * The type byte is 0x0a: 2131361792 is 0x7f0a0000, and entries run from 0 through 94 with none
     * skipped. Each value is an id, not text. Context.getString or Resources.getString returns the
     * string for the current locale.
     */
    public static final class string {
        /**
         * The abs__ strings occupy entries 0 to 12 in this set, but ids shift when strings are added,
         * so an id persisted across versions may resolve to other text.
         */
        public static final int abs__action_bar_home_description = 2131361792;
        public static final int abs__action_bar_up_description = 2131361793;
        public static final int abs__action_menu_overflow_description = 2131361794;
        public static final int abs__action_mode_done = 2131361795;
        public static final int abs__activity_chooser_view_see_all = 2131361796;
        public static final int abs__activitychooserview_choose_application = 2131361797;
        public static final int abs__searchview_description_clear = 2131361802;
        public static final int abs__searchview_description_query = 2131361801;
        public static final int abs__searchview_description_search = 2131361800;
        public static final int abs__searchview_description_submit = 2131361803;
        public static final int abs__searchview_description_voice = 2131361804;
        public static final int abs__shareactionprovider_share_with = 2131361798;
        public static final int abs__shareactionprovider_share_with_application = 2131361799;
        /**
         * Fields here hold resource ids only. The configured key text lives in the string resource and
         * is read through getString at runtime.
         */
        public static final int amazon_key = 2131361812;
        /**
         * app_name has the highest entry, 94, even though it sorts near the top, so field order gives
         * no hint of entry order.
         */
        public static final int app_name = 2131361886;
        public static final int backward = 2131361819;
        public static final int block_network_image = 2131361868;
        public static final int block_network_image_summary = 2131361869;
        public static final int block_network_loads = 2131361866;
        public static final int block_network_loads_summary = 2131361867;
        public static final int book_folder = 2131361839;
        public static final int book_order = 2131361836;
        public static final int book_order_summary = 2131361837;
        public static final int bookmark = 2131361816;
        public static final int brightness = 2131361851;
        public static final int brightness_default = 2131361853;
        public static final int brightness_save = 2131361852;
        public static final int buy = 2131361874;
        public static final int buy_enable = 2131361810;
        public static final int buy_rate = 2131361876;
        public static final int buy_rate_amazon = 2131361878;
        public static final int buy_rate_msg = 2131361877;
        public static final int buy_rate_msg_amazon = 2131361879;
        public static final int cancel = 2131361847;
        public static final int chm_menu_delete = 2131361843;
        public static final int chm_menu_header = 2131361842;
        public static final int confirm = 2131361846;
        public static final int could_not_licensing = 2131361882;
        public static final int couldnt_launch_market = 2131361875;
        public static final int day_mode = 2131361854;
        public static final int delete_confirm_msg = 2131361845;
        public static final int delete_confirm_title = 2131361844;
        public static final int delete_item_confirm_msg = 2131361848;
        public static final int disable_reading_ad = 2131361883;
        public static final int disable_reading_ad_msg = 2131361884;
        public static final int encoding = 2131361828;
        public static final int find = 2131361881;
        public static final int folder_cancel = 2131361841;
        public static final int folder_ok = 2131361840;
        public static final int forward = 2131361818;
        public static final int full_screen = 2131361834;
        public static final int ga_trackingId = 2131361805;
        public static final int home = 2131361817;
        public static final int list_order_title = 2131361838;
        public static final int market_url = 2131361808;
        public static final int mediation_id = 2131361885;
        public static final int mediation_key = 2131361811;
        public static final int narrow_view_port = 2131361864;
        public static final int network = 2131361865;
        public static final int next = 2131361822;
        public static final int nigh_mode_bg = 2131361857;
        public static final int nigh_mode_bg_summary = 2131361858;
        public static final int nigh_mode_color_setting = 2131361856;
        public static final int nigh_mode_link = 2131361861;
        public static final int nigh_mode_link_summary = 2131361862;
        public static final int nigh_mode_text = 2131361859;
        public static final int nigh_mode_text_summary = 2131361860;
        public static final int night_mode = 2131361855;
        public static final int no_searchable = 2131361871;
        public static final int orientation = 2131361830;
        public static final int package_name = 2131361807;
        public static final int pinch_zoom_summary = 2131361850;
        public static final int pinch_zoom_title = 2131361849;
        public static final int previous = 2131361821;
        public static final int pro_version_url = 2131361806;
        public static final int quit = 2131361820;
        public static final int rate = 2131361880;
        public static final int release_type = 2131361809;
        public static final int scan = 2131361827;
        public static final int screen_auto = 2131361831;
        public static final int screen_landscape = 2131361833;
        public static final int screen_portrait = 2131361832;
        public static final int search = 2131361870;
        public static final int search_error = 2131361872;
        public static final int search_no_result = 2131361873;
        public static final int select_encoding = 2131361829;
        public static final int setting = 2131361835;
        public static final int time_hour = 2131361825;
        public static final int time_minute = 2131361824;
        public static final int time_never_read = 2131361826;
        public static final int time_second = 2131361823;
        public static final int toc = 2131361815;
        public static final int wide_view_port = 2131361863;
        public static final int zoom_in = 2131361813;
        public static final int zoom_out = 2131361814;
    }

    /**
     * The type byte is 0x0b: 2131427328 is 0x7f0b0000, so Widget is entry 0 and ChmActionButtonStyle,
     * at 90, is the last of 91 dense entries.
     */
    public static final class style {
        /**
         * Like all R fields, these are constant ints inlined into callers at compile time. After
         * resources are regenerated, every class that uses them must be recompiled.
         */
        public static final int ChmActionButtonStyle = 2131427418;
        /**
         * ChmTheme and ChmActionButtonStyle take the last two entries, 89 and 90, after all the
         * Sherlock styles. A theme passed to setTheme must be set before setContentView for it to
         * reach the inflated views.
         */
        public static final int ChmTheme = 2131427417;
        /**
         * The Sherlock___ fields and their public counterparts are separate resources with distinct
         * ids. For example, Sherlock___Theme is entry 81 and Theme_Sherlock is entry 84, so code
         * comparing theme ids must use the exact field.
         */
        public static final int Sherlock___TextAppearance_Small = 2131427398;
        public static final int Sherlock___Theme = 2131427409;
        public static final int Sherlock___Theme_DarkActionBar = 2131427411;
        public static final int Sherlock___Theme_Light = 2131427410;
        public static final int Sherlock___Widget_ActionBar = 2131427329;
        public static final int Sherlock___Widget_ActionMode = 2131427350;
        public static final int Sherlock___Widget_ActivityChooserView = 2131427358;
        public static final int Sherlock___Widget_Holo_DropDownItem = 2131427369;
        public static final int Sherlock___Widget_Holo_ListView = 2131427366;
        public static final int Sherlock___Widget_Holo_Spinner = 2131427363;
        public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131427379;
        /**
         * Text appearance ids go to TextView.setTextAppearance(Context, int) or to the
         * android:textAppearance attribute. Because every field here is a plain int, passing a widget
         * style id there is not caught at compile time.
         */
        public static final int TextAppearance_Sherlock = 2131427402;
        public static final int TextAppearance_Sherlock_Light_SearchResult = 2131427406;
        public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131427408;
        public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 2131427407;
        public static final int TextAppearance_Sherlock_Light_Small = 2131427400;
        public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131427393;
        public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131427395;
        public static final int TextAppearance_Sherlock_SearchResult = 2131427403;
        public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 2131427405;
        public static final int TextAppearance_Sherlock_SearchResult_Title = 2131427404;
        public static final int TextAppearance_Sherlock_Small = 2131427399;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131427382;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131427385;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131427386;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131427383;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131427384;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131427389;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131427390;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131427387;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131427388;
        public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131427401;
        public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131427397;
        public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131427391;
        public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131427392;
        public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131427394;
        public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131427396;
        public static final int Theme_Sherlock = 2131427412;
        /**
         * Each dot in a style name becomes an underscore in the field name. A style named
         * Theme.Sherlock.Light and one named Theme_Sherlock_Light would therefore both produce this
         * field, so the XML name cannot be recovered from the field alone.
         */
        public static final int Theme_Sherlock_Light = 2131427413;
        public static final int Theme_Sherlock_Light_DarkActionBar = 2131427414;
        public static final int Theme_Sherlock_Light_NoActionBar = 2131427416;
        public static final int Theme_Sherlock_NoActionBar = 2131427415;
        /**
         * Widget is entry 0. Sherlock___Widget_ActionBar takes entry 1, and the
         * Widget_Sherlock_ActionBar group starts at entry 2.
         */
        public static final int Widget = 2131427328;
        public static final int Widget_Sherlock_ActionBar = 2131427330;
        public static final int Widget_Sherlock_ActionBar_Solid = 2131427331;
        public static final int Widget_Sherlock_ActionBar_TabBar = 2131427338;
        public static final int Widget_Sherlock_ActionBar_TabText = 2131427341;
        public static final int Widget_Sherlock_ActionBar_TabView = 2131427335;
        public static final int Widget_Sherlock_ActionButton = 2131427344;
        public static final int Widget_Sherlock_ActionButton_CloseMode = 2131427346;
        public static final int Widget_Sherlock_ActionButton_Overflow = 2131427348;
        public static final int Widget_Sherlock_ActionMode = 2131427351;
        public static final int Widget_Sherlock_ActivityChooserView = 2131427359;
        public static final int Widget_Sherlock_Button_Small = 2131427361;
        public static final int Widget_Sherlock_DropDownItem_Spinner = 2131427370;
        public static final int Widget_Sherlock_Light_ActionBar = 2131427332;
        public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131427333;
        public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131427334;
        public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131427339;
        public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131427340;
        public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131427342;
        public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131427343;
        public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131427336;
        public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131427337;
        public static final int Widget_Sherlock_Light_ActionButton = 2131427345;
        public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131427347;
        public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131427349;
        public static final int Widget_Sherlock_Light_ActionMode = 2131427352;
        public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131427353;
        public static final int Widget_Sherlock_Light_ActivityChooserView = 2131427360;
        public static final int Widget_Sherlock_Light_Button_Small = 2131427362;
        public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131427371;
        public static final int Widget_Sherlock_Light_ListPopupWindow = 2131427355;
        public static final int Widget_Sherlock_Light_ListView_DropDown = 2131427368;
        public static final int Widget_Sherlock_Light_PopupMenu = 2131427357;
        public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131427373;
        public static final int Widget_Sherlock_Light_ProgressBar = 2131427375;
        public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131427377;
        public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131427381;
        public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131427365;
        public static final int Widget_Sherlock_ListPopupWindow = 2131427354;
        public static final int Widget_Sherlock_ListView_DropDown = 2131427367;
        public static final int Widget_Sherlock_PopupMenu = 2131427356;
        public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131427372;
        public static final int Widget_Sherlock_ProgressBar = 2131427374;
        public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131427376;
        public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131427380;
        public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131427364;
        public static final int Widget_Sherlock_TextView_SpinnerItem = 2131427378;
    }

    /**
     * XML resource IDs, type 0x04: the settings screen.
     */
    public static final class xml {
        public static final int setting = 2130968576;
    }
}

package com.lantelor.superchm;

/**
 * Each value is 0x7f (app package) in the top byte, 0x06 (id type) in the next byte, and an entry
 * index in the low 16 bits. For example, 2131099648 is 0x7f060000, so wrap_content is entry 0, and
 * abs__action_bar, 40 above it, is entry 0x28. Entries run densely from 0 to 124, one per field,
 * with no repeats.
 */
public final class R$id {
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

package com.lantelor.superchm;

/**
 * The type byte is 0x0a: 2131361792 is 0x7f0a0000, and entries run from 0 through 94 with none
 * skipped. Each value is an id, not text. Context.getString or Resources.getString returns the
 * string for the current locale.
 */
public final class R$string {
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

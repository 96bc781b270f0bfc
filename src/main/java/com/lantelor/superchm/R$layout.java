package com.lantelor.superchm;

/**
 * The type byte is 0x03: 2130903040 is 0x7f030000, so abs__action_bar_home is entry 0 and
 * toc_item, 36 higher, is the last of 37 dense entries. These values go to setContentView or
 * LayoutInflater.inflate, which resolve them to layout XML at runtime. Any plain int compiles
 * there, so passing an id or string field by mistake only fails when it runs.
 */
public final class R$layout {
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

package com.lantelor.superchm;

/**
 * Dimension resource IDs, type 0x05, entries 0 to 18. 2131034112 = 0x7F050000. The ambilwarna_
 * dimensions hold entries 0 to 3, and abs__config_prefDialogWidth is entry 4.
 */
public final class R$dimen {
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

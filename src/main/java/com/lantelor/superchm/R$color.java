package com.lantelor.superchm;

/**
 * Colour resource IDs, type 0x08, entries 0 to 17 (0x7F080000 to 0x7F080011). The ID order differs
 * from the field order. For example, chm_title_color is entry 6, ahead of chm_black1 at entry 7.
 */
public final class R$color {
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

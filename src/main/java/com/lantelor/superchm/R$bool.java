package com.lantelor.superchm;

/**
 * Boolean resource IDs, type 0x07. 2131165184 = 0x7F070000, and the eight entries run 0 to 7 with
 * no gaps.
 */
public final class R$bool {
    public static final int abs__action_bar_embed_tabs = 2131165184;
    public static final int abs__action_bar_expanded_action_views_exclusive = 2131165186;
    public static final int abs__config_actionMenuItemAllCaps = 2131165188;
    public static final int abs__config_allowActionMenuItemTextWithIcon = 2131165189;
    public static final int abs__config_showMenuShortcutsWhenKeyboardPresent = 2131165187;
    public static final int abs__split_action_bar_is_narrow = 2131165185;
    public static final int ga_autoActivityTracking = 2131165190;
    public static final int ga_reportUncaughtExceptions = 2131165191;
}

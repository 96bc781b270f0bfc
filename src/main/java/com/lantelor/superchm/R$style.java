package com.lantelor.superchm;

/**
 * The type byte is 0x0b: 2131427328 is 0x7f0b0000, so Widget is entry 0 and ChmActionButtonStyle,
 * at 90, is the last of 91 dense entries.
 */
public final class R$style {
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

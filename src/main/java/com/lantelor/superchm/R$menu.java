package com.lantelor.superchm;

/**
 * Type 0x0d: 2131558400 is 0x7f0d0000, so menu_chm and menu_main are entries 0 and 1.
 * MenuInflater.inflate loads them.
 */
public final class R$menu {
    public static final int menu_chm = 2131558400;
    public static final int menu_main = 2131558401;
}

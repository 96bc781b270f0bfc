package com.lantelor.superchm;

/**
 * Array resource IDs. 2131492864 is 0x7F0C0000, so type 0x0C, entry 0; the four entries run 0 to
 * 3.
 */
public final class R$array {
    public static final int book_order_name = 2131492866;
    public static final int book_order_value = 2131492867;
    public static final int encoding_name = 2131492864;
    public static final int encoding_value = 2131492865;
}

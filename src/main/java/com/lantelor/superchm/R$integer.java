package com.lantelor.superchm;

public final class R$integer {
    /**
     * This is the resource id, not the count; Resources.getInteger returns the count.
     */
    public static final int abs__max_action_buttons = 2131296256;
}

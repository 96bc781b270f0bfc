package com.lantelor.superchm;

public final class R {
}

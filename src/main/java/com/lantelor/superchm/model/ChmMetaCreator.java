/*
 * Rebuilds ChmMeta objects from a Parcel through its package-private constructor and allocates
 * typed arrays.
 */
package com.lantelor.superchm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ChmMetaCreator implements Parcelable.Creator {
    public ChmMeta createFromParcel(Parcel in) {
        return new ChmMeta(in);
    }

    public ChmMeta[] newArray(int size) {
        return new ChmMeta[size];
    }
}

/*
 * Recreates UpdateInfo objects from a Parcel and allocates UpdateInfo arrays, with the Creator
 * interface methods forwarding to typed versions.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator {
    UpdateInfoCreator() {
    }

    public final UpdateInfo createUpdateInfo(Parcel parcel) {
        return new UpdateInfo(parcel);
    }

    public final UpdateInfo[] newUpdateInfoArray(int i) {
        // Returns UpdateInfo[] rather than Object[], so callers of the typed method need no cast.
        return new UpdateInfo[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createUpdateInfo(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return newUpdateInfoArray(i);
    }
}

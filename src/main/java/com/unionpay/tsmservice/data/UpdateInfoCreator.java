package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds UpdateInfo objects from a Parcel. The untyped interface methods hand off to typed
 * helpers.
 */
final class UpdateInfoCreator implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    return fromParcel(paramParcel);
  }

  public final UpdateInfo fromParcel(Parcel paramParcel)
  {
    // The object is built by the UpdateInfo constructor, which reads the parcel fields itself.
    return new UpdateInfo(paramParcel);
  }

  public final UpdateInfo[] createArray(int paramInt)
  {
    // Every element starts out null. A negative size throws NegativeArraySizeException.
    return new UpdateInfo[paramInt];
  }

  @Override
  public final Object[] newArray(int paramInt)
  {
    return createArray(paramInt);
  }
}

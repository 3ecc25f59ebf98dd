package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds AppStatus objects from a Parcel. The untyped interface methods hand off to typed
 * helpers.
 */
final class AppStatusCreator implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    return fromParcel(paramParcel);
  }

  public final AppStatus fromParcel(Parcel paramParcel)
  {
    // The object is built by the AppStatus constructor, which reads the parcel fields itself.
    return new AppStatus(paramParcel);
  }

  public final AppStatus[] createArray(int paramInt)
  {
    // Every element starts out null. A negative size throws NegativeArraySizeException.
    return new AppStatus[paramInt];
  }

  @Override
  public final Object[] newArray(int paramInt)
  {
    return createArray(paramInt);
  }
}

package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds AppDetail objects from a Parcel. The untyped interface methods hand off to typed
 * helpers.
 */
final class AppDetailCreator implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    return fromParcel(paramParcel);
  }

  public final AppDetail fromParcel(Parcel paramParcel)
  {
    // The object is built by the AppDetail constructor, which reads the parcel fields itself.
    return new AppDetail(paramParcel);
  }

  public final AppDetail[] createArray(int paramInt)
  {
    // Every element starts out null. A negative size throws NegativeArraySizeException.
    return new AppDetail[paramInt];
  }

  @Override
  public final Object[] newArray(int paramInt)
  {
    return createArray(paramInt);
  }
}

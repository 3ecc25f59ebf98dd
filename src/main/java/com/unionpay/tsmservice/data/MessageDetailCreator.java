package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds MessageDetail objects from a Parcel. The untyped interface methods hand off to typed
 * helpers.
 */
final class MessageDetailCreator implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    // The object is built by the MessageDetail constructor, which reads the parcel fields itself.
    return fromParcel(paramParcel);
  }

  public final MessageDetail fromParcel(Parcel paramParcel)
  {
    return new MessageDetail(paramParcel);
  }

  public final MessageDetail[] createArray(int paramInt)
  {
    // Every element starts out null. A negative size throws NegativeArraySizeException.
    return new MessageDetail[paramInt];
  }

  @Override
  public final Object[] newArray(int paramInt)
  {
    return createArray(paramInt);
  }
}

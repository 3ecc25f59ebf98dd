/*
 * Rebuilds MessageDetail instances from a Parcel and sizes MessageDetail arrays, with both untyped
 * Parcelable.Creator methods forwarding to the typed fromParcel and createArray.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return fromParcel(parcel);
  }

  public final MessageDetail fromParcel(Parcel parcel)
  {
    return new MessageDetail(parcel);
  }

  public final MessageDetail[] createArray(int size)
  {
    return new MessageDetail[size];
  }

  @Override
  public final Object[] newArray(int size)
  {
    return createArray(size);
  }
}

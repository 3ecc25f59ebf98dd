/*
 * Rebuilds AppDetail instances from a Parcel and allocates AppDetail arrays, with the untyped
 * Parcelable.Creator methods forwarding to the typed fromParcel and createArray.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppDetailCreator implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return fromParcel(parcel);
  }

  public final AppDetail fromParcel(Parcel parcel)
  {
    return new AppDetail(parcel);
  }

  public final AppDetail[] createArray(int size)
  {
    return new AppDetail[size];
  }

  @Override
  public final Object[] newArray(int size)
  {
    return createArray(size);
  }
}

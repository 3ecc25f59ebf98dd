/*
 * Rebuilds AppStatus instances from a Parcel and allocates AppStatus arrays, with the untyped
 * Parcelable.Creator methods forwarding to the typed fromParcel and createArray.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppStatusCreator implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return fromParcel(parcel);
  }

  public final AppStatus fromParcel(Parcel parcel)
  {
    return new AppStatus(parcel);
  }

  public final AppStatus[] createArray(int size)
  {
    return new AppStatus[size];
  }

  @Override
  public final Object[] newArray(int size)
  {
    return createArray(size);
  }
}

/*
 * Rebuilds UpdateInfo instances from a Parcel and sizes UpdateInfo arrays, with both untyped
 * Parcelable.Creator methods forwarding to the typed fromParcel and createArray.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return fromParcel(parcel);
  }

  public final UpdateInfo fromParcel(Parcel parcel)
  {
    return new UpdateInfo(parcel);
  }

  public final UpdateInfo[] createArray(int size)
  {
    return new UpdateInfo[size];
  }

  @Override
  public final Object[] newArray(int size)
  {
    return createArray(size);
  }
}

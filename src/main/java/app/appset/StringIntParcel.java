/*
 * A parcelable pair of a string and an int, written as a framed object with the string as field 1
 * and the int as field 2.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import shared.Helpers;

/**
 * Small value object to pass as parcelable.
 *
 */
public final class StringIntParcel extends ParcelableBase {

  public static final Parcelable.Creator<StringIntParcel> CREATOR = new ParcelCreator(1);

  public final String name;
  public final int count;

  public StringIntParcel(String name, int count) {
    this.name = name;
    this.count = count;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int headerPosition = Helpers.beginObjectHeader(out, 20293);
    Helpers.writeString(out, 1, name);
    // The int needs its own field header; 4 is the byte width that Parcel.writeInt writes.
    Helpers.writeHeader(out, 2, 4);
    out.writeInt(count);
    Helpers.finishObjectHeader(out, headerPosition);
  }
}

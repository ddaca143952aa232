/*
 * A parcelable holding two strings, written as fields 1 and 2 inside an object frame, while
 * CREATOR, a ParcelCreator given 0, rebuilds instances from a Parcel.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import shared.Helpers;

/**  Small value object to pass as parcelable. */
public final class StringPairParcel extends ParcelableBase {

  public static final Parcelable.Creator<StringPairParcel> CREATOR = new ParcelCreator(0);

  public final String firstValue;
  public final String secondValue;

  public StringPairParcel(String firstValue, String secondValue) {
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The returned position is handed to finishObjectHeader once both fields are written.
    int headerPosition = Helpers.beginObjectHeader(out, 20293);
    Helpers.writeString(out, 1, firstValue);
    Helpers.writeString(out, 2, secondValue);
    Helpers.finishObjectHeader(out, headerPosition);
  }
}

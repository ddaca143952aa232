/*
 * Base class for saved view state that wraps an optional parent state in a Parcel. EMPTY_STATE
 * marks that there is no parent state: the Parcelable constructor turns it into null, and the
 * Parcel constructor turns a null it reads back into EMPTY_STATE.
 */
package widget.state;

import errors.Failures;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import e1.w_2;

public abstract class SavedStateBase implements Parcelable {

    @Nullable
    public final Parcelable superState;

    @NonNull
    public static final EmptySavedState EMPTY_STATE;
    public SavedStateBase(@NonNull final Parcelable superState) {
        if (superState == null) {
            Failures.failNullArgument("superState must not be null");
            // If failNullArgument returns, throw null raises a NullPointerException, so
            // construction never continues with a null argument.
            throw null;
        }
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel out, final int flags) {
        out.writeParcelable(this.superState, flags);
    }

    public SavedStateBase() {
        this.superState = null;
    }

    /**
     * Round trip: a null superState is written as null and read back as EMPTY_STATE, so the field
     * is non-null after reading.
     */
    public SavedStateBase(@NonNull final Parcel source, final ClassLoader loader) {
        Parcelable parcelable = source.readParcelable(loader);
        this.superState = parcelable == null ? EMPTY_STATE : parcelable;
    }

    @NonNull
    public static final Parcelable.Creator<SavedStateBase> CREATOR = new w_2(2);

    static {
        EMPTY_STATE = new EmptySavedState();
    }
}

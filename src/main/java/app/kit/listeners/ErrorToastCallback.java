package app.kit.listeners;

import android.widget.Toast;

import com.drabetor.simpledrumkit.R;

public final class ErrorToastCallback implements p8.b_2 {
    public final VolumeDialogFragment fragment;

    public ErrorToastCallback(final VolumeDialogFragment x) {
        this.fragment = x;
    }

    @Override
    public final void a(final p8.h_2 error) {
        // A null error shows nothing. Any error shows a toast of length 0 (LENGTH_SHORT) with the
        // retry message.
        if (error != null) {
            final VolumeDialogFragment fragment = this.fragment;
            Toast.makeText(fragment.G(), fragment.H().getResources().getString(R.string.error_try_again), 0).show();
        }
    }
}

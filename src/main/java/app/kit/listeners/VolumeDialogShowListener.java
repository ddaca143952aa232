/*
 * Once the volume dialog is shown, makes its window focusable and asks the window manager to apply
 * the updated attributes, logging any failure instead of throwing.
 */
package app.kit.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

import logging.Logs;

public final class VolumeDialogShowListener implements DialogInterface.OnShowListener {
    public final VolumeDialogFragment fragment;

    public VolumeDialogShowListener(final VolumeDialogFragment x) {
        this.fragment = x;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        final VolumeDialogFragment fragment = this.fragment;
        try {
            final Dialog dialog = fragment.getDialog();
            if (dialog != null) {
                final Window window = dialog.getWindow();
                if (window != null) {
                    // Flag 8 is FLAG_NOT_FOCUSABLE; clearing it lets the dialog window take focus
                    // and key input.
                    window.clearFlags(8);
                }
            }
            final Dialog shownDialog = fragment.getDialog();
            if (shownDialog != null) {
                final Window window = shownDialog.getWindow();
                if (window != null) {
                    // The window manager re-lays out the dialog's decor view with the window's
                    // current attributes, including the cleared flag; requireActivity() throws,
                    // and is logged, if the fragment is detached.
                    final Object systemService = fragment.requireActivity().getSystemService("window");
                    systemService.getClass();
                    ((WindowManager) systemService).updateViewLayout(window.getDecorView(), window.getAttributes());
                }
            }
        }
        catch (Exception ex) {
            Logs.AppLog.error(ex, "runSafe: ");
        }
    }
}

package app.audio.loader;

import app.kit.listeners.KitViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

/**
 * Function reference of two arguments bound to a KitViewModel, selected by kind: 2 calls
 * onVolumePreview, any other kind onVolumeChanged. Both take a pad id and a volume.
 */
public final class BoundMethodReference
        extends FunctionReference
        implements Function2 {
    public final int kind;

    public BoundMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object padId, Object volume) {
        KitViewModel viewModel = (KitViewModel) this.receiver;
        if (this.kind == 2) {
            viewModel.onVolumePreview((String) padId, (Float) volume);
        } else {
            viewModel.onVolumeChanged((String) padId, (Float) volume);
        }
        return Unit.INSTANCE;
    }
}

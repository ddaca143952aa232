// Out of the build: library code that R8 inlined into the kit screen's classes, moved here unchanged.
// KitViewModel: SavedStateHandle.get("kit_id") (now handle.get). KitVolumeClickListener: DialogFragment's
// setArguments and show (now fragment.setArguments / fragment.show). VolumeDialogFragment.onDismiss:
// Fragment.getActivity() (now getActivity()).

// KitViewModel
        final a1_2 registry = handle.a;
        final LinkedHashMap linkedHashMap = (LinkedHashMap) registry.o;
        final LinkedHashMap linkedHashMap2 = (LinkedHashMap) registry.r;
        // A flow registered for the key wins over the plain stored value
        Object value;
        try {
            final b0_2 flow = (b0_2) linkedHashMap2.get("kit_id");
            if (flow != null) {
                value = flow.getValue();
                if (value == null) {
                    value = linkedHashMap.get("kit_id");
                }
            }
            else {
                value = linkedHashMap.get("kit_id");
            }
        }
        catch (ClassCastException ex) {
            linkedHashMap.remove("kit_id");
            ((LinkedHashMap) registry.q).remove("kit_id");
            linkedHashMap2.remove("kit_id");
            value = null;
        }

// KitVolumeClickListener
                final q0_2 x = fragment.H;
                if (x != null && x.P()) {
                    t1.d_2.g("Fragment already added and state has been saved");
                    return;
                }
                fragment.t = arguments;
                final q0_2 n = kit.n();
                fragment.w0 = false;
                fragment.x0 = true;
                n.getClass();
                final e1.a_2 transaction = new e1.a_2(n);
                transaction.o = true;
                transaction.f(0, fragment, "VolumeDialog");
                transaction.e(false, true);

// VolumeDialogFragment.onDismiss
        h.i hostActivity = null;

        a0_2 host = I;
        if(host != null) {
            hostActivity = host.r;
        }

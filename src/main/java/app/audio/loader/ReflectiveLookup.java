/*
 * Provides small lazily evaluated results selected by a kind number: Unit, true, a random number,
 * or handles found by reflection. The reflective kinds reach into InputMethodManager fields and
 * SQLiteDatabase methods, and return a fallback object or null when the lookup fails, so callers
 * must handle both outcomes.
 */
package app.audio.loader;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.view.inputmethod.InputMethodManager;

import inputmethod.FieldAccessor;
import inputmethod.FieldAccessorFallback;
import inputmethod.FieldAccessorImpl;
import runtime.Lazy;
import runtime.Unit;
import sqlite.MethodLookup;
import functions.Function0;
import random.RandomHolder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectiveLookup
        implements Function0 {
    public final int kind;

    /**
     * The holder argument is not kept; such instances take kind 0 and return Unit.
     */
    public ReflectiveLookup(DatabaseHolder databaseHolder) {
        this.kind = 0;
    }

    public ReflectiveLookup(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke() {
        Method result = null;
        switch (this.kind) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                return true;
            }
            case 2: {
                FieldAccessor accessor;
                try {
                    Field servedView = InputMethodManager.class.getDeclaredField("mServedView");
                    // Every field must be found; if one is missing, NoSuchFieldException skips the
                    // rest and the fallback accessor is returned.
                    servedView.setAccessible(true);
                    Field nextServedView = InputMethodManager.class.getDeclaredField("mNextServedView");
                    nextServedView.setAccessible(true);
                    Field field = InputMethodManager.class.getDeclaredField("mH");
                    field.setAccessible(true);
                    accessor = new FieldAccessorImpl(field, servedView, nextServedView);
                } catch (NoSuchFieldException noSuchFieldException) {
                    accessor = FieldAccessorFallback.INSTANCE;
                }
                return accessor;
            }
            case 3: {
                // nextInt gives 0 to 2147418111, so adding 65536 yields 65536 to 2147483647, which
                // cannot overflow int.
                return RandomHolder.instance.random().nextInt(2147418112) + 65536;
            }
            case 4: {
                try {
                    // Returns the reflective handle, or null if the lookup or setAccessible
                    // throws.
                    Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    method.setAccessible(true);
                    result = method;
                } catch (Throwable throwable) {
                    // hidden API not available, result stays null
                }
                return result;
            }
            default: {
                try {
                    // Uses the return type of the lazily found method as the class to search, so a
                    // null method or return type leaves the result null.
                    Method method = (Method) ((Lazy) MethodLookup.lazyMethod).getValue();
                    if (method != null) {
                        Class clazz = method.getReturnType();
                        if (clazz != null) {
                            result = clazz.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                        }
                    }
                } catch (Throwable throwable) {
                    // hidden API not available, result stays null
                }
                return result;
            }
        }
    }
}

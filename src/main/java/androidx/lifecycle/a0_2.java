/*
 * Decides, per observer class, how lifecycle events reach it, and records the answer in map a. b
 * returns 2 when adapter constructors are found for the class or merged from its observer
 * supertypes, and 1 otherwise. It looks first for an adapter class named after the class, then
 * scans for methods carrying e0_2 using the shared d_2.c cache, and then falls back to observer
 * supertypes. It recurses into each supertype so that supertype's entries exist before its
 * constructor list is read from map b. a invokes one of those constructors on an observer.
 */
package androidx.lifecycle;

import collections.Lists;
import errors.Exceptions;
import text.Strings;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public abstract class a0_2 {
    /**
     * Maps each class to the result of b, so repeat calls return before any reflection.
     */
    public static final HashMap a;
    /**
     * Maps each class to its adapter constructors; an entry is written only where the result is 2.
     */
    public static final HashMap b;

    static {
        a = new HashMap();
        b = new HashMap();
    }

    /**
     * Calls the constructor with the observer as its one argument; each of the three checked
     * reflection failures is rethrown wrapped in a RuntimeException.
     */
    public static void a(Constructor constructor, v_2 observer) {
        try {
            Object newInstance = constructor.newInstance(observer);
            // Always fails: the created instance is not usable as an adapter.
            throw new ClassCastException();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e2) {
            throw new RuntimeException(e2);
        } catch (InvocationTargetException e3) {
            throw new RuntimeException(e3);
        }
    }

    public static int b(Class klass) {
        HashMap hashMap = a;
        Integer num = (Integer) hashMap.get(klass);
        if (num != null) {
            return num.intValue();
        }
        // getCanonicalName is null for local and anonymous classes, so those skip the whole lookup
        // and are cached as 1.
        String canonicalName = klass.getCanonicalName();
        int i = 1;
        if (canonicalName != null) {
            ArrayList arrayList = null;
            Constructor constructor;
            try {
                Package pkg = klass.getPackage();
                String fullPackage = klass.getCanonicalName();
                String packageName = pkg != null ? pkg.getName() : "";
                if (packageName.length() != 0) {
                    // Strips the package and its dot: for p.q.Outer.Inner in package p.q this
                    // leaves Outer.Inner, which the next lines turn into
                    // p.q.Outer_Inner_LifecycleAdapter.
                    fullPackage = fullPackage.substring(packageName.length() + 1);
                }
                String adapterName = Strings.replace(fullPackage, ".", "_").concat("_LifecycleAdapter");
                if (packageName.length() != 0) {
                    adapterName = packageName + '.' + adapterName;
                }
                Class<?> cls = Class.forName(adapterName);
                // The adapter must declare a constructor taking exactly this observer class;
                // setAccessible lets a non-public one be used.
                constructor = cls.getDeclaredConstructor(klass);
                if (!constructor.isAccessible()) {
                    constructor.setAccessible(true);
                }
            } catch (ClassNotFoundException unused) {
                constructor = null;
            } catch (NoSuchMethodException e) {
                Exceptions.propagate(e);
                // This 0 is reached only if propagate returns, and it is not stored in a.
                return 0;
            }
            HashMap hashMap3 = b;
            if (constructor != null) {
                hashMap3.put(klass, Lists.listOf(constructor));
                // A generated adapter settles the result, and neither annotations nor supertypes
                // are examined.
                i = 2;
            } else {
                d_2 infoCache = d_2.c;
                // Per-class Boolean from earlier scans, kept on the shared d_2.c instance; a null
                // entry means no stored answer yet.
                HashMap hashMap4 = infoCache.b;
                Boolean bool = (Boolean) hashMap4.get(klass);
                boolean hasLifecycleMethods;
                if (bool == null) {
                    Method[] methodArr;
                    try {
                        methodArr = klass.getDeclaredMethods();
                    } catch (NoClassDefFoundError e2) {
                        // getDeclaredMethods fails as a whole when any signature names a class
                        // missing at run time, so the error is rethrown with guidance instead of
                        // being skipped.
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e2);
                    }
                    int length = methodArr.length;
                    int i2 = 0;
                    while (true) {
                        if (i2 >= length) {
                            hashMap4.put(klass, Boolean.FALSE);
                            hasLifecycleMethods = false;
                            break;
                        }
                        // The first annotated method ends the scan, and the full method array is
                        // passed to infoCache.a; the class then keeps result 1.
                        if ((e0_2) methodArr[i2].getAnnotation(e0_2.class) != null) {
                            infoCache.a(klass, methodArr);
                            hasLifecycleMethods = true;
                            break;
                        }
                        i2++;
                    }
                } else {
                    hasLifecycleMethods = bool;
                }
                // Only a class with neither an adapter nor annotated methods takes its answer from
                // its observer supertypes.
                if (!hasLifecycleMethods) {
                    Class<? super Object> superclass = klass.getSuperclass();
                    if (superclass != null && v_2.class.isAssignableFrom(superclass)) {
                        // Recursing first ensures the parent's entries exist; a parent that
                        // resolves to 1 forces the child to 1, which is cached at once.
                        if (b(superclass) == 1) {
                            hashMap.put(klass, 1);
                            return 1;
                        }
                        Object obj = hashMap3.get(superclass);
                        Collection collection = (Collection) obj;
                        // Copying the parent's list means the appends below do not change the
                        // parent's entry in b.
                        ArrayList arrayList2 = new ArrayList(collection);
                        arrayList = arrayList2;
                    }
                    Class[] interfaces = klass.getInterfaces();
                    // Each observer interface is handled like the superclass, with its
                    // constructors appended, so the child's list is the concatenation of all
                    // supertype lists.
                    for (Class cls2 : interfaces) {
                        if (cls2 != null && v_2.class.isAssignableFrom(cls2)) {
                            if (b(cls2) == 1) {
                                hashMap.put(klass, 1);
                                return 1;
                            }
                            if (arrayList == null) {
                                arrayList = new ArrayList();
                            }
                            Object obj2 = hashMap3.get(cls2);
                            Collection collection2 = (Collection) obj2;
                            arrayList.addAll(collection2);
                        }
                    }
                    // A null list means no supertype was an observer, so the class stays at 1.
                    if (arrayList != null) {
                        hashMap3.put(klass, arrayList);
                        i = 2;
                    }
                }
            }
        }
        hashMap.put(klass, Integer.valueOf(i));
        return i;
    }
}

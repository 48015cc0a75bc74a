/*
 * Looks up fields and methods by reflection, starting at the target's class, or at the target
 * itself when it is a Class, and walking up through superclasses. Each member found is made
 * accessible and kept in one shared static map under a key built from the class name, member name
 * and parameter type names. Misses are not cached, so they repeat the walk every time.
 * getFieldValue and invokeMethod wrap these lookups and return null when anything fails.
 */
package app.util;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class ReflectionHelper {

    /**
     * A field and a no-argument method with the same name share one key; each lookup ignores an
     * entry of the other kind through its instanceof check and then overwrites it.
     */
    public static final Map<String, AccessibleObject> cache = new LinkedHashMap();

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            super();
        }

        /**
         * Finds a field by name in the class hierarchy of the target.
         * Returns null instead of throwing if not found.
         */
        public final Field findField(Object target, String name) {
            if (target == null) {
                return null;
            }

            // The key uses the class the search starts from, not the class that declares the
            // field, so each subclass gets its own entry.
            String key = buildCacheKey(target, name);
            Object cached = ReflectionHelper.cache.get(key);
            Object result = cached instanceof Field ? cached : null;
            if (result != null) {
                return (Field) result;
            }

            Class<?> cls = (Class) (target instanceof Class ? target : null);
            if (cls == null) {
                cls = target.getClass();
            }

            Field field = null;

            // getDeclaredField sees private members but not inherited ones, hence the walk upward.
            // It stops at the first class that declares the name, so a nearer field hides one of
            // the same name in a superclass.
            do {
                try {
                    field = cls.getDeclaredField(name);
                    if (field != null) {
                        field.setAccessible(true);
                    }
                } catch (NoSuchFieldException e) {
                    // not declared here, go on with the superclass
                }

                if (field == null) {
                    cls = cls.getSuperclass();
                }
            } while (field == null && cls != null);

            if (field != null) {
                ReflectionHelper.cache.put(key, field);
                return field;
            }
            return field;
        }

        /**
         * Finds a method with parameter types in the class hierarchy of the target.
         * Returns null instead of throwing if not found.
         */
        public final Method findMethod(Object target, String name, Class<?>... types) {
            Method method = null;
            Intrinsics.checkParameterIsNotNull(types, "types");
            if (target == null) {
                return null;
            }

            Class<?>[] lookupTypes = types;
            String key = buildCacheKey(target, name, (Class[]) Arrays.copyOf(types, types.length));
            Object cached = ReflectionHelper.cache.get(key);
            Object result = cached instanceof Method ? cached : null;
            if (result != null) {
                return (Method) result;
            }

            Class<?> startClass = (Class) (target instanceof Class ? target : null);
            if (startClass == null) {
                startClass = target.getClass();
            }

            Class<?> cls = startClass;
            while (true) {
                if (cls != null) {
                    try {
                        // The parameter types must match the declaration exactly, so asking for
                        // int.class does not find a method declared with Integer.
                        Method found = cls.getDeclaredMethod(name, (Class[]) Arrays.copyOf(lookupTypes, lookupTypes.length));
                        if (found != null) {
                            found.setAccessible(true);
                            method = found;
                            break;
                        } else {
                            cls = cls.getSuperclass();
                            lookupTypes = types;
                            method = found;
                        }
                    } catch (NoSuchMethodException e) {
                        cls = cls.getSuperclass();
                    }
                } else {
                    break;
                }
            }

            if (method != null) {
                ReflectionHelper.cache.put(key, method);
                return method;
            }
            return method;
        }

        /**
         * For example, a String target with name "length" and no types gives
         * "java.lang.String#length". Types int.class and String.class add "(int,
         * java.lang.String)".
         */
        public final String buildCacheKey(Object target, String name, Class<?>... parameterTypes) {
            Object targetClass = target instanceof Class ? target : null;
            if (targetClass == null) {
                targetClass = target.getClass();
            }
            Class<?> cls = (Class) targetClass;
            StringBuilder sb = new StringBuilder(cls.getName());
            sb.append('#');
            sb.append(name);
            int length = parameterTypes.length;
            // the parameter list is only appended when there are parameter types
            if (((length == 0 ? 1 : 0) ^ 1) != 0) {
                sb.append('(');
                String prefix = "";
                int count = parameterTypes.length;
                int index = 0;
                while (index < count) {
                    Class<?> paramType = parameterTypes[index];
                    sb.append(prefix);
                    sb.append(paramType.getName());
                    index++;
                    prefix = ", ";
                }
                sb.append(')');
            }
            String keyString = sb.toString();
            Intrinsics.checkExpressionValueIsNotNull(keyString, "key.toString()");
            return keyString;
        }

        /**
         * Null comes back both when the field is missing and when its value is null, so callers
         * cannot tell these apart. The cast to T is unchecked, so a type mismatch shows up only
         * where the caller uses the result.
         */
        public final <T> T getFieldValue(Object target, String name) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            Field field = findField(target, name);
            if (field != null) {
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                try {
                    Object value = field.get(target);
                    Object result = value instanceof Object ? value : null;
                    return (T) result;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return null;
                }
            }
            return null;
        }

        /**
         * Every exception is caught, including the wrapper around anything the invoked method
         * throws, and becomes null. A void method also yields null, the same as a failure.
         */
        public final <T> T invokeMethod(Object target, String name, Class<?>[] types, Object... args) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(types, "types");
            Intrinsics.checkParameterIsNotNull(args, "args");
            try {
                Method method = findMethod(target, name, (Class[]) Arrays.copyOf(types, types.length));
                if (method != null) {
                    return (T) method.invoke(target, Arrays.copyOf(args, args.length));
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}

// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database is not served here): the
// data at one location of the local JSON tree. getValue(Class) fills a class the way the database
// does: through its no-arg constructor, then for each stored child a public setter of that name, or
// else a field of that name (any access).
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

public class DataSnapshot {

    private final FirebaseDatabase database;
    private final String path;
    private final Object value;

    DataSnapshot(FirebaseDatabase database, String path, Object value) {
        this.database = database;
        this.path = path;
        this.value = value;
    }

    public DataSnapshot child(String pathString) {
        return new DataSnapshot(database, FirebaseDatabase.join(path, pathString), FirebaseDatabase.lookup(value, pathString));
    }

    /** The last key of the path; null at the root. */
    public String getKey() {
        String[] keys = FirebaseDatabase.segments(path);
        return keys.length == 0 ? null : keys[keys.length - 1];
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    /** A Map for an object, else the String, Long, Double or Boolean stored here; null for no data. */
    public Object getValue() {
        // Never a List here: the real client gives a List where keys look like array indices,
        // while this tree always holds a Map.
        return value;
    }

    public <T> T getValue(Class<T> valueType) {
        return convert(value, valueType);
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(Object value, Class<T> type) {
        if (value == null) return null;
        Class<?> boxed = box(type);
        if (boxed == Object.class || boxed.isInstance(value)) return (T) value;
        if (value instanceof Number && Number.class.isAssignableFrom(boxed)) {
            Number n = (Number) value;
            if (boxed == Long.class) return (T) Long.valueOf(n.longValue());
            // Values outside the int range wrap here (Long 4294967297 gives 1), where the real
            // mapper throws a DatabaseException.
            if (boxed == Integer.class) return (T) Integer.valueOf(n.intValue());
            if (boxed == Double.class) return (T) Double.valueOf(n.doubleValue());
            if (boxed == Float.class) return (T) Float.valueOf(n.floatValue());
        }
        if (value instanceof Map && !boxed.isPrimitive() && !Number.class.isAssignableFrom(boxed)
                && boxed != String.class && boxed != Boolean.class) {
            return toBean((Map<String, Object>) value, type);
        }
        throw new DatabaseException("Failed to convert value of type " + value.getClass().getName()
                + " to " + type.getName());
    }

    private static <T> T toBean(Map<String, Object> map, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T bean = constructor.newInstance();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                Method setter = findSetter(type, entry.getKey());
                if (setter != null) {
                    setter.invoke(bean, convert(entry.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                // Keys with neither a setter nor a field are skipped silently here; the real
                // mapper logs a warning for them.
                Field field = findField(type, entry.getKey());
                if (field != null) {
                    field.setAccessible(true);
                    field.set(bean, convert(entry.getValue(), field.getType()));
                }
            }
            return bean;
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + type.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not deserialize object: " + e);
        }
    }

    private static Method findSetter(Class<?> type, String property) {
        String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1) return method;
        }
        return null;
    }

    private static Field findField(Class<?> type, String property) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Private and transient fields match here too; the real mapper fills only public,
                // non-transient fields.
                if (field.getName().equals(property) && !Modifier.isStatic(field.getModifiers())) return field;
            }
        }
        return null;
    }

    private static Class<?> box(Class<?> type) {
        if (type == long.class) return Long.class;
        if (type == int.class) return Integer.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        return type;
    }
}

package com.mob.tools.utils;

/** Stand-in for the SDK tools' casts: a null gives the default, a Number becomes the default's int or long. */
@SuppressWarnings("unchecked")
public class ResHelper {
    public static <T> T forceCast(Object value) {
        return (T) value;
    }

    public static <T> T forceCast(Object value, T defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        if (value instanceof Number && defaultValue instanceof Number) {
            Number n = (Number) value;
            return (T) (defaultValue instanceof Integer ? (Object) n.intValue() : (Object) n.longValue());
        }
        return (T) value;
    }
}

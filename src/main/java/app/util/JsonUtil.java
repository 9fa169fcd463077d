/*
 * Converts objects to and from JSON text through one shared Gson instance. The parse helpers build
 * the generic Map or List type at run time, so the element types are not lost to erasure.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Gson conversions to and from JSON text.
 */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <K, V> Map<K, V> parseMap(String json, Class<K> keyType, Class<V> valueType) {
        // getParameterized builds Map<K, V> from the two classes; for example String and Integer
        // give Map<String, Integer>, which a plain Map.class would not carry.
        return GSON.fromJson(json, TypeToken.getParameterized(Map.class, keyType, valueType).getType());
    }

    public static <T> List<T> parseList(String json, Class<T> itemType) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, itemType).getType());
    }
}

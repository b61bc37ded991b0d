// Stand-in for Minecraft's GsonHelper: reads typed members of JSON objects, failing with a clear message.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    public static JsonObject m_13930_(JsonObject json, String member) { // getAsJsonObject
        JsonElement element = require(json, member, "JsonObject");
        if (!element.isJsonObject()) {
            // The message quotes the element itself; the game's names only its kind, such as an
            // array.
            throw new JsonSyntaxException("Expected " + member + " to be a JsonObject, was " + element);
        }
        return element.getAsJsonObject();
    }

    public static JsonArray m_13933_(JsonObject json, String member) { // getAsJsonArray
        JsonElement element = require(json, member, "JsonArray");
        if (!element.isJsonArray()) {
            throw new JsonSyntaxException("Expected " + member + " to be a JsonArray, was " + element);
        }
        return element.getAsJsonArray();
    }

    public static String getAsString(JsonObject json, String member) {
        JsonElement element = require(json, member, "string");
        if (!element.isJsonPrimitive()) {
            throw new JsonSyntaxException("Expected " + member + " to be a string, was " + element);
        }
        return element.getAsString();
    }

    public static int getAsInt(JsonObject json, String member, int fallback) {
        if (!json.has(member)) {
            return fallback;
        }
        JsonElement element = json.get(member);
        if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isNumber()) {
            throw new JsonSyntaxException("Expected " + member + " to be an int, was " + element);
        }
        return element.getAsInt();
    }

    private static JsonElement require(JsonObject json, String member, String type) {
        if (!json.has(member)) {
            throw new JsonSyntaxException("Missing " + member + ", expected to find a " + type);
        }
        return json.get(member);
    }
}

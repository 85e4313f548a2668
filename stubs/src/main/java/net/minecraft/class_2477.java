// Stand-in for Minecraft's Language: translations read from every assets/<namespace>/lang/en_us.json on the class path.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Minecraft, no other language or resource pack is read here. Only namespaces that appear
 * as an id in some fabric.mod.json on the class path are loaded.
 */
public class class_2477 {
    private static class_2477 instance;
    private final Map<String, String> entries = new HashMap<>();

    public static class_2477 method_10517() {
        if (instance == null) instance = new class_2477();
        return instance;
    }
    private class_2477() {
        try {
            for (URL root : Collections.list(class_2477.class.getClassLoader().getResources("fabric.mod.json"))) {
                JsonObject mod = new JsonParser().parse(new InputStreamReader(root.openStream(), StandardCharsets.UTF_8)).getAsJsonObject();
                URL lang = class_2477.class.getClassLoader().getResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
                if (lang == null) continue;
                JsonObject o = new JsonParser().parse(new InputStreamReader(lang.openStream(), StandardCharsets.UTF_8)).getAsJsonObject();
                for (var e : o.entrySet()) entries.put(e.getKey(), e.getValue().getAsString());
            }
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
    public boolean method_4678(String key) { return entries.containsKey(key); }
    public String get(String key) { return entries.getOrDefault(key, key); }
}

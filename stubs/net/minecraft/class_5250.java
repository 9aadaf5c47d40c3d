// Stand-in for Minecraft's MutableText (class_5250): a literal or translatable text with appended
// texts. Translations come from assets/<namespace>/lang/en_us.json on the class path; a key with
// none stays as it is. Formatting is accepted and not kept.
package net.minecraft;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_5250 implements class_2561 {
    private static final Map<String, Map<?, ?>> LANGS = new HashMap<>();
    private final String content;
    private final boolean translatable;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(translatable ? translate(content) : content);
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    /** Looks the key up in the lang file of each of its dot-separated parts taken as a namespace. */
    private static String translate(String key) {
        for (String namespace : key.split("\\.")) {
            Object text = LANGS.computeIfAbsent(namespace, class_5250::load).get(key);
            if (text != null) {
                return text.toString();
            }
        }
        return key;
    }

    private static Map<?, ?> load(String namespace) {
        String path = "assets/" + namespace + "/lang/en_us.json";
        try (InputStream in = class_5250.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}

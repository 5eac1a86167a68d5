// Stand-in for Minecraft's text; an unknown key shows itself.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.FormattedCharSequence;

public class Component {
    // The game's own key; the host adds the mod's.
    public static final Map<String, String> LANGUAGE = new HashMap<>(Map.of("gui.done", "Done"));

    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public String getString() {
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray();
        // Java formatting runs here; Minecraft translations accept only %s, %n$s and %% codes.
        return String.format(LANGUAGE.getOrDefault(key, key), shown);
    }

    public FormattedCharSequence getVisualOrderText() {
        return new FormattedCharSequence(getString());
    }
}

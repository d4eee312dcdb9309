// Stand-in for the game.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;

public class Component {
    public static final Map<String, String> LANG = new HashMap<>();
    private String text;
    private Style style = new Style(null);

    private Component(String text) { this.text = text; }

    public static Component m_237115_(String key) { return new Component(LANG.getOrDefault(key, key)); }

    public static Component m_237113_(String text) { return new Component(text); }

    /**
     * Merges the sibling's text and drops its style; the game keeps the sibling as a styled child.
     */
    public Component m_7220_(Component sibling) {
        text += sibling.text;
        return this;
    }

    public Component m_130938_(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    public Component m_130940_(ChatFormatting format) { return m_130938_(s -> s.m_178520_(format.color)); }

    public Style getStyle() { return style; }

    public String getString() { return text; }
}

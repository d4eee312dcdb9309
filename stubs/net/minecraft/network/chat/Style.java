// Stand-in for the game.
package net.minecraft.network.chat;

public record Style(Integer color) {
    public Style m_178520_(int color) { return new Style(color); }
}

// Stand-in for Minecraft's font, 6 pixels a character.
package net.minecraft.client.gui;

import net.minecraft.util.FormattedCharSequence;

public class Font {
    public int width(FormattedCharSequence text) {
        return text.text().length() * 6;
    }
}

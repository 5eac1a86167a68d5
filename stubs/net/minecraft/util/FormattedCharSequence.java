// Stand-in for Minecraft's laid-out text.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
}

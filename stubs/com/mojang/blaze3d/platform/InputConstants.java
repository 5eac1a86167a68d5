// Stand-in for Minecraft's key constants.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_R = 82;

    public enum Type {
        KEYSYM
    }
}

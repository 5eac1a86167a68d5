// Stand-in for Minecraft's GUI, a 320x240 window.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class Gui {
    public Component overlayMessage;
    private Screen screen;

    public Screen screen() {
        return screen;
    }

    public void setScreen(Screen screen) {
        // Unlike Minecraft, the old screen's removed() never runs.
        this.screen = screen;
        if (screen != null) {
            screen.init(new Font(), 320, 240);
        }
    }
}

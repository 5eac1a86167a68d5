// Stand-in for a Minecraft button, its own builder here.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    private final Component message;
    private final OnPress action;
    public int x;
    public int y;

    private Button(Component message, OnPress action) {
        this.message = message;
        this.action = action;
    }

    public static Button builder(Component message, OnPress action) {
        return new Button(message, action);
    }

    /**
     * Width and height are dropped; real buttons keep their size.
     */
    public Button bounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Button build() {
        return this;
    }

    public Component getMessage() {
        return message;
    }

    public void onPress() {
        action.onPress(this);
    }

    public interface OnPress {
        void onPress(Button button);
    }
}

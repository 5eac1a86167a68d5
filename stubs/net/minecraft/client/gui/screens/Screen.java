// Stand-in for a Minecraft screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component title;
    protected int width;
    protected int height;
    protected Font font;
    private final List<Button> buttons = new ArrayList<>();

    public Screen(Component title) {
        this.title = title;
    }

    public final void init(Font font, int width, int height) {
        this.font = font;
        this.width = width;
        this.height = height;
        rebuildWidgets();
    }

    protected void init() {
    }

    protected void addRenderableWidget(Button button) {
        buttons.add(button);
    }

    protected void rebuildWidgets() {
        buttons.clear();
        init();
    }

    public Component getTitle() {
        return title;
    }

    public List<Button> buttons() {
        return buttons;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // Labels go at each button's top-left; real buttons center them.
        buttons.forEach(button -> graphics.text(font, button.getMessage().getVisualOrderText(), button.x, button.y, 0xFFFFFFFF, true));
    }

    public void onClose() {
        Minecraft.getInstance().gui.setScreen(null);
    }
}

/*
 * Settings screen that edits the shared config object in place: each button flips or cycles one
 * field, then saves and rebuilds every widget so all labels show the new values. Layout is
 * computed in init from the screen size, and the title and subtitle are drawn during rendering.
 * Closing saves once more and returns to the screen this one was opened from.
 */
package aax.sir.client;

import aax.sir.client.config.RestockConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public final class RestockConfigScreen extends Screen {
    private static final int WIDTH = 260;
    private static final int BUTTON_HEIGHT = 20;
    private static final int ROW_GAP = 4;

    /**
     * Screen to return to on close; may be null, since the client passes whatever screen was
     * current.
     */
    private final Screen parent;

    public RestockConfigScreen(Screen parent) {
        super(Component.translatable("screen.smart-inventory-restock.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Centered horizontally; the vertical anchor (height - 238) / 2 is shared with the
        // heading, and the first button starts 34 pixels below it, leaving room for title and
        // subtitle.
        int left = (this.width - WIDTH) / 2;
        int top = (this.height - 238) / 2 + 34;
        // The lambdas below capture this object; after a reset the config holds a new one, so only
        // the rebuild in refresh makes the buttons edit the current settings.
        RestockConfig.Settings settings = RestockConfig.get();

        addSettingButton(left, top, toggleLabel("screen.smart-inventory-restock.enabled", settings.enabled), button -> {
            settings.enabled = !settings.enabled;
            refresh();
        });
        top += BUTTON_HEIGHT + ROW_GAP;

        addSettingButton(left, top, Component.translatable("screen.smart-inventory-restock.threshold", settings.threshold), button -> {
            // Cycles 1 to 8 and wraps, so 8 goes back to 1, matching the clamp range used in
            // validation.
            settings.threshold = settings.threshold == 8 ? 1 : settings.threshold + 1;
            refresh();
        });
        top += BUTTON_HEIGHT + ROW_GAP;

        addSettingButton(left, top, toggleLabel("screen.smart-inventory-restock.exact_components", settings.requireExactComponents), button -> {
            settings.requireExactComponents = !settings.requireExactComponents;
            refresh();
        });
        top += BUTTON_HEIGHT + ROW_GAP;

        addSettingButton(left, top, toggleLabel("screen.smart-inventory-restock.single_stack", settings.restockSingleStackItems), button -> {
            settings.restockSingleStackItems = !settings.restockSingleStackItems;
            refresh();
        });
        top += BUTTON_HEIGHT + ROW_GAP;

        addSettingButton(left, top, toggleLabel("screen.smart-inventory-restock.pause_screens", settings.pauseWhileScreenOpen), button -> {
            settings.pauseWhileScreenOpen = !settings.pauseWhileScreenOpen;
            refresh();
        });
        top += BUTTON_HEIGHT + ROW_GAP;

        addSettingButton(left, top, toggleLabel("screen.smart-inventory-restock.messages", settings.showRestockMessage), button -> {
            settings.showRestockMessage = !settings.showRestockMessage;
            refresh();
        });
        top += BUTTON_HEIGHT + ROW_GAP;

        addSettingButton(left, top, Component.translatable("screen.smart-inventory-restock.cooldown", settings.cooldownTicks), button -> {
            // Steps 0, 1, 3, 5, 10 and back to 0; any other loaded value, such as 20, also jumps
            // to 0.
            settings.cooldownTicks = switch (settings.cooldownTicks) {
                case 0 -> 1;
                case 1 -> 3;
                case 3 -> 5;
                case 5 -> 10;
                default -> 0;
            };
            refresh();
        });
        top += BUTTON_HEIGHT + ROW_GAP * 2;

        addRenderableWidget(Button.builder(Component.translatable("screen.smart-inventory-restock.reset"), button -> {
            RestockConfig.reset();
            refresh();
        }).bounds(left, top, WIDTH / 2 - 2, BUTTON_HEIGHT).build());
        // Reset and done each take half the width less 2 pixels, leaving a 4 pixel gap: 128 + 4 +
        // 128 = 260.
        addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> onClose())
                .bounds(left + WIDTH / 2 + 2, top, WIDTH / 2 - 2, BUTTON_HEIGHT).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        FormattedCharSequence heading = this.title.getVisualOrderText();
        int headingX = (this.width - this.font.width(heading)) / 2;
        // Same anchor as init, so the heading sits 34 pixels above the first button and the
        // subtitle 14 below the heading.
        int headingY = (this.height - 238) / 2;
        graphics.text(this.font, heading, headingX, headingY, 0xFFFFFFFF, true);

        FormattedCharSequence subtitle = Component.translatable("screen.smart-inventory-restock.subtitle").getVisualOrderText();
        graphics.text(this.font, subtitle, (this.width - this.font.width(subtitle)) / 2, headingY + 14, 0xFFA0A0A0, false);
    }

    @Override
    public void onClose() {
        RestockConfig.save();
        Minecraft.getInstance().gui.setScreen(this.parent);
    }

    private void addSettingButton(int left, int top, Component label, Button.OnPress action) {
        addRenderableWidget(Button.builder(label, action).bounds(left, top, WIDTH, BUTTON_HEIGHT).build());
    }

    /**
     * Passes the translated on or off word as the argument of the row's own key, e.g. the enabled
     * key with the on text.
     */
    private Component toggleLabel(String key, boolean enabled) {
        return Component.translatable(key, Component.translatable(enabled
                ? "screen.smart-inventory-restock.on"
                : "screen.smart-inventory-restock.off"));
    }

    /**
     * Each change is written to disk at once; rebuildWidgets then reruns init so the labels and
     * the captured settings object are current.
     */
    private void refresh() {
        RestockConfig.save();
        this.rebuildWidgets();
    }
}

/*
 * Loads the config, registers the R key for the settings screen, and runs the restock check at the
 * end of every client tick.
 */
package aax.sir.client;

import aax.sir.SmartInventoryRestock;
import aax.sir.client.config.RestockConfig;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;

public final class SmartInventoryRestockClient implements ClientModInitializer {
    private static final KeyMapping OPEN_CONFIG_KEY = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.smart-inventory-restock.open_config",
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_R,
            KeyMapping.Category.register(SmartInventoryRestock.id("general"))));

    private final RestockController restockController = new RestockController();

    @Override
    public void onInitializeClient() {
        RestockConfig.load();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // consumeClick runs first, so a press is used up even when the screen is already
            // showing; the instanceof check keeps it from opening on top of itself, and the
            // current screen becomes its parent.
            if (OPEN_CONFIG_KEY.consumeClick() && !(client.gui.screen() instanceof RestockConfigScreen)) {
                client.gui.setScreen(new RestockConfigScreen(client.gui.screen()));
            }
            this.restockController.tick(client);
        });
    }
}

/*
 * Common entry point: logs one line at startup and offers a helper that places any path under the
 * mod's namespace.
 */
package aax.sir;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmartInventoryRestock implements ModInitializer {
    public static final String MOD_ID = "smart-inventory-restock";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Smart Inventory Restock is ready");
    }

    /**
     * Example: id("general") names the key-mapping category.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}

/*
 * Holds one static, mutable settings object that the screen edits and the controller reads, saved
 * as pretty-printed JSON in the loader's config folder. Values are clamped before each save and
 * after each successful load.
 */
package aax.sir.client.config;

import aax.sir.SmartInventoryRestock;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class RestockConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("smart-inventory-restock.json");
    private static Settings settings = new Settings();

    private RestockConfig() {
    }

    public static Settings get() {
        return settings;
    }

    public static void load() {
        // A missing file is created with defaults straight away.
        if (!Files.exists(PATH)) {
            save();
            return;
        }

        try (Reader reader = Files.newBufferedReader(PATH)) {
            Settings loaded = GSON.fromJson(reader, Settings.class);
            // Gson returns null for an empty file, which keeps the current settings; fields absent
            // from the JSON keep their initializer values.
            if (loaded != null) {
                settings = loaded;
            }
            // Clamps out-of-range values, e.g. threshold 12 becomes 8 and cooldown -4 becomes 0.
            settings.validate();
        } catch (IOException | RuntimeException exception) {
            // Fall back to defaults when the file cannot be read or parsed.
            SmartInventoryRestock.LOGGER.warn("Could not read {}. Using safe defaults.", PATH, exception);
            // Defaults live only in memory here; the unreadable file is replaced only on the next
            // save.
            settings = new Settings();
        }
    }

    public static void save() {
        // Validating first keeps out-of-range values out of the file; write errors are logged, not
        // thrown.
        settings.validate();
        try {
            Files.createDirectories(PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(PATH)) {
                GSON.toJson(settings, writer);
            }
        } catch (IOException exception) {
            SmartInventoryRestock.LOGGER.error("Could not save configuration to {}", PATH, exception);
        }
    }

    public static void reset() {
        // Replaces the object, so any reference to the old one goes stale.
        settings = new Settings();
        save();
    }

    public static final class Settings {
        public boolean enabled = true;
        public int threshold = 1;
        public boolean requireExactComponents = true;
        public boolean restockSingleStackItems = false;
        public boolean pauseWhileScreenOpen = true;
        public boolean showRestockMessage = false;
        public int cooldownTicks = 3;

        private void validate() {
            this.threshold = Math.max(1, Math.min(this.threshold, 8));
            this.cooldownTicks = Math.max(0, Math.min(this.cooldownTicks, 20));
        }
    }
}

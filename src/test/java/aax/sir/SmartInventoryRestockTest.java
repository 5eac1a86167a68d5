/*
 * Drives the restock mod end to end through ExampleHost and the classes under stubs: each test
 * relaunches from a clean state, types host command lines, then checks slot counts, screen titles
 * and button labels, the overlay message and the saved settings text. Tests share the Minecraft
 * singleton, the static tick listener list, RestockConfig and the settings file on disk, so
 * launch() resets each of them before start(). Settings are changed by writing fields of the
 * object that RestockConfig.get() returns.
 */
package aax.sir;

import static org.junit.jupiter.api.Assertions.*;

import aax.sir.client.RestockConfigScreen;
import aax.sir.client.config.RestockConfig;
import host.ExampleHost;
import java.io.*;
import java.nio.file.*;
import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.*;

class SmartInventoryRestockTest {
    private static final Path FILE = Path.of("config/smart-inventory-restock.json");
    private final Minecraft game = Minecraft.getInstance();
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private RestockConfig.Settings settings;

    // A first launch through the host example, nothing left from another test.
    @BeforeEach
    void launch() throws Exception {
        // Listeners sit in a static list, so without clearing, handlers from earlier launches
        // would also run on each tick.
        ClientTickEvents.END_CLIENT_TICK.listeners.clear();
        RestockConfig.reset();
        Files.delete(FILE);
        game.gui.setScreen(null);
        game.gui.overlayMessage = null;
        // Captures only start()'s stderr, so log holds just the launch output.
        PrintStream err = System.err;
        System.setErr(new PrintStream(log, true));
        ExampleHost.start();
        System.setErr(err);
        settings = RestockConfig.get();
    }

    private void run(String... lines) {
        List.of(lines).forEach(ExampleHost::run);
    }

    private int count(int slot) {
        return game.player.getInventory().getItem(slot).getCount();
    }

    private String screen() {
        return game.gui.screen().getTitle().getString()
                + game.gui.screen().buttons().stream().map(button -> button.getMessage().getString()).toList();
    }

    /**
     * Text match on the saved JSON: saved("enabled", false) looks for "enabled": false, so it
     * depends on the ": " spacing.
     */
    private boolean saved(String field, Object value) throws IOException {
        return Files.readString(FILE).contains("\"" + field + "\": " + value);
    }

    /**
     * True when one tick refills hotbar slot 0 from 1 to 64 using the stack in slot 20.
     */
    private boolean restocks() {
        run("slot 0 stone 1", "slot 20 stone 64", "tick");
        return count(0) == 64;
    }

    @Test
    void startLogsReadyAndBuildsIds() {
        assertTrue(log.toString().contains("Smart Inventory Restock is ready"));
        assertEquals("smart-inventory-restock:general", SmartInventoryRestock.id("general").toString());
    }

    @Test
    void clientStartWritesDefaultsAndRestocksEachTick() throws Exception {
        // Defaults are threshold 1 and cooldown 3; slot 0 at 1 swaps with slot 20, leaving 64 and
        // 1.
        assertTrue(saved("threshold", 1) && saved("cooldownTicks", 3) && restocks() && count(20) == 1);
        assertNull(game.gui.overlayMessage);
    }

    @Test
    void rAndModMenuOpenSettingsOnceOverTheirParentAndEscapeSavesBackToIt() throws Exception {
        run("open pause", "key", "tick");
        Object opened = assertInstanceOf(RestockConfigScreen.class, game.gui.screen());
        run("key", "tick");
        assertSame(opened, game.gui.screen());
        settings.threshold = 5;
        run("esc");
        assertTrue(screen().equals("pause[]") && saved("threshold", 5));
        run("modmenu");
        assertInstanceOf(RestockConfigScreen.class, game.gui.screen());
        run("click 8");
        assertEquals("pause[]", screen());
    }

    @Test
    void buttonsChangeSaveAndCycle() throws Exception {
        // R opens settings and buttons 0 to 6 are each pressed once, e.g. threshold steps from 1
        // to 2 and cooldown from 3 to 5.
        run("key", "tick", "click 0", "click 1", "click 2", "click 3", "click 4", "click 5", "click 6");
        assertEquals("Smart Inventory Restock[Enabled: Off, Threshold: 2, Exact components: Off, Single-stack items: On, "
                + "Pause while a screen is open: Off, Messages: On, Cooldown: 5 ticks, Reset, Done]", screen());
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        game.gui.screen().extractRenderState(graphics, 0, 0, 0);
        assertTrue(graphics.drawn.toString().matches(".*  Smart Inventory Restock,.*  Refills.*"));
        settings.threshold = 8;
        // Threshold wraps from 8 to 1.
        run("click 1");
        assertTrue(screen().contains("Threshold: 1,"));
        settings.cooldownTicks = 7;
        // From 7, cooldown steps through 0, 1, 3, 5, 10, then wraps to 0.
        for (String ticks : "0 1 3 5 10 0".split(" ")) {
            run("click 6");
            assertTrue(screen().contains("Cooldown: " + ticks + " "));
        }
    }

    @Test
    void resetRestoresDefaultsAndDoneSavesBackToTheGame() throws Exception {
        run("key", "tick");
        settings.enabled = false;
        settings.threshold = 6;
        // Reset restores enabled and threshold 1, then button 0 turns enabled off, so the file
        // shows false and 1.
        run("click 7", "click 0");
        assertTrue(saved("enabled", false) && saved("threshold", 1));
        RestockConfig.get().cooldownTicks = 10;
        run("click 8");
        assertTrue(game.gui.screen() == null && saved("cooldownTicks", 10));
    }

    @Test
    void restockTakesLargestMainStackLowestSlotOnTiesAtThresholdOrBelow() {
        settings.cooldownTicks = 0;
        // Slot 0 holds 2, above threshold 1, so this tick moves nothing.
        run("slot 0 stone 2", "slot 8 stone 64", "slot 9 stone 10", "slot 20 stone 30", "slot 35 stone 30", "tick");
        assertEquals(2, count(0));
        settings.threshold = 2;
        // At threshold 2 it refills: main slots 9 (10), 20 (30) and 35 (30) tie at 30, so the
        // lower slot 20 swaps and gets the 2.
        run("tick");
        assertEquals(2, count(20));
        run("slot 0 stone 1", "slot 9 stone 0", "slot 20 stone 0", "tick");
        assertEquals(30, count(0));
        run("slot 0 stone 0", "tick");
        assertEquals(0, count(0));
        run("slot 0 stone 1", "slot 35 stone 2", "tick");
        // A main stack of 2 at threshold 2 does not refill a held stack of 1.
        assertEquals(1, count(0));
    }

    @Test
    void restockMatchesComponentsAndSingleStackItemsAsSet() {
        settings.cooldownTicks = 0;
        // The held stone has components named and the source none, so exact matching blocks the
        // refill.
        run("slot 0 stone 1 64 named", "slot 20 stone 64", "tick");
        assertEquals(1, count(0));
        settings.requireExactComponents = false;
        run("tick");
        assertEquals(64, count(0));
        run("slot 0 sword 1 1", "slot 9 sword 1 1 other");
        ItemStack held = game.player.getInventory().getItem(0);
        run("tick");
        assertSame(held, game.player.getInventory().getItem(0));
        settings.restockSingleStackItems = true;
        run("tick");
        assertSame(held, game.player.getInventory().getItem(0));
    }

    @Test
    void restockWaitsForSettingsScreensContainersPlayerAndCooldown() throws Exception {
        settings.showRestockMessage = true;
        assertTrue(restocks());
        assertEquals("Restocked", game.gui.overlayMessage.getString());
        // Three ticks within the default 3-tick cooldown leave slot 0 at 1.
        run("slot 0 stone 1", "slot 20 stone 64", "tick 3");
        settings.cooldownTicks = 0;
        assertTrue(count(0) == 1 && restocks());
        settings.enabled = false;
        assertFalse(restocks());
        settings.enabled = true;
        run("open pause");
        assertFalse(restocks());
        settings.pauseWhileScreenOpen = false;
        assertTrue(restocks());
        run("chest");
        assertFalse(restocks());
        run("chest", "esc");
        game.gameMode = null;
        assertFalse(restocks());
        // A fresh start gives a new player; a tick with no player must then end without throwing.
        ExampleHost.start();
        game.player = null;
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(game);
    }

    @Test
    void settingsFileIsClampedDefaultedAndFallsBack() throws Exception {
        Files.writeString(FILE, "{\"threshold\": 12, \"cooldownTicks\": -4, \"enabled\": false}");
        RestockConfig.load();
        settings = RestockConfig.get();
        // 12 is clamped to 8, -4 to 0, and missing fields keep defaults such as exact components
        // on.
        assertTrue(settings.threshold == 8 && settings.cooldownTicks == 0 && !settings.enabled && settings.requireExactComponents);
        Files.writeString(FILE, "{\"threshold\": ");
        RestockConfig.load();
        settings = RestockConfig.get();
        assertTrue(settings.enabled);
        settings.threshold = 0;
        settings.cooldownTicks = 99;
        Files.delete(FILE);
        // With the config folder gone, save must recreate it and write 0 as 1 and 99 as 20.
        Files.delete(FILE.getParent());
        RestockConfig.save();
        assertTrue(saved("threshold", 1) && saved("cooldownTicks", 20));
    }
}

// Host example: loads the mod as Fabric Loader would and plays the game through stubs/ with typed commands.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.InputConstants;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ExampleHost {
    private static final String USAGE = "commands (see README.md): slot, select, tick, key, click, esc, open, modmenu, chest, show";
    /**
     * One Item per name, so repeated "slot" commands share it: ItemStack compares items with ==.
     * The max stack size given when a name is first used sticks.
     */
    private static final Map<String, Item> ITEMS = new HashMap<>();
    private static ModMenuApi modMenu;

    /**
     * A RuntimeException from one line, such as a missing word, a bad number or no open screen,
     * prints the usage and the loop goes on.
     */
    public static void main(String[] args) throws Exception {
        // Maven's -q would hide the mod's log.
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        start();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            try {
                run(input.nextLine().trim());
            } catch (RuntimeException exception) {
                System.out.println(exception + "\n" + USAGE);
            }
        }
    }

    /**
     * Translations load before any initializer, main initializers run before client ones, and the
     * player and game mode come last, so on a first start initializers see no player.
     */
    public static void start() throws Exception {
        JsonObject mod = read("fabric.mod.json");
        // An id of x reads assets/x/lang/en_us.json; every value there must be a string.
        read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
                .forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // A missing main, client or modmenu array comes back null from Gson and throws.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(main)).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(client)).onInitializeClient();
        }
        // Only the first modmenu entry is used; an empty array throws.
        modMenu = (ModMenuApi) create(entrypoints.getAsJsonArray("modmenu").get(0));
        Minecraft game = Minecraft.getInstance();
        game.player = new LocalPlayer();
        game.gameMode = new MultiPlayerGameMode();
    }

    private static JsonObject read(String resource) throws Exception {
        // A missing resource gives a null stream and a NullPointerException; the top-level JSON
        // must be an object.
        try (Reader reader = new InputStreamReader(ExampleHost.class.getClassLoader().getResourceAsStream(resource))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static Object create(JsonElement entrypoint) throws Exception {
        // Needs a public no-argument constructor; each call makes a new instance.
        return Class.forName(entrypoint.getAsString()).getConstructor().newInstance();
    }

    /**
     * Reads the player's inventory before the switch, so every command needs start() first; an
     * empty line gives one empty word and the usage text.
     */
    public static void run(String line) {
        String[] words = line.split("\\s+");
        Minecraft game = Minecraft.getInstance();
        Inventory inventory = game.player.getInventory();
        Screen screen = game.gui.screen();
        switch (words[0]) {
            // slot <index> <item> <count> [maxStack] [components]: "slot 0 stone 1 64 named" puts
            // one stone with components named in slot 0; a count of 0 makes an empty stack.
            case "slot" -> inventory.setItem(Integer.parseInt(words[1]), new ItemStack(
                    ITEMS.computeIfAbsent(words[2], item -> new Item(item, words.length > 4 ? Integer.parseInt(words[4]) : 64)),
                    Integer.parseInt(words[3]), words.length > 5 ? words[5] : null));
            case "select" -> inventory.setSelectedSlot(Integer.parseInt(words[1]));
            case "tick" -> {
                // "tick 3" fires the end-of-tick listeners three times; 0 or less fires none.
                for (int tick = words.length > 1 ? Integer.parseInt(words[1]) : 1; tick > 0; tick--) {
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(game);
                }
            }
            // Always R: each registered mapping bound to R gets one pending click for consumeClick
            // to take.
            case "key" -> KeyMapping.click(InputConstants.KEY_R);
            case "click" -> screen.buttons().get(Integer.parseInt(words[1])).onPress();
            case "esc" -> screen.onClose();
            // The rest of the line is the title key: "open pause" opens a buttonless screen titled
            // pause, as unknown keys show themselves.
            case "open" -> game.gui.setScreen(new Screen(Component.translatable(line.substring(4).trim())));
            case "modmenu" -> game.gui.setScreen(modMenu.getModConfigScreenFactory().create(screen));
            // Toggles between the inventory menu and a plain menu with id 1, which counts as an
            // open container.
            case "chest" -> game.player.containerMenu = game.player.hasContainerOpen() ? game.player.inventoryMenu : new AbstractContainerMenu(1);
            case "show" -> {
                System.out.println("selected slot " + inventory.getSelectedSlot() + (game.player.hasContainerOpen() ? ", a chest is open" : ""));
                for (int slot = 0; slot < 36; slot++) {
                    if (!inventory.getItem(slot).isEmpty()) {
                        System.out.println("slot " + slot + ": " + inventory.getItem(slot));
                    }
                }
                if (game.gui.overlayMessage != null) {
                    System.out.println("overlay: " + game.gui.overlayMessage.getString());
                    // Cleared so each message prints once.
                    game.gui.overlayMessage = null;
                }
                GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
                if (screen != null) {
                    screen.extractRenderState(graphics, 0, 0, 0);
                }
                System.out.println(screen == null ? "no screen is open" : "screen: " + screen.getTitle().getString());
                // Padded "y%4d x%4d" prefixes make a string sort go top to bottom, then left to
                // right: "y  20 x 100" before "y 120 x   0".
                graphics.drawn.stream().sorted().forEach(System.out::println);
            }
            default -> System.out.println(USAGE);
        }
    }
}

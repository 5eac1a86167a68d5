// Stand-in for Minecraft's client player.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class LocalPlayer {
    /**
     * A bare menu with id 0 where Minecraft uses an InventoryMenu.
     */
    public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu(0);
    public AbstractContainerMenu containerMenu = inventoryMenu;
    private final Inventory inventory = new Inventory();

    public Inventory getInventory() {
        return inventory;
    }

    public boolean hasContainerOpen() {
        return containerMenu != inventoryMenu;
    }

    public void sendOverlayMessage(Component message) {
        Minecraft.getInstance().gui.overlayMessage = message;
    }
}

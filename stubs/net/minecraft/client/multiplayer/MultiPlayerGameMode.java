// Stand-in for Minecraft's game mode: SWAP in the inventory menu, whose slots 9-35 are inventory slots; no other menu.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
    public void handleContainerInput(int containerId, int slot, int button, ContainerInput input, LocalPlayer player) {
        if (containerId != player.inventoryMenu.containerId || player.hasContainerOpen()) {
            throw new IllegalStateException("the stand-in has the inventory menu alone");
        }
        Inventory inventory = player.getInventory();
        ItemStack stack = inventory.getItem(slot);
        inventory.setItem(slot, inventory.getItem(button));
        inventory.setItem(button, stack);
    }
}

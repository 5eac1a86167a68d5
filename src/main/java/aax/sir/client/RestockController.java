/*
 * Each client tick, swaps a larger matching stack from the main inventory into the selected hotbar
 * slot once the held stack falls to the threshold or below. After a swap, a tick counter blocks
 * checks for the configured number of ticks. Settings are read fresh from the shared config on
 * every tick.
 */
package aax.sir.client;

import aax.sir.client.config.RestockConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.ItemStack;

final class RestockController {
    /**
     * Ticks left before the next check; it counts down even while the feature is disabled.
     */
    private int cooldown;

    void tick(Minecraft client) {
        // With cooldownTicks 3, the three ticks after a swap only decrement, and the fourth checks
        // again.
        if (cooldown > 0) {
            cooldown--;
            return;
        }

        RestockConfig.Settings config = RestockConfig.get();
        if (!config.enabled || client.player == null || client.gameMode == null) {
            return;
        }
        if (config.pauseWhileScreenOpen && client.gui.screen() != null) {
            return;
        }

        LocalPlayer player = client.player;
        if (player.hasContainerOpen()) {
            return;
        }

        int hotbarSlot = player.getInventory().getSelectedSlot();
        ItemStack active = player.getInventory().getItem(hotbarSlot);
        // Threshold 1 means only a lone item triggers; a stack of 2 is left alone.
        if (active.isEmpty() || active.getCount() > config.threshold) {
            return;
        }
        if (!config.restockSingleStackItems && active.getMaxStackSize() == 1) {
            return;
        }

        int sourceSlot = findBestSourceSlot(player, active, config.threshold, config.requireExactComponents);
        if (sourceSlot < 0) {
            return;
        }

        // SWAP with the hotbar index as button exchanges the two slots through the player's menu,
        // whose slots 9 to 35 use the same numbers as the inventory.
        client.gameMode.handleContainerInput(player.containerMenu.containerId, sourceSlot, hotbarSlot, ContainerInput.SWAP, player);
        cooldown = config.cooldownTicks;

        if (config.showRestockMessage) {
            player.sendOverlayMessage(Component.translatable("message.smart-inventory-restock.restocked"));
        }
    }

    private int findBestSourceSlot(LocalPlayer player, ItemStack target, int threshold, boolean requireExactComponents) {
        int bestSlot = -1;
        // Seeding with the threshold means a source must exceed it: with threshold 2, a stack of 2
        // is skipped, since it would trigger again at once.
        int bestCount = threshold;

        // Main inventory only: 9..35. The hotbar itself is intentionally skipped.
        for (int slot = 9; slot <= 35; slot++) {
            ItemStack candidate = player.getInventory().getItem(slot);
            if (candidate.isEmpty() || !matches(target, candidate, requireExactComponents)) {
                continue;
            }
            // Strict comparison picks the largest stack above the threshold, and on ties the
            // lowest slot wins.
            if (candidate.getCount() > bestCount) {
                bestSlot = slot;
                bestCount = candidate.getCount();
            }
        }

        return bestSlot;
    }

    private boolean matches(ItemStack target, ItemStack candidate, boolean requireExactComponents) {
        return requireExactComponents
                ? ItemStack.isSameItemSameComponents(target, candidate)
                : target.getItem() == candidate.getItem();
    }
}

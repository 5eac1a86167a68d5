// Stand-in for a Minecraft item.
package net.minecraft.world.item;

public record Item(String name, int maxStackSize) {
}

// Stand-in for a Minecraft item stack; its components are one plain value.
package net.minecraft.world.item;

import java.util.Objects;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0, null);

    private final Item item;
    /**
     * Count is final; Minecraft's stacks change it with setCount, grow and shrink.
     */
    private final int count;
    private final String components;

    public ItemStack(Item item, int count, String components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) {
        return first.item == second.item && Objects.equals(first.components, second.components);
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public int getCount() {
        return count;
    }

    public int getMaxStackSize() {
        return item.maxStackSize();
    }

    public Item getItem() {
        return item;
    }

    @Override
    public String toString() {
        return count + " " + item.name() + (components == null ? "" : " " + components);
    }
}

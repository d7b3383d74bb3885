// Stand-in for Minecraft's Items: only air, the item that Forge's item registry gives for an unknown id.
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = new Item(new Item.Properties());
}

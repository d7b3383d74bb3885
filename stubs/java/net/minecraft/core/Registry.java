// Stand-in for Minecraft's Registry: only a type marker for registry keys; the entries live in ForgeRegistry.
package net.minecraft.core;

public interface Registry<T> {
}

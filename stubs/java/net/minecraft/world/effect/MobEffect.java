// Stand-in for Minecraft's MobEffect: a registered effect type.
package net.minecraft.world.effect;

public class MobEffect {
}

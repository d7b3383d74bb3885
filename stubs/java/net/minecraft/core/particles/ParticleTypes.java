// Stand-in for Minecraft's ParticleTypes: the two the mod draws.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123744_ = new ParticleOptions("end_rod");
    public static final ParticleOptions f_123813_ = new ParticleOptions("explosion");
}

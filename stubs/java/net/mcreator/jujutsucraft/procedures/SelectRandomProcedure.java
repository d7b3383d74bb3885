// Stand-in for the base mod's random-technique procedure: stores a random technique number on the entity.
package net.mcreator.jujutsucraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SelectRandomProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        entity.getPersistentData().m_128405_("jujutsucraft_technique", 1 + entity.f_19796_.m_188503_(40));
    }
}

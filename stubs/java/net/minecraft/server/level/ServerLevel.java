// Stand-in for Minecraft's ServerLevel: a tick runs each entity's tick.
package net.minecraft.server.level;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(MinecraftServer server) {
        super(false, server);
    }

    public Entity m_8791_(UUID uuid) {
        return entities.get(uuid);
    }

    /**
     * Only ticks entities, while Minecraft's tick also advances time and weather.
     */
    public void tick() {
        for (Entity entity : List.copyOf(entities.values())) {
            if (!entity.m_213877_()) entity.m_8119_();
        }
    }
}

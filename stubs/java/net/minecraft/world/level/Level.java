// Stand-in for Minecraft's Level: its entities, a set of solid blocks, and the sounds and particles played in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Level implements LevelAccessor {
    public record Sound(BlockPos pos, SoundEvent sound) {}

    public record Particle(ParticleOptions type, double x, double y, double z) {}

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final Map<UUID, Entity> entities = new LinkedHashMap<>();
    public final Set<BlockPos> blocks = new HashSet<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    private final MinecraftServer server;
    private final GameRules gameRules = new GameRules();

    public Level(boolean clientSide, MinecraftServer server) {
        this.f_46443_ = clientSide;
        this.server = server;
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public GameRules m_46469_() {
        return gameRules;
    }

    public Player m_46003_(UUID uuid) {
        return entities.get(uuid) instanceof Player player ? player : null;
    }

    public boolean m_7967_(Entity entity) {
        // An entity with a UUID already present replaces the old one here, whereas Minecraft
        // refuses the add and returns false.
        entities.put(entity.m_20148_(), entity);
        return true;
    }

    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        // Only the position is taken out of the set, and the drop flag is ignored, whereas
        // Minecraft also drops the block's items when it is set.
        return blocks.remove(pos);
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(pos, sound));
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(particle, x, y, z));
    }
}

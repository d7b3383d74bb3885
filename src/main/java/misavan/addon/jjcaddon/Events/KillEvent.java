/*
 * Rewards a server player who kills a living entity: five points for a player victim, three for a
 * jujutsucraft mob that is not in the blacklist, and nothing otherwise. Points are kept in the
 * killer's persistent data under "jjcaddon_points". After each reward, every online player's total
 * is gathered by name and broadcast to all clients in a SyncPointsPacket, and the killer gets a
 * chat line. The handler then makes sure the killer has a live Kogane, storing the UUID of any one
 * it spawns under "jjcaddon_kogane" so a later kill can find it.
 */
package misavan.addon.jjcaddon.Events;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import misavan.addon.jjcaddon.Entitys.KoganeEntity;
import misavan.addon.jjcaddon.Entitys.ModEntities;
import misavan.addon.jjcaddon.Helpers.Network.SyncPointsPacket;
import misavan.addon.jjcaddon.JJCAddon;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class KillEvent
{

    /**
     * Full registry ids of jujutsucraft entities whose deaths give no points. They are compared
     * with the victim's id written as "namespace:path", and any jujutsucraft entity not listed
     * earns the mob reward.
     */
    public static final Set<String> BlackListEntitys = Set.of(
            "jujutsucraft:human_car",
            "jujutsucraft:stevenson_screen",
            "jujutsucraft:cockroach_larva",
            "jujutsucraft:cockroaches",
            "jujutsucraft:coffin",
            "jujutsucraft:earthen_insect_trance",
            "jujutsucraft:bathynomus_giganteus",
            "jujutsucraft:body_repel",
            "jujutsucraft:sea_serpent",
            "jujutsucraft:sea_serpent_mini",
            "jujutsucraft:ice_spear",
            "jujutsucraft:ice_spear_2",
            "jujutsucraft:truck",
            "jujutsucraft:liquid_metal",
            "jujutsucraft:shikigami_heterocephalus_glaber",
            "jujutsucraft:shikigami_pterosaur",
            "jujutsucraft:wooden_spear_1",
            "jujutsucraft:wooden_spear_2",
            "jujutsucraft:rock_fragment",
            "jujutsucraft:garuda",
            "jujutsucraft:garuda_ball",
            "jujutsucraft:kaichi",
            "jujutsucraft:ryu",
            "jujutsucraft:doll_1",
            "jujutsucraft:divine_dog_black",
            "jujutsucraft:divine_dog_white",
            "jujutsucraft:divine_dog_totality",
            "jujutsucraft:moon_dregs",
            "jujutsucraft:nue",
            "jujutsucraft:great_serpent",
            "jujutsucraft:gravestone_1",
            "jujutsucraft:gravestone_2",
            "jujutsucraft:gravestone_3",
            "jujutsucraft:gravestone_4",
            "jujutsucraft:rozetsu_shikigami",
            "jujutsucraft:rozetsu_shikigami_vessel",
            "jujutsucraft:rozetsu_shikigami_vessel_2",
            "jujutsucraft:transfigured_human",
            "jujutsucraft:polymorphic_soul_isomer",
            "jujutsucraft:car",
            "jujutsucraft:ember_insect",
            "jujutsucraft:toad",
            "jujutsucraft:max_elephant",
            "jujutsucraft:rabbit_escape",
            "jujutsucraft:round_deer",
            "jujutsucraft:piercing_ox",
            "jujutsucraft:tiger_funeral",
            "jujutsucraft:merged_beast_agito",
            "jujutsucraft:crow",
            "jujutsucraft:blue",
            "jujutsucraft:needle",
            "jujutsucraft:true_sphere",
            "jujutsucraft:fist",
            "jujutsucraft:red",
            "jujutsucraft:purple",
            "jujutsucraft:pure_love_cannon",
            "jujutsucraft:entity_mahito_hand_3",
            "jujutsucraft:entity_attack_slash",
            "jujutsucraft:entity_crystal",
            "jujutsucraft:entity_tornado",
            "jujutsucraft:entity_eye_ranta",
            "jujutsucraft:entity_doors",
            "jujutsucraft:entity_house",
            "jujutsucraft:entity_hand",
            "jujutsucraft:entity_impact_wave",
            "jujutsucraft:entity_scissors",
            "jujutsucraft:entity_tsuchigumo",
            "jujutsucraft:entity_water",
            "jujutsucraft:entity_water_2",
            "jujutsucraft:slicing_exorcism",
            "jujutsucraft:entity_slash"
    );

    /**
     * Runs for every living death Forge posts. The early returns below decide whether a reward is
     * due, and only a rewarded kill goes on to the Kogane check.
     */
    @SubscribeEvent
    public static void onEntityKill(LivingDeathEvent event)
    {
        LivingEntity victim = event.getEntity();

        // Only a death credited to a server player counts; deaths caused by mobs, by the
        // environment or by a source with no entity end here.
        if(!(event.getSource().m_7639_() instanceof ServerPlayer killer))
            return;

        if(killer.m_9236_().f_46443_)
            return;

        int reward = 0;

        // A player victim is handled before the registry lookup, so player kills earn five points
        // whatever the blacklist holds.
        if (victim instanceof Player) {
            reward = 5;
        } else {
            ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(victim.m_6095_());
            // A victim from any other namespace, or one with no registry id, ends the handler with
            // no reward and no Kogane.
            if (id == null || !id.m_135827_().equals("jujutsucraft"))
                return;
            String fullId = id.toString();
            // Example: "jujutsucraft:nue" is listed, so reward stays 0 and the next check returns;
            // an unlisted jujutsucraft mob sets it to 3.
            if (!BlackListEntitys.contains(fullId))
                reward = 3;
        }

        if(reward <= 0)
            return;

        // A missing key reads as 0, so a first reward starts from nothing; for example, 7 stored
        // points plus a player kill become 12.
        int current = killer.getPersistentData().m_128451_("jjcaddon_points");
        killer.getPersistentData().m_128405_("jjcaddon_points", current + reward);

        Map<String, Integer> map = new HashMap<>();

        // The map is keyed by display name, so two players with the same name would keep only the
        // entry put last.
        for(ServerPlayer p : killer.f_8924_.m_6846_().m_11314_())
        {
            map.put(p.m_7755_().getString(),
                    p.getPersistentData().m_128451_("jjcaddon_points"));
        }

        // Sent to all clients rather than only the killer, so every open shop screen shows the new
        // total.
        JJCAddon.NETWORK.send(
                PacketDistributor.ALL.noArg(),
                new SyncPointsPacket(map)
        );

        killer.m_213846_(
                Component.m_237113_("+" + reward + " Points")
        );

        // Keep the current Kogane if it is still alive
        if(killer.getPersistentData().m_128403_("jjcaddon_kogane"))
        {
            UUID uuid =
                    killer.getPersistentData().m_128342_("jjcaddon_kogane");

            // The UUID lookup below needs a server level; if this cast fails, the handler ends
            // without spawning anything.
            if(!(killer.m_9236_() instanceof ServerLevel level))
                return;

            Entity existing = level.m_8791_(uuid);

            // A stored Kogane that is found and still alive means nothing more is done; if it is
            // unloaded or gone, the lookup yields null.
            if(existing instanceof KoganeEntity kogane && kogane.m_6084_())
                return;

            // The stale id is removed before a replacement is spawned.
            killer.getPersistentData().m_128473_("jjcaddon_kogane");
        }

        // Creation may return null, in which case nothing is spawned and no id is stored.
        KoganeEntity kogane =
                ModEntities.KOGANE.get().m_20615_(killer.m_9236_());

        if(kogane != null)
        {
            // Spawn in front of the player
            double offset = 1.5;

            // Turns the yaw in degrees into a point 1.5 blocks ahead. At yaw 0 the offset is +1.5
            // on z; at yaw 90 it is -1.5 on x.
            double x =
                    killer.m_20185_() +
                            -Math.sin(Math.toRadians(killer.m_146908_())) * offset;

            double z =
                    killer.m_20189_() +
                            Math.cos(Math.toRadians(killer.m_146908_())) * offset;

            // Placed 1.5 blocks above the player's feet, facing the player's yaw with pitch 0.
            kogane.m_7678_(
                    x,
                    killer.m_20186_() + 1.5,
                    z,
                    killer.m_146908_(),
                    0
            );

            kogane.setOwnerUUID(killer.m_20148_());

            killer.m_9236_().m_7967_(kogane);

            // Stored only after the spawn, so the next rewarded kill can look this entity up.
            killer.getPersistentData().m_128362_("jjcaddon_kogane", kogane.m_20148_());
        }

    }
}

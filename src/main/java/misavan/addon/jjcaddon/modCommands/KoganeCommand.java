/*
 * Handles /kogane, open from permission level 0. It makes sure the calling player has one live
 * KoganeEntity, spawning one in front of them when needed. It then tells that player's client to
 * open the Kogane screen and sends it the points table of all online players. The kogane's UUID is
 * kept in the player's persistent data under jjcaddon_kogane, which links each run to the last.
 */
package misavan.addon.jjcaddon.modCommands;

import com.mojang.brigadier.CommandDispatcher;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import misavan.addon.jjcaddon.Entitys.KoganeEntity;
import misavan.addon.jjcaddon.Entitys.ModEntities;
import misavan.addon.jjcaddon.Helpers.Network.OpenKoganeUI;
import misavan.addon.jjcaddon.Helpers.Network.PlayerPointsPacket;
import misavan.addon.jjcaddon.JJCAddon;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.PacketDistributor;

public class KoganeCommand {

   public static void register(CommandDispatcher<CommandSourceStack> commandDispatcher) {
      commandDispatcher.register(
         Commands.m_82127_("kogane")
            .requires(commandSource -> commandSource.m_6761_(0)) // Everyone
            .executes(context -> {
               ServerPlayer player;
               // If getting the player throws, the command returns 0 and sends nothing.
               try { player = context.getSource().m_81375_(); } catch (Exception e) { return 0; }
               if(!player.m_9236_().f_46443_) {
                  boolean shouldSpawnNew = true;

                  if (player.getPersistentData().m_128403_("jjcaddon_kogane")){ // If a kogane was stored get its UUID
                     UUID entityId = player.getPersistentData().m_128342_("jjcaddon_kogane");

                     if (player.m_9236_() instanceof ServerLevel level) { // Check if the stored kogane is still alive
                        // Only the player's current level is searched, so a kogane in another
                        // level is not found and a new one replaces the stored UUID.
                        Entity entity = level.m_8791_(entityId);
                        if (entity instanceof KoganeEntity kogane && kogane.m_6084_()) {
                           shouldSpawnNew = false;
                        }else{
                           // A stale entry is dropped here; if a new kogane spawns below, the tag
                           // is written again.
                           player.getPersistentData().m_128473_("jjcaddon_kogane");
                        }
                     }
                  }

                  if(shouldSpawnNew) {
                     KoganeEntity kogane = ModEntities.KOGANE.get().m_20615_(player.m_9236_());
                     if (kogane != null) {
                        double distance = 1.5; // Odległość przed graczem w bloki
                        // The offset follows yaw: at 0 degrees x gains 0 and z gains 1.5; at 90
                        // degrees x gains -1.5 and z gains 0.
                        double x = player.m_20185_() + -Math.sin(Math.toRadians(player.m_146908_())) * distance;
                        double z = player.m_20189_() + Math.cos(Math.toRadians(player.m_146908_())) * distance;
                        double y = player.m_20186_();

                        kogane.m_7678_(x, y, z, player.m_146908_(), 0.0F);
                        kogane.setOwnerUUID(player.m_20148_());

                        player.m_9236_().m_7967_(kogane);
                        // Storing the UUID is what lets the next run find this kogane instead of
                        // spawning another.
                        player.getPersistentData().m_128362_("jjcaddon_kogane", kogane.m_20148_());
                     }
                  }
               }

               Map<String, Integer> map = new HashMap<>();
               for (ServerPlayer p : player.m_20194_().m_6846_().m_11314_()) {
                  int pts = p.getPersistentData().m_128451_("jjcaddon_points");
                  map.put(p.m_7755_().getString(), pts);
               }
               // Both packets go only to the caller, and they are sent even when no kogane was
               // created.
               JJCAddon.NETWORK.send(PacketDistributor.PLAYER.with(() -> player), new OpenKoganeUI());
               JJCAddon.NETWORK.send(PacketDistributor.PLAYER.with(() -> player), new PlayerPointsPacket(map));

               return 1;
            })
      );
   }

}

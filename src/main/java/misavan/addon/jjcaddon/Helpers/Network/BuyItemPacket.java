/*
 * Carries a shop item name from client to server. There the handler charges the listed price from
 * the sender's "jjcaddon_points", hands over the item and broadcasts every online player's total
 * in a PlayerPointsPacket. Names are resolved through ShopData, so only its keys buy anything.
 */
package misavan.addon.jjcaddon.Helpers.Network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import misavan.addon.jjcaddon.JJCAddon;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

public class BuyItemPacket
{

    /**
     * The display name used as the ShopData key, not a registry id.
     */
    private final String itemName;

    public BuyItemPacket(String itemName)
    {
        this.itemName = itemName;
    }

    public static void encode(BuyItemPacket msg, FriendlyByteBuf buf)
    {
        // Written as a UTF string and read back by decode in the same way.
        buf.m_130070_(msg.itemName);
    }

    public static BuyItemPacket decode(FriendlyByteBuf buf)
    {
        return new BuyItemPacket(buf.m_130277_());
    }

    public static void handle(BuyItemPacket msg, Supplier<NetworkEvent.Context> ctx)
    {
        // The work runs later on the main server thread, while the handled flag below is set at
        // once.
        ctx.get().enqueueWork(() -> {

            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            ShopData.ShopEntry entry = ShopData.get(msg.itemName);
            // An unknown name ends the handler without any message.
            if (entry == null) return;

            int price = entry.price();
            String itemId = entry.itemId();

            int points = player.getPersistentData().m_128451_("jjcaddon_points");

            // Example: a player with 10 points buying "Knife" at 3 keeps 7. With 2 points, the
            // else branch only sends a message.
            if (points >= price) {

                // Points are taken before the item lookup; the branch below writes the old total
                // back if the id finds no item.
                player.getPersistentData().m_128405_("jjcaddon_points", points - price);

                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemId));

                // An unknown id finds no item, or air in Forge's item registry. The points go back.
                if (item == null || item == Items.f_41852_) {
                    player.getPersistentData().m_128405_("jjcaddon_points", points);
                    player.m_213846_(Component.m_237113_("Item not found: " + itemId));
                    return;
                }

                ItemStack stack = new ItemStack(item);

                // If the inventory cannot take the stack, it is dropped into the world from the
                // player instead.
                boolean added = player.m_150109_().m_36054_(stack);

                if (!added) {
                    player.m_36176_(stack, false);
                }

                // Totals go to all clients, so every open shop screen shows the new balance.
                Map<String, Integer> map = new HashMap<>();

                for (ServerPlayer p : player.m_20194_().m_6846_().m_11314_()) {
                    map.put(
                            p.m_7755_().getString(),
                            p.getPersistentData().m_128451_("jjcaddon_points")
                    );
                }

                JJCAddon.NETWORK.send(
                        PacketDistributor.ALL.noArg(),
                        new PlayerPointsPacket(map)
                );

                player.m_213846_(Component.m_237113_("Purchase successful: " + msg.itemName));

            } else {
                player.m_213846_(Component.m_237113_("Not enough Points!"));
            }

        });

        ctx.get().setPacketHandled(true);
    }
}

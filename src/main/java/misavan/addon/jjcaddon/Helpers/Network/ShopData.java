/*
 * Fixed price list for the shop: each display name maps to a point price and the registry id of
 * the item given. BuyItemPacket looks names up through get and charges the price before giving the
 * item.
 */
package misavan.addon.jjcaddon.Helpers.Network;

import java.util.Map;

public class ShopData
{
    /**
     * price is counted in jjcaddon points; itemId is a "namespace:path" registry id.
     */
    public record ShopEntry(int price, String itemId) {}

    /**
     * Keys must match exactly, case included, as in "Domain amplification" with a lower-case a.
     * Map.ofEntries builds an unmodifiable map and throws on duplicate keys when the class loads.
     */
    public static final Map<String, ShopEntry> ITEMS = Map.ofEntries(
            Map.entry("Grade Up Recommendation",
                    new ShopEntry(7, "jujutsucraft:recommendation_1")),

            Map.entry("Super Grade Up Recommendation",
                    new ShopEntry(20, "jujutsucraft:recommendation_2")),

            Map.entry("Reverse Cursed Technique Mastery",
                    new ShopEntry(13, "jujutsucraft:item_master_reverse_cursed_technique")),

            Map.entry("Domain Expansion",
                    new ShopEntry(16, "jujutsucraft:item_master_domain_expansion")),

            Map.entry("Domain amplification",
                    new ShopEntry(9, "jujutsucraft:item_master_domain_amplification")),

            Map.entry("Simple domain",
                    new ShopEntry(6, "jujutsucraft:item_master_simple_domain")),

            Map.entry("Falling Blossom Emotion",
                    new ShopEntry(6, "jujutsucraft:item_master_falling_blossom_emotion")),

            Map.entry("Technique Changer",
                    new ShopEntry(20, "jujutsucraft:cursed_technique_changer")),

            Map.entry("Profession Changer",
                    new ShopEntry(7, "jujutsucraft:profession_changer")),


            Map.entry("Lootbox",
                    new ShopEntry(5, "jujutsucraft:stevenson_screen_spawn_egg")),


            Map.entry("Knife",
                    new ShopEntry(3, "jujutsucraft:knife")),

            Map.entry("Cursed Sickle",
                    new ShopEntry(4, "jujutsucraft:sickle")),

            Map.entry("Black Sword",
                    new ShopEntry(5, "jujutsucraft:sword_black")),

            Map.entry("Naginata",
                    new ShopEntry(7, "jujutsucraft:naginata")),

            Map.entry("Tengu Fan",
                    new ShopEntry(12, "jujutsucraft:daitengu_fan")),

            Map.entry("Dragon Bone Sword",
                    new ShopEntry(20, "jujutsucraft:dragon_bone"))
    );

    /**
     * Returns null for a name not in the list, which the buy handler treats as no purchase.
     */
    public static ShopEntry get(String name)
    {
        return ITEMS.get(name);
    }
}

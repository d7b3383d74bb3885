/*
 * Works the Kogane screen from Alex's client: opening it by command or right-click, the ranked
 * players tab, the shop, the point transfer tab and dismissal on close. Clicks land on rendered
 * text found by prefix and typed keys go to the focused field. Each test checks stored points,
 * chat, inventory or the KoganeUI.playerPoints table the server sends.
 */
package misavan.addon.jjcaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import misavan.addon.jjcaddon.Helpers.Network.ShopData;
import misavan.addon.jjcaddon.Helpers.Network.TransferPointsPacket;
import misavan.addon.jjcaddon.UI.KogUI.KoganeUI;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ScreenTest extends HostTest {
    @Test
    void koganeCommandSpawnsOneKoganePerPlayerAndOpensTheCallersScreen() {
        host.command(alex, "/jjcpoints set Sam 4");
        host.command(sam, "/kogane");
        // The client is Alex's, so Sam's /kogane spawns a Kogane but opens no screen here.
        assertNull(host.client.f_91080_);
        host.command(alex, "/kogane");
        // Alex's second /kogane adds no Kogane, one per player and two in all, while the screen
        // opens with a table that includes Sam's 4.
        host.command(alex, "/kogane");
        assertEquals(2, koganes().size());
        assertInstanceOf(KoganeUI.class, host.client.f_91080_);
        assertEquals(Map.of("Alex", 0, "Sam", 4), KoganeUI.playerPoints);
    }

    @Test
    void rightClickOnKoganeOpensTheScreenWithTheTable() {
        host.command(alex, "/kogane");
        // Escape closes the screen and dismisses Alex's Kogane, so the one left is Sam's;
        // right-clicking it still opens the screen, with the table sent fresh (Alex now 7).
        host.pressEscape();
        host.command(sam, "/kogane");
        host.command(alex, "/jjcpoints set Alex 7");
        host.interact(alex, koganes().get(0));
        assertInstanceOf(KoganeUI.class, host.client.f_91080_);
        assertEquals(Map.of("Alex", 7, "Sam", 0), KoganeUI.playerPoints);
    }

    @Test
    void playersTabRanksByPointsAndShowsOwnPointsTopRight() {
        host.command(alex, "/jjcpoints set Alex 2");
        host.command(alex, "/jjcpoints set Sam 9");
        host.command(alex, "/kogane");
        // Sam with 9 is drawn above Alex with 2, and the other text on Sam's row is his score.
        GuiGraphics.Text first = text("Sam"), second = text("Alex"), own = text("Points: ");
        assertTrue(first.y() < second.y());
        assertEquals("9", host.render().texts.stream().filter(t -> t.y() == first.y() && !t.text().equals("Sam")).findFirst().orElseThrow().text());
        assertEquals("Points: 2", own.text());
        // "Points: 2" has 9 characters, so the expected x is 400 - 54 - 10 = 336.
        assertEquals(400 - 9 * 6 - 10, own.x());
    }

    @Test
    void shopButtonBuysTheItemOrRefuses() {
        host.command(alex, "/jjcpoints set Alex 10");
        host.command(alex, "/kogane");
        clickText("SHOP");
        // The shop tab draws one line ending in " Points)" per ShopData item.
        assertEquals(ShopData.ITEMS.size(), host.render().texts.stream().filter(t -> t.text().endsWith(" Points)")).count());

        // Naginata costs 7: 10 becomes 3 on the server and in the table, the item lands in
        // f_35974_ entry 0, and the last chat line confirms it.
        clickText("Naginata (7 Points)");
        assertEquals(3, points(alex));
        assertEquals(3, KoganeUI.playerPoints.get("Alex"));
        assertEquals(ForgeRegistries.ITEMS.getValue(new ResourceLocation("jujutsucraft:naginata")), alex.m_150109_().f_35974_.get(0).m_41720_());
        assertEquals("Purchase successful: Naginata", alex.chat.get(alex.chat.size() - 1));

        // Knife costs 3, taking 3 to 0; the next click is refused, and f_35974_ entry 2 staying
        // empty shows it gave no item.
        clickText("Knife (3 Points)");
        assertEquals(0, points(alex));
        clickText("Knife (3 Points)");
        assertEquals("Not enough Points!", alex.chat.get(alex.chat.size() - 1));
        assertTrue(alex.m_150109_().f_35974_.get(2).m_41619_());
    }

    @Test
    void purchaseIsDroppedWhenTheInventoryIsFull() {
        // Every f_35974_ slot holds a sickle, so the bought knife turns up in alex.dropped
        // instead.
        alex.m_150109_().f_35974_.replaceAll(slot -> new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("jujutsucraft:sickle"))));
        host.command(alex, "/jjcpoints set Alex 3");
        host.command(alex, "/kogane");
        clickText("SHOP");
        clickText("Knife (3 Points)");
        assertEquals(List.of(ForgeRegistries.ITEMS.getValue(new ResourceLocation("jujutsucraft:knife"))),
                alex.dropped.stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void transferTabSendsTypedDigitsToThePickedPlayer() {
        host.command(alex, "/jjcpoints set Alex 10");
        host.command(alex, "/kogane");
        clickText("POINT TRANSFER");
        clickText("Sam");
        clickText("Amount");
        // The typed "-x" moves no points.
        host.type("-x");
        clickText("Send");
        assertEquals(10, points(alex));
        clickText("Amount");
        // Typing 4 moves 4: Alex 10 to 6, Sam 0 to 4, a chat line for each and a table update that
        // the screen shows as "Points: 6".
        host.type("4");
        clickText("Send");
        assertEquals(6, points(alex));
        assertEquals(4, points(sam));
        assertEquals("Sent 4 points to Sam", alex.chat.get(alex.chat.size() - 1));
        assertEquals(List.of("Received 4 points from Alex"), sam.chat);
        assertEquals(Map.of("Alex", 6, "Sam", 4), KoganeUI.playerPoints);
        assertTrue(host.render().texts.stream().anyMatch(t -> t.text().equals("Points: 6")));
    }

    @Test
    void serverRefusesBadTransfersAndChangesNothing() {
        host.command(alex, "/jjcpoints set Alex 5");
        host.command(alex, "/kogane");
        clickText("POINT TRANSFER");
        clickText("Sam");
        clickText("Amount");
        // Each refusal leaves its own chat line: first 9 is more than Alex's 5, then Alex picks
        // himself as target.
        host.type("9");
        clickText("Send");
        assertEquals("Not enough points!", alex.chat.get(alex.chat.size() - 1));
        clickText("Alex");
        clickText("Send");
        assertEquals("You can't send points to yourself", alex.chat.get(alex.chat.size() - 1));
        // A packet sent straight through JJCAddon.NETWORK carries 0, which the server answers with
        // "Invalid amount".
        JJCAddon.NETWORK.sendToServer(new TransferPointsPacket("Sam", 0));
        assertEquals("Invalid amount", alex.chat.get(alex.chat.size() - 1));
        // Sam is picked and then leaves before Send, so the server finds no player; after all four
        // refusals both totals are unchanged.
        clickText("Sam");
        host.leave(sam);
        clickText("Send");
        assertEquals("Player not found", alex.chat.get(alex.chat.size() - 1));
        assertEquals(5, points(alex));
        assertEquals(0, points(sam));
    }

    @Test
    void closingTheScreenDismissesOnlyTheCallersKogane() {
        // Both players summon a Kogane; Escape closes Alex's screen and removes only Alex's Kogane
        // and key, while the one left matches Sam's stored UUID.
        host.command(sam, "/kogane");
        host.command(alex, "/kogane");
        host.pressEscape();
        assertNull(host.client.f_91080_);
        assertEquals(1, koganes().size());
        assertEquals(sam.getPersistentData().m_128342_("jjcaddon_kogane"), koganes().get(0).m_20148_());
        assertFalse(alex.getPersistentData().m_128403_("jjcaddon_kogane"));
    }
}

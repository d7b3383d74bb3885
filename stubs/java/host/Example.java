// Stand-in for the game's part: a short session of two players, played through the host.
package host;

import java.nio.file.Path;

import misavan.addon.jjcaddon.JJCAddon;
import net.mcreator.jujutsucraft.JujutsucraftMod;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

public class Example {
    public static void main(String[] args) throws Exception {
        Host host = new Host(true, JJCAddon.class, JujutsucraftMod.class);
        ServerPlayer alex = host.join("Alex", 4);
        ServerPlayer sam = host.join("Sam", 0);
        sam.m_7678_(3, 64, 0, 0, 0);

        LivingEntity spirit = JujutsucraftMod.CURSED_SPIRIT.get().m_20615_(host.level);
        spirit.m_7678_(0, 64, 2, 0, 0);
        host.level.m_7967_(spirit);
        host.attack(alex, spirit, 100);
        host.command(alex, "/jjcpoints add Alex 20");
        host.command(sam, "/jjcpoints add Sam 5");
        host.command(alex, "/kogane");
        host.tick(20);

        host.click(110, 20);
        host.click(78, 90);
        host.click(210, 20);
        host.click(60, 90);
        host.click(200, 145);
        host.type("5");
        host.click(230, 170);
        Path screen = Path.of("target", "kogane-screen.png");
        host.screenshot(screen);
        host.pressEscape();
        host.tick(20);

        System.out.println("Alex's chat: " + alex.chat);
        System.out.println("Sam's chat: " + sam.chat);
        System.out.println("Screen saved as " + screen.toAbsolutePath());
    }
}

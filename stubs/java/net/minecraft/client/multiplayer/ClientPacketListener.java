// Stand-in for Minecraft's ClientPacketListener: lists the players online on the server it is connected to.
package net.minecraft.client.multiplayer;

import java.util.Collection;

import net.minecraft.server.MinecraftServer;

public class ClientPacketListener {
    private final MinecraftServer server;

    public ClientPacketListener(MinecraftServer server) {
        this.server = server;
    }

    public Collection<PlayerInfo> m_105142_() {
        return server.m_6846_().m_11314_().stream().map(player -> new PlayerInfo(player.m_36316_())).toList();
    }
}

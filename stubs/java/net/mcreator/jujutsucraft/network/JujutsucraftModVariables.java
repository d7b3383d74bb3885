// Stand-in for the base mod's player variables holder, which jjcaddon looks up by reflection.
package net.mcreator.jujutsucraft.network;

public class JujutsucraftModVariables {
    public static final Object PLAYER_VARIABLES_CAPABILITY = PlayerVariables.class;

    public static class PlayerVariables {
    }
}

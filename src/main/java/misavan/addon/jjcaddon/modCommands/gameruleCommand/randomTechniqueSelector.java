package misavan.addon.jjcaddon.modCommands.gameruleCommand;

import net.minecraft.world.level.GameRules;

/**
 * Gamerule randTechnique: while on, RandTechniqueChangerEvent makes the technique changer pick at random.
 */
public class randomTechniqueSelector {
    public static final GameRules.Key<GameRules.BooleanValue> RAND_TECHNIQUE =
            GameRules.m_46189_("randTechnique", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));
}

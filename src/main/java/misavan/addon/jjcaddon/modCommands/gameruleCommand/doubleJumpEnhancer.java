package misavan.addon.jjcaddon.modCommands.gameruleCommand;

import net.minecraft.world.level.GameRules;

/**
 * Gamerule enhancedDoubleJump: while on, MakiEvents raises the double-jump effect.
 */
public class doubleJumpEnhancer {
    public static final GameRules.Key<GameRules.BooleanValue> ENHANCED_DOUBLE_JUMP =
            GameRules.m_46189_("enhancedDoubleJump", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));
}

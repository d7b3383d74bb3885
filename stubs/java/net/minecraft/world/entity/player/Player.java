// Stand-in for Minecraft's Player: name, permission level, game mode, inventory, the chat it is shown, and its tick
// between Forge's START and END player tick events.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory();
    public List<String> chat = new ArrayList<>();
    public final List<ItemStack> dropped = new ArrayList<>();
    public int permissionLevel;
    public boolean creative;

    protected Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.profile = profile;
        m_20084_(profile.getId());
    }

    public GameProfile m_36316_() {
        return profile;
    }

    public Component m_7755_() {
        return Component.m_237113_(profile.getName());
    }

    public void m_213846_(Component message) {
        chat.add(message.getString());
    }

    public boolean m_20310_(int level) {
        return permissionLevel >= level;
    }

    public boolean m_7500_() {
        return creative;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        // The off hand always gives the empty stack here, whereas Minecraft returns the item in
        // the off-hand slot.
        return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : ItemStack.EMPTY;
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    public void m_36176_(ItemStack stack, boolean includeThrowerName) {
        // The stack is only recorded here, not spawned into the level as Minecraft does.
        dropped.add(stack);
    }
}

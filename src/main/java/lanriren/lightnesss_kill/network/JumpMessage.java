/*
 * Carries a key action from client to server as two ints. buffer writes them and the
 * FriendlyByteBuf constructor reads them back in the same order. handler queues pressAction for
 * the sending player, and registerMessage adds this codec and handler to the mod's channel during
 * common setup.
 */
package lanriren.lightnesss_kill.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

import lanriren.lightnesss_kill.LightnessSkillMod;
import lanriren.lightnesss_kill.procedures.BigJumpProcedure;

/**
 * Sent to the server when the jump key is pressed; the server runs the same press for the sender.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class JumpMessage {
    int type, pressedms;

    public JumpMessage(int type, int pressedms) {
        this.type = type;
        this.pressedms = pressedms;
    }

    /**
     * Must read in the order buffer writes, type and then pressedms; if only one side changed, the
     * two values would swap on arrival.
     */
    public JumpMessage(FriendlyByteBuf buffer) {
        this.type = buffer.readInt();
        this.pressedms = buffer.readInt();
    }

    public static void buffer(JumpMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.type);
        buffer.writeInt(message.pressedms);
    }

    public static void handler(JumpMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // enqueueWork defers the action to the main thread, and getSender supplies the server
        // player who sent the packet.
        context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
        context.setPacketHandled(true);
    }

    /**
     * Type 0 is a press; it runs BigJumpProcedure for the player in its own level.
     */
    public static void pressAction(Player entity, int type, int pressedms) {
        Level world = entity.f_19853_;
        if (type == 0) {
            BigJumpProcedure.execute(world, entity);
        }
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        LightnessSkillMod.addNetworkMessage(JumpMessage.class, JumpMessage::buffer, JumpMessage::new, JumpMessage::handler);
    }
}

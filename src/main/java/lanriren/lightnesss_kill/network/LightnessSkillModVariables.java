/*
 * Keeps four boolean flags per player in a Forge capability and mirrors them to that player's
 * client. Common setup registers the sync message, capability registration registers
 * PlayerVariables, and the attach handler gives each Player a provider that owns one
 * PlayerVariables. Server code that changes flags calls syncPlayerVariables, which sends the whole
 * set, and the client handler copies it onto the local player's flags.
 */
package lanriren.lightnesss_kill.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import lanriren.lightnesss_kill.LightnessSkillMod;

/**
 * The skill's flags on each player. Every change is sent to that player's client; nothing is saved.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LightnessSkillModVariables {
    /**
     * The provider compares the requested capability with this constant by identity, so every
     * lookup must pass this same object.
     */
    public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {});

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        LightnessSkillMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
    }

    @SubscribeEvent
    public static void init(RegisterCapabilitiesEvent event) {
        event.register(PlayerVariables.class);
    }

    @Mod.EventBusSubscriber
    private static class PlayerVariablesProvider implements ICapabilityProvider {
        @SubscribeEvent
        public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            // Only players get a provider, so asking any other entity for
            // PLAYER_VARIABLES_CAPABILITY finds nothing here.
            if (event.getObject() instanceof Player)
                event.addCapability(new ResourceLocation("lightness_skill", "player_variables"), new PlayerVariablesProvider());
        }

        private final PlayerVariables playerVariables = new PlayerVariables();
        /**
         * The supplier returns the same final PlayerVariables each time, so a change made through
         * one lookup is seen by the next.
         */
        private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            // Any other capability gets an empty optional; cast only retypes the same optional.
            return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
        }
    }

    /**
     * lightness_skill starts true, so the first sprinting tick gives the boost.
     */
    public static class PlayerVariables {
        public boolean lightness_skill = true;
        /**
         * JumpTest shows one server tick on solid ground sets Jump, and an airborne R press that
         * leaps clears it.
         */
        public boolean Jump = false;
        /**
         * Armed on solid ground like Jump; JumpTest shows the strong fall clears it and sets
         * SkillFallYes, and landing clears both.
         */
        public boolean StrongFall = false;
        public boolean SkillFallYes = false;

        /**
         * A LocalPlayer or any other non-ServerPlayer fails the instanceof check, so calling this
         * on the client sends nothing.
         */
        public void syncPlayerVariables(Entity entity) {
            if (entity instanceof ServerPlayer serverPlayer)
                LightnessSkillMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
        }
    }

    public static class PlayerVariablesSyncMessage {
        public PlayerVariables data;

        /**
         * Fills a fresh PlayerVariables in the order buffer writes, lightness_skill, Jump,
         * StrongFall, SkillFallYes; the two lists must stay in step.
         */
        public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
            this.data = new PlayerVariables();
            this.data.lightness_skill = buffer.readBoolean();
            this.data.Jump = buffer.readBoolean();
            this.data.StrongFall = buffer.readBoolean();
            this.data.SkillFallYes = buffer.readBoolean();
        }

        /**
         * Keeps a reference to the sender's flags object, not a copy.
         */
        public PlayerVariablesSyncMessage(PlayerVariables data) {
            this.data = data;
        }

        public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
            buffer.writeBoolean(message.data.lightness_skill);
            buffer.writeBoolean(message.data.Jump);
            buffer.writeBoolean(message.data.StrongFall);
            buffer.writeBoolean(message.data.SkillFallYes);
        }

        /**
         * Only ever sent to a client, where it sets the local player's flags.
         */
        public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            // Copies field by field into the client's existing flags, so the provider keeps its
            // object; ifPresent skips the update when the local player lacks the capability.
            context.enqueueWork(() -> Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> {
                variables.lightness_skill = message.data.lightness_skill;
                variables.Jump = message.data.Jump;
                variables.StrongFall = message.data.StrongFall;
                variables.SkillFallYes = message.data.SkillFallYes;
            }));
            context.setPacketHandled(true);
        }
    }
}

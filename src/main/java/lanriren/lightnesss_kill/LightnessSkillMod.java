/*
 * Sets up the mod. The constructor attaches three deferred registries (enchantments, mob effects
 * and particle types) to the mod event bus. A shared network channel lets other code register
 * packet types through addNetworkMessage. Message IDs come from a static counter, so each call
 * gets the next integer. The order of those registration calls therefore decides each packet
 * type's ID, and both sides must register in the same order.
 */
package lanriren.lightnesss_kill;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import lanriren.lightnesss_kill.init.LightnessSkillModEnchantments;
import lanriren.lightnesss_kill.init.LightnessSkillModMobEffects;
import lanriren.lightnesss_kill.init.LightnessSkillModParticleTypes;

@Mod("lightness_skill")
public class LightnessSkillMod {
    public static final Logger LOGGER = LogManager.getLogger(LightnessSkillMod.class);
    public static final String MODID = "lightness_skill";
    /**
     * Client and server both accept a peer only if its reported version equals this string, so
     * changing it breaks connections with builds that still use the old value.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("lightness_skill", "lightness_skill"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    /**
     * Next ID that addNetworkMessage hands out. It starts at 0 and only that method changes it.
     */
    private static int messageID = 0;
    public LightnessSkillMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Attaching the registries during mod construction lets each one add its entries when the
        // bus fires the registration events.
        LightnessSkillModEnchantments.REGISTRY.register(modEventBus);
        LightnessSkillModMobEffects.REGISTRY.register(modEventBus);
        LightnessSkillModParticleTypes.REGISTRY.register(modEventBus);
    }
    public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
        // Registers with the current counter and then increments it, so the first call gets ID 0
        // and the second gets ID 1.
        PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
        messageID++;
    }
}

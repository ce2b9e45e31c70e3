/*
 * Handles one key on the client only. A key mapping is registered during client setup, and a
 * listener on the game event bus watches key input. When the mapped key fires with action 1 while
 * f_91080_ is null, the listener sends a JumpMessage to the server. It also runs
 * JumpMessage.pressAction locally on f_91074_, so one press reaches both sides.
 */
package lanriren.lightnesss_kill.init;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import lanriren.lightnesss_kill.LightnessSkillMod;
import lanriren.lightnesss_kill.network.JumpMessage;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class LightnessSkillModKeyMappings {
    public LightnessSkillModKeyMappings() {}
    /**
     * 82 is the default key code; the category string decides where the mapping is grouped among
     * the controls.
     */
    public static final KeyMapping JUMP = new KeyMapping("key.lightness_skill.jump", 82, "key.categories.lightness");

    @SubscribeEvent
    public static void registerKeyBindings(FMLClientSetupEvent event) {
        ClientRegistry.registerKeyBinding(JUMP);
    }

    @Mod.EventBusSubscriber(Dist.CLIENT)
    public static class KeyEventListener {
        public KeyEventListener() {}

        @SubscribeEvent
        public static void onKeyInput(InputEvent.KeyInputEvent event) {
            // Key presses are ignored unless f_91080_ on the Minecraft instance is null.
            if (Minecraft.m_91087_().f_91080_ == null) {
                // Compares the raw event key with the mapping's currently bound key, so a
                // rebinding takes effect; events with any action other than 1 are dropped.
                if (event.getKey() == JUMP.getKey().m_84873_() && event.getAction() == 1) {
                    // Both arguments are 0, in the sent message and in the local call alike.
                    LightnessSkillMod.PACKET_HANDLER.sendToServer(new JumpMessage(0, 0));
                    JumpMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
                }

            }
        }
    }
}

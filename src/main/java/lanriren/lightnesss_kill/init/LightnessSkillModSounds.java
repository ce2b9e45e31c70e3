/*
 * Fills a map with four sound events, keyed by their resource locations, in a static block. When
 * the sound registry event fires on the mod bus, every entry in the map is registered, with its
 * key set as the registry name.
 */
package lanriren.lightnesss_kill.init;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LightnessSkillModSounds {
    public LightnessSkillModSounds() {}

    /**
     * Public, mutable and static: any entry put here before the registry event fires is registered
     * too, while entries added afterwards are not.
     */
    public static Map<ResourceLocation, SoundEvent> REGISTRY = new HashMap<>();

    @SubscribeEvent
    public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
        // Iterates in HashMap order, so the order of registration does not follow the order of the
        // put calls.
        for (Map.Entry<ResourceLocation, SoundEvent> sound : REGISTRY.entrySet())
            event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
    }
    /**
     * Runs when the class loads, which happens before registerSounds can be called, so the map is
     * already full when the event arrives.
     */
    static
    {
        // The key and the sound's own location are identical, so setRegistryName gives each sound
        // the same name it was built with.
        REGISTRY.put(new ResourceLocation("lightness_skill", "step_on_ground"), new SoundEvent(new ResourceLocation("lightness_skill", "step_on_ground")));
        REGISTRY.put(new ResourceLocation("lightness_skill", "step_on_wet_ground"), new SoundEvent(new ResourceLocation("lightness_skill", "step_on_wet_ground")));
        REGISTRY.put(new ResourceLocation("lightness_skill", "step_on_water"), new SoundEvent(new ResourceLocation("lightness_skill", "step_on_water")));
        REGISTRY.put(new ResourceLocation("lightness_skill", "jump"), new SoundEvent(new ResourceLocation("lightness_skill", "jump")));
    }
}

// Stand-in for FML's mod loading: reads META-INF/mods.toml, registers the mod's subscribers, constructs the @Mod class and fires the loading events.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;

import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class ModLoader {
    private static Object mod;

    /** Loads the mod that META-INF/mods.toml names, once; returns its instance. */
    public static synchronized Object loadMods() {
        if (mod != null)
            return mod;
        IEventBus modBus = new EventBus();
        try (InputStream toml = ModLoader.class.getResourceAsStream("/META-INF/mods.toml");
                ScanResult scan = new ClassGraph().enableAnnotationInfo().ignoreClassVisibility().scan()) {
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.readAllBytes(), StandardCharsets.UTF_8));
            modId.find();
            Class<?> modClass = scan.getClassesWithAnnotation(Mod.class).loadClasses().stream()
                    .filter(c -> c.getAnnotation(Mod.class).value().equals(modId.group(1))).findFirst().orElseThrow();
            // Client and server both run here, so every subscriber of the mod is registered.
            for (Class<?> subscriber : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class).loadClasses()) {
                // Subscribers are matched by package here, not by their modid as in FML.
                if (subscriber.getPackageName().startsWith(modClass.getPackageName()))
                    (subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
            new FMLJavaModLoadingContext(modBus);
            mod = modClass.getConstructor().newInstance();
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Only these four registries fire their Register event here; FML fires one for every
        // registry.
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ENCHANTMENTS));
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.MOB_EFFECTS));
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.PARTICLE_TYPES));
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.SOUND_EVENTS));
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new ParticleFactoryRegisterEvent());
        return mod;
    }
}

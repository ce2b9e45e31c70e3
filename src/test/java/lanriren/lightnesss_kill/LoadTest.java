/*
 * Tests that loading the mod registers its content and that the matching asset files are on the
 * classpath. resource reads a classpath file as UTF-8 text and fails when it is absent, and id
 * builds names in the lightness_skill namespace. The checks cover registry entries, sound files
 * and their sounds.json entries, the key mapping, hidden effect renderers and lang keys, animation
 * layers, and finally a one-to-one match between particles the server sends and particles the
 * client makes.
 */
package lanriren.lightnesss_kill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.EffectRenderer;
import net.minecraftforge.registries.ForgeRegistries;

import lanriren.lightnesss_kill.client.particle.DustParticle;
import lanriren.lightnesss_kill.client.particle.SparkParticle;
import lanriren.lightnesss_kill.init.LightnessSkillModEnchantments;
import lanriren.lightnesss_kill.init.LightnessSkillModKeyMappings;
import lanriren.lightnesss_kill.init.LightnessSkillModMobEffects;
import lanriren.lightnesss_kill.procedures.SetupAnimationsProcedure;

class LoadTest extends HostTest {
    static String resource(String path) throws IOException {
        try (InputStream in = LoadTest.class.getResourceAsStream(path)) {
            // Fails with the path as the message before readAllBytes could meet a null stream;
            // try-with-resources closes the stream either way.
            assertNotNull(in, path);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static ResourceLocation id(String path) {
        return new ResourceLocation("lightness_skill", path);
    }

    @Test
    void loadingRegistersEverythingWithItsResources() throws IOException {
        // Each of the five ids must resolve to a registry entry.
        for (Object entry : Arrays.asList(ForgeRegistries.ENCHANTMENTS.getValue(id("lightness")), ForgeRegistries.MOB_EFFECTS.getValue(id("dust_count")),
                ForgeRegistries.MOB_EFFECTS.getValue(id("strong_fall")), ForgeRegistries.PARTICLE_TYPES.getValue(id("spark")), ForgeRegistries.PARTICLE_TYPES.getValue(id("dust"))))
            assertNotNull(entry);
        String sounds = resource("/assets/lightness_skill/sounds.json");
        for (String sound : List.of("step_on_ground", "step_on_wet_ground", "step_on_water", "jump")) {
            assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(id(sound)), sound);
            // Quotes around each name stop a longer name from matching as a substring; the sound
            // must appear both as a key and in its namespaced form.
            assertTrue(sounds.contains("\"" + sound + "\"") && sounds.contains("\"lightness_skill:" + sound + "\""), sound);
            assertNotNull(LoadTest.class.getResource("/assets/lightness_skill/sounds/" + sound + ".ogg"), sound);
        }
        assertTrue(ClientRegistry.KEY_MAPPINGS.contains(LightnessSkillModKeyMappings.JUMP));
        assertEquals("key.lightness_skill.jump", LightnessSkillModKeyMappings.JUMP.m_90860_());
        // 82 is the code pressR posts, so the tests' R presses reach this mapping.
        assertEquals(82, LightnessSkillModKeyMappings.JUMP.getKey().m_84873_());
    }

    @Test
    void bothEffectsAreHiddenAndEveryNameIsInTheLangFile() throws IOException {
        String lang = resource("/assets/lightness_skill/lang/en_us.json");
        for (MobEffect effect : List.of(LightnessSkillModMobEffects.DUST_COUNT.get(), LightnessSkillModMobEffects.STRONG_FALL.get())) {
            // The renderer is cast to EffectRenderer; for a sample 40-tick instance with amplifier
            // 1, each effect must report false for world, inventory text and HUD rendering.
            EffectRenderer renderer = (EffectRenderer) effect.getEffectRendererInternal();
            MobEffectInstance instance = new MobEffectInstance(effect, 40, 1, false, false);
            assertFalse(renderer.shouldRender(instance) || renderer.shouldRenderInvText(instance) || renderer.shouldRenderHUD(instance));
            assertTrue(lang.contains("\"" + effect.m_19481_() + "\""), effect.m_19481_());
        }
        // The two key mapping strings and the enchantment's string must also appear as quoted keys
        // in the lang file.
        for (String key : List.of(LightnessSkillModKeyMappings.JUMP.m_90860_(), LightnessSkillModKeyMappings.JUMP.m_90858_(), LightnessSkillModEnchantments.LIGHTNESS.get().m_44704_()))
            assertTrue(lang.contains("\"" + key + "\""), key);
    }

    @Test
    void eachClientPlayerGetsALayerAndTheAnimationsLoad() {
        assertNotNull(SetupAnimationsProcedure.animationData.get(local));
        // The server player has no layer, which is why animation lookups for it return null.
        assertNull(SetupAnimationsProcedure.animationData.get(player));
        // Each named animation must be registered under the lightness_skill namespace.
        for (String name : List.of("lightness_skill_1", "stop", "jump", "strongfall"))
            assertNotNull(PlayerAnimationRegistry.getAnimation(id(name)), name);
    }

    @Test
    void theClientMakesEachParticleTheServerSends() {
        // A sprint tick and then a ground press produce both kinds of particle. The client must
        // end up with exactly one particle of the matching class for each one the level recorded,
        // and no extras.
        sprint(true);
        tick();
        sprint(false);
        pressR();
        List<Particle> made = Minecraft.m_91087_().f_91061_.particles;
        assertTrue(sparks() > 0 && dust() > 0);
        assertEquals(sparks(), made.stream().filter(p -> p instanceof SparkParticle).count());
        assertEquals(dust(), made.stream().filter(p -> p instanceof DustParticle).count());
        assertEquals(level.particles.size(), made.size());
    }
}

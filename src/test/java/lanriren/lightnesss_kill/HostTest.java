/*
 * Sets up a fresh world before each test. It loads the mod, builds a new server and level, lays a
 * 5 by 5 stone floor around the origin, and joins a server player with a random id. It then gives
 * that player and the local player the same boots and heading. Subclasses act through sprint, key
 * and pressR, each key followed by one client-then-server tick, and read results through flags,
 * duration, animation, sounds, sparks and dust.
 */
package lanriren.lightnesss_kill;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;

import com.mojang.authlib.GameProfile;

import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;

import lanriren.lightnesss_kill.init.LightnessSkillModEnchantments;
import lanriren.lightnesss_kill.init.LightnessSkillModParticleTypes;
import lanriren.lightnesss_kill.network.LightnessSkillModVariables;
import lanriren.lightnesss_kill.procedures.SetupAnimationsProcedure;

/**
 * The host's part for the tests: the mod loaded by the stand-in, a stone floor at y 63 and a
 * player (server and local) standing on it at y 64, facing +x, with Lightness boots.
 */
abstract class HostTest {
    /**
     * Reassigned in startWorld before every test, so no server, level or player carries over from
     * the previous test.
     */
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;
    LocalPlayer local;

    @BeforeEach
    void startWorld() {
        ModLoader.loadMods();
        server = new MinecraftServer();
        level = server.m_129783_();
        for (int x = -2; x <= 2; x++)
            for (int z = -2; z <= 2; z++)
                floor(x, z, Blocks.f_50069_);
        player = server.join(new GameProfile(UUID.randomUUID(), "Steve"));
        local = Minecraft.m_91087_().f_91074_;
        for (Player p : both()) {
            ItemStack boots = new ItemStack();
            boots.m_41663_(LightnessSkillModEnchantments.LIGHTNESS.get(), 1);
            p.m_8061_(EquipmentSlot.FEET, boots);
            p.m_146922_(-90);
        }
        // No tick has run yet, so Jump and StrongFall are not armed; tests that need them tick
        // once first.
        place(64, true);
    }

    /**
     * Server player first, then local; List.of rejects null elements, so calling this before both
     * are set throws.
     */
    List<Player> both() {
        return List.of(player, local);
    }

    void floor(int x, int z, Block block) {
        level.m_46597_(new BlockPos(x, 63, z), block.m_49966_());
    }

    /**
     * Both players go to x 0.5, z 0.5, the middle of the floor's centre block.
     */
    void place(double y, boolean onGround) {
        for (Player p : both()) {
            p.m_6034_(0.5, y, 0.5);
            p.f_19861_ = onGround;
        }
    }

    /**
     * Only sets the state on both players and does not tick, so tests call tick themselves.
     */
    void sprint(boolean sprinting) {
        both().forEach(p -> p.m_6858_(sprinting));
    }

    void tick() {
        // the client ticks its own player first, as in the game, then the server
        local.m_8119_();
        server.tick();
    }

    /**
     * Action 1 is a press and 0 a release, as JumpTest's release case shows; the event is posted
     * before the single tick that follows it.
     */
    void key(int key, int action) {
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(key, 0, action, 0));
        tick();
    }

    void pressR() {
        key(82, 1);
    }

    /**
     * Returns the live flags object, so reading it after later ticks shows the updated values.
     */
    LightnessSkillModVariables.PlayerVariables flags(Player p) {
        return p.getCapability(LightnessSkillModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
    }

    /**
     * Returns 0 when the effect is absent, so tests compare durations without checking presence
     * first; right after a strong fall starts it is 79.
     */
    int duration(Player p, MobEffect effect) {
        return p.m_21023_(effect) ? p.m_21124_(effect).m_19557_() : 0;
    }

    /**
     * Looks only at the local player's layer; null means nothing is playing, and otherwise the
     * name comes from the animation's extra data.
     */
    String animation() {
        KeyframeAnimationPlayer playing = (KeyframeAnimationPlayer) SetupAnimationsProcedure.animationData.get(local).getAnimation();
        return playing == null ? null : (String) playing.getData().extraData.get("name");
    }

    /**
     * Returns the sounds and clears them, so each call reports only what came after the previous
     * call or clear.
     */
    List<String> sounds() {
        List<String> sounds = level.sounds.stream().map(String::valueOf).toList();
        level.sounds.clear();
        return sounds;
    }

    /**
     * Counts by identity against the registered SPARK type and leaves the particle list as it is,
     * so repeated calls count the same particles.
     */
    long sparks() {
        return level.particles.stream().filter(p -> p == LightnessSkillModParticleTypes.SPARK.get()).count();
    }

    long dust() {
        return level.particles.stream().filter(p -> p == LightnessSkillModParticleTypes.DUST.get()).count();
    }

    /**
     * Each axis is checked to within 1e-9, and the message names the axis that failed.
     */
    static void assertMotion(double x, double y, double z, Player p) {
        Vec3 motion = p.m_20184_();
        assertEquals(x, motion.f_82479_, 1e-9, "x");
        assertEquals(y, motion.f_82480_, 1e-9, "y");
        assertEquals(z, motion.f_82481_, 1e-9, "z");
    }
}

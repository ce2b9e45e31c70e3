/*
 * Drives the mod's skills through a scripted world. After loading the mod it lays a strip of stone
 * and water, joins a server player, takes the client's local player and gives both the same
 * Lightness boots. Each step moves both players together with place, then acts through sprint or
 * pressR, each of which ends with one tick of the client and then the server. print then reports
 * the server player's state and empties the level's recorded sounds and particles, so each report
 * shows only what its own step produced.
 */
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;

import lanriren.lightnesss_kill.init.LightnessSkillModEnchantments;
import lanriren.lightnesss_kill.init.LightnessSkillModMobEffects;
import lanriren.lightnesss_kill.network.LightnessSkillModVariables;

/**
 * Does the host's part through the stand-in in stubs/: loads the mod, lays stone and water, makes a
 * player wearing boots with Lightness I and runs each skill, printing what the mod did.
 */
public class LightnessSkillExample {
    /**
     * Shared by every static helper below, so main must set all three before the first place,
     * sprint, pressR or tick call.
     */
    static MinecraftServer server;
    static ServerPlayer player;
    static LocalPlayer local;

    public static void main(String[] args) {
        ModLoader.loadMods();
        server = new MinecraftServer();
        ServerLevel level = server.m_129783_();
        // stone from x -3 to 4, water from x 5 to 12, the surface at y 64
        for (int x = -3; x <= 12; x++)
            for (int z = -2; z <= 2; z++)
                level.m_46597_(new BlockPos(x, 63, z), (x < 5 ? Blocks.f_50069_ : Blocks.f_49990_).m_49966_());
        // nameUUIDFromBytes is deterministic, so the player gets the same id on every run.
        player = server.join(new GameProfile(UUID.nameUUIDFromBytes("Steve".getBytes()), "Steve"));
        local = Minecraft.m_91087_().f_91074_;
        // The server and local players get identical boots and heading, so both sides start from
        // the same wearer.
        for (Player p : new Player[] { player, local }) {
            ItemStack boots = new ItemStack();
            boots.m_41663_(LightnessSkillModEnchantments.LIGHTNESS.get(), 1);
            p.m_8061_(EquipmentSlot.FEET, boots);
            p.m_146922_(-90); // facing +x
        }

        place(0.5, 64, true);
        sprint(true);
        print("sprint on stone");
        // A tick without sprinting sets lightness_skill back to true (SprintTest checks this), so
        // the next sprint over the water boosts again instead of finding the flag spent.
        sprint(false);
        print("stop");
        place(8.5, 64, true);
        sprint(true);
        print("sprint over water");
        sprint(false);
        print("stop");
        place(0.5, 64, true);
        // On the ground R leaps; the two airborne presses at y 67 then use the double jump and, as
        // JumpTest shows, the second one starts the strong fall.
        pressR();
        print("R on the ground");
        place(0.5, 67, false);
        pressR();
        print("R in the air");
        pressR();
        print("R in the air again");
        // Ticks until the server player loses STRONG_FALL; JumpTest shows that landing removes the
        // effect, and it starts at 79 ticks.
        int ticks = 0;
        while (player.m_21023_(LightnessSkillModMobEffects.STRONG_FALL.get())) {
            tick();
            ticks++;
            // the client moves its player (no physics: the stone stops it), the server follows
            Vec3 motion = local.m_20184_();
            // Adds one tick of the local player's motion to x and y and clamps y at 64, the
            // stone's top. The player counts as on the ground once the unclamped y reaches 64; for
            // example y 66 with motion y -2 gives y 64 on the ground. Both players are moved to
            // that spot.
            place(local.m_20185_() + motion.f_82479_, Math.max(64, local.m_20186_() + motion.f_82480_), local.m_20186_() + motion.f_82480_ <= 64);
        }
        print("strong fall, landed after " + ticks + " ticks");
    }

    static void place(double x, double y, boolean onGround) {
        for (Player p : new Player[] { player, local }) {
            p.m_6034_(x, y, 0.5);
            p.f_19861_ = onGround;
        }
    }

    static void sprint(boolean sprinting) {
        player.m_6858_(sprinting);
        local.m_6858_(sprinting);
        tick();
    }

    static void pressR() {
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(82, 0, 1, 0));
        tick();
    }

    static void tick() {
        // the client ticks its own player first, as in the game, then the server
        local.m_8119_();
        server.tick();
    }

    static void print(String step) {
        ServerLevel level = (ServerLevel) player.f_19853_;
        // LightnessSkillModVariables attaches this capability to every Player, so the lookup finds
        // the server player's flags.
        LightnessSkillModVariables.PlayerVariables flags = player.getCapability(LightnessSkillModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
        Map<String, Integer> particles = new TreeMap<>();
        // The TreeMap keeps particle names sorted, and merge with Integer::sum folds repeats into
        // one count, so 40 dust particles print as a single entry with 40.
        level.particles.forEach(particle -> particles.merge(particle.toString(), 1, Integer::sum));
        System.out.printf("%s%n  position (%.2f, %.2f, %.2f) motion %s%n  effects %s%n  flags lightness_skill=%s Jump=%s StrongFall=%s SkillFallYes=%s%n  sounds %s%n  particles %s%n",
                step, player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_20184_(), player.m_21220_(),
                flags.lightness_skill, flags.Jump, flags.StrongFall, flags.SkillFallYes, level.sounds, particles);
        level.sounds.clear();
        level.particles.clear();
    }
}

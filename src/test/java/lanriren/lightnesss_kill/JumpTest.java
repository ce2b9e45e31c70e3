/*
 * Tests the R-key leap, the double jump and the strong fall on both the server and the local
 * player. Most tests tick once on the stone so the server arms Jump and StrongFall, then lift the
 * players with place and press R. Between phases, sounds and particles are read or cleared so each
 * assertion sees one phase's output.
 */
package lanriren.lightnesss_kill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import lanriren.lightnesss_kill.init.LightnessSkillModMobEffects;

class JumpTest extends HostTest {
    @Test
    void solidGroundArmsJumpAndStrongFallAndTheClientFollowsTheServer() {
        // Only the server ticks, yet the local player's flags change too, which shows the sync
        // message reaching the client.
        server.tick();
        for (Player p : both())
            assertTrue(flags(p).Jump && flags(p).StrongFall);
    }

    @Test
    void rOnTheGroundLeapsOnBothSides() {
        pressR();
        // The ground leap pushes 0.35 along +x, where both players face, and 1 upward.
        for (Player p : both())
            assertMotion(0.35, 1, 0, p);
        assertEquals(List.of("lightness_skill:jump"), sounds());
        assertEquals(40, dust());
        assertEquals(25, sparks());
    }

    @Test
    void aScreenOpenAReleaseOrAnotherKeySendsNothing() {
        // With a screen open the press is ignored; the release and the other key that follow are
        // ignored too, so neither side moves and neither level records a sound.
        Minecraft.m_91087_().f_91080_ = new Screen();
        pressR();
        Minecraft.m_91087_().f_91080_ = null;
        key(82, 0);
        key(65, 1);
        for (Player p : both())
            assertMotion(0, 0, 0, p);
        assertEquals(List.of(), sounds());
        assertEquals(List.of(), local.f_19853_.sounds);
    }

    @Test
    void theDoubleJumpWorksOnceUntilTheGroundRearmsIt() {
        // This tick on stone arms Jump.
        tick();
        // airborne with stone 1 below, where no strong fall starts
        place(64.7, false);
        pressR();
        for (Player p : both()) {
            // In the air the press gives 0.7 up instead of 1 and clears Jump.
            assertMotion(0.35, 0.7, 0, p);
            assertFalse(flags(p).Jump);
            // Motion is zeroed so the next press can be shown to add nothing.
            p.m_20256_(Vec3.f_82478_);
        }
        assertEquals(List.of("lightness_skill:jump"), sounds());
        pressR();
        assertMotion(0, 0, 0, player);
        // One tick back on the ground re-arms Jump, so the next airborne press leaps again.
        place(64, true);
        tick();
        place(64.7, false);
        pressR();
        assertMotion(0.35, 0.7, 0, player);
    }

    @Test
    void caveAirIsAirForTheRunTheJumpsAndTheStrongFall() {
        tick();
        // The cave air block under the player at y 70 must count as air. The sprint tick gives no
        // push, the first press is the airborne jump and the second starts a 79-tick strong fall.
        level.m_46597_(new BlockPos(0, 69, 0), Blocks.f_50627_.m_49966_());
        place(70, false);
        sprint(true);
        tick();
        assertMotion(0, 0, 0, player);
        pressR();
        assertMotion(0.35, 0.7, 0, player);
        assertFalse(flags(player).Jump);
        pressR();
        assertEquals(79, duration(player, LightnessSkillModMobEffects.STRONG_FALL.get()));
    }

    @Test
    void noStrongFallOnTheGround() {
        tick();
        place(67, false);
        pressR();
        // The players count as grounded before the second press, so no strong fall starts and
        // StrongFall stays armed.
        both().forEach(p -> p.f_19861_ = true);
        pressR();
        for (Player p : both()) {
            assertFalse(p.m_21023_(LightnessSkillModMobEffects.STRONG_FALL.get()));
            assertTrue(flags(p).StrongFall);
        }
    }

    @Test
    void theStrongFallHoldsBurstsAtTheTurnDivesAndEndsOnLanding() {
        tick();
        place(67, false);
        pressR();
        pressR();
        assertEquals("strongfall", animation());
        for (Player p : both())
            assertTrue(!flags(p).StrongFall && flags(p).SkillFallYes);
        // After the start tick, 79 ticks remain.
        assertEquals(79, duration(player, LightnessSkillModMobEffects.STRONG_FALL.get()));
        sounds();
        level.particles.clear();
        // The hold phase runs while more than 64 ticks remain, from 79 down to 64, which is 15
        // ticks. Each tick the local player is pushed up and the server stops it, with no sound or
        // particle.
        while (duration(player, LightnessSkillModMobEffects.STRONG_FALL.get()) > 64) {
            local.m_20256_(new Vec3(0, 1, 0));
            tick();
            // the server holds the player and its client stops
            assertMotion(0, 0, 0, local);
            assertEquals(List.of(), sounds());
            assertTrue(level.particles.isEmpty());
        }
        // The turn at 64 plays the jump sound, bursts 50 sparks and 50 dust, and sends the player
        // down at 2 per tick.
        tick();
        assertEquals(List.of("lightness_skill:jump"), sounds());
        assertEquals(50, sparks());
        assertEquals(50, dust());
        assertMotion(0, -2, 0, player);

        // stone 1 below: the block is reached
        place(64.5, false);
        level.particles.clear();
        tick();
        assertFalse(player.m_21023_(LightnessSkillModMobEffects.STRONG_FALL.get()));
        assertEquals(List.of("lightness_skill:jump"), sounds());
        assertEquals(50, dust());
        assertEquals("stop", animation());
        assertEquals(0.2f, player.f_19789_);
        assertMotion(0, 0.3, 0, player);
        // Landing clears both flags, so another strong fall needs fresh arming on the ground.
        for (Player p : both())
            assertFalse(flags(p).StrongFall || flags(p).SkillFallYes);
    }
}

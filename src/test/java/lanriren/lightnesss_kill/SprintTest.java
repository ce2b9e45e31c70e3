package lanriren.lightnesss_kill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import lanriren.lightnesss_kill.init.LightnessSkillModMobEffects;

/**
 * Tests the sprint skill, which fires on the first sprinting tick over ground while Lightness
 * boots are worn. Each test changes one condition, such as the block under the feet, rain, water
 * or the boots. It then runs the sprint and checks motion, effects, flags, sounds, particles and
 * the client animation.
 */
class SprintTest extends HostTest {
    @Test
    void theFirstSprintingTickOnStoneRunsTheSkill() {
        // One sprinting tick on stone spends lightness_skill on both sides, gives a 45-tick
        // f_19591_ effect and a push of 0.32 forward and 0.4 up. Only the server starts the
        // 40-tick DUST_COUNT.
        sprint(true);
        tick();
        assertEquals("lightness_skill_1", animation());
        for (Player p : both()) {
            assertFalse(flags(p).lightness_skill);
            assertEquals(45, duration(p, MobEffects.f_19591_));
            assertMotion(0.32, 0.4, 0, p);
        }
        assertEquals(40, duration(player, LightnessSkillModMobEffects.DUST_COUNT.get()));
        assertEquals(List.of("lightness_skill:step_on_ground"), sounds());
        assertEquals(2, sparks());
        // the dust puff of DUST_COUNT, sent by the server alone
        assertEquals(9, dust());
    }

    @Test
    void withoutLightnessBootsNothingHappens() {
        // An empty stack on the feet removes the enchantment, so neither the sprint nor R does
        // anything on either side.
        both().forEach(p -> p.m_8061_(EquipmentSlot.FEET, new ItemStack()));
        sprint(true);
        tick();
        pressR();
        for (Player p : both()) {
            assertTrue(p.m_21220_().isEmpty());
            assertMotion(0, 0, 0, p);
        }
        assertEquals(List.of(), sounds());
        assertTrue(level.particles.isEmpty());
        assertNull(animation());
    }

    @Test
    void aTaggedPlantUnderTheFeetIsNotGround() {
        // With the tagged plant in place of stone under the feet, the sprint gets no push, no
        // sound and no DUST_COUNT.
        floor(0, 0, Blocks.f_50034_);
        sprint(true);
        tick();
        assertMotion(0, 0, 0, player);
        assertEquals(List.of(), sounds());
        assertFalse(player.m_21023_(LightnessSkillModMobEffects.DUST_COUNT.get()));
    }

    @Test
    void rainGivesTheWetStepAndTheStepWaitsWhileDustCountLasts() {
        // Rain switches to the wet step. On the second sprinting tick no step plays while
        // DUST_COUNT lasts, but 2 sparks still appear and the push stays 0.32 forward with no
        // lift.
        level.m_6106_().m_5565_(true);
        sprint(true);
        tick();
        assertEquals(List.of("lightness_skill:step_on_wet_ground"), sounds());
        level.particles.clear();
        tick();
        assertEquals(List.of(), sounds());
        assertEquals(2, sparks());
        assertMotion(0.32, 0, 0, player);
    }

    @Test
    void sprintOverTheWaterSurfacePlaysTheWaterStepButNotInTheWater() {
        // Water as the top block still gives the surface boost, with the water step instead of the
        // ground one.
        floor(0, 0, Blocks.f_49990_);
        sprint(true);
        tick();
        assertEquals(List.of("lightness_skill:step_on_water"), sounds());
        assertEquals("lightness_skill_1", animation());
        assertMotion(0.32, 0.4, 0, player);

        // A tick without sprinting re-arms lightness_skill, so the later silence comes from
        // f_19798_ and not from a spent flag.
        sprint(false);
        tick();
        sprint(true);
        for (Player p : both()) {
            p.f_19798_ = true;
            p.m_20256_(Vec3.f_82478_);
        }
        tick();
        assertEquals(List.of(), sounds());
        assertMotion(0, 0, 0, player);
    }

    @Test
    void aTickWithoutTheRunResetsAndAirborneOverAirPlaysTheJump() {
        // After one tick without the run, the stop animation plays, lightness_skill is true again
        // and DUST_COUNT is gone. Then, airborne at y 67 with air below, one tick without
        // sprinting plays the jump animation with 2 sparks.
        sprint(true);
        tick();
        sprint(false);
        tick();
        assertEquals("stop", animation());
        for (Player p : both()) {
            assertTrue(flags(p).lightness_skill);
            assertFalse(p.m_21023_(LightnessSkillModMobEffects.DUST_COUNT.get()));
        }
        level.particles.clear();
        place(67, false);
        tick();
        assertEquals("jump", animation());
        assertEquals(2, sparks());
    }
}

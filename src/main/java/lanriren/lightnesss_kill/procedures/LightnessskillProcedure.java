/*
 * Each player tick in the END phase, when the feet item carries the LIGHTNESS enchantment, this
 * turns movement with m_20142_() true over solid ground or a liquid into a forward glide with step
 * sounds, spark particles and player animations. The shared state is the per-player capability
 * from LightnessSkillModVariables. lightness_skill is a one-shot flag that the 0.4 upward lift
 * consumes and that is re-armed whenever neither ground test matches. Jump, StrongFall and
 * SkillFallYes link this tick logic to StrongFallEndProcedure. The DUST_COUNT effect acts as the
 * step-sound cooldown, and SetupAnimationsProcedure.animationData supplies the animation layer
 * that each branch writes to.
 */
package lanriren.lightnesss_kill.procedures;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import lanriren.lightnesss_kill.init.LightnessSkillModEnchantments;
import lanriren.lightnesss_kill.init.LightnessSkillModMobEffects;
import lanriren.lightnesss_kill.init.LightnessSkillModParticleTypes;
import lanriren.lightnesss_kill.network.LightnessSkillModVariables;

@Mod.EventBusSubscriber
public class LightnessskillProcedure {

    //监听玩家刻事件，在事件结束时触发特定的操作
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        //当事件阶段为结束时执行
        if (event.phase == TickEvent.Phase.END) {
            //调用execute方法，传入事件、玩家所在的世界和坐标，以及玩家实体
            execute(event, event.player.f_19853_, event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
        }
    }

    /**
     * Entry point for callers that have no event. It forwards a null event, which the private
     * overload never reads.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        execute(null, world, x, y, z, entity);
    }

    /**
     * x, y and z are used only for the step sounds. Every block probe and particle reads the
     * entity's current position through m_20185_, m_20186_ and m_20189_, so the two agree only
     * when callers pass the entity's own position, as onPlayerTick does.
     */
    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        double speed = 0;
        double Yaw = 0;
        // 0.4 on the tick that uses the lightness_skill flag, else 0.
        double rise = 0;
        // Nothing below runs unless m_44843_ returns nonzero for LIGHTNESS against the FEET item.
        // Entities that are not a LivingEntity are tested with ItemStack.f_41583_ instead. With
        // the enchantment, f_19591_ is applied again on every tick for 10 ticks at amplifier 1,
        // with both boolean flags false.
        if (EnchantmentHelper.m_44843_(LightnessSkillModEnchantments.LIGHTNESS.get(), entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_) != 0) {
            if (entity instanceof LivingEntity _entity)
                _entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 10, 1, false, false));
            // Land branch. The block 0.3 below must not be a LiquidBlock, must not be air (cave air
            // included), and must not be in the three listed tags.
            if (entity.m_20142_() && !(world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.3, entity.m_20189_())).m_60734_() instanceof LiquidBlock)
                    && !world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.3, entity.m_20189_())).m_60795_()
                    && !world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.3, entity.m_20189_())).m_204336_(BlockTags.create(new ResourceLocation("minecraft:replaceable_plants")))
                    && !world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.3, entity.m_20189_())).m_204336_(BlockTags.create(new ResourceLocation("minecraft:crops")))
                    && !world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.3, entity.m_20189_())).m_204336_(BlockTags.create(new ResourceLocation("minecraft:fertilize_area")))) {
                // The orElse default is only read when the capability is absent. The writes below
                // go through ifPresent and are skipped in that case.
                if ((entity.getCapability(LightnessSkillModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LightnessSkillModVariables.PlayerVariables())).lightness_skill) {
                    if (entity instanceof Player _pl) {
                        // animationData is looked up per player. A missing entry gives null and
                        // only the animation is skipped, while the velocity change still happens.
                        ModifierLayer<IAnimation> animation = SetupAnimationsProcedure.animationData.get(_pl);
                        if (animation != null) {
                            animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("lightness_skill", "lightness_skill_1"))));
                        }
                    }
                    speed = (0.32);
                    Yaw = entity.m_146908_();
                    // The horizontal direction is yaw plus 90 degrees in the XZ plane, with length
                    // 0.32. For example, yaw 0 gives (0, 0.4, 0.32) and yaw 90 gives (-0.32, 0.4,
                    // 0), up to rounding.
                    entity.m_20256_(new Vec3((speed * Math.cos((Yaw + 90) * (Math.PI / 180))), (0.4), (speed * Math.sin((Yaw + 90) * (Math.PI / 180)))));
                    rise = 0.4;
                    // Clearing the flag makes the 0.4 lift one-shot. It becomes true again only in
                    // the final else branch, once both this test and the liquid test fail.
                    entity.getCapability(LightnessSkillModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                        capability.lightness_skill = false;
                        capability.syncPlayerVariables(entity);
                    });
                }
                // DUST_COUNT works as a cooldown: the sound plays only while the effect is absent,
                // and the effect is then applied for 40 ticks. While the conditions hold, the step
                // sound therefore repeats roughly each time the effect runs out. f_19591_ is also
                // applied here for a longer 45 ticks.
                if (!(entity instanceof LivingEntity _livingEntity2 && _livingEntity2.m_21023_(LightnessSkillModMobEffects.DUST_COUNT.get()))) {
                    if (entity instanceof LivingEntity _entity)
                        _entity.m_7292_(new MobEffectInstance(LightnessSkillModMobEffects.DUST_COUNT.get(), 40, 1, false, false));
                    if (entity instanceof LivingEntity _entity)
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 45, 1, false, false));
                    // The sound variant follows m_6533_() of the level data: false picks
                    // step_on_ground and true picks step_on_wet_ground. The else-if condition is
                    // simply the complement.
                    if (!world.m_6106_().m_6533_()) {
                        if (world instanceof Level _level) {
                            // On a level where m_5776_() is false, the sound goes through m_5594_
                            // with a null player. Otherwise m_7785_ plays it with the trailing
                            // false. The BlockPos form rounds x, y and z down to a block position.
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("lightness_skill:step_on_ground")), SoundSource.PLAYERS, 1, 1);
                            } else {
                                _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("lightness_skill:step_on_ground")), SoundSource.PLAYERS, 1, 1, false);
                            }
                        }
                    } else if (world.m_6106_().m_6533_()) {
                        if (world instanceof Level _level) {
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("lightness_skill:step_on_wet_ground")), SoundSource.PLAYERS, 1, 1);
                            } else {
                                _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("lightness_skill:step_on_wet_ground")), SoundSource.PLAYERS, 1, 1, false);
                            }
                        }
                    }
                }
                // Sparks are spawned only on a ServerLevel, 0.5 above the entity's y: 2 particles
                // with offsets 0.2, 1, 0.2 and speed 1. They appear on every qualifying tick, not
                // only when the sound plays.
                if (world instanceof ServerLevel _level)
                    _level.m_8767_((SimpleParticleType) LightnessSkillModParticleTypes.SPARK.get(), entity.m_20185_(), (entity.m_20186_() + 0.5), entity.m_20189_(), 2, 0.2, 1, 0.2, 1);
                speed = (0.32);
                Yaw = entity.m_146908_();
                // Set on every qualifying tick. It runs after the 0.4 vector above in the same
                // tick, so its vertical component is the rise: 0.4 on that tick, else 0.
                entity.m_20256_(new Vec3((speed * Math.cos((Yaw + 90) * (Math.PI / 180))), (rise), (speed * Math.sin((Yaw + 90) * (Math.PI / 180)))));
            } else if (entity.m_20142_() && world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.3, entity.m_20189_())).m_60734_() instanceof LiquidBlock
                    && !world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.3, entity.m_20189_())).m_204336_(BlockTags.create(new ResourceLocation("minecraft:replaceable_plants")))
                    && !world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.3, entity.m_20189_())).m_204336_(BlockTags.create(new ResourceLocation("minecraft:crops")))
                    && !world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.3, entity.m_20189_())).m_204336_(BlockTags.create(new ResourceLocation("minecraft:fertilize_area"))) && !entity.m_20069_()) {
                // Liquid branch. It mirrors the land branch, but needs a LiquidBlock 0.3 below and
                // a false m_20069_(). It plays only step_on_water, with no m_6533_ check.
                if ((entity.getCapability(LightnessSkillModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LightnessSkillModVariables.PlayerVariables())).lightness_skill) {
                    if (entity instanceof Player _pl) {
                        ModifierLayer<IAnimation> animation = SetupAnimationsProcedure.animationData.get(_pl);
                        if (animation != null) {
                            animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("lightness_skill", "lightness_skill_1"))));
                        }
                    }
                    speed = (0.32);
                    Yaw = entity.m_146908_();
                    entity.m_20256_(new Vec3((speed * Math.cos((Yaw + 90) * (Math.PI / 180))), (0.4), (speed * Math.sin((Yaw + 90) * (Math.PI / 180)))));
                    rise = 0.4;
                    entity.getCapability(LightnessSkillModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                        capability.lightness_skill = false;
                        capability.syncPlayerVariables(entity);
                    });
                }
                // The same cooldown as the land branch, with the same 40-tick DUST_COUNT and
                // 45-tick f_19591_.
                if (!(entity instanceof LivingEntity _livingEntity2 && _livingEntity2.m_21023_(LightnessSkillModMobEffects.DUST_COUNT.get()))) {
                    if (entity instanceof LivingEntity _entity)
                        _entity.m_7292_(new MobEffectInstance(LightnessSkillModMobEffects.DUST_COUNT.get(), 40, 1, false, false));
                    if (entity instanceof LivingEntity _entity)
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 45, 1, false, false));
                    if (world instanceof Level _level) {
                        if (!_level.m_5776_()) {
                            _level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("lightness_skill:step_on_water")), SoundSource.PLAYERS, 1, 1);
                        } else {
                            _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("lightness_skill:step_on_water")), SoundSource.PLAYERS, 1, 1, false);
                        }
                    }
                }
                if (world instanceof ServerLevel _level)
                    _level.m_8767_((SimpleParticleType) LightnessSkillModParticleTypes.SPARK.get(), entity.m_20185_(), (entity.m_20186_() + 0.5), entity.m_20189_(), 2, 0.2, 1, 0.2, 1);
                speed = (0.32);
                Yaw = entity.m_146908_();
                entity.m_20256_(new Vec3((speed * Math.cos((Yaw + 90) * (Math.PI / 180))), (rise), (speed * Math.sin((Yaw + 90) * (Math.PI / 180)))));
            } else {
                // Reached whenever neither branch matches, including when m_20142_() is false. The
                // stop animation plays only while the flag is still false. That holds only on the
                // first such tick after a lift, because the ifPresent just after sets it true on
                // every tick spent here.
                if (!(entity.getCapability(LightnessSkillModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LightnessSkillModVariables.PlayerVariables())).lightness_skill) {
                    if (entity instanceof Player _pl1) {
                        ModifierLayer<IAnimation> animation = SetupAnimationsProcedure.animationData.get(_pl1);
                        if (animation != null) {
                            animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("lightness_skill", "stop"))));
                        }
                    }
                }
                // Re-arms the one-shot lift and syncs on every tick spent in this branch, not only
                // on the change from false to true.
                entity.getCapability(LightnessSkillModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                    capability.lightness_skill = true;
                    capability.syncPlayerVariables(entity);
                });
                // Removing DUST_COUNT ends the step-sound cooldown, so the first qualifying tick
                // afterwards plays a sound at once.
                if (entity instanceof LivingEntity _entity)
                    _entity.m_21195_(LightnessSkillModMobEffects.DUST_COUNT.get());
            }
            // Jump animation check. All of these must hold: m_20096_(), m_20069_() and m_21255_()
            // are false; the player is not a spectator; the flag is true; SkillFallYes is false;
            // and the block 0.6 below is air.
            if (!entity.m_20096_() && !entity.m_20069_() && !(entity instanceof LivingEntity _livEnt ? _livEnt.m_21255_() : false)
                    && !new Object() {
                // A ServerPlayer is judged by its f_8941_ game mode. On a level where m_5776_() is
                // true, a Player is looked up by profile id through the client connection, and a
                // missing entry counts as not spectator. Any other entity returns false.
                public boolean checkGamemode(Entity _ent) {
                    if (_ent instanceof ServerPlayer _serverPlayer)
                        return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
                    else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
                        return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
                    return false;
                }
            }.checkGamemode(entity) && (entity.getCapability(LightnessSkillModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LightnessSkillModVariables.PlayerVariables())).lightness_skill
                    && !(entity.getCapability(LightnessSkillModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LightnessSkillModVariables.PlayerVariables())).SkillFallYes
                    && world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.6, entity.m_20189_())).m_60795_() && !world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.6, entity.m_20189_())).m_204336_(BlockTags.create(new ResourceLocation("minecraft:replaceable_plants")))
                    && !world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.6, entity.m_20189_())).m_204336_(BlockTags.create(new ResourceLocation("minecraft:crops")))
                    && !world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.6, entity.m_20189_())).m_204336_(BlockTags.create(new ResourceLocation("minecraft:fertilize_area")))) {
                // The lightness_skill test in this condition is read after the branches above. On
                // a tick that went through the final else branch, it is therefore already true
                // again. The jump animation is set on every tick these conditions hold, replacing
                // any stop animation set earlier in the same tick.
                if (entity instanceof Player _pl1) {
                    ModifierLayer<IAnimation> animation = SetupAnimationsProcedure.animationData.get(_pl1);
                    if (animation != null) {
                        animation.setAnimation(new KeyframeAnimationPlayer(PlayerAnimationRegistry.getAnimation(new ResourceLocation("lightness_skill", "jump"))));
                    }
                }
                if (world instanceof ServerLevel _level)
                    _level.m_8767_((SimpleParticleType) LightnessSkillModParticleTypes.SPARK.get(), entity.m_20185_(), (entity.m_20186_() + 0.5), entity.m_20189_(), 2, 0.2, 1, 0.2, 1);
            }
            // Probes 0.4 below. When that block is not air and is in none of the tags, both Jump
            // and StrongFall are set.
            if (!world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.4, entity.m_20189_())).m_60795_()
                    && !world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.4, entity.m_20189_())).m_204336_(BlockTags.create(new ResourceLocation("minecraft:replaceable_plants")))
                    && !world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.4, entity.m_20189_())).m_204336_(BlockTags.create(new ResourceLocation("minecraft:crops")))
                    && !world.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_() - 0.4, entity.m_20189_())).m_204336_(BlockTags.create(new ResourceLocation("minecraft:fertilize_area")))) {
                // Unlike the branches above, this probe makes no LiquidBlock test. Each flag is
                // written in its own ifPresent, so a qualifying tick syncs twice.
                // StrongFallEndProcedure later clears StrongFall, while nothing in this class
                // resets Jump.
                entity.getCapability(LightnessSkillModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                    capability.Jump = true;
                    capability.syncPlayerVariables(entity);
                });
                entity.getCapability(LightnessSkillModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
                    capability.StrongFall = true;
                    capability.syncPlayerVariables(entity);
                });
            }
        }
    }
}

/*
 * Drives a staged transformation pose on the player model, chosen by which KUUGAHenshin effects
 * the entity carries. setupPlayerRotations forwards each client PlayerModelEvent.SetupAngles.Post
 * to executeProcedure. That method records the current tick and then picks a branch: Pose0 wins
 * over HenshinPose, and under HenshinPose it tries Pose4, Pose3 and Pose2 in that order, falling
 * back to writing a start pose. Each branch applies the angles already stored in the entity's
 * persistent data before writing new ones, so the model trails the stored values by one event. The
 * "LeftArmTrue" flags that halt the Pose2 sweep are cleared by
 * KUUGAHenshinPose2PotionStartedappliedProcedure.
 */
package net.mcreator.kuugaanimation.procedures;

import com.mrcrayfish.obfuscate.client.event.PlayerModelEvent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.mcreator.kuugaanimation.KuugaanimationMod;
import net.mcreator.kuugaanimation.KuugaanimationModElements;
import net.mcreator.kuugaanimation.potion.KUUGAHenshinPose0Potion;
import net.mcreator.kuugaanimation.potion.KUUGAHenshinPose2Potion;
import net.mcreator.kuugaanimation.potion.KUUGAHenshinPose3Potion;
import net.mcreator.kuugaanimation.potion.KUUGAHenshinPose4Potion;
import net.mcreator.kuugaanimation.potion.KUUGAHenshinPosePotion;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@KuugaanimationModElements.ModElement.Tag
public class KUUGAHenshinAnimationProcedure extends KuugaanimationModElements.ModElement {
	/**
	 * Registration on the Forge event bus is what routes model events to setupPlayerRotations.
	 */
	public KUUGAHenshinAnimationProcedure(KuugaanimationModElements instance) {
		super(instance, 2);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Returns without effect when a dependency is null, and logs a warning only when the key is
	 * absent rather than mapped to null.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				KuugaanimationMod.LOGGER.warn("Failed to load dependency entity for procedure KUUGAHenshinAnimation!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				KuugaanimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure KUUGAHenshinAnimation!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// Steps are taken on the first model event of each game tick only, so the Pose2 sweep
		// lasts as many ticks at any frame rate. tickStep is 1 then and 0 on the tick's later events.
		double tickStep = entity.getPersistentData().func_74769_h("HenshinTick") == entity.field_70173_aa ? 0 : 1;
		// This runs before any effect check, so HenshinTick follows field_70173_aa for every
		// entity that gets this far, whether posed or not.
		entity.getPersistentData().func_74780_a("HenshinTick", entity.field_70173_aa);
		// The first match wins, so an entity with both the Pose0 and HenshinPose effects takes
		// only this branch.
		if (new Object() {
			boolean check(Entity entity) {
				if (entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == KUUGAHenshinPose0Potion.potion) {
							return true;
						}
					}
				}
				return false;
			}
		}.check(entity)) {
			playerModel.field_178723_h.field_78795_f = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightArmX")));
			playerModel.field_178723_h.field_78796_g = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightArmY")));
			playerModel.field_178723_h.field_78808_h = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightArmZ")));
			playerModel.field_178724_i.field_78795_f = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftArmX")));
			playerModel.field_178724_i.field_78796_g = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftArmY")));
			playerModel.field_178724_i.field_78808_h = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftArmZ")));
			playerModel.field_178721_j.field_78808_h = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightLegZ")));
			playerModel.field_178722_k.field_78808_h = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftLegZ")));
			// These targets are constant, so from the second event under Pose0 onward the model
			// holds one fixed pose.
			entity.getPersistentData().func_74780_a("RightArmX", -17.5);
			entity.getPersistentData().func_74780_a("RightArmY", -67.5);
			entity.getPersistentData().func_74780_a("RightArmZ", 2.5);
			entity.getPersistentData().func_74780_a("LeftArmX", -17.5);
			entity.getPersistentData().func_74780_a("LeftArmY", 67.5);
			entity.getPersistentData().func_74780_a("LeftArmZ", -2.5);
			entity.getPersistentData().func_74780_a("RightLegZ", 5);
			entity.getPersistentData().func_74780_a("LeftLegZ", -5);
		} else if (new Object() {
			boolean check(Entity entity) {
				if (entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == KUUGAHenshinPosePotion.potion) {
							return true;
						}
					}
				}
				return false;
			}
		}.check(entity)) {
			// Both top branches apply the same keys; the active sub-effect only decides what is
			// written afterwards.
			playerModel.field_178723_h.field_78795_f = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightArmX")));
			playerModel.field_178723_h.field_78796_g = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightArmY")));
			playerModel.field_178723_h.field_78808_h = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightArmZ")));
			playerModel.field_178724_i.field_78795_f = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftArmX")));
			playerModel.field_178724_i.field_78796_g = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftArmY")));
			playerModel.field_178724_i.field_78808_h = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftArmZ")));
			playerModel.field_178721_j.field_78808_h = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightLegZ")));
			playerModel.field_178722_k.field_78808_h = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftLegZ")));
			// Pose4 and Pose3 write fixed arm angles and leave RightLegZ and LeftLegZ at their
			// last stored values.
			if (new Object() {
				boolean check(Entity entity) {
					if (entity instanceof LivingEntity) {
						Collection<EffectInstance> effects = ((LivingEntity) entity).func_70651_bq();
						for (EffectInstance effect : effects) {
							if (effect.func_188419_a() == KUUGAHenshinPose4Potion.potion) {
								return true;
							}
						}
					}
					return false;
				}
			}.check(entity)) {
				entity.getPersistentData().func_74780_a("RightArmX", -35);
				entity.getPersistentData().func_74780_a("RightArmY", 90);
				entity.getPersistentData().func_74780_a("RightArmZ", 0);
				entity.getPersistentData().func_74780_a("LeftArmX", -35);
				entity.getPersistentData().func_74780_a("LeftArmY", -90);
				entity.getPersistentData().func_74780_a("LeftArmZ", 0);
			} else if (new Object() {
				boolean check(Entity entity) {
					if (entity instanceof LivingEntity) {
						Collection<EffectInstance> effects = ((LivingEntity) entity).func_70651_bq();
						for (EffectInstance effect : effects) {
							if (effect.func_188419_a() == KUUGAHenshinPose3Potion.potion) {
								return true;
							}
						}
					}
					return false;
				}
			}.check(entity)) {
				entity.getPersistentData().func_74780_a("RightArmX", -45);
				entity.getPersistentData().func_74780_a("RightArmY", -67.5);
				entity.getPersistentData().func_74780_a("RightArmZ", -5);
				entity.getPersistentData().func_74780_a("LeftArmX", -95);
				entity.getPersistentData().func_74780_a("LeftArmY", -85);
				entity.getPersistentData().func_74780_a("LeftArmZ", 90);
			} else if (new Object() {
				boolean check(Entity entity) {
					if (entity instanceof LivingEntity) {
						Collection<EffectInstance> effects = ((LivingEntity) entity).func_70651_bq();
						for (EffectInstance effect : effects) {
							if (effect.func_188419_a() == KUUGAHenshinPose2Potion.potion) {
								return true;
							}
						}
					}
					return false;
				}
			}.check(entity)) {
				// Each tick advances by one fixed step. RightArmX is not clamped: starting from -130
				// it takes 356 steps and stops at -79.9375.
				if ((entity.getPersistentData().func_74769_h("RightArmX")) < -80) {
					entity.getPersistentData().func_74780_a("RightArmX", entity.getPersistentData().func_74769_h("RightArmX") + 0.140625 * tickStep);
				}
				// RightArmY climbs from the fallback's 10 by 0.015625 a tick. Because that step
				// divides 5 evenly, it lands exactly on 15 after 320 ticks and stays there.
				if ((entity.getPersistentData().func_74769_h("RightArmY")) < 15) {
					entity.getPersistentData().func_74780_a("RightArmY", entity.getPersistentData().func_74769_h("RightArmY") + 0.015625 * tickStep);
				}
				// LeftArmX climbs from -135 by 0.140625 a tick and reaches -90 after 320 ticks.
				// The next event clamps it to -90 and sets LeftArmTrueX, and from then on the step
				// is skipped until that flag is cleared.
				if ((entity.getPersistentData().func_74769_h("LeftArmX")) >= -90) {
					entity.getPersistentData().func_74780_a("LeftArmX", -90);
					entity.getPersistentData().func_74757_a("LeftArmTrueX", true);
				} else if (!entity.getPersistentData().func_74767_n("LeftArmTrueX")) {
					entity.getPersistentData().func_74780_a("LeftArmX", entity.getPersistentData().func_74769_h("LeftArmX") + 0.140625 * tickStep);
				}
				// LeftArmY advances only inside [42.5, 85). Starting from 42.5 at 0.1328125 a
				// tick, it hits 85 after 320 ticks and is then clamped and flagged; a value below
				// 42.5 never moves.
				if ((entity.getPersistentData().func_74769_h("LeftArmY")) >= 85) {
					entity.getPersistentData().func_74780_a("LeftArmY", 85);
					entity.getPersistentData().func_74757_a("LeftArmTrueY", true);
				} else if ((entity.getPersistentData().func_74769_h("LeftArmY")) < 85
						&& (entity.getPersistentData().func_74769_h("LeftArmY")) >= 42.5) {
					if (!entity.getPersistentData().func_74767_n("LeftArmTrueY")) {
						entity.getPersistentData().func_74780_a("LeftArmY", entity.getPersistentData().func_74769_h("LeftArmY") + 0.1328125 * tickStep);
					}
				}
				// LeftArmZ advances only inside [-100, -90). Starting from -100 at 0.03125 a tick,
				// it reaches -90 after 320 ticks and is then clamped and flagged.
				if ((entity.getPersistentData().func_74769_h("LeftArmZ")) >= -90) {
					entity.getPersistentData().func_74780_a("LeftArmZ", -90);
					entity.getPersistentData().func_74757_a("LeftArmTrueZ", true);
				} else if ((entity.getPersistentData().func_74769_h("LeftArmZ")) < -90
						&& (entity.getPersistentData().func_74769_h("LeftArmZ")) >= -100) {
					if (!entity.getPersistentData().func_74767_n("LeftArmTrueZ")) {
						entity.getPersistentData().func_74780_a("LeftArmZ", entity.getPersistentData().func_74769_h("LeftArmZ") + 0.03125 * tickStep);
					}
				}
			} else {
				// This branch is taken when HenshinPose is active without Pose2, Pose3 or Pose4.
				// It rewrites the start values on every event, and these are the numbers a
				// following Pose2 sweep counts up from.
				entity.getPersistentData().func_74780_a("RightArmX", -130);
				entity.getPersistentData().func_74780_a("RightArmY", 10);
				entity.getPersistentData().func_74780_a("RightArmZ", 75);
				entity.getPersistentData().func_74780_a("LeftArmX", -135);
				entity.getPersistentData().func_74780_a("LeftArmY", 42.5);
				entity.getPersistentData().func_74780_a("LeftArmZ", -100);
				entity.getPersistentData().func_74780_a("RightLegZ", 5);
				entity.getPersistentData().func_74780_a("LeftLegZ", -5);
			}
		}
	}

	/**
	 * Runs for every player model event on the client; the effect checks inside executeProcedure
	 * decide whether anything changes.
	 */
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void setupPlayerRotations(PlayerModelEvent.SetupAngles.Post event) {
		Entity entity = event.getEntity();
		PlayerModel playerModel = event.getModelPlayer();
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("entity", entity);
		dependencies.put("playerModel", playerModel);
		dependencies.put("event", event);
		executeProcedure(dependencies);
	}
}

/*
 * Poses a player model on the client while the entity has the SplashDragonPotion effect.
 * setupPlayerRotations packs the entity and model into a map and calls executeProcedure.
 * executeProcedure keeps the pose as numbers in the entity's persistent data, so the pose carries
 * over between frames. With SplashDragonPotion alone, the pose is reset to fixed values. Once
 * SplashDragon2Potion is also active, the pose animates in two phases: first it rises toward its
 * targets, then, after the SplashTrue2 flag is set, it swings back. Last, the stored values are
 * copied onto the model's parts, with angles converted from degrees to radians.
 */
package net.mcreator.kuugaanimation.procedures;

import com.mrcrayfish.obfuscate.client.event.PlayerModelEvent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.mcreator.kuugaanimation.KuugaanimationMod;
import net.mcreator.kuugaanimation.KuugaanimationModElements;
import net.mcreator.kuugaanimation.potion.SplashDragon2Potion;
import net.mcreator.kuugaanimation.potion.SplashDragonPotion;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@KuugaanimationModElements.ModElement.Tag
public class KUUGASplashDragonProcedure extends KuugaanimationModElements.ModElement {
	public KUUGASplashDragonProcedure(KuugaanimationModElements instance) {
		super(instance, 29);
		// Registering on the Forge event bus is what lets setupPlayerRotations receive model
		// events; without it the procedure never runs.
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * A missing dependency logs a warning and stops; a key that is present but null stops without
	 * a warning. Either way, no pose value is touched.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				KuugaanimationMod.LOGGER.warn("Failed to load dependency entity for procedure KUUGASplashDragon!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				KuugaanimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure KUUGASplashDragon!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// Steps are taken on the first model event of each game tick only, so the swing lasts as
		// many ticks at any frame rate. tickStep is 1 then and 0 on the tick's later events.
		double tickStep = entity.getPersistentData().func_74769_h("SplashTick") == entity.field_70173_aa ? 0 : 1;
		entity.getPersistentData().func_74780_a("SplashTick", entity.field_70173_aa);
		// Scales every per-tick step. For example, BodyY rises by 0.1875 * 5 = 0.9375 per tick.
		double multiple = 5 * tickStep;
		// Compares each active effect by identity with SplashDragonPotion.potion. An entity that
		// is not a LivingEntity never matches, so nothing is posed for it.
		if (new Object() {
			boolean check(Entity _entity) {
				if (_entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == SplashDragonPotion.potion)
							return true;
					}
				}
				return false;
			}
		}.check(entity)) {
			// The second effect chooses between animating (present) and holding the reset starting
			// pose (absent).
			if (new Object() {
				boolean check(Entity _entity) {
					if (_entity instanceof LivingEntity) {
						Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
						for (EffectInstance effect : effects) {
							if (effect.func_188419_a() == SplashDragon2Potion.potion)
								return true;
						}
					}
					return false;
				}
			}.check(entity)) {
				// SplashTrue2 picks the phase: false steps toward the raised targets, true swings
				// back.
				if (entity.getPersistentData().func_74767_n("SplashTrue2")) {
					// Bounds are checked before stepping, so values can pass them by up to one
					// step. For example, BodyY falls 3.75 per tick and can end a little below -50.
					if (entity.getPersistentData().func_74769_h("BodyY") > -50) {
						entity.getPersistentData().func_74780_a("BodyY", (entity.getPersistentData().func_74769_h("BodyY") - 0.75 * multiple));
					}
					// Per tick, RightArmPositionZ falls 0.5, from about 5 to -4 in about 18 ticks.
					// LeftArmPositionZ rises 0.25. The two X positions move 0.0625 toward each
					// other, from the reset -5 and 5 to -3 and 3 in 32 ticks.
					if (entity.getPersistentData().func_74769_h("RightArmPositionZ") > -4) {
						entity.getPersistentData().func_74780_a("RightArmPositionZ", (entity.getPersistentData().func_74769_h("RightArmPositionZ") - 0.1 * multiple));
					}
					if (entity.getPersistentData().func_74769_h("LeftArmPositionZ") < 4) {
						entity.getPersistentData().func_74780_a("LeftArmPositionZ", (entity.getPersistentData().func_74769_h("LeftArmPositionZ") + 0.05 * multiple));
					}
					if (entity.getPersistentData().func_74769_h("RightArmPositionX") < -3) {
						entity.getPersistentData().func_74780_a("RightArmPositionX",
								(entity.getPersistentData().func_74769_h("RightArmPositionX") + 0.0125 * multiple));
					}
					if (entity.getPersistentData().func_74769_h("LeftArmPositionX") > 3) {
						entity.getPersistentData().func_74780_a("LeftArmPositionX", (entity.getPersistentData().func_74769_h("LeftArmPositionX") - 0.0125 * multiple));
					}
				} else {
					// Starting from 0, BodyY needs 54 ticks to pass 50, ending at 50.625.
					if (entity.getPersistentData().func_74769_h("BodyY") < 50) {
						entity.getPersistentData().func_74780_a("BodyY", (entity.getPersistentData().func_74769_h("BodyY") + 0.1875 * multiple));
					}
					// From the reset value 0, RightArmPositionZ reaches 5 in about 40 ticks at
					// 0.125 per tick, and LeftArmPositionZ reaches -3 in 48 ticks at 0.0625 per
					// tick.
					if (entity.getPersistentData().func_74769_h("RightArmPositionZ") < 5) {
						entity.getPersistentData().func_74780_a("RightArmPositionZ",
								(entity.getPersistentData().func_74769_h("RightArmPositionZ") + 0.025 * multiple));
					}
					if (entity.getPersistentData().func_74769_h("LeftArmPositionZ") > -3) {
						entity.getPersistentData().func_74780_a("LeftArmPositionZ",
								(entity.getPersistentData().func_74769_h("LeftArmPositionZ") - 0.0125 * multiple));
					}
					// All three targets must be met, so from the reset pose the slowest one, BodyY
					// at 54 ticks, decides when the flag flips. The other two stop stepping
					// earlier and hold their values.
					if (entity.getPersistentData().func_74769_h("BodyY") >= 50 && entity.getPersistentData().func_74769_h("RightArmPositionZ") >= 5
							&& entity.getPersistentData().func_74769_h("LeftArmPositionZ") <= -3) {
						entity.getPersistentData().func_74757_a("SplashTrue2", true);
					}
				}
			} else {
				// While only the first effect is active, every event rewrites the whole pose. So
				// when the second effect is added, the rising phase starts from these values, with
				// angles in degrees.
				entity.getPersistentData().func_74780_a("RightArmPositionX", -5);
				entity.getPersistentData().func_74780_a("LeftArmPositionX", 5);
				entity.getPersistentData().func_74780_a("RightArmPositionY", 3);
				entity.getPersistentData().func_74780_a("RightArmPositionZ", 0);
				entity.getPersistentData().func_74780_a("LeftArmPositionY", 3);
				entity.getPersistentData().func_74780_a("LeftArmPositionZ", 0);
				entity.getPersistentData().func_74780_a("BodyY", 0);
				entity.getPersistentData().func_74780_a("RightArmX", -67.5);
				entity.getPersistentData().func_74780_a("RightArmZ", 90);
				entity.getPersistentData().func_74780_a("LeftArmX", -22.5);
				entity.getPersistentData().func_74780_a("LeftArmY", 0);
				entity.getPersistentData().func_74780_a("LeftArmZ", -45);
				entity.getPersistentData().func_74780_a("RightLegX", 12.5);
				entity.getPersistentData().func_74780_a("RightLegZ", 17.5);
				entity.getPersistentData().func_74780_a("LeftLegX", -12.5);
				entity.getPersistentData().func_74780_a("LeftLegZ", -17.5);
				entity.getPersistentData().func_74780_a("HeadY", 0);
			}
			// Unlike the other stored angles, RightArmY is recomputed on every event, in both
			// branches, as the negation of field_70125_A.
			entity.getPersistentData().func_74780_a("RightArmY", 0 - entity.field_70125_A);
			// Stored positions are copied without conversion. The parts that receive the head and
			// body values get fixed zero offsets, and the parts that receive the leg angles get
			// fixed field_78798_e offsets of -1 and 1.
			playerModel.field_178723_h.field_78800_c = ((float) entity.getPersistentData().func_74769_h("RightArmPositionX"));
			playerModel.field_178724_i.field_78800_c = ((float) entity.getPersistentData().func_74769_h("LeftArmPositionX"));
			playerModel.field_178723_h.field_78797_d = ((float) entity.getPersistentData().func_74769_h("RightArmPositionY"));
			playerModel.field_178723_h.field_78798_e = ((float) entity.getPersistentData().func_74769_h("RightArmPositionZ"));
			playerModel.field_178724_i.field_78797_d = ((float) entity.getPersistentData().func_74769_h("LeftArmPositionY"));
			playerModel.field_178724_i.field_78798_e = ((float) entity.getPersistentData().func_74769_h("LeftArmPositionZ"));
			playerModel.field_78116_c.field_78797_d = 0;
			playerModel.field_78115_e.field_78797_d = 0;
			playerModel.field_78116_c.field_78798_e = 0;
			playerModel.field_78115_e.field_78798_e = 0;
			playerModel.field_178721_j.field_78798_e = -1;
			playerModel.field_178722_k.field_78798_e = 1;
			// Stored angles are in degrees and become radians here; for example, RightArmZ 90
			// becomes about 1.571.
			playerModel.field_78116_c.field_78796_g = ((float) Math.toRadians(entity.getPersistentData().func_74769_h("HeadY")));
			playerModel.field_78115_e.field_78796_g = ((float) Math.toRadians(entity.getPersistentData().func_74769_h("BodyY")));
			playerModel.field_178723_h.field_78795_f = ((float) Math.toRadians(entity.getPersistentData().func_74769_h("RightArmX")));
			playerModel.field_178723_h.field_78796_g = ((float) Math.toRadians(entity.getPersistentData().func_74769_h("RightArmY")));
			playerModel.field_178723_h.field_78808_h = ((float) Math.toRadians(entity.getPersistentData().func_74769_h("RightArmZ")));
			playerModel.field_178724_i.field_78795_f = ((float) Math.toRadians(entity.getPersistentData().func_74769_h("LeftArmX")));
			playerModel.field_178724_i.field_78796_g = ((float) Math.toRadians(entity.getPersistentData().func_74769_h("LeftArmY")));
			playerModel.field_178724_i.field_78808_h = ((float) Math.toRadians(entity.getPersistentData().func_74769_h("LeftArmZ")));
			playerModel.field_178721_j.field_78795_f = ((float) Math.toRadians(entity.getPersistentData().func_74769_h("RightLegX")));
			playerModel.field_178722_k.field_78795_f = ((float) Math.toRadians(entity.getPersistentData().func_74769_h("LeftLegX")));
			playerModel.field_178721_j.field_78808_h = ((float) Math.toRadians(entity.getPersistentData().func_74769_h("RightLegZ")));
			playerModel.field_178722_k.field_78808_h = ((float) Math.toRadians(entity.getPersistentData().func_74769_h("LeftLegZ")));
		}
	}

	/**
	 * Runs only on the client, once for each PlayerModelEvent.SetupAngles.Post event.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void setupPlayerRotations(PlayerModelEvent.SetupAngles.Post event) {
		Entity entity = event.getEntity();
		PlayerModel playerModel = event.getModelPlayer();
		// The event is put into the map as well, but executeProcedure reads only entity and
		// playerModel.
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("entity", entity);
		dependencies.put("playerModel", playerModel);
		dependencies.put("event", event);
		executeProcedure(dependencies);
	}
}

/*
 * Runs the second roll animation. Forge sends each PlayerModelEvent.SetupAngles.Post to
 * setupPlayerRotations, which packs the entity and model into a map for executeProcedure. That
 * method keeps all its state in the entity's persistent data. Roll2Tick gates stepping, RollTrue2
 * chooses between seeding the start pose and advancing it, and the degree angles and leg offsets
 * live under keys shared with the first roll and the kick-wait procedure. Whenever the effect is
 * found, the stored values are written to the model, with angles converted to radians.
 */
package net.mcreator.kuugaanimation.procedures;

import com.mrcrayfish.obfuscate.client.event.PlayerModelEvent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.mcreator.kuugaanimation.KuugaanimationMod;
import net.mcreator.kuugaanimation.KuugaanimationModElements;
import net.mcreator.kuugaanimation.potion.Roll2Potion;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Animates a roll while the entity has Roll2Potion.potion. It advances stored degree angles a
 * little on each game tick, then applies them on each model event.
 */
@KuugaanimationModElements.ModElement.Tag
public class KUUGARoll2Procedure extends KuugaanimationModElements.ModElement {

	/**
	 * The Forge bus registration here is what wires setupPlayerRotations to model events.
	 */
	public KUUGARoll2Procedure(KuugaanimationModElements instance) {
		super(instance, 25);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * A missing or null entity or playerModel ends the call before any state is touched. Only an
	 * absent key, not a null value, produces the warning.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				KuugaanimationMod.LOGGER.warn("Failed to load dependency entity for procedure KUUGARoll2!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				KuugaanimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure KUUGARoll2!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// Steps are taken on the first model event of each game tick only, so the roll lasts as
		// many ticks at any frame rate. tickStep is 1 then and 0 on the tick's later events.
		double tickStep = entity.getPersistentData().func_74769_h("Roll2Tick") == entity.field_70173_aa ? 0 : 1;
		// Roll2Tick is written on every call, with or without the effect. It is a separate key
		// from RollTick, so this procedure gates its own steps even though the first roll sees the
		// same events.
		entity.getPersistentData().func_74780_a("Roll2Tick", entity.field_70173_aa);
		// stepX is the per-tick step, in degrees, for every X angle below.
		double stepX = 3.375 * tickStep;
		// Matches the effect by reference against Roll2Potion.potion, and a non-living entity
		// never matches. Without a match nothing below runs, so this procedure leaves the model
		// unposed.
		if (new Object() {
			boolean check(Entity _entity) {
				if (_entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
					for (EffectInstance effect : effects)
						if (effect.func_188419_a() == Roll2Potion.potion)
							return true;
				}
				return false;
			}
		}.check(entity)) {
			// While RollTrue2 is false, the start pose is seeded and the flag is set, so
			// increments begin on the next tick. This procedure never clears RollTrue2.
			if (entity.getPersistentData().func_74767_n("RollTrue2")) {
				// HeadX rises from -157.5 and passes 0 on its 47th step, ending at 1.125. The leg
				// offsets move only while HeadX does, so after 47 ticks LegsPosY ends near 1.666
				// and LegsPosZ near -3.169.
				if ((entity.getPersistentData().func_74769_h("HeadX")) < 0) {
					entity.getPersistentData().func_74780_a("HeadX", (entity.getPersistentData().func_74769_h("HeadX")) + stepX);
					entity.getPersistentData().func_74780_a("LegsPosY", (entity.getPersistentData().func_74769_h("LegsPosY")) + 0.184375 * tickStep);
					entity.getPersistentData().func_74780_a("LegsPosZ", (entity.getPersistentData().func_74769_h("LegsPosZ")) - 0.13125 * tickStep);
				}
				// From -180 this takes exactly 40 steps (135 / 3.375) to reach -45, where the
				// strict comparison stops it with no overshoot.
				if ((entity.getPersistentData().func_74769_h("BodyX")) < -45) {
					entity.getPersistentData().func_74780_a("BodyX", (entity.getPersistentData().func_74769_h("BodyX")) + stepX);
				}
				// Each part checks only its own value, so parts finish on different ticks. Arms go
				// from 125 to 239.75 in 34 steps.
				if ((entity.getPersistentData().func_74769_h("RightArmX")) < 237.5) {
					entity.getPersistentData().func_74780_a("RightArmX", (entity.getPersistentData().func_74769_h("RightArmX")) + stepX);
				}
				if ((entity.getPersistentData().func_74769_h("LeftArmX")) < 237.5) {
					entity.getPersistentData().func_74780_a("LeftArmX", (entity.getPersistentData().func_74769_h("LeftArmX")) + stepX);
				}
				// Legs take 27 steps from -157.5 and stop at -66.375, just past -67.5, twenty
				// ticks before the head finishes.
				if ((entity.getPersistentData().func_74769_h("RightLegX")) < -67.5) {
					entity.getPersistentData().func_74780_a("RightLegX", (entity.getPersistentData().func_74769_h("RightLegX")) + stepX);
				}
				if ((entity.getPersistentData().func_74769_h("LeftLegX")) < -67.5) {
					entity.getPersistentData().func_74780_a("LeftLegX", (entity.getPersistentData().func_74769_h("LeftLegX")) + stepX);
				}
			} else {
				// Seeding overwrites every shared angle, including any left by the kick-wait pose.
				// The Y and Z angles are zeroed here and never stepped, so they stay zero for the
				// whole roll.
				entity.getPersistentData().func_74780_a("HeadX", -157.5);
				entity.getPersistentData().func_74780_a("BodyX", -180);
				entity.getPersistentData().func_74780_a("RightArmX", 125);
				entity.getPersistentData().func_74780_a("RightArmY", 0);
				entity.getPersistentData().func_74780_a("RightArmZ", 0);
				entity.getPersistentData().func_74780_a("LeftArmX", 125);
				entity.getPersistentData().func_74780_a("LeftArmY", 0);
				entity.getPersistentData().func_74780_a("LeftArmZ", 0);
				entity.getPersistentData().func_74780_a("RightLegX", -157.5);
				entity.getPersistentData().func_74780_a("RightLegY", 0);
				entity.getPersistentData().func_74780_a("RightLegZ", 0);
				entity.getPersistentData().func_74780_a("LeftLegX", -157.5);
				entity.getPersistentData().func_74780_a("LeftLegY", 0);
				entity.getPersistentData().func_74780_a("LeftLegZ", 0);
				entity.getPersistentData().func_74780_a("LegsPosY", -7);
				entity.getPersistentData().func_74780_a("LegsPosZ", 3);
				entity.getPersistentData().func_74757_a("RollTrue2", true);
			}
			// The stored pose goes to the model on every event, including those where tickStep is
			// 0, so each frame shows the current stored values. Both legs share the LegsPosY and
			// LegsPosZ offsets.
			playerModel.field_178721_j.field_78797_d = (float) (entity.getPersistentData().func_74769_h("LegsPosY"));
			playerModel.field_178721_j.field_78798_e = (float) (entity.getPersistentData().func_74769_h("LegsPosZ"));
			playerModel.field_178722_k.field_78797_d = (float) (entity.getPersistentData().func_74769_h("LegsPosY"));
			playerModel.field_178722_k.field_78798_e = (float) (entity.getPersistentData().func_74769_h("LegsPosZ"));
			// Angles are stored in degrees and converted here; the seeded HeadX of -157.5 gives
			// about -2.749 radians.
			playerModel.field_78116_c.field_78795_f = (float) Math.toRadians((entity.getPersistentData().func_74769_h("HeadX")));
			playerModel.field_78115_e.field_78795_f = (float) Math.toRadians((entity.getPersistentData().func_74769_h("BodyX")));
			playerModel.field_178723_h.field_78795_f = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightArmX")));
			playerModel.field_178723_h.field_78796_g = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightArmY")));
			playerModel.field_178723_h.field_78808_h = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightArmZ")));
			playerModel.field_178724_i.field_78795_f = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftArmX")));
			playerModel.field_178724_i.field_78796_g = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftArmY")));
			playerModel.field_178724_i.field_78808_h = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftArmZ")));
			playerModel.field_178721_j.field_78795_f = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightLegX")));
			playerModel.field_178721_j.field_78796_g = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightLegY")));
			playerModel.field_178721_j.field_78808_h = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightLegZ")));
			playerModel.field_178722_k.field_78795_f = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftLegX")));
			playerModel.field_178722_k.field_78796_g = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftLegY")));
			playerModel.field_178722_k.field_78808_h = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftLegZ")));
		}
	}

	/**
	 * Client-only handler for the Post phase of the model's angle setup; it builds a fresh map on
	 * every call and delegates all work to executeProcedure.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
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

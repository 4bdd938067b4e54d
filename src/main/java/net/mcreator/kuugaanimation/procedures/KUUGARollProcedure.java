/*
 * Animates the first roll while the entity has RollPotion.potion. Forge passes each
 * PlayerModelEvent.SetupAngles.Post to setupPlayerRotations, which hands the entity and model to
 * executeProcedure through a map. RollTick limits stepping to once per game tick, and RollTrue
 * decides whether the start pose is seeded or advanced. Each X angle moves 3.375 degrees per step
 * until it passes its own limit. The angle and leg-offset keys in persistent data are shared with
 * the second roll and the kick-wait pose, and they are copied onto the model after each call that
 * finds the effect.
 */
package net.mcreator.kuugaanimation.procedures;

import com.mrcrayfish.obfuscate.client.event.PlayerModelEvent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.mcreator.kuugaanimation.KuugaanimationMod;
import net.mcreator.kuugaanimation.KuugaanimationModElements;
import net.mcreator.kuugaanimation.potion.RollPotion;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@KuugaanimationModElements.ModElement.Tag
public class KUUGARollProcedure extends KuugaanimationModElements.ModElement {

	/**
	 * Without this registration on the Forge event bus, setupPlayerRotations would never be called
	 * and the roll would not show.
	 */
	public KUUGARollProcedure(KuugaanimationModElements instance) {
		super(instance, 23);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Either dependency being null ends the call early. The warning appears only for an absent
	 * key; a key mapped to null returns quietly.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				KuugaanimationMod.LOGGER.warn("Failed to load dependency entity for procedure KUUGARoll!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				KuugaanimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure KUUGARoll!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// Steps are taken on the first model event of each game tick only, so the roll lasts as
		// many ticks at any frame rate. tickStep is 1 then and 0 on the tick's later events.
		double tickStep = entity.getPersistentData().func_74769_h("RollTick") == entity.field_70173_aa ? 0 : 1;
		// RollTick is stored even when the effect is absent. It is kept apart from Roll2Tick so
		// the two roll procedures do not consume each other's tick.
		entity.getPersistentData().func_74780_a("RollTick", entity.field_70173_aa);
		// stepX is the per-tick step, in degrees, shared by every X angle below.
		double stepX = 3.375 * tickStep;
		// Compares each active effect by reference with RollPotion.potion. Entities that are not
		// LivingEntity never match, and the model is then left untouched here.
		if (new Object() {
			boolean check(Entity _entity) {
				if (_entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
					for (EffectInstance effect : effects)
						if (effect.func_188419_a() == RollPotion.potion)
							return true;
				}
				return false;
			}
		}.check(entity)) {
			// The first call with RollTrue false only seeds the start pose and sets the flag;
			// increments begin on the following tick. This procedure never resets RollTrue.
			if (entity.getPersistentData().func_74767_n("RollTrue")) {
				// HeadX climbs from 22.5 and passes 180 on its 47th step, ending at 181.125. The
				// leg offsets follow the same check, so LegsPosY goes from 10 to -1.75 and
				// LegsPosZ from -4 to 1.875.
				if ((entity.getPersistentData().func_74769_h("HeadX")) < 180) {
					entity.getPersistentData().func_74780_a("HeadX", (entity.getPersistentData().func_74769_h("HeadX")) + stepX);
					entity.getPersistentData().func_74780_a("LegsPosY", (entity.getPersistentData().func_74769_h("LegsPosY")) - 0.25 * tickStep);
					entity.getPersistentData().func_74780_a("LegsPosZ", (entity.getPersistentData().func_74769_h("LegsPosZ")) + 0.125 * tickStep);
				}
				// BodyX also needs 47 steps from 0, stopping at 158.625.
				if ((entity.getPersistentData().func_74769_h("BodyX")) < 157.5) {
					entity.getPersistentData().func_74780_a("BodyX", (entity.getPersistentData().func_74769_h("BodyX")) + stepX);
				}
				// Arms start at -55 and stop at 103.625 after 47 steps, on the same tick as the
				// head and body.
				if ((entity.getPersistentData().func_74769_h("RightArmX")) < 102.5) {
					entity.getPersistentData().func_74780_a("RightArmX", (entity.getPersistentData().func_74769_h("RightArmX")) + stepX);
				}
				if ((entity.getPersistentData().func_74769_h("LeftArmX")) < 102.5) {
					entity.getPersistentData().func_74780_a("LeftArmX", (entity.getPersistentData().func_74769_h("LeftArmX")) + stepX);
				}
				// Legs need only 35 steps from 27.5, ending at 145.625, so they settle twelve
				// ticks before the rest.
				if ((entity.getPersistentData().func_74769_h("RightLegX")) < 145) {
					entity.getPersistentData().func_74780_a("RightLegX", (entity.getPersistentData().func_74769_h("RightLegX")) + stepX);
				}
				if ((entity.getPersistentData().func_74769_h("LeftLegX")) < 145) {
					entity.getPersistentData().func_74780_a("LeftLegX", (entity.getPersistentData().func_74769_h("LeftLegX")) + stepX);
				}
			} else {
				// Start pose, which replaces any angles the kick-wait or second roll left under
				// the shared keys. The Y and Z angles are set to zero here and no branch steps
				// them.
				entity.getPersistentData().func_74780_a("HeadX", 22.5);
				entity.getPersistentData().func_74780_a("BodyX", 0);
				entity.getPersistentData().func_74780_a("RightArmX", -55);
				entity.getPersistentData().func_74780_a("RightArmY", 0);
				entity.getPersistentData().func_74780_a("RightArmZ", 0);
				entity.getPersistentData().func_74780_a("LeftArmX", -55);
				entity.getPersistentData().func_74780_a("LeftArmY", 0);
				entity.getPersistentData().func_74780_a("LeftArmZ", 0);
				entity.getPersistentData().func_74780_a("RightLegX", 27.5);
				entity.getPersistentData().func_74780_a("RightLegY", 0);
				entity.getPersistentData().func_74780_a("RightLegZ", 0);
				entity.getPersistentData().func_74780_a("LeftLegX", 27.5);
				entity.getPersistentData().func_74780_a("LeftLegY", 0);
				entity.getPersistentData().func_74780_a("LeftLegZ", 0);
				entity.getPersistentData().func_74780_a("LegsPosY", 10);
				entity.getPersistentData().func_74780_a("LegsPosZ", -4);
				entity.getPersistentData().func_74757_a("RollTrue", true);
			}
			// Leg offsets are applied on every event with the effect, not only on stepping ones,
			// and both legs get the same LegsPosY and LegsPosZ.
			playerModel.field_178721_j.field_78797_d = (float) (entity.getPersistentData().func_74769_h("LegsPosY"));
			playerModel.field_178721_j.field_78798_e = (float) (entity.getPersistentData().func_74769_h("LegsPosZ"));
			playerModel.field_178722_k.field_78797_d = (float) (entity.getPersistentData().func_74769_h("LegsPosY"));
			playerModel.field_178722_k.field_78798_e = (float) (entity.getPersistentData().func_74769_h("LegsPosZ"));
			// Each stored degree angle is converted to radians as it is applied; the seeded
			// RightArmX of -55 becomes about -0.960.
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
	 * Client-only entry point on the Post phase of angle setup; it only gathers the entity and
	 * model into a new map for executeProcedure.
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

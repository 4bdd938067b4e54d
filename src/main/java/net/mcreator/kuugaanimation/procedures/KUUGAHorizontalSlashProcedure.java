/*
 * Poses the player model on the client while the entity has the HorizontalSlash effect. Pose
 * angles in degrees live in the entity's persistent data and are applied to the model on every
 * call. With only that effect, each call writes a wound-up start pose. Once the second effect is
 * also present, RightArmX is stepped upward once per game tick until it reaches 40. The
 * constructor registers the instance so setupPlayerRotations receives each model event and passes
 * the entity and model to executeProcedure through a dependency map.
 */
package net.mcreator.kuugaanimation.procedures;

import com.mrcrayfish.obfuscate.client.event.PlayerModelEvent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.mcreator.kuugaanimation.KuugaanimationMod;
import net.mcreator.kuugaanimation.KuugaanimationModElements;
import net.mcreator.kuugaanimation.potion.HorizontalSlash2Potion;
import net.mcreator.kuugaanimation.potion.HorizontalSlashPotion;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@KuugaanimationModElements.ModElement.Tag
public class KUUGAHorizontalSlashProcedure extends KuugaanimationModElements.ModElement {
	public KUUGAHorizontalSlashProcedure(KuugaanimationModElements instance) {
		super(instance, 32);
		// Registering this instance is what lets the non-static setupPlayerRotations receive model
		// events; without it the procedure never runs from the event bus.
		MinecraftForge.EVENT_BUS.register(this);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing or null entity ends the call before the model is touched. The warning is
		// logged only when the key is absent, so a key mapped to null returns silently. The
		// playerModel check below works the same way.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				KuugaanimationMod.LOGGER.warn("Failed to load dependency entity for procedure KUUGAHorizontalSlash!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				KuugaanimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure KUUGAHorizontalSlash!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// Steps are taken on the first model event of each game tick only, so the swing lasts as
		// many ticks at any frame rate. tickStep is 1 then and 0 on the tick's later events.
		double tickStep = entity.getPersistentData().func_74769_h("SlashTick") == entity.field_70173_aa ? 0 : 1;
		// The stamp is written after the comparison, so only the first call of a tick sees a
		// different value. For example, at tick 50 with SlashTick 49, tickStep is 1, and every
		// later call in tick 50 reads 50 and gets 0.
		entity.getPersistentData().func_74780_a("SlashTick", entity.field_70173_aa);
		// The arm steps 2.25 * 4 = 9 degrees per tick.
		double multiple = 4 * tickStep;
		// Each anonymous checker scans the entity's active effects for one exact effect object. It
		// returns false for an entity that is not a LivingEntity, which leaves the model as it
		// was.
		if (new Object() {
			boolean check(Entity _entity) {
				if (_entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == HorizontalSlashPotion.potion)
							return true;
					}
				}
				return false;
			}
		}.check(entity)) {
			// With the second effect as well, the arm swings up from the wound-up value set in the
			// else branch. From -140 it reaches 40 after 20 ticks (-140 + 20 * 9) and then stops.
			// The check runs before the add, so a start off that grid could stop just under 49.
			if (new Object() {
				boolean check(Entity _entity) {
					if (_entity instanceof LivingEntity) {
						Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
						for (EffectInstance effect : effects) {
							if (effect.func_188419_a() == HorizontalSlash2Potion.potion)
								return true;
						}
					}
					return false;
				}
			}.check(entity)) {
				if (entity.getPersistentData().func_74769_h("RightArmX") < 40) {
					entity.getPersistentData().func_74780_a("RightArmX", (entity.getPersistentData().func_74769_h("RightArmX") + (2.25 * multiple)));
				}
			} else {
				// While only the first effect is active, every call writes this start pose again,
				// so RightArmX stays pinned at -140 and the swing begins from there on the first
				// tick the second effect is seen.
				entity.getPersistentData().func_74780_a("RightArmPositionX", 0);
				entity.getPersistentData().func_74780_a("RightArmPositionY", 2);
				entity.getPersistentData().func_74780_a("RightArmPositionZ", 0);
				entity.getPersistentData().func_74780_a("RightArmX", -140);
				entity.getPersistentData().func_74780_a("RightArmY", 0);
				entity.getPersistentData().func_74780_a("RightArmZ", 100);
				entity.getPersistentData().func_74780_a("LeftArmX", 0);
				entity.getPersistentData().func_74780_a("LeftArmY", 0);
				entity.getPersistentData().func_74780_a("LeftArmZ", 0);
				entity.getPersistentData().func_74780_a("RightLegX", 0);
				entity.getPersistentData().func_74780_a("RightLegZ", 10);
				entity.getPersistentData().func_74780_a("LeftLegX", 0);
				entity.getPersistentData().func_74780_a("LeftLegZ", -10);
			}
			// The pose is applied after either branch, so each call shows the start pose or the
			// stepped one. Stored angles are degrees and are converted to radians here. Of the
			// position values, only RightArmPositionY reaches the model.
			playerModel.field_178723_h.field_78797_d = (float) (entity.getPersistentData().func_74769_h("RightArmPositionY"));
			playerModel.field_178723_h.field_78795_f = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightArmX")));
			playerModel.field_178723_h.field_78796_g = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightArmY")));
			playerModel.field_178723_h.field_78808_h = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightArmZ")));
			playerModel.field_178724_i.field_78795_f = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftArmX")));
			playerModel.field_178724_i.field_78796_g = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftArmY")));
			playerModel.field_178724_i.field_78808_h = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftArmZ")));
			playerModel.field_178721_j.field_78795_f = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightLegX")));
			playerModel.field_178722_k.field_78795_f = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftLegX")));
			playerModel.field_178721_j.field_78808_h = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightLegZ")));
			playerModel.field_178722_k.field_78808_h = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftLegZ")));
		}
	}

	/**
	 * Client only. This runs after every model angle setup, so the pose above overrides the default
	 * one on every call, while its step is taken once per game tick.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void setupPlayerRotations(PlayerModelEvent.SetupAngles.Post event) {
		Entity entity = event.getEntity();
		PlayerModel playerModel = event.getModelPlayer();
		// A fresh map is built for each event, so nothing carries over between calls except what
		// the procedure stores in the entity's persistent data.
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("entity", entity);
		dependencies.put("playerModel", playerModel);
		dependencies.put("event", event);
		executeProcedure(dependencies);
	}
}

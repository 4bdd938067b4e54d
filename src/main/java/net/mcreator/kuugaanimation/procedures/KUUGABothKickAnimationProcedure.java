/*
 * Poses the player model for a kick while the entity carries the BothRiderKickAnimationPotion
 * effect. The Forge bus hands each PlayerModelEvent.SetupAngles.Post to setupPlayerRotations,
 * which packs the entity and the model into a dependency map for executeProcedure. That method
 * first copies angles onto the model. They are stored in degrees in the entity's persistent data,
 * under keys such as "BodyX" and "RightLegY", and are set in radians. Only afterwards does it
 * write the kick values back under the same keys, which KUUGAHenshinAnimationProcedure also reads
 * and writes.
 */
package net.mcreator.kuugaanimation.procedures;

import com.mrcrayfish.obfuscate.client.event.PlayerModelEvent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.mcreator.kuugaanimation.KuugaanimationMod;
import net.mcreator.kuugaanimation.KuugaanimationModElements;
import net.mcreator.kuugaanimation.potion.BothRiderKickAnimationPotion;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@KuugaanimationModElements.ModElement.Tag
public class KUUGABothKickAnimationProcedure extends KuugaanimationModElements.ModElement {
	/**
	 * Registering on the Forge event bus is what lets setupPlayerRotations receive model events.
	 */
	public KUUGABothKickAnimationProcedure(KuugaanimationModElements instance) {
		super(instance, 27);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Returns without effect when either dependency maps to null. The warning is logged only when
	 * the key is absent altogether, so a key mapped to null gives no log line.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				KuugaanimationMod.LOGGER.warn("Failed to load dependency entity for procedure KUUGABothKickAnimation!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				KuugaanimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure KUUGABothKickAnimation!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// Scans the active effects for BothRiderKickAnimationPotion.potion by identity, and is
		// false for any entity that is not a LivingEntity, so those are never posed.
		if (new Object() {
			boolean check(Entity entity) {
				if (entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == BothRiderKickAnimationPotion.potion) {
							return true;
						}
					}
				}
				return false;
			}
		}.check(entity)) {
			// These four values are fixed constants set on every matching event, unlike the
			// rotations below, which come from stored data.
			playerModel.field_178721_j.field_78797_d = 7.75f;
			playerModel.field_178721_j.field_78798_e = -7.5f;
			playerModel.field_178722_k.field_78797_d = 7.75f;
			playerModel.field_178722_k.field_78798_e = -7.5f;
			// Stored degrees become radians here; for example, a stored BodyX of -45 gives about
			// -0.785.
			playerModel.field_78115_e.field_78795_f = (float) Math.toRadians((entity.getPersistentData().func_74769_h("BodyX")));
			playerModel.field_178723_h.field_78795_f = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightArmX")));
			playerModel.field_178723_h.field_78796_g = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightArmY")));
			playerModel.field_178723_h.field_78808_h = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightArmZ")));
			playerModel.field_178724_i.field_78795_f = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftArmX")));
			playerModel.field_178724_i.field_78796_g = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftArmY")));
			playerModel.field_178724_i.field_78808_h = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftArmZ")));
			playerModel.field_178721_j.field_78795_f = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightLegX")));
			playerModel.field_178722_k.field_78795_f = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftLegX")));
			playerModel.field_178721_j.field_78796_g = (float) Math.toRadians((entity.getPersistentData().func_74769_h("RightLegY")));
			playerModel.field_178722_k.field_78796_g = (float) Math.toRadians((entity.getPersistentData().func_74769_h("LeftLegY")));
			// Writing after applying means each event shows what the previous event stored. The
			// first event under the effect shows whatever an earlier animation left under these
			// keys, and every event after that shows this constant pose.
			entity.getPersistentData().func_74780_a("BodyX", -45);
			entity.getPersistentData().func_74780_a("RightArmX", -45);
			entity.getPersistentData().func_74780_a("RightArmY", 45);
			entity.getPersistentData().func_74780_a("RightArmZ", 0);
			entity.getPersistentData().func_74780_a("LeftArmX", -45);
			entity.getPersistentData().func_74780_a("LeftArmY", 0);
			entity.getPersistentData().func_74780_a("LeftArmZ", -112.5);
			entity.getPersistentData().func_74780_a("RightLegX", -67.5);
			entity.getPersistentData().func_74780_a("LeftLegX", -67.5);
			entity.getPersistentData().func_74780_a("RightLegY", 2.5);
			entity.getPersistentData().func_74780_a("LeftLegY", -2.5);
		}
	}

	/**
	 * Runs for every player model event on the client; whether the model changes is decided inside
	 * executeProcedure.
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

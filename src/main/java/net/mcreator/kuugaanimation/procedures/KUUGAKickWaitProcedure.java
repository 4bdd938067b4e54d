/*
 * Holds a player model in a fixed kick-wait pose while the entity has RiderKickWaitPotion.potion.
 * Forge sends each PlayerModelEvent.SetupAngles.Post to setupPlayerRotations, which packs the
 * entity and model into a map and calls executeProcedure. That method gives four model parts fixed
 * position offsets and sets twelve rotations from degree values kept in the entity's persistent
 * data. It then writes the fixed pose back under those keys. The keys, such as HeadX and
 * RightArmZ, are the same ones the roll procedures step, so the stored pose is state shared among
 * all three.
 */
package net.mcreator.kuugaanimation.procedures;

import com.mrcrayfish.obfuscate.client.event.PlayerModelEvent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.mcreator.kuugaanimation.KuugaanimationMod;
import net.mcreator.kuugaanimation.KuugaanimationModElements;
import net.mcreator.kuugaanimation.potion.RiderKickWaitPotion;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@KuugaanimationModElements.ModElement.Tag
public class KUUGAKickWaitProcedure extends KuugaanimationModElements.ModElement {

	/**
	 * Registering on the Forge event bus is what lets setupPlayerRotations receive model events;
	 * without it the pose is never applied.
	 */
	public KUUGAKickWaitProcedure(KuugaanimationModElements instance) {
		super(instance, 18);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Returns without posing when either dependency is null. A warning is logged only when the key
	 * is absent, so a key that is present with a null value fails silently.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				KuugaanimationMod.LOGGER.warn("Failed to load dependency entity for procedure KUUGAKickWait!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				KuugaanimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure KUUGAKickWait!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// True only for a LivingEntity that carries an effect which is the same
		// RiderKickWaitPotion.potion instance, compared by reference. Any other entity, or one
		// without the effect, leaves the model as it was.
		if (new Object() {
			boolean check(Entity _entity) {
				if (_entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
					for (EffectInstance effect : effects)
						if (effect.func_188419_a() == RiderKickWaitPotion.potion)
							return true;
				}
				return false;
			}
		}.check(entity)) {
			// These offsets are constants applied on every event while the effect lasts; nothing
			// here puts them back when it ends.
			playerModel.field_178723_h.field_78797_d = 4;
			playerModel.field_178724_i.field_78797_d = 4;
			playerModel.field_78116_c.field_78797_d = 1;
			playerModel.field_78115_e.field_78797_d = 0.75f;
			playerModel.field_78116_c.field_78798_e = -2;
			playerModel.field_78115_e.field_78798_e = -2;
			playerModel.field_178723_h.field_78798_e = -2;
			playerModel.field_178724_i.field_78798_e = -2;
			// Angles are read before the writes below. The first event with the effect therefore
			// shows whatever was stored before, possibly a roll's last pose, and later events show
			// the kick-wait pose. For example, a RightArmZ of 62.5 degrees becomes about 1.091
			// radians.
			playerModel.field_78116_c.field_78795_f = (float) Math.toRadians((entity.getPersistentData().func_74769_h("HeadX")));
			playerModel.field_78115_e.field_78795_f = (float) Math.toRadians((entity.getPersistentData().func_74769_h("BodyX")));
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
			// Rewritten on every call with the same values, which also replaces any angles a roll
			// procedure left under these keys.
			entity.getPersistentData().func_74780_a("HeadX", 2.5);
			entity.getPersistentData().func_74780_a("BodyX", 10);
			entity.getPersistentData().func_74780_a("RightArmX", -7.5);
			entity.getPersistentData().func_74780_a("RightArmY", -12.5);
			entity.getPersistentData().func_74780_a("RightArmZ", 62.5);
			entity.getPersistentData().func_74780_a("LeftArmX", -7.5);
			entity.getPersistentData().func_74780_a("LeftArmY", 12.5);
			entity.getPersistentData().func_74780_a("LeftArmZ", -62.5);
			entity.getPersistentData().func_74780_a("RightLegX", 12.5);
			entity.getPersistentData().func_74780_a("RightLegZ", 17.5);
			entity.getPersistentData().func_74780_a("LeftLegX", -12.5);
			entity.getPersistentData().func_74780_a("LeftLegZ", -17.5);
		}
	}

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

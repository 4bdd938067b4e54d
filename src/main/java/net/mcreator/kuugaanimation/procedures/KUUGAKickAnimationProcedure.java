/*
 * Poses the player model on the client while the entity has the RiderKickAnimation effect. On each
 * model event it moves both legs to constant positions and sets body, arm and leg rotations from
 * angles in the entity's persistent data. Only after that does it store the kick's target angles.
 * Because the read comes before the write, the first event of the effect shows the previously
 * stored angles and every later event shows the constant kick pose. The keys are shared with the
 * other procedures here, so the stored kick angles remain for them to read after this effect ends.
 */
package net.mcreator.kuugaanimation.procedures;

import com.mrcrayfish.obfuscate.client.event.PlayerModelEvent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.mcreator.kuugaanimation.KuugaanimationMod;
import net.mcreator.kuugaanimation.KuugaanimationModElements;
import net.mcreator.kuugaanimation.potion.RiderKickAnimationPotion;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@KuugaanimationModElements.ModElement.Tag
public class KUUGAKickAnimationProcedure extends KuugaanimationModElements.ModElement {
	public KUUGAKickAnimationProcedure(KuugaanimationModElements instance) {
		super(instance, 16);
		MinecraftForge.EVENT_BUS.register(this);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing or null dependency ends the call without changing the model; a warning is
		// logged only when the key is absent from the map.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				KuugaanimationMod.LOGGER.warn("Failed to load dependency entity for procedure KUUGAKickAnimation!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				KuugaanimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure KUUGAKickAnimation!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		if (new Object() {
			boolean check(Entity _entity) {
				if (_entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == RiderKickAnimationPotion.potion)
							return true;
					}
				}
				return false;
			}
		}.check(entity)) {
			// Only the legs are repositioned, with literal values that apply from the first event.
			// The arms and body keep the positions they already had for this call.
			playerModel.field_178721_j.field_78797_d = 7.75f;
			playerModel.field_178721_j.field_78798_e = -7.5f;
			playerModel.field_178722_k.field_78797_d = 4;
			playerModel.field_178722_k.field_78798_e = -8.5f;
			// Only the body's X rotation is driven, from BodyX. Once the value below is stored,
			// -45 degrees becomes about -0.785 radians.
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
			// Every target here is constant, so after the first event the pose does not change
			// while the effect lasts. The mirrored leg Y values, 2.5 and -2.5, turn the legs
			// slightly apart.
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

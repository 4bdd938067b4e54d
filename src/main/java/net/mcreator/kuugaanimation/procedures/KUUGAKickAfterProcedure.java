/*
 * Poses the player model on the client while the entity has the RiderKickAfter effect. On each
 * model event it moves head, body, arms and legs to constant positions offset sideways by Xside,
 * then sets their rotations from angles in the entity's persistent data. Only after that does it
 * write the kick's target angles. So the first event of the effect shows whatever those keys held
 * before, including RightArmX and other keys the slash and kick procedures also write, and later
 * events show the constant pose. setupPlayerRotations, registered by the constructor, passes each
 * event in through the dependency map.
 */
package net.mcreator.kuugaanimation.procedures;

import com.mrcrayfish.obfuscate.client.event.PlayerModelEvent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.mcreator.kuugaanimation.KuugaanimationMod;
import net.mcreator.kuugaanimation.KuugaanimationModElements;
import net.mcreator.kuugaanimation.potion.RiderKickAfterPotion;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@KuugaanimationModElements.ModElement.Tag
public class KUUGAKickAfterProcedure extends KuugaanimationModElements.ModElement {
	public KUUGAKickAfterProcedure(KuugaanimationModElements instance) {
		super(instance, 20);
		MinecraftForge.EVENT_BUS.register(this);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing or null dependency ends the call without changing the model; a warning is
		// logged only when the key is absent from the map.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				KuugaanimationMod.LOGGER.warn("Failed to load dependency entity for procedure KUUGAKickAfter!");
			return;
		}
		if (dependencies.get("playerModel") == null) {
			if (!dependencies.containsKey("playerModel"))
				KuugaanimationMod.LOGGER.warn("Failed to load dependency playerModel for procedure KUUGAKickAfter!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		PlayerModel playerModel = (PlayerModel) dependencies.get("playerModel");
		// Xside shifts the first position coordinate of every part by the same amount, which keeps
		// the parts' spacing while moving the whole figure. For example, the head goes to -3 + 5 =
		// 2, the right arm to -8 + 5 = -3 and the left arm to 0 + 5 = 5.
		double Xside = 5;
		if (new Object() {
			boolean check(Entity _entity) {
				if (_entity instanceof LivingEntity) {
					Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
					for (EffectInstance effect : effects) {
						if (effect.func_188419_a() == RiderKickAfterPotion.potion)
							return true;
					}
				}
				return false;
			}
		}.check(entity)) {
			// The positions are literal values set on every call and do not depend on stored data,
			// so they take effect from the first event of the effect, one event before the
			// rotations do.
			playerModel.field_78116_c.field_78800_c = (float) (-3 + Xside);
			playerModel.field_78116_c.field_78797_d = 8;
			playerModel.field_78116_c.field_78798_e = 0;
			playerModel.field_78115_e.field_78800_c = (float) (-3 + Xside);
			playerModel.field_78115_e.field_78797_d = 8;
			playerModel.field_78115_e.field_78798_e = 0;
			playerModel.field_178723_h.field_78800_c = (float) (-8 + Xside);
			playerModel.field_178723_h.field_78797_d = 9;
			playerModel.field_178723_h.field_78798_e = -1;
			playerModel.field_178724_i.field_78800_c = (float) (0 + Xside);
			playerModel.field_178724_i.field_78797_d = 13;
			playerModel.field_178724_i.field_78798_e = 0;
			playerModel.field_178721_j.field_78800_c = (float) (-10 + Xside);
			playerModel.field_178721_j.field_78797_d = 14;
			playerModel.field_178721_j.field_78798_e = -3;
			playerModel.field_178722_k.field_78800_c = (float) (-5 + Xside);
			playerModel.field_178722_k.field_78797_d = 22;
			playerModel.field_178722_k.field_78798_e = -1;
			// These reads happen before the writes below, so on the first event of the effect they
			// use the angles left by any earlier pose stored under the same keys.
			playerModel.field_78116_c.field_78808_h = (float) Math.toRadians((entity.getPersistentData().func_74769_h("HeadZ")));
			playerModel.field_78115_e.field_78808_h = (float) Math.toRadians((entity.getPersistentData().func_74769_h("BodyZ")));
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
			// Writing the targets after applying them makes the rotations lag one event behind.
			// The values also stay in the persistent data after the effect ends, where any
			// procedure sharing these keys reads them.
			entity.getPersistentData().func_74780_a("HeadZ", 22.5);
			entity.getPersistentData().func_74780_a("BodyZ", 22.5);
			entity.getPersistentData().func_74780_a("RightArmX", -45);
			entity.getPersistentData().func_74780_a("RightArmY", 22.5);
			entity.getPersistentData().func_74780_a("RightArmZ", 90);
			entity.getPersistentData().func_74780_a("LeftArmX", 0);
			entity.getPersistentData().func_74780_a("LeftArmY", 0);
			entity.getPersistentData().func_74780_a("LeftArmZ", 0);
			entity.getPersistentData().func_74780_a("RightLegX", -22.5);
			entity.getPersistentData().func_74780_a("RightLegY", 0);
			entity.getPersistentData().func_74780_a("RightLegZ", 0);
			entity.getPersistentData().func_74780_a("LeftLegX", 90);
			entity.getPersistentData().func_74780_a("LeftLegY", 0);
			entity.getPersistentData().func_74780_a("LeftLegZ", 0);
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

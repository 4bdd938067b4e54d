/*
 * Creates the kuuga_henshin_pose_2 effect at class load and registers it through the effect
 * registry event. It also links two Effect hooks to procedures. Each hook builds a new map holding
 * the living entity under "entity" and passes it to either the Startedapplied procedure or the
 * Expires procedure.
 */
package net.mcreator.kuugaanimation.potion;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.kuugaanimation.KuugaanimationModElements;
import net.mcreator.kuugaanimation.procedures.KUUGAHenshinPose2PotionExpiresProcedure;
import net.mcreator.kuugaanimation.procedures.KUUGAHenshinPose2PotionStartedappliedProcedure;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Holds the status effect kuugaanimation:kuuga_henshin_pose_2 in potion, which the procedures
 * compare active effects against, and registers it on the mod event bus.
 */
@KuugaanimationModElements.ModElement.Tag
public class KUUGAHenshinPose2Potion extends KuugaanimationModElements.ModElement {
	/**
	 * The registry stores this exact object.
	 */
	public static final Effect potion = new EffectCustom();

	public KUUGAHenshinPose2Potion(KuugaanimationModElements instance) {
		// Sortid 4 sits between pose_0's 3 and pose_3's 5 in the element list.
		super(instance, 4);
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void registerEffect(RegistryEvent.Register<Effect> event) {
		event.getRegistry().register(potion);
	}

	public static class EffectCustom extends Effect {
		public EffectCustom() {
			super(EffectType.NEUTRAL, -1);
			setRegistryName("kuugaanimation", "kuuga_henshin_pose_2");
		}

		@Override
		public void func_111185_a(LivingEntity entity, AttributeModifierManager attributeMap, int amplifier) {
			// The superclass hook runs first, so its work is finished before the procedure sees
			// the entity.
			super.func_111185_a(entity, attributeMap, amplifier);
			// A fresh map is made on each call. The procedure reads "entity" from it, and the test
			// shows it logs a warning when that key is absent.
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("entity", entity);
			KUUGAHenshinPose2PotionStartedappliedProcedure.executeProcedure(dependencies);
		}

		@Override
		public void func_111187_a(LivingEntity entity, AttributeModifierManager attributeMap, int amplifier) {
			// Same order as the other hook: the superclass first, then the Expires procedure with
			// a new single-key map.
			super.func_111187_a(entity, attributeMap, amplifier);
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("entity", entity);
			KUUGAHenshinPose2PotionExpiresProcedure.executeProcedure(dependencies);
		}
	}
}

/*
 * Builds the rider_kick_after effect at class load and registers it on the effect registry event.
 * It runs RiderKickAfterOnPotionActiveTickProcedure from the per-tick hook. The readiness override
 * returns true, so that hook runs on every tick.
 */
package net.mcreator.kuugaanimation.potion;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.kuugaanimation.KuugaanimationModElements;
import net.mcreator.kuugaanimation.procedures.RiderKickAfterOnPotionActiveTickProcedure;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Holds the status effect kuugaanimation:rider_kick_after in potion, which the procedures compare
 * active effects against, and registers it on the mod event bus.
 */
@KuugaanimationModElements.ModElement.Tag
public class RiderKickAfterPotion extends KuugaanimationModElements.ModElement {
	/**
	 * One shared instance, used both for registration and for the procedures' checks of active
	 * effects.
	 */
	public static final Effect potion = new EffectCustom();

	public RiderKickAfterPotion(KuugaanimationModElements instance) {
		super(instance, 19);
		// Sortid 19 places this element between rider_kick_wait's 17 and roll's 22.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void registerEffect(RegistryEvent.Register<Effect> event) {
		event.getRegistry().register(potion);
	}

	public static class EffectCustom extends Effect {
		public EffectCustom() {
			super(EffectType.NEUTRAL, -1);
			setRegistryName("kuugaanimation", "rider_kick_after");
		}

		@Override
		public void func_76394_a(LivingEntity entity, int amplifier) {
			// The superclass tick behaviour runs before the procedure.
			super.func_76394_a(entity, amplifier);
			// A new map is made each tick, holding only the entity under "entity".
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("entity", entity);
			RiderKickAfterOnPotionActiveTickProcedure.executeProcedure(dependencies);
		}

		/**
		 * Ready on every tick, so the tick procedure runs each tick.
		 */
		@Override
		public boolean func_76397_a(int duration, int amplifier) {
			return true;
		}
	}
}

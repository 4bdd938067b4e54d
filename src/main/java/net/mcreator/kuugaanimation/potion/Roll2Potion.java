/*
 * Builds the roll_2 effect at class load and adds it to the registry when the effect registry
 * event arrives on the mod event bus. No hooks are overridden.
 */
package net.mcreator.kuugaanimation.potion;

import net.mcreator.kuugaanimation.KuugaanimationModElements;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Holds the status effect kuugaanimation:roll_2 in potion, which the procedures compare active
 * effects against, and registers it on the mod event bus.
 */
@KuugaanimationModElements.ModElement.Tag
public class Roll2Potion extends KuugaanimationModElements.ModElement {
	/**
	 * The same object the registry holds.
	 */
	public static final Effect potion = new EffectCustom();

	public Roll2Potion(KuugaanimationModElements instance) {
		// Sortid 24 follows roll's 22. Subscribing here is what lets registerEffect receive the
		// event.
		super(instance, 24);
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void registerEffect(RegistryEvent.Register<Effect> event) {
		event.getRegistry().register(potion);
	}

	public static class EffectCustom extends Effect {
		public EffectCustom() {
			super(EffectType.NEUTRAL, -1);
			setRegistryName("kuugaanimation", "roll_2");
		}
	}
}

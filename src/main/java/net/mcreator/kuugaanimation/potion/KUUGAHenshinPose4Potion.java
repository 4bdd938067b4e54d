/*
 * Builds the kuuga_henshin_pose_4 effect as a static instance at class load and adds it to the
 * registry on the mod event bus's effect registry event. No Effect hooks are overridden.
 */
package net.mcreator.kuugaanimation.potion;

import net.mcreator.kuugaanimation.KuugaanimationModElements;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Holds the status effect kuugaanimation:kuuga_henshin_pose_4 in potion, which the procedures
 * compare active effects against, and registers it on the mod event bus.
 */
@KuugaanimationModElements.ModElement.Tag
public class KUUGAHenshinPose4Potion extends KuugaanimationModElements.ModElement {
	/**
	 * The same object that registration adds and that the procedures compare against.
	 */
	public static final Effect potion = new EffectCustom();

	public KUUGAHenshinPose4Potion(KuugaanimationModElements instance) {
		// Sortid 6 orders this element after pose_3's 5. Without this subscription the effect
		// would stay unregistered.
		super(instance, 6);
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void registerEffect(RegistryEvent.Register<Effect> event) {
		event.getRegistry().register(potion);
	}

	public static class EffectCustom extends Effect {
		public EffectCustom() {
			super(EffectType.NEUTRAL, -1);
			setRegistryName("kuugaanimation", "kuuga_henshin_pose_4");
		}
	}
}

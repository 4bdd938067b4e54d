/*
 * Registers a mod element whose executeProcedure accepts a dependency map and changes nothing.
 */
package net.mcreator.kuugaanimation.procedures;

import java.util.Map;

import net.mcreator.kuugaanimation.KuugaanimationModElements;

@KuugaanimationModElements.ModElement.Tag
public class KUUGAHenshinPose2PotionExpiresProcedure extends KuugaanimationModElements.ModElement {
	public KUUGAHenshinPose2PotionExpiresProcedure(KuugaanimationModElements instance) {
		super(instance, 8);
	}

	/**
	 * Reads no dependencies, so any map, even an empty one, is accepted.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
	}
}

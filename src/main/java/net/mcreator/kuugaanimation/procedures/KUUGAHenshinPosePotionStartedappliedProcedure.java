/*
 * Registers a mod element whose executeProcedure takes a dependency map and leaves the entity and
 * its stored pose values untouched.
 */
package net.mcreator.kuugaanimation.procedures;

import java.util.Map;

import net.mcreator.kuugaanimation.KuugaanimationModElements;

@KuugaanimationModElements.ModElement.Tag
public class KUUGAHenshinPosePotionStartedappliedProcedure extends KuugaanimationModElements.ModElement {
	public KUUGAHenshinPosePotionStartedappliedProcedure(KuugaanimationModElements instance) {
		super(instance, 11);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
	}
}

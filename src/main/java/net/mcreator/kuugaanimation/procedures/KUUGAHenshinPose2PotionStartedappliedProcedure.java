/*
 * Clears the three flags that stop the left arm once the Pose2 sweep in
 * KUUGAHenshinAnimationProcedure reaches its limits. Without an entity it logs or silently
 * returns, following the same null rule as the other procedures.
 */
package net.mcreator.kuugaanimation.procedures;

import java.util.Map;

import net.mcreator.kuugaanimation.KuugaanimationMod;
import net.mcreator.kuugaanimation.KuugaanimationModElements;
import net.minecraft.entity.Entity;

@KuugaanimationModElements.ModElement.Tag
public class KUUGAHenshinPose2PotionStartedappliedProcedure extends KuugaanimationModElements.ModElement {
	public KUUGAHenshinPose2PotionStartedappliedProcedure(KuugaanimationModElements instance) {
		super(instance, 10);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				KuugaanimationMod.LOGGER.warn("Failed to load dependency entity for procedure KUUGAHenshinPose2PotionStartedapplied!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Without this reset, a left arm put back at its start values would stay there during a
		// later Pose2 sweep, because set flags skip every step.
		entity.getPersistentData().func_74757_a("LeftArmTrueX", false);
		entity.getPersistentData().func_74757_a("LeftArmTrueY", false);
		entity.getPersistentData().func_74757_a("LeftArmTrueZ", false);
	}
}

/*
 * Declares a mod element whose executeProcedure accepts a dependency map and does nothing with it.
 */
package net.mcreator.kuugaanimation.procedures;

import java.util.Map;

import net.mcreator.kuugaanimation.KuugaanimationModElements;

@KuugaanimationModElements.ModElement.Tag
public class RiderKickAfterOnPotionActiveTickProcedure extends KuugaanimationModElements.ModElement {
	public RiderKickAfterOnPotionActiveTickProcedure(KuugaanimationModElements instance) {
		super(instance, 21);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
	}
}

// Stand-in for Minecraft 1.16.5's LivingEntity (host stub): its active effects, their start and end
// hooks, and the effect part of its tick. Effects here last until taken away.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;

public class LivingEntity extends Entity {
	private final Map<Effect, EffectInstance> activeEffects = new LinkedHashMap<>();
	private final AttributeModifierManager attributes = new AttributeModifierManager();

	/** getActivePotionEffects. */
	public Collection<EffectInstance> func_70651_bq() {
		return activeEffects.values();
	}

	/** addPotionEffect: makes the effect active and runs its start hook. */
	public boolean func_195064_c(EffectInstance instance) {
		// An effect already active is replaced and its start hook rerun; the game merges them.
		activeEffects.put(instance.func_188419_a(), instance);
		instance.func_188419_a().func_111185_a(this, attributes, instance.func_76458_c());
		return true;
	}

	/** removePotionEffect: runs the end hook of the effect if it was active. */
	public boolean func_195063_d(Effect effect) {
		EffectInstance removed = activeEffects.remove(effect);
		if (removed == null)
			return false;
		effect.func_111187_a(this, attributes, removed.func_76458_c());
		return true;
	}

	/** tick: counts the tick, as the world does before it, and performs each ready active effect. */
	public void func_70071_h_() {
		field_70173_aa++;
		for (EffectInstance instance : new ArrayList<>(activeEffects.values())) {
			// Durations never count down here, unlike the game's.
			if (instance.func_188419_a().func_76397_a(instance.func_76459_b(), instance.func_76458_c()))
				instance.func_188419_a().func_76394_a(this, instance.func_76458_c());
		}
	}
}

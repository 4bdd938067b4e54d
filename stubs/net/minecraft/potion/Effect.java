// Stand-in for Minecraft 1.16.5's Effect (host stub): a registry entry with the hooks that effects
// override. By default no hook does anything and no tick is ready.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Unlike the game's, attribute modifiers cannot be attached, so base start and end hooks apply
 * nothing.
 */
public class Effect extends ForgeRegistryEntry<Effect> {
	/** The type and colour only matter to the game's screens, which the stand-in host has none of. */
	protected Effect(EffectType type, int liquidColor) {
	}

	/** performEffect: runs on each tick that isReady allows. */
	public void func_76394_a(LivingEntity entity, int amplifier) {
	}

	/** isReady. */
	public boolean func_76397_a(int duration, int amplifier) {
		return false;
	}

	/** applyAttributesModifiersToEntity: runs when the effect starts. */
	public void func_111185_a(LivingEntity entity, AttributeModifierManager attributeMap, int amplifier) {
	}

	/** removeAttributesModifiersFromEntity: runs when the effect ends. */
	public void func_111187_a(LivingEntity entity, AttributeModifierManager attributeMap, int amplifier) {
	}
}

// Stand-in for Minecraft 1.16.5's EffectType (host stub).
package net.minecraft.potion;

public enum EffectType {
	BENEFICIAL, HARMFUL, NEUTRAL
}

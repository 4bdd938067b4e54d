// Stand-in for Minecraft 1.16.5's EffectInstance (host stub): an effect with its duration and
// amplifier.
package net.minecraft.potion;

public class EffectInstance {
	private final Effect effect;
	/**
	 * Final here; the game's instance counts its duration down.
	 */
	private final int duration;
	private final int amplifier;

	public EffectInstance(Effect effect, int duration, int amplifier) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	/** getPotion. */
	public Effect func_188419_a() {
		return effect;
	}

	/** getDuration. */
	public int func_76459_b() {
		return duration;
	}

	/** getAmplifier. */
	public int func_76458_c() {
		return amplifier;
	}
}

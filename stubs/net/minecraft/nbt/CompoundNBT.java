// Stand-in for Minecraft 1.16.5's CompoundNBT (host stub): a named map of numeric tags, with only
// the members that the mod calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT {
	/**
	 * Holds numbers only; the game's compound holds any tag type.
	 */
	private final Map<String, Number> tags = new HashMap<>();

	/** putDouble. */
	public void func_74780_a(String key, double value) {
		tags.put(key, value);
	}

	/** getDouble: a key never set, or not numeric, reads 0. */
	public double func_74769_h(String key) {
		Number value = tags.get(key);
		return value == null ? 0 : value.doubleValue();
	}

	/** putBoolean: stored as a byte tag, 1 or 0. */
	public void func_74757_a(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	/** getBoolean: true when the key's tag reads as a non-zero byte. */
	public boolean func_74767_n(String key) {
		Number value = tags.get(key);
		return value != null && value.byteValue() != 0;
	}
}

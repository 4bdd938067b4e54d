// Stand-in for Minecraft 1.16.5's Entity (host stub): its persistent data and its pitch, the
// members that the mod calls.
package net.minecraft.entity;

import net.minecraft.nbt.CompoundNBT;

public abstract class Entity {
	/** rotationPitch, in degrees. */
	public float field_70125_A;
	private final CompoundNBT persistentData = new CompoundNBT();

	public CompoundNBT getPersistentData() {
		return persistentData;
	}
}

// Stand-in for Minecraft 1.16.5's Entity (host stub): its persistent data, its pitch and its tick
// count, the members that the mod calls.
package net.minecraft.entity;

import net.minecraft.nbt.CompoundNBT;

public abstract class Entity {
	/** rotationPitch, in degrees. */
	public float field_70125_A;
	/** ticksExisted: the number of ticks the entity has had. */
	public int field_70173_aa;
	private final CompoundNBT persistentData = new CompoundNBT();

	public CompoundNBT getPersistentData() {
		return persistentData;
	}
}

// Stand-in for Forge's IForgeRegistry (host stub): the entries of one kind, by registry name.
package net.minecraftforge.registries;

import java.util.Collection;

public interface IForgeRegistry<V extends ForgeRegistryEntry<V>> {
	void register(V value);

	Collection<V> getValues();
}

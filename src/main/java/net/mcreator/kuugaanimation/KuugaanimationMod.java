/*
 * Holds the one element system built in the constructor, which the test reads back through
 * elements, and a log4j logger named after this class for the rest of the mod to share.
 */
package net.mcreator.kuugaanimation;

import net.minecraftforge.fml.common.Mod;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The mod's entry point, constructed by Forge. Creating the element system creates every element,
 * and each element registers its own handlers.
 */
@Mod("kuugaanimation")
public class KuugaanimationMod {
	public static final Logger LOGGER = LogManager.getLogger(KuugaanimationMod.class);
	public final KuugaanimationModElements elements;

	public KuugaanimationMod() {
		elements = new KuugaanimationModElements();
	}
}

// Stand-in for Minecraft 1.16.5's AttributeModifierManager (host stub): only the type of the effect
// hooks' parameter; the stand-in host keeps no attributes.
package net.minecraft.entity.ai.attributes;

public class AttributeModifierManager {
}

// Stand-in for Minecraft 1.16.5's ModelRenderer (host stub): one part of a model, with its rotation
// point and its angles in radians. There is no renderer behind it.
package net.minecraft.client.renderer.model;

/**
 * Unlike the game's, constructed with no arguments.
 */
public class ModelRenderer {
	/** rotationPointX, rotationPointY, rotationPointZ. */
	public float field_78800_c, field_78797_d, field_78798_e;
	/** rotateAngleX, rotateAngleY, rotateAngleZ. */
	public float field_78795_f, field_78796_g, field_78808_h;
}

// Stand-in for Minecraft 1.16.5's PlayerModel (host stub): the six parts that the mod poses, each
// starting at point and angles 0.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.renderer.model.ModelRenderer;

/**
 * Unlike the game's model, parts start at point 0; overlay parts are absent.
 */
public class PlayerModel {
	/** bipedHead. */
	public final ModelRenderer field_78116_c = new ModelRenderer();
	/** bipedBody. */
	public final ModelRenderer field_78115_e = new ModelRenderer();
	/** bipedRightArm. */
	public final ModelRenderer field_178723_h = new ModelRenderer();
	/** bipedLeftArm. */
	public final ModelRenderer field_178724_i = new ModelRenderer();
	/** bipedRightLeg. */
	public final ModelRenderer field_178721_j = new ModelRenderer();
	/** bipedLeftLeg. */
	public final ModelRenderer field_178722_k = new ModelRenderer();
}

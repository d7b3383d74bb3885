/*
 * Draws KoganeEntity with a Kogane model baked from the part tree stored under
 * Kogane.LAYER_LOCATION, using the same jjcaddon kogane texture for every entity; 0.5f is the
 * shadow radius passed to MobRenderer.
 */
package misavan.addon.jjcaddon.Entitys;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class KoganeEntityRenderer extends MobRenderer<KoganeEntity, Kogane<KoganeEntity>> {

	private static final ResourceLocation TEXTURE =
			new ResourceLocation("jjcaddon", "textures/entity/kogane.png");

	public KoganeEntityRenderer(EntityRendererProvider.Context context) {
		super(context, new Kogane<>(context.m_174023_(Kogane.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(KoganeEntity entity) {
		return TEXTURE;
	}
}

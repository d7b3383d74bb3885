/*
 * Builds and draws a multi-part entity mesh. createBodyLayer declares a tree of named parts, each
 * with its cubes and a pose. KoganeEntityRenderer bakes that tree through LAYER_LOCATION into a
 * root ModelPart, and the constructor walks it by the same names and nesting to keep handles on
 * the group parts. Drawing starts at Kopf, which every other part descends from, and nothing in
 * this class changes a pose after construction. Renaming a part or moving it to another parent in
 * createBodyLayer means the matching lookup in the constructor must change too.
 */
package misavan.addon.jjcaddon.Entitys;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Kogane<T extends Entity> extends EntityModel<T> {
	/**
	 * KoganeEntityRenderer passes this key to its context to get the root part the constructor
	 * reads, so the layer built by createBodyLayer has to be registered under exactly this key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION =
			new ModelLayerLocation(new ResourceLocation("modid", "kogane"), "main");
	/**
	 * Handles filled once in the constructor; Kopf is the one the render method draws from.
	 */
	private final ModelPart Kopf;
	private final ModelPart Körper;
	private final ModelPart Oberkörtper;
	private final ModelPart mittlerer_Körper;
	private final ModelPart Flügel;
	private final ModelPart Flügel_2;
	private final ModelPart Flügel_1;
	private final ModelPart Unterer_Schwanz;

	/**
	 * Each lookup starts from the part fetched just before it, mirroring the nesting in
	 * createBodyLayer. A name that differs from the one given there, or a lookup on the wrong
	 * parent, means the part is not found under that parent.
	 */
	public Kogane(ModelPart root) {
		this.Kopf = root.m_171324_("Kopf");
		// Körper is read from Kopf, not from root, because createBodyLayer attaches it under Kopf.
		this.Körper = Kopf.m_171324_("Körper");
		this.Oberkörtper = Körper.m_171324_("Oberkörtper");
		this.mittlerer_Körper = Oberkörtper.m_171324_("mittlerer_Körper");
		this.Flügel = mittlerer_Körper.m_171324_("Flügel");
		this.Flügel_2 = Flügel.m_171324_("Flügel_2");
		// Flügel_1 and Flügel_2 are siblings, so both are read from Flügel, and Unterer_Schwanz is
		// read from mittlerer_Körper.
		this.Flügel_1 = Flügel.m_171324_("Flügel_1");
		this.Unterer_Schwanz = mittlerer_Körper.m_171324_("Unterer_Schwanz");
	}

	/**
	 * Each child is added to the PartDefinition returned for its parent, so which variable a call
	 * is made on decides where the part sits in the tree. The cube_r parts are leaves with
	 * six-value poses, so their cubes get a tilt that their parent's own cubes do not share.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Kopf is the only part added straight under the root, placed at (0, 16, 0); every later
		// part descends from it, which is why drawing Kopf alone covers the model.
		PartDefinition Kopf = partdefinition.m_171599_(
				"Kopf",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 5).m_171488_(-2.8F, -2.3F, -2.8F, 5.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
						.m_171514_(7, 5).m_171480_().m_171488_(-1.5F, -2.8F, -1.8F, 2.5F, 0.5F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(0, 4).m_171480_().m_171488_(0.7F, -1.7F, 1.2F, 1.0F, 1.0F, 0.01F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(0, 4).m_171480_().m_171488_(-2.3F, -1.7F, 1.2F, 1.0F, 1.0F, 0.01F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(1, 4).m_171480_().m_171488_(-0.9F, -0.4F, 1.2F, 0.2F, 0.2F, 0.001F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(0, 4).m_171480_().m_171488_(0.1F, -0.4F, 1.2F, 0.2F, 0.2F, 0.001F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, 16.0F, 0.0F));

		// cube_r1 and cube_r2 sit at x -0.5 and 0.5, and their last pose values are opposite
		// (0.1309 and -0.1309), so the pair leans symmetrically about x = 0.
		PartDefinition cube_r1 = Kopf.m_171599_(
				"cube_r1",
				CubeListBuilder.m_171558_()
						.m_171514_(9, 6).m_171480_().m_171488_(-0.3F, -0.6F, 0.0F, 0.3F, 0.3F, 0.4F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-0.5F, 1.0F, 1.2F, 0.1309F, 0.0F, 0.1309F)
		);

		PartDefinition cube_r2 = Kopf.m_171599_(
				"cube_r2",
				CubeListBuilder.m_171558_()
						.m_171514_(8, 7).m_171480_().m_171488_(-0.4F, -1.65F, 0.13F, 0.3F, 0.3F, 0.4F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.5F, 2.0F, 1.2F, 0.1309F, 0.0F, -0.1309F)
		);

		PartDefinition cube_r3 = Kopf.m_171599_(
				"cube_r3",
				CubeListBuilder.m_171558_()
						.m_171514_(5, 8).m_171480_().m_171488_(-3.5F, -1.2F, -0.9F, 2.5F, 0.5F, 0.4F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(2.0F, 1.0F, 2.1F, 0.1309F, 0.0F, 0.0F)
		);

		// With an empty cube list Körper is only a pivot group. Every group pose in this method
		// uses the three-value form, and only cube_r leaves, none of which has children, use six
		// values, so group offsets add directly: Kopf (0, 16, 0) plus Körper (1, 8, -1) gives (1,
		// 24, -1), and Oberkörtper's (-1, -4, -3) brings that to (0, 20, -4).
		PartDefinition Körper = Kopf.m_171599_("Körper", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 8.0F, -1.0F));

		PartDefinition Oberkörtper = Körper.m_171599_(
				"Oberkörtper",
				CubeListBuilder.m_171558_()
						.m_171514_(10, 6).m_171488_(-0.2F, -3.38F, 4.1F, 1.9F, 1.7F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(10, 6).m_171480_().m_171488_(-2.25F, -3.38F, 4.1F, 1.9F, 1.7F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(1, 1).m_171480_().m_171488_(-2.4F, -3.47F, 4.5F, 4.2F, 1.89F, 0.5F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-1.0F, -4.0F, -3.0F));

		PartDefinition cube_r4 = Oberkörtper.m_171599_(
				"cube_r4",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 5).m_171488_(-3.55F, -2.4F, 1.4F, 4.5F, 2.0F, 3.5F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, -1.0F, 0.0F, 0.0262F, 0.0F, 0.0F)
		);

		PartDefinition cube_r5 = Oberkörtper.m_171599_(
				"cube_r5",
				CubeListBuilder.m_171558_()
						.m_171514_(1, 0).m_171480_().m_171488_(-1.9F, -2.44F, 1.9F, 4.6F, 2.03F, 0.5F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-0.7F, -1.0F, 1.0F, 0.0262F, 0.0F, 0.0F)
		);

		// Zero offset, so mittlerer_Körper shares Oberkörtper's pivot at (0, 20, -4) from the
		// root; Flügel and Unterer_Schwanz are placed relative to it.
		PartDefinition mittlerer_Körper = Oberkörtper.m_171599_(
				"mittlerer_Körper",
				CubeListBuilder.m_171558_()
						.m_171514_(1, 5).m_171488_(-2.3F, -1.0F, 1.35F, 3.9F, 1.0F, 3.5F, new CubeDeformation(0.0F))
						.m_171514_(1, 1).m_171480_().m_171488_(-2.34F, -1.01F, 2.9F, 3.99F, 1.03F, 0.5F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(1, 2).m_171488_(-1.9F, -1.5F, 2.8F, 3.0F, 0.5F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition cube_r6 = mittlerer_Körper.m_171599_(
				"cube_r6",
				CubeListBuilder.m_171558_()
						.m_171514_(1, 1).m_171480_().m_171488_(-2.84F, -0.1F, -1.1F, 2.83F, 0.33F, 0.5F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.0F, 0.0F, 4.0F, 0.0436F, 0.0F, 0.0F)
		);

		PartDefinition cube_r7 = mittlerer_Körper.m_171599_(
				"cube_r7",
				CubeListBuilder.m_171558_()
						.m_171514_(2, 6).m_171488_(-2.83F, -0.6F, 1.77F, 2.8F, 1.0F, 2.8F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, 0.0F, 0.0F, 0.0436F, 0.0F, 0.0F)
		);

		PartDefinition cube_r8 = mittlerer_Körper.m_171599_(
				"cube_r8",
				CubeListBuilder.m_171558_()
						.m_171514_(2, 0).m_171488_(-2.1F, -1.4F, 1.4F, 3.4F, 1.4F, 3.4F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0262F, 0.0F, 0.0F)
		);

		// Flügel is a pivot group at (-2, 17, -3) from the root; its children are offset 5 and -1
		// along x, which puts Flügel_2 at x 3 and Flügel_1 at x -3, symmetric about x = 0.
		PartDefinition Flügel = mittlerer_Körper.m_171599_("Flügel", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, -3.0F, 1.0F));

		PartDefinition Flügel_2 = Flügel.m_171599_("Flügel_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, 0.0F, 0.0F));

		// The three leaves under Flügel_2 use 0.48 as their middle pose value while the three
		// under Flügel_1 use -0.48, so the two sides turn by equal and opposite amounts.
		PartDefinition cube_r9 = Flügel_2.m_171599_(
				"cube_r9",
				CubeListBuilder.m_171558_()
						.m_171514_(8, 13).m_171480_().m_171488_(-3.55F, -1.7F, 0.89F, 3.25F, 2.1F, 0.3F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(4.0F, 0.0F, -3.0F, 0.0F, 0.48F, 0.0F)
		);

		PartDefinition cube_r10 = Flügel_2.m_171599_(
				"cube_r10",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 6).m_171480_().m_171488_(-2.3F, -2.8F, 0.0F, 2.0F, 3.0F, 0.3F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(2.0F, 0.0F, -1.0F, 0.0F, 0.48F, 0.0F)
		);

		PartDefinition cube_r11 = Flügel_2.m_171599_(
				"cube_r11",
				CubeListBuilder.m_171558_()
						.m_171514_(8, 12).m_171480_().m_171488_(-2.3F, -3.0F, -0.5F, 2.0F, 3.0F, 0.3F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.0F, 1.0F, 0.0F, 0.0F, 0.48F, -0.1309F)
		);

		PartDefinition Flügel_1 = Flügel.m_171599_("Flügel_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, -1.0F, 0.0F));

		PartDefinition cube_r12 = Flügel_1.m_171599_(
				"cube_r12",
				CubeListBuilder.m_171558_()
						.m_171514_(8, 11).m_171480_().m_171488_(-4.25F, -1.7F, -0.2F, 3.25F, 2.1F, 0.3F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-1.0F, 1.0F, 0.0F, 0.0F, -0.48F, 0.0F)
		);

		PartDefinition cube_r13 = Flügel_1.m_171599_(
				"cube_r13",
				CubeListBuilder.m_171558_()
						.m_171514_(11, 11).m_171480_().m_171488_(-3.0F, -3.0F, -0.6F, 2.0F, 3.0F, 0.3F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 1.0F, 1.0F, 0.0F, -0.48F, 0.0F)
		);

		PartDefinition cube_r14 = Flügel_1.m_171599_(
				"cube_r14",
				CubeListBuilder.m_171558_()
						.m_171514_(11, 11).m_171480_().m_171488_(-1.7F, -3.0F, -0.5F, 2.0F, 3.0F, 0.3F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 2.0F, 1.0F, 0.0F, -0.48F, 0.1309F)
		);

		// Pivot group at (1, 2, 0) from mittlerer_Körper, which is (1, 22, -4) from the root. Each
		// of its seven cube_r leaves has only the fourth pose value non-zero, ranging from 0.0436
		// to 0.3927.
		PartDefinition Unterer_Schwanz = mittlerer_Körper.m_171599_("Unterer_Schwanz", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 2.0F, 0.0F));

		PartDefinition cube_r15 = Unterer_Schwanz.m_171599_(
				"cube_r15",
				CubeListBuilder.m_171558_()
						.m_171514_(1, 1).m_171480_().m_171488_(-0.75F, -1.0F, 0.55F, 0.7F, 1.0F, 0.5F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-1.0F, 2.0F, 3.0F, 0.3927F, 0.0F, 0.0F)
		);

		PartDefinition cube_r16 = Unterer_Schwanz.m_171599_(
				"cube_r16",
				CubeListBuilder.m_171558_()
						.m_171514_(1, 1).m_171480_().m_171488_(-2.05F, -0.2F, 0.0F, 1.3F, 0.5F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 1.0F, 3.0F, 0.2182F, 0.0F, 0.0F)
		);

		PartDefinition cube_r17 = Unterer_Schwanz.m_171599_(
				"cube_r17",
				CubeListBuilder.m_171558_()
						.m_171514_(1, 1).m_171480_().m_171488_(-3.46F, -1.27F, -0.7F, 2.02F, 1.0F, 0.5F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.0F, 1.0F, 4.0F, 0.1745F, 0.0F, 0.0F)
		);

		PartDefinition cube_r18 = Unterer_Schwanz.m_171599_(
				"cube_r18",
				CubeListBuilder.m_171558_()
						.m_171514_(3, 8).m_171488_(-3.45F, -1.0F, -0.4F, 2.0F, 0.9F, 1.9F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(1.0F, 1.0F, 3.0F, 0.1745F, 0.0F, 0.0F)
		);

		PartDefinition cube_r19 = Unterer_Schwanz.m_171599_(
				"cube_r19",
				CubeListBuilder.m_171558_()
						.m_171514_(1, 1).m_171480_().m_171488_(-2.84F, -0.28F, 2.1F, 2.83F, 0.7F, 0.5F, new CubeDeformation(0.0F)).m_171555_(false)
						.m_171514_(1, 1).m_171480_().m_171488_(-2.91F, -1.29F, 2.1F, 3.03F, 1.02F, 0.5F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 0.0F, 1.0F, 0.0873F, 0.0F, 0.0F)
		);

		PartDefinition cube_r20 = Unterer_Schwanz.m_171599_(
				"cube_r20",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 7).m_171488_(-2.83F, -0.5F, 1.87F, 2.8F, 1.0F, 2.8F, new CubeDeformation(0.0F))
						.m_171514_(0, 6).m_171488_(-2.9F, -1.2F, 1.8F, 3.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0873F, 0.0F, 0.0F)
		);

		PartDefinition cube_r21 = Unterer_Schwanz.m_171599_(
				"cube_r21",
				CubeListBuilder.m_171558_()
						.m_171514_(6, 0).m_171480_().m_171488_(-3.56F, -2.0F, 7.0F, 2.3F, 2.0F, 2.3F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.0F, 0.0F, -5.0F, 0.0436F, 0.0F, 0.0F)
		);

		// Every m_171514_ pair used above stays between 0 and 13 on both axes, below the two 16
		// values given here.
		return LayerDefinition.m_171565_(meshdefinition, 16, 16);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Animation optional
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Kopf is the only child of the root and the ancestor of all other parts, so this single
		// call draws the whole model; the light, overlay and colour arguments are passed on
		// unchanged.
		Kopf.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}

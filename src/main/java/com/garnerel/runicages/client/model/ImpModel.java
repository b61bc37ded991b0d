/*
 * Builds and animates a client-side model for ImpEntity. createBodyLayer describes a tree of named
 * parts and boxes, and the constructor takes the nine top-level parts out of the root ModelPart by
 * those same names. m_6973_ writes per-frame angles into the wings, arms and legs. m_7695_ then
 * hands one shared set of pose, vertex, light, overlay and colour arguments to each of the nine
 * parts in turn.
 */
package com.garnerel.runicages.client.model;

import com.garnerel.runicages.entities.mobs.ImpEntity;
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
import net.minecraft.util.Mth;

public class ImpModel extends EntityModel<ImpEntity> {
	public static final String BODY = "body";
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("runicages", "imp"), BODY);
	private final ModelPart horns;
	private final ModelPart ears;
	private final ModelPart rightArm;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;
	private final ModelPart leftArm;
	private final ModelPart body;
	private final ModelPart leftwing;
	private final ModelPart rightwing;

	/**
	 * Each string passed to m_171324_ matches a top-level m_171599_ call on partdefinition in
	 * createBodyLayer. cube_r1, rightItem, leftItem and head are nested under other parts, so they
	 * get no field of their own.
	 */
	public ImpModel(ModelPart root) {
		this.horns = root.m_171324_("horns");
		this.ears = root.m_171324_("ears");
		this.rightArm = root.m_171324_("rightArm");
		this.rightLeg = root.m_171324_("rightLeg");
		this.leftLeg = root.m_171324_("leftLeg");
		this.leftArm = root.m_171324_("leftArm");
		this.body = root.m_171324_("body");
		this.leftwing = root.m_171324_("leftwing");
		this.rightwing = root.m_171324_("rightwing");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// horns carries no box itself. Its offset of 24 in the second coordinate shifts the child
		// cube_r1, whose two small boxes start at -26, so they sit at 24 - 26 = -2 relative to the
		// root before the child's 0.5236 tilt.
		PartDefinition horns = partdefinition.m_171599_("horns", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		horns.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -26.0F, 8.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(2.0F, -26.0F, 8.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.5236F, 0.0F, 0.0F));

		// Four boxes share one part: two 2x3x1 boxes at x 3.5 and -6.5, and two 1x2x1 boxes just
		// outside them at 5.5 and -7.5. Each pair shares one texture offset, (32,0) or (10,2).
		partdefinition.m_171599_("ears", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(3.5F, -24.0F, -2.0F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(32, 0).m_171488_(-6.5F, -24.0F, -2.0F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(10, 2).m_171488_(5.5F, -24.0F, -2.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(10, 2).m_171488_(-7.5F, -24.0F, -2.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		PartDefinition rightArm = partdefinition.m_171599_("rightArm", CubeListBuilder.m_171558_().m_171514_(36, 3).m_171488_(-3.0F, 5.0F, -3.0F, 3.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		// rightItem and leftItem get no boxes; they only mark a point at (-1,7,1) and (1,7,1)
		// relative to their arms.
		rightArm.m_171599_("rightItem", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 7.0F, 1.0F));

		partdefinition.m_171599_("rightLeg", CubeListBuilder.m_171558_().m_171514_(50, 7).m_171488_(-3.0F, 4.0F, -2.0F, 3.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

		// Mirrors rightLeg with the same size and texture offset. The box starts at -1 instead of
		// -3 in x and the part sits at 1.9 instead of -1.9, with m_171480_ before the box and
		// m_171555_(false) after it.
		partdefinition.m_171599_("leftLeg", CubeListBuilder.m_171558_().m_171514_(50, 7).m_171480_().m_171488_(-1.0F, 4.0F, -2.0F, 3.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

		PartDefinition leftArm = partdefinition.m_171599_("leftArm", CubeListBuilder.m_171558_().m_171514_(36, 3).m_171480_().m_171488_(-1.0F, 5.0F, -3.0F, 3.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		leftArm.m_171599_("leftItem", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 7.0F, 1.0F));

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-5.0F, 6.0F, -2.0F, 9.0F, 10.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// head is a child of body at a zero offset. It has no field and is never passed to
		// m_104306_ directly, and m_6973_ never uses netHeadYaw or headPitch on it.
		body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.5F, -2.0F, -5.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// leftwing spans x 2 to 14 and rightwing spans -15 to -3, both at z 3 behind the body, and
		// both hang from a part offset of 24.
		partdefinition.m_171599_("leftwing", CubeListBuilder.m_171558_().m_171514_(27, 20).m_171480_().m_171488_(2.0F, -19.0F, 3.0F, 12.0F, 9.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		partdefinition.m_171599_("rightwing", CubeListBuilder.m_171558_().m_171514_(27, 19).m_171488_(-15.0F, -20.0F, 3.0F, 12.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Every m_171514_ offset above falls within the 64 by 30 range given here, which is
		// shorter than UnicornModel's 64 by 64.
		return LayerDefinition.m_171565_(meshdefinition, 64, 30);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the nine top-level parts appear here. Adding another top-level part therefore needs
		// a field, a lookup in the constructor and a call in this list.
		horns.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		ears.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		rightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		rightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		leftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		leftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		leftwing.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		rightwing.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(ImpEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// ageInTicks times 74.48451 degrees is turned into radians by π/180, so the wing phase
		// advances about 1.3 radians per tick. The m_14089_ result is scaled by π*0.25, about
		// 0.785. The left wing takes the negated value, so the two wings move as mirror images.
		this.rightwing.f_104204_ = Mth.m_14089_(ageInTicks * 74.48451F * ((float)Math.PI / 180F)) * (float)Math.PI * 0.25F;
		this.leftwing.f_104204_ = -this.rightwing.f_104204_;
		// All four limbs share the limbSwing*0.6662 phase. The right arm and left leg add π while
		// the left arm and right leg do not, so each arm moves in step with the leg on the other
		// side. Arms scale by 2.0*0.5 = 1.0 times limbSwingAmount and legs by 1.4*0.5 = 0.7, so a
		// limbSwingAmount of 0 gives 0 for all four.
		this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 2.0F * limbSwingAmount * 0.5F;
		// The other two angle fields of each limb are reset to 0 on every call, discarding
		// whatever they held before.
		this.rightArm.f_104204_ = 0.0F;
		this.rightArm.f_104205_ = 0.0F;
		this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
		this.leftArm.f_104204_ = 0.0F;
		this.leftArm.f_104205_ = 0.0F;
		this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
		this.rightLeg.f_104204_ = 0.0F;
		this.rightLeg.f_104205_ = 0.0F;
		this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount * 0.5F;
		this.leftLeg.f_104204_ = 0.0F;
		this.leftLeg.f_104205_ = 0.0F;
	}
}

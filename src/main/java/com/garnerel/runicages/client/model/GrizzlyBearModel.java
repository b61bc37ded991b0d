/*
 * Describes the grizzly bear's shape and motion on the client. createBodyLayer builds a mesh of
 * six named parts: a head, a body and four legs. The constructor takes those parts back out of the
 * root by the same names. m_7695_ draws the parts, and m_6973_ writes angles onto them. Both
 * methods work on the same ModelPart fields, so the angles m_6973_ sets are the ones m_7695_ then
 * draws with.
 */
package com.garnerel.runicages.client.model;

import com.garnerel.runicages.entities.mobs.GrizzlyBearEntity;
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

public class GrizzlyBearModel extends EntityModel<GrizzlyBearEntity> {
	public static final String BODY = "body";
	/**
	 * The layer is named by BODY, so this location reads as runicages:grizzly_bear with the layer
	 * name "body".
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("runicages", "grizzly_bear"), BODY);
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart rightHindLeg;
	private final ModelPart leftHindLeg;
	private final ModelPart rightFrontLeg;
	private final ModelPart leftFrontLeg;

	public GrizzlyBearModel(ModelPart root) {
		// Each string here must match a name given in createBodyLayer exactly, case included (for
		// example rightHindLeg), so that every field gets its part.
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.rightHindLeg = root.m_171324_("rightHindLeg");
		this.leftHindLeg = root.m_171324_("leftHindLeg");
		this.rightFrontLeg = root.m_171324_("rightFrontLeg");
		this.leftFrontLeg = root.m_171324_("leftFrontLeg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head is a 7x7x7 main cube plus a 5x3x3 block that runs from z -6 to -3, up to the
		// main cube's z -3 face. Two 2x2x1 blocks sit at x -4.5 to -2.5 and 2.5 to 4.5. The whole
		// part is placed at y 10, z -16.
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.5F, -3.0F, -3.0F, 7.0F, 7.0F, 7.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 44).m_171488_(-2.5F, 1.0F, -6.0F, 5.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(26, 0).m_171488_(-4.5F, -4.0F, -1.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(26, 0).m_171480_().m_171488_(2.5F, -4.0F, -1.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 10.0F, -16.0F));

		// The body is two boxes, 14x14x11 and 12x12x10. The second spans y -25 to -13, so it meets
		// the first where that one starts at -13. Only the body's pose adds an angle (π/2 on its
		// first axis); every other part uses the three-argument offset call.
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 19).m_171488_(-5.0F, -13.0F, -7.0F, 14.0F, 14.0F, 11.0F, new CubeDeformation(0.0F))
				.m_171514_(39, 0).m_171488_(-4.0F, -25.0F, -7.0F, 12.0F, 12.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 9.0F, 12.0F, ((float)Math.PI / 2F), 0.0F, 0.0F));

		// Hind legs are 4x10x8 and front legs are 4x10x6. Each box starts at y 0 of its part,
		// which is placed at y 14.
		partdefinition.m_171599_("rightHindLeg", CubeListBuilder.m_171558_().m_171514_(50, 22).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.5F, 14.0F, 6.0F));

		// Each left leg matches its right leg in box and texture offset, but sits at the opposite
		// x: 4.5 instead of -4.5, and for the front legs 3.5 instead of -3.5. It also wraps the
		// box in m_171480_ and m_171555_(false).
		partdefinition.m_171599_("leftHindLeg", CubeListBuilder.m_171558_().m_171514_(50, 22).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(4.5F, 14.0F, 6.0F));

		partdefinition.m_171599_("rightFrontLeg", CubeListBuilder.m_171558_().m_171514_(50, 40).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.5F, 14.0F, -8.0F));

		partdefinition.m_171599_("leftFrontLeg", CubeListBuilder.m_171558_().m_171514_(50, 40).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 10.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(3.5F, 14.0F, -8.0F));

		return LayerDefinition.m_171565_(meshdefinition, 128, 64);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// All six parts draw with the same light, overlay and colour values. A part left out of
		// this list would not be drawn.
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		rightHindLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		leftHindLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		rightFrontLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		leftFrontLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(GrizzlyBearEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// 0.017453292 is π/180, so angles in degrees become radians. For example, a headPitch of
		// 90 gives about 1.571.
		float degToRad = 0.017453292F;
		this.head.f_104203_ = headPitch * degToRad;
		this.head.f_104204_ = netHeadYaw * degToRad;
		// The legs move in diagonal pairs. Right hind and left front share one phase, while left
		// hind and right front add π to it, so the two pairs swing opposite. Every leg is scaled
		// by limbSwingAmount, so an amount of 0 sets every leg value to 0.
		this.rightHindLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.leftHindLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
		this.rightFrontLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
		this.leftFrontLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
	}
}

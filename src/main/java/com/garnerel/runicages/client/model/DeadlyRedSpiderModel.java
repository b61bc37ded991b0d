/*
 * Builds and poses an eleven-part spider: head, neck and body, plus eight legs cut from two shared
 * cube builders, one for the right side and one for the left. m_6973_ aims the head by yaw and
 * pitch and, while walking, swings each leg pair around its splayed rest angle and lifts it, with
 * every left leg mirroring its right partner by negation. m_7695_ draws all eleven parts.
 */
package com.garnerel.runicages.client.model;

import com.garnerel.runicages.entities.mobs.DeadlyRedSpiderEntity;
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

public class DeadlyRedSpiderModel extends EntityModel<DeadlyRedSpiderEntity> {
	public static final String BODY = "body";
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("runicages", "deadly_red_spider"), BODY);
	private final ModelPart head;
	private final ModelPart neck;
	private final ModelPart body;
	private final ModelPart rightHindLeg;
	private final ModelPart leftHindLeg;
	private final ModelPart rightMiddleHindLeg;
	private final ModelPart leftMiddleHindLeg;
	private final ModelPart rightMiddleFrontLeg;
	private final ModelPart leftMiddleFrontLeg;
	private final ModelPart rightFrontLeg;
	private final ModelPart leftFrontLeg;

	/**
	 * Each string must match a part name in createBodyLayer.
	 */
	public DeadlyRedSpiderModel(ModelPart root) {
		this.head = root.m_171324_("head");
		this.neck = root.m_171324_("neck");
		this.body = root.m_171324_("body");
		this.rightHindLeg = root.m_171324_("rightHindLeg");
		this.leftHindLeg = root.m_171324_("leftHindLeg");
		this.rightMiddleHindLeg = root.m_171324_("rightMiddleHindLeg");
		this.leftMiddleHindLeg = root.m_171324_("leftMiddleHindLeg");
		this.rightMiddleFrontLeg = root.m_171324_("rightMiddleFrontLeg");
		this.leftMiddleFrontLeg = root.m_171324_("leftMiddleFrontLeg");
		this.rightFrontLeg = root.m_171324_("rightFrontLeg");
		this.leftFrontLeg = root.m_171324_("leftFrontLeg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Head, neck and body all pivot at y 15 on the centre line: head at z -3, neck at 0, body
		// at 9.
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(32, 4).m_171488_(-4.0F, -4.0F, -8.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 15.0F, -3.0F));

		partdefinition.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 15.0F, 0.0F));

		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171488_(-5.0F, -4.0F, -6.0F, 10.0F, 8.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 15.0F, 9.0F));

		// Each builder is reused for four legs; only the pivot and rotation differ per leg.
		CubeListBuilder rightLeg = CubeListBuilder.m_171558_().m_171514_(18, 0).m_171488_(-15.0F, -1.0F, -1.0F, 16.0F, 2.0F, 2.0F, new CubeDeformation(0.0F));
		CubeListBuilder leftLeg = CubeListBuilder.m_171558_().m_171514_(18, 0).m_171480_().m_171488_(-1.0F, -1.0F, -1.0F, 16.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false);
		// These two angles must stay equal to the ones in m_6973_, which rebuilds the rest pose
		// from them on every call.
		float quarter = (float)Math.PI / 4F;
		float eighth = (float)Math.PI / 8F;

		// Rest angles go from ±quarter at the hind and front legs to ±eighth in the middle, and
		// the middle pairs' last rotation is scaled by 0.74; each left leg negates its right
		// partner's two rotations.
		partdefinition.m_171599_("rightHindLeg", rightLeg, PartPose.m_171423_(-4.0F, 15.0F, 2.0F, 0.0F, quarter, -quarter));
		partdefinition.m_171599_("leftHindLeg", leftLeg, PartPose.m_171423_(4.0F, 15.0F, 2.0F, 0.0F, -quarter, quarter));
		partdefinition.m_171599_("rightMiddleHindLeg", rightLeg, PartPose.m_171423_(-4.0F, 15.0F, 1.0F, 0.0F, eighth, -quarter * 0.74F));
		partdefinition.m_171599_("leftMiddleHindLeg", leftLeg, PartPose.m_171423_(4.0F, 15.0F, 1.0F, 0.0F, -eighth, quarter * 0.74F));
		partdefinition.m_171599_("rightMiddleFrontLeg", rightLeg, PartPose.m_171423_(-4.0F, 15.0F, 0.0F, 0.0F, -eighth, -quarter * 0.74F));
		partdefinition.m_171599_("leftMiddleFrontLeg", leftLeg, PartPose.m_171423_(4.0F, 15.0F, 0.0F, 0.0F, eighth, quarter * 0.74F));
		partdefinition.m_171599_("rightFrontLeg", rightLeg, PartPose.m_171423_(-4.0F, 15.0F, -1.0F, 0.0F, -quarter, -quarter));
		partdefinition.m_171599_("leftFrontLeg", leftLeg, PartPose.m_171423_(4.0F, 15.0F, -1.0F, 0.0F, quarter, quarter));

		return LayerDefinition.m_171565_(meshdefinition, 64, 32);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the parts listed here are drawn; neck and body are drawn but never moved by
		// m_6973_.
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		neck.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		rightHindLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		leftHindLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		rightMiddleHindLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		leftMiddleHindLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		rightMiddleFrontLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		leftMiddleFrontLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		rightFrontLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		leftFrontLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(DeadlyRedSpiderEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// π/180 for the degree-valued yaw and pitch.
		float degToRad = 0.017453292F;
		float quarter = (float)Math.PI / 4F;
		float eighth = (float)Math.PI / 8F;
		this.head.f_104204_ = netHeadYaw * degToRad;
		this.head.f_104203_ = headPitch * degToRad;

		// The legs stand splayed out, and walking swings each pair back and forth and lifts it in turn.
		float swing = limbSwing * 0.6662F * 2.0F;
		// The swing phase runs at twice limbSwing * 0.6662, with the four pairs a quarter turn
		// apart: hind 0, middle front π/2, middle hind π, front 1.5π. With limbSwing 0 and
		// limbSwingAmount 1, hindSwing is -0.4, middleHindSwing 0.4, and the other two about 0.
		float hindSwing = -Mth.m_14089_(swing) * 0.4F * limbSwingAmount;
		float middleHindSwing = -Mth.m_14089_(swing + (float)Math.PI) * 0.4F * limbSwingAmount;
		float middleFrontSwing = -Mth.m_14089_(swing + ((float)Math.PI / 2F)) * 0.4F * limbSwingAmount;
		float frontSwing = -Mth.m_14089_(swing + ((float)Math.PI * 1.5F)) * 0.4F * limbSwingAmount;
		// The lifts use the undoubled phase inside an absolute value, so they repeat at the
		// swing's rate. Since |cos(x+π)| equals |cos x| and |cos(x+π/2)| equals |cos(x+1.5π)|,
		// hind and middle hind lift together, then middle front and front. At limbSwing 0 the
		// first two lift 0.4 × limbSwingAmount and the others about 0.
		float hindLift = Math.abs(Mth.m_14089_(limbSwing * 0.6662F)) * 0.4F * limbSwingAmount;
		float middleHindLift = Math.abs(Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI)) * 0.4F * limbSwingAmount;
		float middleFrontLift = Math.abs(Mth.m_14089_(limbSwing * 0.6662F + ((float)Math.PI / 2F))) * 0.4F * limbSwingAmount;
		float frontLift = Math.abs(Mth.m_14089_(limbSwing * 0.6662F + ((float)Math.PI * 1.5F))) * 0.4F * limbSwingAmount;

		// With limbSwingAmount 0 each sum reduces to the rest angle from createBodyLayer, so a
		// still spider keeps its built pose; the left leg subtracts what the right adds to stay
		// mirrored.
		this.rightHindLeg.f_104204_ = quarter + hindSwing;
		this.leftHindLeg.f_104204_ = -quarter - hindSwing;
		this.rightMiddleHindLeg.f_104204_ = eighth + middleHindSwing;
		this.leftMiddleHindLeg.f_104204_ = -eighth - middleHindSwing;
		this.rightMiddleFrontLeg.f_104204_ = -eighth + middleFrontSwing;
		this.leftMiddleFrontLeg.f_104204_ = eighth - middleFrontSwing;
		this.rightFrontLeg.f_104204_ = -quarter + frontSwing;
		this.leftFrontLeg.f_104204_ = quarter - frontSwing;

		// Lift pulls f_104205_ toward 0 on both sides, adding on the right where the rest value is
		// negative and subtracting on the left where it is positive.
		this.rightHindLeg.f_104205_ = -quarter + hindLift;
		this.leftHindLeg.f_104205_ = quarter - hindLift;
		this.rightMiddleHindLeg.f_104205_ = -quarter * 0.74F + middleHindLift;
		this.leftMiddleHindLeg.f_104205_ = quarter * 0.74F - middleHindLift;
		this.rightMiddleFrontLeg.f_104205_ = -quarter * 0.74F + middleFrontLift;
		this.leftMiddleFrontLeg.f_104205_ = quarter * 0.74F - middleFrontLift;
		this.rightFrontLeg.f_104205_ = -quarter + frontLift;
		this.leftFrontLeg.f_104205_ = quarter - frontLift;
	}
}

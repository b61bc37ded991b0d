/*
 * Builds and animates a client-side four-legged model for UnicornEntity. createBodyLayer registers
 * eight top-level parts and nests the head, muzzle, ears, mane and horn box under Neck, and the
 * constructor fetches those eight parts from root by name. m_6973_ turns the nested Head from
 * headPitch and netHeadYaw, swings the legs in diagonal pairs from limbSwing, and restores Body's
 * offset. m_7695_ hands the same render arguments to each top-level part.
 */
package com.garnerel.runicages.client.model;

import com.garnerel.runicages.entities.mobs.UnicornEntity;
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

public class UnicornModel extends EntityModel<UnicornEntity> {
	public static final String BODY = "body";
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("runicages", "unicorn"), BODY);
	private final ModelPart LegBL;
	private final ModelPart LegFL;
	private final ModelPart LegFR;
	private final ModelPart Neck;
	private final ModelPart LegBR;
	private final ModelPart Tail;
	private final ModelPart Body;
	private final ModelPart Horn;

	/**
	 * These names must match the top-level m_171599_ calls on partdefinition in createBodyLayer.
	 * Head, Muzzle, EarL, EarR and Mane are children of Neck or Head, so they get no field.
	 */
	public UnicornModel(ModelPart root) {
		this.LegBL = root.m_171324_("LegBL");
		this.LegFL = root.m_171324_("LegFL");
		this.LegFR = root.m_171324_("LegFR");
		this.Neck = root.m_171324_("Neck");
		this.LegBR = root.m_171324_("LegBR");
		this.Tail = root.m_171324_("Tail");
		this.Body = root.m_171324_("Body");
		this.Horn = root.m_171324_("Horn");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The L legs sit at x 3 and the R legs at -3; the F legs sit at z -9 and the B legs at 9,
		// all at height 13. All four use the same 4x11x4 box at texture (48,21), with the L legs
		// bracketed by m_171480_ and m_171555_(false).
		partdefinition.m_171599_("LegBL", CubeListBuilder.m_171558_().m_171514_(48, 21).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(3.0F, 13.0F, 9.0F));

		partdefinition.m_171599_("LegFL", CubeListBuilder.m_171558_().m_171514_(48, 21).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(3.0F, 13.0F, -9.0F));

		partdefinition.m_171599_("LegFR", CubeListBuilder.m_171558_().m_171514_(48, 21).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.0F, 13.0F, -9.0F));

		// Neck has no box of its own and a 0.1745 tilt. Neck_r1 adds a further 0.5236, and
		// everything nested under Neck (head, ears, muzzle, mane and horn box) sits inside Neck's
		// pose.
		PartDefinition Neck = partdefinition.m_171599_("Neck", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 7.0F, -8.0F, 0.1745F, 0.0F, 0.0F));

		Neck.m_171599_("Neck_r1", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-2.0F, -7.0F, -5.5F, 4.0F, 12.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -5.0F, 0.5F, 0.5236F, 0.0F, 0.0F));

		// Head gets no field, so m_6973_ looks it up from Neck by name to set its angles.
		PartDefinition Head = Neck.m_171599_("Head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -11.0F, -3.0F));

		Head.m_171599_("Head_r1", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171488_(-3.0F, -4.5F, -9.5F, 6.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.5F, 3.5F, 0.5236F, 0.0F, 0.0F));

		// The horn box hangs under Head rather than under the top-level Horn part, so it follows
		// the head angles set in m_6973_. Its pose is rotated on all three axes.
		Head.m_171599_("Horn_r1", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171488_(-0.6401F, -7.0F, 0.0F, 2.0F, 10.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.1401F, -5.4469F, -6.6121F, 0.5236F, -0.422F, -0.2325F));

		PartDefinition Muzzle = Head.m_171599_("Muzzle", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		Muzzle.m_171599_("Muzzle_r1", CubeListBuilder.m_171558_().m_171514_(0, 25).m_171488_(-2.0F, -1.5F, -9.0F, 4.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -2.5F, -2.5F, 0.5236F, 0.0F, 0.0F));

		// Most of the ear offsets cancel out. The parent sits at 11 inside Head and the child at
		// -16.5, so the box ends at 11 - 16.5 = -5.5 on that axis. EarR repeats these numbers with
		// the x offsets, the parent's last rotation and the child's last two rotations negated,
		// and its box placed at x 3 instead of -5.
		PartDefinition EarL = Head.m_171599_("EarL", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 11.0F, 3.0F, 0.0F, 0.0F, 0.0873F));

		EarL.m_171599_("EarL_r1", CubeListBuilder.m_171558_().m_171514_(19, 16).m_171480_().m_171488_(-5.0F, -5.5F, -7.5F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.5F, -16.5F, 3.49F, 0.5219F, 0.0436F, -0.0756F));

		PartDefinition EarR = Head.m_171599_("EarR", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 11.0F, 3.0F, 0.0F, 0.0F, -0.0873F));

		EarR.m_171599_("EarR_r1", CubeListBuilder.m_171558_().m_171514_(19, 16).m_171488_(3.0F, -5.5F, -7.5F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, -16.5F, 3.49F, 0.5219F, -0.0436F, 0.0756F));

		PartDefinition Mane = Neck.m_171599_("Mane", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		Mane.m_171599_("Mane_r1", CubeListBuilder.m_171558_().m_171514_(56, 36).m_171488_(-1.0F, -8.5F, -4.55F, 2.0F, 11.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -8.5F, 5.05F, 0.5236F, 0.0F, 0.0F));

		partdefinition.m_171599_("LegBR", CubeListBuilder.m_171558_().m_171514_(48, 21).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 11.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.0F, 13.0F, 9.0F));

		// Tail has no box. Tail_r1 is offset 6 below it and tilted another 0.2182 on top of the
		// parent's 0.4363.
		PartDefinition Tail = partdefinition.m_171599_("Tail", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 4.0F, 11.0F, 0.4363F, 0.0F, 0.0F));

		Tail.m_171599_("Tail_r1", CubeListBuilder.m_171558_().m_171514_(42, 36).m_171488_(-1.5F, -6.0F, -2.0F, 3.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 6.0F, 0.0F, 0.2182F, 0.0F, 0.0F));

		// The box runs from z -20 to 2 around an origin at z 9, so it covers z -11 to 11 and spans
		// both leg rows at ±9. Its offset of 11 is written again in m_6973_.
		partdefinition.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-5.0F, -8.0F, -20.0F, 10.0F, 10.0F, 22.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 11.0F, 9.0F));

		// Horn gets no m_171488_ call, so this top-level part has no box; the horn box is Horn_r1
		// under Head.
		partdefinition.m_171599_("Horn", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Offsets such as (0,35) and (56,36) lie beyond the 30-high range that ImpModel uses,
		// which is why this layer is 64 by 64.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Head, muzzle, ears, mane and horn box are not passed here directly; they are reached
		// only through Neck.
		LegBL.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LegFL.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LegFR.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Neck.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LegBR.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Tail.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Horn.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(UnicornEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// 0.017453292 is π/180 and turns the degree inputs into radians; for example, a headPitch
		// of 30 gives about 0.5236.
		float degToRad = 0.017453292F;
		// Head is fetched by name on every call because it has no field of its own.
		this.Neck.m_171324_("Head").f_104203_ = headPitch * degToRad;
		this.Neck.m_171324_("Head").f_104204_ = netHeadYaw * degToRad;
		// Diagonal legs share a phase: LegBR and LegFL use limbSwing*0.6662, while LegBL and LegFR
		// add π. The amplitude is 1.4 times limbSwingAmount, twice ImpModel's leg factor of 0.7.
		// All four come out 0 when limbSwingAmount is 0.
		this.LegBR.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.LegBL.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
		this.LegFR.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
		this.LegFL.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		// Body's offset is reset each frame to the same 11 used in createBodyLayer, so any change
		// made to it elsewhere is overwritten.
		this.Body.f_104201_ = 11.0F;
	}
}

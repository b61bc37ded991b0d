/*
 * Shows one ON/OFF toggle for whether the player receives magic XP. It sits over a background
 * image and title that both switch with the modernrs config setting. The toggle takes its starting
 * value from the player's extra-data capability and writes 1 or 0 back on each press. The Right
 * arrow opens MeleeSplitScreen, Left opens RangedSplitScreen, and Escape pops the GUI layer.
 */
package com.garnerel.runicages.client.screen.player;

import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.util.RunicAgesConfig;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.ToIntFunction;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import org.lwjgl.glfw.GLFW;

public class MagicSplitScreen extends Screen {
    private static final ResourceLocation PLAYER_SUMMARY_RS3 = new ResourceLocation("runicages", "textures/gui/blank1.png");
    private static final ResourceLocation PLAYER_SUMMARY_OSRS = new ResourceLocation("runicages", "textures/gui/blank2.png");
    @Nullable
    private final Screen backScreen;
    private final Player player;
    private static final int MENU_PADDING_FULL = 50;
    private static final int PADDING = 4;
    private static final int BUTTON_WIDTH_HALF = 125;
    private static final int BUTTON_HEIGHT = 20;
    public MagicSplitScreen(@Nullable Screen backScreen, Player player) {
        super(Component.empty());
        this.backScreen = backScreen;
        this.player = player;
    }
    @Override
    public final void init() {
        //Buttons

        int BUTTON_START_X_LEFT = this.width / 2 - (BUTTON_WIDTH_HALF + PADDING);
        int BUTTON_START_Y = 50;
        int y_OFFSET = 24;

        // On a 400-wide screen, x is 400/2 - 129 + 67 = 138, so the button spans x 138 to 263. y
        // is 50 + 24 + 15 = 89. If the player has no extra data the button starts ON, and presses
        // then store nothing because ifPresent skips the write.
        CustomBooleanButton<Boolean> receivemagicxp
                = CustomBooleanButton.onOffBuilder(
                        receives(ed -> ed.getreceivemagicxp()))
                .create(BUTTON_START_X_LEFT + 67,
                        BUTTON_START_Y + y_OFFSET - -15,
                        BUTTON_WIDTH_HALF,
                        BUTTON_HEIGHT,
                        Component.literal("Magic XP"),
                        (b, on) -> player.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(ed -> ed.setreceivemagicxp(on ? 1 : 0)));

        //Adding the buttons
        this.addRenderableWidget(receivemagicxp);
    }

    //Whether the player's extra data says this XP is received (on when it has no extra data)
    private Boolean receives(ToIntFunction<RunicAgesExtraDataCapability> choice) {
        // Any nonzero stored value counts as ON, so 2 reads the same as 1.
        return player.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).resolve()
                .map(ed -> choice.applyAsInt(ed) != 0).orElse(true);
    }

    @Override
    public void render(GuiGraphics gui, int mouseX, int mouseY, float partialTicks) {

        PoseStack poseStack = gui.pose();

        // The background is drawn first, so the title and the widgets drawn by super.render land
        // on top of it.
        this.renderBg(gui); //Renders the background image

        poseStack.pushPose();
        // The title's origin and scale follow the screen size. On a 400x240 screen the origin is
        // about (216, 140) and the scale is 1/1.4 ≈ 0.714, so the text at (-66, -107) lands near
        // (169, 63).
        poseStack.translate(width / 1.85, height / 1.72, 0);
        poseStack.scale( ( (float) ((width / 400F) / 1.4)), ( (float) ((height / 240F) / 1.4)), 1);
        // The two checks differ only in the title colour: 0xFF8C00 when modernrs is set, 0xFF981F
        // otherwise.
        if(RunicAgesConfig.modernrs.get()) {
            gui.drawString(font, Component.literal("Magic XP Splits").withStyle(ChatFormatting.BOLD), -66, -107, 0xFF8C00);
        }
        if(!RunicAgesConfig.modernrs.get()) {
            gui.drawString(font, Component.literal("Magic XP Splits").withStyle(ChatFormatting.BOLD), -66, -107, 0xFF981F);
        }
        // popPose undoes the translate and scale before super.render, so the button is drawn at
        // normal size.
        poseStack.popPose();

        super.render(gui, mouseX, mouseY, partialTicks);

    }
    public void renderBg(GuiGraphics gui) {
        gui.pose();
        // This push must stay paired with the pop at the end of renderBg.
        Minecraft.getInstance().getProfiler().push("player_render");

        if(RunicAgesConfig.modernrs.get())
        {
            RenderSystem.setShaderTexture(0, PLAYER_SUMMARY_RS3);
        }
        else
        {
            RenderSystem.setShaderTexture(0, PLAYER_SUMMARY_OSRS);
        }

        if(RunicAgesConfig.modernrs.get()) {
            // The image is centred at a third of the width and two thirds of the height. On a
            // 400x240 screen it covers x 134 to 267 and y 40 to 200. The texture size passed
            // equals the drawn size, so the whole image is stretched once over that area.
            gui.blit(PLAYER_SUMMARY_RS3, this.width / 2 - this.width / 6, this.height / 2 - this.height / 3, 0.0F, 0.0F,
                    this.width / 3, (int) (this.height / 1.5), this.width / 3, (int) (this.height / 1.5));
        }
        else {
            gui.blit(PLAYER_SUMMARY_OSRS, this.width / 2 - this.width / 6, this.height / 2 - this.height / 3, 0.0F, 0.0F,
                    this.width / 3, (int) (this.height / 1.5), this.width / 3, (int) (this.height / 1.5));
        }
        Minecraft.getInstance().getProfiler().pop();
    }
    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // The three handled keys return true. Any other key returns false without calling
        // super.keyPressed, so the base Screen's own key handling is skipped.
        switch(keyCode) {
            case GLFW.GLFW_KEY_ESCAPE:
                onClose();
                return true;
            case GLFW.GLFW_KEY_RIGHT:
                openMelee();
                return true;
            case GLFW.GLFW_KEY_LEFT:
                openRanged();
                return true;
            default:
                break;
        }
        return false;
    }
    private void openMelee() {
        Minecraft mc = Minecraft.getInstance();
        // The new screen gets the current screen as its back screen, and the client's player
        // rather than this screen's player field.
        mc.setScreen(new MeleeSplitScreen(mc.screen, mc.player));
    }
    private void openRanged() {
        Minecraft mc = Minecraft.getInstance();
        mc.setScreen(new RangedSplitScreen(mc.screen, mc.player));
    }
    @Override
    public boolean shouldCloseOnEsc() {
        return true;
    }
    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game running while this screen is open.
        return false;
    }
    @Override
    public void onClose() {
        // Escape leaves by popping the top GUI layer instead of switching to backScreen.
        this.minecraft.popGuiLayer();
    }
}

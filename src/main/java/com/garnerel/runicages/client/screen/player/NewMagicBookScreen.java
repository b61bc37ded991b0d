/*
 * A client-side spell book screen for the magic capability. init places three small image buttons
 * in a row, and render draws a background chosen by config, a scaled title and then the widgets.
 * Clicking a button or pressing keypad 0, 1 or 2 sets a value on the player's magic capability
 * (the mainhand spell or a GUI-button code) and then calls the capability's levelClientUpdate with
 * the local player. The home button instead closes the screen and sends a command. The screen does
 * not pause the game, and it closes by popping the GUI layer.
 */
package com.garnerel.runicages.client.screen.player;

import com.garnerel.runicages.capability.magic.RunicAgesMagicCapability;
import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.util.RunicAgesConfig;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import org.lwjgl.glfw.GLFW;

public class  NewMagicBookScreen extends Screen {

    private static final ResourceLocation PLAYER_SUMMARY_RS3 = new ResourceLocation("runicages", "textures/gui/blank1.png");
    private static final ResourceLocation PLAYER_SUMMARY_OSRS = new ResourceLocation("runicages", "textures/gui/blank2.png");

    private static final ResourceLocation HOME_SPELL = new ResourceLocation("runicages", "textures/gui/home_button.png");

    private static final ResourceLocation AIR_STRIKE_SPELL = new ResourceLocation("runicages", "textures/gui/air_strike_button.png");

    private static final ResourceLocation ENCHANT_LEVEL_ONE_SPELL = new ResourceLocation("runicages", "textures/gui/enchant_blue_button.png");

    @Nullable
    private final Screen backScreen;
    /**
     * Player given at construction. air_strike and enchant_level_one read the capability from it,
     * while the chat message and the levelClientUpdate calls use Minecraft's local player.
     */
    private final Player player;

    private static final int MENU_PADDING_FULL = 50;
    private static final int PADDING = 4;
    private static final int BUTTON_WIDTH_HALF = 125;
    private static final int BUTTON_HEIGHT = 20;

    public NewMagicBookScreen(@Nullable Screen backScreen, Player player) {
        super(Component.empty());
        this.backScreen = backScreen;
        this.player = player;
    }

    @Override
    public final void init()
    {
      //Spells
        int BUTTON_START_X_LEFT = this.width / 2 - (BUTTON_WIDTH_HALF + PADDING);
        int BUTTON_START_Y = MENU_PADDING_FULL;
        int y_OFFSET = BUTTON_HEIGHT + PADDING;

        // Positions come from the screen size, not the layout constants. At 400x240, width/1.85 -
        // 78 gives 138 and height/1.72 - 59 gives 80, so the three 15-wide buttons sit side by
        // side at x 138, 153 and 168. The 0, 0, 15 arguments pick the texture at the top-left
        // corner and shift it 15 pixels down while hovered.
        this.addRenderableWidget(new ImageButton((int) (width / 1.85 + -78), (int) (height / 1.72 + -59), 15, 14, 0, 0, 15, HOME_SPELL, this::home));

        this.addRenderableWidget(new ImageButton((int) (width / 1.85 + -63), (int) (height / 1.72 + -59), 15, 14, 0, 0, 15, AIR_STRIKE_SPELL, this::air_strike));

        this.addRenderableWidget(new ImageButton((int) (width / 1.85 + -48), (int) (height / 1.72 + -59), 15, 14, 0, 0, 15, ENCHANT_LEVEL_ONE_SPELL, this::enchant_level_one));

    }

   //Home teleport button
    protected void home(Button b) {

        // Closes the screen first, then sends the command through the client connection, which
        // takes the command text without a leading slash.
        onClose();
        // The assert is only checked when assertions are enabled; otherwise a null player fails at
        // the next dereference.
        assert Minecraft.getInstance().player != null;

        Minecraft.getInstance().player.connection.sendCommand("hometeleport");

    }

    protected void air_strike(Button b) {

        assert Minecraft.getInstance().player != null;
        // If the player lacks the magic capability, ifPresent skips the body, so nothing is set
        // and no message is shown.
        player.getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).ifPresent(magic -> {
            // Spell id 1 is the same value the keypad-1 path (Air) sets.
            magic.setMainhandSpell(1);

            Minecraft.getInstance().player.displayClientMessage(Component.literal("You have set your mainhand spell to Air Strike."), false);


            RunicAgesMagicCapability.levelClientUpdate(Minecraft.getInstance().player);

            System.out.println("Mainhand is: "+magic.getMainhandSpell());

            });

    }

    protected void enchant_level_one(Button b) {

        assert Minecraft.getInstance().player != null;
        player.getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).ifPresent(magic -> {
            // Button code 3 is the same value the keypad-2 path (Enchant_Blue) sets. Home uses 1.
            magic.setGuiButtonPressed(3);
            RunicAgesMagicCapability.levelClientUpdate(Minecraft.getInstance().player);
            RunicAgesExtraDataCapability.levelClientUpdate(Minecraft.getInstance().player);
            // Both updates run before the screen closes, and both are inside ifPresent, so the
            // screen stays open if the capability is absent.
            onClose();
            System.out.println("GUI BUTTON: "+magic.getGuiButtonPressed());
        });

    }

    @Override
    public void render(GuiGraphics gui, int mouseX, int mouseY, float partialTicks) {

        PoseStack poseStack = gui.pose();

        // The background is drawn first so that the title and the widgets from super.render lie on
        // top of it.
        this.renderBg(gui); //Renders the background image

        poseStack.pushPose();
        // The title is drawn around a point past the screen centre. The scale grows with window
        // size: at 400x240 both axes are 1/1.4 ≈ 0.71, and at 800x480 they are about 1.43. The
        // -58, -107 offsets are therefore in scaled units.
        poseStack.translate(width / 1.85, height / 1.72, 0);
        poseStack.scale( ( (float) ((width / 400F) / 1.4)), ( (float) ((height / 240F) / 1.4)), 1);
        if(RunicAgesConfig.modernrs.get()) {
            // Only the text colour depends on the modernrs option. The position and the bold style
            // are the same in both branches.
            gui.drawString(font, Component.literal("Magic Book").withStyle(ChatFormatting.BOLD), -58, -107, 0xFF8C00);
        }
        if(!RunicAgesConfig.modernrs.get()) {
            gui.drawString(font, Component.literal("Magic Book").withStyle(ChatFormatting.BOLD), -58, -107, 0xFF981F);
        }
        poseStack.popPose();

        poseStack.pushPose();
        poseStack.translate(width / 1.85, height / 4.2, 0);
        poseStack.scale( ( (float) ((width / 400) / 2.2)), ( (float) ((height / 240) / 2.2)), 1);
        poseStack.popPose();

        poseStack.pushPose();
        poseStack.translate(width / 1.635, height / 1.72, 0);
        poseStack.scale( ( (float) ((width / 400) / 1.8)), ( (float) ((height / 240) / 1.8)), 1);
        poseStack.popPose();

        poseStack.pushPose();
        poseStack.translate(width / 2.8, height / 1.43, 0);
        poseStack.scale( ( (float) ((width / 400) / 2.2)), ( (float) ((height / 240) / 2.2)), 1);
        poseStack.popPose();

        poseStack.pushPose();
        poseStack.translate(width / 2.38, height / 4.5, 0);
        poseStack.scale( ( (float) ((width / 400) / 1.8)), ( (float) ((height / 240) / 1.8)), 1);
        poseStack.popPose();

        // Draws the registered widgets last, so they sit above the background and the title.
        super.render(gui, mouseX, mouseY, partialTicks);

    }

    public void renderBg(GuiGraphics gui) {

        gui.pose();

        // This profiler section must be closed by the pop at the end of the method, or the
        // profiler's push/pop stack goes out of balance.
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
            // The texture is stretched over a box one third of the width by two thirds of the
            // height, centred on the screen. At 480x270 that is x 160, y 45, 160 wide and 180
            // tall. Because the texture size passed equals the box size, the whole image is drawn
            // once.
            gui.blit(PLAYER_SUMMARY_RS3, this.width / 2 - this.width / 6, this.height / 2 - this.height / 3, 0.0F, 0.0F,
                    this.width / 3, (int) (this.height / 1.5), this.width / 3, (int) (this.height / 1.5));
        }
        else {
            gui.blit(PLAYER_SUMMARY_OSRS, this.width / 2 - this.width / 6, this.height / 2 - this.height / 3, 0.0F, 0.0F,
                    this.width / 3, (int) (this.height / 1.5), this.width / 3, (int) (this.height / 1.5));
        }

        Minecraft.getInstance().getProfiler().pop();

    }

    /**
     * Handled keys return true to consume the event. Any other key returns false without calling
     * super.keyPressed, so the default Screen key handling is not reached.
     */
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        switch(keyCode) {
            case GLFW.GLFW_KEY_ESCAPE:
                onClose();
                return true;
            case GLFW.GLFW_KEY_KP_0:
                Home();
                return true;
            case GLFW.GLFW_KEY_KP_1:
                Air();
                return true;
            case GLFW.GLFW_KEY_KP_2:
                Enchant_Blue();
                return true;
            default:
                break;
        }

        return false;
    }

    /**
     * Keypad-0 path. It sets button code 1 and closes inside ifPresent, unlike the home button,
     * which sends a command.
     */
    private void Home() {

        Minecraft.getInstance().player.getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).ifPresent(magic -> {
            magic.setGuiButtonPressed(1);
            RunicAgesMagicCapability.levelClientUpdate(Minecraft.getInstance().player);
            onClose();

        });

    }

    /**
     * Keypad-1 path. It does the same as air_strike without the console print, and it leaves the
     * screen open.
     */
    private void Air() {

            Minecraft.getInstance().player.getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).ifPresent(magic -> {

                magic.setMainhandSpell(1);
                Minecraft.getInstance().player.displayClientMessage(Component.literal("You have set your mainhand spell to Air Strike."), false);
                RunicAgesMagicCapability.levelClientUpdate(Minecraft.getInstance().player);

            });
        }

    /**
     * Keypad-2 path. It sets code 3 and updates only the magic capability. The screen stays open.
     */
    private void Enchant_Blue() {

        Minecraft.getInstance().player.getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).ifPresent(magic -> {
            magic.setGuiButtonPressed(3);
            RunicAgesMagicCapability.levelClientUpdate(Minecraft.getInstance().player);

        });
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    @Override
    public boolean shouldCloseOnEsc() {
        return true;
    }

    @Override
    public void onClose() {
        // Removes the top GUI layer through Minecraft instead of calling setScreen directly.
        this.minecraft.popGuiLayer();
    }


}

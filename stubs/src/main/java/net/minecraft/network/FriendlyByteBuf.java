// Stand-in for Minecraft's FriendlyByteBuf: the bytes of one network message, written then read in the same order.
package net.minecraft.network;

import java.nio.ByteBuffer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private ByteBuffer buffer = ByteBuffer.allocate(64);
    private int readIndex;

    private ByteBuffer room(int bytes) {
        if (buffer.remaining() < bytes) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + bytes));
            buffer.flip();
            bigger.put(buffer);
            buffer = bigger;
        }
        return buffer;
    }

    private ByteBuffer read(int bytes) {
        ByteBuffer view = buffer.duplicate();
        // Reads are not checked against what was written: past it, bytes up to the capacity read
        // as zero, where the game's buffer throws.
        view.position(readIndex);
        readIndex += bytes;
        return view;
    }

    public FriendlyByteBuf writeInt(int value) {
        room(4).putInt(value);
        return this;
    }

    public int readInt() {
        return read(4).getInt();
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        room(1).put((byte) (value ? 1 : 0));
        return this;
    }

    public boolean readBoolean() {
        return read(1).get() != 0;
    }

    public FriendlyByteBuf writeBlockPos(BlockPos pos) {
        // The game writes one packed long here; this stub writes three ints.
        writeInt(pos.m_123341_());
        writeInt(pos.m_123342_());
        return writeInt(pos.m_123343_());
    }

    public BlockPos readBlockPos() {
        return new BlockPos(readInt(), readInt(), readInt());
    }

    public FriendlyByteBuf writeUtf(String value) {
        byte[] bytes = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        // The game writes this length as a VarInt, not an int.
        writeInt(bytes.length);
        room(bytes.length).put(bytes);
        return this;
    }

    public String readUtf() {
        byte[] bytes = new byte[readInt()];
        read(bytes.length).get(bytes);
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Forge: writes the item id and count (the stack's tag is not carried by the stand-in). */
    public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) {
        writeBoolean(!stack.m_41619_());
        if (!stack.m_41619_()) {
            writeUtf(String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_())));
            writeInt(stack.m_41613_());
        }
        return this;
    }

    public ItemStack m_130267_() { // readItem
        if (!readBoolean()) {
            return ItemStack.f_41583_;
        }
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(readUtf()));
        return new ItemStack(item, readInt());
    }
}

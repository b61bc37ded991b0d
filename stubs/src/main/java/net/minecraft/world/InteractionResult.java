// Stand-in for Minecraft's InteractionResult: how an interaction ended.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    CONSUME,
    CONSUME_PARTIAL,
    PASS,
    FAIL;

    public boolean m_19077_() { // consumesAction
        return this == SUCCESS || this == CONSUME || this == CONSUME_PARTIAL;
    }

    /** Success on the client, consume on the server. */
    public static InteractionResult m_19078_(boolean isClientSide) { // sidedSuccess
        return isClientSide ? SUCCESS : CONSUME;
    }
}

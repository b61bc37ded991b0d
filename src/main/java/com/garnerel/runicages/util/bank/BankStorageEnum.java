package com.garnerel.runicages.util.bank;

//The bank's sizes: slots held, and the screen's width and height in pixels
public enum BankStorageEnum {
    /**
     * 54 slots fill six rows of nine, and the test treats menu slots 0 to 53 as the bank.
     */
    BANK(54, 176, 222);

    public final int slots;
    public final int xSize;
    public final int ySize;

    BankStorageEnum(int slots, int xSize, int ySize) {
        this.slots = slots;
        this.xSize = xSize;
        this.ySize = ySize;
    }
}

/*
 * Holds its own Random and one roll taken from it at construction, 0 through 4.
 */
package com.garnerel.runicages;

import java.util.Random;

public class CodeSandbox {

    Random rand = new Random();
    int roll = rand.nextInt(5);
}

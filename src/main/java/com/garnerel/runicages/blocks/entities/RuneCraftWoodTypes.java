/*
 * Declares a public class in this package whose body is empty.
 */
package com.garnerel.runicages.blocks.entities;

public class RuneCraftWoodTypes {

}

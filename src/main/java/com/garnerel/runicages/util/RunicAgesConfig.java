/*
 * Defines five boolean options, each true by default, in one Forge config spec. Code reads the
 * value fields at run time, and SPEC bundles them together.
 */
package com.garnerel.runicages.util;

import net.minecraftforge.common.ForgeConfigSpec;

public class RunicAgesConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue modernrs = BUILDER.define("modernrs", true);
    public static final ForgeConfigSpec.BooleanValue qualityoflifechanges = BUILDER.define("qualityoflifechanges", true);
    public static final ForgeConfigSpec.BooleanValue restrictchopping = BUILDER.define("restrictchopping", true);
    public static final ForgeConfigSpec.BooleanValue receiverangedxp = BUILDER.define("receiverangedxp", true);
    public static final ForgeConfigSpec.BooleanValue receiverangeddefensexp = BUILDER.define("receiverangeddefensexp", true);

    /**
     * This line must stay after every define call. Static fields initialise in textual order, so
     * building the spec earlier would leave these options out of SPEC.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();
}

// Stand-in for Forge's LootModifier: a global loot modifier that applies when all its conditions hold.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
    protected final LootItemCondition[] conditions;
    private final Predicate<LootContext> combinedConditions;

    protected LootModifier(LootItemCondition[] conditions) {
        this.conditions = conditions;
        this.combinedConditions = context -> {
            for (LootItemCondition condition : conditions) {
                if (!condition.test(context)) {
                    return false;
                }
            }
            return true;
        };
    }

    /** The "conditions" field every loot modifier's JSON has. */
    protected static <T extends IGlobalLootModifier> RecordCodecBuilder<T, LootItemCondition[]> codecStart(
            RecordCodecBuilder.Instance<T> instance) {
        return RecordCodecBuilder.of(LootModifier::readConditions);
    }

    /** Reads the conditions; the stand-in knows forge:loot_table_id (the roll is of the named loot table). */
    private static LootItemCondition[] readConditions(JsonObject json) {
        List<LootItemCondition> conditions = new ArrayList<>();
        // A missing conditions field gives no conditions, so the modifier applies to every roll;
        // Forge's codec requires the field.
        if (json.has("conditions")) {
            for (JsonElement element : json.getAsJsonArray("conditions")) {
                JsonObject condition = element.getAsJsonObject();
                String type = condition.get("condition").getAsString();
                // Every other condition type is rejected here, though Forge reads any registered
                // loot condition.
                if (!"forge:loot_table_id".equals(type)) {
                    throw new IllegalArgumentException("Unknown loot condition " + type);
                }
                ResourceLocation id = new ResourceLocation(condition.get("loot_table_id").getAsString());
                conditions.add(context -> id.equals(context.getQueriedLootTableId()));
            }
        }
        return conditions.toArray(new LootItemCondition[0]);
    }

    @Override
    public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        return combinedConditions.test(context) ? doApply(generatedLoot, context) : generatedLoot;
    }

    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}

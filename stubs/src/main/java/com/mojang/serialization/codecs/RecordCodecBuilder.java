// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a codec from field readers and the constructor they feed.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final Function<JsonObject, F> reader;

    private RecordCodecBuilder(Function<JsonObject, F> reader) {
        this.reader = reader;
    }

    /** A field of the record, read from the JSON object. */
    public static <O, F> RecordCodecBuilder<O, F> of(Function<JsonObject, F> reader) {
        return new RecordCodecBuilder<>(reader);
    }

    /** The codec whose reading is built by the function from an instance. */
    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return record.reader::apply;
    }

    /** Feeds the field read so far to the constructor. */
    public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, Function<F, R> constructor) {
        return new RecordCodecBuilder<>(json -> constructor.apply(reader.apply(json)));
    }

    public F read(JsonObject json) {
        return reader.apply(json);
    }

    public static final class Instance<O> {
    }
}

// Stand-in for the game's data pack reading: the JSON files under data/<namespace>/<folder>/ on the class path, by id.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoader;

public class DataFiles {
    /** Where the stand-in's build puts the game's own data (stubs/src/main/resources): built in, it loads without a pack.mcmeta. */
    private static final String GAME_DATA = "vanilla/data";

    /**
     * Every data/<ns>/<folder>/<path>.json, as id ns:path, in the class path's order (folders and jars): the game's own, then
     * the data/ of each started mod's file that has a pack.mcmeta beside it, as the game reads only data packs.
     */
    public static Map<ResourceLocation, JsonObject> read(String folder) {
        Map<ResourceLocation, JsonObject> found = new LinkedHashMap<>();
        try {
            for (String name : List.of(GAME_DATA, "data")) {
                for (URL root : Collections.list(DataFiles.class.getClassLoader().getResources(name))) {
                    URI uri = root.toURI();
                    Path data;
                    if ("jar".equals(uri.getScheme())) {
                        FileSystem jar;
                        try {
                            jar = FileSystems.newFileSystem(uri, Map.of());
                        } catch (FileSystemAlreadyExistsException e) {
                            jar = FileSystems.getFileSystem(uri);
                        }
                        data = jar.getPath("/" + name);
                    } else {
                        data = Path.of(uri);
                    }
                    if (name.equals(GAME_DATA) || Files.exists(data.resolveSibling("pack.mcmeta"))
                            && ModLoader.started(data.resolveSibling("META-INF").resolve("mods.toml"))) {
                        try (Stream<Path> namespaces = Files.list(data)) {
                            for (Path namespace : namespaces.toList()) {
                                readFolder(namespace.getFileName().toString().replace("/", ""), namespace.resolve(folder), found);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    private static void readFolder(String namespace, Path dir, Map<ResourceLocation, JsonObject> found) throws IOException {
        if (!Files.isDirectory(dir)) {
            return;
        }
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                String path = dir.relativize(file).toString().replace('\\', '/');
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    found.put(new ResourceLocation(namespace, path.substring(0, path.length() - ".json".length())),
                            JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        }
    }
}

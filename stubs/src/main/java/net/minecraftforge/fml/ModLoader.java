// Stand-in for Forge's mod loader: finds the @Mod and @Mod.EventBusSubscriber classes on the class path, constructs the mods a META-INF/mods.toml lists and fires the start-up events in Forge's order.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    /** The stand-in runs client and server in one process, as the game's single player does. */
    public static final Dist DIST = Dist.CLIENT;
    private static boolean loaded;
    private static final Set<String> STARTED = new HashSet<>();
    /** The game's own entries, registered under their vanilla ids before any mod loads. */
    private static final List<String> VANILLA = List.of("net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
            "net.minecraft.world.entity.EntityType", "net.minecraft.world.effect.MobEffects", "net.minecraft.sounds.SoundEvents",
            "net.minecraft.world.item.crafting.RecipeType", "net.minecraft.world.item.crafting.RecipeSerializer");

    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (String vanilla : VANILLA) {
            try {
                Class.forName(vanilla, true, loader);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // The descriptor is also a prefix of Mod$EventBusSubscriber's, so this one byte search
        // finds both kinds of class, and any class that merely refers to either. Forge reads
        // annotations from its bytecode scan instead, and the getAnnotation checks below drop the
        // extra classes.
        List<Class<?>> classes = scan(loader, "Lnet/minecraftforge/fml/common/Mod");
        Set<String> mods = listedMods(loader);
        // This single bus takes every mod's handlers and events, whereas Forge gives each mod
        // container a bus of its own.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mods.contains(mod.value())) {
                ModLoadingContext.get().activeModId = mod.value();
                STARTED.add(mod.value());
                try {
                    type.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Failed to construct mod " + mod.value(), e);
                }
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && mods.contains(subscriber.modid()) && List.of(subscriber.value()).contains(DIST)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        for (var registry : ForgeRegistries.all()) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new EntityAttributeCreationEvent());
        postClientEvents(modBus);
    }

    /** The modId of each [[mods]] entry in the META-INF/mods.toml files on the class path: Forge loads only these. */
    private static Set<String> listedMods(ClassLoader loader) {
        Set<String> mods = new HashSet<>();
        try {
            for (URL file : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                try (InputStream in = file.openStream()) {
                    mods.addAll(modIds(in));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    private static Set<String> modIds(InputStream modsToml) throws IOException {
        Set<String> mods = new HashSet<>();
        String section = "";
        for (String line : new String(modsToml.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
            line = line.trim();
            if (line.startsWith("[")) {
                section = line;
            } else if (section.equals("[[mods]]") && line.matches("modId\\s*=\\s*\"[^\"]+\"")) {
                mods.add(line.substring(line.indexOf('"') + 1, line.length() - 1));
            }
        }
        return mods;
    }

    /** Whether the mods.toml file names a mod that was started: the game reads a mod file's data only then. */
    public static boolean started(Path modsToml) throws IOException {
        if (!Files.exists(modsToml)) {
            return false;
        }
        try (InputStream in = Files.newInputStream(modsToml)) {
            return modIds(in).stream().anyMatch(STARTED::contains);
        }
    }

    /** The classes in the class path's folders whose bytes name the given annotation. */
    private static List<Class<?>> scan(ClassLoader loader, String annotation) {
        List<Class<?>> found = new ArrayList<>();
        try {
            for (URL root : Collections.list(loader.getResources(""))) {
                // Jar entries on the class path are skipped, whereas Forge also finds annotated
                // classes inside mod jars.
                if (!root.getProtocol().equals("file")) {
                    continue;
                }
                Path base = Path.of(root.toURI());
                try (Stream<Path> files = Files.walk(base)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                        if (new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains(annotation)) {
                            String name = base.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                            found.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    /** The client's start-up events, in Forge's order; what they register stays reachable (Minecraft's options and model set, EntityRenderers, MenuScreens). */
    private static void postClientEvents(IEventBus modBus) {
        if (DIST != Dist.CLIENT) {
            return;
        }
        Minecraft minecraft = Minecraft.getInstance();
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent(minecraft.options));
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(minecraft.getEntityModels()));
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }
}

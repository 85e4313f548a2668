// Stand-in for Fabric Loader: java agent that boots Mixin, weaves mod mixins and calls mod entry points.
package standin.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class LoaderAgent {
    public static void premain(String args, Instrumentation inst) {
        try {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            List<JsonObject> mods = readMods();
            for (JsonObject mod : mods) for (String config : strings(mod.get("mixins"))) Mixins.addConfiguration(config);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            IMixinTransformer mixer = StandinMixinService.factory.createTransformer();
            inst.addTransformer(new ClassFileTransformer() {
                @Override
                public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
                    // Only classes under the two package prefixes tested here reach the mixin
                    // transformer, while Fabric Loader offers every class its loader defines, so a
                    // mixin aimed at any other class is not applied.
                    if (loader == null || name == null || !(name.startsWith("net/minecraft/") || name.startsWith("com/quaratia/"))) return null;
                    try {
                        return mixer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                    } catch (Throwable t) {
                        System.err.println("[standin-loader] mixin failed on " + name);
                        t.printStackTrace();
                        Runtime.getRuntime().halt(1);
                        return null;
                    }
                }
            });
            // Each entry point must be a plain class name string with a no-argument constructor;
            // Fabric also accepts objects that name a language adapter, and those make getAsString
            // throw here.
            for (JsonObject mod : mods) for (String cls : entrypoints(mod, "main")) ((ModInitializer) create(cls)).onInitialize();
            for (JsonObject mod : mods) for (String cls : entrypoints(mod, "client")) ((ClientModInitializer) create(cls)).onInitializeClient();
            MixinEnvironment.getCurrentEnvironment().audit();
        } catch (Throwable t) {
            System.err.println("[standin-loader] startup failed");
            t.printStackTrace();
            Runtime.getRuntime().halt(1);
        }
    }

    private static List<JsonObject> readMods() throws Exception {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
            try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(new JsonParser().parse(in).getAsJsonObject());
            }
        }
        return mods;
    }

    private static List<String> entrypoints(JsonObject mod, String kind) {
        JsonElement eps = mod.get("entrypoints");
        return eps != null && eps.isJsonObject() ? strings(eps.getAsJsonObject().get(kind)) : List.of();
    }

    private static List<String> strings(JsonElement array) {
        List<String> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) for (JsonElement e : array.getAsJsonArray()) out.add(e.getAsString());
        return out;
    }

    private static Object create(String cls) throws Exception {
        return Class.forName(cls, true, ClassLoader.getSystemClassLoader()).getDeclaredConstructor().newInstance();
    }
}

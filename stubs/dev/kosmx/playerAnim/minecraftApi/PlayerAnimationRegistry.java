// Stand-in for the player-animation library's PlayerAnimationRegistry: animations from assets/<namespace>/player_animation/<path>.json; null when there is none.
package dev.kosmx.playerAnim.minecraftApi;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

import net.minecraft.resources.ResourceLocation;

public final class PlayerAnimationRegistry {
    private static final Pattern NAME = Pattern.compile("\"name\"\\s*:\\s*\"([^\"]*)\"");

    @Nullable
    public static KeyframeAnimation getAnimation(ResourceLocation id) {
        // Reads the file from the classpath on every call, unlike the library, which loads all
        // animations once at resource reload and then looks them up.
        String path = "/assets/" + id.m_135827_() + "/player_animation/" + id.m_135815_() + ".json";
        try (InputStream in = PlayerAnimationRegistry.class.getResourceAsStream(path)) {
            if (in == null)
                return null;
            KeyframeAnimation animation = new KeyframeAnimation();
            Matcher name = NAME.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            animation.extraData.put("name", name.find() ? name.group(1) : id.m_135815_());
            return animation;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

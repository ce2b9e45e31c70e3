// Stand-in for Minecraft's SpriteSet: a particle's textures; no textures are loaded here.
package net.minecraft.client.particle;

public interface SpriteSet {
}

// Stand-in for Minecraft's Screen: an open screen takes the keys.
package net.minecraft.client.gui.screens;

public class Screen {
}

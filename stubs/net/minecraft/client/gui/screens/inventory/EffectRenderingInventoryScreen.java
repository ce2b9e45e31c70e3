// Stand-in for Minecraft's EffectRenderingInventoryScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;

/**
 * Concrete and empty here, unlike Minecraft's abstract container screen.
 */
public class EffectRenderingInventoryScreen<T> extends Screen {
}

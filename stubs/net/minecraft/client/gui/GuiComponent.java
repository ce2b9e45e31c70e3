// Stand-in for Minecraft's GuiComponent; nothing is drawn here.
package net.minecraft.client.gui;

public class GuiComponent {
}

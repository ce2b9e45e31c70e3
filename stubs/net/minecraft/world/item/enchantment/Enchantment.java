// Stand-in for Minecraft's Enchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Enchantment extends ForgeRegistryEntry<Enchantment> {
    public enum Rarity {
        COMMON, UNCOMMON, RARE, VERY_RARE
    }

    /**
     * Rarity, category and slots are ignored here, unlike Minecraft, which stores them.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
    }

    public String m_44704_() {
        ResourceLocation name = getRegistryName();
        return "enchantment." + name.m_135827_() + "." + name.m_135815_();
    }
}

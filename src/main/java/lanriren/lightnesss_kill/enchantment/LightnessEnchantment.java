/*
 * Defines a rare enchantment in the foot-armor category; the equipment slots it covers are
 * whatever the caller passes, and the array is empty when none are passed.
 */
package lanriren.lightnesss_kill.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class LightnessEnchantment extends Enchantment {
    public LightnessEnchantment(EquipmentSlot... slots) {
        super(Enchantment.Rarity.RARE, EnchantmentCategory.ARMOR_FEET, slots);
    }
}

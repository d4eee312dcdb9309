// Stand-in for the superbwarfare mod.
package com.atsuishio.superbwarfare.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryObject;

public class ModTabs {
    public static final RegistryObject<Object> ITEM_TAB = new RegistryObject<>(new ResourceLocation("superbwarfare:item"));
}

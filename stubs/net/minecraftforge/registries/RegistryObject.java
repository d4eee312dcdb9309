// Stand-in for Forge, the loader.
package net.minecraftforge.registries;

import java.util.Objects;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> {
    private final ResourceLocation key;
    /**
     * This stub's DeferredRegister sets this directly, while Forge looks it up.
     */
    T value;

    public RegistryObject(ResourceLocation key) { this.key = key; }

    public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + key); }

    public ResourceLocation getKey() { return key; }
}

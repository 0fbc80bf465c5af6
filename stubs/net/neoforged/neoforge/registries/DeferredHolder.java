// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import java.util.function.Function;

import net.minecraft.resources.Identifier;

public class DeferredHolder<R, T extends R> {
    private final Identifier id;
    private final Function<Identifier, ? extends T> factory;
    private T value;

    DeferredHolder(Identifier id, Function<Identifier, ? extends T> factory) { this.id = id; this.factory = factory; }

    void bind() { value = factory.apply(id); }

    /**
     * Gives null before binding, where NeoForge's holder throws.
     */
    public T get() { return value; }
}

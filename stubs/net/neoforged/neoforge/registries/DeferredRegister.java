// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    final String namespace;
    private final List<DeferredHolder<T, ?>> entries = new ArrayList<>();

    DeferredRegister(String namespace) { this.namespace = namespace; }

    /**
     * The registry key is ignored; in NeoForge it picks the target registry.
     */
    public static <T> DeferredRegister<T> create(ResourceKey<T> registryKey, String namespace) { return new DeferredRegister<>(namespace); }
    public static Items createItems(String namespace) { return new Items(namespace); }
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) { return register(name, id -> supplier.get()); }

    public <I extends T> DeferredHolder<T, I> register(String name, Function<Identifier, ? extends I> factory) { return add(new DeferredHolder<>(new Identifier(namespace, name), factory)); }
    <H extends DeferredHolder<T, ?>> H add(H holder) { entries.add(holder); return holder; }
    /**
     * This binds all entries on any RegisterEvent; NeoForge registers them only for the matching
     * registry.
     */
    public void register(IEventBus bus) { bus.addListener(RegisterEvent.class, event -> entries.forEach(DeferredHolder::bind)); }

    public static class Items extends DeferredRegister<Item> {
        Items(String namespace) { super(namespace); }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory, UnaryOperator<Item.Properties> properties) {
            return add(new DeferredItem<I>(new Identifier(namespace, name),
                    id -> factory.apply(properties.apply(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id))))));
        }
    }
}

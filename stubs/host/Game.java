// Stand-in for the game and its loader: loads the mod on one side as they do; main plays a short session on the client.
package host;

import colorized.*;
import com.atsuishio.superbwarfare.entity.vehicle.base.VehicleEntity;
import com.atsuishio.superbwarfare.init.ModTabs;
import com.google.gson.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public class Game {
    public final IEventBus modBus = new IEventBus();
    public final IEventBus gameBus = new IEventBus();
    public final RegisterColorHandlersEvent.Item colors = new RegisterColorHandlersEvent.Item();
    public final List<CustomRecipe> recipes = new ArrayList<>();
    public final Level level = new Level(false);

    public Game(Dist dist) throws Exception {
        DistExecutor.dist = dist;
        new Colorized(new FMLJavaModLoadingContext(modBus));
        // Registers only these two subscriber classes, each on the bus and for the sides its
        // annotation names. Forge instead finds every annotated class by scanning the mod.
        for (Class<?> c : List.of(InteractionHandler.class, ClientModEvents.class)) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (List.of(s.value()).contains(dist)) (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(c);
        }
        // One bare RegisterEvent reaches every listener, whereas Forge posts one per registry.
        modBus.post(new RegisterEvent());
        if (dist == Dist.CLIENT) modBus.post(colors);
        Path root = Path.of(Colorized.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        Gson gson = new Gson();
        Component.LANG.putAll(gson.fromJson(Files.readString(root.resolve("assets/colorized/lang/en_us.json")), Map.class));
        try (Stream<Path> files = Files.list(root.resolve("data/colorized/recipes"))) {
            for (Path p : files.sorted().toList()) {
                JsonObject json = gson.fromJson(Files.readString(p), JsonObject.class);
                ResourceLocation id = new ResourceLocation("colorized:" + p.getFileName().toString().replace(".json", ""));
                recipes.add(ForgeRegistries.RECIPE_SERIALIZERS.get(new ResourceLocation(json.get("type").getAsString())).fromJson(id, json));
            }
        }
    }

    // As the game's grid: the first recipe that fits and matches crafts; remainders go back.
    public ItemStack craft(ItemStack... slots) {
        CraftingContainer grid = new CraftingContainer(slots);
        for (CustomRecipe recipe : recipes) {
            if (!recipe.m_8004_(3, 3) || !recipe.matches(grid, level)) continue;
            // Passes null for registry access, whereas the game passes the level's.
            ItemStack result = recipe.assemble(grid, null);
            List<ItemStack> remainders = recipe.getRemainingItems(grid);
            for (int i = 0; i < slots.length; i++) {
                if (!slots[i].m_41619_()) slots[i].count--;
                // A remainder replaces the slot outright. The game does that only for an emptied
                // slot; otherwise it stacks the remainder there or gives it to the player.
                if (!remainders.get(i).m_41619_()) slots[i] = remainders.get(i);
            }
            return result;
        }
        return ItemStack.f_41583_;
    }

    // What a player sees of a stack.
    public String describe(ItemStack stack) {
        Item item = stack.m_41720_();
        String text = ForgeRegistries.ITEMS.entrySet().stream().filter(e -> e.getValue() == item).findFirst()
                .map(e -> Component.m_237115_("item." + e.getKey().id().replace(':', '.')).getString()).orElse("gun")
                + ", wear " + stack.m_41773_() + "/" + stack.m_41776_();
        List<Component> tooltip = new ArrayList<>();
        item.m_7373_(stack, level, tooltip, null);
        for (Component line : tooltip) text += ", \"" + line.getString() + "\" in " + hex(line.getStyle().color());
        return colors.colors.containsKey(item) ? text + ", layer 0 tinted " + hex(colors.colors.get(item).getColor(stack, 0)) : text;
    }

    public PlayerInteractEvent.EntityInteract click(Player player, InteractionHand hand, ItemStack held, Entity target) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(player, hand, held, target);
        gameBus.post(event);
        return event;
    }

    private static String hex(int color) {
        return String.format("#%06X", color);
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game(Dist.CLIENT);
        BuildCreativeModeTabContentsEvent tab = new BuildCreativeModeTabContentsEvent(ModTabs.ITEM_TAB.getKey());
        game.modBus.post(tab);
        System.out.println("Creative tab " + tab.getTabKey() + ":");
        tab.entries.forEach(s -> System.out.println("  " + game.describe(s)));

        Item.Properties properties = new Item.Properties();
        Item gun = new Item(properties);
        gun.tags.add(new TagKey<>(new ResourceLocation("superbwarfare:gun")));
        ItemStack[] grid = {game.craft(tab.entries.get(1).m_41777_(), new ItemStack(new DyeItem(DyeColor.RED, properties)),
                new ItemStack(new DyeItem(DyeColor.BLUE, properties))), new ItemStack(gun)};
        System.out.println("Empty can + red dye + blue dye:\n  " + game.describe(grid[0]));
        ItemStack painted = game.craft(grid);
        System.out.println("That can + a gun:\n  " + game.describe(painted) + ", colour " + hex(Colorized.getColorFromTag(painted))
                + "\n  the can back: " + game.describe(grid[0]));

        VehicleEntity vehicle = new VehicleEntity(game.level, new BlockPos(12, 64, -3));
        for (ItemStack held : new ItemStack[]{grid[0], new ItemStack(Colorized.SANDPAPER.get())}) {
            System.out.println("Right-clicked the vehicle: " + game.click(new Player(game.level, false), InteractionHand.MAIN_HAND, held, vehicle).result + "\n  held now: " + game.describe(held) + "\n  vehicle layers: "
                    + vehicle.capabilities.values() + ", sound " + game.level.sounds.get(game.level.sounds.size() - 1));
        }
    }
}

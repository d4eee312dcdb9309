/*
 * Drives the colorized mod through host.Game, which loads the mod, its event subscribers for one
 * side, the English lang file and the recipe JSON files. Each test then posts creative-tab events,
 * crafting grids or entity right-clicks, and checks what these leave behind: the vehicle's
 * colour-layer map, stack damage and tags, and the sound log that Level keeps. Spray cans carry
 * their colour in a ColorizedColor int tag and their wear as damage. Tests read a colour back with
 * Colorized.getColorFromTag.
 */
package colorized;

import static org.junit.jupiter.api.Assertions.*;

import colorable.capability.EntityColorCapability;
import com.atsuishio.superbwarfare.entity.vehicle.base.VehicleEntity;
import com.atsuishio.superbwarfare.init.ModTabs;
import host.Game;
import java.util.*;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.*;

class ColorizedTest {
    // Red B02E26 and blue 3C44AA average to (118, 57, 104), scaled by their average brightest
    // channel (176 + 170) / 2 = 173 over 118: (173, 83, 152).
    private static final int RED_BLUE = 0xAD5398;

    private Game game;
    private Player player;
    private VehicleEntity vehicle;
    /**
     * This is the vehicle's own capability object, returned as is by getCapability, so tests seed
     * and read its paint layers directly.
     */
    private Map<String, Integer> layers;
    /**
     * Counts as a gun only through the superbwarfare:gun tag added in load. Its Properties set no
     * maximum damage.
     */
    private final Item gun = new Item(new Item.Properties());

    @BeforeEach
    void load() throws Exception {
        game = new Game(Dist.CLIENT);
        // A survival player on the server-side level. vehicleClickRules shows the click's side
        // follows the player's level.
        player = new Player(game.level, false);
        vehicle = new VehicleEntity(game.level, new BlockPos(3, 70, 9));
        layers = vehicle.getCapability(EntityColorCapability.CAPABILITY).orElseThrow();
        gun.tags.add(new TagKey<>(new ResourceLocation("superbwarfare:gun")));
    }

    /**
     * Tests pass a negative colour for an empty can, which the tooltip test shows as Empty can.
     */
    private static ItemStack can(int color, int wear) {
        ItemStack stack = new ItemStack(Colorized.SPRAY_CAN.get());
        stack.m_41784_().m_128405_("ColorizedColor", color);
        stack.m_41721_(wear);
        return stack;
    }

    private static ItemStack dye(DyeColor color) {
        return new ItemStack(new DyeItem(color, new Item.Properties()));
    }

    /**
     * Every click uses the off hand. A null result means no handler cancelled the event, so the
     * mod left the click alone.
     */
    private InteractionResult click(Player by, ItemStack held, Entity target) {
        PlayerInteractEvent.EntityInteract event = game.click(by, InteractionHand.OFF_HAND, held, target);
        return event.isCanceled() ? event.result : null;
    }

    @Test
    void loadFillsRegistriesAndRecipes() {
        // A can reaches its maximum after 8 uses and sandpaper after 20. Game loads recipe files
        // sorted by name, so gun painting comes before spray-can painting.
        assertEquals(List.of(8, 20), List.of(can(0, 0).m_41776_(), new ItemStack(Colorized.SANDPAPER.get()).m_41776_()));
        assertEquals(List.of(Colorized.GUN_PAINTING_RECIPE_SERIALIZER.get(), Colorized.SPRAY_CAN_PAINTING_RECIPE_SERIALIZER.get()),
                game.recipes.stream().map(r -> r.m_7707_()).toList());
    }

    @Test
    void creativeTab() {
        BuildCreativeModeTabContentsEvent tab = new BuildCreativeModeTabContentsEvent(ModTabs.ITEM_TAB.getKey());
        game.modBus.post(tab);
        // Removing the sandpaper entry first leaves only the cans, whose colours are compared in
        // tab order.
        assertTrue(tab.entries.remove(0).m_150930_(Colorized.SANDPAPER.get()));
        assertEquals(List.of(-1, 0xff0000, 0x00ff00, 0x0000ff, 0xffff00, 0xff00ff, 0x00ffff, 0x4B5320, 0xD2B48C, 0x3F4B2F, 0x81613C, 0x708090, 0x202A38),
                tab.entries.stream().map(Colorized::getColorFromTag).toList());

        // Any other tab key gets no entries from the mod.
        tab = new BuildCreativeModeTabContentsEvent(new ResourceLocation("minecraft:combat"));
        game.modBus.post(tab);
        assertTrue(tab.entries.isEmpty());
    }

    @Test
    void tooltip() {
        // The can's colour appears in the tooltip text and in its style, and the same value tints
        // layer 0.
        assertEquals("Spray Can, wear 0/8, \"Color: #12AB34\" in #12AB34, layer 0 tinted #12AB34", game.describe(can(0x12AB34, 0)));
        // A negative colour reads as an empty can in ChatFormatting.GRAY. Only the prefix is
        // checked.
        assertTrue(game.describe(can(-7, 0)).startsWith("Spray Can, wear 0/8, \"Empty can\" in #AAAAAA"));
    }

    @Test
    void tintRules() throws Exception {
        ItemStack noColour = new ItemStack(Colorized.SPRAY_CAN.get());
        noColour.m_41784_().m_128405_("Other", 1);
        ItemColor tint = game.colors.colors.get(Colorized.SPRAY_CAN.get());
        // Tint index 1 stays 0xFFFFFF whatever the colour. A can with no tag, or with a tag
        // lacking ColorizedColor, tints layer 0 with 0x808080.
        assertEquals(List.of(0xFFFFFF, 0x808080, 0x808080),
                List.of(tint.getColor(can(5, 0), 1), tint.getColor(new ItemStack(Colorized.SPRAY_CAN.get()), 0), tint.getColor(noColour, 0)));

        // Game posts the colour event only on the client and registers only the subscribers whose
        // sides include this one. So even a hand-posted event finds no tint handler on a dedicated
        // server.
        Game server = new Game(Dist.DEDICATED_SERVER);
        server.modBus.post(server.colors);
        assertTrue(server.colors.colors.isEmpty());
    }

    @Test
    void sprayCanPaintsVehicle() {
        ItemStack can = can(5, 0);
        // On the server-side level the click is cancelled with CONSUME, sets the colorized layer,
        // adds one wear and plays the dye sound at the vehicle's position.
        assertEquals(InteractionResult.CONSUME, click(player, can, vehicle));
        assertEquals(Map.of("colorized", 5), layers);
        assertEquals(1, can.m_41773_());
        assertEquals(List.of("item.dye.use at BlockPos[x=3, y=70, z=9]"), game.level.sounds);
    }

    @Test
    void sandpaperSandsVehicle() {
        // The foreign layer shows that sandpaper strips only the colorized one.
        layers.putAll(Map.of("colorized", 5, "other", 7));
        ItemStack sandpaper = new ItemStack(Colorized.SANDPAPER.get());
        assertEquals(InteractionResult.CONSUME, click(player, sandpaper, vehicle));
        assertEquals(Map.of("other", 7), layers);
        assertEquals(List.of(1, 1), List.of(sandpaper.m_41773_(), game.level.sounds.size()));
    }

    @Test
    void vehicleClickRules() {
        // The client only cancels; a creative player's can takes no wear.
        Level client = new Level(true);
        ItemStack can = can(5, 0);
        // The player's level is client-side but the vehicle's is not, so SUCCESS here shows the
        // side is taken from the player. The later count of two sounds confirms that this click
        // logged none on either level.
        assertEquals(InteractionResult.SUCCESS, click(new Player(client, false), can, vehicle));
        assertTrue(layers.isEmpty() && client.sounds.isEmpty());
        click(new Player(game.level, true), can, vehicle);
        // Wear is still 0 after both the client click and the creative one.
        assertEquals(0, can.m_41773_());

        layers.clear();
        ItemStack empty = can(-1, 0);
        click(player, empty, vehicle);
        // An empty can adds no layer, yet it still takes one wear and plays a sound, the second on
        // this level after the creative click's.
        assertTrue(layers.isEmpty() && empty.m_41773_() == 1 && game.level.sounds.size() == 2);

        // At wear 7 of 8, one more use reaches the maximum. The stack breaks, its count drops to
        // 0, and the hand that clicked is reported.
        ItemStack last = can(5, 7);
        click(player, last, vehicle);
        assertTrue(last.m_41619_());
        assertEquals(InteractionHand.OFF_HAND, player.broken);
    }

    @Test
    void othersAreLeftAlone() {
        Entity other = new Entity(game.level, null);
        other.capabilities.put(EntityColorCapability.CAPABILITY, layers);
        VehicleEntity bare = new VehicleEntity(game.level, null);
        bare.capabilities.clear();
        // The plain entity carries the colour capability yet is skipped, so only vehicles are
        // painted.
        assertNull(click(player, can(5, 0), other));
        assertNull(click(player, dye(DyeColor.RED), vehicle));
        // A vehicle without the capability is skipped rather than failing.
        assertNull(click(player, can(5, 0), bare));
        assertTrue(layers.isEmpty() && game.level.sounds.isEmpty());
    }

    @Test
    void dyesMixIntoCan() {
        // The mix keeps the can's wear, here 3.
        ItemStack mixed = game.craft(can(-1, 3), dye(DyeColor.RED), dye(DyeColor.BLUE));
        assertEquals(List.of(RED_BLUE, 3), List.of(Colorized.getColorFromTag(mixed), mixed.m_41773_()));
    }

    @Test
    void dyeMixRules() {
        ItemStack reds = dye(DyeColor.RED);
        // Three reds in one slot count as one red, so the result equals the single-red mix.
        reds.count = 3;
        assertEquals(RED_BLUE, Colorized.getColorFromTag(game.craft(can(-1, 0), reds, dye(DyeColor.BLUE))));
        // A can already holding the red value mixes in like a red dye slot.
        assertEquals(RED_BLUE, Colorized.getColorFromTag(game.craft(can(0xB02E26, 0), dye(DyeColor.BLUE))));
        // A second can, a can on its own, or an item that is neither can nor dye gives no result.
        assertTrue(game.craft(can(-1, 0), can(-1, 0), dye(DyeColor.RED)).m_41619_());
        assertTrue(game.craft(can(-1, 0)).m_41619_());
        assertTrue(game.craft(can(-1, 0), dye(DyeColor.RED), new ItemStack(new Item(new Item.Properties()))).m_41619_());
    }

    @Test
    void canPaintsGun() {
        ItemStack[] grid = {can(5, 2), new ItemStack(gun)};
        grid[1].m_41784_().m_128405_("Ammo", 30);
        ItemStack painted = game.craft(grid);
        // The gun keeps its other tag data and gains the can's colour. Its slot is used up, while
        // the can returns as a remainder with one more wear, 2 to 3.
        assertEquals(Map.of("Ammo", 30, "ColorizedColor", 5), painted.m_41783_());
        assertTrue(painted.m_150930_(gun) && grid[1].m_41619_() && grid[0].m_41773_() == 3);
    }

    @Test
    void gunPaintingRules() {
        // An empty can, a second gun, a second can or any extra item stops gun painting.
        assertTrue(game.craft(can(-1, 0), new ItemStack(gun)).m_41619_());
        assertTrue(game.craft(can(5, 0), new ItemStack(gun), new ItemStack(gun)).m_41619_());
        assertTrue(game.craft(can(5, 0), can(5, 0), new ItemStack(gun)).m_41619_());
        assertTrue(game.craft(can(5, 0), new ItemStack(gun), dye(DyeColor.RED)).m_41619_());
        // A can at wear 7 of 8 breaks on this use and returns no remainder, so its slot ends
        // empty.
        ItemStack[] grid = {can(5, 7), new ItemStack(gun)};
        game.craft(grid);
        assertTrue(grid[0].m_41619_());
    }
}

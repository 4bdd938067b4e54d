/*
 * Exercises the mod end to end. loadMod builds the mod once, posts an effect registry event, and
 * indexes the registered effects by name, while a root-logger appender copies every WARN message
 * into warnings. Each test builds a LivingEntity carrying chosen effects and advances it with
 * frames, which ticks the entity and then posts model set-up events. It then compares the angles
 * and points of PlayerModel parts. The effects map, warnings list and mod are static and shared by
 * all tests, so each test makes its own entity and model and clears warnings before any check on
 * it.
 */
package net.mcreator.kuugaanimation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mrcrayfish.obfuscate.client.event.PlayerModelEvent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.kuugaanimation.potion.RiderKickAfterPotion;
import net.mcreator.kuugaanimation.procedures.KUUGAHenshinPose2PotionStartedappliedProcedure;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Loads the mod once, as the host does, and drives it through the events and effects the host
 * hands it. Angles are checked in degrees.
 */
class KuugaanimationModTest {
	/**
	 * Filled once by loadMod and keyed by full registry name, such as kuugaanimation:roll; it is
	 * only read after that.
	 */
	private static final Map<String, Effect> effects = new LinkedHashMap<>();
	/**
	 * Shared by every test, so each check on it clears it first.
	 */
	private static final List<String> warnings = new ArrayList<>();
	private static KuugaanimationMod mod;

	@BeforeAll
	static void loadMod() {
		LoggerContext context = (LoggerContext) LogManager.getContext(false);
		// A bare appender: null filter and layout, and true so exceptions it throws are ignored.
		// append keeps only the formatted message text.
		AbstractAppender appender = new AbstractAppender("warnings", null, null, true, Property.EMPTY_ARRAY) {
			@Override
			public void append(LogEvent event) {
				warnings.add(event.getMessage().getFormattedMessage());
			}
		};
		appender.start();
		// Attached at WARN so lower levels never reach warnings. The root level is set to WARN as
		// well, and updateLoggers makes existing loggers use the changed configuration.
		context.getConfiguration().getRootLogger().addAppender(appender, Level.WARN, null);
		context.getConfiguration().getRootLogger().setLevel(Level.WARN);
		context.updateLoggers();
		// The logger is set up before this line so that warnings raised while elements are created
		// are captured. Constructing the mod is also what subscribes each potion element to the
		// mod event bus.
		mod = new KuugaanimationMod();
		ForgeRegistry<Effect> registry = new ForgeRegistry<>();
		// Posted only after the mod exists, so every registerEffect handler adds its effect to
		// this fresh registry.
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<>(registry));
		for (Effect effect : registry.getValues())
			effects.put(effect.getRegistryName().toString(), effect);
	}

	private static LivingEntity player(String... names) {
		LivingEntity player = new LivingEntity();
		for (String name : names)
			give(player, name);
		return player;
	}

	private static void give(LivingEntity player, String name) {
		// Every effect is given for 600 ticks at amplifier 0. A name not in the registry gets null
		// from effects.
		player.func_195064_c(new EffectInstance(effects.get("kuugaanimation:" + name), 600, 0));
	}

	private static PlayerModel frames(LivingEntity player, PlayerModel model, int count) {
		return frames(player, model, count, 1);
	}

	/** Runs count ticks, each with the given number of model set-ups, as at a higher frame rate. */
	private static PlayerModel frames(LivingEntity player, PlayerModel model, int count, int setups) {
		// Each tick runs before that tick's set-ups, so several set-ups within one tick see the
		// same entity state. Tests use this to show that poses advance per tick, not per set-up.
		for (int i = 0; i < count; i++) {
			player.func_70071_h_();
			for (int j = 0; j < setups; j++)
				MinecraftForge.EVENT_BUS.post(new PlayerModelEvent.SetupAngles.Post(player, model));
		}
		return model;
	}

	private static void assertAngles(ModelRenderer part, double x, double y, double z) {
		// Compared to within 0.001 degree.
		assertEquals(x, Math.toDegrees(part.field_78795_f), 1e-3, "x");
		assertEquals(y, Math.toDegrees(part.field_78796_g), 1e-3, "y");
		assertEquals(z, Math.toDegrees(part.field_78808_h), 1e-3, "z");
	}

	private static void assertPoint(ModelRenderer part, double x, double y, double z) {
		// Points are compared as stored, with no conversion, to within 0.0001.
		assertEquals(x, part.field_78800_c, 1e-4, "point x");
		assertEquals(y, part.field_78797_d, 1e-4, "point y");
		assertEquals(z, part.field_78798_e, 1e-4, "point z");
	}

	@Test
	void loadCreatesEveryTaggedElementInSortidOrderAndRegistersTheEffects() throws Exception {
		List<KuugaanimationModElements.ModElement> elements = mod.elements.getElements();
		// 29 elements in total, 15 of them potions, so 14 other tagged classes load as well.
		assertEquals(29, elements.size());
		int potions = 0;
		for (int i = 0; i < elements.size(); i++) {
			if (i > 0)
				assertTrue(elements.get(i - 1).sortid < elements.get(i).sortid);
			if (elements.get(i).getClass().getSimpleName().endsWith("Potion")) {
				// get(null) works because potion is static. assertSame proves the registered entry
				// is that very instance.
				Effect potion = (Effect) elements.get(i).getClass().getField("potion").get(null);
				assertSame(potion, effects.get(potion.getRegistryName().toString()));
				potions++;
			}
		}
		assertEquals(15, potions);
		List<String> names = new ArrayList<>();
		for (String name : new String[] { "both_rider_kick_animation", "horizontal_slash", "horizontal_slash_2", "kuuga_henshin_pose",
				"kuuga_henshin_pose_0", "kuuga_henshin_pose_2", "kuuga_henshin_pose_3", "kuuga_henshin_pose_4", "rider_kick_animation",
				"rider_kick_wait", "rider_kick_after", "roll", "roll_2", "splash_dragon", "splash_dragon_2" })
			names.add("kuugaanimation:" + name);
		// Compared as sets, so registry order does not matter, but an extra or missing name does.
		assertEquals(new HashSet<>(names), effects.keySet());
	}

	@Test
	void transformationStartPoseIsSeededByPoseAlone() {
		PlayerModel model = frames(player("kuuga_henshin_pose"), new PlayerModel(), 2);
		assertAngles(model.field_178723_h, -130, 10, 75);
		// field_178724_i's start here, (-135, 42.5, -100), is where the pose_2 sweep begins in the
		// later tests.
		assertAngles(model.field_178724_i, -135, 42.5, -100);
		assertAngles(model.field_178721_j, 0, 0, 5);
	}

	@Test
	void transformationSweepLatchesTheLeftArmAndStopsTheRightArm() {
		LivingEntity player = player("kuuga_henshin_pose");
		PlayerModel model = frames(player, new PlayerModel(), 1);
		give(player, "kuuga_henshin_pose_2");
		// 319 ticks at three set-ups each. The latch timing checked below holds only if the sweep
		// counts ticks, because 957 set-ups would have finished it long before.
		frames(player, model, 319, 3);
		frames(player, model, 1);
		assertFalse(player.getPersistentData().func_74767_n("LeftArmTrueX"));
		// The latches appear on the 321st frame with pose_2 and not on the 320th.
		frames(player, model, 1);
		assertAngles(model.field_178724_i, -90, 85, -90);
		assertTrue(player.getPersistentData().func_74767_n("LeftArmTrueX"));
		assertTrue(player.getPersistentData().func_74767_n("LeftArmTrueY"));
		assertTrue(player.getPersistentData().func_74767_n("LeftArmTrueZ"));
		frames(player, model, 40);
		assertEquals(-79.9375, Math.toDegrees(model.field_178723_h.field_78795_f), 1e-3);
		assertAngles(model.field_178724_i, -90, 85, -90);
	}

	@Test
	void transformationSubPosesGoInTheOrderFourThreeTwoAndPoseZeroComesFirst() {
		// With all four sub-poses active at once, the expected angles are pose_4's, the first in
		// the four-three-two order the test name gives.
		LivingEntity player = player("kuuga_henshin_pose", "kuuga_henshin_pose_2", "kuuga_henshin_pose_3", "kuuga_henshin_pose_4");
		PlayerModel model = frames(player, new PlayerModel(), 2);
		assertAngles(model.field_178723_h, -35, 90, 0);
		assertAngles(model.field_178724_i, -35, -90, 0);
		// After func_195063_d is called with pose_4, the next pose in that order sets both parts.
		player.func_195063_d(effects.get("kuugaanimation:kuuga_henshin_pose_4"));
		frames(player, model, 2);
		assertAngles(model.field_178723_h, -45, -67.5, -5);
		assertAngles(model.field_178724_i, -95, -85, 90);
		// pose_0 wins over the sub-poses that are still active.
		give(player, "kuuga_henshin_pose_0");
		frames(player, model, 2);
		assertAngles(model.field_178723_h, -17.5, -67.5, 2.5);
		assertAngles(model.field_178724_i, -17.5, 67.5, -2.5);
		assertAngles(model.field_178722_k, 0, 0, -5);
	}

	@Test
	void givingPoseTwoAgainClearsTheLatchesSoTheSweepRunsAgain() {
		LivingEntity player = player("kuuga_henshin_pose");
		PlayerModel model = frames(player, new PlayerModel(), 1);
		give(player, "kuuga_henshin_pose_2");
		frames(player, model, 321);
		// Taking pose_2 off and giving it again must clear all three latches before any frame
		// runs.
		player.func_195063_d(effects.get("kuugaanimation:kuuga_henshin_pose_2"));
		frames(player, model, 1);
		give(player, "kuuga_henshin_pose_2");
		assertFalse(player.getPersistentData().func_74767_n("LeftArmTrueX"));
		assertFalse(player.getPersistentData().func_74767_n("LeftArmTrueY"));
		assertFalse(player.getPersistentData().func_74767_n("LeftArmTrueZ"));
		frames(player, model, 2);
		// One step after restarting: 0.140625, 0.1328125 and 0.03125 are 1/320 of the gaps of 45,
		// 42.5 and 10 between the start and the latched -90, 85, -90.
		assertAngles(model.field_178724_i, -135 + 0.140625, 42.5 + 0.1328125, -100 + 0.03125);
	}

	@Test
	void riderKickMovesTheLegsAtOnceAndPosesFromTheSecondFrame() {
		LivingEntity player = player("rider_kick_animation");
		PlayerModel model = frames(player, new PlayerModel(), 1);
		// After the first frame only the points have moved; the rotations stay at zero until the
		// second frame.
		assertPoint(model.field_178721_j, 0, 7.75, -7.5);
		assertPoint(model.field_178722_k, 0, 4, -8.5);
		assertAngles(model.field_78115_e, 0, 0, 0);
		frames(player, model, 1);
		assertAngles(model.field_78115_e, -45, 0, 0);
		assertAngles(model.field_178724_i, -45, 0, -112.5);
	}

	@Test
	void bothLegsKickPutsBothLegsForward() {
		PlayerModel model = frames(player("both_rider_kick_animation"), new PlayerModel(), 2);
		// Both parts share the point that only field_178721_j gets in the single kick.
		assertPoint(model.field_178721_j, 0, 7.75, -7.5);
		assertPoint(model.field_178722_k, 0, 7.75, -7.5);
		assertAngles(model.field_78115_e, -45, 0, 0);
		assertAngles(model.field_178723_h, -45, 45, 0);
		assertAngles(model.field_178724_i, -45, 0, -112.5);
		assertAngles(model.field_178721_j, -67.5, 2.5, 0);
		assertAngles(model.field_178722_k, -67.5, -2.5, 0);
	}

	@Test
	void kickWaitMovesThePointsAndHoldsTheWaitPose() {
		LivingEntity player = player("rider_kick_wait");
		PlayerModel model = frames(player, new PlayerModel(), 1);
		// As with the kick, the first frame moves the four points and leaves the rotations at
		// zero; the wait angles come on the second frame.
		assertPoint(model.field_78116_c, 0, 1, -2);
		assertPoint(model.field_78115_e, 0, 0.75, -2);
		assertPoint(model.field_178723_h, 0, 4, -2);
		assertPoint(model.field_178724_i, 0, 4, -2);
		assertAngles(model.field_178723_h, 0, 0, 0);
		frames(player, model, 1);
		assertAngles(model.field_178723_h, -7.5, -12.5, 62.5);
		assertAngles(model.field_178721_j, 12.5, 0, 17.5);
	}

	@Test
	void kickAfterShiftsEveryPartSidewaysAndIsReadyOnEveryTick() {
		LivingEntity player = player("rider_kick_after");
		PlayerModel model = frames(player, new PlayerModel(), 2);
		assertPoint(model.field_78116_c, 2, 8, 0);
		assertPoint(model.field_78115_e, 2, 8, 0);
		assertPoint(model.field_178723_h, -3, 9, -1);
		assertPoint(model.field_178724_i, 5, 13, 0);
		assertPoint(model.field_178721_j, -5, 14, -3);
		assertPoint(model.field_178722_k, 0, 22, -1);
		assertAngles(model.field_78116_c, 0, 0, 22.5);
		assertAngles(model.field_178723_h, -45, 22.5, 90);
		assertAngles(model.field_178722_k, 90, 0, 0);
		// The readiness hook answers true for duration 600 and amplifier 0.
		assertTrue(RiderKickAfterPotion.potion.func_76397_a(600, 0));
	}

	@Test
	void horizontalSlashHoldsTheWindUpThenRisesToForty() {
		LivingEntity player = player("horizontal_slash");
		PlayerModel model = frames(player, new PlayerModel(), 3);
		assertAngles(model.field_178723_h, -140, 0, 100);
		assertPoint(model.field_178723_h, 0, 2, 0);
		give(player, "horizontal_slash_2");
		frames(player, model, 1, 3);
		// One tick with three set-ups moves x from -140 to -131, a single 9-degree step.
		assertEquals(-131, Math.toDegrees(model.field_178723_h.field_78795_f), 1e-3);
		frames(player, model, 19);
		// 19 more ticks give -131 + 19 × 9 = 40. The value then holds there, as the next five
		// frames show.
		assertEquals(40, Math.toDegrees(model.field_178723_h.field_78795_f), 1e-3);
		frames(player, model, 5);
		assertEquals(40, Math.toDegrees(model.field_178723_h.field_78795_f), 1e-3);
	}

	@Test
	void rollSeedsOnTheFirstFrameAndEndsAfterFortySevenSteps() {
		LivingEntity player = player("roll");
		PlayerModel model = frames(player, new PlayerModel(), 1);
		assertTrue(player.getPersistentData().func_74767_n("RollTrue"));
		assertAngles(model.field_78116_c, 22.5, 0, 0);
		frames(player, model, 46, 3);
		// Head x gains 3.375 per tick: 22.5 + 46 × 3.375 = 177.75, and the 47th step gives
		// 181.125.
		assertAngles(model.field_78116_c, 177.75, 0, 0);
		frames(player, model, 1);
		assertAngles(model.field_78116_c, 181.125, 0, 0);
		// 158.625 is 47 × 3.375, the same total turn the head makes.
		assertAngles(model.field_78115_e, 158.625, 0, 0);
		assertAngles(model.field_178723_h, 103.625, 0, 0);
		assertAngles(model.field_178724_i, 103.625, 0, 0);
		assertAngles(model.field_178721_j, 145.625, 0, 0);
		assertAngles(model.field_178722_k, 145.625, 0, 0);
		assertPoint(model.field_178721_j, 0, -1.75, 1.875);
		frames(player, model, 3);
		// Three more frames change nothing, because the roll stops after 47 steps.
		assertAngles(model.field_78116_c, 181.125, 0, 0);
		assertPoint(model.field_178722_k, 0, -1.75, 1.875);
	}

	@Test
	void rollTwoSeedsOnTheFirstFrameAndEndsAfterFortySevenSteps() {
		LivingEntity player = player("roll_2");
		PlayerModel model = frames(player, new PlayerModel(), 1);
		assertTrue(player.getPersistentData().func_74767_n("RollTrue2"));
		assertAngles(model.field_78116_c, -157.5, 0, 0);
		assertAngles(model.field_78115_e, -180, 0, 0);
		frames(player, model, 46, 3);
		// Again 3.375 per tick: -157.5 + 46 × 3.375 = -2.25, and the 47th step gives 1.125.
		assertAngles(model.field_78116_c, -2.25, 0, 0);
		frames(player, model, 1);
		assertAngles(model.field_78116_c, 1.125, 0, 0);
		assertAngles(model.field_78115_e, -45, 0, 0);
		assertAngles(model.field_178724_i, 239.75, 0, 0);
		assertAngles(model.field_178721_j, -66.375, 0, 0);
	}

	@Test
	void splashDragonWindsUpToFiftyThenSwingsBackAndFollowsThePitch() {
		LivingEntity player = player("splash_dragon");
		// The 30 set here appears negated as the -30 expected below.
		player.field_70125_A = 30;
		PlayerModel model = frames(player, new PlayerModel(), 2);
		assertPoint(model.field_178723_h, -5, 3, 0);
		assertAngles(model.field_178723_h, -67.5, -30, 90);
		assertAngles(model.field_178724_i, -22.5, 0, -45);
		assertAngles(model.field_78115_e, 0, 0, 0);
		give(player, "splash_dragon_2");
		frames(player, model, 1, 3);
		// One tick at three set-ups takes a single 0.9375 step.
		assertAngles(model.field_78115_e, 0, 0.9375, 0);
		frames(player, model, 52);
		assertFalse(player.getPersistentData().func_74767_n("SplashTrue2"));
		frames(player, model, 1);
		assertTrue(player.getPersistentData().func_74767_n("SplashTrue2"));
		// The 54th step reaches 54 × 0.9375 = 50.625 and sets SplashTrue2. After that, each frame
		// takes 3.75 off.
		assertAngles(model.field_78115_e, 0, 50.625, 0);
		frames(player, model, 1);
		assertAngles(model.field_78115_e, 0, 50.625 - 3.75, 0);
	}

	@Test
	void missingDependenciesWarnOnlyWhenAbsentAndOnlyLivingEntitiesArePosed() throws Exception {
		// The player carries many posing effects, so only the dependency checks below can be what
		// keeps a procedure from posing.
		LivingEntity player = player("both_rider_kick_animation", "horizontal_slash", "kuuga_henshin_pose", "rider_kick_animation",
				"rider_kick_wait", "rider_kick_after", "roll", "roll_2", "splash_dragon");
		int posing = 0;
		for (KuugaanimationModElements.ModElement element : mod.elements.getElements()) {
			// Dropping "Procedure" makes the name match the warning text. The filter keeps names
			// starting with KUUGA that lack Potion, and the final count pins them at 9.
			String procedure = element.getClass().getSimpleName().replace("Procedure", "");
			if (!procedure.startsWith("KUUGA") || procedure.contains("Potion"))
				continue;
			posing++;
			Method execute = element.getClass().getMethod("executeProcedure", Map.class);
			PlayerModel model = new PlayerModel();
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("playerModel", model);
			warnings.clear();
			execute.invoke(null, dependencies);
			// Only an absent key warns, exactly once, naming the key and the procedure.
			assertEquals(Arrays.asList("Failed to load dependency entity for procedure " + procedure + "!"), warnings);
			dependencies.clear();
			dependencies.put("entity", player);
			warnings.clear();
			execute.invoke(null, dependencies);
			assertEquals(Arrays.asList("Failed to load dependency playerModel for procedure " + procedure + "!"), warnings);
			warnings.clear();
			// Keys present but null, then a non-living Entity, must produce no warning and leave
			// all six parts at zero.
			dependencies.put("playerModel", null);
			execute.invoke(null, dependencies);
			dependencies.put("entity", null);
			dependencies.put("playerModel", model);
			execute.invoke(null, dependencies);
			dependencies.put("entity", new Entity() {
			});
			execute.invoke(null, dependencies);
			assertEquals(new ArrayList<String>(), warnings);
			for (ModelRenderer part : Arrays.asList(model.field_78116_c, model.field_78115_e, model.field_178723_h, model.field_178724_i,
					model.field_178721_j, model.field_178722_k)) {
				assertPoint(part, 0, 0, 0);
				assertAngles(part, 0, 0, 0);
			}
		}
		assertEquals(9, posing);
		warnings.clear();
		// This procedure is skipped by the filter above, yet it warns the same way when given an
		// empty map.
		KUUGAHenshinPose2PotionStartedappliedProcedure.executeProcedure(new HashMap<>());
		assertEquals(Arrays.asList("Failed to load dependency entity for procedure KUUGAHenshinPose2PotionStartedapplied!"), warnings);
	}
}

// The stand-in host's example start: does what Forge and the game client would, and no more. It
// constructs the mod, posts the effect registration on the mod bus and prints each registered
// effect. Then it reads its arguments in order: an effect's registry name gives that effect to a
// player, "-" and the name takes it away, and a number N renders N frames. A frame ticks the player
// once and posts PlayerModelEvent.SetupAngles.Post for the player's model; after each number the
// model's parts are printed, angles in degrees.
package host;

import com.mrcrayfish.obfuscate.client.event.PlayerModelEvent;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.mcreator.kuugaanimation.KuugaanimationMod;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * A frame here is one tick followed by one model setup, so angles are sampled once per tick; the
 * game renders frames apart from its 20 ticks a second.
 */
public class Example {
	public static void main(String[] args) {
		// The game's launcher configures log4j; here its default console output shows warnings too.
		System.setProperty("log4j2.level", "WARN");
		new KuugaanimationMod();
		ForgeRegistry<Effect> registry = new ForgeRegistry<>();
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<>(registry));
		Map<String, Effect> effects = new LinkedHashMap<>();
		for (Effect effect : registry.getValues()) {
			effects.put(effect.getRegistryName().toString(), effect);
			System.out.println(effect.getRegistryName());
		}
		// The game's LivingEntity is abstract and its player is a PlayerEntity, while here a bare
		// LivingEntity stands in for the player.
		LivingEntity player = new LivingEntity();
		PlayerModel model = new PlayerModel();
		int frames = 0;
		for (String arg : args) {
			String name = arg.startsWith("-") ? arg.substring(1) : arg;
			if (effects.containsKey(name)) {
				// The 600 ticks below would run out after 30 seconds in the game, but the stub
				// LivingEntity never counts them down.
				if (arg.startsWith("-"))
					player.func_195063_d(effects.get(name));
				else
					player.func_195064_c(new EffectInstance(effects.get(name), 600, 0));
			} else if (arg.matches("\\d+")) {
				for (int i = Integer.parseInt(arg); i > 0; i--, frames++) {
					player.func_70071_h_();
					MinecraftForge.EVENT_BUS.post(new PlayerModelEvent.SetupAngles.Post(player, model));
				}
				System.out.println("frame " + frames);
				print("head", model.field_78116_c);
				print("body", model.field_78115_e);
				print("right_arm", model.field_178723_h);
				print("left_arm", model.field_178724_i);
				print("right_leg", model.field_178721_j);
				print("left_leg", model.field_178722_k);
			} else {
				System.err.println("Not a registered effect: " + arg);
				System.exit(1);
			}
		}
	}

	private static void print(String part, ModelRenderer renderer) {
		System.out.println(String.format(Locale.ROOT, "%s point %.3f %.3f %.3f angle %.3f %.3f %.3f", part, renderer.field_78800_c,
				renderer.field_78797_d, renderer.field_78798_e, Math.toDegrees(renderer.field_78795_f), Math.toDegrees(renderer.field_78796_g),
				Math.toDegrees(renderer.field_78808_h)));
	}
}

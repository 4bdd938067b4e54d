/*
 * Builds the mod's element list once, at construction. Forge's scan data is searched for the Tag
 * annotation, and each match is created reflectively with this instance. The list is then sorted
 * by sortid, so getElements hands the elements back in that order.
 */
package net.mcreator.kuugaanimation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.ModFileScanData;
import org.objectweb.asm.Type;

/**
 * Finds every class tagged with ModElement.Tag in Forge's scan data, creates each with this
 * instance, and keeps them in sortid order.
 */
public class KuugaanimationModElements {
	private final List<ModElement> elements = new ArrayList<>();

	public KuugaanimationModElements() {
		Type tag = Type.getType(ModElement.Tag.class);
		// The scan data of every loaded mod is searched, not only this mod's, so any class
		// carrying this Tag is picked up.
		for (ModFileScanData scanData : ModList.get().getAllScanData()) {
			for (ModFileScanData.AnnotationData annotationData : scanData.getAnnotations()) {
				if (annotationData.getAnnotationType().equals(tag)) {
					try {
						Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
						// A tagged class needs a public constructor that takes this class. A
						// tagged class that is not a ModElement fails with a ClassCastException,
						// which this catch does not handle.
						elements.add((ModElement) clazz.getConstructor(KuugaanimationModElements.class).newInstance(this));
					} catch (ReflectiveOperationException e) {
						// Any reflective failure stops loading, naming the class and keeping the
						// cause.
						throw new IllegalStateException("Failed to create mod element " + annotationData.getClassType().getClassName(), e);
					}
				}
			}
		}
		// The sort is stable, so elements with equal sortid keep their scan order.
		Collections.sort(elements);
	}

	public List<ModElement> getElements() {
		return elements;
	}

	public abstract static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		@Target(ElementType.TYPE)
		public @interface Tag {
		}

		protected final KuugaanimationModElements elements;
		protected final int sortid;

		public ModElement(KuugaanimationModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		@Override
		public int compareTo(ModElement other) {
			// Integer.compare avoids the overflow that subtracting the two sortids could cause.
			return Integer.compare(this.sortid, other.sortid);
		}
	}
}

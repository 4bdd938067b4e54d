// Stand-in for Forge's ModList (host stub): a mod is a class folder or jar on the class path that
// holds META-INF/mods.toml. Its compiled classes are read with ASM, once, for their class
// annotations.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraftforge.forgespi.language.ModFileScanData;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public class ModList {
	private static ModList instance;
	private final List<ModFileScanData> scanData = new ArrayList<>();

	/**
	 * Built on first call by scanning the class path, while in Forge the loader fills the list
	 * from the mods it loads.
	 */
	public static synchronized ModList get() {
		if (instance == null)
			instance = new ModList();
		return instance;
	}

	private ModList() {
		try {
			Enumeration<URL> modsFiles = ModList.class.getClassLoader().getResources("META-INF/mods.toml");
			while (modsFiles.hasMoreElements())
				scanData.add(scan(modsFiles.nextElement().toURI()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}

	public List<ModFileScanData> getAllScanData() {
		return scanData;
	}

	private static ModFileScanData scan(URI modsFile) throws IOException {
		Path file = "jar".equals(modsFile.getScheme())
				? FileSystems.newFileSystem(modsFile, Collections.emptyMap()).provider().getPath(modsFile)
				: Paths.get(modsFile);
		ModFileScanData data = new ModFileScanData();
		List<Path> classFiles;
		try (Stream<Path> paths = Files.walk(file.getParent().getParent())) {
			classFiles = paths.filter(path -> path.toString().endsWith(".class")).sorted().collect(Collectors.toList());
		}
		for (Path classFile : classFiles) {
			try (InputStream in = Files.newInputStream(classFile)) {
				new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
					private Type classType;

					@Override
					public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
						classType = Type.getObjectType(name);
					}

					@Override
					public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
						// Only annotations on classes are kept, without their values, while
						// Forge's scan data also covers fields and methods and records each
						// annotation's values.
						data.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), classType));
						return null;
					}
				}, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
			}
		}
		return data;
	}
}

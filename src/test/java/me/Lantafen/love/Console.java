package me.Lantafen.love;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Console lines in and printed lines out of the stand-in server, one per test JVM.
 */
public class Console {

	/**
	 * The stub packet's text for one heart burst at the stub player's spot, 0 64 0.
	 */
	static final String HEART = "HEART at 0.0 64.0 0.0 offset 1.0 2.0 1.0 speed 0.0 count 3";
	private static final Path FOLDER = Paths.get("plugins", "Lovey");
	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private static CraftServer server;

	/** Enables the plug-in over a data folder holding only the given name and content pairs. */
	static void start(String... files) throws Exception {
		// Reverse order deletes each file before its folder, which must be empty first.
		if (Files.exists(FOLDER)) Files.walk(FOLDER).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		Files.createDirectories(FOLDER);
		// Arguments pair a name with its content; an odd count throws.
		for (int i = 0; i < files.length; i += 2) Files.write(FOLDER.resolve(files[i]), files[i + 1].getBytes("UTF-8"));
		server = new CraftServer();
		System.setOut(new PrintStream(out, true));
		JavaPlugin.load(Console.class.getClassLoader());
	}

	@BeforeClass
	public static void start() throws Exception {
		start(new String[0]);
	}

	/** The jar's config.yml stands for each key the given one lacks. */
	@Before
	public void defaults() throws Exception {
		// The reload also undoes an earlier test's settings, such as an admin off.
		configure("");
	}

	static void configure(String yaml) throws Exception {
		Files.write(FOLDER.resolve("config.yml"), yaml.getBytes("UTF-8"));
		run("love admin reload");
	}

	static String run(String... lines) throws Exception {
		// Clears earlier output so each call returns only its own lines.
		out.reset();
		for (String line : lines) server.command(line);
		return out.toString();
	}

	static String read(String file) throws Exception {
		return new String(Files.readAllBytes(FOLDER.resolve(file)), "UTF-8");
	}

	static int count(String output, String text) {
		// Counts non-overlapping hits: two 5-character hits shorten the output by 10, giving 2.
		return (output.length() - output.replace(text, "").length()) / text.length();
	}
}

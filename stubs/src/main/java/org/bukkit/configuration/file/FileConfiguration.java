// Stand-in for Bukkit's FileConfiguration: a YAML file read with dotted paths; empty if the file is missing.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private Object values;

	/**
	 * Unreadable files or bad YAML throw here; Bukkit's YamlConfiguration.loadConfiguration logs
	 * it and returns an empty config.
	 */
	public FileConfiguration(File file) {
		if (!file.exists()) return;
		try (Reader in = Files.newBufferedReader(file.toPath())) {
			values = new Yaml().load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) value = value instanceof Map<?, ?> section ? section.get(key) : null;
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) { return get(path) instanceof Boolean value && value; }

}

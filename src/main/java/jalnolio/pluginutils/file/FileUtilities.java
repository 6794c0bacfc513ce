/*
 * Creates plugin data files and folders, copies bundled default resources into them, and loads
 * them as YAML. loadResource creates the data folder and an empty file, then fills it from the
 * bundled resource of the same name if there is one. A file that already exists is returned
 * unchanged, so edits on disk survive restarts. Errors are printed and the file object is still
 * returned.
 */
package jalnolio.pluginutils.file;

import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bukkit.plugin.Plugin;

public final class FileUtilities {

    public static File loadResource(Plugin plugin, String resourceName) {
        File file = plugin.getDataFolder();

        // mkdir creates only the last folder level, so this assumes the parent of the data folder
        // exists.
        if (!file.exists())
            file.mkdir();

        File resourceFile = new File(file, resourceName);

        try {
            // The bundled copy is written only on first creation; an existing file is returned
            // untouched.
            if (!resourceFile.exists()) {
                resourceFile.createNewFile();
                InputStream resource = plugin.getResource(resourceName);
                // Without a bundled resource the empty file created above is kept.
                if (resource != null)

                    try (resource;
                         OutputStream out = new FileOutputStream(resourceFile)) {
                        ByteStreams.copy(resource, out);
                    }
            }
            else {
                return resourceFile;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resourceFile;
    }

    public static File loadResource(Plugin plugin, File resourceFile) {

        try {
            if (!resourceFile.exists()) {
                resourceFile.createNewFile();
                // The resource is looked up by the file's name alone, so a file in a subfolder
                // maps to a top-level resource.
                InputStream resource = plugin.getResource(resourceFile.getName());
                if (resource != null)

                    try (resource;
                         OutputStream out = new FileOutputStream(resourceFile)) {
                        ByteStreams.copy(resource, out);
                    }
            }
            else {
                return resourceFile;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resourceFile;
    }

    public static File loadFile(File directory, String childName) {
        if (!directory.exists()) {
            directory.mkdir();
        }

        File file = new File(directory, childName);

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return file;
    }

    public static File createFileIfNotExists(File file) {
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return file;
    }

    public static CustomYamlConfiguration getConfigFromResource(Plugin plugin, String resourceName) {
        // A null description makes loading failures print a stack trace instead of a one-line
        // message.
        return CustomYamlConfiguration.loadConfiguration(loadResource(plugin, resourceName), null);
    }

    public static boolean deleteDirectoryWithAllFiles(File path) {
        // Returns false for a plain file or a missing path without deleting anything.
        if (!path.isDirectory()) return false;
        if( path.exists() ) {
            File[] files = path.listFiles();
            for(int i=0; i<files.length; i++) {
                if(files[i].isDirectory()) {
                    // Subfolders are emptied depth-first; their results are ignored, and the final
                    // delete below returns false if anything remained.
                    deleteDirectoryWithAllFiles(files[i]);
                }
                else {
                    files[i].delete();
                }
            }
        }
        return path.delete();

    }

}

package jalnolio.pluginutils.web;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public final class UpdateChecker {

    /**
     * Requests a String by the API with the version number
     * @param id The SpigotMC ID
     * @return .String
     * @throws IOException On Error
     */
    public static String getVersion(int id) throws IOException {
        // This stream is closed when the Scanner below is closed.
        InputStream inputStream = new URL("https://api.spigotmc.org/legacy/update.php?resource=" + id).openStream();
        try (Scanner scanner = new Scanner(inputStream)) {
            // Only the first whitespace-separated token is returned; an empty reply becomes an
            // IOException.
            if (!scanner.hasNext()) throw new IOException("No version returned");
            return scanner.next();
        }
    }

    /**
     * Compares the current Version with the latest Version
     * @param current The current Version
     * @param comparing The latest Version
     * @return .boolean, true, if a new version is out
     */
    public static boolean isLower(String current, String comparing) throws NumberFormatException {
        String[] currentParams = current.split("\\.");
        String[] comparingParams = comparing.split("\\.");
        int[] currentParamsInteger = new int[3];
        int[] comparingParamsInteger = new int[3];

        for(int x = 0; x < 3; ++x) {
            if(x < currentParams.length) {
                currentParamsInteger[x] = Integer.parseInt(currentParams[x]);
            } else {
                currentParamsInteger[x] = 0;
            }
        }

        for(int x = 0; x < 3; ++x) {
            if(x < comparingParams.length) {
                comparingParamsInteger[x] = Integer.parseInt(comparingParams[x]);
            } else {
                comparingParamsInteger[x] = 0;
            }
        }

        if(currentParamsInteger[0] < comparingParamsInteger[0]) {
            return true;
        } else if(currentParamsInteger[0] > comparingParamsInteger[0]) {
            return false;
        }

        if(currentParamsInteger[1] < comparingParamsInteger[1]) {
            return true;
        } else if(currentParamsInteger[1] > comparingParamsInteger[1]) {
            return false;
        }

        // Equal versions are not lower.
        if(currentParamsInteger[2] == comparingParamsInteger[2]) {
            return false;
        }

        return currentParamsInteger[2] < comparingParamsInteger[2];
    }

    public static boolean isNewestVersion(String currentVersion, int spigotmcId) throws IOException {
        // True when the current version equals or exceeds the published one; network errors
        // propagate as IOException.
        return !isLower(currentVersion, getVersion(spigotmcId));
    }

}

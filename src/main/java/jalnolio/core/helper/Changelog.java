/*
 * Keeps a process-wide, in-memory list of version change logs. addChangelog appends one Log and
 * writes a debug line, and lookups scan the list in the order the logs were added.
 */
package jalnolio.core.helper;

import java.util.ArrayList;
import java.util.List;

import jalnolio.core.manager.DebugManager;

public final class Changelog {

    private static List<Log> changeLogs = new ArrayList<>();

    /**
     * Returns the stored list itself, so a caller that changes it changes the registry.
     */
    public static List<Log> getChangeLogs() {
        return changeLogs;
    }

    /**
     * Matches the version exactly and with case, returning the first match's entries; a later Log
     * with the same version is never returned, and an unknown version gives null.
     */
    public static List<String> getChangelogFromVersion(String version) {
        for (Log l : changeLogs) {
            if (l.version.equals(version)) {
                return l.updatedThings;
            }
        }

        return null;
    }

    public static void addChangelog(Log log) {
        changeLogs.add(log);

        DebugManager.getManager().debug("Adding changelog of version v" + log.getVersion());
    }

    /**
     * Pairs a version string with its list of changes, keeping the list reference exactly as
     * given.
     */
    public static class Log {

        private final List<String> updatedThings;
        private final String version;

        public Log(List<String> updatedThings, String version) {
            this.updatedThings = updatedThings;
            this.version = version;
        }

        public List<String> getUpdatedThings() {
            return updatedThings;
        }

        public String getVersion() {
            return version;
        }

    }

}

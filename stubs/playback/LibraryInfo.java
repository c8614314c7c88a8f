// Stand-in for the engine's library registry: the registered module names, none here.
package playback;

import java.util.HashSet;

public class LibraryInfo {
    public static final HashSet<String> registeredModules = new HashSet<>();
    public static String registeredModulesString = "";
}

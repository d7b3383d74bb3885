// Stand-in for Forge's ModList: the ids of the mods the host loaded.
package net.minecraftforge.fml;

import java.util.Collection;
import java.util.Set;

public class ModList {
    private static ModList instance;
    private final Set<String> ids;

    public ModList(Collection<String> ids) {
        this.ids = Set.copyOf(ids);
        instance = this;
    }

    public static ModList get() {
        return instance;
    }

    public boolean isLoaded(String modid) {
        return ids.contains(modid);
    }
}

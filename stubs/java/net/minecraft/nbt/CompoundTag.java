// Stand-in for Minecraft's CompoundTag: named ints and UUIDs.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    /**
     * Only stored ints are returned; Minecraft also converts any other numeric tag to int.
     */
    public int m_128451_(String key) {
        return tags.get(key) instanceof Integer value ? value : 0;
    }

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public UUID m_128342_(String key) {
        if (!(tags.get(key) instanceof UUID value)) {
            throw new IllegalArgumentException("Expected UUID-Tag to be of length 4");
        }
        return value;
    }

    public void m_128362_(String key, UUID value) {
        tags.put(key, value);
    }

    public boolean m_128403_(String key) {
        return tags.get(key) instanceof UUID;
    }

    public void m_128473_(String key) {
        tags.remove(key);
    }
}

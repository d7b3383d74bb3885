// Stand-in for Minecraft's Language: the translations the host loads from each mod's en_us.json.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public class Language {
    public static final Map<String, String> STRINGS = new HashMap<>();
}

// Stand-in for the Bukkit/Spigot 1.12.2 API: only what Bande calls and the stand-in server needs (stubs/, README).
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
    private final List<Color> colors;

    private FireworkEffect(List<Color> colors) {
        this.colors = colors;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<Color> getColors() {
        return colors;
    }

    public static final class Builder {
        private final List<Color> colors = new ArrayList<>();

        public Builder withColor(Color color) {
            if (color == null) {
                throw new IllegalArgumentException("Cannot have null color");
            }
            colors.add(color);
            return this;
        }

        public FireworkEffect build() {
            // The effect shares the builder's list, so later withColor calls alter it; Bukkit
            // copies the colours into an immutable list.
            return new FireworkEffect(colors);
        }
    }
}

// Stand-in.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public record Component(String getString, Style style) {
    public static Component literal(String text) {
        return new Component(text, new Style(null, null));
    }

    public Component withStyle(UnaryOperator<Style> styler) {
        return new Component(getString, styler.apply(style));
    }

    public Component append(Component sibling) {
        return new Component(getString + sibling.getString, style);
    }

    /**
     * Returns the same object, whereas the real copy gives a new mutable component.
     */
    public Component copy() {
        return this;
    }

    public record Style(Integer color, Boolean bold) {
        public Style withColor(int color) {
            return new Style(color, bold);
        }

        public Style withBold(Boolean bold) {
            return new Style(color, bold);
        }
    }
}

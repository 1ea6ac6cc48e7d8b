/*
 * Holds AVATAR_COLORS, eight hex color strings in a fixed order, built once when the class loads.
 */
package app.ui.components;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.data.model.ServiceItem;

public abstract class AvatarPalette {
    public static final List<String> AVATAR_COLORS = CollectionsKt.listOf(new String[]{"#F4A58A", "#A8C5F0", "#F0C4D4", "#A8D8B9", "#D4B8F0", "#F0E0A0", "#F4C49E", "#A8D8D8"});

    static {
        new ServiceItem("", "", "#F4A58A", 0, 30);
    }
}

/*
 * Holds the item types counted as shulker boxes: the undyed box and sixteen dyed ones, in one
 * EnumSet.
 */
package com.gitlab.lanverex.shulkerboxpreview.util.shulker;

import static org.bukkit.Material.*;

import java.util.EnumSet;
import java.util.Set;

import org.bukkit.Material;

public final class ShulkerManager {

	/**
	 * EnumSet makes a membership test a cheap bit check.
	 */
	public static final Set<Material> supportedMaterials = EnumSet.of(SHULKER_BOX, WHITE_SHULKER_BOX,
			ORANGE_SHULKER_BOX, MAGENTA_SHULKER_BOX, LIGHT_BLUE_SHULKER_BOX, YELLOW_SHULKER_BOX, LIME_SHULKER_BOX, PINK_SHULKER_BOX,
			GRAY_SHULKER_BOX, LIGHT_GRAY_SHULKER_BOX, CYAN_SHULKER_BOX, PURPLE_SHULKER_BOX, BLUE_SHULKER_BOX, BROWN_SHULKER_BOX,
			GREEN_SHULKER_BOX, RED_SHULKER_BOX, BLACK_SHULKER_BOX);

}

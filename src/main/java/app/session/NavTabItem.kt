/*
 * Describes one navigation tab by its label, an icon key string and the Screen it opens.
 */
package app.session

import app.navigation.Screen

data class NavTabItem(val label: String, val iconKey: String, val dest: Screen)

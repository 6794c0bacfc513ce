// Stand-in for the Bukkit server (stubs/): item types, only those the plug-in uses.
package org.bukkit;

public enum Material { PLAYER_HEAD }

// Stand-in for Forge's Dist (host stub): the side a class or member is for.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}

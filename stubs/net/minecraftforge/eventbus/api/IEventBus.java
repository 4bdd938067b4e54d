// Stand-in for Forge's IEventBus (host stub).
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	/** Subscribes every @SubscribeEvent method of the object. */
	void register(Object target);

	/** Calls each subscribed method whose parameter takes the event; true if it was cancelled. */
	boolean post(Event event);
}

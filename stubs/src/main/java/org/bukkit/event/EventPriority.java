// Stand-in for the server API's handler priorities; the stand-in server calls handlers in registration order.
package org.bukkit.event;

public enum EventPriority {
	NORMAL
}

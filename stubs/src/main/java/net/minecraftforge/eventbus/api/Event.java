// Stand-in for Forge's Event: the base of every event, cancelable when its class says so.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCancelable() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            if (c.isAnnotationPresent(Cancelable.class)) {
                return true;
            }
        }
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException("Attempted to cancel a non-cancelable event " + getClass().getName());
        }
        canceled = cancel;
    }

    /** What a handler decided for an event that asks (MobEffectEvent.Applicable): DEFAULT leaves it to the game. */
    public enum Result {
        DENY,
        DEFAULT,
        ALLOW
    }

    /**
     * Stays DEFAULT: this stub has no setResult, unlike Forge.
     */
    private Result result = Result.DEFAULT;

    public Result getResult() {
        return result;
    }
}
